/*
 * Mutable record of a Long id plus name and code strings.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class InitSaleMan(var id :Long,var name :String,var code :String)
