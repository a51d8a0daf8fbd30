/*
 * Bundles team and dinner type ids, table type, lists of salesmen, waiters and points, and a max
 * modify time.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class TeamTableInitResponse(
    var maxModifyTime: String,
    var teamId: Long,
    var dinnerTypeId: Long,
    var tableType: Int,
    var salesmans: List<InitSaleMan>,
    var waiters: List<InitWaiter>,
    var currentTeamPoints: List<InitPoint>
)
