/*
 * Integer codes for preferential kinds, numbered 1 to 8, each value distinct.
 */
package cn.com.pelribex.pad7.page.waiter.pay

object PrefType {
    val WIPE = 1
    val GIFT = 2
    val MANUEL = 3   //折扣
    val DISCOUNT_SINGLE = 4   //手动单品折扣
    val DISCOUNT_SCALE = 5  //自动折扣
    val DISCOUNT_BILL = 6
    val DISCOUNT_COMMON = 7 // 公用方案折扣
    val DISCOUNT_N = 8 // N规计算折扣
}
