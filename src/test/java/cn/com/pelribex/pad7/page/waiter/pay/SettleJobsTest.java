package cn.com.pelribex.pad7.page.waiter.pay;

import static cn.com.pelribex.pad7.testutil.PaySteps.call;
import static cn.com.pelribex.pad7.testutil.PaySteps.choose;
import static cn.com.pelribex.pad7.testutil.PaySteps.opened;
import static cn.com.pelribex.pad7.testutil.PaySteps.tap;
import static cn.com.pelribex.pad7.testutil.PaySteps.tapText;
import static cn.com.pelribex.pad7.testutil.PaySteps.text;
import static cn.com.pelribex.pad7.testutil.PaySteps.enter;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.page.waiter.pay.pref.SingleDiscDialog;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

/** 结账 on an occupied table's bill page: the bill is locked and paid in the pay dialog. */
public class SettleJobsTest extends PosTestBase {
    /** 结账 on table A01's bill page (宫保鸡丁 38 + 酸菜鱼 68). */
    private PayFragment pay() {
        PaySteps.occupiedTable(server);
        return PaySteps.settle(PaySteps.billPage());
    }

    @After
    public void forgetSettle() {
        SettleManager.destroy();
    }

    private JsonObject bill() {
        return call(server, "querybillbytotal", "{pointId:101}");
    }

    /** Job 53: with several pay ways a payment goes to the server as it is made; taken off the paid list it is deleted there and due again; closing the pay dialog frees the bill. */
    @Test
    public void aPaymentTakenOffIsDueAgainAndClosingThePayDialogFreesTheBill() {
        cn.com.pelribex.pad7.model.pref.SettingPreference.setEnableMultipleSettlement(true);
        PaySteps.occupiedTable(server);
        OrderActivity page = PaySteps.billPage();
        PayFragment pay = PaySteps.settle(page);
        choose(pay, "现金");
        CashFragment cash = opened(pay, CashFragment.class);
        enter(cash, R.id.et_pay, "50");
        tap(cash, R.id.tv_ok);
        assertEquals(1, bill().getAsJsonArray("preSettlePaywayList").size());

        android.support.v7.widget.RecyclerView paid = pay.getView().findViewById(R.id.rv_payed);
        paid.getChildAt(0).findViewById(R.id.iv_remove).performClick();
        PaySteps.idle();
        assertEquals("106", text(pay, R.id.tv_to));
        assertEquals(0, bill().getAsJsonArray("preSettlePaywayList").size());

        cn.com.pelribex.pad7.view.dialog.CommonDialogFragment dialog = (cn.com.pelribex.pad7.view.dialog.CommonDialogFragment) pay.getParentFragment();
        tap(dialog, R.id.iv_close);
        assertEquals(2, call(server, "querypointstatus", "{pointId:101}").get("pointState").getAsInt());
    }

    /** Job 55: a cheque pays part of the bill with its type and number; the rest stays due. */
    @Test
    public void aChequePaysTheAmountTyped() {
        PayFragment pay = pay();
        choose(pay, "支票");
        ChequeFragment cheque = opened(pay, ChequeFragment.class);
        ((TextView) cheque.getView().findViewById(R.id.tv_pay)).setText("100");
        ((TextView) cheque.getView().findViewById(R.id.tv_cheque)).setText("CH001");
        tap(cheque, R.id.tv_confirm);
        assertEquals("6", text(pay, R.id.tv_to));
        assertEquals("100", text(pay, R.id.tv_payed));
    }

    /** Job 57: a Meituan voucher is checked and verified on the server, pays its value and shows among the verified ones. */
    @Test
    public void aMeituanVoucherPaysItsValueAndIsListedAsVerified() {
        PayFragment pay = pay();
        choose(pay, "美团券");
        MtFragment mt = opened(pay, MtFragment.class);
        enter(mt, R.id.et_no, "1234567890");
        tap(mt, R.id.tv_check);
        tap(mt, R.id.tv_verify);
        assertEquals("6", text(pay, R.id.tv_to));
        MtVerifiedFragment verified = MtVerifiedFragment.Companion.newInstance(bill().get("bsId").getAsLong());
        new cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer().content(verified).show(pay.getChildFragmentManager(), "MtVerifiedFragment");
        PaySteps.idle();
        assertEquals(1, verified.getAdapter().getItemCount());
    }

