package cn.com.pelribex.pad7.page.buffet.popup.minus;

import static cn.com.pelribex.pad7.testutil.BuffetSteps.shown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;

/**
 * The cart's minus dialog: a dish on two lines of the cart (one with 加花生, one plain), its - on the menu asks
 * which line to change; the dialog's - on a line of one takes that line off the cart, the other stays.
 */
public class MinusItemDialogTest extends PosTestBase {

    @Test
    public void minusOnADishOnTwoLinesChangesTheChosenLine() {
        Activity menu = BuffetSteps.startOrdering(BuffetSteps.setUpSelfService("A01"), 2);
        BuffetSteps.plus(menu, "宫保鸡丁");
        BuffetSteps.tapText(menu, "加花生 +¥3");
        BuffetSteps.tapInDialog(menu, R.id.tv_ok);
        waitFor("the first line", () -> MemoryOrder.getInstance().getItemOrderItemCount(1001L) == 1);
        long tapped = System.currentTimeMillis();
        waitFor("a person's pace (the + takes one tap a second)", () -> System.currentTimeMillis() - tapped > 1100);
        BuffetSteps.plus(menu, "宫保鸡丁");
        BuffetSteps.tapInDialog(menu, R.id.tv_ok);
        waitFor("two lines of it", () -> MemoryOrder.getInstance().getItemOrderItemCount(1001L) == 2);
        assertEquals("¥ 79", shown(menu, R.id.tv_total_price));

        BuffetSteps.minus(menu, "宫保鸡丁"); // on more than one line: a dialog asks which to change
        BuffetSteps.minusInDialog(menu, "宫保鸡丁");
        waitFor("one line left", () -> MemoryOrder.getInstance().getItemOrderItemCount(1001L) == 1);
        assertEquals("¥ 38", shown(menu, R.id.tv_total_price));
    }
}
