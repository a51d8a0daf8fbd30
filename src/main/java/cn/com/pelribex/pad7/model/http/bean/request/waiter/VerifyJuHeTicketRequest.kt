/*
 * Holds the fields of a request that verifies a JuHe ticket: ticket codes and beans, the order
 * items, meal and ticket totals, pay ways, and the login user and device. Fields left unset stay
 * null.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderItem
import cn.com.pelribex.pad7.model.http.bean.response.data.JuHeUseItem
import cn.com.pelribex.pad7.model.http.bean.response.waiter.JuHeTicketBean
import cn.com.pelribex.pad7.model.pref.SettingPreference

/**
 * Defaults are evaluated each time an instance is built without them. modifyTime takes the current
 * clock in milliseconds, and userId, devId and devCode are read from SettingPreference at that
 * moment. copy() keeps the earlier values, while a new instance picks up changed settings.
 */
data class VerifyJuHeTicketRequest (
        var bsId: Long?= null,
        var posId: Long? = null,
        var pointId: Long? = null,
        var ticketCode: String? = null,
        var ticketCount: Int? = null,
        var ticketAllParam: MutableList<JuHeTicketBean>? = null,
        var useItems: MutableList<JuHeUseItem>? = null,
        var itemList: MutableList<AddOrderItem>? = null,
        var mealTotal: Double? = null,
        var ticketValue: Double? = null,
        var channel: String? = null,
        var takeMoney: Double? = null,
        var lastTotal: Double? = null,
        var modifyTime: Long = System.currentTimeMillis(),
        var paywayList: MutableList<VerifyJuHePayWay>? = null,
        var ticketComeFrom: Int = 5,
        var verifyType: Int? = null,
        var userId: Long = SettingPreference.getLoginUserId(),
        var devId: String = SettingPreference.getDevId(),
        var devCode: String = SettingPreference.getDevCode(),
        var devType: Int = 8
        )
