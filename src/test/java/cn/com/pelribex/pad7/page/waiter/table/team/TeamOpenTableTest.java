package cn.com.pelribex.pad7.page.waiter.table.team;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;

public class TeamOpenTableTest extends WaiterSteps {

    /** Job 23: waiter menu, 团队开台: pick A01 and A03, confirm: both tables open on one team. */
    @Test
    public void openTeamOnTwoTables() {
        TableActivity map = tableMap();
        menu(map, R.id.tv_team_open);
        Dialog team = dialog(map, "TeamOpenTableFragment");
        RecyclerView free = team.findViewById(R.id.rv_tables);
        waitFor("the free tables", () -> findShowing(free, "A03") != null);
        tap(findShowing(free, "A01"));
        tap(findShowing(free, "A03"));
        tap(team.findViewById(R.id.tv_ok));
        waitFor("the team opened", () -> pointState(101) == 2 && pointState(103) == 2);
        assertEquals(shop("querybill", "{pointId:101}").get("teamId"), shop("querybill", "{pointId:103}").get("teamId"));
    }
}
