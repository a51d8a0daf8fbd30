/*
 * Holds one ticket record as a plain value with no behaviour of its own; every property is
 * nullable and mutable, so any code reading it must handle missing values.
 */
package cn.com.pelribex.pad7.model.http.bean.request

/**
 * No parameter has a default, so a caller must pass all 21 arguments, even when they are null; the
 * generated equals, hashCode and copy cover every one of them, so two items match only if all
 * fields match.
 */
data class VerifiedTicketItem(
                              var bs_id: String?,
                              var create_shop_id: Int?,
                              var download_flg: Int?,
                              var item_id: String?,
                              var modify_time: String?,
                              var name: String?,
                              var no_give_change: Double?,
                              var no_give_income: Double?,
                              var pay_money: Double?,
                              var payway_id: String?,
                              var pw_detail_id: String?,
                              var settle_state:Int?,
                              var ticketName: String?,/*券名称*/
                              var ticket_code: String?,
                              var ticket_count: Int?,
                              var ticket_sale: Double?,/*面值*/
                              var ticket_type: Int?,
                              var ticket_value: Double?,/*划账金额*/
                              var ts_id: String?,
                              var upload_flg: Int?,
                              var verify_type: Int?
)
