/*
 * Pairs an id with a discType; equality compares both values.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class SelectedPlanBean(
    var id: Long,
    var discType: Int
)
