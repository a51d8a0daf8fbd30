/*
 * Mutable bean for a print request that @Keep protects from shrinking. Every field defaults to
 * null except crmVersion, which is 1, and cardCharge, which is 0.0. Three setters copy their value
 * into a paired field: mobile into phone, tsTypeId into payWayId, and tsTypeName into payWayName.
 */
package cn.com.pelribex.pad7.model.http.bean.request

import androidx.annotation.Keep

@Keep
class PrintCrmSellChargeRequest {
    var crmVersion = 1
    var balanceScore: Double? = null
    var billAmount: Double? = null
    var cardCharge = 0.0
    var cardNo: String? = null
    var cardTypeName: String? = null
    var companyId: String? = null
    var companyName: String? = null
    var crmTsCode: Long? = null
    var donatedAmount: Double? = null
    var memberName: String? = null
    var mobile: String? = null
        set(value) {
            field = value
            // Mirrors into phone, but a later direct write to phone overrides this.
            phone = value
        }
    var operationName: String? = null
    var operationType: Int? = null
    var payWayId: Int? = null
    var payWayName: String? = null
    var phone: String? = null
    var rechargeAmount: Double? = null
    var score: Double? = null
    var balanceMoney: Double? = null
    var terminalCode: String? = null
    var tradeShopName: String? = null
    var tradeTime: String? = null

    var tsTypeId: Int? = null
        set(value) {
            field = value
            // Overwrites payWayId, so whichever of the two fields is set last wins.
            payWayId = value
        }
    var tsTypeName: String? = null
        set(value) {
            field = value
            // Overwrites payWayName, so the order of assignment decides the final value.
            payWayName = value
        }
}
