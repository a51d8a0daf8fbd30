package cn.com.pelribex.pad7.page.waiter.pay;

import static cn.com.pelribex.pad7.testutil.PaySteps.call;
import static cn.com.pelribex.pad7.testutil.PaySteps.choose;
import static cn.com.pelribex.pad7.testutil.PaySteps.opened;
import static cn.com.pelribex.pad7.testutil.PaySteps.tap;
import static cn.com.pelribex.pad7.testutil.PaySteps.tapText;
import static cn.com.pelribex.pad7.testutil.PaySteps.text;
import static cn.com.pelribex.pad7.testutil.PaySteps.enter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.pay.pref.SingleDiscDialog;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

/** 结账 on an occupied table's bill page, reached from the app's start: the bill is locked and paid in the pay dialog. */
public class SettleTest extends PosTestBase {
    /** 结账 on table A01's bill page (宫保鸡丁 38 + 酸菜鱼 68), the waiter logged in from the app's start. */
    private PayFragment pay() {
        PaySteps.occupiedTable(server);
        return PaySteps.settle(PaySteps.billPage("A01"));
    }

    private JsonObject bill() {
        return call(server, "querybillbytotal", "{pointId:101}");
    }

    /** With several pay ways a payment goes to the server as it is made; taken off the paid list it is deleted there and due again; closing the pay dialog frees the bill. */
    @Test
    public void aPaymentTakenOffIsDueAgainAndClosingThePayDialogFreesTheBill() {
        PaySteps.shopSetting(server, "isEnableMultipleSettlement", 1);
        PayFragment pay = pay();
        choose(pay, "现金");
        CashFragment cash = opened(pay, CashFragment.class);
        enter(cash, R.id.et_pay, "50");
        tap(cash, R.id.tv_ok);
        assertEquals(1, bill().getAsJsonArray("preSettlePaywayList").size());

        android.support.v7.widget.RecyclerView paid = pay.getView().findViewById(R.id.rv_payed);
        tap(paid.getChildAt(0).findViewById(R.id.iv_remove));
        assertEquals("106", text(pay, R.id.tv_to));
        assertEquals(0, bill().getAsJsonArray("preSettlePaywayList").size());

        cn.com.pelribex.pad7.view.dialog.CommonDialogFragment dialog = (cn.com.pelribex.pad7.view.dialog.CommonDialogFragment) pay.getParentFragment();
        tap(dialog, R.id.iv_close);
        assertEquals(2, call(server, "querypointstatus", "{pointId:101}").get("pointState").getAsInt());
    }

