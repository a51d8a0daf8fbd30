package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * 可换菜列表请求体
 */
data class SubChangeLimitRequest(
    var lowerLimit: Double,//下限金额
    var upperLimit: Double//上限金额
)
