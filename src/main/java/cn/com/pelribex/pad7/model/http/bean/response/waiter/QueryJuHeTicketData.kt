/*
 * Holds a group ticket query result: the usable count, ticket parameters, usable and addable items
 * and per-class ticket amounts, plus optional count-card fields that stay null for ordinary group
 * tickets.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

import cn.com.pelribex.pad7.model.http.bean.response.data.JuHeAddItem
import cn.com.pelribex.pad7.model.http.bean.response.data.JuHeUseItem

data class QueryJuHeTicketData(
    var canUseMaxCount: Int,
    var ticketAllParam: MutableList<JuHeTicketBean>,
    var canUseItems: MutableList<JuHeUseItem>,
    var canAddItem: MutableList<JuHeAddItem>,
    var classTicketMoneyList: MutableList<Double>,

    //下面是为了兼容 抖音团购券而添加的， 正常的团购券会为 null, 抖音的团购券会有值

    var allTimes: Int? = null,          // 总次数
    var allTimesMoney: Double? = null,  // 消费使用的总金额，不包括 充值的金额
    var singleTimeMoney: Double? = null,// 每次消费使用的金额
    var remainTimes: Int? = null,       // 这张券余下的次数

){
    // 剩余次数不为空且不小于 0 时为抖音次卡
    fun isDouYinCountCard() : Boolean {
        // A null remainTimes yields false, so only a non-negative value marks the count card;
        // remainTimes = 0 still returns true.
        return remainTimes?.let { it >= 0 } ?: false
    }
}
