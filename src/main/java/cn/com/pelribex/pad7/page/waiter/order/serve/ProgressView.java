/*
 * Calls the presenter makes to show class tabs and progress items and to close the screen after a
 * finishing serve.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import java.util.List;

public interface ProgressView extends BaseView {
    void showClasses(List<ClassGroupBean> classList);
    void showItems(List<ProgressViewItem> showList);

    void finish();
}
