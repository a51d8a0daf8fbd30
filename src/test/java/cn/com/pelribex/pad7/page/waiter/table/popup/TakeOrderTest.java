/*
 * Follows a cart taken on a pad with no table bound from the buffet menu, through a waiter's
 * login, to the table map in add-order mode, and checks that opening the free table A01 puts the
 * cart on its bill. Each screen is taken with BillSteps.started from the one that launched it, so
 * the steps must run in this order: WaitActivity, BuffetActivity, OrderConfirmActivity,
 * TableActivity.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.page.buffet.order.OrderConfirmActivity;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonObject;

import org.junit.Test;

public class TakeOrderTest extends WaiterSteps {

    /**
     * On a waiter's pad (no table bound) the menu takes a cart; its confirm asks a waiter to log in and
     * opens the table map in add-order mode, where the free table A01, opened, gets the cart on its bill.
     */
    @Test
    public void padTakenCartLandsOnTheChosenTable() {
        registerDevice();
        WaitActivity home = open(WaitActivity.class);
        // The menu needs the local data, so the wait holds until the archive reports success and
        // the point table has rows.
        waitFor("the data update", () -> SettingPreference.isArchiveSuccess()
                && PadApplication.getInstance().getDaoSession().getPointDao().count() > 0);
        click(home, R.id.group_buffet);
        BuffetActivity menu = BillSteps.started(home, BuffetActivity.class);
        BuffetSteps.plus(menu, "清蒸鲈鱼");
        // The cart label reading 待下单(1) shows the single plus landed before the cart is opened.
        waitFor("the cart", () -> "待下单(1)".equals(BuffetSteps.shown(menu, R.id.tv_content_toorder)));
        BuffetSteps.openCart(menu); // the cart at the side, its 购物车 handle
        click(menu, R.id.tv_ok);
        OrderConfirmActivity page = BillSteps.started(menu, OrderConfirmActivity.class);
        click(page, R.id.tv_confirm);
        // The confirm does not place the order itself: it first asks for a waiter.
        waitFor("the waiter's login", () -> BuffetSteps.findText(page, "服务员登录") != null);
        BuffetSteps.typeInDialog(page, R.id.et_user, "001");
        BuffetSteps.typeInDialog(page, R.id.et_pwd, "000");
        BuffetSteps.tapInDialog(page, R.id.tv_ok);

        TableActivity map = BillSteps.started(page, TableActivity.class);
        // The map's adapter fills after the page starts, so the tap waits until it has items.
        waitFor("the tables", () -> tables(map).getAdapter() != null && tables(map).getAdapter().getItemCount() > 0);
        tapTable(map, "A01", false);
        Dialog open = dialog(map, "OpenTableFragment");
        // OK is tapped with no keypad entry, so the dialog's starting guest count is used.
        tap(open.findViewById(R.id.tv_ok2));

        // Both are polled: the table can be in use before the cart's line reaches its bill.
        waitFor("the cart on A01's bill", () -> pointState(101) == 2
                && shop("querybill", "{pointId:101}").getAsJsonArray("itemList").size() == 1);
        JsonObject line = shop("querybill", "{pointId:101}").getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("清蒸鲈鱼", line.get("itemName").getAsString());
        // One line for the single fish, subtotal 58.
        assertEquals(58, line.get("subTotal").getAsDouble(), 0.001);
    }
}
