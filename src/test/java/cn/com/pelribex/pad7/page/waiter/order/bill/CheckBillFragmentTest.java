/*
 * Checks that 核对单据 shows the bill's record. A01 is opened with the dish 1001 at quantity 2, and
 * the first dish's hold state is then changed twice straight through the server's stopfood call.
 * After that the record dialog is opened and its entries are awaited one after the other.
 */
package cn.com.pelribex.pad7.page.waiter.order.bill;

import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;

public class CheckBillFragmentTest extends PosTestBase {

    /** 核对单据 lists what was done to the bill: the opening, the dishes ordered, then the dish held and resumed (on another pad). */
    @Test
    public void listsWhatWasDoneToTheBill() {
        OrderActivity bill = BillSteps.openBill(server, 101, "A01", 1001, 2);
        // scId names the ordered line in stopfood requests.
        String scId = BillSteps.bill(server, 101).getAsJsonArray("itemList").get(0).getAsJsonObject().get("scId").getAsString();
        // The two calls put the same scId first in unStopFoodList and then in stopFoodList, both
        // with stopFoodType 0. They bypass the page, so it learns of them only from the record it
        // loads.
        BillSteps.call(server, "stopfood", "{pointId:101, stopFoodType:0, unStopFoodList:['" + scId + "'], stopFoodList:[]}");
        BillSteps.call(server, "stopfood", "{pointId:101, stopFoodType:0, unStopFoodList:[], stopFoodList:['" + scId + "']}");
        BillSteps.operate(bill, "核对单据", null);
        waitFor("the bill's record", () -> BillSteps.shows(bill, "开台") && BillSteps.shows(bill, "点菜"));
        // The expected text has a tab after the waiter and after POS1, then a newline before the
        // dish, so the row's layout must match exactly. The ×2 is the quantity passed to openBill.
        waitFor("the dishes ordered", () -> BillSteps.shows(bill, "张经理\tPOS1\t\n宫保鸡丁×2"));
        waitFor("the dish resumed", () -> BillSteps.shows(bill, "取消停菜"));
    }
}
