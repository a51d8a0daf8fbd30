package cn.com.pelribex.pad7.page.waiter.pay;

import static cn.com.pelribex.pad7.testutil.PaySteps.call;
import static cn.com.pelribex.pad7.testutil.PaySteps.choose;
import static cn.com.pelribex.pad7.testutil.PaySteps.opened;
import static cn.com.pelribex.pad7.testutil.PaySteps.tap;
import static cn.com.pelribex.pad7.testutil.PaySteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

/** 结账 on an occupied table's bill page: the bill is locked and paid in the pay dialog. */
public class SettleJobsTest extends PosTestBase {
    private OrderActivity billPage;

    @Before
    public void occupiedTable() {
        PaySteps.occupiedTable(server);
        billPage = PaySteps.billPage();
    }

    @After
    public void forgetSettle() {
        SettleManager.destroy();
    }

    private JsonObject bill() {
        return call(server, "querybillbytotal", "{pointId:101}");
    }

    /** Job 52: 结账 locks the bill on the server and opens the pay dialog with the bill's amount due. */
    @Test
    public void settleLocksTheBillAndShowsTheAmountDue() {
        PayFragment pay = PaySteps.settle(billPage);
        assertEquals("106", text(pay, R.id.tv_to));
        assertEquals(5, call(server, "querypointstatus", "{pointId:101}").get("pointState").getAsInt());
        assertTrue(bill().get("_settleLock").getAsBoolean());
    }

    /** Job 55: a cheque pays part of the bill with its type and number; the rest stays due. */
    @Test
    public void aChequePaysTheAmountTyped() {
        PayFragment pay = PaySteps.settle(billPage);
        choose(pay, "支票");
        ChequeFragment cheque = opened(pay, ChequeFragment.class);
        ((TextView) cheque.getView().findViewById(R.id.tv_pay)).setText("100");
        ((TextView) cheque.getView().findViewById(R.id.tv_cheque)).setText("CH001");
        tap(cheque, R.id.tv_confirm);
        assertEquals("6", text(pay, R.id.tv_to));
        assertEquals("100", text(pay, R.id.tv_payed));
    }
}
