package cn.com.pelribex.pad7.page.waiter.pay;

import static cn.com.pelribex.pad7.testutil.PaySteps.call;
import static cn.com.pelribex.pad7.testutil.PaySteps.choose;
import static cn.com.pelribex.pad7.testutil.PaySteps.enter;
import static cn.com.pelribex.pad7.testutil.PaySteps.opened;
import static cn.com.pelribex.pad7.testutil.PaySteps.tap;
import static cn.com.pelribex.pad7.testutil.PaySteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.testutil.Reach;
import cn.com.pelribex.pad7.testutil.WaiterSteps;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;

/** The pay dialog's timed room fee (芙蓉厅 is charged by time) and the aggregated tickets taken back. */
public class TimedFeeAndRevokeTest extends PosTestBase {

    /** The room's timing started a day earlier, part intervals free: the server charges the first hour and 46 half hours. */
    @Test
    public void theRoomFeeFollowsTheChangedStartTime() {
        PaySteps.occupiedTable(server, 202);
        PayFragment pay = PaySteps.settle(PaySteps.billPage("芙蓉厅"));
        assertEquals("166", text(pay, R.id.tv_to)); // 106 + the first hour 60
        tap(pay, R.id.view_service);
        ServeBillSchemeFragment scheme = opened(pay, ServeBillSchemeFragment.class);
        waitFor("the fee scheme", () -> text(scheme, R.id.tv_name).equals("计费方案：包房计时"));
        tap(scheme, R.id.btn_change);
        ChangeTimeFragment change = opened(scheme, ChangeTimeFragment.class);
        tap(change, R.id.tv_start_date);
        ViewGroup picker = change.getView().findViewById(R.id.cl_choose_start_date);
        NumberPicker day = wheels(picker, new java.util.ArrayList<>()).get(2);
        Reach.reachable(day); // the day's wheel, turned one back: the day before
        shadowOf(day).getOnValueChangeListener().onValueChange(day, day.getValue(), day.getValue() - 1);
        WaiterSteps.tapText(picker, "确定");
        tap(change, R.id.rb_1_2); // a part interval is not charged
        tap(change, R.id.btn_confirm);
        waitFor("the new fee", () -> text(scheme, R.id.tv_fee_current).equals("当前服务费：980"));
        assertEquals(980, call(server, "querybillbytotal", "{pointId:202}").get("svcFee").getAsDouble(), 0.001);
    }

    /** An aggregated ticket is queried and verified and pays its value; taken off the paid list it is revoked on the server: its value is due again and it can be used again. */
    @Test
    public void aRevokedJuHeTicketIsDueAgain() {
        PaySteps.occupiedTable(server);
        PayFragment pay = PaySteps.settle(PaySteps.billPage("A01"));
        choose(pay, "聚合券");
        JuHeTicketFragment juhe = opened(pay, JuHeTicketFragment.class);
        enter(juhe, R.id.et_no, "9876543210");
        tap(juhe, R.id.tv_check);
        tap(juhe, R.id.tv_verify);
        assertEquals("56", text(pay, R.id.tv_to));
        android.support.v7.widget.RecyclerView paid = pay.getView().findViewById(R.id.rv_payed);
        tap(paid.getChildAt(0).findViewById(R.id.iv_remove));
        JuHeRevokeFragment revoke = opened(pay, JuHeRevokeFragment.class);
        waitFor("the revoke prompt", () -> PaySteps.find(revoke.getChildFragmentManager(), ConfirmCancelFragment.class) != null);
        tap(PaySteps.find(revoke.getChildFragmentManager(), ConfirmCancelFragment.class), R.id.tv_confirm); // the one ticket
        waitFor("the ticket's value due again", () -> text(pay, R.id.tv_to).equals("106"));
        assertEquals(0, call(server, "querybillbytotal", "{pointId:101}").getAsJsonArray("preSettlePaywayList").size());
        assertEquals(1, call(server, "queryticket", "{couponCode:'9876543210'}").get("code").getAsInt());
    }

    private static java.util.List<NumberPicker> wheels(View v, java.util.List<NumberPicker> found) {
        if (v instanceof NumberPicker) found.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), found);
        return found;
    }
}
