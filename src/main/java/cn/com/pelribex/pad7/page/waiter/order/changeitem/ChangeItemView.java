/*
 * Callbacks the change-item presenter drives: class tabs, left and right row lists, success after
 * the switch request, and an auth-code prompt.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import java.util.List;

public interface ChangeItemView extends BaseView {
    void showClasses(List<ClassGroupBean> classGroupBeans);

    void showFromList(List<ChangeItem> orderItems);

    void showToList(List<ChangeItem> orderItems);

    void switchSuccess();

    void inputAuthCode();
}
