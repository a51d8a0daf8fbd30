/*
 * Holds six non-null strings: card kind, card number, kind name, member, mobile and shop.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

data class CrmLoginData(
        var cardKindId: String,
        var cardNo: String,
        var kindName: String,
        var memberId: String,
        var mobile: String,
        var openShopId: String
)
