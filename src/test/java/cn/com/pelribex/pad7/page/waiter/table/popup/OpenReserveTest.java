package cn.com.pelribex.pad7.page.waiter.table.popup;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;

public class OpenReserveTest extends WaiterSteps {

    /** Job 22: tap the reserved table, pick the guest's reservation, 开台: the table is in use for the booked 4 guests, the reservation used up. */
    @Test
    public void openReservedTable() {
        TableActivity map = tableMap();
        tapTable(map, "A02", false);
        Dialog open = dialog(map, "OpenReserveFragment");
        RecyclerView orders = open.findViewById(R.id.rv_order);
        waitFor("the reservations", () -> findShowing(orders, "钱女士") != null);
        tap(findShowing(orders, "钱女士"));
        tap(open.findViewById(R.id.tv_open_table));
        waitFor("the table opened", () -> pointState(102) == 2);
        assertEquals(4, shop("querybill", "{pointId:102}").get("peopleQty").getAsInt());
        assertEquals(0, shop("getwuureservelist", "{pointId:102}").getAsJsonArray("billList").size());
    }
}
