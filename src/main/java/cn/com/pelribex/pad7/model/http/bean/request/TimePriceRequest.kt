/*
 * Adds an optional timePriceMd5 string, null by default, on top of BaseRequest.
 */
package cn.com.pelribex.pad7.model.http.bean.request

/**
 * Generated equals and hashCode compare only timePriceMd5, not inherited fields.
 */
data class TimePriceRequest(var timePriceMd5: String ?= null):BaseRequest()
