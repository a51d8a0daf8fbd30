/*
 * Two Robolectric tests open 会员查询 from the waiter menu on the table map, type the member's mobile
 * number straight into the search field and wait for the dialog to fill from the test server. The
 * second test first gives the member a second card in the shop's member data, then switches cards
 * and checks that 充值 builds its page's URL for the picked card.
 */
package cn.com.pelribex.pad7.page.waiter.table.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.Reach;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

public class QueryCrmInfoTest extends WaiterSteps {

    /** Waiter menu, 会员查询: the member's mobile number shows the member's card, balance and points; 更多 opens the card's detail page. */
    @Test
    public void lookUpMember() {
        TableActivity map = tableMap();
        menu(map, R.id.tv_crm);
        Dialog crm = dialog(map, "QueryCrmInfoDialog");
        ((EditText) Reach.reachable(crm.findViewById(R.id.et_key))).setText("13800000001");
        tap(crm.findViewById(R.id.img_search));
        TextView name = crm.findViewById(R.id.tv_name);
        // The search answers asynchronously, so the name field is polled until it has text before
        // any field is read.
        waitFor("the member", () -> name.getText().length() > 0);
        assertEquals("王会员(7001)", name.getText().toString());
        assertEquals("500", ((TextView) crm.findViewById(R.id.tv_card_balance)).getText().toString());
        assertEquals("120", ((TextView) crm.findViewById(R.id.tv_card_points)).getText().toString());
        tap(crm.findViewById(R.id.tv_more));
        View more = BillSteps.dialog(map, "CrmMoreInfoDialog");
        waitFor("the card's detail page", () -> more.findViewById(R.id.webview) != null);
    }

    /** 会员查询 of a member with two cards: after 其他会员卡 picks the second card, 充值 opens the page for that card. */
    @Test
    public void chargeOpensForThePickedSubCard() {
        JsonObject gold = server.shop.call("members", new Shop.Req(new JsonObject())).getAsJsonArray().get(0).getAsJsonObject();
        // A deep copy, so the second card's number, id and kind can change without touching the
        // first member's object.
        JsonObject silver = gold.deepCopy();
        silver.addProperty("cardNo", "8002");
        silver.addProperty("cardId", "8002");
        silver.addProperty("cardKindName", "银卡");
        JsonArray cards = new JsonArray();
        // Each card entry carries the id, the number, the kind name as cardTypeName and status 正常.
        for (JsonObject c : new JsonObject[]{gold, silver}) {
            JsonObject card = new JsonObject();
            card.addProperty("cardId", c.get("cardId").getAsString());
            card.addProperty("cardNo", c.get("cardNo").getAsString());
            card.addProperty("cardTypeName", c.get("cardKindName").getAsString());
            card.addProperty("statusName", "正常");
            cards.add(card);
        }
        // Both member objects share this one two-entry list, so either record lists both cards.
        gold.add("memberCardList", cards);
        silver.add("memberCardList", cards);
        // The copy is appended to the array the members call returns, giving two records with the
        // same member data apart from the card fields.
        server.shop.call("members", new Shop.Req(new JsonObject())).getAsJsonArray().add(silver);
        TableActivity map = tableMap();
        menu(map, R.id.tv_crm);
        Dialog crm = dialog(map, "QueryCrmInfoDialog");
        ((EditText) Reach.reachable(crm.findViewById(R.id.et_key))).setText("13800000001");
        tap(crm.findViewById(R.id.img_search));
        TextView cardNum = crm.findViewById(R.id.tv_card_num);
        // The search first shows card 8001; waiting for it makes the later change to 8002 a real
        // switch.
        waitFor("the member's card", () -> "8001".contentEquals(cardNum.getText()));
        tap(crm.findViewById(R.id.tv_cards));
        waitFor("the card list", () -> PaySteps.find(map.getSupportFragmentManager(), SubCardListDialog.class) != null);
        tapText(PaySteps.find(map.getSupportFragmentManager(), SubCardListDialog.class).getView(), "8002");
        // 8002 shown proves the pick reached the main dialog before 充值 is tapped.
        waitFor("the second card", () -> "8002".contentEquals(cardNum.getText()));
        tap(crm.findViewById(R.id.tv_charge));
        waitFor("the charge page", () -> PaySteps.find(map.getSupportFragmentManager(), CrmOperateDialog.class) != null);
        // The charge dialog's webview is read as the SDK WebView imported here, and its URL must
        // name the picked card.
        String url = PaySteps.find(map.getSupportFragmentManager(), CrmOperateDialog.class).getView().<WebView>findViewById(R.id.webview).getUrl();
        // The URL is the failure message, so a mismatch shows what was built.
        assertTrue(url, url.contains("cardNo=8002"));
    }
}
