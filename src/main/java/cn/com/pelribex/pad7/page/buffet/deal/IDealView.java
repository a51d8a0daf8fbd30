/*
 * Callbacks into the main deal screen: showing the loaded deal, reporting load and add results
 * with failure messages, delivering search pages with a count, refreshing check states and counts,
 * and updating totals, extra price, warnings and the background image.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

import java.util.List;

public interface IDealView extends BaseView {

    void showDealList(DealViewBean dealViewBean);

    void addToOrderSuccess();

    void addToOrderFailed(String msg);

    void loadDealSuccess();

    void loadDealFailed(String msg);

    void sendSearchItems(List<Object> pageList, int size);

    void onItemCheckChanged();

    void onItemCheckChanged(SetmealItemExtend item, boolean checked);

    void setDealCount(double dealCount);

    void setTotalPrice(double totalPrice);

    void updateGroupItemCount();

    void setAddPrice(double price);

    void warningEdit(String message);

    void groupNotEnough(String message);

    void loadBackgroundImage(String backgroundImage);
}
