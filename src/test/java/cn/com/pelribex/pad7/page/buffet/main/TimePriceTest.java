/*
 * Checks time-based pricing on the self-service menu. The first of the server's time-price entries
 * is stretched across the whole day, so the check does not depend on the clock. The test then
 * opens the menu on A01 and turns to the drinks page. There the beer's cell must show the time
 * mark and a price starting with ¥8/, and one tap must put 8 into the cart.
 */
package cn.com.pelribex.pad7.page.buffet.main;

import static cn.com.pelribex.pad7.testutil.BuffetSteps.shown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;

public class TimePriceTest extends PosTestBase {

    /** In its time window (the shop's 午市特价, set to cover now) 啤酒 shows its time price 8 with the time mark, and goes to the cart at 8. */
    @Test
    public void dishInItsTimeWindowShowsAndCostsItsTimePrice() {
        JsonObject lunch = server.shop.call("timePrices", new Shop.Req(new JsonObject())).getAsJsonArray().get(0).getAsJsonObject();
        // A window from 00:00 to 24:00 holds whatever time the test runs.
        lunch.addProperty("startTime", "00:00");
        lunch.addProperty("endTime", "24:00");
        Activity menu = BuffetSteps.startOrdering(BuffetSteps.setUpSelfService("A01"), 2);
        waitFor("the menu's dishes", () -> BuffetSteps.findText(menu, "宫保鸡丁") != null);
        BuffetSteps.tapText(menu, "酒水饮料");
        waitFor("啤酒 at its time price", () -> {
            View cell = BuffetSteps.findText(menu, "啤酒");
            while (cell != null && cell.findViewById(R.id.iv_time) == null) cell = (View) cell.getParent();
            return cell != null && cell.findViewById(R.id.iv_time).getVisibility() == View.VISIBLE
                    && ((TextView) cell.findViewById(R.id.tv_price)).getText().toString().startsWith("¥8/");
        });
        BuffetSteps.plus(menu, "啤酒");
        // A cart total of 8 shows the time price was charged.
        waitFor("cart", () -> shown(menu, R.id.tv_total_price).equals("¥ 8"));
        assertEquals("待下单(1)", shown(menu, R.id.tv_content_toorder));
    }
}
