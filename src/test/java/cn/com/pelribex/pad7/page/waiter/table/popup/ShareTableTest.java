package cn.com.pelribex.pad7.page.waiter.table.popup;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonObject;

import org.junit.Test;

public class ShareTableTest extends WaiterSteps {

    /** Long-press a table in use, 2 guests, 搭台: a second bill on the table, shown on the map as A03-2 (A03-1 is held for a reservation). */
    @Test
    public void shareTableInUse() {
        shop("opentable", "{pointId:103, peopleQty:2, waiterId:1}");
        TableActivity map = tableMap();
        tapTable(map, "A03", true);
        Dialog share = dialog(map, "ShareTableFragment");
        tap(share.findViewById(R.id.btn_clear));
        tap(share.findViewById(R.id.btn_two));
        tap(share.findViewById(R.id.tv_ok2));
        waitFor("the shared bill on the map", () -> findShowing(tables(map), "A03-2") != null);
        JsonObject shared = shop("querypointlist", "{}").getAsJsonArray("virtualPointList").get(0).getAsJsonObject();
        assertEquals(103, shared.get("pid").getAsInt());
        assertEquals(2, shared.get("peopleqty").getAsInt());
    }
}
