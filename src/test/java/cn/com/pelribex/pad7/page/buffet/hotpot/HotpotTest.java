/*
 * Checks the hotpot start on a self-service pad, with the shop config's enableHotpotFormat set
 * before the pad is set up. The first test opens a table and lands on the pot page instead of the
 * menu. It is refused with nothing chosen, then picks the single broth and confirms. That orders
 * the broth and hands on to the buffet menu, and the server's bill is read back. The second test
 * edits the server's pot list so its broth is a sized dish and checks the count and price the page
 * shows.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.OrderSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HotpotTest extends PosTestBase {

    /** With hotpot on at the shop, the table opens on the pot choice; the chosen broth lands on the bill, then the menu opens. */
    @Test
    public void chosenPotIsOrderedBeforeTheMenu() {
        // The test relies on queryconfig handing back the server's own config object, so the added
        // flag is what the pad reads later.
        server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("enableHotpotFormat", 1);
        OrderSteps.selfServicePad("A01");
        Intent next = OrderSteps.openTableFromHome(4);
        // openTableFromHome returns the intent of the next page; the page is then built from that
        // intent with Robolectric.
        assertEquals(HotpotActivity.class.getName(), next.getComponent().getClassName());
        HotpotActivity page = Robolectric.buildActivity(HotpotActivity.class, next).setup().get();
        RecyclerView pots = page.findViewById(R.id.rv_items);
        // Waits until the adapter exists and lists exactly one broth, since the refusal and the
        // add below act on that single row.
        waitFor("the broths", () -> pots.getAdapter() != null && pots.getAdapter().getItemCount() == 1);

        click(page, R.id.tv_confirm); // nothing chosen yet: refused, nothing sent
        assertEquals("锅底必须选择1种锅型", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(page, R.id.iv_add); // 选择 on the one broth listed
        assertEquals("1", page.tvCount.getText().toString());
        long tapped = System.currentTimeMillis();
        // The wait starts after the refused confirm, so waiting over 1100 ms keeps the second
        // confirm outside that tap's one-second window.
        waitFor("a person's pace (the confirm takes one tap a second)", () -> System.currentTimeMillis() - tapped > 1100);
        click(page, R.id.tv_confirm);
        waitFor("the menu", () -> page.isFinishing());
        // The intent the finishing page started must name the buffet menu.
        assertEquals(BuffetActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        JsonObject req = new JsonObject();
        req.addProperty("pointId", 101);
        JsonObject bill = server.shop.call("querybill", new Shop.Req(req)).getAsJsonObject();
        assertEquals(1, bill.getAsJsonArray("itemList").size());
        JsonObject line = bill.getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("鸳鸯锅底", line.get("itemName").getAsString());
        // The broth is the bill's only line, so the total equals its price.
        assertEquals(30, bill.get("lastTotal").getAsDouble(), 0.001);
    }

    /** The pot's broth is 酸菜鱼 小份 (48; the dish's standard price is 68): picked, it is totalled at the 48 it shows. */
    @Test
    public void sizedBrothIsTotalledAtItsSizePrice() {
        server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("enableHotpotFormat", 1);
        // Takes the first item of the first pot group in the server's list; pointing it at dish
        // 1002, size 2, turns it into a sized dish.
        JsonObject broth = server.shop.call("huoguolist", new Shop.Req(new JsonObject())).getAsJsonObject()
                .getAsJsonArray("huoGuoList").get(0).getAsJsonObject().getAsJsonArray("itemidList").get(0).getAsJsonObject();
        broth.addProperty("itemid", 1002);
        broth.addProperty("itemSizeId", 2);
        OrderSteps.selfServicePad("A01");
        HotpotActivity page = Robolectric.buildActivity(HotpotActivity.class, OrderSteps.openTableFromHome(4)).setup().get();
        RecyclerView pots = page.findViewById(R.id.rv_items);
        waitFor("the broths", () -> pots.getAdapter() != null && pots.getAdapter().getItemCount() == 1);

        click(page, R.id.iv_add);
        OrderSteps.clickInDialog(page, "ItemDialog", R.id.tv_ok); // its methods (特辣) offered: none taken
        assertEquals("1", page.tvCount.getText().toString());
        // The price shown is the size price, not the dish's standard price.
        assertEquals("¥48", page.tvPrice.getText().toString());
    }
}
