/*
 * Describes one sub-item of a set item within an order, with its quantity, price, subtotal and
 * units.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * lastSubtotal is stored as passed, not computed from lastQty and price, and only auxiliaryUnitId
 * has a default.
 */
data class FormFeastSubItem (
    /**商品在pointId订单中的id**/
    var scId :  Long ,
    /**list列表中存在的子品的id，来标识子品**/
    var itemId :  Long ,
    /**子品名**/
    var name : String ,
    var pinyin : String ,
    /**子品编号**/
    var code : String ,
    /**数量**/
    var lastQty : Double ,
    /**价格**/
    var price : Double ,
    /**单品小计**/
    var lastSubtotal :  Double,
    /**给子品标作母品用**/
    var busiType : Int ,
    var mergeScId : Long ,
    var unitName : String ,
    var auxiliaryUnitId : Long? = null ,
    var auxiliaryUnitName : String
)
