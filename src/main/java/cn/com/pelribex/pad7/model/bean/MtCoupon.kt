/*
 * Holds one coupon's type, type value, price text, name and ticket number.
 */
package cn.com.pelribex.pad7.model.bean

data class MtCoupon(
    var type: String,
    var typeValue: Int,
    var price: CharSequence,
    var name: String,
    var ticketNo: String
)
