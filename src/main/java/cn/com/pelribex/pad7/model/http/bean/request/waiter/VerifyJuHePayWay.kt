/*
 * Every field has a default, so an instance can be built with no arguments: giveChange and
 * isDeposit default to zero, all others to null.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class VerifyJuHePayWay constructor(
    var paywayId: String? = null,
    var paywayName: String? = null,
    var paywayTypeId: String? = null,
    var takeMoney: Double? = null,
    var payMoney: Double? = null,
    var sortOrder: Int? = null,
    var crmrs: String? = null,
    var giveChange: Double = 0.0,
    var isDeposit: Int = 0,
    var paramsMap: CouponPayWay? = null
)
