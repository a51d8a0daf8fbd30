/*
 * Holds a required point id and a nullable team main point id that defaults to null.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class DoReserveTeamResponse(var pointId: Long, var teamMainPointId: Long? = null)
