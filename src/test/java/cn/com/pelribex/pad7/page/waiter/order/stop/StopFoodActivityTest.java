package cn.com.pelribex.pad7.page.waiter.order.stop;

import static org.junit.Assert.assertFalse;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillOpsSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;

public class StopFoodActivityTest extends PosTestBase {

    /** Job 46: the chosen dish is held in the kitchen; the other stays free, and the held list counts it. */
    @Test
    public void holdsTheChosenDish() {
        BillOpsSteps steps = new BillOpsSteps(server).signedIn();
        steps.openTable(101, "1001:1,1002:1");
        OrderActivity bill = steps.openBill(101, "A01");
        BillOpsSteps.tap(bill, "停菜");
        StopFoodActivity stop = BillOpsSteps.started(bill, StopFoodActivity.class);
        waitFor("dishes to hold", () -> BillOpsSteps.shows(stop, "可停品项(2)") && BillOpsSteps.shows(stop, "宫保鸡丁"));
        BillOpsSteps.tap(stop, "宫保鸡丁");
        click(stop, R.id.tv_stop);
        waitFor("held", () -> line(steps, 1001).has("_stopped"));
        assertFalse(line(steps, 1002).has("_stopped"));
        waitFor("the lists counted again", () -> BillOpsSteps.shows(stop, "已停品项(1)") && BillOpsSteps.shows(stop, "可停品项(1)"));
    }

    private static JsonObject line(BillOpsSteps steps, long itemId) {
        for (com.google.gson.JsonElement e : steps.bill(101).getAsJsonArray("itemList"))
            if (e.getAsJsonObject().get("itemId").getAsLong() == itemId) return e.getAsJsonObject();
        throw new AssertionError("no dish " + itemId);
    }
}
