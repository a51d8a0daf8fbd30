/*
 * Both nullable fields default to null, so an instance can be built with no arguments.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class OrderBgImageBean(
    var customBackGroundUrl: String? = null,
    var lastModifyTime: String? = null
)
