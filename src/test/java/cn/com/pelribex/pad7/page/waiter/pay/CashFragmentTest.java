package cn.com.pelribex.pad7.page.waiter.pay;

import static cn.com.pelribex.pad7.testutil.PaySteps.choose;
import static cn.com.pelribex.pad7.testutil.PaySteps.opened;
import static cn.com.pelribex.pad7.testutil.PaySteps.tap;
import static cn.com.pelribex.pad7.testutil.PaySteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

/** The cash dialog's number keyboard on A01's pay dialog (106 due): keys type the amount, one decimal point, delete and clear; the change follows; only cash may be paid over. */
public class CashFragmentTest extends PosTestBase {

    private PayFragment pay() {
        PaySteps.occupiedTable(server);
        return PaySteps.settle(PaySteps.billPage("A01"));
    }

    private static void keys(CashFragment cash, int... keys) {
        for (int key : keys) tap(cash, key);
    }

    @Test
    public void keyboardTypesTheAmountAndCashGivesTheChange() {
        PayFragment pay = pay();
        choose(pay, "现金");
        CashFragment cash = opened(pay, CashFragment.class);
        assertEquals("106", text(cash, R.id.et_pay)); // the amount due, prefilled
        keys(cash, R.id.btn_five, R.id.btn_zero);
        assertEquals("50", text(cash, R.id.et_pay)); // the first key replaces the prefilled amount, the second appends

        keys(cash, R.id.btn_clear, R.id.btn_one, R.id.btn_one, R.id.btn_zero, R.id.btn_point, R.id.btn_point, R.id.btn_five);
        assertEquals("110.5", text(cash, R.id.et_pay));
        assertEquals("4.5", text(cash, R.id.tv_small));
        keys(cash, R.id.btn_del, R.id.btn_del, R.id.btn_double_zero);
        assertEquals("11000", text(cash, R.id.et_pay));
        keys(cash, R.id.btn_clear, R.id.btn_one, R.id.btn_one, R.id.btn_zero, R.id.btn_done);
        assertEquals("0", text(pay, R.id.tv_to));
        assertEquals("110", text(pay, R.id.tv_payed));
        assertEquals("4", text(pay, R.id.tv_small)); // the change given back
    }

    @Test
    public void onlyCashMayBePaidOver() {
        PayFragment pay = pay();
        choose(pay, "银行卡");
        CashFragment card = opened(pay, CashFragment.class);
        assertEquals(View.GONE, card.getView().findViewById(R.id.tv_small).getVisibility());
        keys(card, R.id.btn_clear, R.id.btn_one, R.id.btn_two, R.id.btn_zero, R.id.btn_done);
        assertEquals("106", text(pay, R.id.tv_to)); // refused: the dialog stays
        keys(card, R.id.btn_clear, R.id.btn_five, R.id.btn_zero, R.id.btn_done);
        assertEquals("56", text(pay, R.id.tv_to));
        assertEquals("50", text(pay, R.id.tv_payed));
    }
}
