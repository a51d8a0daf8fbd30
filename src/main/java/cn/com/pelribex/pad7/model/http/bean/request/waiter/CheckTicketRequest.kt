/*
 * Ticket check request built on BaseRequest, with bsId, ticketCode, count and giveChange as
 * required values.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest

/**
 * When omitted, bizType, sellerId and verifySource fall back to 2, 4 and 3.
 */
data class CheckTicketRequest constructor(

        var bsId: String,
        var ticketCode: String,
        var count: Int,
        var giveChange: Double,
        var bizType: Int = 2,
        var sellerId: Long = 4,
        var verifySource: Int = 3
): BaseRequest()
