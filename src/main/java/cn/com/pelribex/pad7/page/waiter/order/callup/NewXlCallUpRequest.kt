package cn.com.pelribex.pad7.page.waiter.order.callup

/**
 * 系列叫起
 */
class NewXlCallUpRequest : NewCallUpRequest() {
    // 小类选项
    var callUpClassList: MutableList<CallUpCalls> = mutableListOf()
}
