package cn.com.pelribex.pad7.model.http.bean.request

/**
 * 查询押金扫码支付的状态
 */
data class DepositPayStateRequest(var depositId: Long)
