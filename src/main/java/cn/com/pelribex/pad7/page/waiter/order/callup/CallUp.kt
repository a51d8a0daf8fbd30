/*
 * Immutable value of three ids, a fractional lastQty and a nullable upTime string, compared by
 * value.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup

data class CallUp (
    val scId: Long,
    val itemId: Long,
    val itemSizeId: Long,
    val lastQty: Double,
    val upTime: String?
)
