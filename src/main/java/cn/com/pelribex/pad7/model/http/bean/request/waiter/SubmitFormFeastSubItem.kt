/*
 * Wraps one mutable Long scId in a data class with value-based equality.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class SubmitFormFeastSubItem constructor(
        var scId: Long
)
