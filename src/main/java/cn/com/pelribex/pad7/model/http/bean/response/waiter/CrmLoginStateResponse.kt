/*
 * Pairs an integer state and device id with CRM data that may be null.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

data class CrmLoginStateResponse(var state: Int,var devId: String,var crmData: CrmLoginData?)
