package cn.com.pelribex.pad7.page.waiter.order;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;

import java.util.List;

/**
 * Screen contract for the order page. Locking, bill query, closing and cancelling each report
 * success and failure through separate methods, so an implementation must handle both paths for
 * every operation it starts. confirmMessage redeclares the BaseView method.
 */
public interface OrderView extends BaseView {
    /**
     * 后台授权
     */
    void inputAuthCode(String message, InputAuthFragment.OnInputListener onInputListener);

    /**
     * 禁用操作
     */
    void disableOperations();


    /**
     * 全部上翻
     */
    void orderAllBack();

    /**
     * 加锁失败
     */
    void orderLockFailure(String errorMsg);

    /**
     * 加锁成功
     *
     * @param isForceNoMenu passed on as the buffet page's no-menu flag
     */
    void orderLockSuccess(boolean isForceNoMenu, boolean arrangeOrder);

    /**
     * 警告解锁
     *
     * @param tipMessage 解锁错误信息
     */
    void warningUnlock(String tipMessage);

    /**
     * 加锁成功
     *
     * @param zeroSettle
     */
    void lockSuccess(boolean zeroSettle);

    /**
     * 加锁失败
     *
     * @param message
     */
    void lockFailed(String message);

    /**
     * 待称编码
     *
     * @param message
     */
    void showToWeigh(String message);

    /**
     * 结单
     */
    void closeBillSuccess();

    /**
     * 显示账单
     *
     * @param list
     */
    void showBill(List<Object> list);

    /**
     * 更新界面显示总金额
     *
     * @param totalShow
     */
    void postShowTotal(String totalShow);

    /**
     * 撤单成功
     */
    void cancelBillSuccess();

    /**
     * 查询账单失败
     *
     * @param msg 错误信息
     */
    void queryBillFailed(String msg);

    /**
     * 撤单失败
     *
     * @param msg
     */
    void cancelBillFailed(String msg);

    /**
     * 失败提示确认后回到等位
     *
     * @param message
     */
    void showBackToWait(String message);

    /**
     * 弹出消息提示
     *
     * @param message
     */
    @Override
    void confirmMessage(String message);
}
