package cn.com.pelribex.pad7.page.waiter.table;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;

public class CleanTableTest extends WaiterSteps {

    /** A settled table waits for cleaning (8); tapping it and confirming 是 sets it free on the server. */
    @Test
    public void cleaningSetsTableFree() {
        shop("opentable", "{pointId:101, peopleQty:2, waiterId:1}");
        shop("settle", "{pointId:101, paywayList:[]}");
        assertEquals(8, pointState(101));
        TableActivity map = tableMap();
        tapTable(map, "A01", false);
        tap(dialog(map, "ConfirmCancelFragment").findViewById(R.id.tv_confirm));
        waitFor("the table cleaned", () -> pointState(101) == 1);
    }
}
