package cn.com.pelribex.pad7.page.waiter.order.callup;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;

public class CallUpFragmentTest extends PosTestBase {

    /** Job 34: 起菜 for all the held dishes: the server records them as called up. */
    @Test
    public void callUpAllSendsTheDishesToTheKitchen() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1, 1002, 2);
        BillSteps.operate(page, "起菜", null);
        View dialog = BillSteps.dialog(page, "CallUpFragment");
        BillSteps.until(page, "the dishes", () -> BillSteps.find(dialog.findViewById(R.id.rv_items), "宫保鸡丁") != null);
        BillSteps.tap(dialog.findViewById(R.id.group_select_all));
        BillSteps.tap(dialog.findViewById(R.id.tv_confirm));
        BillSteps.until(page, "the call-up", () -> line(1).get("callUpQty").getAsDouble() == 2);
        assertEquals(1, line(0).get("callUpQty").getAsDouble(), 0.001);
    }

    private JsonObject line(int i) {
        return BillSteps.bill(server, 101).getAsJsonArray("itemList").get(i).getAsJsonObject();
    }
}
