package cn.com.pelribex.pad7.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic through BigDecimal, so 0.1 + 0.2 gives 0.3 and not 0.30000000000000004.
 */
public class DoubleUtil {

    private static final int DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        return big(v1).add(big(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return big(v1).subtract(big(v2)).doubleValue();
    }

    /**
     * v1 - v2 - v3.
     */
    public static double subtract(double v1, double v2, double v3) {
        return big(v1).subtract(big(v2)).subtract(big(v3)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return big(v1).multiply(big(v2)).doubleValue();
    }

    /**
     * Rounded half up to 10 decimals.
     */
    public static double divide(double v1, double v2) {
        return big(v1).divide(big(v2), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounded half up to 2 decimals, e.g. 0.005 gives 0.01.
     */
    public static double formatDouble(double value) {
        return big(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A number that may be missing; null gives 0.
     */
    public static double getDouble(Double value) {
        return value == null ? 0 : value;
    }

    /**
     * Text to number; throws NumberFormatException for text that is not a number.
     */
    public static double getDouble(String value) {
        return new BigDecimal(value.trim()).doubleValue();
    }

    /**
     * A float amount as the double it reads as (12.1f gives 12.1, not 12.100000381...).
     */
    public static double parse(float value) {
        return getDouble(String.valueOf(value));
    }

    /**
     * Text to number; empty or unreadable text gives 0.
     */
    public static double parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return getDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal big(double v) {
        return new BigDecimal(Double.toString(v));
    }
}
