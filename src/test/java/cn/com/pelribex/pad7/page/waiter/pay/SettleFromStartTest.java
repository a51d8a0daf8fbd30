/*
 * Settles A01 from the start. The bill's bsId is read first, and 结账 opens the pay dialog with 106
 * due. The server must then show the point in state 5 with the bill under _settleLock. A bank card
 * payment of exactly 106 clears the amount due, and confirming the pay dialog must leave the bill
 * settled on the server.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import static cn.com.pelribex.pad7.testutil.PaySteps.call;
import static cn.com.pelribex.pad7.testutil.PaySteps.choose;
import static cn.com.pelribex.pad7.testutil.PaySteps.enter;
import static cn.com.pelribex.pad7.testutil.PaySteps.opened;
import static cn.com.pelribex.pad7.testutil.PaySteps.text;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

/** Settling from the app's start: waiter 001 logs in, taps the occupied table A01, 结账 locks the bill, the bank card pays it; the server closes the bill. */
public class SettleFromStartTest extends WaiterSteps {

    @Test
    public void anOccupiedTablesBillIsLockedAndPaidByCard() {
        PaySteps.occupiedTable(server);
        // bsId is read before settling because querybsstate, used at the end, looks the bill up by
        // bsId.
        long bsId = call(server, "querybillbytotal", "{pointId:101}").get("bsId").getAsLong();
        PayFragment pay = PaySteps.settle(PaySteps.billPage("A01"));
        assertEquals("106", text(pay, R.id.tv_to));
        assertEquals(5, call(server, "querypointstatus", "{pointId:101}").get("pointState").getAsInt()); // locked for settling
        assertEquals(true, call(server, "querybillbytotal", "{pointId:101}").get("_settleLock").getAsBoolean());

        choose(pay, "银行卡");
        CashFragment card = opened(pay, CashFragment.class);
        enter(card, R.id.et_pay, "106");
        // The card dialog's tv_ok applies the payment; the pay dialog's own tv_ok below is what
        // settles the bill.
        PaySteps.tap(card, R.id.tv_ok);
        assertEquals("0", text(pay, R.id.tv_to));
        PaySteps.tap(pay, R.id.tv_ok);
        assertEquals(1, call(server, "querybsstate", "{bsId:" + bsId + "}").get("isSettled").getAsInt());
    }
}
