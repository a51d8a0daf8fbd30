/*
 * Describes one item by name and id with its price, quantity, subtotal, making fee, package data
 * and discount fields.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class SingleItem(
    var id: Long,
    var item_name: String,
    var is_can_discount: Boolean,
    var last_item_price: Double,
    var orig_subtotal: Double,
    var last_qty: Double,
    var pkgFlg: Int,
    var pkgRaisePriceTotal: Double,
    var last_make_fee: Double,
    var isSelected: Boolean,
    var discScale:Double,
    var discSum:Double

)
