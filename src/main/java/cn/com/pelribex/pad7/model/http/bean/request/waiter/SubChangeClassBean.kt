package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * 记录提交换班成功时返回的数据
 */
data class SubChangeClassBean(
    var id: String,
    var name: String,
    var pid: String,
    var code: String
)
