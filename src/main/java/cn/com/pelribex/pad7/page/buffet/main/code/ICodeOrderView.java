/*
 * View contract beyond IItemsView. CodeOrderPresenter calls showBackToWait for settled or closed
 * points, and showRetry with a listener that re-runs the order after a timeout.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import cn.com.pelribex.pad7.page.buffet.main.item.IItemsView;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;

public interface ICodeOrderView extends IItemsView {
    //添加订单成功
    void showAddOrderSuccess(boolean isShowOrderSuccess);

    //添加订单失败
    void showAddOrderFailed(String message);

    // 档案是否有更新
    void checkArch(boolean result);

    void showBackToWait(String message);

    void showRetry(String s, ConfirmDialogFragment.OnConfirmListener onConfirmListener);
}
