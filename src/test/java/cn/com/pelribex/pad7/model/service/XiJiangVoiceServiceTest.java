package cn.com.pelribex.pad7.model.service;

import static org.junit.Assert.assertNull;

import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.AndroidServices;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** A bill voided at the POS reaches the self-service menu of its table ("cancelOrder": the guest is told the bill is done); another table's does not. */
public class XiJiangVoiceServiceTest extends PosTestBase {

    @Test
    public void voidedBillOfThisTableReachesTheMenuAndOthersDoNot() throws Exception {
        BuffetActivity menu = (BuffetActivity) BuffetSteps.startOrdering(BuffetSteps.setUpSelfService("A01"), 2); // the pad at A01 (101), opened
        AndroidServices.run(); // Android starts the voice service the menu asked for
        Thread.sleep(2000); // the voice socket is open (a push sent before that is not for this pad)
        call("openbillbyself", 103);
        call("abandonbill", 103);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("PayResultDialogFragment"));
        Thread.sleep(20); // pushes are told apart by their time
        call("abandonbill", 101);
        waitFor("cancelOrder on the menu", () -> menu.getSupportFragmentManager().findFragmentByTag("PayResultDialogFragment") != null);
    }

    private void call(String name, long pointId) {
        JsonObject params = new JsonObject();
        params.addProperty("pointId", pointId);
        params.addProperty("peopleQty", 2);
        synchronized (server.shop) {
            server.shop.call(name, new Shop.Req(params));
        }
    }
}
