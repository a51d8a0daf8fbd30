package cn.com.pelribex.pad7.model.http.bean.request

/**
 * 预约转开台
 */
data class DoReserveTeamRequest (
    var pointId: Long? = null, // 点位
    var reserveId: Long? = null, // 预约Id
    var authCode: String? = null, // 授权码
    var tokenId: Long? = null,// Token
    var peopleQty: Int? = null, // 用餐人数
)
