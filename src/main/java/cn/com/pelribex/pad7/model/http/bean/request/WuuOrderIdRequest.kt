package cn.com.pelribex.pad7.model.http.bean.request

/**
 * 按线上订单id 取消或打印
 */
data class WuuOrderIdRequest(var id: Long)
