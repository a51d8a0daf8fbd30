/*
 * Holds one small class id and its serve time for a request.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup

data class CallUpCalls(
    val smallClassId: Long,
    val upTime: String?  // 小类的起菜时间
)
