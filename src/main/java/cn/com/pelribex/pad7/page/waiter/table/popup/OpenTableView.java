/*
 * Screen callbacks for opening, sharing and updating a table: success reports, a closed-shift
 * notice, moving on to arranging, retry and auth-code prompts; the presenter passes inputAuthCode
 * a listener that reruns the failed request.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;

public interface OpenTableView extends BaseView {
    void openVirtualSuccess();

    void openSuccess(Long waiterId, BuffetPoint openedPoint, boolean isEnterCartShop);

    void updateSuccess();

    void shiftClosed();

    void goToArrange();

    void showRetry(String msg, ConfirmDialogFragment.OnConfirmListener onConfirmListener);

    void shareTableSuccess();

    void inputAuthCode(InputAuthFragment.OnInputListener listener);
}
