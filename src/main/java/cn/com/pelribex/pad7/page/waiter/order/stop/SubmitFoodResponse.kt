package cn.com.pelribex.pad7.page.waiter.order.stop

/**
 * 提交停菜的结果, msg 为提示文字
 */
data class SubmitFoodResponse(val msg: String?)
