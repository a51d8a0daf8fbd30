/*
 * Bundles point, waiter, headcount and table count; only salesmanId is nullable, defaulting to
 * null when omitted.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class TeamBillDetailParams constructor(
        var pointId: Long,
        var peopleQty: Int,
        var waiterId: Long,
        var salesmanId: Long? = null,//导购id
        var tableQty: Int
) {
}
