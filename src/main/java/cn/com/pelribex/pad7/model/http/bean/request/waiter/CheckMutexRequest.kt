/*
 * Pairs a new plan, discount type and payway with the already selected plans and earlier payway
 * ids; every field defaults to null.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class CheckMutexRequest(
        var newPlanId: Long? = null,
        var newDiscType: Int? = null,
        var selectedPlans: MutableList<SelectedPlanBean>? = null,
        var newPaywayId: Long? = null,
        var prePaywayIds: MutableList<Long>? = null
)
