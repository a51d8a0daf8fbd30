package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * 可换菜列表响应体
 */
data class SubChangeLimitResponse(
    var items: MutableList<SubChangeDetails>,//菜品数据
    var itemSmallClassList: MutableList<SubChangeClassBean>//分类数据
)
