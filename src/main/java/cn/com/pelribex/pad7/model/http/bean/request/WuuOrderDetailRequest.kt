package cn.com.pelribex.pad7.model.http.bean.request

/**
 * 查询线上订单详情
 */
data class WuuOrderDetailRequest(var orderId: Long)
