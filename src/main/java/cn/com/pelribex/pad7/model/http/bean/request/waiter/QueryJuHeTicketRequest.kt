/*
 * Carries the parameters of a coupon-code query, with device and user identity filled from
 * SettingPreference by default.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter

import cn.com.pelribex.pad7.model.pref.SettingPreference

/**
 * Each default expression runs per construction, so passing a value skips that SettingPreference
 * read.
 */
data class QueryJuHeTicketRequest(
    var bsId: Long? = null,
    var couponCode: String? = null,
    var methodOfCode: Int? = null,
    var remainMoney: Double? = null,
    var ticketComeFrom: Int = 4, //4-后厨POS，5-前厅POS
    var queryType: Int? = null,
    var queryPosition: Int = 1,  //1-下单 2-结账
    var devType: Int = 8, //8-后厨POS，9-前厅POS
    var userId: Long = SettingPreference.getLoginUserId(),
    var devId: String = SettingPreference.getDevId(),
    var devCode: String = SettingPreference.getDevCode(),
    var posId: Long = SettingPreference.getPosId()
)
