package cn.com.pelribex.pad7.model.http.bean.request.waiter

//管理估清
data class LimitItem (
    var itemId: Long = 0,//商品ID //标准单品 itemId 为必传
    var sizeId: Long = 0,//规格ID  //标准单品 sizeId 为必传
    var type: Int?=null,//估清类型  1：单品估清  2：规格估清  3：外卖估清
    var isAutoRestore: Boolean?=null, // 是否自动恢复 true 是的    false  N不是
    var salesQuantity: Double?=null,//销售数量
    var restQuantity: Double=0.0,//剩余数量
    var limitQuantity: Double?=null,//估清数量
    var isPackage: Boolean=false,//是否为套餐 true：套餐单品 false:标准单品
    var limitTime: String?=null,//估清时间
    var isLimitTime: Boolean?=null
)
