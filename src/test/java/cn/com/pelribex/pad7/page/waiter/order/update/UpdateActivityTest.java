package cn.com.pelribex.pad7.page.waiter.order.update;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * Changes 宫保鸡丁's price on A01 through 品项变价. The test types 30 into that dish's et_update field,
 * confirms, and waits until the server line's price reads 30. It then checks that the bill total
 * is recomputed from the new price: 2 × 30 = 60.
 */
public class UpdateActivityTest extends PosTestBase {

    /** 品项变价 sets a dish's new price; the server prices the line and the bill's total anew. */
    @Test
    public void changePriceRepricesTheLine() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 2);
        UpdateActivity update = BillSteps.operate(page, "品项变价", UpdateActivity.class);
        BillSteps.until(update, "the dishes", () -> BillSteps.find(update.findViewById(R.id.rv_items), "宫保鸡丁") != null);
        // Only this dish's row is searched for et_update, so the new price goes to this dish
        // alone.
        BillSteps.type(row(update, "宫保鸡丁"), R.id.et_update, "30");
        BillSteps.tap(update.findViewById(R.id.tv_confirm));
        BillSteps.until(update, "the new price", () -> line().get("price").getAsDouble() == 30);
        assertEquals(60, BillSteps.bill(server, 101).get("lastTotal").getAsDouble(), 0.001);
    }

    /**
     * Climbs from the name to the list's direct child; with no null check, a missing name makes
     * getParent throw.
     */
    private static View row(UpdateActivity update, String name) {
        View v = BillSteps.find(update.findViewById(R.id.rv_items), name);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private JsonObject line() {
        return BillSteps.bill(server, 101).getAsJsonArray("itemList").get(0).getAsJsonObject();
    }
}
