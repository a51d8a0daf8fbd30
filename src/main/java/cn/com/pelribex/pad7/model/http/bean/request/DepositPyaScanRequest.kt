/*
 * Request data for a deposit scan payment; bizType defaults to 1 when not passed.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class DepositPyaScanRequest(
        var id: Long,
        var paywayId: String,
        var linkData: String,
        var payMoney: Double,
        var barCode: String,
        var bizType: Int = 1
)
