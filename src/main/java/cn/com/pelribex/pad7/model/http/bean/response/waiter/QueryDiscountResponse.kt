/*
 * Data class wrapping one non-nullable list of DiscountPlanBean entries as a response.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

import cn.com.pelribex.pad7.model.http.bean.response.data.DiscountPlanBean

data class QueryDiscountResponse(

        var discountPlanList: List<DiscountPlanBean>)
