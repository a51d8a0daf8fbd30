package cn.com.pelribex.pad7.model.http.bean.response

/**
 * 自助餐押金支付方式
 */
data class DepositPayWay(
        var id: String,
    var name: String,
    var code: String,
    var paywayTypeId: Int
)
