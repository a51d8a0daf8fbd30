package cn.com.pelribex.pad7.page.buffet.feast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.page.buffet.order.OrderConfirmActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.OrderSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FeastTest extends PosTestBase {

    /** Job 81: the banquet package's parts come from the server (sales plans on); taken as chosen, the package lands on the bill with its parts and price. */
    @Test
    public void packageWithItsPartsLandsOnTheBill() {
        OrderSteps.selfServicePad("A01");
        BuffetPoint point = OrderSteps.pointOf(OrderSteps.openTableFromHome(2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeastActivity.class).putExtra(FeastActivity.EXTRA_PKG_ID, 3001L)
                .putExtra(FeastActivity.EXTRA_POINT_DATA, point).putExtra(BaseActivity.EXTRA_SYSTEM_PLAN, true);
        FeastActivity page = Robolectric.buildActivity(FeastActivity.class, intent).setup().get();
        waitFor("the package's default parts", () -> page.rvOrder.getAdapter() != null && page.rvOrder.getAdapter().getItemCount() == 2);
        assertEquals("双人套餐", page.tvFeastTitle.getText().toString());
        click(page, R.id.tv_ok);
        waitFor("the package in the cart", page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        Intent confirm = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtra("pageType", 0).putExtra("point_data", point);
        OrderConfirmActivity order = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup().get();
        click(order, R.id.tv_confirm);
        JsonObject req = new JsonObject();
        req.addProperty("pointId", 101);
        waitFor("the order on the bill", () -> server.shop.call("querybill", new Shop.Req(req)).getAsJsonObject().getAsJsonArray("itemList").size() == 1);
        JsonObject line = server.shop.call("querybill", new Shop.Req(req)).getAsJsonObject().getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("双人套餐", line.get("itemName").getAsString());
        JsonArray parts = line.getAsJsonArray("pkgList");
        assertEquals(2, parts.size());
        assertEquals("宫保鸡丁", parts.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("可乐", parts.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals(2, parts.get(1).getAsJsonObject().get("quantity").getAsDouble(), 0);
        assertEquals(98, line.get("subTotal").getAsDouble(), 0.001);
    }
}
