package cn.com.pelribex.pad7.page.buffet.deal;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillOpsSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ModifyDealActivityTest extends PosTestBase {

    /**
     * Job 50: the set meal on the bill opens with its chosen dishes; a second one without its dishes chosen again is refused,
     * the set meal as chosen is committed to the server (the same dishes, the change on the bill's record).
     */
    @Test
    public void editsTheSetMealOnTheBill() {
        BillOpsSteps steps = new BillOpsSteps(server).signedIn();
        long bsId = steps.openTable(101, "");
        steps.call("addorder", "{pointId:101,items:[{itemId:3001,qty:1,pkgList:[{itemId:1001,itemSizeId:-1,qty:1},{itemId:2001,itemSizeId:-1,qty:2}]}]}");
        String dishes = dishes(setMeal(steps));
        OrderActivity bill = steps.openBill(101, "A01");
        BillOpsSteps.tapIn(bill, "双人套餐", R.id.cl_feast);
        ModifyDealActivity deal = BillOpsSteps.started(bill, ModifyDealActivity.class);
        waitFor("the set meal's dishes", () -> BillOpsSteps.shows(deal, "宫保鸡丁") && BillOpsSteps.shows(deal, "¥ 98"));

        click(deal, R.id.iv_plus);
        click(deal, R.id.confirm);
        assertEquals("主菜已超上限，请重新选择该分组菜品", ShadowToast.getTextOfLatestToast());
        click(deal, R.id.iv_minus);
        click(deal, R.id.confirm);
        waitFor("set meal committed", deal::isFinishing);
        assertEquals(dishes, dishes(setMeal(steps)));
        JsonArray record = steps.call("checkbills", "{bsId:" + bsId + "}").getAsJsonObject().getAsJsonArray("bills");
        assertEquals("修改套餐", record.get(record.size() - 1).getAsJsonObject().get("moduleName").getAsString());
    }

    private static String dishes(JsonObject setMeal) {
        StringBuilder s = new StringBuilder();
        for (com.google.gson.JsonElement e : setMeal.getAsJsonArray("pkgList"))
            s.append(e.getAsJsonObject().get("itemId")).append('x').append(e.getAsJsonObject().get("quantity")).append(' ');
        return s.toString();
    }

    private static JsonObject setMeal(BillOpsSteps steps) {
        return steps.bill(101).getAsJsonArray("itemList").get(0).getAsJsonObject();
    }
}
