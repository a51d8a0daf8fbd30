/*
 * Carries a bill id, a payway id and a settle state as one mutable value.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class QueryTicketDetailRequest(var bsId: Long,var  paywayId: Long,var settleState: Int)
