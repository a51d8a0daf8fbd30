/*
 * Callbacks the select-table presenter uses to report team forming, ask for an auth code and
 * report fee-scheme sameness.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;

public interface SelectTableView {
    void teamFormSuccess();

    void inputAuthCode(String message, InputAuthFragment.OnInputListener onInputListener);

    void isSchemeSame(boolean sameFormula);
}
