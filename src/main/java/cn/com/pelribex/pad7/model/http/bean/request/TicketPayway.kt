/*
 * Pairs a payway id and ticket name with a ticket count that may be null.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class TicketPayway(var paywayId:Long,var ticketCount:Int?,var ticketName:String)
