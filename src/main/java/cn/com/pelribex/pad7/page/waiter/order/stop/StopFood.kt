/*
 * Immutable item record with codes, names, pinyin, a Double quantity, sort index and unit,
 * compared field by field.
 */
package cn.com.pelribex.pad7.page.waiter.order.stop

data class StopFood (
        val createTime: String,
        val id : String,
        val itemCode: String,
        val itemName: String,
        val itemPinyin: String,
        val lasyQty: Double,
        val sort: Int,
        val unitName: String
)
