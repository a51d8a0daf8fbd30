package cn.com.pelribex.pad7.model.http.bean.request

/**
 * 没收定金
 */

data class ConfiscateDepositRequest(
        //    定金单id
        var id:Long,
        var pointId:String ? = null
)
