/*
 * Holds a single discount amount as a Double named disc_money.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

data class DiscountResponse(var disc_money: Double)
