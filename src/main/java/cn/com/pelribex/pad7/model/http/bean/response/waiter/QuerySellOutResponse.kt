package cn.com.pelribex.pad7.model.http.bean.response.waiter

/**
 * 【沽清】-【查询Item沽清状态】响应实体类
 */
data class QuerySellOutResponse(
    var itemSellouts: List<QuerySellOutItem>? = null
)
