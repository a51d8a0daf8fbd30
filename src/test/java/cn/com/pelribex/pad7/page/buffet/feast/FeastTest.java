/*
 * Opens A01 with two guests from the table map, goes on to its BuffetActivity menu, and taps + on
 * 商务宴 under 超值套餐, which starts FeastActivity. There the package's two parts load, a price of 800
 * is typed and taken, and the page's result is handed back to the menu. The cart is then ordered
 * through OrderConfirmActivity. The server's bill for point 101 is checked for one line with both
 * parts and subtotal 800.
 */
package cn.com.pelribex.pad7.page.buffet.feast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.page.buffet.order.OrderConfirmActivity;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.WaiterSteps;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class FeastTest extends WaiterSteps {

    /**
     * A01 opened from the table map goes on to its menu; 超值套餐's banquet package 商务宴 (its +) opens with
     * the parts it comes with (宫保鸡丁 ×2, 可乐 ×6); taken at a 套餐价 typed by hand (800) and ordered, it is on the bill
     * with those parts at the typed price.
     */
    @Test
    public void banquetFromTheMenuLandsOnTheBillWithItsParts() {
        TableActivity map = tableMap();
        tapTable(map, "A01", false);
        NumKeyDisplayView person = dialog(map, "OpenTableFragment").findViewById(R.id.et_person);
        // The field is cleared first so that "2" replaces any preset count instead of being
        // appended to it.
        person.clearText();
        person.sendText("2");
        tap(dialog(map, "OpenTableFragment").findViewById(R.id.tv_ok2)); // 开台
        BuffetSteps.tapInDialog(map, R.id.tv_confirm); // 开台成功
        BuffetActivity menu = (BuffetActivity) follow(map);
        BuffetSteps.tapText(menu, "超值套餐");
        BuffetSteps.plus(menu, "商务宴");
        // peekNextStartedActivity leaves the intent queued, so it can still be kept for the result
        // and the activity started from it.
        waitFor("the package's page", () -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent asked = shadowOf(menu).peekNextStartedActivity();
        FeastActivity feast = BillSteps.started(menu, FeastActivity.class);
        // The parts load asynchronously; the wait ends when the adapter holds both of them.
        waitFor("its parts", () -> feast.rvOrder.getAdapter() != null && feast.rvOrder.getAdapter().getItemCount() == 2);
        assertEquals("商务宴", feast.tvFeastTitle.getText().toString());
        feast.etPrice.setText("800");
        click(feast, R.id.tv_ok);
        waitFor("the package taken", feast::isFinishing);
        // Robolectric does not send a finished activity's result back by itself; receiveResult
        // delivers FeastActivity's code and intent to the menu as the answer to the kept request.
        shadowOf(menu).receiveResult(asked, shadowOf(feast).getResultCode(), shadowOf(feast).getResultIntent());

        BuffetSteps.openCart(menu);
        click(menu, R.id.tv_ok);
        click(BillSteps.started(menu, OrderConfirmActivity.class), R.id.tv_confirm);
        // The order reaches the server asynchronously, so querybill is polled until the bill has
        // its one line.
        waitFor("the banquet on the bill", () -> shop("querybill", "{pointId:101}").getAsJsonArray("itemList").size() == 1);
        JsonObject line = shop("querybill", "{pointId:101}").getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("商务宴", line.get("itemName").getAsString());
        JsonArray parts = line.getAsJsonArray("pkgList");
        assertEquals("宫保鸡丁", parts.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(2, parts.get(0).getAsJsonObject().get("quantity").getAsDouble(), 0);
        assertEquals("可乐", parts.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals(6, parts.get(1).getAsJsonObject().get("quantity").getAsDouble(), 0);
        assertEquals(800, line.get("subTotal").getAsDouble(), 0.001); // not the package's 888
    }
}
