/*
 * Request data whose paywayList is a non-null mutable list of TicketPayway items.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class GetTicketDataRequest (
    var bsId: Long,
    var payMoney: Double,
    var paywayId: Long,
    var paywayList: MutableList<TicketPayway>,
    var pointId: Long
)
