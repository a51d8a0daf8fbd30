/*
 * Carries one deposit record's id, code, state, creating pos id, type and related point.
 */
package cn.com.pelribex.pad7.model.http.bean.response

/**
 * peopleQty is held as a String here, while InitPoint keeps its peopleQty as an Int.
 */
data class InitDepositRecord (var id: Long,
                         var code: String,
                         var state: Int,
                         var createPosId: Long,
                         var depositType :Int,
                         var relationPointId:Long,
                         var relationPointName:String,
                         var peopleQty : String)
