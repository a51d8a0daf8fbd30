/*
 * Holds an id together with the remark text to set for it.
 */
package cn.com.pelribex.pad7.model.http.bean.request

data class UpdateRemarkRequest(var id:Long,var remark:String)
