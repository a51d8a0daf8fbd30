/*
 * Declares the callbacks a hotpot ordering screen exposes: lists of hotpot bases, set-meal dishes
 * and single dishes, the current order lines and their count and price, and outcomes such as a
 * successful order, a method choice for one line and a retry prompt.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.db.entity.Hotpot;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

import java.util.List;

public interface HotpotView extends BaseView {
    void showHotpots(List<Hotpot> items);

    void showHotpotItems(List<SetmealItemExtend> items);

    void showHotpotInfo(Hotpot info);

    void setOrderCount(String count);

    void setOrderPrice(CharSequence price);

    void showOrders(List<HotpotOrderItem> items);

    void addOrderSuccess();

    void selectItemMethod(HotpotOrderItem item);

    void showRetry(String message, ConfirmDialogFragment.OnConfirmListener listener);

    void showHotpotSingleItems(List<ItemViewBean> items);
}
