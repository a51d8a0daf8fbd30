/*
 * Typed record of one verified ticket, built by QueryTicketData.getTicketList. Every field is
 * mutable, so isSelected can be switched after the record is created.
 */
package cn.com.pelribex.pad7.model.http.bean.response

/**
 * originMap holds the unparsed source map, so keys that are not copied into fields can still be
 * read.
 */
data class QueryTicketInfo(
        var ticketCode: String,          // 优惠券码
        var ticketName: String,          // 优惠券名称
        var couponType: Int,             // 优惠券类型
        var couponTypeName: String,      // 优惠券类型名称
        var paywayId: Long,              // 支付方式ID
        var channelName: String,         // 优惠券渠道
        var buyPrice: Double,            // 售卖金额
        var payMoney: Double,            // 优惠券面额
        var ticketIncome: Double,        // 优惠券入账
        var marketPrice: Double,         // 市场价格
        var verifyTime: String,          // 核销时间
        var ifTimeOut: Boolean,          // 是否核销超时
        var timeOutMsg: String,          // 超时警告
        var isSelected: Boolean,         // 优惠券是否选中
        var originMap: Map<String, Any>
)
