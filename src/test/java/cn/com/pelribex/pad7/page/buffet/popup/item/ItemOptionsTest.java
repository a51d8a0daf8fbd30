package cn.com.pelribex.pad7.page.buffet.popup.item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.page.buffet.order.OrderConfirmActivity;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ItemOptionsTest extends PosTestBase {

    /**
     * Job 77's item dialog, in a waiter's add-order: the serve-way tab's 叫起 and the gift tab (one 可乐 given, reason
     * 老客户) go with the dishes onto the table's bill: 宫保鸡丁 served on call, 可乐 a gift that the bill does not charge.
     */
    @Test
    public void serveWayAndGiftLandOnTheBill() {
        BillSteps.loginWithMasterData(1);
        OrderActivity bill = BillSteps.openBill(server, 101, "A01");
        BillSteps.tap(bill.findViewById(R.id.tv_add_order));
        BuffetActivity menu = BillSteps.started(bill, BuffetActivity.class);

        waitFor("the shop's serve ways (the data update done)", () -> cn.com.pelribex.pad7.PadApplication.getInstance().getDaoSession().getServeWayDao().count() == 2);
        BuffetSteps.plus(menu, "宫保鸡丁");
        waitFor("its dialog", () -> BuffetSteps.findText(menu, "加花生 +¥3") != null);
        BuffetSteps.tapInDialog(menu, R.id.tv_serve);
        waitFor("the serve ways", () -> BuffetSteps.findText(menu, "叫起") != null);
        BuffetSteps.tapText(menu, "叫起");
        BuffetSteps.tapInDialog(menu, R.id.tv_ok);

        BuffetSteps.tapText(menu, "酒水饮料");
        BuffetSteps.plus(menu, "可乐");
        waitFor("可乐 in the cart", () -> BuffetSteps.findText(menu, "2.可乐") != null);
        BuffetSteps.tapText(menu, "2.可乐"); // the cart row opens its dialog
        BuffetSteps.tapInDialog(menu, R.id.tv_gift);
        BuffetSteps.tapInDialog(menu, R.id.iv_plus);
        BuffetSteps.tapText(menu, "老客户");
        BuffetSteps.tapInDialog(menu, R.id.tv_ok);

        click(menu, R.id.tv_ok);
        Intent next = shadowOf(menu).getNextStartedActivity();
        OrderConfirmActivity page = Robolectric.buildActivity(OrderConfirmActivity.class, next).setup().get();
        click(page, R.id.tv_confirm);
        waitFor("the order on the bill", () -> BillSteps.bill(server, 101).getAsJsonArray("itemList").size() == 2);
        for (JsonElement e : BillSteps.bill(server, 101).getAsJsonArray("itemList")) {
            JsonObject line = e.getAsJsonObject();
            boolean cola = "可乐".equals(line.get("itemName").getAsString());
            assertEquals(cola, line.get("isPresent").getAsBoolean());
            if (!cola) assertEquals(2, line.get("serveWayId").getAsLong());
        }
        assertEquals(38, BillSteps.bill(server, 101).get("lastTotal").getAsDouble(), 0.001);
    }
}
