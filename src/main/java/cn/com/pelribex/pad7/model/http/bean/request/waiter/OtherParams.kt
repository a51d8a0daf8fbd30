/*
 * Holds four optional request values, each left null unless the caller sets it.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class OtherParams(
    var crmrs: String? = null,
    var ticketValue: String? = null,
    var ticketCount: String? = null,
    var noGiveChan: Double? = null
)
