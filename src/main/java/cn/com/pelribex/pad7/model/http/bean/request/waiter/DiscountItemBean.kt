/*
 * Request item pairing an order line id with its discount scale.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

data class DiscountItemBean (
        /**商品对应的id*/
    var scId : Long ,
        /**折扣比例*/
    var scale : Double
)
