package cn.com.pelribex.pad7.page.buffet.feast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillOpsSteps;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class ModifyFeastActivityTest extends PosTestBase {

    /**
     * Job 50 (banquet package): the banquet package on the bill opens in its editor with its dishes; one dish changed for
     * another within the price range, the package is committed: the server's package holds the new dish at the package's price.
     */
    @Test
    public void changesADishOfTheBanquetPackageOnTheBill() {
        BillOpsSteps steps = new BillOpsSteps(server).signedIn();
        long bsId = steps.openTable(101, "1001:1,1002:1");
        JsonArray lines = steps.bill(101).getAsJsonArray("itemList");
        steps.call("makeuppkg", "{pointId:101,pkgId:5001,detailList:[{scId:" + scId(lines, 0) + "},{scId:" + scId(lines, 1) + "}]}");
        OrderActivity bill = steps.openBill(101, "A01");
        BillOpsSteps.tapIn(bill, "商务宴", R.id.cl_feast);
        ModifyFeastActivity feast = BillSteps.started(bill, ModifyFeastActivity.class);
        waitFor("the package's dishes", () -> feast.rvOrder.getAdapter() != null && feast.rvOrder.getAdapter().getItemCount() == 2);

        row(feast, "酸菜鱼").findViewById(R.id.cl_change).performClick();
        waitFor("the change page", () -> shadowOf(feast).peekNextStartedActivity() != null);
        Intent asked = shadowOf(feast).peekNextStartedActivity();
        ChangeFeastItemActivity change = BillSteps.started(feast, ChangeFeastItemActivity.class);
        type(change, R.id.et_min_price, "30"); // dishes from ¥38 to ¥73 instead of ¥68
        click(change, R.id.btn_query);
        BillOpsSteps.tap(change, "清蒸鲈鱼");
        click(change, R.id.btn_confirm);
        shadowOf(feast).receiveResult(asked, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        click(feast, R.id.tv_ok);
        waitFor("package committed", feast::isFinishing);

        JsonObject pkg = steps.bill(101).getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("宫保鸡丁", pkg.getAsJsonArray("pkgList").get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals("清蒸鲈鱼", pkg.getAsJsonArray("pkgList").get(1).getAsJsonObject().get("itemName").getAsString());
        assertEquals(888, steps.bill(101).get("lastTotal").getAsDouble(), 0.001);
        JsonArray record = steps.call("checkbills", "{bsId:" + bsId + "}").getAsJsonObject().getAsJsonArray("bills");
        assertEquals("修改套餐", record.get(record.size() - 1).getAsJsonObject().get("moduleName").getAsString());
    }

    private static String scId(JsonArray lines, int i) {
        return lines.get(i).getAsJsonObject().get("scId").getAsString();
    }

    /** The editor's row of the dish, laid out as the screen shows it, a moment after the screen shows. */
    private static View row(ModifyFeastActivity feast, String dish) {
        feast.rvOrder.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        feast.rvOrder.layout(0, 0, feast.rvOrder.getMeasuredWidth(), feast.rvOrder.getMeasuredHeight());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        for (int i = 0; i < feast.rvOrder.getChildCount(); i++)
            if (shows(feast.rvOrder.getChildAt(i), dish)) return feast.rvOrder.getChildAt(i);
        throw new AssertionError("no row " + dish);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
