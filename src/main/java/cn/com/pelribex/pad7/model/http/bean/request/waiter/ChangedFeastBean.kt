/*
 * Mutable request item for a changed dish, with optional package sub-items in pkgList; every field
 * has a default, so an empty instance is valid.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class ChangedFeastBean(
        var itemId: String? = null,
        var realItemId: Long? = null,
        var itemSizeId: Long? = null,
        var name: String? = null,
        var unitId: Long? = null,
        var qty: Double? = null,
        var oldPkgQty: Double? = null,//套餐份数
        var price: Double? = null,//单位价格
        var salePrice: Double? = null,//折扣后的单位价格
        var isNotFollowAmount: Boolean = false,
        var pkgList: MutableList<ChangedFeastSubBean>? = null
)