    /** A cheque pays part of the bill with its type and number (the number goes with the payment); the rest stays due. */
    @Test
    public void aChequePaysTheAmountTyped() {
        PayFragment pay = pay();
        choose(pay, "支票");
        ChequeFragment cheque = opened(pay, ChequeFragment.class);
        enter(cheque, R.id.tv_pay, "100");
        enter(cheque, R.id.tv_cheque, "123456");
        tap(cheque, R.id.tv_confirm);
        assertEquals("支票结算100元已准许", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("6", text(pay, R.id.tv_to));
        assertEquals("100", text(pay, R.id.tv_payed));
        assertEquals("123456", cn.com.pelribex.pad7.model.helper.SettleManager.get().getPayList().get(0).getCard_no());
    }

    /** A Meituan voucher is checked and verified on the server and pays its value. */
    @Test
    public void aMeituanVoucherIsVerifiedAndPaysItsValue() {
        PayFragment pay = pay();
        choose(pay, "美团券");
        MtFragment mt = opened(pay, MtFragment.class);
        enter(mt, R.id.et_no, "1234567890");
        tap(mt, R.id.tv_check);
        tap(mt, R.id.tv_verify);
        assertEquals("6", text(pay, R.id.tv_to));
        JsonObject paid = bill().getAsJsonArray("preSettlePaywayList").get(0).getAsJsonObject();
        assertEquals("美团券", paid.get("paywayName").getAsString());
        assertEquals(100, paid.get("payMoney").getAsDouble(), 0.001);
    }

    /** A discount plan chosen in the discount dialog takes 10% off the bill on the server. */
    @Test
    public void aDiscountPlanTakesItsShareOffTheBill() {
        PayFragment pay = pay();
        tap(pay, R.id.group_pref);
        PrefFragment pref = opened(pay, PrefFragment.class);
        tapText(pref, "九折");
        assertEquals("95.4", text(pay, R.id.tv_to));
        assertEquals(95.4, bill().get("lastTotal").getAsDouble(), 0.001);
    }

    /** The single-dish discount lists the bill's dishes; 宫保鸡丁 at 50% takes 19 off it on the server. */
    @Test
    public void aSingleDishDiscountTakesItsShareOffThatDish() {
        PayFragment pay = pay();
        tap(pay, R.id.group_pref);
        PrefFragment pref = opened(pay, PrefFragment.class);
        tapText(pref, "单品优惠");
        SingleDiscDialog single = opened(pref, SingleDiscDialog.class);
        PosTestBase.waitFor("the bill's dishes", () -> PaySteps.withText(single.getView(), "宫保鸡丁") != null);
        android.view.View row = PaySteps.withText(single.getView(), "宫保鸡丁");
        while (row.findViewById(R.id.et_disc_scale) == null) row = (android.view.View) row.getParent();
        cn.com.pelribex.pad7.testutil.WaiterSteps.tap(row.findViewById(R.id.et_disc_scale)); // the row chosen, the keypad on its share
        for (int key : new int[]{R.id.btn_clear, R.id.btn_five, R.id.btn_zero}) tap(single, key);
        tap(single, R.id.btn_confirm);
        assertEquals(87, bill().get("lastTotal").getAsDouble(), 0.001);
        assertEquals("87", text(pay, R.id.tv_to));
    }

    /** The room's 10% service fee is on the amount due; waiving it in the service fee dialog takes it off on the server. */
    @Test
    public void waivingTheServiceFeeTakesItOffTheAmountDue() {
        PaySteps.occupiedTable(server, 201);
        PayFragment pay = PaySteps.settle(PaySteps.billPage("牡丹厅"));
        assertEquals("116.6", text(pay, R.id.tv_to));
        tap(pay, R.id.view_service);
        ServerFeeFragment fee = opened(pay, ServerFeeFragment.class);
        assertEquals("10.6", text(fee, R.id.tv_fee));
        tap(fee, R.id.tv_avoid);
        assertEquals("106", text(pay, R.id.tv_to));
        assertEquals(0, call(server, "querybillbytotal", "{pointId:201}").get("svcFee").getAsDouble(), 0.001);
    }

    /** The guest paid 120 by WeChat on the bill locked for settling (another pad took it); part of the overpayment is refunded, the server keeps the rest as paid. */
    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as on the tablet
    public void partOfAnOnlineOverpaymentIsRefunded() {
        PaySteps.shopSetting(server, "isEnableMultipleSettlement", 1);
        PaySteps.occupiedTable(server);
        call(server, "settlelock", "{pointId:101}");
        call(server, "presettle", "{pointId:101, paywayList:[{paywayId:4, payMoney:120}]}");
        PayFragment pay = PaySteps.settle(PaySteps.billPage("A01"));
        android.support.v7.widget.RecyclerView paid = pay.getView().findViewById(R.id.rv_payed);
        tap(paid.getChildAt(0).findViewById(R.id.ll_pay));
        PartRefundFragment refund = opened(pay, PartRefundFragment.class);
        assertTrue(refund.getView().findViewById(R.id.keyboard).getRight() <= refund.getView().getWidth()); // the keypad's 删除/清空 inside the dialog
        enter(refund, R.id.tv_money, "14");
        tap(refund, R.id.tv_ok);
        assertEquals(106, bill().getAsJsonArray("preSettlePaywayList").get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
        assertEquals("106", text(pay, R.id.tv_payed)); // the pay dialog shows the bill after the refund
    }

    /** The member's card read on the CRM page brings member prices; the card then pays the bill from its balance. */
    @Test
    public void theMemberCardPaysAtMemberPrices() throws Exception {
        PayFragment pay = pay();
        choose(pay, "会员卡");
        cn.com.pelribex.pad7.page.buffet.pay.crm.CrmDialogContent crm = opened(pay, cn.com.pelribex.pad7.page.buffet.pay.crm.CrmDialogContent.class);
        Object page = org.robolectric.Shadows.shadowOf(systemWebView(crm.getView().findViewById(R.id.webview))).getJavascriptInterface("JsCRM7"); // what the CRM page calls
        java.lang.reflect.Method calcPrice = page.getClass().getMethod("calcPrice", String.class, String.class);
        calcPrice.setAccessible(true);
        calcPrice.invoke(page, "8001", "3");
        PaySteps.idle();
        assertEquals(99, bill().get("lastTotal").getAsDouble(), 0.001); // 宫保鸡丁 35 + 酸菜鱼 64
        java.lang.reflect.Method consume = page.getClass().getMethod("consumeScc", String.class);
        consume.setAccessible(true);
        consume.invoke(page, "{cardNo:'8001', cardAllMoney:99, consumeMoney:99}");
        PaySteps.idle();
        assertEquals("0", text(pay, R.id.tv_to));
        assertEquals(401, call(server, "querycrmmemberinfo", "{cardNo:'8001'}").getAsJsonObject("crmMemberInfo").get("cardLeftMoney").getAsDouble(), 0.001);
    }

    /** The system WebView the CRM page runs in (inside the TBS view when its own core is not loaded). */
    private static android.webkit.WebView systemWebView(android.view.View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = systemWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }
}
