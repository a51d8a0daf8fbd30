package cn.com.pelribex.pad7.page.buffet.popup.item;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.page.buffet.order.OrderConfirmActivity;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class ItemOptionsTest extends PosTestBase {

    /**
     * The item dialog, in a waiter's add-order: the serve-way tab's 叫起 and the gift tab (one 可乐 given, reason
     * 老客户) go with the dishes onto the table's bill: 宫保鸡丁 served on call, 可乐 a gift that the bill does not charge.
     */
    @Test
    public void serveWayAndGiftLandOnTheBill() {
        BuffetActivity menu = BuffetSteps.addOrderMenu(server);

        waitFor("the shop's serve ways (the data update done)", () -> cn.com.pelribex.pad7.PadApplication.getInstance().getDaoSession().getServeWayDao().count() == 2);
        BuffetSteps.plus(menu, "宫保鸡丁");
        waitFor("its dialog", () -> BuffetSteps.findText(menu, "加花生 +¥3") != null);
        BuffetSteps.tapInDialog(menu, R.id.tv_serve);
        waitFor("the serve ways", () -> BuffetSteps.findText(menu, "叫起") != null);
        BuffetSteps.tapText(menu, "叫起");
        BuffetSteps.tapInDialog(menu, R.id.tv_ok);

        BuffetSteps.tapText(menu, "酒水饮料");
        BuffetSteps.plus(menu, "可乐");
        BuffetSteps.openCart(menu);
        waitFor("可乐 in the cart", () -> BuffetSteps.findText(menu, "2.可乐") != null);
        BuffetSteps.tapText(menu, "2.可乐"); // the cart row opens its dialog
        BuffetSteps.tapInDialog(menu, R.id.tv_gift);
        BuffetSteps.tapInDialog(menu, R.id.iv_plus);
        BuffetSteps.tapText(menu, "老客户");
        BuffetSteps.tapInDialog(menu, R.id.tv_ok);

        placeOrder(menu);
        for (JsonElement e : BillSteps.bill(server, 101).getAsJsonArray("itemList")) {
            JsonObject line = e.getAsJsonObject();
            boolean cola = "可乐".equals(line.get("itemName").getAsString());
            assertEquals(cola, line.get("isPresent").getAsBoolean());
            if (!cola) assertEquals(1, line.get("serveWayId").getAsLong()); // 1: 叫起
        }
        assertEquals(38, BillSteps.bill(server, 101).get("lastTotal").getAsDouble(), 0.001);
    }

    /** The item dialog's side-dish tab: 啤酒's side dish 可乐 (the shop's itemmoreeat list), chosen in its dialog, goes onto the bill as its own line at its price 6. */
    @Test
    public void sideDishLandsOnTheBillWithItsPrice() {
        BuffetActivity menu = BuffetSteps.addOrderMenu(server);

        waitFor("the side-dish list (the data update done)", () -> cn.com.pelribex.pad7.PadApplication.getInstance().getDaoSession().getItemMoreEatDao().count() == 1);
        BuffetSteps.tapText(menu, "酒水饮料");
        BuffetSteps.plus(menu, "啤酒");
        waitFor("its dialog, the side-dish tab first, 可乐 listed", () -> side(menu) != null && side(menu).getView() != null && side(menu).getView().findViewById(R.id.img_form) != null);
        BillSteps.tap(side(menu).getView().findViewById(R.id.img_form)); // its row's + moves it to the chosen side
        BuffetSteps.tapInDialog(menu, R.id.tv_ok);
        waitFor("both in the cart", () -> "待下单(2)".equals(BuffetSteps.shown(menu, R.id.tv_content_toorder)));

        placeOrder(menu);
        JsonObject cola = null;
        double total = 0;
        for (JsonElement e : BillSteps.bill(server, 101).getAsJsonArray("itemList")) {
            total += e.getAsJsonObject().get("subTotal").getAsDouble();
            if ("可乐".equals(e.getAsJsonObject().get("itemName").getAsString())) cola = e.getAsJsonObject();
        }
        assertEquals(6, cola.get("subTotal").getAsDouble(), 0.001);
        assertEquals(total, BillSteps.bill(server, 101).get("lastTotal").getAsDouble(), 0.001); // 啤酒 (time-priced) + 可乐 6
    }

    /**
     * The item dialog's more-eat tab (the shop's 约菜, sales plans on): 热菜 takes its part dishes from 酒水, so 宫保鸡丁's dialog lists
     * 可乐 there; chosen, it goes onto the bill beside 宫保鸡丁.
     */
    @Test
    public void moreEatDishLandsOnTheBill() {
        JsonObject config = server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject(); // the shop's back office turns 约菜 on
        config.addProperty("yueCaiFlag", 1);
        JsonObject small = new JsonObject();
        small.addProperty("yueCaiFlag", 1);
        config.add("smallVersionMap", small);
        click(registerDevice(), R.id.sw_sale_plan); // settings: 启用销售方案 (home takes 约菜 from the shop's config)
        BuffetActivity menu = BuffetSteps.addOrderMenu(server);

        waitFor("the system plan's menu", () -> BuffetSteps.findText(menu, "宫保鸡丁") != null);
        BillSteps.tap(BuffetSteps.findText(menu, "宫保鸡丁")); // its cell opens the dialog
        waitFor("the more-eat tab's 可乐", () -> PaySteps.find(menu.getSupportFragmentManager(), TagMoreEatFragment.class) != null
                && BillSteps.find(PaySteps.find(menu.getSupportFragmentManager(), TagMoreEatFragment.class).getView(), "可乐") != null);
        View moreEat = PaySteps.find(menu.getSupportFragmentManager(), TagMoreEatFragment.class).getView();
        BillSteps.tap(BillSteps.find(moreEat, "可乐"));
        waitFor("可乐 chosen", () -> ((RecyclerView) moreEat.findViewById(R.id.rv_left)).getAdapter().getItemCount() == 1);
        BuffetSteps.tapInDialog(menu, R.id.tv_ok);
        waitFor("both in the cart", () -> "待下单(2)".equals(BuffetSteps.shown(menu, R.id.tv_content_toorder)));

        placeOrder(menu);
        assertEquals(44, BillSteps.bill(server, 101).get("lastTotal").getAsDouble(), 0.001);
    }

    /**
     * A buffet plan's menu (晚市自助, 1 adult; the plan allows 2 大份 酸菜鱼 a guest, its 小份 unlimited): 酸菜鱼's + opens the item
     * dialog with the allowance of the size the menu shows, its default 大份, not that of the plan's last entry.
     */
    @Test
    public void buffetPlanDishDialogGetsItsDefaultSizeAllowance() {
        server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("isNewBuffetPlanEnable", 1);
        TableActivity map = WaiterSteps.tableMap();
        WaiterSteps.tapTable(map, "A01", false);
        Dialog open = WaiterSteps.dialog(map, "SelfHelpOpenFragment");
        WaiterSteps.tapText(open.getWindow().getDecorView(), "晚市自助");
        RecyclerView tickets = open.findViewById(R.id.rv_show);
        waitFor("the plan's tickets", () -> WaiterSteps.findShowing(tickets, "成人") != null);
        BillSteps.tap(WaiterSteps.findShowing(tickets, "成人").findViewById(R.id.iv_plus));
        BillSteps.tap(open.findViewById(R.id.btn_confirm));
        BuffetActivity menu = BillSteps.started(map, BuffetActivity.class);

        BuffetSteps.plus(menu, "酸菜鱼");
        waitFor("its dialog", () -> PaySteps.find(menu.getSupportFragmentManager(), ItemDialog.class) != null);
        ItemDialog item = PaySteps.find(menu.getSupportFragmentManager(), ItemDialog.class);
        assertEquals(2, item.contract.data.basic.selfLimitNumber, 0.001);
    }

    /**
     * The item dialog's methods by size (the shop's 做法分组 and its shop menu on; 酸菜鱼's menu methods bring in the public
     * ones): 特辣 is in 大份's group only, so with 小份 chosen the public methods offer it again.
     */
    @Test
    public void publicMethodsFollowTheChosenSize() {
        JsonObject config = server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject();
        config.addProperty("isMethodGroup", 1);
        config.add("smallVersionMap", new JsonParser().parse("{shopMenuFlg:1}"));
        JsonObject groups = server.shop.call("methodgrouplist", new Shop.Req(new JsonObject())).getAsJsonObject();
        groups.add("methodGroupList", new JsonParser().parse("[{groupId:11,groupCode:'11',groupName:'大份辣度'},{groupId:12,groupCode:'12',groupName:'小份辣度'}]"));
        groups.add("itemList", new JsonParser().parse("[{itemId:1002,itemSizeId:1,groupId:11},{itemId:1002,itemSizeId:2,groupId:12}]"));
        groups.add("methodList", new JsonParser().parse("[{groupId:11,methodId:2},{groupId:12,methodId:1}]")); // 特辣, 微辣
        JsonObject menuGroups = server.shop.call("methodgrouplistformenu", new Shop.Req(new JsonObject())).getAsJsonObject();
        menuGroups.add("itemAndMethodGroupList", new JsonParser().parse("[{itemId:1002,itemSizeId:1,groupId:21,groupName:'加料'}]"));
        menuGroups.add("methodList", new JsonParser().parse("[{itemId:1002,groupId:21,methodId:3}]")); // 加花生
        BuffetActivity menu = BuffetSteps.addOrderMenu(server);

        waitFor("the method groups (the data update done)", () -> cn.com.pelribex.pad7.PadApplication.getInstance().getDaoSession().getMethodMenuDao().count() == 1);
        BuffetSteps.plus(menu, "酸菜鱼");
        BuffetSteps.tapInDialog(menu, R.id.tv_method);
        waitFor("大份's group, 特辣 left out of the public methods", () -> offers(menu, "微辣") && !offers(menu, "特辣"));
        BuffetSteps.tapInDialog(menu, R.id.tv_size);
        BuffetSteps.tapText(menu, "小份");
        BuffetSteps.tapInDialog(menu, R.id.tv_method);
        waitFor("特辣 among 小份's public methods", () -> offers(menu, "特辣") && !offers(menu, "微辣"));
    }

    /** Whether the dialog's 公用做法 tab lists the method (the tab opened again when a reload has brought the first tab forward). */
    private static boolean offers(BuffetActivity menu, String method) {
        View methods = PaySteps.find(menu.getSupportFragmentManager(), TagMethodFragment.class).getView();
        if (!methods.findViewById(R.id.rv_pub_group_items).isShown()) BillSteps.tap(methods.findViewById(R.id.tv_pub));
        return BillSteps.find(methods.findViewById(R.id.rv_pub_group_items), method) != null;
    }

    /** 下单 on the menu, then 确认 on the confirm page: the cart's two lines reach A01's bill. */
    private void placeOrder(BuffetActivity menu) {
        BuffetSteps.openCart(menu);
        click(menu, R.id.tv_ok);
        OrderConfirmActivity page = BillSteps.started(menu, OrderConfirmActivity.class);
        click(page, R.id.tv_confirm);
        waitFor("the order on the bill", () -> BillSteps.bill(server, 101).getAsJsonArray("itemList").size() == 2);
    }

    private static TagSideDishFragment side(BuffetActivity menu) {
        return PaySteps.find(menu.getSupportFragmentManager(), TagSideDishFragment.class);
    }
}
