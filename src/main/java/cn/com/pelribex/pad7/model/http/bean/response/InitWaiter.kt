/*
 * Same shape as InitSaleMan: mutable Long id, name and code.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class InitWaiter(var id :Long,var name :String,var code :String)
