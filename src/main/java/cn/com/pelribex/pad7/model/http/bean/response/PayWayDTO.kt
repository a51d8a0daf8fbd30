/*
 * Mutable record of a deposit's pay way, its paid amount and sort order.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class PayWayDTO(
    var id: Long,

    var depositId: Long,

    var paywayId: Long,

    var paywayName: String,

    var payMoney: Double,

    var sortOrder: Int
)
