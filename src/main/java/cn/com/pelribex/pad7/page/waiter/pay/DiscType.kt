package cn.com.pelribex.pad7.page.waiter.pay

/**
 * des 折扣类型
 */
object DiscType {
    /**
     * Plain integer codes compared by value, so each must stay distinct.
     */
    val SCALE = 1//指定折扣
    val PREF = 2//抹角：优惠金额
    val SINGLE = 3//单笔折扣
    val BILL = 4//整单折扣
}
