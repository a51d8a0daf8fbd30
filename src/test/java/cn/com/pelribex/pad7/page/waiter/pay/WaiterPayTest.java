package cn.com.pelribex.pad7.page.waiter.pay;

import static cn.com.pelribex.pad7.testutil.PaySteps.call;
import static cn.com.pelribex.pad7.testutil.PaySteps.choose;
import static cn.com.pelribex.pad7.testutil.PaySteps.enter;
import static cn.com.pelribex.pad7.testutil.PaySteps.opened;
import static cn.com.pelribex.pad7.testutil.PaySteps.tap;
import static cn.com.pelribex.pad7.testutil.PaySteps.text;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

/** The pay dialog of table A01 (宫保鸡丁 38 + 酸菜鱼 68), reached by 结账 on its bill page: free, coupons, 埋单 and its bill, entertainment. */
public class WaiterPayTest extends PosTestBase {

    /** 结账 on A01's bill page, the waiter logged in from the app's start. */
    private PayFragment pay() {
        PaySteps.occupiedTable(server);
        return PaySteps.settle(PaySteps.billPage("A01"));
    }

    private JsonObject bill() {
        return call(server, "querybillbytotal", "{pointId:101}");
    }

    /** 免单 with a reason waives the whole amount, and the bill closes. */
    @Test
    public void freeWaivesTheWholeAmountWithAReasonAndClosesTheBill() {
        PayFragment pay = pay();
        long bsId = bill().get("bsId").getAsLong();

        choose(pay, "免单");
        SkipFragment skip = opened(pay, SkipFragment.class);
        assertEquals("106", text(skip, R.id.tv_to_pay));
        PaySteps.tapText(skip, "店长特批");
        tap(skip, R.id.tv_confirm);
        assertEquals("0", text(pay, R.id.tv_to));

        tap(pay, R.id.tv_ok);
        assertEquals(1, call(server, "querybsstate", "{bsId:" + bsId + "}").get("isSettled").getAsInt());
    }

    /** 埋单 marks the table checked and lets the pre-settle bill be printed by the server; closing the pay dialog keeps it 埋单; 撤销埋单 undoes 埋单 only, and paying goes on. */
    @Test
    public void checkingTheBillPrintsItsPreSettleBillAndUndoingLetsPayingGoOn() {
        PaySteps.occupiedTable(server);
        cn.com.pelribex.pad7.page.waiter.order.OrderActivity page = PaySteps.billPage("A01");
        PayFragment pay = PaySteps.settle(page);

        tap(pay, R.id.cl_mai);
        assertEquals("撤销埋单", text(pay, R.id.tv_mai));
        assertEquals(3, call(server, "querypointstatus", "{pointId:101}").get("pointState").getAsInt());
        tap(pay, R.id.tv_print);
        assertEquals("打印成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bill().get("prePrintCount").getAsInt());
        tap((cn.com.pelribex.pad7.view.dialog.CommonDialogFragment) pay.getParentFragment(), R.id.iv_close);
        assertEquals(3, call(server, "querypointstatus", "{pointId:101}").get("pointState").getAsInt()); // still 埋单
        pay = PaySteps.settle(page);

        tap(pay, R.id.cl_mai);
        assertEquals("埋单", text(pay, R.id.tv_mai));
        assertEquals("已撤销埋单，账单" + bill().get("bsCode").getAsString() + "继续结算", ShadowToast.getTextOfLatestToast());
        assertEquals(5, call(server, "querypointstatus", "{pointId:101}").get("pointState").getAsInt()); // settling, as before 埋单
        choose(pay, "现金");
        tap(opened(pay, CashFragment.class), R.id.tv_ok);
        assertEquals("0", text(pay, R.id.tv_to));
        long bsId = bill().get("bsId").getAsLong();
        tap(pay, R.id.tv_ok);
        assertEquals(1, call(server, "querybsstate", "{bsId:" + bsId + "}").get("isSettled").getAsInt());
    }

    /** Two 50 vouchers (the count's + beside 使用张数) pay 100 on the server and leave 6 due. */
    @Test
    public void couponsPayTheirFaceValueOnTheServerAndLeaveTheRestDue() {
        PayFragment pay = pay();

        choose(pay, "代金券");
        CouponFragment coupon = opened(pay, CouponFragment.class);
        PaySteps.plus(coupon, "使用张数：");
        assertEquals("100", text(coupon, R.id.tv_payed));
        tap(coupon, R.id.tv_ok);
        assertEquals("6", text(pay, R.id.tv_to));
        JsonObject paid = bill().getAsJsonArray("preSettlePaywayList").get(0).getAsJsonObject();
        assertEquals("代金券", paid.get("paywayName").getAsString());
        assertEquals(100, paid.get("payMoney").getAsDouble(), 0.001);
    }

    /** Entertainment gives no change: a cleared amount, then more than the amount due, are refused and nothing is paid. */
    @Test
    public void entertainmentGivesNoChangeSoMoreThanTheAmountDueIsRefused() {
        PayFragment pay = pay();

        choose(pay, "招待");
        EntertainFragment treat = opened(pay, EntertainFragment.class);
        enter(treat, R.id.tv_pay, "");
        tap(treat, R.id.tv_confirm);
        assertEquals("请输入正确的支付金额", ShadowToast.getTextOfLatestToast());
        enter(treat, R.id.tv_pay, "200");
        tap(treat, R.id.tv_confirm);
        assertEquals("支付金额大于待付金额，招待结算不支持找零金额，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("106", text(pay, R.id.tv_to));
    }
}
