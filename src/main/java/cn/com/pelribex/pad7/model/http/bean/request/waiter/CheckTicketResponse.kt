/*
 * Ticket check result with code, type, name, value, a maxCount, a count and per-item lines in
 * itemList.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * Every field has a default, so Kotlin also gives a no-argument constructor; itemList stays null
 * until set.
 */
data class CheckTicketResponse constructor(
        var dealId: String = "",
        var ticketCode: String = "",
        var ticketType: Int = 0,
        var ticketName: String? = null,
        var ticketValue: Double = 0.0,
        var maxCount: Int = 0,
        var bizType:Int = 0,

        var count:Int = 0,
        var itemList:MutableList<CheckTicketItem>? = null
)
