/*
 * Holds one point's stop-food data: header fields plus two nullable lists, one per status, so code
 * that reads them must handle either list being absent.
 */
package cn.com.pelribex.pad7.page.waiter.order.stop

data class StopFoodResponse(val bsId: Long,
                            val kitchenEnable: Boolean,
                            val openTime: String,
                            val peopleQty: Int,
                            val pointId: String,
                            val pointName: String,
                            val stopFoodList: List<StopFood>?,
                            val unStopFoodList: List<StopFood>?)
