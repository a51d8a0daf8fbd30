package cn.com.pelribex.pad7.page.waiter.table.operate;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonElement;

import org.junit.Test;

public class SellOutTest extends WaiterSteps {

    /** Job 69: waiter menu, 沽清: pick 宫保鸡丁, sold out today, 提交: the server lists it sold out. */
    @Test
    public void sellOutAnItem() {
        TableActivity map = tableMap();
        menu(map, R.id.tv_sell_out);
        Activity operate = follow(map);
        RecyclerView items = operate.findViewById(R.id.rv_items);
        waitFor("the items", () -> findShowing(items, "宫保鸡丁") != null);
        tapText(items, "宫保鸡丁");
        Dialog sellOut = dialog((android.support.v4.app.FragmentActivity) operate, "OrderSellOutFragment");
        tap(sellOut.findViewById(R.id.tv_today));
        tap(sellOut.findViewById(R.id.btn_confirm));
        tap(operate.findViewById(R.id.btn_confirm));
        waitFor("宫保鸡丁 sold out", () -> {
            for (JsonElement e : shop("queryitemsellout", "{}").getAsJsonArray("itemSellouts"))
                if (e.getAsJsonObject().get("itemId").getAsLong() == 1001) return true;
            return false;
        });
    }
}
