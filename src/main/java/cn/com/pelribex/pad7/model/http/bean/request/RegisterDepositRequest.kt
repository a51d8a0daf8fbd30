/*
 * Groups deposit details with a list of PayWayDeposit entries and a headcount.
 */
package cn.com.pelribex.pad7.model.http.bean.request

/**
 * peopleQty falls back to 1 when the caller omits it.
 */
data class RegisterDepositRequest(
    var id: Long,
    var code: String,
    var depositType: Int,
    var remark: String,
    var payMoney: Double,
    var paywayDTOList: MutableList<PayWayDeposit>,
    var peopleQty: Int = 1)
