package cn.com.pelribex.pad7.page.waiter.order.callup

/**
 * 通用（普通）叫起
 */
class NewZzCallUpRequest : NewCallUpRequest() {

    // 菜品选择列表
    var callUps: MutableList<CallUp> = mutableListOf()

    // 系列选择列表
    var callUpClassList: MutableList<CallUpCalls> = mutableListOf()

    //大类选择列表
    var callBigClassList: MutableList<CallBigClass> = mutableListOf()
}
