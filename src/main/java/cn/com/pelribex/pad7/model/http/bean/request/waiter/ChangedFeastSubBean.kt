/*
 * Holds one sub-item entry as mutable fields: ids, quantity, standard price, an auxiliary unit and
 * a list of ChangedMethodBean entries.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * Every parameter defaults to null except apportionFlg, which starts false, so an empty instance
 * can be built and then filled.
 */
data class ChangedFeastSubBean(
    var scId: Long? = null,
    var itemId: Long? = null,
    var realItemId: Long? = null,
    var itemSizeId: Long? = null,
    var code: String? = null,
    var name: String? = null,
    var unitId: Long? = null,
    var qty: Double? = null,
    var serveWayId: Long? = null,
    var type: Int? = null,
    var itemType: Int? = null,
    var stdPrice: Double? = null,
    var apportionFlg: Boolean = false,
    var auxiliaryUnitId: Long? = null,
    var auxiliaryUnitQty: Double? = null,
    var auxiliaryUnitName: String? = null,
    var isAdvanceWeighing: Boolean? = null,
    var methodList: List<ChangedMethodBean>? = null
)
