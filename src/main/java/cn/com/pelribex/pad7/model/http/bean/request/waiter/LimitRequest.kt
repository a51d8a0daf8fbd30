package cn.com.pelribex.pad7.model.http.bean.request.waiter

//管理估清
data class LimitRequest (
    var maxModifyTime: String = "",//估清最大修改时间
    var isFullUpload: Int = 1,//1全量上传
    var authCode: String = "",//授权码
    var newItemLimits: MutableList<LimitItem>? = null,
    var ids: MutableList<LimitItem>? = null,
)
