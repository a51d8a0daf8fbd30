/*
 * Carries the list of item limits, which defaults to null.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

data class QueryLimitResponse(
    var itemLimits: List<QueryLimitItem>? = null,
)
