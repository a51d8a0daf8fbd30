package cn.com.pelribex.pad7.page.waiter.order.callup

/**
 * 普通叫起（菜品排序模式）
 */
class NewPxCallUpRequest : NewCallUpRequest() {
    // 菜品选择列表
    var callUps: MutableList<CallUp> = mutableListOf()
}
