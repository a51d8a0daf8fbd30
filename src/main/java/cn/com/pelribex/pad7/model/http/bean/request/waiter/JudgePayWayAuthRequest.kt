package cn.com.pelribex.pad7.model.http.bean.request.waiter

//判断鉴权
data class JudgePayWayAuthRequest(
    private var authCode: String?,//授权码
    private var payTypeId: Int,//支付类型
    private var payMoney: Double//支付金额
)
