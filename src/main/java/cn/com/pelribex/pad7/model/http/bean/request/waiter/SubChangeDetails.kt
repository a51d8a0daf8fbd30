package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * 分类菜品
 */
data class SubChangeDetails(
    var code: String,//编码
    var name: String,//名称
    var pinyin: String,//拼音码
    var realItemId: Long,//前菜实际id
    var itemSizeId: Long,//可换菜品itemSizeId信息
    var sizeName: String,//规格名称
    var smallClassId: Long,//小分类id
    var bigClassId: Long,//大分类id
    var unitId: Long,//单位
    var sizeCode: String,//规格编码
    var price: Double,//菜品价格
    var unitName: String,//单位
    var isConfirmWeigh: Boolean,//是否称后确认
    var serveWayId: Long//做法id
)
