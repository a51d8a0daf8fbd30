/*
 * Callbacks the presenter uses to show rows, report success and request an auth code.
 */
package cn.com.pelribex.pad7.page.waiter.order.update;

import cn.com.pelribex.pad7.BaseView;

import java.util.List;

public interface UpdateView extends BaseView {
    void showItems(List<Object> list);

    void changeSuccess();

    void inputAuthCode(String message);
}
