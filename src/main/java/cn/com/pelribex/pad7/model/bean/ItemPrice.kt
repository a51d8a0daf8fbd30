/*
 * Pairs a present price with an optional ItemPlan and time flag; originPrice and priceType are set
 * after construction.
 */
package cn.com.pelribex.pad7.model.bean

import cn.com.pelribex.pad7.model.db.entity.ItemPlan

data class ItemPrice(var presentPrice: Double, var plan: ItemPlan?, var timeFlg: Boolean) {
    //原价
    var originPrice: Double? = null
    //价格类型
    var priceType: Int = 1
}
