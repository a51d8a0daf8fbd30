/*
 * Confirms the weight of 清蒸鲈鱼 (item 1003) from A01's 称重确认 page. All weighed dishes are selected
 * and confirmed, and the page's message must name the dish with its weight. The server line must
 * then have hasConfirmWeigh true and quantity 1, matching the 1斤 shown.
 */
package cn.com.pelribex.pad7.page.waiter.order.weigh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;

public class WeighConfirmActivityTest extends PosTestBase {

    /** The weighed fish on the bill is confirmed from the bill page's 称重确认. */
    @Test
    public void confirmsTheWeighedDish() {
        OrderActivity bill = BillSteps.openBill(server, 101, "A01", 1001, 1, 1003, 1);
        WeighConfirmActivity weigh = BillSteps.operate(bill, "称重确认", WeighConfirmActivity.class);
        waitFor("weighed dishes", () -> BillSteps.shows(weigh, "清蒸鲈鱼"));
        click(weigh, R.id.group_select_all);
        click(weigh, R.id.tv_confirm);
        // The message naming the dish marks the confirm as done, so the server checks come after
        // it.
        waitFor("what was confirmed told", () -> BillSteps.shows(weigh, "已确认称重：清蒸鲈鱼1斤"));
        assertTrue(fish().get("hasConfirmWeigh").getAsBoolean());
        assertEquals(1, fish().get("quantity").getAsDouble(), 0.001);
    }

    /**
     * Looks the line up by itemId 1003 because the bill also holds 1001; fails with AssertionError
     * if the fish is absent.
     */
    private JsonObject fish() {
        for (com.google.gson.JsonElement e : BillSteps.bill(server, 101).getAsJsonArray("itemList"))
            if (e.getAsJsonObject().get("itemId").getAsLong() == 1003) return e.getAsJsonObject();
        throw new AssertionError("no fish on the bill");
    }
}
