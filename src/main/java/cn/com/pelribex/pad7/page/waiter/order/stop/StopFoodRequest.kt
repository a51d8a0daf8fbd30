/*
 * Wraps a single Long bsId in a data class for a stop-food lookup.
 */
package cn.com.pelribex.pad7.page.waiter.order.stop

data class StopFoodRequest(val bsId: Long)
