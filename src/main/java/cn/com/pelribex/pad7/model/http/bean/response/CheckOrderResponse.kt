/*
 * Pairs the CheckOrderItem list with its lastTotal and a code.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class CheckOrderResponse(var itemList: List<CheckOrderItem>, var lastTotal: Double, var code: String)
