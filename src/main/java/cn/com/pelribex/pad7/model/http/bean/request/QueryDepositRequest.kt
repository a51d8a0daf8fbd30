/*
 * Deposit query filter whose criteria all default to null, with includeDetails defaulting to true.
 * The isOpenBuffetDeposit default is worked out from ProtocalVersion and SettingPreference when
 * each instance is built, so a later change to the settings does not update an existing object.
 */
package cn.com.pelribex.pad7.model.http.bean.request

import androidx.annotation.Keep
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion

@Keep
data class QueryDepositRequest(
    var beginTime: String? = null,//	查询起始时间
    var endTime: String? = null,//	查询结束时间
    var shiftId: Long? = null,//	班次id
    var state: Int? = null,//	预/订金状态
    var depositType: Int? = null,//	类型
    var depositStatus: Int? = null,//	预订状态
    var depositLabel: Int? = null,//	预定标签
    var includeDetails: Boolean = true,//	是否返回预订单详情(商品)
    /**
     * 是否开启新安心餐功能：0关闭，1开启
     * 版本未超过49且本地设置开启新安心餐时传1，否则传0
     */
    var isOpenBuffetDeposit: Int = if (!ProtocalVersion.isBeyond49() && SettingPreference.isNewBuffetPlanEnable()) 1 else 0
)
