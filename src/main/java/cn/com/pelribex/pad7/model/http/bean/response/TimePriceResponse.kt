/*
 * Carries a list of time-priced items with a separate string field, itemTimePriceMd5.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class TimePriceResponse(
    var itemList: List<TimeItem>,
    var itemTimePriceMd5: String
)
