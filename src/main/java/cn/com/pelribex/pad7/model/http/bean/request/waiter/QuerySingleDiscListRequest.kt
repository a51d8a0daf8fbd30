/*
 * Pairs a pointId with a bsId; both are required and non-null.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class QuerySingleDiscListRequest(
     var pointId: Long,
     var bsId: Long
)
