/*
 * Data class wrapping one non-nullable list of FeastInfo entries under tempItems.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

data class QueryFeastInfoResponse(var tempItems: List<FeastInfo>)
