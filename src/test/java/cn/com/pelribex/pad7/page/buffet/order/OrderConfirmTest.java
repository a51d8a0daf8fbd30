package cn.com.pelribex.pad7.page.buffet.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.OrderSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderConfirmTest extends PosTestBase {

    /** The guest's cart, confirmed with a whole-order remark, lands on the table's bill with its options and prices. */
    @Test
    public void submittedOrderLandsOnTheTablesBill() {
        OrderSteps.selfServicePad("A01");
        BuffetActivity menu = Robolectric.buildActivity(BuffetActivity.class, OrderSteps.openTableFromHome(2)).setup().get();
        BuffetSteps.plus(menu, "宫保鸡丁");
        waitFor("its methods", () -> BuffetSteps.findText(menu, "加花生 +¥3") != null);
        BuffetSteps.tapText(menu, "加花生 +¥3");
        BuffetSteps.tapInDialog(menu, R.id.tv_ok);
        OrderConfirmActivity page = confirmPage(menu, "41");

        click(page, R.id.group_fullmark);
        BuffetSteps.tapText(page, "少放盐");
        BuffetSteps.typeInDialog(page, R.id.et_custom, "多给餐巾纸");
        OrderSteps.clickInDialog(page, "FullmarkFragment", R.id.tv_ok);
        assertEquals("少放盐、多给餐巾纸", ((TextView) page.findViewById(R.id.tv_fullmark)).getText().toString());

        click(page, R.id.tv_confirm);
        waitFor("the order placed", () -> OrderSteps.dialog(page, "PayResultDialogFragment") != null);

        JsonObject bill = bill(101);
        JsonObject line = bill.getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("宫保鸡丁", line.get("itemName").getAsString());
        assertEquals(1, line.get("quantity").getAsDouble(), 0);
        assertEquals("加花生", line.get("methodText").getAsString());
        assertEquals(41, line.get("subTotal").getAsDouble(), 0.001);
        assertEquals(41, bill.get("lastTotal").getAsDouble(), 0.001);
        assertTrue(bill.get("billRemarkList").toString(), bill.get("billRemarkList").toString().contains("少放盐")
                && bill.get("billRemarkList").toString().contains("多给餐巾纸"));
    }

    /**
     * Rules the confirm rests on: a dish the shop has since limited below the cart's quantity is refused by the server and
     * shown as a failed order (the bill untouched); a dish sold out since it was chosen brings the cleanup dialog naming
     * it, and ordering on drops it and sends the rest.
     */
    @Test
    public void limitsRefusedAndSoldOutDishesCleared() {
        OrderSteps.selfServicePad("A01");
        BuffetActivity menu = Robolectric.buildActivity(BuffetActivity.class, OrderSteps.openTableFromHome(2)).setup().get();
        BuffetSteps.plus(menu, "宫保鸡丁");
        waitFor("its methods", () -> BuffetSteps.findText(menu, "加花生 +¥3") != null);
        BuffetSteps.tapText(menu, "加花生 +¥3");
        BuffetSteps.tapInDialog(menu, R.id.tv_ok);
        BuffetSteps.plus(menu, "酸菜鱼");
        waitFor("its sizes", () -> BuffetSteps.findText(menu, "小份") != null);
        BuffetSteps.tapText(menu, "小份");
        BuffetSteps.tapInDialog(menu, R.id.tv_ok);
        OrderConfirmActivity page = confirmPage(menu, "89");
        shopSets("itemlimitsubmit", "newItemLimits", 1001, 0, 0.5); // half a portion left
        click(page, R.id.tv_confirm);
        waitFor("the refusal", () -> OrderSteps.dialog(page, "PayResultDialogFragment") != null);
        View refused = OrderSteps.dialog(page, "PayResultDialogFragment");
        assertTrue(find(refused, "加单失败") != null && find(refused, "宫保鸡丁限量，仅剩0.5") != null);
        assertEquals(0, bill(101).getAsJsonArray("itemList").size());

        shopSets("itemlimitsubmit", "ids", 1001, 0, 0); // limit lifted
        shopSets("itemselloutssubmit", "newItemSellouts", 1002, 2, 0); // 酸菜鱼 小份 sold out
        click(page, R.id.tv_confirm);
        waitFor("the cleanup", () -> OrderSteps.dialog(page, "OrderClearFragment") != null);
        assertTrue(((TextView) OrderSteps.dialog(page, "OrderClearFragment").findViewById(R.id.tv_msg)).getText().toString().contains("【1002-酸菜鱼(小份)】"));
        OrderSteps.clickInDialog(page, "OrderClearFragment", R.id.tv_order);
        waitFor("the order placed", () -> bill(101).getAsJsonArray("itemList").size() == 1);
        assertEquals("宫保鸡丁", bill(101).getAsJsonArray("itemList").get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals(41, bill(101).get("lastTotal").getAsDouble(), 0.001);
    }

    /**
     * The waiter's add-order from a bill: the confirm page offers the dish the shop recommends with the cart's
     * (可乐 with 宫保鸡丁) and takes it, sets one serve way (叫起) for the whole order, sends it by the waiter's add-order,
     * and prints the guest bill after it (the shop's 加单后打印客用单).
     */
    @Test
    public void waiterAddOrderTakesTheRecommendationAndServeWayAndPrints() {
        server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("isPrintBillAfterAddOrder", 1); // the shop's 加单后打印客用单
        BuffetActivity menu = BuffetSteps.addOrderMenu(server);
        BuffetSteps.plus(menu, "宫保鸡丁");
        waitFor("its methods", () -> BuffetSteps.findText(menu, "加花生 +¥3") != null);
        BuffetSteps.tapInDialog(menu, R.id.tv_ok);
        BuffetSteps.openCart(menu);
        waitFor("the cart", () -> "待下单(1)".equals(BuffetSteps.shown(menu, R.id.tv_content_toorder)));
        click(menu, R.id.tv_ok);
        OrderConfirmActivity page = BillSteps.started(menu, OrderConfirmActivity.class);

        BuffetSteps.plus(page, "可乐"); // the recommendation
        BuffetSteps.tapInDialog(page, R.id.tv_ok);
        waitFor("可乐 in the order", () -> "¥ 44".equals(((TextView) page.findViewById(R.id.tv_total_price)).getText().toString()));
        waitFor("the shop's serve ways (the data update done)", () -> cn.com.pelribex.pad7.PadApplication.getInstance().getDaoSession().getServeWayDao().count() == 2);
        BillSteps.tap(page.groupServe); // the page's own: each row of the order holds a group_serve too
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the dialog lays its list out on a later frame
        waitFor("the serve ways", () -> BuffetSteps.findText(page, "叫起") != null);
        BuffetSteps.tapText(page, "叫起");
        click(page, R.id.tv_confirm);

        waitFor("the order on the bill, printed", () -> bill(101).getAsJsonArray("itemList").size() == 2 && bill(101).has("printTimes"));
        for (com.google.gson.JsonElement line : bill(101).getAsJsonArray("itemList"))
            assertEquals(1, line.getAsJsonObject().get("serveWayId").getAsLong()); // 1: 叫起
        assertEquals(44, bill(101).get("lastTotal").getAsDouble(), 0.001);
    }

    /** The shop's own sell-out / limit screen at the POS: one dish in the list the call takes. */
    private void shopSets(String call, String list, long itemId, long sizeId, double qty) {
        JsonObject dish = new JsonObject(), req = new JsonObject();
        dish.addProperty("itemId", itemId);
        dish.addProperty("itemSizeId", sizeId);
        dish.addProperty("restQuantity", qty);
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        a.add(dish);
        req.add(list, a);
        server.shop.call(call, new Shop.Req(req));
    }

    /** The menu's cart, once it shows the total, confirmed: the confirm page it opens. */
    private static OrderConfirmActivity confirmPage(BuffetActivity menu, String total) {
        BuffetSteps.openCart(menu);
        waitFor("the cart beside the menu", () -> BuffetSteps.findText(menu, "¥ " + total) != null);
        click(menu, R.id.tv_ok);
        return BillSteps.started(menu, OrderConfirmActivity.class);
    }

    JsonObject bill(long pointId) {
        JsonObject req = new JsonObject();
        req.addProperty("pointId", pointId);
        return server.shop.call("querybill", new Shop.Req(req)).getAsJsonObject();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }
}
