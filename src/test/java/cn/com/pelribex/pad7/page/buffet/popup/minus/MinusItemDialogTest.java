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
 * The cart's minus dialog (job 75): a dish ordered twice, its - on the menu asks which line to change; the dialog's -
 * takes one off the cart, and at 0 the line leaves the cart and the dialog.
 */
public class MinusItemDialogTest extends PosTestBase {

    @Test
    public void minusOnADishOrderedTwiceChangesItsCartLine() {
        Activity menu = BuffetSteps.startOrdering(BuffetSteps.setUpSelfService("A01"), 2);
        BuffetSteps.plus(menu, "清蒸鲈鱼");
        waitFor("one in the cart", () -> MemoryOrder.getInstance().getItemOrderItemCount(1003L) == 1);
        long tapped = System.currentTimeMillis();
        waitFor("a person's pace (the + takes one tap a second)", () -> System.currentTimeMillis() - tapped > 1100);
        BuffetSteps.plus(menu, "清蒸鲈鱼");
        waitFor("two in the cart", () -> MemoryOrder.getInstance().getItemOrderItemCount(1003L) == 2);
        BuffetSteps.minus(menu, "清蒸鲈鱼"); // more than one ordered: a dialog asks which line to change

        BuffetSteps.minusInDialog(menu, "清蒸鲈鱼");
        waitFor("one left", () -> MemoryOrder.getInstance().getItemOrderItemCount(1003L) == 1);
        assertEquals("¥ 58", shown(menu, R.id.tv_total_price));
        BuffetSteps.minusInDialog(menu, "清蒸鲈鱼");
        waitFor("the cart empty", () -> MemoryOrder.getInstance().getItemOrderItemCount(1003L) == 0);
        assertEquals("¥ 0", shown(menu, R.id.tv_total_price));
    }
}
