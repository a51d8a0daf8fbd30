/*
 * Holds a video URL, an enable flag and a modify time, each defaulting to null.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class SelfModeVideoBean(
    var lastModifyTime: String? = null,
    var videoUrl: String? = null,
    var videoEnable: Boolean? = null
){

}
