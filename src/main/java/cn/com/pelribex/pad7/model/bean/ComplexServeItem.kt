/*
 * Bundles one serve-progress row with its optional order line and the item's class, push count,
 * name, quantity, progress list, id, code and pinyin as mutable fields.
 */
package cn.com.pelribex.pad7.model.bean

import cn.com.pelribex.pad7.model.http.bean.response.data.ServeProgressItem
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderItems
import cn.com.pelribex.pad7.page.waiter.order.serve.ProgressBean

/**
 * Only progressItem must be passed in, and every other field has a default; as a data class,
 * equals, hashCode and copy cover all ten properties.
 */
data class ComplexServeItem(
    var progressItem: ServeProgressItem,
    var orderItem: QueryOrderItems? = null,
    var classId: Long = 0,
    var pushTimes: Int = 0,
    var name: String = "",
    var count: Double = 0.0,
    var progressList: List<ProgressBean> = listOf(),
    var itemId: Long = 0,
    var code: String? = "",
    var pinyin: String? = ""
)
