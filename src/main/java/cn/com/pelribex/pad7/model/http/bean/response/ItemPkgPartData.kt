/*
 * Immutable value of pricing, quantity-limit and unit fields, all of them non-null.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class ItemPkgPartData(
    val bigclassid: String,
    val costPrice: Double,
    val discFlg: Int,
    val id: String,
    val isNotFollowAmount: Boolean,
    val lastQty: Double,
    val maxAddQty: Int,
    val minAddQty: Int,
    val name: String,
    val price: Double,
    val smallClassId: String,
    val unit: String,
    val unitId: String
)
