package cn.com.pelribex.pad7.page.waiter.order.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;

public class ProgressActivityTest extends PosTestBase {

    /** 上菜, serve everything at once: the server records every dish as served, and 上菜 shows when each was served. */
    @Test
    public void serveAllMarksEveryDishServed() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 2, 1002, 1);
        ProgressActivity serve = BillSteps.operate(page, "上菜", ProgressActivity.class);
        BillSteps.until(serve, "the dishes", () -> BillSteps.find(serve.findViewById(R.id.rv_items), "宫保鸡丁") != null);
        BillSteps.tap(serve.findViewById(R.id.tv_all_start));
        BillSteps.until(serve, "the serving", () -> line(1).get("serveFinishQty").getAsDouble() == 1);
        assertEquals(2, line(0).get("serveFinishQty").getAsDouble(), 0.001);
        BillSteps.returnTo(page, serve); // 一键上菜 closes the page
        ProgressActivity again = BillSteps.operate(page, "上菜", ProgressActivity.class);
        BillSteps.until(again, "the time it was served", () -> servedAt(again).matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    /** The time under the last step (上菜) of 宫保鸡丁's progress. */
    private static String servedAt(ProgressActivity page) {
        View name = BillSteps.find(page.findViewById(R.id.rv_items), "宫保鸡丁");
        if (name == null) return "";
        ViewGroup steps = ((View) name.getParent()).findViewById(R.id.ll_progress);
        return ((TextView) steps.getChildAt(steps.getChildCount() - 1).findViewById(R.id.tv_time)).getText().toString();
    }

    /** A dish's 部分上菜 dialog: both served, then taken back from its serving history: the server counts none served. Its keypad has no action set, so no 确定 key. */
    @Test
    public void takeBackAServingFromItsHistory() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 2);
        ProgressActivity serve = BillSteps.operate(page, "上菜", ProgressActivity.class);
        BillSteps.tapIn(serve, "宫保鸡丁", R.id.iv_edit);
        View edit = BillSteps.dialog(serve, "EditServeProgressFragment");
        assertFalse(edit.findViewById(R.id.btn_done).isShown());
        BillSteps.tap(edit.findViewById(R.id.group_content).findViewById(R.id.tv_ok));
        BillSteps.until(serve, "the serving", () -> line(0).get("serveFinishQty").getAsDouble() == 2);
        BillSteps.tapIn(serve, "宫保鸡丁", R.id.iv_edit);
        BillSteps.tapIn(serve, "数量：2", R.id.iv_cancel);
        BillSteps.until(serve, "the serving taken back", () -> line(0).get("serveFinishQty").getAsDouble() == 0);
    }

    /** A dish partly served: its 部分上菜 dialog offers what is left, and 确定 serves it without asking 是否确认部分上菜. */
    @Test
    public void servesWhatIsLeftOfAPartlyServedDish() {
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 3);
        BillSteps.call(server, "serving", "{bsId:" + BillSteps.bill(server, 101).get("bsId") + ",pointId:101,servingType:0,servings:[{scId:" + line(0).get("scId") + ",qty:1}]}");
        ProgressActivity serve = BillSteps.operate(page, "上菜", ProgressActivity.class);
        BillSteps.tapIn(serve, "宫保鸡丁", R.id.iv_edit);
        View edit = BillSteps.dialog(serve, "EditServeProgressFragment");
        BillSteps.tap(edit.findViewById(R.id.group_content).findViewById(R.id.tv_ok));
        BillSteps.until(serve, "what was left served", () -> line(0).get("serveFinishQty").getAsDouble() == 3);
    }

    private JsonObject line(int i) {
        return BillSteps.bill(server, 101).getAsJsonArray("itemList").get(i).getAsJsonObject();
    }
}
