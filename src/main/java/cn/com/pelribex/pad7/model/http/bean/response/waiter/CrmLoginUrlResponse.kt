/*
 * Carries one optional URL string, which is null unless a value is given.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

data class CrmLoginUrlResponse(var url: String? = null)
