/*
 * Describes one discount plan: identifiers, Int-coded permission and mode, a group id, voucher
 * face value, applicable brand codes and a coupon count.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data

data class DiscountPlanBean(
    var id: Long,
    var code: String,
    var name: String,

    //权限控制
    var hasAuth: Int,
    //折扣模式
    var discMode: Int,
    var sortOrder: Int,
    //组id

    var planGroupId: Long,

    //代金卷面额
    var ticketValue: Double,

    //席位品牌适用
    var brandCodeList: List<String>,

    /**
     * 可使用雅座优惠券的张数。
     */
    var yazuoCouponNum: Int,
)
