/*
 * Pairs a card number with a type id, both required strings.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class PayWayBank(
        var cardNo: String, //卡号信息
        var typeId: String
)
