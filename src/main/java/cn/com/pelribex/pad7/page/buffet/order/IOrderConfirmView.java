package cn.com.pelribex.pad7.page.buffet.order;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.bean.RecommendItem;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;

import java.util.List;

/**
 * 确认订单页面
 */
public interface IOrderConfirmView extends BaseView {
    /**
     * 显示订单列表
     *
     * @param list
     */
    void showOrderList(List<Object> list);

    /**
     * 输入授权码
     */
    void inputAuthCode();

    /**
     * 显示点菜成功
     */
    void showAddOrderSuccess();



    /**
     * 显示等叫
     *
     * @param desk
     */
    void showBackToWait(String desk);

    /**
     * 显示点菜失败请重试
     *
     * @param code
     * @param listener
     */
    void showRetry(String code, ConfirmDialogFragment.OnConfirmListener listener);

    /**
     * 显示点菜失败
     *
     * @param code
     */
    void showAddOrderFailed(String code);

    /**
     * 登录状态点菜
     */
    void loginAddOrder();

    /**
     * 显示推荐菜品
     */
    void showRecommends(List<RecommendItem> list);

    /**
     * 清除已估清菜品
     *
     */
    void showClearedDlg(List<MemoryOrderItem> memoryOrderItems);
}
