package cn.com.pelribex.pad7.page.waiter.order.bill;

import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillOpsSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;

public class CheckBillFragmentTest extends PosTestBase {

    /** Job 42: 核对单据 lists what was done to the bill: the opening, then the dishes ordered. */
    @Test
    public void listsWhatWasDoneToTheBill() {
        BillOpsSteps steps = new BillOpsSteps(server).signedIn();
        steps.openTable(101, "1001:2");
        OrderActivity bill = steps.openBill(101, "A01");
        BillOpsSteps.tap(bill, "核对单据");
        waitFor("the bill's record", () -> BillOpsSteps.shows(bill, "开台") && BillOpsSteps.shows(bill, "点菜"));
        waitFor("the dishes ordered", () -> BillOpsSteps.shows(bill, "张经理\tPOS1\t\n宫保鸡丁×2"));
    }
}
