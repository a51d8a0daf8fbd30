package cn.com.pelribex.pad7.page.waiter.table;

import static cn.com.pelribex.pad7.testutil.RulesSteps.shown;
import static cn.com.pelribex.pad7.testutil.RulesSteps.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.PointControlData;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.screen.ScreenActivity;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class TableManageTest extends PosTestBase {

    /** Job 10: the tables checked on the manage screen are the ones this pad shows. */
    @Test
    public void checkedTablesAreKeptForThisPad() {
        loadTables();
        TableManageActivity manage = open(TableManageActivity.class);
        waitFor("the tables", () -> shown(manage.getWindow().getDecorView(), "牡丹厅") != null);
        tapText(manage, "A01");
        tapText(manage, "牡丹厅");
        manage.onBackPressed();
        PointControlData saved = SettingPreference.getManagePoints();
        assertFalse(saved.isBindTable());
        assertEquals(Arrays.asList(101L, 201L), saved.getPointIdList());
    }

    /** Binding tables: all in one area; a table of another area is refused. */
    @Test
    public void boundTablesStayInOneArea() {
        loadTables();
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), TableManageActivity.class)
                .putExtra(TableManageActivity.EXTRA_BIND_TABLE, true);
        ActivityController<TableManageActivity> c = Robolectric.buildActivity(TableManageActivity.class, bind).setup();
        TableManageActivity manage = c.get();
        waitFor("the first area's tables", () -> shown(manage.getWindow().getDecorView(), "A01") != null);
        assertTrue(shown(manage.getWindow().getDecorView(), "牡丹厅") == null);
        tapText(manage, "A01");
        tapText(manage, "包间");
        waitFor("the other area's tables", () -> shown(manage.getWindow().getDecorView(), "牡丹厅") != null);
        tapText(manage, "牡丹厅");
        manage.onBackPressed();
        PointControlData saved = SettingPreference.getManagePoints();
        assertTrue(saved.isBindTable());
        assertEquals(Collections.singletonList(101L), saved.getPointIdList());
        c.pause().stop().destroy();
    }

    private void loadTables() {
        registerDevice();
        open(ScreenActivity.class); // the archive update brings the areas and tables
        waitFor("the tables", () -> PadApplication.getInstance().getDaoSession().getPointDao().count() == 7); // A01-A05 and the two rooms
    }
}
