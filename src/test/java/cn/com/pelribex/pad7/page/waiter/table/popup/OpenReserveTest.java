package cn.com.pelribex.pad7.page.waiter.table.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

public class OpenReserveTest extends WaiterSteps {

    /** The reserved table shows its booking; tap it, pick the guest's reservation, 开台: the table is in use for the booked 4 guests, the reservation used up. */
    @Test
    public void openReservedTable() {
        TableActivity map = tableMap();
        waitFor("the booking on A02's tile", () -> findShowing(tables(map), "钱女士(女)") != null && findShowing(tables(map), "4/4") != null);
        tapTable(map, "A02", false);
        Dialog open = dialog(map, "OpenReserveFragment");
        RecyclerView orders = open.findViewById(R.id.rv_order);
        waitFor("the reservations", () -> findShowing(orders, "钱女士") != null);
        tap(findShowing(orders, "钱女士"));
        tap(open.findViewById(R.id.tv_open_table));
        waitFor("the table opened", () -> pointState(102) == 2);
        assertEquals(4, shop("querybill", "{pointId:102}").get("peopleQty").getAsInt());
        for (JsonElement e : shop("getwuureservelist", "{pointId:102}").getAsJsonArray("billList"))
            assertNotEquals(102, e.getAsJsonObject().get("pointId").getAsLong());
    }

    /** A team's reservation (孙先生, A04 and A05, 商务宴 booked): 开台 on A04 opens both tables as one team, and the booked banquet lands on A04's bill, whose page opens. */
    @Test
    public void teamReservationOpensItsTablesWithTheBookedBanquet() {
        TableActivity map = tableMap();
        tapTable(map, "A04", false);
        Dialog open = dialog(map, "OpenReserveFragment");
        RecyclerView orders = open.findViewById(R.id.rv_order);
        waitFor("the reservations", () -> findShowing(orders, "孙先生(2)") != null); // booked on 2 tables
        tap(findShowing(orders, "孙先生(2)"));
        tap(open.findViewById(R.id.tv_open_table));
        waitFor("both tables opened", () -> pointState(104) == 2 && pointState(105) == 2);
        assertNotEquals(-1, shop("querybill", "{pointId:104}").get("teamId").getAsLong());
        assertEquals(shop("querybill", "{pointId:104}").get("teamId"), shop("querybill", "{pointId:105}").get("teamId"));
        assertTrue(follow(map) instanceof OrderActivity);
        JsonObject banquet = shop("querybill", "{pointId:104}").getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("商务宴", banquet.get("itemName").getAsString());
        assertEquals(2, banquet.getAsJsonArray("pkgList").size());
    }

    /** A reservation held beside A03 (A03-1, 周女士): 本客位开台 opens it there, a bill for her 3 guests beside A03. */
    @Test
    public void reservationHeldBesideATableOpensThere() {
        TableActivity map = tableMap();
        cn.com.pelribex.pad7.testutil.AndroidServices.run(); // Android starts the service the map asked for: its table socket
        tapTable(map, "A03-1", false);
        tap(dialog(map, "ConfirmCancelFragment").findViewById(R.id.tv_cancel)); // 本客位开台
        tap(dialog(map, "OpenReserveFragment").findViewById(R.id.tv_open_table));
        waitFor("A03-1 opened", () -> pointState(10301) == 2);
        waitFor("its tile with the bill's amount (from the table push)", () -> findShowing(tables(map), "¥0") != null);
        assertEquals(3, shop("querybill", "{pointId:10301}").get("peopleQty").getAsInt());
        assertEquals(1, pointState(103));
    }

    /** Waiter 002, who may see reservations but not open a bill: 本客位开台 on A03-1 asks for a manager's code, and the manager's code (888) opens it. */
    @Test
    public void reservationHeldBesideATableOpensWithAManagersCode() {
        JsonObject rights = PaySteps.callAs(server, 2, "querysystemauth", "{}"); // the back office lets him reach reservations, not open bills
        rights.addProperty("reserveBillAuth", 1);
        rights.addProperty("openBillAuth", 0);
        TableActivity map = tableMap("002", "123");
        tapTable(map, "A03-1", false);
        tap(dialog(map, "ConfirmCancelFragment").findViewById(R.id.tv_cancel)); // 本客位开台
        tap(dialog(map, "OpenReserveFragment").findViewById(R.id.tv_open_table));
        BillSteps.authCode(map, "888");
        waitFor("A03-1 opened", () -> pointState(10301) == 2);
    }
}
