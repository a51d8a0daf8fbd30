/*
 * Describes one item's sale limit, with ids defaulting to -1 and every quantity to 0.0 until
 * filled.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

data class QueryLimitItem(
    var itemId: Long = -1,
    var itemSizeId: Long = -1,
    var type: Int = 1, // 0-精确厨房限制，按照itemId&itemSizeId 1-菜品限制，按照itemId
    var isAutoRestore: Boolean = false, //是否次日自动恢复
    var salesQuantity: Double = 0.0, //已售份数
    var restQuantity: Double = 0.0, //剩余份数
    var limitQuantity: Double = 0.0, //限量总数
)
