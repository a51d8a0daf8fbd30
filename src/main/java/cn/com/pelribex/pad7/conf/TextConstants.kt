/*
 * Maps coupon type codes 0 to 3 to their display labels; any other code yields an empty string.
 */
package cn.com.pelribex.pad7.conf

object TextConstants {
    fun getMtCouponTypeText(type: Int): String {
        return when (type) {
            0 -> {
                "代金券"
            }
            1 -> {
                "套餐券"
            }
            2 -> {
                "单品券"
            }
            3 -> {
                "类别券"
            }
            else -> {
                ""
            }
        }
    }
}
