/*
 * Drives a banquet-package edit end to end against the test server. A table's bill is opened with
 * two dishes, and the server bundles them into package 5001. The bill page then opens the package
 * editor, and one dish is swapped through the change page before the editor commits. The order of
 * the steps matters: each screen is reached from the one before it, and the final assertions read
 * what the commit left on the server's bill and its history.
 */
package cn.com.pelribex.pad7.page.buffet.feast;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ModifyFeastActivityTest extends PosTestBase {

    /**
     * The banquet package on the bill opens in its editor with its dishes; one dish changed for
     * another within the price range, the package is committed: the server's package holds the new dish at the package's price.
     */
    @Test
    public void changesADishOfTheBanquetPackageOnTheBill() {
        // The returned bill id is kept for the checkbills history query at the end.
        long bsId = BillSteps.openTable(server, 101, 1001, 1, 1002, 1);
        JsonArray lines = BillSteps.bill(server, 101).getAsJsonArray("itemList");
        BillSteps.call(server, "makeuppkg", "{pointId:101,pkgId:5001,detailList:[{scId:" + scId(lines, 0) + "},{scId:" + scId(lines, 1) + "}]}");
        OrderActivity bill = BillSteps.billOf(WaiterSteps.tableMap(), "A01");
        BillSteps.tapIn(bill, "商务宴", R.id.cl_feast);
        ModifyFeastActivity feast = BillSteps.started(bill, ModifyFeastActivity.class);
        // The editor fills its list after it opens, so the test waits for both dishes before
        // tapping one.
        waitFor("the package's dishes", () -> BillSteps.shows(feast, "宫保鸡丁") && BillSteps.shows(feast, "酸菜鱼"));

        BillSteps.tapIn(feast, "酸菜鱼", R.id.cl_change);
        ChangeFeastItemActivity change = BillSteps.started(feast, ChangeFeastItemActivity.class);
        type(change, R.id.et_min_price, "30"); // dishes from ¥38 to ¥73 instead of ¥68
        click(change, R.id.btn_query);
        BillSteps.tap(change, "清蒸鲈鱼");
        click(change, R.id.btn_confirm);
        // Hands control back to the editor once the change page has closed, so the next click
        // reaches it.
        BillSteps.returnTo(feast, change);
        click(feast, R.id.tv_ok);
        waitFor("package committed", feast::isFinishing);

        // The package is the bill's first line, and its pkgList keeps the original positions: the
        // swapped dish replaces the second entry.
        JsonObject pkg = BillSteps.bill(server, 101).getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("宫保鸡丁", pkg.getAsJsonArray("pkgList").get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals("清蒸鲈鱼", pkg.getAsJsonArray("pkgList").get(1).getAsJsonObject().get("itemName").getAsString());
        // The bill total stays at the package's price whatever dish was picked.
        assertEquals(888, BillSteps.bill(server, 101).get("lastTotal").getAsDouble(), 0.001);
        JsonArray record = BillSteps.call(server, "checkbills", "{bsId:" + bsId + "}").getAsJsonObject().getAsJsonArray("bills");
        // The last entry in the bill's history is the package edit.
        assertEquals("修改套餐", record.get(record.size() - 1).getAsJsonObject().get("moduleName").getAsString());
    }

    private static String scId(JsonArray lines, int i) {
        return lines.get(i).getAsJsonObject().get("scId").getAsString();
    }
}
