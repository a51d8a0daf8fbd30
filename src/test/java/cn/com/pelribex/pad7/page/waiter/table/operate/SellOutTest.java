package cn.com.pelribex.pad7.page.waiter.table.operate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The waiter menu's 沽清 and 限量 pages, each from the table map to the shop's list. */
public class SellOutTest extends WaiterSteps {

    /** 沽清: pick 宫保鸡丁, sold out today, 提交: the server lists it sold out. */
    @Test
    public void sellOutAnItem() {
        FragmentActivity operate = dishes(R.id.tv_sell_out);
        tapText(operate.findViewById(R.id.rv_items), "宫保鸡丁");
        Dialog sellOut = dialog(operate, "OrderSellOutFragment");
        tap(sellOut.findViewById(R.id.tv_today));
        tap(sellOut.findViewById(R.id.btn_confirm));
        tap(operate.findViewById(R.id.btn_confirm));
        waitFor("宫保鸡丁 sold out", () -> limit("itemSellouts") != null);
    }

    /** 限量: 宫保鸡丁 (no limit yet) limited to 2, reviewed on the picked dishes' page and submitted there: the server keeps 2 to sell. */
    @Test
    public void limitAnItemFromThePickedDishes() {
        FragmentActivity operate = dishes(R.id.tv_limit);
        tapText(operate.findViewById(R.id.rv_items), "宫保鸡丁");
        Dialog limit = dialog(operate, "OrderLimitFragment");
        tap(limit.findViewById(R.id.iv_plus));
        tap(limit.findViewById(R.id.iv_plus));
        tap(limit.findViewById(R.id.btn_confirm));
        tap(operate.findViewById(R.id.cl_selected));
        Activity picked = follow(operate);
        waitFor("the dish picked", () -> textShown(picked, "宫保鸡丁"));
        tap(picked.findViewById(R.id.btn_confirm));
        waitFor("宫保鸡丁 limited", () -> limit("itemLimits") != null);
        assertEquals(2, limit("itemLimits").get("restQuantity").getAsDouble(), 0.001);
    }

    /** 限量: 5 typed on the count's keypad, then plus: the server keeps 6 to sell. */
    @Test
    public void limitTypedThenStepped() {
        FragmentActivity operate = dishes(R.id.tv_limit);
        tapText(operate.findViewById(R.id.rv_items), "宫保鸡丁");
        Dialog limit = dialog(operate, "OrderLimitFragment");
        tap(limit.findViewById(R.id.tv_num));
        tap(shadowOf(operate.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_five));
        tap(limit.findViewById(R.id.iv_plus));
        tap(limit.findViewById(R.id.btn_confirm));
        tap(operate.findViewById(R.id.btn_confirm));
        waitFor("宫保鸡丁 limited", () -> limit("itemLimits") != null);
        assertEquals(6, limit("itemLimits").get("restQuantity").getAsDouble(), 0.001);
    }

    /** Waiter menu → the entry: the dish page once its dishes show. */
    private FragmentActivity dishes(int entry) {
        TableActivity map = tableMap();
        menu(map, entry);
        FragmentActivity operate = (FragmentActivity) follow(map);
        RecyclerView items = operate.findViewById(R.id.rv_items);
        waitFor("the items", () -> findShowing(items, "宫保鸡丁") != null);
        return operate;
    }

    /** 宫保鸡丁 (1001) in the shop's list of sell-outs or limits, or null. */
    private JsonObject limit(String list) {
        for (JsonElement e : shop("queryitemsellout", "{}").getAsJsonArray(list))
            if (e.getAsJsonObject().get("itemId").getAsLong() == 1001) return e.getAsJsonObject();
        return null;
    }
}
