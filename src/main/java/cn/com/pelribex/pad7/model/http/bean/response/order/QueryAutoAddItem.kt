/*
 * Carries one item's id, size id, quantity and service type, all nullable, defaulting to null.
 */
package cn.com.pelribex.pad7.model.http.bean.response.order

data class QueryAutoAddItem(
        var itemId:Long? = null,
        //商品规格
        var itemSizeId: Long? = null,
        //        商品份数
        var itemQty: Double? = null,

        var itemServiceType: Int? = null
)
