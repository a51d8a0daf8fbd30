/*
 * Links an id and code to a pointId, which is kept as a string.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class RelationPointRequest(var id: Long, var code: String, var pointId: String)
