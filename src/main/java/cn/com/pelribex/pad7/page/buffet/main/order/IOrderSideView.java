/*
 * Callbacks a view implements for the ordering side panel: list refreshes for cart and bill,
 * outcomes of saving, bill queries and cancelling, member login display, and prompts that return
 * the user's answer through the listener they are given.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.widget.TextView;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.http.bean.response.data.ReadOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;

import java.util.List;

/**
 * 点单侧栏（购物车与已点菜品）
 */
public interface IOrderSideView extends BaseView {

    /**
     * Rows are untyped, so headers and lines such as those from BasePlanModel can be mixed.
     */
    void showOrderItems(List<Object> list);

    void showBillItems(List<Object> list);

    void queryBillFailed(String msg);

    void refreshItemPage();

    /**
     * Exposes the save button itself to callers.
     */
    TextView getSaveButton();

    void saveToOrderSuccess();

    void doShopCartUpdate();

    void setVipLogin(String cardNo, String name);

    void setVipLogin(String cardNo, String name, boolean hasVIP);

    void goToSettle();

    void showBackToWait(String s);

    void cancelBillSuccess();

    void cancelBillFailed(String msg);

    void inputAuthCode(String msg, InputAuthFragment.OnInputListener l);

    void choosePrint(ConfirmCancelFragment.OnConfirmCancelListener l);

    void dispatchServerOrder(List<ReadOrderItem> list);

    void dispatchBill(QueryOrderAllResponse billResponse);
}
