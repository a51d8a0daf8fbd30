package cn.com.pelribex.pad7.view.viewbean

/**
 * 呼叫上菜子菜集合，包含存档信息
 * @param itemName 集合名称
 * @param count 份数
 * @param status 呼叫上菜类型
 */
data class CallUpClassItem(
    val itemName: String,
    val count: Double,
    val addOrderTime: String = "",
    var callUpTime: String = "",
    var isCheck: Boolean,
    val status: Int,
    val scId: Long = 0,
    val itemId: Long = 0,
    val itemSizeId: Long = 0

)
