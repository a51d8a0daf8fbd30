package cn.com.pelribex.pad7.page.waiter.table.popup;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;

public class OpenTableTest extends WaiterSteps {

    /** Tap a free table, enter 3 guests, 开台: the server has the table in use with a bill for 3. */
    @Test
    public void openFreeTable() {
        TableActivity map = tableMap();
        tapTable(map, "A01", false);
        Dialog open = dialog(map, "OpenTableFragment");
        tap(open.findViewById(R.id.btn_clear)); // the keypad types into the guests, the field it starts on
        tap(open.findViewById(R.id.btn_three));
        tap(open.findViewById(R.id.tv_ok2));
        waitFor("the table opened", () -> pointState(101) == 2);
        assertEquals(3, shop("querybill", "{pointId:101}").get("peopleQty").getAsInt());
    }
}
