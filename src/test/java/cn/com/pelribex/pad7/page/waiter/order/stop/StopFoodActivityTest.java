/*
 * Holds one of A01's two dishes with 停菜: 宫保鸡丁 is chosen and tv_stop tapped. The server line for
 * item 1001 must then carry _stopped while 1002 stays free, and the page's held and holdable
 * counts must both become 1.
 */
package cn.com.pelribex.pad7.page.waiter.order.stop;

import static org.junit.Assert.assertFalse;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;

public class StopFoodActivityTest extends PosTestBase {

    /** The chosen dish is held in the kitchen; the other stays free, and the held list counts it. */
    @Test
    public void holdsTheChosenDish() {
        OrderActivity bill = BillSteps.openBill(server, 101, "A01", 1001, 1, 1002, 1);
        StopFoodActivity stop = BillSteps.operate(bill, "停菜", StopFoodActivity.class);
        // 可停品项(2) confirms both lines are offered before one is picked.
        waitFor("dishes to hold", () -> BillSteps.shows(stop, "可停品项(2)") && BillSteps.shows(stop, "宫保鸡丁"));
        BillSteps.tap(stop, "宫保鸡丁");
        click(stop, R.id.tv_stop);
        waitFor("held", () -> line(1001).has("_stopped"));
        assertFalse(line(1002).has("_stopped"));
        waitFor("the lists counted again", () -> BillSteps.shows(stop, "已停品项(1)") && BillSteps.shows(stop, "可停品项(1)"));
    }

    /**
     * Finds the line by itemId rather than by position, and throws AssertionError when the bill
     * has no such dish.
     */
    private JsonObject line(long itemId) {
        for (com.google.gson.JsonElement e : BillSteps.bill(server, 101).getAsJsonArray("itemList"))
            if (e.getAsJsonObject().get("itemId").getAsLong() == itemId) return e.getAsJsonObject();
        throw new AssertionError("no dish " + itemId);
    }
}
