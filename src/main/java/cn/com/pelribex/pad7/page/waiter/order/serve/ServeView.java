/*
 * Display callbacks the serve presenter drives: class tabs, the list still to serve, and the
 * served list.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import java.util.List;

public interface ServeView extends BaseView {
    void showClasses(List<ClassGroupBean> list);

    void showFromList(List<ServeItem> list);

    void showToList(List<ServeItem> list);
}
