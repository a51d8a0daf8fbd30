package cn.com.pelribex.pad7.page.waiter.order.popup;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;

public class ChangeTableFragmentTest extends PosTestBase {

    /** 更换客位 moves the bill to the free table whose code the waiter types; the bill page closes. */
    @Test
    public void changeTableMovesTheBill() {
        OrderActivity bill = BillSteps.openBill(server, 101, "A01", 1001, 1);
        long bsId = BillSteps.bill(server, 101).get("bsId").getAsLong();
        BillSteps.operate(bill, "更换客位", null);
        confirmTarget(BillSteps.dialog(bill, "ChangeTableFragment_ChangeTable"), "A03");
        BillSteps.closed(bill);
        assertEquals(bsId, BillSteps.bill(server, 103).get("bsId").getAsLong());
    }

    /** 并账 moves this bill's dishes onto the target table's bill and closes this one; the bill page closes. */
    @Test
    public void mergeBillMovesTheItemsToTheTarget() {
        BillSteps.openTable(server, 103, 1002, 1);
        OrderActivity bill = BillSteps.openBill(server, 101, "A01", 1001, 1);
        BillSteps.operate(bill, "并账", null);
        confirmTarget(BillSteps.dialog(bill, "ChangeTableFragment_MergeAccount"), "A03");
        BillSteps.closed(bill);
        assertEquals(2, BillSteps.bill(server, 103).getAsJsonArray("itemList").size());
    }

    /** Types the target table's code into the dialog and confirms. */
    private static void confirmTarget(View dialog, String code) {
        BillSteps.type(dialog, R.id.et_table, code);
        BillSteps.tap(dialog.findViewById(R.id.tv_ok));
    }
}
