/*
 * Builds the order-limit messages shown for an item, with the limit trimmed by formatNumber so
 * that 2.0 appears as 2.
 */
package cn.com.pelribex.pad7.utils;

public class MessageUtil {

    public static String getMaxOrder(String goodsName,double max,String unit) {
        return goodsName + "最多可点" + FormatUtil.formatNumber(max) + unit;
    }

    public static String getMinOrder(String goodsName,double min,String unit) {
        return goodsName + "最少需点" + FormatUtil.formatNumber(min) + unit;
    }
}
