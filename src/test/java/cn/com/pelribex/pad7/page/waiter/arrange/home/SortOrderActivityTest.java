/*
 * Walks through one waiter flow for arrangement templates: it switches arranging on in settings,
 * opens the template list from the table map's menu, and creates a template with a name and a
 * price. It then adds one dish on the arrange page, saves the template, prints it and places it on
 * table A01. Each screen is reached with follow on the previous activity, and each asynchronous
 * step is awaited with waitFor. The final checks read point 101's bill straight from the shop
 * through shop("querybill").
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.Reach;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SortOrderActivityTest extends WaiterSteps {

    /** Waiter menu, 排菜: a new template 婚宴 with 清蒸鲈鱼 is saved at 888, then placed on the free table A01: A01 opens with the banquet package holding it, at the template's price. */
    @Test
    public void arrangeTemplateOnTable() {
        click(registerDevice(), R.id.sw_arrange); // settings: 启用排菜
        TableActivity map = tableMap();
        menu(map, R.id.tv_arrange);
        // peekNextStartedActivity leaves the intent in the queue, so the follow call below can
        // still take it.
        waitFor("the template list", () -> shadowOf(map).peekNextStartedActivity() != null);
        SortOrderActivity sort = (SortOrderActivity) follow(map);

        // fb_ok opens the ArrangeOrderFragment dialog, where the new template gets its name and
        // price.
        tap(sort.findViewById(R.id.fb_ok));
        Dialog head = dialog(sort, "ArrangeOrderFragment");
        ((EditText) Reach.reachable(head.findViewById(R.id.et_name))).setText("婚宴");
        ((EditText) Reach.reachable(head.findViewById(R.id.et_price))).setText("888");
        // tv_ok is searched for only under group_content, so the match comes from that container.
        tap(head.findViewById(R.id.group_content).findViewById(R.id.tv_ok));
        Activity arrange = follow(sort);
        waitFor("the dishes", () -> findShowing(arrange.findViewById(R.id.rv_items), "清蒸鲈鱼") != null);
        ViewGroup plusMinus = findShowing(arrange.findViewById(R.id.rv_items), "清蒸鲈鱼").findViewById(R.id.group_num);
        tap(plusMinus.getChildAt(2)); // its + (NumGroup: -, count, +)
        // After one tap on +, tv_number reads "1".
        waitFor("the dish arranged", () -> "1".contentEquals(((android.widget.TextView) arrange.findViewById(R.id.tv_number)).getText()));
        tap(arrange.findViewById(R.id.tv_ok));
        // The arrange page finishing is the sign that the template was saved.
        waitFor("the template saved", arrange::isFinishing);
        // Robolectric does not pass activity results back by itself, so RESULT_OK is handed to the
        // list page for the intent it started for a result. The new row is awaited after that.
        shadowOf(sort).receiveResult(shadowOf(sort).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor("the template listed", () -> findShowing(sort.findViewById(R.id.rv_show), "婚宴") != null);
        tap(findShowing(sort.findViewById(R.id.rv_show), "婚宴").findViewById(R.id.img_more)); // 更多 → 打印排菜单
        tap(shadowOf(sort.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_print));
        // The toast is matched exactly, including the print count, which is 1 on the first print.
        waitFor("the print's message", () -> "排菜单婚宴已打印，第1次".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping the template row loads its dishes into rv_detail, where the saved dish is
        // awaited.
        tap(findShowing(sort.findViewById(R.id.rv_show), "婚宴"));
        waitFor("its dishes", () -> findShowing(sort.findViewById(R.id.rv_detail), "清蒸鲈鱼") != null);
        tap(sort.findViewById(R.id.tv_select));
        TableActivity select = (TableActivity) follow(sort);
        // Both the adapter and the A01 row are awaited, because the table list fills
        // asynchronously.
        waitFor("the tables", () -> tables(select).getAdapter() != null && findShowing(tables(select), "A01") != null);
        tapTable(select, "A01", false);
        tap(dialog(select, "ConfirmCancelFragment").findViewById(R.id.tv_confirm));
        // pointState 2 alone is not enough; the bill must also hold at least one line before it is
        // read below.
        waitFor("A01 opened with the template", () -> pointState(101) == 2 && shop("querybill", "{pointId:101}").getAsJsonArray("itemList").size() > 0);

        // The bill is read again from the shop, so the asserts see the server's state after the
        // placement.
        JsonObject line = shop("querybill", "{pointId:101}").getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals(3001, line.get("itemId").getAsLong()); // the shop's banquet package (checkarrange)
        assertEquals(888, line.get("price").getAsDouble(), 0.001); // not the package's own 98
        assertEquals("清蒸鲈鱼", line.getAsJsonArray("pkgList").get(0).getAsJsonObject().get("itemName").getAsString());
    }
}
