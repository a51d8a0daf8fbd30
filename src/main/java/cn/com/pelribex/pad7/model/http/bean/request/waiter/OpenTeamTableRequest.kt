package cn.com.pelribex.pad7.model.http.bean.request.waiter

//开团台
data class OpenTeamTableRequest(
    var authCode: String = "",//授权码
    var dinnerTypeId: Long? = null,//餐型ID
    var bizTeamBillDetailParams: MutableList<TeamBillDetailParams>? = null,
    var tableType: Int? = null
    )
