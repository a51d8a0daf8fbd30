/*
 * Runs the FormatKt price helpers under Robolectric with a plain Application, so no app start-up
 * code runs.
 */
package cn.com.pelribex.pad7.ext;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

/** Prices on the bill and the menu are shown through these rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormatTest {

    @Test
    public void pricesDropTrailingZerosAndKeepTheYuanSign() {
        // Numbers lose trailing zeros, and whole values print without a decimal point; string
        // input follows the same rule. toSmallPrice adds the yuan sign, and backDelete leaves an
        // empty input empty.
        assertEquals("12.5", FormatKt.formatNumber(12.5));
        assertEquals("3", FormatKt.formatNumber(3.0));
        assertEquals("100", FormatKt.formatNumber("100.0"));
        assertEquals("10", FormatKt.formatNumber("10"));
        assertEquals("¥3", FormatKt.toSmallPrice(3.0).toString());
        assertEquals("", FormatKt.backDelete(""));
    }
}
