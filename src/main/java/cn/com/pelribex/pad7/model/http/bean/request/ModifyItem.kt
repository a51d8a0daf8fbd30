package cn.com.pelribex.pad7.model.http.bean.request

/**
 * @param realItemId AbilityId id
 */
data class ModifyItem(
    var itemId: String? = null,
    var realItemId: Long? = null,
    var itemSizeId: Long? = null,
    var name: String? = null,
    var unitId: Long? = null,
    var qty: Double? = null,
    var oldPkgQty: Double? = null,
    var price: Double? = null,
    var salePrice: Double? = null,
    var isNotFollowAmount: Boolean? = null,
    var pkgList: List<ModifySubItem>? = null
)
