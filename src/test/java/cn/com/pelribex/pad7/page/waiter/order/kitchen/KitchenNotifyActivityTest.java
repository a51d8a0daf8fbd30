package cn.com.pelribex.pad7.page.waiter.order.kitchen;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillOpsSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class KitchenNotifyActivityTest extends PosTestBase {

    /** Job 41: a shop remark and the waiter's words go to the chosen kitchen printer and show in the bill's notice history. */
    @Test
    public void sendsTheNoticeToTheChosenPrinter() {
        BillOpsSteps steps = new BillOpsSteps(server).signedIn();
        steps.openTable(101, "1001:1");
        OrderActivity bill = steps.openBill(101, "A01");
        BillOpsSteps.tap(bill, "后厨通知");
        KitchenNotifyActivity notify = BillOpsSteps.started(bill, KitchenNotifyActivity.class);
        waitFor("remarks and printers", () -> BillOpsSteps.shows(notify, "加急") && BillOpsSteps.shows(notify, "吧台"));
        BillOpsSteps.tap(notify, "加急");
        BillOpsSteps.tap(notify, "吧台");
        ((EditText) notify.findViewById(R.id.et_input)).setText("不要香菜");
        click(notify, R.id.tv_confirm);
        waitFor("notice sent", notify::isFinishing);

        KitchenNotifyActivity again = BillOpsSteps.started(bill, KitchenNotifyActivity.class, notify.getIntent());
        waitFor("history", () -> BillOpsSteps.shows(again, "加急不要香菜 【吧台】"));
        JsonObject sent = steps.call("getinforemarklist", "{pointId:101}").getAsJsonObject().getAsJsonArray("operatorLogList").get(0).getAsJsonObject();
        assertEquals("加急不要香菜", sent.get("kitchenInform").getAsString());
        JsonArray printers = sent.getAsJsonArray("printerNameList");
        assertEquals(1, printers.size());
        assertEquals("吧台", printers.get(0).getAsString());
    }
}
