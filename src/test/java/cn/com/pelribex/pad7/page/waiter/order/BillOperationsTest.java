package cn.com.pelribex.pad7.page.waiter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.page.waiter.table.SelectTableActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** Operations the bill page runs itself (OrderPresenter), from the bill page's operation list. */
public class BillOperationsTest extends PosTestBase {

    /** The room's fee timer pauses, and the operation then offers to resume it. */
    @Test
    public void pausesAndResumesTheRoomFeeTimer() {
        OrderActivity bill = BillSteps.openBill(server, 201, "牡丹厅", 1001, 1);
        BillSteps.tap(bill, "包房费暂停计时");
        waitFor("paused", () -> BillSteps.bill(server, 201).get("packageRateState").getAsInt() == 2);
        waitFor("resume offered", () -> BillSteps.shows(bill, "恢复计时") // the label flips at the tap; the page acts on the bill it reloads
                && PointBillInstance.getInstance().getBill().getPackageRateState() == 2);
        BillSteps.tap(bill, "恢复计时");
        waitFor("timing again", () -> BillSteps.bill(server, 201).get("packageRateState").getAsInt() == 1);
    }

    /** A bill another waiter locked for settling while this one had it open is forced open (two confirmations) and locked for this waiter. */
    @Test
    public void forcesOffAnotherWaitersSettleLock() {
        OrderActivity bill = BillSteps.openBill(server, 101, "A01", 1001, 1);
        BillSteps.callAs(server, 2, "settlelock", "{pointId:101}");
        BillSteps.tap(bill.findViewById(R.id.tv_pay)); // 结账
        waitFor("unlock offered", () -> BillSteps.shows(bill, "账单正由李服务员结算，已锁定。是否确定解锁？"));
        BillSteps.tap(bill, "是");
        waitFor("second warning", () -> BillSteps.shows(bill, "如果进行解锁操作，可能导致结算异常？"));
        BillSteps.tap(bill, "是");
        waitFor("locked for this waiter", () -> BillSteps.bill(server, 101).get("_settleLockBy").getAsLong() == BillSteps.WAITER);
    }

    /** Two occupied tables form a team from the bill page; back on the bill page (which reloads the bill), it leaves the team again. */
    @Test
    public void formsATeamAndLeavesIt() {
        BillSteps.openTable(server, 103, 1002, 1);
        OrderActivity bill = BillSteps.openBill(server, 101, "A01", 1001, 1);
        SelectTableActivity select = BillSteps.operate(bill, "组成团队", SelectTableActivity.class);
        waitFor("the occupied tables", () -> BillSteps.shows(select, "A01") && BillSteps.shows(select, "A03"));
        BillSteps.tap(select, "A01");
        BillSteps.tap(select, "A03");
        BillSteps.tap(select.findViewById(R.id.tv_select_ok));
        BillSteps.returnTo(bill, select);
        long team = BillSteps.bill(server, 101).get("teamId").getAsLong();
        assertNotEquals(-1, team);
        assertEquals(team, BillSteps.bill(server, 103).get("teamId").getAsLong());

        waitFor("in a team", () -> PointBillInstance.getInstance().getBill().getTeamId() == team);
        BillSteps.tap(bill, "退出团队");
        waitFor("left the team", () -> BillSteps.bill(server, 101).get("teamId").getAsLong() == -1);
        assertEquals(-1, BillSteps.bill(server, 103).get("teamId").getAsLong()); // a team of one is no team
    }

    /** A01's bill moved to 牡丹厅 (V01), charging as the room does, takes the room's 10% service fee. */
    @Test
    public void movedToARoomTheBillTakesItsServiceFee() {
        OrderActivity bill = BillSteps.openBill(server, 101, "A01", 1001, 1);
        BillSteps.tap(bill, "更换客位");
        BuffetSteps.typeInDialog(bill, R.id.et_table, "V01");
        BuffetSteps.tapInDialog(bill, R.id.tv_ok);
        waitFor("asked which fee", () -> BillSteps.shows(bill, "目标客位与当前客位的服务费方案不同，是否按目标客位的方案收取？"));
        BuffetSteps.tapInDialog(bill, R.id.tv_confirm);
        waitFor("moved", () -> BillSteps.call(server, "querypointstatus", "{pointId:201}").getAsJsonObject().get("pointState").getAsInt() == 2);
        assertEquals(41.8, BillSteps.bill(server, 201).get("lastTotal").getAsDouble(), 0.001);
    }

    /** A dish on the bill gets another method (加花生, 3 each) from its item dialog; the server prices it in. */
    @Test
    public void changesTheMethodsOfAnOrderedDish() {
        OrderActivity bill = BillSteps.openBill(server, 101, "A01", 1001, 1);
        BillSteps.tapIn(bill, "宫保鸡丁", R.id.cl_modify);
        waitFor("the dish's methods", () -> BillSteps.shows(bill, "加花生 +¥3"));
        BillSteps.tap(bill, "加花生 +¥3");
        BillSteps.tap(BillSteps.dialog(bill, "ItemDialog").findViewById(R.id.tv_ok));
        waitFor("method on the bill", () -> BillSteps.bill(server, 101).getAsJsonArray("itemList").get(0).getAsJsonObject().getAsJsonArray("methodList").size() == 1);
        JsonObject dish = BillSteps.bill(server, 101).getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("加花生", dish.getAsJsonArray("methodList").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(41, dish.get("subTotal").getAsDouble(), 0.001);
    }

    /** 加料 holds more methods than the public methods' list shows at once: tapping the class 加料 brings its title row to the top of the list. */
    @Test
    public void methodClassTapBringsItsTitleToTheTop() {
        JsonArray methods = BillSteps.call(server, "methodlist", "{}").getAsJsonObject().getAsJsonArray("methodList");
        for (int id = 10; id < 40; id++) methods.add(new JsonParser().parse("{id:" + id + ", code:'" + id + "', name:'加料" + id + "', parentId:2, fee:0, isNeedFee:false}"));
        OrderActivity bill = BillSteps.openBill(server, 101, "A01", 1001, 1);
        BillSteps.tapIn(bill, "宫保鸡丁", R.id.cl_modify);
        BillSteps.tap(bill, "公用做法");
        View dialog = BillSteps.dialog(bill, "ItemDialog");
        RecyclerView list = dialog.findViewById(R.id.rv_pub_group_items);
        BillSteps.tap(BillSteps.find(dialog.findViewById(R.id.rv_pub_groups), "加料"));
        assertNotNull("加料's title at the top", BillSteps.find(list.getChildAt(0), "加料"));
    }
}
