package cn.com.pelribex.pad7.page.waiter.pay;

import static cn.com.pelribex.pad7.testutil.PaySteps.call;
import static cn.com.pelribex.pad7.testutil.PaySteps.choose;
import static cn.com.pelribex.pad7.testutil.PaySteps.enter;
import static cn.com.pelribex.pad7.testutil.PaySteps.opened;
import static cn.com.pelribex.pad7.testutil.PaySteps.tap;
import static cn.com.pelribex.pad7.testutil.PaySteps.tapText;
import static cn.com.pelribex.pad7.testutil.PaySteps.tells;
import static cn.com.pelribex.pad7.testutil.PaySteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

/** The rules settling rests on: one pad settles a bill at a time, only a fully paid bill is settled, discounts come before payments, some pay ways need a right. */
public class SettleRulesTest extends PosTestBase {

    private double lastTotal() {
        return call(server, "querybillbytotal", "{pointId:101}").get("lastTotal").getAsDouble();
    }

    /** A bill being settled on waiter 002's pad is not opened for settling here: the pad offers to unlock it, the lock stays his. */
    @Test
    public void aBillSettledOnAnotherPadIsNotOpenedHere() {
        PaySteps.occupiedTable(server);
        PaySteps.callAs(server, 2, "settlelock", "{pointId:101}");
        OrderActivity page = PaySteps.billPage("A01");
        click(page, R.id.tv_pay);
        waitFor("the unlock question", () -> tells(page.getSupportFragmentManager(), "是否确定解锁"));
        assertNull(PaySteps.find(page.getSupportFragmentManager(), PayFragment.class));
        assertEquals(2, call(server, "querybillbytotal", "{pointId:101}").get("_settleLockBy").getAsLong());
    }

    /** Settling short is refused; once a payment is on the bill a discount is refused until the payment is taken off. */
    @Test
    public void settlingShortAndDiscountingAfterAPaymentAreRefused() {
        PaySteps.shopSetting(server, "isEnableMultipleSettlement", 1); // each payment goes to the server as it is made
        PaySteps.occupiedTable(server);
        PayFragment pay = PaySteps.settle(PaySteps.billPage("A01"));
        tap(pay, R.id.tv_ok);
        assertTrue(tells(pay.getChildFragmentManager(), "支付金额不足"));
        assertEquals(0, call(server, "querybsstate", "{bsId:" + call(server, "querybillbytotal", "{pointId:101}").get("bsId").getAsLong() + "}").get("isSettled").getAsInt());

        choose(pay, "现金");
        CashFragment cash = opened(pay, CashFragment.class);
        enter(cash, R.id.et_pay, "50");
        tap(cash, R.id.tv_ok);
        assertEquals("56", text(pay, R.id.tv_to));
        tap(pay, R.id.group_pref);
        tapText(opened(pay, PrefFragment.class), "九折");
        assertTrue(tells(pay.getChildFragmentManager(), "支付方式"));
        assertEquals(106, lastTotal(), 0.001);
    }

    /** Waiter 002 has no right to settle by cheque: he is asked for a manager's code, and the manager's code lets the cheque through. */
    @Test
    public void aChequeWithoutTheRightNeedsAManagersCode() {
        PaySteps.occupiedTable(server);
        PayFragment pay = PaySteps.settle(PaySteps.billPage("002", "123", "A01"));
        choose(pay, "支票");
        ChequeFragment cheque = opened(pay, ChequeFragment.class);
        enter(cheque, R.id.tv_pay, "100");
        tap(cheque, R.id.tv_confirm);
        InputAuthFragment auth = PaySteps.find(pay.getActivity().getSupportFragmentManager(), InputAuthFragment.class);
        assertEquals("106", text(pay, R.id.tv_to));
        enter(auth, R.id.et_auth, "888");
        tap(auth, R.id.tv_auth);
        assertEquals("6", text(pay, R.id.tv_to));
    }

    /** A fixed discount above the amount due is refused, one within it comes off on the server; a second discount plan is refused beside the first. */
    @Test
    public void discountsStayWithinTheBillAndOnePlanAtATime() {
        PaySteps.occupiedTable(server);
        PayFragment pay = PaySteps.settle(PaySteps.billPage("A01"));
        tap(pay, R.id.group_pref);
        PrefFragment pref = opened(pay, PrefFragment.class);
        tapText(pref, "手工定额");
        cn.com.pelribex.pad7.page.waiter.pay.pref.FixedDiscDialog fixed = opened(pref, cn.com.pelribex.pad7.page.waiter.pay.pref.FixedDiscDialog.class);
        enter(fixed, R.id.et_money, "200");
        tap(fixed, R.id.tv_ok);
        assertTrue(tells(pay.getChildFragmentManager(), "优惠金额超过上限"));
        enter(fixed, R.id.et_money, "6");
        tap(fixed, R.id.tv_ok);
        assertEquals(100, lastTotal(), 0.001);

        tapText(pref, "九折");
        assertEquals(89.4, lastTotal(), 0.001); // 106 - 10.6 - 6
        tapText(pref, "八折（需授权）");
        assertTrue(tells(pay.getChildFragmentManager(), "互斥"));
        assertEquals(89.4, lastTotal(), 0.001);
    }
}
