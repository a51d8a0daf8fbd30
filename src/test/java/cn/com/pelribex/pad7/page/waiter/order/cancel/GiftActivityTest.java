package cn.com.pelribex.pad7.page.waiter.order.cancel;

import static org.junit.Assert.assertTrue;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

public class GiftActivityTest extends PosTestBase {

    @After
    public void closePages() {
        BillSteps.closeAll();
    }

    /** Job 29: 赠单 gives the chosen dishes away; the server marks them as presents. */
    @Test
    public void giftMarksTheDishesAsPresents() {
        BillSteps.loginWithMasterData(1);
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1);
        GiftActivity gift = BillSteps.operate(page, "赠单", GiftActivity.class);
        BillSteps.until(gift, "the dishes", () -> BillSteps.find(gift.findViewById(R.id.ft_group), "宫保鸡丁") != null);
        BillSteps.tap(gift.findViewById(R.id.group_select_all));
        BillSteps.tap(BillSteps.find(gift.findViewById(R.id.rv_reasons), "老客户"));
        BillSteps.tap(gift.findViewById(R.id.btn_confirm));
        BillSteps.until(gift, "the gift", () -> line(0).get("isPresent").getAsBoolean());
        assertTrue(gift.isFinishing() || line(0).get("discFlg").getAsInt() == 1);
    }

    private JsonObject line(int i) {
        return BillSteps.bill(server, 101).getAsJsonArray("itemList").get(i).getAsJsonObject();
    }
}
