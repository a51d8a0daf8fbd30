/*
 * Opens table 101 on the test POS server, orders set meal 3001 with parts 1001 ×1 and 2001 ×2, and
 * records those parts. It then edits the meal from the bill in ModifyDealActivity. Adding one more
 * dish to the group is refused with a toast. Taking it away and confirming commits the meal
 * unchanged, and the bill's latest record is named 修改套餐.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ModifyDealActivityTest extends PosTestBase {

    /**
     * The set meal on the bill opens with its chosen dishes; a second one without its dishes chosen again is refused,
     * the set meal as chosen is committed to the server (the same dishes, the change on the bill's record).
     */
    @Test
    public void editsTheSetMealOnTheBill() {
        long bsId = BillSteps.openTable(server, 101);
        BillSteps.call(server, "addorder", "{pointId:101,items:[{itemId:3001,qty:1,pkgList:[{itemId:1001,itemSizeId:-1,qty:1},{itemId:2001,itemSizeId:-1,qty:2}]}]}");
        // A snapshot of the parts before editing, compared after the commit.
        String dishes = dishes(setMeal());
        OrderActivity bill = BillSteps.billOf(WaiterSteps.tableMap(), "A01");
        BillSteps.tapIn(bill, "双人套餐", R.id.cl_feast);
        ModifyDealActivity deal = BillSteps.started(bill, ModifyDealActivity.class);
        // The page loads asynchronously; both a dish and the price "¥ 98" must be shown.
        waitFor("the set meal's dishes", () -> BillSteps.shows(deal, "宫保鸡丁") && BillSteps.shows(deal, "¥ 98"));

        // One more dish pushes the group past its limit, so confirming only shows the toast.
        click(deal, R.id.iv_plus);
        click(deal, R.id.confirm);
        assertEquals("主菜已超上限，请重新选择该分组菜品", ShadowToast.getTextOfLatestToast());
        click(deal, R.id.iv_minus);
        click(deal, R.id.confirm);
        // The page finishes only once the commit has returned.
        waitFor("set meal committed", deal::isFinishing);
        assertEquals(dishes, dishes(setMeal()));
        // The last entry of the bills list is the newest record.
        JsonArray record = BillSteps.call(server, "checkbills", "{bsId:" + bsId + "}").getAsJsonObject().getAsJsonArray("bills");
        assertEquals("修改套餐", record.get(record.size() - 1).getAsJsonObject().get("moduleName").getAsString());
    }

    /**
     * Joins each part as itemId, "x", quantity and a space, so two bills compare as one string.
     */
    private static String dishes(JsonObject setMeal) {
        StringBuilder s = new StringBuilder();
        for (com.google.gson.JsonElement e : setMeal.getAsJsonArray("pkgList"))
            s.append(e.getAsJsonObject().get("itemId")).append('x').append(e.getAsJsonObject().get("quantity")).append(' ');
        return s.toString();
    }

    private JsonObject setMeal() {
        // The set meal is the first and only line ordered on table 101.
        return BillSteps.bill(server, 101).getAsJsonArray("itemList").get(0).getAsJsonObject();
    }
}
