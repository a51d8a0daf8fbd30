/*
 * Response envelope holding a status code, a message and the ticket query data.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class QueryTicketDetailResponse(
        var code: Int,
        var msg: String,
        var data: QueryTicketData
)
