/*
 * Tests 起菜 from the bill page, both in the CallUpFragment dialog and, with sales plans enabled, on
 * the CallUpActivity page. Timed serving is switched on by adding isTimingServing to the shop's
 * queryconfig answer before the bill is opened. Each picked time is rebuilt from the hour the
 * picker shows plus a forced minute of 30, and is then looked for in the server line's callUpTime
 * as "T" + HH:30 + ":00". line(i) reads point 101's item lines fresh from the server on every
 * call, so the waits see each update.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CallUpFragmentTest extends PosTestBase {

    /** 起菜 for all the held dishes at a time picked with 批量定时: the server records them as called up at that time. */
    @Test
    public void callUpAllSendsTheDishesToTheKitchen() {
        server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("isTimingServing", 1);
        // Two dishes are opened, 1001 ×1 and 1002 ×2, which match the call-up quantities of 1 and
        // 2 checked below.
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1, 1002, 2);
        BillSteps.operate(page, "起菜", null);
        View dialog = BillSteps.dialog(page, "CallUpFragment");
        BillSteps.until(page, "the dishes", () -> BillSteps.find(dialog.findViewById(R.id.rv_items), "宫保鸡丁") != null);
        BillSteps.tap(dialog.findViewById(R.id.group_select_all));
        // After select all, 批量定时 opens the TimeServingPickerDialog with one time for every
        // selected dish.
        BillSteps.tap(dialog.findViewById(R.id.btn_batch));
        View picker = BillSteps.dialog(page, "TimeServingPickerDialog");
        ((NumberPicker) picker.findViewById(R.id.number_minute)).setValue(30);
        // Only the minute is set; the hour is read back, so the expected time fits whatever hour
        // the picker starts at. For example, hour 9 formats as "09:30".
        String time = String.format("%02d:30", ((NumberPicker) picker.findViewById(R.id.number_hour)).getValue());
        BillSteps.tap(picker.findViewById(R.id.tv_confirm));
        // The picker is confirmed first so that the time is set before the call-up is sent.
        BillSteps.tap(dialog.findViewById(R.id.tv_confirm));
        BillSteps.until(page, "the call-up", () -> line(1).get("callUpQty").getAsDouble() == 2);
        assertEquals(1, line(0).get("callUpQty").getAsDouble(), 0.001);
        // For hour 14, each of the two lines must contain "T14:30:00".
        for (int i = 0; i < 2; i++) assertTrue(line(i).get("callUpTime").getAsString().contains("T" + time + ":00"));
    }

    /** 起菜 at a time picked with 批量定时, refused once (another waiter holds the bill): 起菜 again still sends the picked time. */
    @Test
    public void retriedCallUpKeepsThePickedTime() {
        server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("isTimingServing", 1);
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1);
        BillSteps.operate(page, "起菜", null);
        View dialog = BillSteps.dialog(page, "CallUpFragment");
        BillSteps.until(page, "the dish", () -> BillSteps.find(dialog.findViewById(R.id.rv_items), "宫保鸡丁") != null);
        BillSteps.tap(dialog.findViewById(R.id.group_select_all));
        BillSteps.tap(dialog.findViewById(R.id.btn_batch));
        View picker = BillSteps.dialog(page, "TimeServingPickerDialog");
        ((NumberPicker) picker.findViewById(R.id.number_minute)).setValue(30);
        String time = String.format("%02d:30", ((NumberPicker) picker.findViewById(R.id.number_hour)).getValue());
        BillSteps.tap(picker.findViewById(R.id.tv_confirm));
        // With _orderLock set to 2, another waiter's id, the first confirm is expected to be
        // refused.
        BillSteps.bill(server, 101).addProperty("_orderLock", 2);
        BillSteps.tap(dialog.findViewById(R.id.tv_confirm));
        // String.valueOf turns a missing toast into "null" instead of throwing while polling.
        BillSteps.until(page, "the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("已锁定"));
        // The lock goes back to this waiter, and the retry is sent without picking the time again.
        BillSteps.bill(server, 101).addProperty("_orderLock", BillSteps.WAITER);
        BillSteps.tap(dialog.findViewById(R.id.tv_confirm));
        BillSteps.until(page, "the call-up", () -> line(0).get("callUpQty").getAsDouble() == 1);
        assertTrue(line(0).get("callUpTime").getAsString().contains("T" + time + ":00"));
    }

    /** 起菜 with sales plans and timed call-up on (the call-up page): a row's time picked shows in the row and reaches the server. */
    @Test
    public void pickedTimeReachesTheServer() {
        server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("isTimingServing", 1);
        // With sales plans enabled, 起菜 opens CallUpActivity, which operate returns, instead of the
        // dialog.
        SettingPreference.setEnableSalesPlan(true);
        CallUpActivity page = BillSteps.operate(BillSteps.openBill(server, 101, "A01", 1001, 1), "起菜", CallUpActivity.class);
        BillSteps.until(page, "the dish", () -> BillSteps.find(page.findViewById(R.id.rv_items), "宫保鸡丁") != null);
        // findViewById returns the first img_edit in the list, which belongs to the only dish.
        BillSteps.tap(page.findViewById(R.id.rv_items).findViewById(R.id.img_edit));
        View picker = BillSteps.dialog(page, "TimeServingPickerDialog");
        ((NumberPicker) picker.findViewById(R.id.number_minute)).setValue(30);
        String time = String.format("%02d:30", ((NumberPicker) picker.findViewById(R.id.number_hour)).getValue());
        BillSteps.tap(picker.findViewById(R.id.tv_confirm));
        BillSteps.until(page, "the time in the row", () -> BillSteps.find(page.findViewById(R.id.rv_items), time) != null);
        BillSteps.tap(page.findViewById(R.id.tv_call_up));
        // String.valueOf of the JSON element handles a missing callUpTime while polling.
        BillSteps.until(page, "the timed call-up", () -> String.valueOf(line(0).get("callUpTime")).contains("T" + time + ":00"));
    }

    /** 起菜 page: the 按大类 tab with no big classes no longer lists the 按品项 tab's dishes. */
    @Test
    public void emptyClassTabKeepsNoItemRows() {
        // isTimingServing is not set here.
        SettingPreference.setEnableSalesPlan(true);
        CallUpActivity page = BillSteps.operate(BillSteps.openBill(server, 101, "A01", 1001, 1), "起菜", CallUpActivity.class);
        BillSteps.until(page, "the dish", () -> BillSteps.find(page.findViewById(R.id.rv_items), "宫保鸡丁") != null);
        BillSteps.tap(page, "按大类");
        // This is asserted right after the tap, with no wait.
        assertFalse(BillSteps.shows(page, "宫保鸡丁"));
    }

    /** 起菜 without timed serving (no server time) of a dish the POS gave a serving time: the dish is still called up. */
    @Test
    public void callUpUntimedDishWithUpTime() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1);
        // The serving time is put on the server's first line after opening and before 起菜. Timed
        // serving stays off in this test.
        line(0).addProperty("upTime", "2024-01-01 12:30:00");
        BillSteps.operate(page, "起菜", null);
        View dialog = BillSteps.dialog(page, "CallUpFragment");
        BillSteps.until(page, "the dish", () -> BillSteps.find(dialog.findViewById(R.id.rv_items), "宫保鸡丁") != null);
        BillSteps.tap(dialog.findViewById(R.id.group_select_all));
        // The call-up is confirmed without 批量定时, so no time is picked.
        BillSteps.tap(dialog.findViewById(R.id.tv_confirm));
        BillSteps.until(page, "the call-up", () -> line(0).get("callUpQty").getAsDouble() == 1);
    }

    /**
     * The index follows the server's itemList order, so 0 is the first dish ordered.
     */
    private JsonObject line(int i) {
        return BillSteps.bill(server, 101).getAsJsonArray("itemList").get(i).getAsJsonObject();
    }
}
