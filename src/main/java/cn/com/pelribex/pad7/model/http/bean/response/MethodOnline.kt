/*
 * Holds one method's id, name, price, quantity and fee settings as mutable fields, with no logic.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class MethodOnline(
    var id: String,
    var price: Double,
    var methodType: String,
    var isNeedFee: Boolean,
    var name: String,
    var feeType: Int,
    var feePercentage: Int,
    var qty: Double,
    var isRelaCount: Boolean
)
