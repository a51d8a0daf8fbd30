/*
 * Holds the values of one sub-item as a plain data holder. Its nested method entries sit in
 * methodList as ModifyMethod objects.
 */
package cn.com.pelribex.pad7.model.http.bean.request

/**
 * Every property is a nullable var that defaults to null, so an instance can be built empty and
 * filled in field by field, and unset fields stay null.
 */
data class ModifySubItem(
         var itemId: Long? = null,
         var realItemId: Long? = null,
         var itemSizeId: Long? = null,
         var code: String? = null,
         var name: String? = null,
         var qty: Double? = null,
         var raisePrice: Double? = null,
         var isRaiseByQty: Boolean? = null,
         var raiseMemberPrice: Double? = null,
         var serveWayId: Long? = null,
         var type: Int? = null,
         var scId: Long? = null,
         var itemType: Int? = null,
         var apportionFlg: Boolean? = null,
         var unitId: Long? = null,
         var stdPrice: Double? = null,
         var auxiliaryUnitId: Long? = null,
         var auxiliaryUnitQty: Double? = null,
         var auxiliaryUnitName: String? = null,
         var isAdvanceWeighing: Boolean? = null,
         var methodList: List<ModifyMethod>? = null
)
