/*
 * Drives 赠单 from A01's bill page and checks both the server and the page. All dishes are selected
 * with the reason 老客户 and confirmed, and the test waits until the server flags the first line
 * isPresent. It then goes back to the bill page and waits until that dish's row shows its tag
 * icon. The line helper reads line i of point 101's bill fresh from the server on every call.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;

public class GiftActivityTest extends PosTestBase {

    /** 赠单 gives the chosen dishes away; the server marks them as presents and the bill page tags them. */
    @Test
    public void giftMarksTheDishesAsPresents() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1);
        GiftActivity gift = BillSteps.operate(page, "赠单", GiftActivity.class);
        BillSteps.until(gift, "the dishes", () -> BillSteps.find(gift.findViewById(R.id.ft_group), "宫保鸡丁") != null);
        BillSteps.tap(gift.findViewById(R.id.group_select_all));
        BillSteps.tap(BillSteps.find(gift.findViewById(R.id.rv_reasons), "老客户"));
        BillSteps.tap(gift.findViewById(R.id.btn_confirm));
        BillSteps.until(gift, "the gift", () -> line(0).get("isPresent").getAsBoolean());
        BillSteps.returnTo(page, gift); // the page closes itself after the gift; the bill page reloads the bill
        BillSteps.until(page, "the gift's tag on the dish", () -> {
            View row = BillSteps.find(page.findViewById(R.id.rv_order), "宫保鸡丁");
            while (row != null && !(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
            return row != null && row.findViewById(R.id.iv_tag).isShown();
        });
    }

    private JsonObject line(int i) {
        return BillSteps.bill(server, 101).getAsJsonArray("itemList").get(i).getAsJsonObject();
    }
}
