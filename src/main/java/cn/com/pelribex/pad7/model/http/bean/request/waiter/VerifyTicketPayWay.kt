/*
 * Holds one payment-method entry for a ticket verification request, with a default for every
 * field.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * A call with no arguments gives zero amounts and a sort order of one.
 */
data class VerifyTicketPayWay(
    //美团点评授权码
    var authCode: String? = null,
    //支付金额
    var pay_money: Double = 0.0,
    //到店支付金额
    var take_money: Double = 0.0,
    //支付渠道ID
    var payway_id: String = "9",
    //支付渠道名称
    var payway_name: String = "美团点评团购",
    //支付类型ID 509团购
    var payway_type_id: String = "509",
    var give_change: Int = 0,
    var is_deposit: Int = 0,
    var sort_order: Int = 1
)
