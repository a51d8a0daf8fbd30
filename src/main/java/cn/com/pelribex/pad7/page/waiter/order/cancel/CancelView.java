package cn.com.pelribex.pad7.page.waiter.order.cancel;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.db.entity.ReasonCancel;

import java.util.List;

/**
 * Callbacks from CancelPresenter, delivered on the main thread.
 */
public interface CancelView extends BaseView {
    /**
     * 显示可退品项（CancelClass 分类行与 CancelOrderItem 品项行）
     */
    void showOrder(List<Object> list);

    /**
     * 显示退单原因
     */
    void showCancelReasons(List<ReasonCancel> list);

    /**
     * 退单成功
     */
    void cancelOrderSuccess();

    /**
     * 授权错误
     */
    void authError();
}
