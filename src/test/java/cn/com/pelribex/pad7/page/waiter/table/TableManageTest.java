/*
 * A Robolectric test of table management: the device is registered with the 桌台管理 switch flipped,
 * the waiter logs in, and the test follows each started activity to the table map and then to
 * 管理台位. It checks two tables and goes back, reads what the settings saved, and hands the page's
 * result to the map by hand, which then shows only those tables.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.PointControlData;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import java.util.Arrays;

import org.junit.Test;

public class TableManageTest extends WaiterSteps {

    /** With 桌台管理 switched on in settings, the map's 管理台位: the tables checked there are the ones the map shows. */
    @Test
    public void checkedTablesAreTheOnesTheMapShows() {
        click(registerDevice(), R.id.sw_manage_table);
        WaitActivity home = login("001", "000");
        waitFor("the table map", () -> shadowOf(home).peekNextStartedActivity() != null);
        TableActivity map = (TableActivity) follow(home); // no table yet: none is managed on this pad
        tapText(map.getWindow().getDecorView(), "管理台位");
        Activity manage = follow(map);
        waitFor("the tables", () -> textShown(manage, "牡丹厅"));
        tapText(manage.getWindow().getDecorView(), "A01");
        tapText(manage.getWindow().getDecorView(), "牡丹厅");
        tap(manage.findViewById(R.id.iv_back));
        // Leaving the page saves the pick: 101 and 201 are A01 and 牡丹厅, in that order.
        PointControlData saved = SettingPreference.getManagePoints();
        assertFalse(saved.isBindTable());
        assertEquals(Arrays.asList(101L, 201L), saved.getPointIdList());
        // The result reaches the map only by hand, paired with the intent the map started and the
        // page's result code.
        shadowOf(map).receiveResult(shadowOf(map).getNextStartedActivityForResult().intent, shadowOf(manage).getResultCode(), null);
        waitFor("the map with the two tables", () -> tables(map).getAdapter().getItemCount() == 2);
        assertNotNull(findShowing(tables(map), "A01"));
        assertNotNull(findShowing(tables(map), "牡丹厅"));
    }
}
