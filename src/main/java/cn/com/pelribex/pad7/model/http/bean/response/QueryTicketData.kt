/*
 * Turns the loosely typed usedTicketDetails maps of a ticket query into QueryTicketInfo objects,
 * one per map and in the same order, and keeps each source map next to its typed fields.
 */
package cn.com.pelribex.pad7.model.http.bean.response

import cn.com.pelribex.pad7.utils.FormatUtil

data class QueryTicketData(
        var usedTicketDetails: List<Map<String, Any>>
) {
    fun getTicketList(): List<QueryTicketInfo> {
        val list: MutableList<QueryTicketInfo> = mutableListOf()
        for (map in usedTicketDetails) {
            // A missing key gives the text "null" rather than a null value, because toString is
            // called on the nullable lookup.
            val ticketCode = map["ticketCode"].toString()
            val ticketName = map["ticketName"].toString()
            // Any field that fails to parse as a number throws, which stops the whole list from
            // being built.
            val couponType = FormatUtil.formatNumber(map["couponType"].toString()).toInt()
            val couponTypeName = map["couponTypeName"].toString()
            val paywayId = map["paywayId"].toString().toLong()
            val channelName = map["channelName"].toString()
            val buyPrice = map["buyPrice"].toString().toDouble()
            val payMoney = map["payMoney"].toString().toDouble()
            val ticketIncome = map["ticketIncome"].toString().toDouble()
            val marketPrice = map["marketPrice"].toString().toDouble()
            val verifyTime = map["verifyTime"].toString()
            // toBoolean returns true only for "true" in any letter case, so a missing or different
            // value becomes false.
            val ifTimeOut = map["ifTimeOut"].toString().toBoolean()
            val timeOutMsg = map["timeOutMsg"].toString()

            // Every ticket starts out unselected.
            list.add(QueryTicketInfo(
                    ticketCode, ticketName, couponType, couponTypeName, paywayId,
                    channelName, buyPrice, payMoney, ticketIncome,
                    marketPrice, verifyTime, ifTimeOut, timeOutMsg,
                    isSelected = false, originMap = map)
            )
        }
        return list
    }
}
