/*
 * Identifies a sold-out item by its ids, with both types defaulting to 0.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

data class QuerySellOutItem(
    var itemId: Long = -1,
    var itemSizeId: Long = -1,
    var type: Int = 0,
    var itemSelloutType: Int = 0,
)
