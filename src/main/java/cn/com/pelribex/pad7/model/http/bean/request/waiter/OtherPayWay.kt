/*
 * Holds one payment-way entry: ids, sort order, amounts, name and extra parameters; all fields but
 * authCode are nullable and default to null.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class OtherPayWay(
    var paywayId: Long? = null,
    var sortOrder: Int? = null,
    var isDeposit: Int? = null,
    var giveChange: Double? = null,
    var takeMoney: Double? = null,
    var payMoney: Double? = null,
    var authCode: String = "",
    var payWayTypeId: Long? = null,
    var paywayName: String? = null,
    var paramsMap: OtherParams? = null
)
