/*
 * Groups two nullable SellOutItem lists with string fields defaulting to empty.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class SellOutRequest(
    var maxModifyTime: String = "",
    var authCode: String = "",
    var newItemSellouts: List<SellOutItem>? = null,
    var ids: List<SellOutItem>? = null
)
