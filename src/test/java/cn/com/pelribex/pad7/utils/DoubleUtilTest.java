package cn.com.pelribex.pad7.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The money arithmetic the bills and pay screens rest on: exact to the cent, half up, unreadable amounts as 0. */
@RunWith(RobolectricTestRunner.class)
public class DoubleUtilTest {

    @Test
    public void sumsChangeAndSharesAreExact() {
        assertEquals(0.3, DoubleUtil.add(0.1, 0.2), 0);          // a bill's total, item by item
        assertEquals(12.0, DoubleUtil.sub(100, 88), 0);          // the change from cash paid
        assertEquals(0.1, DoubleUtil.sub(1.0, 0.9), 0);
        assertEquals(1.1, DoubleUtil.subtract(3.3, 1.1, 1.1), 0);
        assertEquals(59.7, DoubleUtil.mul(19.9, 3), 0);          // price times quantity
        assertEquals(3.3333333333, DoubleUtil.divide(10, 3), 0);
    }

    @Test
    public void roundingAndReadingAmounts() {
        assertEquals(2.68, DoubleUtil.formatDouble(2.675), 0);   // half up, as written
        assertEquals(0.01, DoubleUtil.formatDouble(0.005), 0);
        assertEquals(12.1, DoubleUtil.parse(12.1f), 0);
        assertEquals(12.5, DoubleUtil.parse(" 12.50 "), 0);
        assertEquals(0, DoubleUtil.parse(""), 0);
        assertEquals(0, DoubleUtil.parse("12,5"), 0);
        assertEquals(0, DoubleUtil.getDouble((Double) null), 0);
    }
}
