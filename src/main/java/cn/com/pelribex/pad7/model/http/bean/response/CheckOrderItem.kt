/*
 * Describes one item row: quantity, unit, size and subtotal, plus pkgList holding nested
 * CheckOrderItem rows of the same shape.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class CheckOrderItem(
    var itemSizeId: String,
    var itemName: String,
    var lastQty: Double,
    var unitName: String,
    var isPkgSub: Boolean,
    var itemType: Int,
    var name: String,
    var pkgFlg: Int,
    var orderTime: String,
    var itemId: String,
    var itemSizeName: String,
    var lastSubtotal: Double,
    var pkgList: List<CheckOrderItem>
)
