/*
 * Serves a dish of another table from the waiter menu's combined serve page. Two open tables, each
 * with one order, are set up by direct shop calls, and the page is followed from the table map.
 * After picking A03, one tap on its dish must be recorded on the server as 2 served in a single
 * serve record. The dish's serve button must then turn selected. Built on WaiterSteps, not
 * PosTestBase.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;

public class ComplexServeActivityTest extends WaiterSteps {

    /** Waiter menu, 上菜: both open tables are listed (A01, A03, ordered on another pad); on A03 its dish shows with its size and count, 上菜 serves both on the server, and the page shows it served. */
    @Test
    public void serveDishOfAnotherTable() {
        shop("opentable", "{pointId:101, peopleQty:2, waiterId:1}");
        shop("addorder", "{pointId:101, items:[{itemId:2001, itemSizeId:-1, qty:1}]}");
        shop("opentable", "{pointId:103, peopleQty:2, waiterId:1}");
        shop("addorder", "{pointId:103, items:[{itemId:1002, itemSizeId:2, qty:2}]}"); // 酸菜鱼 小份
        TableActivity map = tableMap();
        menu(map, R.id.tv_serve);
        ComplexServeActivity serve = (ComplexServeActivity) follow(map);
        RecyclerView tables = serve.findViewById(R.id.rv_table);
        waitFor("the open tables", () -> findShowing(tables, "A01") != null && findShowing(tables, "A03") != null);
        tap(findShowing(tables, "A03"));
        RecyclerView dishes = serve.findViewById(R.id.rv_items);
        // The dish is listed as "(小份)酸菜鱼", with the size name in brackets ahead of the name,
        // because it was ordered with itemSizeId 2.
        waitFor("A03's dish", () -> findShowing(dishes, "(小份)酸菜鱼") != null);

        View row = findShowing(dishes, "(小份)酸菜鱼");
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        tap(row.findViewById(R.id.btn_serve));
        // One tap serves the whole count of 2, recorded as one serve record rather than one per
        // portion.
        waitFor("the dish served", () -> line103().get("servingPty").getAsDouble() == 2);
        assertEquals(1, line103().getAsJsonArray("_serveRecords").size());
        // findShowing runs inside the wait because the list may rebind the row after the serve.
        waitFor("the page showing it served", () -> findShowing(dishes, "(小份)酸菜鱼").findViewById(R.id.btn_serve).isSelected());
    }

    private com.google.gson.JsonObject line103() {
        return shop("querybill", "{pointId:103}").getAsJsonArray("itemList").get(0).getAsJsonObject();
    }
}
