/*
 * Drives a waiter's bill through its 核对账单 operation against the test server, then checks that the
 * check page lists two orders of one dish as a single x2 row beside the other dish, and shows the
 * amount due.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;

public class CheckOrderActivityTest extends PosTestBase {

    /** 核对账单 (the shop's LongJu setting) shows the bill with the same dish ordered twice on one row, and the amount due. */
    @Test
    public void showsTheBillWithLinesOfOneDishMerged() {
        BillSteps.openTable(server, 101, 1001, 1, 1002, 1);
        // Orders item 1001 on point 101 a second time, so the check page has two orders of one
        // dish to merge into the x2 row asserted below.
        BillSteps.call(server, "addorder", "{pointId:101,items:[{itemId:1001,qty:1}]}");
        OrderActivity bill = BillSteps.billOf(WaiterSteps.tableMap(), "A01");
        CheckOrderActivity check = BillSteps.operate(bill, "核对账单", CheckOrderActivity.class);
        waitFor("the merged bill", () -> BillSteps.shows(check, "宫保鸡丁") && BillSteps.shows(check, "x2") && BillSteps.shows(check, "酸菜鱼"));
        // The amount is read straight from the page's total field once the rows are shown.
        assertEquals("¥144", ((TextView) check.findViewById(R.id.tv_total)).getText().toString());
    }
}
