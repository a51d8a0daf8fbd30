/*
 * One dish row in the stop-food list; isStopFood and isChecked are var so a screen can change a
 * row in place, as refreshItem does after a toggle.
 */
package cn.com.pelribex.pad7.page.waiter.order.stop

data class StopFoodItem(val createTime: String,
                        val id: String,
                        val itemCode: String,
                        val itemName: String,
                        val itemPinyin: String,
                        val lasyQty: Double,
                        val sort: Int,
                        val unitName: String,
                        var isStopFood: Boolean,//当前状态：false-未沽清，true-已沽清
                        var isChecked: Boolean)//当前行是否在操作中
