/*
 * Pairs an item and its size with a standard price and a time price.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class TimeItem(
    var itemId: Long,
    var itemSizeId: Long,
    var stdPrice: Double,
    var timePrice: Double
)
