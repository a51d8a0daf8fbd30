package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * 优惠券+支付方式
 */
data class CouponPayWay constructor(
        var ticketValue: Double? = null,
        var noGiveChan: Double? = null,
        var ticketCount: String? = null
)
