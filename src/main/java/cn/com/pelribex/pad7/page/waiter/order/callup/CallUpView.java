/*
 * Callbacks CallUpPresenter uses to hand the call-up screen its class list, the items to display
 * and the success signal.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.view.viewbean.CallUpViewItem;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import java.util.List;

public interface CallUpView extends BaseView {
    void showClasses(List<ClassGroupBean> classGroupBeans);
    void showItems(List<CallUpViewItem> viewItems);
    void callUpSuccess();
}
