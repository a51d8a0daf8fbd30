/*
 * Holds one stop-sale submission: bsId, kitchen flag, type, and the ids to resume and to stop.
 */
package cn.com.pelribex.pad7.page.waiter.order.stop

data class SubmitFoodRequest (
    val bsId: Long,
    val kitchenEnable: Boolean,
    val stopFoodType: Int,
    val unStopFoodList: ArrayList<String>,
    val stopFoodList: ArrayList<String>
         )
