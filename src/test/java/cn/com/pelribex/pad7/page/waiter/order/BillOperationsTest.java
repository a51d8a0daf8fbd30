package cn.com.pelribex.pad7.page.waiter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.page.waiter.table.SelectTableActivity;

import cn.com.pelribex.pad7.testutil.BillOpsSteps;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Operations the bill page runs itself (OrderPresenter), from the bill page's operation list. */
public class BillOperationsTest extends PosTestBase {

    /** Job 43: the room's fee timer pauses, and the operation then offers to resume it. */
    @Test
    public void pausesAndResumesTheRoomFeeTimer() {
        BillOpsSteps steps = new BillOpsSteps(server).signedIn();
        steps.openTable(201, "1001:1");
        OrderActivity bill = steps.openBill(201, "牡丹厅");
        BillOpsSteps.tap(bill, "包房费暂停计时");
        waitFor("paused", () -> steps.bill(201).get("packageRateState").getAsInt() == 2);
        waitFor("resume offered", () -> BillOpsSteps.shows(bill, "恢复计时") // the label flips at the tap; the page acts on the bill it reloads
                && cn.com.pelribex.pad7.model.helper.PointBillInstance.getInstance().getBill().getPackageRateState() == 2);
        BillOpsSteps.tap(bill, "恢复计时");
        waitFor("timing again", () -> steps.bill(201).get("packageRateState").getAsInt() == 1);
    }

    /** Job 51: a bill another waiter locked for settling is forced open (two confirmations) and locked for this waiter. */
    @Test
    public void forcesOffAnotherWaitersSettleLock() {
        BillOpsSteps steps = new BillOpsSteps(server).signedIn();
        steps.openTable(101, "1001:1");
        steps.callAs(2, "settlelock", "{pointId:101}");
        OrderActivity bill = steps.openBill(101, "A01");
        click(bill, R.id.tv_pay); // 结账
        waitFor("unlock offered", () -> BillOpsSteps.shows(bill, "账单正由李服务员结算，已锁定。是否确定解锁？"));
        BillOpsSteps.tap(bill, "是");
        waitFor("second warning", () -> BillOpsSteps.shows(bill, "如果进行解锁操作，可能导致结算异常？"));
        BillOpsSteps.tap(bill, "是");
        waitFor("locked for this waiter", () -> steps.bill(101).get("_settleLockBy").getAsLong() == BillOpsSteps.WAITER);
    }

    /** Job 45: two occupied tables form a team from the bill page; the bill then leaves it again. */
    @Test
    public void formsATeamAndLeavesIt() {
        BillOpsSteps steps = new BillOpsSteps(server).signedIn();
        steps.openTable(101, "1001:1");
        steps.openTable(103, "1002:1");
        OrderActivity bill = steps.openBill(101, "A01");
        BillOpsSteps.tap(bill, "组成团队");
        SelectTableActivity select = BillOpsSteps.started(bill, SelectTableActivity.class);
        waitFor("the occupied tables", () -> BillOpsSteps.shows(select, "A01") && BillOpsSteps.shows(select, "A03"));
        BillOpsSteps.tap(select, "A01");
        BillOpsSteps.tap(select, "A03");
        click(select, R.id.tv_select_ok);
        waitFor("team formed", select::isFinishing);
        long team = steps.bill(101).get("teamId").getAsLong();
        assertNotEquals(-1, team);
        assertEquals(team, steps.bill(103).get("teamId").getAsLong());

        bill.onResume(); // back on the bill page, which reloads the bill
        waitFor("in a team", () -> PointBillInstance.getInstance().getBill().getTeamId() == team);
        BillOpsSteps.tap(bill, "退出团队");
        waitFor("left the team", () -> steps.bill(101).get("teamId").getAsLong() == -1);
        assertEquals(-1, steps.bill(103).get("teamId").getAsLong()); // a team of one is no team
    }

    /** Job 38: A01's bill moved to 牡丹厅 (V01), charging as the room does, takes the room's 10% service fee. */
    @Test
    public void movedToARoomTheBillTakesItsServiceFee() {
        BillOpsSteps steps = new BillOpsSteps(server).signedIn();
        steps.openTable(101, "1001:1");
        OrderActivity bill = steps.openBill(101, "A01");
        BillOpsSteps.tap(bill, "更换客位");
        BuffetSteps.typeInDialog(bill, R.id.et_table, "V01");
        BuffetSteps.tapInDialog(bill, R.id.tv_ok);
        waitFor("asked which fee", () -> BillOpsSteps.shows(bill, "目标客位与当前客位的服务费方案不同，是否按目标客位的方案收取？"));
        BuffetSteps.tapInDialog(bill, R.id.tv_confirm);
        waitFor("moved", () -> steps.call("querypointstatus", "{pointId:201}").getAsJsonObject().get("pointState").getAsInt() == 2);
        assertEquals(41.8, steps.bill(201).get("lastTotal").getAsDouble(), 0.001);
    }

    /** Job 49: a dish on the bill gets another method (加花生, 3 each) from its item dialog; the server prices it in. */
    @Test
    public void changesTheMethodsOfAnOrderedDish() {
        BillOpsSteps steps = new BillOpsSteps(server).signedIn();
        steps.openTable(101, "1001:1");
        OrderActivity bill = steps.openBill(101, "A01");
        BillOpsSteps.tapIn(bill, "宫保鸡丁", R.id.cl_modify);
        waitFor("the dish's methods", () -> BillOpsSteps.shows(bill, "加花生 +¥3"));
        BillOpsSteps.tap(bill, "加花生 +¥3");
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) bill.getSupportFragmentManager().findFragmentByTag("ItemDialog");
        dialog.getDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("method on the bill", () -> steps.bill(101).getAsJsonArray("itemList").get(0).getAsJsonObject().getAsJsonArray("methodList").size() == 1);
        JsonObject dish = steps.bill(101).getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("加花生", dish.getAsJsonArray("methodList").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(41, dish.get("subTotal").getAsDouble(), 0.001);
    }
}
