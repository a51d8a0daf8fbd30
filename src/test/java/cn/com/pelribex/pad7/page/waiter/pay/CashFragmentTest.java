package cn.com.pelribex.pad7.page.waiter.pay;

import static cn.com.pelribex.pad7.testutil.RulesSteps.showInDialog;
import static cn.com.pelribex.pad7.testutil.RulesSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.PayWay;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cash dialog's number keyboard: keys type into the amount, one decimal point, delete and clear; the change follows; done pays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CashFragmentTest {

    @Test
    public void keyboardTypesTheAmountAndShowsTheChange() throws Exception {
        List<double[]> paid = new ArrayList<>();
        View v = show(501, "现金", paid);
        TextView amount = v.findViewById(R.id.et_pay);
        assertEquals("88", amount.getText().toString()); // the amount due, prefilled

        tap(v, R.id.btn_clear);
        for (int key : new int[]{R.id.btn_one, R.id.btn_zero, R.id.btn_zero, R.id.btn_point, R.id.btn_point, R.id.btn_five}) tap(v, key);
        assertEquals("100.5", amount.getText().toString());
        assertEquals("12.5", ((TextView) v.findViewById(R.id.tv_small)).getText().toString());
        tap(v, R.id.btn_del);
        tap(v, R.id.btn_del);
        tap(v, R.id.btn_double_zero);
        assertEquals("10000", amount.getText().toString());
        tap(v, R.id.btn_clear);
        tap(v, R.id.btn_nine);
        tap(v, R.id.btn_zero);
        tap(v, R.id.btn_done);
        assertEquals(1, paid.size());
        assertEquals(90, paid.get(0)[0], 0);  // paid
        assertEquals(88, paid.get(0)[1], 0);  // settled: the change is given back
    }

    @Test
    public void onlyCashMayBePaidOver() throws Exception {
        List<double[]> paid = new ArrayList<>();
        View v = show(502, "支票", paid);
        assertEquals(View.GONE, v.findViewById(R.id.tv_small).getVisibility());
        tap(v, R.id.btn_clear);
        for (int key : new int[]{R.id.btn_one, R.id.btn_zero, R.id.btn_zero, R.id.btn_done}) tap(v, key);
        assertTrue(paid.isEmpty());
        tap(v, R.id.btn_clear);
        tap(v, R.id.btn_five);
        tap(v, R.id.btn_zero);
        tap(v, R.id.btn_done);
        assertEquals(50, paid.get(0)[0], 0);
        assertEquals(50, paid.get(0)[1], 0);
    }

    private static View show(int type, String name, List<double[]> paid) throws Exception {
        PayWay way = new PayWay();
        way.setTypeId(type);
        way.setName(name);
        CashFragment cash = new CashFragment();
        cash.setPayWay(way);
        cash.setMoneyToPay(88);
        cash.setOnInputListener((actual, count) -> paid.add(new double[]{actual, count}));
        return showInDialog(cash, name);
    }
}
