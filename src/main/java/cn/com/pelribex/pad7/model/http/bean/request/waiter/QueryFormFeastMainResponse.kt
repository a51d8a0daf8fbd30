/*
 * Holds a point's default package and price, people count, open time and service content items; no
 * field is nullable or defaulted.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class QueryFormFeastMainResponse(
    var bsId: Long,
    var pointName: String,
    var defaultPkgId: Long,
    var defaultPkgName: String,
    var canModifyPrice: Boolean,
    var defaultPkgPrice: Double,
    var peopleQty: Int,
    var pointId: Long,
    var openTime: String,
    var includeMethodPrice: Boolean,
    var serviceContents: List<FormFeastSubItem>
)
