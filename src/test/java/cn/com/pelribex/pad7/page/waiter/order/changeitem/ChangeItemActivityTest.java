package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.After;
import org.junit.Test;

public class ChangeItemActivityTest extends PosTestBase {

    @After
    public void closePages() {
        BillSteps.closeAll();
    }

    /** Job 33: 单品转台 moves a chosen dish to another occupied table's bill. */
    @Test
    public void moveItemGoesToTheTargetBill() {
        BillSteps.loginWithMasterData(1);
        BillSteps.call(server, "opentable", "{pointId:103, peopleQty:2, waiterId:1}");
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1, 1002, 1);
        BillSteps.operate(page, "单品转台", null);
        View target = BillSteps.dialog(page, "ChangeTableFragment");
        target.<EditText>findViewById(R.id.et_table).setText("A03");
        BillSteps.tap(target.findViewById(R.id.tv_ok));
        ChangeItemActivity change = BillSteps.started(page, ChangeItemActivity.class);
        BillSteps.until(change, "the dishes", () -> BillSteps.find(change.findViewById(R.id.rv_items_from), "宫保鸡丁") != null);
        View row = BillSteps.find(change.findViewById(R.id.rv_items_from), "宫保鸡丁");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        BillSteps.tap(row.findViewById(R.id.iv_operation));
        if (change.getSupportFragmentManager().findFragmentByTag("ChangeCountFragment") != null) // the quantity to move, all by default
            BillSteps.tap(BillSteps.dialog(change, "ChangeCountFragment").findViewById(R.id.tv_ok));
        assertEquals(true, BillSteps.find(change.findViewById(R.id.rv_items_to), "宫保鸡丁") != null);
        BillSteps.tap(change.findViewById(R.id.tv_confirm));
        BillSteps.until(change, "the move", () -> BillSteps.bill(server, 103).getAsJsonArray("itemList").size() == 1);
        assertEquals("宫保鸡丁", BillSteps.bill(server, 103).getAsJsonArray("itemList").get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals(1, BillSteps.bill(server, 101).getAsJsonArray("itemList").size());
    }
}
