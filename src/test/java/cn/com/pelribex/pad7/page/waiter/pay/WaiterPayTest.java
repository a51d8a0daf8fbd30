package cn.com.pelribex.pad7.page.waiter.pay;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.helper.ArchiveModel;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.PaywayRequest;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.PosTestBase;

/** Settling a waiter's bill locked for settling: the pay dialog takes the payments from the bill's amount due, the bill closes. */
public class WaiterPayTest extends PosTestBase {
    private ActivityController<FragmentActivity> host;

    @Before
    public void openBill() {
        freshTaps();
        registerDevice();
        SettingPreference.setProtocolVersion("1.5.4");
        SettingPreference.setLoginUserId(1L);
        SettingPreference.setSystemAuth(BuffetClient.getInstance().getWaiterService()
                .querySystemAuth(new BaseUserParamsRequest<>()).blockingFirst().getData());
        // the shop's pay ways and reasons, saved the way the data update saves them
        io.reactivex.Observable.wrap(new ArchiveModel().saveDatabase(Arrays.asList(
                BuffetClient.getInstance().getBuffetService().payWay(new PaywayRequest()).blockingFirst().getData(),
                BuffetClient.getInstance().getBuffetService().getReasonInfo(new BaseRequest()).blockingFirst().getData()))).blockingSubscribe();
        call("opentable", "{pointId:101, peopleQty:2, waiterId:1}");
        call("addorder", "{pointId:101, items:[{itemId:1001, qty:1}, {itemId:1002, qty:1}]}");
    }

    @After
    public void closePay() {
        if (host != null) host.pause().stop().destroy();
        SettleManager.destroy(); // the app's settle state lives as long as the process, which goes on between tests
        freshTaps();
    }

    private JsonObject call(String name, String params) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", 1);
        body.add("params", new JsonParser().parse(params));
        return server.shop.call(name, new Shop.Req(body)).getAsJsonObject();
    }

    private JsonObject bill() {
        return call("querybillbytotal", "{pointId:101}");
    }

    /** The pay dialog as 结账 opens it on the bill page once the bill is locked (OrderActivity.showComplexPay). */
    private PayFragment openPay() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().visible();
        FragmentActivity activity = host.get();
        PointStatus point = new PointStatus();
        point.setPointId(101);
        point.setPointName("A01");
        point.setPointState(2);
        PointBillInstance.getInstance().setPoint(point);
        BaseUserParamsRequest<QueryOrderAllRequest> query = new BaseUserParamsRequest<>();
        query.setParams(new QueryOrderAllRequest(101, 1, 1, true));
        PayFragment pay = new PayFragment();
        pay.setBill(BuffetClient.getInstance().getWaiterService().queryOrderAll(query).blockingFirst().getData());
        BuffetPoint buffetPoint = new BuffetPoint();
        buffetPoint.setPointId(101);
        pay.setPoint(buffetPoint);
        pay.setComplexPay(true);
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("结算");
        dialog.setContentFragment(pay);
        dialog.setShowConfirm(false);
        dialog.show(activity.getSupportFragmentManager(), "PayFragment");
        idle();
        return pay;
    }

    /** Lets the server's answers arrive and the screen's clock move on past the double-tap guard. */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try { Thread.sleep(50); } catch (InterruptedException ignored) { }
        }
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Clicks the pay way of that name in the pay dialog's grid. */
    private static void choose(PayFragment pay, String name) {
        android.support.v7.widget.RecyclerView grid = pay.getView().findViewById(R.id.rv_pay);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.tv_name)).getText().toString())) {
                cell.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no pay way " + name);
    }

    /** The dialog content of that type opened from the pay dialog. */
    private static <T extends Fragment> T opened(PayFragment pay, Class<T> type) {
        for (Fragment f : pay.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        }
        throw new AssertionError("no " + type.getSimpleName() + " open");
    }

    @Test
    public void cashPaysTheBillWithChangeAndClosesIt() {
        call("settlelock", "{pointId:101}");
        long bsId = bill().get("bsId").getAsLong();
        PayFragment pay = openPay();
        assertEquals("106", text(pay, R.id.tv_to));

        choose(pay, "现金");
        CashFragment cash = opened(pay, CashFragment.class);
        ((TextView) cash.getView().findViewById(R.id.et_pay)).setText("110");
        assertEquals("4", text(cash, R.id.tv_small));
        cash.getView().findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("0", text(pay, R.id.tv_to));
        assertEquals("4", text(pay, R.id.tv_small));

        pay.getView().findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals(1, call("querybsstate", "{bsId:" + bsId + "}").get("isSettled").getAsInt());
    }

    @Test
    public void freeWaivesTheWholeAmountWithAReasonAndClosesTheBill() {
        call("settlelock", "{pointId:101}");
        long bsId = bill().get("bsId").getAsLong();
        PayFragment pay = openPay();

        choose(pay, "免单");
        SkipFragment skip = opened(pay, SkipFragment.class);
        assertEquals("106", text(skip, R.id.tv_to_pay));
        skip.getView().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("0", text(pay, R.id.tv_to));

        pay.getView().findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals(1, call("querybsstate", "{bsId:" + bsId + "}").get("isSettled").getAsInt());
    }

    @Test
    public void checkingTheBillMarksTheTableAndUndoingFreesIt() {
        call("settlelock", "{pointId:101}");
        PayFragment pay = openPay();

        pay.getView().findViewById(R.id.cl_mai).performClick();
        idle();
        assertEquals("撤销埋单", text(pay, R.id.tv_mai));
        assertEquals(3, call("querypointstatus", "{pointId:101}").get("pointState").getAsInt());

        pay.getView().findViewById(R.id.cl_mai).performClick();
        idle();
        assertEquals("埋单", text(pay, R.id.tv_mai));
        assertEquals(2, call("querypointstatus", "{pointId:101}").get("pointState").getAsInt());
    }

    @Test
    public void aCouponPaysItsFaceValueOnTheServerAndLeavesTheRestDue() {
        call("settlelock", "{pointId:101}");
        PayFragment pay = openPay();

        choose(pay, "代金券");
        CouponFragment coupon = opened(pay, CouponFragment.class);
        coupon.getView().findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("56", text(pay, R.id.tv_to));
        JsonObject paid = bill().getAsJsonArray("preSettlePaywayList").get(0).getAsJsonObject();
        assertEquals("代金券", paid.get("paywayName").getAsString());
        assertEquals(50, paid.get("payMoney").getAsDouble(), 0.001);
    }

    @Test
    public void entertainmentGivesNoChangeSoMoreThanTheAmountDueIsRefused() {
        call("settlelock", "{pointId:101}");
        PayFragment pay = openPay();

        choose(pay, "招待");
        EntertainFragment treat = opened(pay, EntertainFragment.class);
        ((TextView) treat.getView().findViewById(R.id.tv_pay)).setText("200");
        treat.getView().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("支付金额大于待付金额，招待结算不支持找零金额，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("106", text(pay, R.id.tv_to));
    }
}
