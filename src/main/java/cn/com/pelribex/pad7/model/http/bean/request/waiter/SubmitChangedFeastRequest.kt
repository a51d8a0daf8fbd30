package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * 换菜下单请求体
 */
data class SubmitChangedFeastRequest(
    var tokenId: Long? = null,//台位号
    var scId: Long? = null,
    var pointId: Long? = null,//营业点id
    var skipKitchenPrint: Boolean? = null,//是否不打厨打
    var items: ChangedFeastBean? = null//菜品
)