    /** Job 58: an aggregated (JuHe) ticket is queried and verified; its value is paid on the bill. */
    @Test
    public void aJuHeTicketIsVerifiedAndPaysItsValue() {
        PayFragment pay = pay();
        choose(pay, "聚合券");
        JuHeTicketFragment juhe = opened(pay, JuHeTicketFragment.class);
        enter(juhe, R.id.et_no, "9876543210");
        tap(juhe, R.id.tv_check);
        tap(juhe, R.id.tv_verify);
        assertEquals("56", text(pay, R.id.tv_to));
        assertEquals(50, bill().getAsJsonArray("preSettlePaywayList").get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
    }

    /** Job 62: a discount plan chosen in the discount dialog takes 10% off the bill on the server. */
    @Test
    public void aDiscountPlanTakesItsShareOffTheBill() {
        PayFragment pay = pay();
        tap(pay, R.id.group_pref);
        PrefFragment pref = opened(pay, PrefFragment.class);
        tapText(pref, "九折");
        assertEquals("95.4", text(pay, R.id.tv_to));
        assertEquals(95.4, bill().get("lastTotal").getAsDouble(), 0.001);
    }

    /** Job 62: the single-dish discount lists the bill's dishes; 宫保鸡丁 at 50% takes 19 off it on the server. */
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

    /** Job 56: the coupon 代金券 (50 each) is offered for the amount due; one coupon pays 50 on the server. */
    @Test
    public void aCouponPaysItsValue() {
        PayFragment pay = pay();
        choose(pay, "代金券");
        CouponFragment coupon = opened(pay, CouponFragment.class);
        tap(coupon, R.id.tv_ok);
        assertEquals(50, bill().getAsJsonArray("preSettlePaywayList").get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
        assertEquals("56", text(pay, R.id.tv_to));
    }

    /** Job 65: the pre-settle bill is printed by the server with the bill's amounts. */
    @Test
    public void thePreSettleBillIsPrinted() {
        PayFragment pay = pay();
        tap(pay, R.id.tv_print);
        assertEquals("打印成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bill().get("prePrintCount").getAsInt());
    }

    /** Job 63: the room's 10% service fee is on the amount due; waiving it in the service fee dialog takes it off on the server. */
    @Test
    public void waivingTheServiceFeeTakesItOffTheAmountDue() {
        PaySteps.occupiedTable(server, 201, "牡丹厅");
        PayFragment pay = PaySteps.settle(PaySteps.billPage());
        assertEquals("116.6", text(pay, R.id.tv_to));
        tap(pay, R.id.view_service);
        ServerFeeFragment fee = opened(pay, ServerFeeFragment.class);
        assertEquals("10.6", text(fee, R.id.tv_fee));
        tap(fee, R.id.tv_avoid);
        assertEquals("106", text(pay, R.id.tv_to));
        assertEquals(0, call(server, "querybillbytotal", "{pointId:201}").get("svcFee").getAsDouble(), 0.001);
    }

    /** Job 64: part of a guest's online overpayment is refunded; the server keeps the rest as paid. */
    @Test
    public void partOfAnOnlineOverpaymentIsRefunded() {
        cn.com.pelribex.pad7.model.pref.SettingPreference.setEnableMultipleSettlement(true);
        PaySteps.occupiedTable(server);
        OrderActivity page = PaySteps.billPage();
        PayFragment pay = PaySteps.settle(page);
        call(server, "presettle", "{pointId:101, paywayList:[{paywayId:4, payMoney:120}]}"); // the guest paid 120 by WeChat
        pay.onResume(); // the pay dialog reloads the bill when the guest's payment page closes
        PaySteps.idle();
        android.support.v7.widget.RecyclerView paid = pay.getView().findViewById(R.id.rv_payed);
        paid.getChildAt(0).performClick();
        PaySteps.idle();
        PartRefundFragment refund = opened(pay, PartRefundFragment.class);
        enter(refund, R.id.tv_money, "14");
        tap(refund, R.id.tv_ok);
        assertEquals(106, bill().getAsJsonArray("preSettlePaywayList").get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
    }

    /** Job 59: the member's card read on the CRM page brings member prices; the card then pays the bill from its balance. */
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
