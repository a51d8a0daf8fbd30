/*
 * Carries a use count and price as Doubles, a single-ticket flag and single-ticket prices.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class GetTicketDataResponse(var useNum: Double, var usePrice: Double,var isEnableSingleTicket:Boolean,var singleTicketPriceList:List<Double>)
