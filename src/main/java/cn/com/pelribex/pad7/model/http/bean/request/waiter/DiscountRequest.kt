/*
 * Request body for applying or cancelling an order discount, with whole-order settings and
 * optional per-item scales.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * Every field has a default, so callers set only what a given discount call needs; nullable fields
 * start as null.
 */
data class DiscountRequest (
    var pointId  :Long = 0L,
    var bsId : Long? = 0L,
    var authCode : String = "",
    var manyTimesFlg : Boolean = true,
    /**
     * 全单折扣0 有折扣(有checkbox，折扣比例自定义) ，1 赠送
     */
    var disctype : Int? = null,
    /**
     * 全单折扣1 取消 2 无折扣（没有checkbox，折扣比例为1）等取消折扣接口
     */
    var cancelDisctype : Int? = null,
    /**
     * 全单折扣比例
     */
    var discscale : Double? = null,
    /**
     * 老会员折扣计划方案
     */
    var planid : Long? = null,

    var items: List<DiscountItemBean>? = null
)
