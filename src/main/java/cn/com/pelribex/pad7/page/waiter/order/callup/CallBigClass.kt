/*
 * Immutable pair of a big-class id and a nullable time string, compared by value.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup

data class CallBigClass(
    val bigClassId: Long,   // 大类id
    val upTime: String? // 入机时间
)
