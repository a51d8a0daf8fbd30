package cn.com.pelribex.pad7.page.waiter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;

public class OrderActivityTest extends PosTestBase {

    /** Job 27: an occupied table's bill page shows the ordered dishes, the opening data and the total. */
    @Test
    public void billShowsTheOrderedDishesAndTotal() {
        BillSteps.loginWithMasterData(1);
        OrderActivity page = BillSteps.openBill(server, 101, "A01", 1001, 1, 1002, 2);
        waitFor("the dishes", () -> shows(page.findViewById(R.id.rv_order), "酸菜鱼"));
        assertTrue(shows(page.findViewById(R.id.rv_order), "宫保鸡丁"));
        assertTrue(((TextView) page.findViewById(R.id.tv_total_price)).getText().toString().contains("174"));
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_people)).getText().toString());
        assertEquals("张经理", ((TextView) page.findViewById(R.id.tv_waiter)).getText().toString());
    }

    /** Whether a view under v shows the text. */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
