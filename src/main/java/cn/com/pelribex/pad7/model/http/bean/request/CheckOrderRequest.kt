/*
 * Body for mergeBillView, carrying an optional pointId and bsId, both null by default.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class CheckOrderRequest(
        // 收银点id
        var pointId: Long? = null,
        // 营业状态(营业中、打烊中）
        var bsId: Long? = null

)
