/*
 * Tests team opening from two entries: the table map's menu opens several free tables as one team,
 * and the edit-opening operation on a team table's bill adds a table to that team. Both read the
 * server's point state (2 means in use) and compare the teamId of each table's bill.
 */
package cn.com.pelribex.pad7.page.waiter.table.team;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;

public class TeamOpenTableTest extends WaiterSteps {

    /** Waiter menu, 团队开台: pick A01 and A03, confirm: both tables open on one team. */
    @Test
    public void openTeamOnTwoTables() {
        TableActivity map = tableMap();
        menu(map, R.id.tv_team_open);
        Dialog team = dialog(map, "TeamOpenTableFragment");
        RecyclerView free = team.findViewById(R.id.rv_tables);
        // The free-table list fills after the dialog shows, so the taps wait for it.
        waitFor("the free tables", () -> findShowing(free, "A03") != null);
        tap(findShowing(free, "A01"));
        tap(findShowing(free, "A03"));
        tap(team.findViewById(R.id.tv_ok));
        waitFor("the team opened", () -> pointState(101) == 2 && pointState(103) == 2);
        // Equal teamIds prove one team rather than separate bills.
        assertEquals(shop("querybill", "{pointId:101}").get("teamId"), shop("querybill", "{pointId:103}").get("teamId"));
    }

    /** On a team table's bill, 修改开单 → 团队客位: 牡丹厅 added to A01 and A03, 修改开台: it opens into the team. */
    @Test
    public void editTeamAddsATable() {
        // Seeds a team on A01 and A03 straight on the server, so this test starts from an existing
        // team.
        shop("openteambill", "{bizTeamBillDetailParams:[{pointId:101, peopleQty:2, waiterId:1}, {pointId:103, peopleQty:2, waiterId:1}]}");
        TableActivity map = tableMap();
        tapTable(map, "A01", false);
        OrderActivity bill = (OrderActivity) follow(map);
        // A teamId of -1 means no team; the edit must see a team bill to offer the team's opening.
        waitFor("the team's bill", () -> PointBillInstance.getInstance().getBill() != null && PointBillInstance.getInstance().getBill().getTeamId() != -1);
        BillSteps.operate(bill, "修改开单", null);
        BuffetSteps.tapInDialog(bill, R.id.tv_confirm); // the team's opening, not this table's
        Dialog team = dialog(bill, "TeamOpenTableFragment");
        RecyclerView tables = team.findViewById(R.id.rv_tables);
        waitFor("the free tables", () -> findShowing(tables, "牡丹厅") != null);
        tap(findShowing(tables, "牡丹厅"));
        tap(team.findViewById(R.id.tv_ok));
        // 牡丹厅 is point 201, and it must join A01's team.
        waitFor("牡丹厅 opened", () -> pointState(201) == 2);
        assertEquals(shop("querybill", "{pointId:101}").get("teamId"), shop("querybill", "{pointId:201}").get("teamId"));
    }
}
