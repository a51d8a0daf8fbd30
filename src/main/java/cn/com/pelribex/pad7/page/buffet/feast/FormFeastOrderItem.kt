/*
 * Holds one feast order line: its key, summed price, item, temporary flag, id and method text, all
 * nullable.
 */
package cn.com.pelribex.pad7.page.buffet.feast

data class FormFeastOrderItem(
        var uniqueKey: String? = null,
        var sumPrice: Double? = null,
        var feastOrderItem: FeastOrderItem? = null,
        var isTemp: Boolean? = null,
        var scId: Long? = null,
        var methodString: String? = null
)
