package cn.com.pelribex.pad7.page.buffet.main;

import static cn.com.pelribex.pad7.testutil.BuffetSteps.ask;
import static cn.com.pelribex.pad7.testutil.BuffetSteps.findText;
import static cn.com.pelribex.pad7.testutil.BuffetSteps.next;
import static cn.com.pelribex.pad7.testutil.BuffetSteps.plus;
import static cn.com.pelribex.pad7.testutil.BuffetSteps.shown;
import static cn.com.pelribex.pad7.testutil.BuffetSteps.tapInDialog;
import static cn.com.pelribex.pad7.testutil.BuffetSteps.tapText;
import static cn.com.pelribex.pad7.testutil.BuffetSteps.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.deal.DealActivity;
import cn.com.pelribex.pad7.page.buffet.main.gallery.GalleryActivity;
import cn.com.pelribex.pad7.page.buffet.main.search.SearchActivity;
import cn.com.pelribex.pad7.page.buffet.main.vip.EditLabelFragment;
import cn.com.pelribex.pad7.page.buffet.main.vip.VipDialog;
import cn.com.pelribex.pad7.page.buffet.popup.item.TagSideDishFragment;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BuffetScreensTest extends PosTestBase {

    private Activity menu;

    private void start() {
        WaitActivity home = BuffetSteps.setUpSelfService("A01");
        menu = BuffetSteps.startOrdering(home, 2);
        waitFor("the menu's dishes", () -> findText(menu, "宫保鸡丁") != null);
    }

    private long bsId() {
        return ask(server, "querypointstate", "pointId", 101).get("bsId").getAsLong();
    }

    /** The search page finds a dish by its pinyin letters. */
    @Test
    public void searchFindsDishByPinyin() {
        start();
        click(menu, R.id.iv_search);
        Activity search = next(menu);
        assertTrue(search instanceof SearchActivity);
        type(search, R.id.et_search, "scy");
        waitFor("酸菜鱼 found", () -> findText(search, "酸菜鱼") != null && findText(search, "宫保鸡丁") == null);
    }

    /** Tapping a dish's picture opens the big-picture gallery on that dish. */
    @Test
    public void pictureOpensGallery() {
        start();
        click(menu, R.id.iv_image); // the first dish's picture: 宫保鸡丁
        Activity gallery = next(menu);
        assertTrue(gallery instanceof GalleryActivity);
        waitFor("the dish in the gallery", () -> findText(gallery, "宫保鸡丁") != null);
    }

    /** A set meal opens the set-meal page with its groups and their dishes; taken as chosen, it reaches the bill with its parts. */
    @Test
    public void setMealChosenReachesTheBill() {
        start();
        tapText(menu, "超值套餐");
        waitFor("set meals page", () -> findText(menu, "双人套餐") != null);
        plus(menu, "双人套餐");
        Activity deal = next(menu);
        assertTrue(deal instanceof DealActivity);
        waitFor("groups and choices", () -> findText(deal, "主菜（选1）") != null && findText(deal, "饮料（选2）") != null
                && findText(deal, "宫保鸡丁") != null);
        assertEquals("¥ 98", shown(deal, R.id.tv_total_price));
        click(deal, R.id.confirm);
        BuffetSteps.returned(deal, menu);
        BuffetSteps.openCart(menu);
        waitFor("the set meal in the cart", () -> shown(menu, R.id.tv_total_price).equals("¥ 98"));
        click(menu, R.id.tv_ok);
        Activity confirm = cn.com.pelribex.pad7.testutil.BillSteps.started(menu, cn.com.pelribex.pad7.page.buffet.order.OrderConfirmActivity.class);
        click(confirm, R.id.tv_confirm);
        waitFor("the order on the bill", () -> ask(server, "querybill", "bsId", bsId()).getAsJsonArray("itemList").size() == 1);
        JsonObject line = ask(server, "querybill", "bsId", bsId()).getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("双人套餐", line.get("itemName").getAsString());
        assertEquals(98, line.get("subTotal").getAsDouble(), 0.001);
        assertTrue(line.toString(), line.getAsJsonArray("pkgList").toString().contains("宫保鸡丁") && line.getAsJsonArray("pkgList").toString().contains("可乐"));
    }

    /** Member centre: card 8001 logs in and goes on the bill, the menu's member button shows its card; the member page shows the card's term and its coupons, and 退出 takes the card off the bill. */
    @Test
    public void memberLogsInOnTheMenu() {
        start();
        click(menu, R.id.rl_vip);
        typeInDialog(menu, R.id.et_input, "8001");
        tapInDialog(menu, R.id.btn_ok);
        waitFor("member on the bill", () -> "8001".equals(ask(server, "querybill", "bsId", bsId()).get("cardNo").getAsString()));
        waitFor("the card on the member button", () -> shown(menu, R.id.tv_vip).equals("金卡"));
        click(menu, R.id.rl_vip);
        waitFor("the member page", () -> findText(menu, "有效期：2027-12-31") != null);
        tapInDialog(menu, R.id.rl_ticket);
        waitFor("the member's coupons", () -> findText(menu, "九折券") != null);
        tapInDialog(menu, R.id.img_back);
        tapInDialog(menu, R.id.tv_logout);
        waitFor("member off the bill", () -> ask(server, "querybill", "bsId", bsId()).get("cardNo").getAsString().isEmpty());
    }

    /** Once the bill is settled (here paid online at the POS), the menu says so and goes home. */
    @Test
    public void settledBillSendsTheGuestHome() {
        start();
        ask(server, "fastenforcesettle", "bsId", bsId());
        waitFor("paid message", () -> findText(menu, "恭喜您，支付成功啦！") != null);
        tapInDialog(menu, R.id.tv_confirm);
        assertTrue(next(menu) instanceof WaitActivity);
    }

    /** The bill moved to another table: the menu tells the guest and goes home. */
    @Test
    public void movedBillSendsTheGuestHome() {
        start();
        ask(server, "changepoint", "userId", 1, "bsId", bsId(), "targetPointId", 103);
        waitFor("moved message", () -> findText(menu, "已更换台位，将回到首页") != null);
    }

    /** The waiter's call: login 001/000 on the menu opens the table map, which only closes back. */
    @Test
    public void waiterLoginOpensTableMap() {
        start();
        click(menu, R.id.iv_login);
        typeInDialog(menu, R.id.et_user, "001");
        typeInDialog(menu, R.id.et_pwd, "000");
        tapInDialog(menu, R.id.tv_ok);
        Activity table = next(menu);
        assertTrue(table instanceof TableActivity);
        assertTrue(table.getIntent().getBooleanExtra("back_just_finish", false));
    }

    /** With dark UI switched on in settings, the self-service start opens the dark menu with the shop's dishes; there a dish's picture opens its big picture, whose + adds the dish. */
    @Test
    public void darkSettingOpensTheDarkMenu() {
        WaitActivity home = BuffetSteps.setUpSelfService("A01");
        click(home, R.id.group_setting); // home → 设置 → the password → settings, its 深色界面 switch further down
        typeInDialog(home, R.id.et_input, "/000");
        tapInDialog(home, R.id.tv_confirm);
        Activity settings = next(home);
        BuffetSteps.scrollAndTap(settings, R.id.sw_dark);
        menu = BuffetSteps.startOrdering(home, 2);
        assertTrue(menu instanceof BuffetDarkActivity);
        waitFor("the menu's dishes", () -> findText(menu, "宫保鸡丁") != null);
        assertEquals("A01", shown(menu, R.id.tv_table));
        click(menu, R.id.iv_image); // the first dish's picture: 宫保鸡丁
        android.support.v4.app.DialogFragment big = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) menu).getSupportFragmentManager().findFragmentByTag("DarkBigMenuDialog");
        assertTrue(big instanceof cn.com.pelribex.pad7.page.buffet.main.item.dark.DarkBigMenuDialog);
        menu.findViewById(R.id.iv_image).performClick(); // a second tap within 500 ms opens no second one
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, ((android.support.v4.app.FragmentActivity) menu).getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass() == big.getClass()).count());
        waitFor("the dish in its big picture", () -> "宫保鸡丁".equals(((android.widget.TextView) big.getView().findViewById(R.id.tv_name)).getText().toString()));
        ((android.view.ViewGroup) big.getView().findViewById(R.id.group_num)).getChildAt(2).performClick();
        tapInDialog(menu, R.id.tv_ok); // its options' dialog
        waitFor("宫保鸡丁 ordered", () -> cn.com.pelribex.pad7.model.order.MemoryOrder.getInstance().getItemOrderCount(1001) == 1.0);
    }

    /** With the shop's promotional video on, the guest first sees the ad (from the server), then skips to the menu. */
    @Test
    public void adVideoComesBeforeTheMenu() throws Exception {
        java.lang.reflect.Field data = Shop.class.getDeclaredField("d"); // the shop's back office turns its video on
        data.setAccessible(true);
        JsonObject video = ((JsonObject) data.get(server.shop)).getAsJsonObject("picupdate").getAsJsonObject("promotionalVideo");
        video.addProperty("videoEnable", true);
        video.addProperty("videoUrl", "/video/ad.mp4");
        WaitActivity home = BuffetSteps.setUpSelfService("A01");
        waitFor("video setting", SettingPreference::getIsVideoPlay);
        Activity ad = BuffetSteps.startOrdering(home, 2);
        assertTrue(ad instanceof VideoAdActivity);
        assertEquals("/video/ad.mp4", SettingPreference.getADVideoUrl());
        click(ad, R.id.rl_jump);
        assertTrue(next(ad) instanceof BuffetActivity);
    }

    /** In a waiter's add-order (table map → A01 → 加单), the cart (啤酒 with its side dish 可乐) is parked on the server and read back. */
    @Test
    public void cartParksOnTheServerAndComesBack() {
        start();
        click(menu, R.id.iv_login);
        typeInDialog(menu, R.id.et_user, "001");
        typeInDialog(menu, R.id.et_pwd, "000");
        tapInDialog(menu, R.id.tv_ok);
        Activity map = next(menu);
        cn.com.pelribex.pad7.testutil.WaiterSteps.tapTable(map, "A01", false);
        Activity bill = next(map);
        waitFor("the bill", () -> cn.com.pelribex.pad7.model.helper.PointBillInstance.getInstance().getBill() != null);
        click(bill, R.id.tv_add_order);
        Activity add = next(bill);
        tapText(add, "酒水饮料");
        plus(add, "啤酒");
        waitFor("its dialog's side dish 可乐", () -> side(add) != null && side(add).getView() != null && side(add).getView().findViewById(R.id.img_form) != null);
        BillSteps.tap(side(add).getView().findViewById(R.id.img_form));
        tapInDialog(add, R.id.tv_ok);
        BuffetSteps.openCart(add);
        waitFor("cart", () -> findText(add, "2.(配)可乐") != null);
        String total = shown(add, R.id.tv_total_price); // 啤酒 is time-priced
        click(add, R.id.tv_save);
        tapInDialog(add, R.id.tv_cancel); // 是否打印点菜单: no
        waitFor("parked", () -> ask(server, "readorder", "pointId", 101).getAsJsonArray("itemList").size() == 2);
        waitFor("cart emptied", () -> shown(add, R.id.tv_total_price).equals("¥ 0"));
        click(add, R.id.tv_save);
        waitFor("read back, 可乐 still 啤酒's side dish", () -> shown(add, R.id.tv_total_price).equals(total) && findText(add, "2.(配)可乐") != null);
        waitFor("server copy deleted", () -> ask(server, "readorder", "pointId", 101).getAsJsonArray("itemList").size() == 0);
    }

    /** The member page's 编辑标签 → 确定: the shop refuses the change (the member is gone meanwhile), so the label page stays and says why. */
    @Test
    public void refusedLabelChangeIsNotTakenAsDone() {
        start();
        click(menu, R.id.rl_vip);
        typeInDialog(menu, R.id.et_input, "8001");
        tapInDialog(menu, R.id.btn_ok);
        waitFor("the member page", () -> findText(menu, "有效期：2027-12-31") != null);
        FragmentManager fm = ((FragmentActivity) menu).getSupportFragmentManager();
        PaySteps.find(fm, VipDialog.class).showLabel(); // what the card page's 编辑标签 calls
        waitFor("the label page", () -> findText(menu, "自定义标签") != null);
        EditLabelFragment labels = PaySteps.find(fm, EditLabelFragment.class);
        synchronized (server.shop) {
            server.shop.call("members", new Shop.Req(new JsonObject())).getAsJsonArray().remove(0);
        }
        BillSteps.tap(labels.getView().findViewById(R.id.tv_ok));
        waitFor("the answer", () -> !labels.isAdded() || "会员不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the label page stays", labels.isAdded());
    }

    /** 可乐, a part of 双人套餐, is sold only outside A01's area: its row in the chosen list shows no count, also after 宫保鸡丁 is taken off and the rows are drawn again. */
    @Test
    public void setMealPartOutsideTheAreaShowsNoCount() {
        ask(server, "pointandgrouprelation").getAsJsonArray("relationList").add(new JsonParser().parse("{pointId: 101, groupId: 1}"));
        ask(server, "itemandgrouprelation").getAsJsonArray("relationList").add(new JsonParser().parse("{groupId: 2, itemId: 2001, itemSizeId: -1}"));
        start();
        tapText(menu, "超值套餐");
        plus(menu, "双人套餐");
        Activity deal = next(menu);
        FragmentManager fm = ((FragmentActivity) deal).getSupportFragmentManager();
        waitFor("the chosen list", () -> fm.findFragmentByTag("DealOrderFragment") != null && fm.findFragmentByTag("DealOrderFragment").getView() != null); // added once the set meal has loaded
        RecyclerView chosen = fm.findFragmentByTag("DealOrderFragment").getView().findViewById(R.id.rv_items);
        waitFor("the chosen parts", () -> row(chosen, "宫保鸡丁") != null && row(chosen, "可乐") != null);
        BillSteps.tap(row(chosen, "宫保鸡丁").findViewById(R.id.iv_minus));
        waitFor("宫保鸡丁 taken off", () -> row(chosen, "宫保鸡丁") == null);
        assertNotEquals(View.VISIBLE, row(chosen, "可乐").findViewById(R.id.tv_count).getVisibility());
    }

    /** The list's row whose name is this. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static TagSideDishFragment side(Activity menu) {
        return PaySteps.find(((android.support.v4.app.FragmentActivity) menu).getSupportFragmentManager(), TagSideDishFragment.class);
    }
}
