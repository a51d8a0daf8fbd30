/*
 * Holds an amount, way id and sort order, with optional PayWayBank card entries.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class PayWayDeposit(
        var payMoney: Double,
        var paywayId: String,
        var sortOrder: String,
        var pwBankDTO: MutableList<PayWayBank>? = null
)
