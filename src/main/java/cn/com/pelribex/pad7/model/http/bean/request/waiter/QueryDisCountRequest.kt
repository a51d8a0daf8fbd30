/*
 * Carries point id, optional bsId and coupon-support flag; none have defaults.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class QueryDisCountRequest(
    var pointId: Long,
    var bsId: Long?,
    var supportCoupon: Boolean
)
