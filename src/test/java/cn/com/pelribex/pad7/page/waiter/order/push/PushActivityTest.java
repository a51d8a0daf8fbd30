/*
 * Opens A01's bill with two dishes and taps the whole-table hasten button on PushActivity. It then
 * checks on the server that each of the two lines has reminderNumber 1.
 */
package cn.com.pelribex.pad7.page.waiter.order.push;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;

public class PushActivityTest extends PosTestBase {

    /** 催单 for the whole table hastens every dish on the bill; the server counts the reminders. */
    @Test
    public void tableHastenRemindsEveryDish() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1, 1002, 1);
        PushActivity push = BillSteps.operate(page, "催单", PushActivity.class);
        BillSteps.until(push, "the dishes", () -> BillSteps.find(push.findViewById(R.id.rv_items), "酸菜鱼") != null);
        BillSteps.tap(push.findViewById(R.id.tv_table_hurry));
        // The second line is waited for and the first asserted afterwards, so a single wait covers
        // the server update; both reading 1 means each dish was hastened exactly once.
        BillSteps.until(push, "the reminders", () -> BillSteps.bill(server, 101).getAsJsonArray("itemList").get(1).getAsJsonObject().get("reminderNumber").getAsInt() == 1);
        assertEquals(1, BillSteps.bill(server, 101).getAsJsonArray("itemList").get(0).getAsJsonObject().get("reminderNumber").getAsInt());
    }
}
