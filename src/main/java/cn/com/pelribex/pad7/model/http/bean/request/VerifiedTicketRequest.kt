package cn.com.pelribex.pad7.model.http.bean.request

/**
 *@description: 查询可核销的券请求
 */
data class VerifiedTicketRequest(var bsId: String,
                                 /*session*/var verifySource: Int = 3 // 1小程序 2饿了么 3 其他 4 美团 5 百度
)
