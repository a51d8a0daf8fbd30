/*
 * Callbacks the presenter uses to report success, give the fee-scheme answer, clear the input,
 * switch to a target and prompt for an authorization code.
 */
package cn.com.pelribex.pad7.page.waiter.order.popup;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.db.entity.Point;

public interface ChangeTableView extends BaseView {
    void changeSuccess(Point targetTable);

    void changeVirtualSuccess();

    void isSchemeSame(boolean isSame);

    void clearInputTable();

    void switchToTable(Point targetTable);

    void inputAuthCode(String message, InputAuthFragment.OnInputListener onInputListener);
}
