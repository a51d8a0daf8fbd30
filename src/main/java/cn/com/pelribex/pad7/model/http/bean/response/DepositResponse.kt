package cn.com.pelribex.pad7.model.http.bean.response

/**
 * 自助餐押金接口返回数据
 */
data class DepositResponse(var buffetDeposit: InitDepositRecord, var paywayList: List<DepositPayWay>)
