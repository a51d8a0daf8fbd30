/*
 * Declares what the order side panel can ask its host to do. This includes showing the feast form
 * and the pay way, leaving, refreshing order lines after a MemoryOrderItem or ItemBean changes,
 * and moving to the confirm page. It also covers handing server order lines and bill responses
 * onward.
 */
package cn.com.pelribex.pad7.page.buffet.main;

import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.http.bean.response.data.ReadOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;

import java.util.List;

public interface IOrderSideHolder extends IFragmentHolder {

    void showFormFeast();
    void showPayWay();
    void dismissSelectPayway();

    void exit();

    void notifyItemChanged(final MemoryOrderItem item);

    void notifyItemRefresh();

    void clearItemChanged(ItemBean bean);

    void toConfirmPage();

    void notifyBuffetPoint();

    String getVipNumber();

    void showBackToWait(String reason);

    void dispatchServerOrder(List<ReadOrderItem> items);

    void dispatchBill(QueryOrderAllResponse response);
}
