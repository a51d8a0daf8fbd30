package cn.com.pelribex.pad7.model.http.bean.response.waiter

/** 聚合券
 */
data class JuHeTicketBean(
        var name: String,
        var status: Int,
        var buyPrice: Double,
        var channel: Int,
        var channelName: String,
        var count: Int,
        var couponId: String,
        var couponType: Int,
        var dealPrice: Double,
        var discount: Double,
        var endTime: String,
        var isTimeCards: Boolean,
        var merchantPrice: Double,
        var merchantSubsidy: Double,
        var minConsume: Int,
        var thirdSubsidy: Double,
        var topConsume: Int,
        var origTicketAllParam: String
)
