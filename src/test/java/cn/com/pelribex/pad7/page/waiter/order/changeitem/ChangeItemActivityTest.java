/*
 * Exercises 单品转台 from A01 to A03 (points 101 and 103). A shared setup opens A03 empty, opens A01's
 * bill with the given dishes, types A03 into the ChangeTableFragment dialog and waits until
 * ChangeItemActivity lists A01's dishes. Each test moves dishes from rv_items_from, confirms with
 * tv_confirm and compares the two bills on the server.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;

public class ChangeItemActivityTest extends PosTestBase {

    /** 单品转台 moves a chosen dish to another occupied table's bill. */
    @Test
    public void moveItemGoesToTheTargetBill() {
        ChangeItemActivity change = moveFromA01ToA03(1001, 1, 1002, 1);
        BillSteps.tapIn(change, "宫保鸡丁", R.id.iv_operation); // one of it: all of it moves
        assertNotNull(BillSteps.find(change.findViewById(R.id.rv_items_to), "宫保鸡丁"));
        BillSteps.tap(change.findViewById(R.id.tv_confirm));
        BillSteps.until(change, "the move", () -> BillSteps.bill(server, 103).getAsJsonArray("itemList").size() == 1);
        assertEquals("宫保鸡丁", BillSteps.bill(server, 103).getAsJsonArray("itemList").get(0).getAsJsonObject().get("itemName").getAsString());
        // A01 started with two lines, so one line left means only the chosen dish moved.
        assertEquals(1, BillSteps.bill(server, 101).getAsJsonArray("itemList").size());
    }

    /** A dish moved in two parts (1 of 3, then 1 of the 2 left) reaches the target bill once each. */
    @Test
    public void aDishMovedInTwoPartsMovesEachPartOnce() {
        // Three of one dish on a single line, so tapping its move button asks for a count in
        // ChangeCountFragment instead of moving everything as in the test above.
        ChangeItemActivity change = moveFromA01ToA03(1001, 3);
        for (int part = 0; part < 2; part++) {
            View row = BillSteps.find(change.findViewById(R.id.rv_items_from), "宫保鸡丁");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            BillSteps.tap(row.findViewById(R.id.iv_operation));
            View count = BillSteps.dialog(change, "ChangeCountFragment");
            BillSteps.type(count, R.id.tv_main_num, "1");
            BillSteps.tap(count.findViewById(R.id.tv_ok));
        }
        BillSteps.tap(change.findViewById(R.id.tv_confirm));
        BillSteps.until(change, "the move", () -> BillSteps.bill(server, 103).getAsJsonArray("itemList").size() > 0);
        // Two parts of 1 each may land as one line or two on A03, so quantities are summed: 1 + 1
        // = 2 on A03 and 3 − 2 = 1 left on A01.
        assertEquals(2, quantity(103), 0);
        assertEquals(1, quantity(101), 0);
    }

    /** A01 with the dishes (itemId, qty pairs), A03 open: 单品转台 to A03, up to the page listing A01's dishes. */
    private ChangeItemActivity moveFromA01ToA03(long... itemQty) {
        BillSteps.openTable(server, 103);
        OrderActivity page = BillSteps.openBill(server, 101, "A01", itemQty);
        // null because 单品转台 is followed by a dialog on the bill page, not by a page of a known
        // class.
        BillSteps.operate(page, "单品转台", null);
        View target = BillSteps.dialog(page, "ChangeTableFragment");
        BillSteps.type(target, R.id.et_table, "A03");
        BillSteps.tap(target.findViewById(R.id.tv_ok));
        ChangeItemActivity change = BillSteps.started(page, ChangeItemActivity.class);
        BillSteps.until(change, "the dishes", () -> BillSteps.find(change.findViewById(R.id.rv_items_from), "宫保鸡丁") != null);
        return change;
    }

    /**
     * Sums quantity over every line, so a dish split across several lines still counts by quantity
     * rather than by line count.
     */
    private double quantity(long pointId) {
        double sum = 0;
        for (com.google.gson.JsonElement line : BillSteps.bill(server, pointId).getAsJsonArray("itemList")) sum += line.getAsJsonObject().get("quantity").getAsDouble();
        return sum;
    }
}
