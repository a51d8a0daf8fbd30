/*
 * Every field is nullable and defaults to null, so callers can set any subset, including pointIds.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class UpdateTeamBillRequest(
    var dinnerTypeId: String? = null,
    var tableType: Int? = null,
    var maxModifyTime: String? = null,
    var teamId: String? = null,
    var authCode: String? = null,
    var pointIds: List<UpdateTeamPoint>? = null
)
