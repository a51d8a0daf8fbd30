/*
 * Callbacks the gift presenter uses to give the screen its reason list, a success message and an
 * auth failure.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.db.entity.ReasonGift;

import java.util.List;

public interface GiftView extends BaseView {
    /**
     * 显示原因
     */
    void showCancelReasons(List<ReasonGift> reasons);

    /**
     * 赠单成功
     */
    void giftOrderSuccess(String message);

    /**
     * 授权错误
     */
    void authError();
}
