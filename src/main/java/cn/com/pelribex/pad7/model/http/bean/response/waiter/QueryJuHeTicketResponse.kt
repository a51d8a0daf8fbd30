/*
 * Wraps a group ticket query result with a status code and an optional message.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

data class QueryJuHeTicketResponse(
    var code: Int,
    var data: QueryJuHeTicketData,
    var msg: String?=null
)
