/*
 * Drives 退单 from the bill page of A01 (point 101) and checks the outcome on the server. The bill
 * starts with two dishes; all of them are selected with the reason 客人退菜 and confirmed.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;

public class CancelActivityTest extends PosTestBase {

    /** 退单 takes the chosen dishes off the bill on the server. */
    @Test
    public void cancelTakesTheDishesOffTheBill() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1, 1002, 1);
        CancelActivity cancel = BillSteps.operate(page, "退单", CancelActivity.class);
        BillSteps.until(cancel, "the dishes", () -> BillSteps.find(cancel.findViewById(R.id.rv_items), "宫保鸡丁") != null);
        BillSteps.tap(cancel.findViewById(R.id.group_select_all));
        BillSteps.tap(BillSteps.find(cancel.findViewById(R.id.rv_reasons), "客人退菜"));
        BillSteps.tap(cancel.findViewById(R.id.btn_cancel));
        // An empty itemList on the server is the sign the cancel landed, so lastTotal is read only
        // after it.
        BillSteps.until(cancel, "the cancel", () -> BillSteps.bill(server, 101).getAsJsonArray("itemList").size() == 0);
        assertEquals(0, BillSteps.bill(server, 101).get("lastTotal").getAsDouble(), 0.001);
    }
}
