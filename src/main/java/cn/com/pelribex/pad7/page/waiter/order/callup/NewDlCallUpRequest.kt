package cn.com.pelribex.pad7.page.waiter.order.callup

/**
 * 大类叫起
 */
class NewDlCallUpRequest : NewCallUpRequest() {

    // 大类选项
    var callBigClassList: MutableList<CallBigClass> = mutableListOf()
}
