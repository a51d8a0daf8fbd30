/*
 * Bundles the store, ticket, amount and payment data for a ticket verification request, inheriting
 * from BaseRequest.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest

/**
 * Callers must supply every field up to modifyTime; mtPaywayList defaults to a single
 * VerifyTicketPayWay with its own defaults, while itemList and paywayList stay null unless set.
 */
data class VerifyTicketRequest(
    //品牌编号
    var bsId: String,
    //品牌编号
    var bsCode: String,
    //门店编号
    var pointId: Long,
    var token_id: String,
    var dealId: String,

    //券码
    var ticketCode: String,
    //数量
    var ticketCount: Int,
    //找零金额
    var giveChange: Double,
    //上次支付金额
    var lastTotal: Double,
    //实际支付金额
    var takeMoney: Double,
    //修改时间
    var modifyTime: Long,
    //支付方式集合
    var mtPaywayList: List<VerifyTicketPayWay> = listOf(VerifyTicketPayWay()),
    var itemList: MutableList<CheckTicketItem>? = null,
    var paywayList: MutableList<OtherPayWay>? = null,

    var sellerId: Int = 4,
    var bizType: Int = 1,
    var comeType: Int = 1,
    var isSelectTeamBtn: Boolean = false,
    var saleTypeId: Int = 1,
    var verifySource: Int = 3,
    var devType: Int = 8
) : BaseRequest()
