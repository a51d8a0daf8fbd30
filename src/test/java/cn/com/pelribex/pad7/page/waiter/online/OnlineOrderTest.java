package cn.com.pelribex.pad7.page.waiter.online;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;

public class OnlineOrderTest extends WaiterSteps {

    /** Waiter menu, 线上订单: the guest's order for A03, 下单: A03 opens with its dishes, the order leaves the list. */
    @Test
    public void acceptOnlineOrder() {
        Activity online = orderShown();
        tap(online.findViewById(R.id.btn_confirm));
        waitFor("the order placed", () -> pointState(103) == 2);
        assertEquals(2, shop("querybill", "{pointId:103}").getAsJsonArray("itemList").size());
        assertEquals(0, shop("checkwuorderlist", "{}").getAsJsonArray("bills").size());
    }

    /** 修改: the guest's order goes into the menu's cart, its dishes at their prices, to be changed there before it is placed. */
    @Test
    public void editOnlineOrder() {
        Activity online = orderShown();
        tap(online.findViewById(R.id.btn_modify));
        Activity menu = follow(online);
        waitFor("the cart's handle", () -> menu.findViewById(R.id.group_handle) != null && menu.findViewById(R.id.group_handle).isShown());
        tap(menu.findViewById(R.id.group_handle));
        waitFor("the order in the cart at 38 + 2 × 6", () -> textShown(menu, "1.宫保鸡丁") && textShown(menu, "2.可乐") && textShown(menu, "¥ 50"));
    }

    /** With 启用销售方案 and 启用线上订单 switched on in settings: waiter menu, 线上订单, the guest's order picked. */
    private Activity orderShown() {
        cn.com.pelribex.pad7.page.setting.SettingActivity settings = registerDevice();
        click(settings, R.id.sw_sale_plan);
        click(settings, R.id.sw_online_order);
        TableActivity map = tableMap();
        menu(map, R.id.tv_online);
        Activity online = follow(map);
        waitFor("the guest's order", () -> textShown(online, "赵先生"));
        tapText(online.findViewById(android.R.id.content), "赵先生");
        waitFor("the order's dishes", () -> textShown(online, "宫保鸡丁"));
        return online;
    }
}
