package cn.com.pelribex.pad7.page.buffet.pay;

import static cn.com.pelribex.pad7.testutil.PaySteps.call;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.page.buffet.main.order.MemoryOrderSideFragment;
import cn.com.pelribex.pad7.page.buffet.pay.online.PayActivity;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

/** The guest at the self-service pad pays: the bill is locked and the pay way chosen goes to the online pay page. */
public class SelfServicePayWayTest extends PosTestBase {
    @Test
    public void theGuestChoosesWeChatAndTheBillIsLockedForIt() {
        WaitActivity home = BuffetSteps.setUpSelfService("A01"); // the pad bound to table A01
        BuffetActivity buffet = (BuffetActivity) BuffetSteps.startOrdering(home, 2); // 自助点餐, 2 guests: the table is opened
        call(server, "addorder", "{pointId:101, items:[{itemId:1001, qty:1}, {itemId:1002, qty:1}]}"); // the guest's dishes
        PaySteps.idle();

        MemoryOrderSideFragment side = PaySteps.find(buffet.getSupportFragmentManager(), MemoryOrderSideFragment.class);
        BuffetSteps.openCart(buffet); // the cart at the side, its 购物车 handle
        PaySteps.tap(side, R.id.tv_ok); // nothing left to order: 结账
        waitFor("the pay ways", () -> PaySteps.find(buffet.getSupportFragmentManager(), PayWayFragment.class) != null);
        assertEquals(5, call(server, "querypointstatus", "{pointId:101}").get("pointState").getAsInt());

        PaySteps.tap(PaySteps.find(buffet.getSupportFragmentManager(), PayWayFragment.class), R.id.group_wechat);
        Intent next = shadowOf(buffet).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("key_pay_type", 0));
    }

    /** The shop's member cards are not bound: the tap on 会员卡 is refused and the entry can be tapped again. */
    @Test
    public void aFailedMemberCardFetchLetsTheGuestTryAgain() {
        server.shop.call("getcrminfo", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("crmVersion", 0);
        WaitActivity home = BuffetSteps.setUpSelfService("A01");
        BuffetActivity buffet = (BuffetActivity) BuffetSteps.startOrdering(home, 2);
        call(server, "addorder", "{pointId:101, items:[{itemId:1001, qty:1}]}");
        PaySteps.idle();
        BuffetSteps.openCart(buffet);
        PaySteps.tap(PaySteps.find(buffet.getSupportFragmentManager(), MemoryOrderSideFragment.class), R.id.tv_ok); // 结账
        waitFor("the pay ways", () -> PaySteps.find(buffet.getSupportFragmentManager(), PayWayFragment.class) != null);

        PayWayFragment payWays = PaySteps.find(buffet.getSupportFragmentManager(), PayWayFragment.class);
        PaySteps.tap(payWays, R.id.group_crm);
        waitFor("the refusal lets the entry be tapped again", () -> payWays.getView().findViewById(R.id.group_crm).isEnabled());
    }
}
