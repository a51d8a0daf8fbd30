/*
 * Ids default to -1; modifyTime defaults to construction-time epoch milliseconds.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class SellOutItem(
        var itemId: Long = -1,
        var itemSizeId: Long = -1,
        var type: Int = 0,
        var modifyTime: Long = System.currentTimeMillis()
)
