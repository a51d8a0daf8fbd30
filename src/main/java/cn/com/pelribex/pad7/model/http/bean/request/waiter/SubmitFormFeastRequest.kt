package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * 套餐下单请求体
 */
data class SubmitFormFeastRequest(
    var pointId: Long? = null,//营业点id
    var pkgId: Long? = null,//套餐id
    var pkgPartPrice: Double? = null,//部件价格
    var detailList: MutableList<SubmitFormFeastSubItem>? = null//下单详情
)
