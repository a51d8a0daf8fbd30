/*
 * One ticket line: scId and itemId are required, while count and price default to zero.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class CheckTicketItem constructor(

        var scId: String,
        var itemId: Long,
        var itemName: String?,
        var count: Int = 0,
        var price: Double = 0.0

)
