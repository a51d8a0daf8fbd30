/*
 * Describes one point with waiter, salesman and bs ids, its code and names, and table and people
 * counts.
 */
package cn.com.pelribex.pad7.model.http.bean.response

/**
 * mainPointFlg is the only property with a default, so callers may omit it and get 0, and equality
 * and copy still include it.
 */
data class InitPoint(var pointId: Long,
                     var waiterId: Long,
                     var salesmanId: Long,
                     var pointCode: String,
                     var pointName: String,
                     var name: String,
                     var tableQty: Int,
                     var peopleQty: Int,
                     var bsId: Long,
                     var mainPointFlg: Int = 0)
