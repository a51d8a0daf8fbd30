package cn.com.pelribex.pad7.page.waiter.order.callup

/**
 * 基础叫起
 */
open class NewCallUpRequest(
    // 点位ID
    var pointId: Long = 0,
    // 点位的类型：是否是小组点位
    var isTeam: Boolean = false,
    // 0是手动叫起，1是点位自动叫起
    var isPointCallUp: Boolean? = false
)
