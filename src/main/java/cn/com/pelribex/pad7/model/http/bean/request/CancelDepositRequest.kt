package cn.com.pelribex.pad7.model.http.bean.request

/**
 * 取消定金
 */

data class CancelDepositRequest(
        //    定金单id
        var id:Long,
        //密钥 sign加密后
        var code:String,
        // 营业时段id
        var bsId:Long? = null,
        //取消定金金额
        var cancelMoney:Double,
        var pointId: String ?= null,
        var tokenId:Long
)
