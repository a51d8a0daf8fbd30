/*
 * Request data in which only depositType and relationPoint may be null; relationPoint defaults to
 * null when omitted.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class DepositPrePayScanRequest(
        var id: Long,
        var code: String,
        var depositType: Int?,
        var payMoney: Double,
        var peopleQty: Int,
        var relationPoint: Long? = null,//关联点位
        var remark: String

)
