package cn.com.pelribex.pad7.page.waiter.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;

public class TableMapTest extends WaiterSteps {

    /** The table map shows the shop's tables with their counts; the 空闲 filter and an area narrow it. */
    @Test
    public void tableMapShowsFiltersAndAreas() {
        shop("opentable", "{pointId:103, peopleQty:2, waiterId:1}");
        TableActivity map = tableMap();
        assertEquals(8, tables(map).getAdapter().getItemCount()); // A01-A05, A03's reserved virtual point A03-1, the two rooms
        assertEquals("8", ((TextView) map.findViewById(R.id.tv_status_all)).getText().toString());
        assertEquals("3", ((TextView) map.findViewById(R.id.tv_status_empty)).getText().toString());
        click(map, R.id.group_status_empty);
        waitFor("the free tables", () -> tables(map).getAdapter().getItemCount() == 3);
        assertNull(findShowing(tables(map), "A03"));
        click(map, R.id.group_status_all);
        waitFor("all tables", () -> tables(map).getAdapter().getItemCount() == 8);
        tapText(map.findViewById(R.id.rv_areas), "包间");
        waitFor("the rooms", () -> tables(map).getAdapter().getItemCount() == 2);
        assertNotNull(findShowing(tables(map), "牡丹厅"));
    }
}
