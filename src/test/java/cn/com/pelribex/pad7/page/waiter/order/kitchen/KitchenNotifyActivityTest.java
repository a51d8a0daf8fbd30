/*
 * Sends a kitchen notice from A01's bill. On KitchenNotifyActivity the shop remark 加急 and the
 * printer 吧台 are chosen, 不要香菜 is typed, and confirming closes the page. When the page is reopened,
 * its history must show the remark, then the typed words, then the printer in brackets. The
 * server's getinforemarklist must hold the same text with exactly that one printer.
 */
package cn.com.pelribex.pad7.page.waiter.order.kitchen;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class KitchenNotifyActivityTest extends PosTestBase {

    /** A shop remark and the waiter's words go to the chosen kitchen printer and show in the bill's notice history. */
    @Test
    public void sendsTheNoticeToTheChosenPrinter() {
        OrderActivity bill = BillSteps.openBill(server, 101, "A01", 1001, 1);
        KitchenNotifyActivity notify = BillSteps.operate(bill, "后厨通知", KitchenNotifyActivity.class);
        // The two taps below need both the remark and the printer on screen, so the wait covers
        // both.
        waitFor("remarks and printers", () -> BillSteps.shows(notify, "加急") && BillSteps.shows(notify, "吧台"));
        BillSteps.tap(notify, "加急");
        BillSteps.tap(notify, "吧台");
        BillSteps.type(notify.getWindow().getDecorView(), R.id.et_input, "不要香菜");
        BillSteps.tap(notify.findViewById(R.id.tv_confirm));
        BillSteps.returnTo(bill, notify); // sent: the page closes

        KitchenNotifyActivity again = BillSteps.operate(bill, "后厨通知", KitchenNotifyActivity.class);
        waitFor("history", () -> BillSteps.shows(again, "加急不要香菜 【吧台】"));
        // The first operatorLogList entry is taken as the notice just sent, since the bill was
        // opened fresh for this test.
        JsonObject sent = BillSteps.call(server, "getinforemarklist", "{pointId:101}").getAsJsonObject().getAsJsonArray("operatorLogList").get(0).getAsJsonObject();
        assertEquals("加急不要香菜", sent.get("kitchenInform").getAsString());
        JsonArray printers = sent.getAsJsonArray("printerNameList");
        assertEquals(1, printers.size());
        assertEquals("吧台", printers.get(0).getAsString());
    }
}
