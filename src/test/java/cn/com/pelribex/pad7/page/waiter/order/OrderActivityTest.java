package cn.com.pelribex.pad7.page.waiter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonObject;

import org.junit.Test;

public class OrderActivityTest extends PosTestBase {

    /** An occupied table's bill page shows the ordered dishes, the opening data and the total. */
    @Test
    public void billShowsTheOrderedDishesAndTotal() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1, 1002, 2);
        waitFor("the dishes", () -> shows(page.findViewById(R.id.rv_order), "酸菜鱼"));
        assertTrue(shows(page.findViewById(R.id.rv_order), "宫保鸡丁"));
        assertTrue(((TextView) page.findViewById(R.id.tv_total_price)).getText().toString().contains("174"));
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_people)).getText().toString());
        assertEquals("张经理", ((TextView) page.findViewById(R.id.tv_waiter)).getText().toString());
    }

    /** With the shop's add-order lock on, 加单 locks the bill for this waiter and opens the menu for this table. */
    @Test
    public void addOrderLocksTheBillAndOpensTheMenu() {
        server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("isLockForAddItem", 1); // the home screen fetches it
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1);
        BillSteps.tap(page.findViewById(R.id.tv_add_order));
        BuffetActivity menu = BillSteps.started(page, BuffetActivity.class);
        assertEquals(1, BillSteps.bill(server, 101).get("_orderLock").getAsInt()); // locked by waiter 1 while he orders
        assertEquals(101, ((BuffetPoint) menu.getIntent().getParcelableExtra("point_data")).getPointId());
        BillSteps.until(menu, "the menu", () -> BuffetSteps.findText(menu, "酸菜鱼") != null);
    }

    /** 修改开单 changes the opening data; the server's bill takes the new guest count. */
    @Test
    public void editOpeningChangesTheGuestCount() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1);
        BillSteps.operate(page, "修改开单", null);
        View form = BillSteps.dialog(page, "OpenTableFragment");
        BillSteps.type(form, R.id.et_person, "4");
        BillSteps.tap(form.findViewById(R.id.tv_ok).isShown() ? form.findViewById(R.id.tv_ok) : form.findViewById(R.id.tv_ok2)); // the form shows one of its two
        BillSteps.until(page, "the new guest count", () -> BillSteps.bill(server, 101).get("peopleQty").getAsInt() == 4);
    }

    /** 打印客单 sends the guest bill to the printer; the server prints every line once. */
    @Test
    public void printGuestBillPrintsTheLines() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1, 1002, 1);
        BillSteps.operate(page, "打印客单", null);
        waitFor("the print", () -> BillSteps.bill(server, 101).has("printTimes"));
        assertEquals(1, BillSteps.bill(server, 101).get("printTimes").getAsInt());
        assertTrue(BillSteps.bill(server, 101).getAsJsonArray("itemList").get(1).getAsJsonObject().has("_printed"));
    }

    /** 关台/废单 on a bill with dishes asks first, refunds every dish and voids the bill; the table is free again. */
    @Test
    public void voidBillRefundsTheDishesAndFreesTheTable() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1);
        long bsId = PointBillInstance.getInstance().getBill().getBsId();
        BillSteps.operate(page, "关台/废单", null);
        BillSteps.tap(BillSteps.dialog(page, "ConfirmCancelFragment").findViewById(R.id.tv_confirm));
        BillSteps.until(page, "the void", () -> BillSteps.call(server, "querypointstatus", "{pointId:101}").getAsJsonObject().get("pointState").getAsInt() == 1);
        assertEquals(0, BillSteps.call(server, "querybsstate", "{bsId:" + bsId + "}").getAsJsonObject().get("isSettled").getAsInt());
    }

    /** The rule the bill operations rest on: the waiter's rights, as his login brings them, hide the operations he may not do. */
    @Test
    public void aWaitersRightsHideTheOperationsHeMayNotDo() {
        BillSteps.openTable(server, 101, 1001, 1);
        OrderActivity page = BillSteps.billOf(WaiterSteps.tableMap("002", "123"), "A01");
        assertNull(BillSteps.operation(page, "品项变价"));
        assertNull(BillSteps.operation(page, "赠单"));
        assertNotNull(BillSteps.operation(page, "催单"));
    }

    /** Whether a view under v shows the text. */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
