/*
 * Carries fee, price and quantity values as a mutable request bean.
 */
package cn.com.pelribex.pad7.model.http.bean.request

/**
 * All fields default to null, so an instance can start empty and be filled one field at a time.
 */
data class ModifyMethod(
    var id: Long? = null,
    var name: String? = null,
    var fee: Double? = null,
    var price: Double? = null,
    var isRelaCount: Boolean? = null,
    var qty: Double? = null,
    var isNeedFee: Boolean? = null,
    var feeType: Int? = null,
    var feePercentage: Double? = null,
    var vPrice: Double? = null,
)
