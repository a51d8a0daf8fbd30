/*
 * Request body for a fixed-amount reduction on an order.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

/**
 * The order id, bsId and amount must be supplied, while the authorization code, original order id
 * and ticket id default to null.
 */
data class FixDiscRequest (
        /**
         * 点单时返回的点单id
         */
        var pointId : Long ,
        /**
         *点单时返回的Bsid的pages 中的bsId
         */
        var bsId: Long ,
        /**
         * 减免金额
         */
        var money : Double ,
        /**
         * 授权码
         */
        var authCode: String? = null,
        /**
         * 原单ID
         */
        var foId: Long? = null        ,
        /**
         * 券id
         */
        var mcTicketId: Long? = null

)
