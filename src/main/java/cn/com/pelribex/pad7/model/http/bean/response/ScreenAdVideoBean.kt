/*
 * Screen ad video settings. Every field is nullable and defaults to null.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class ScreenAdVideoBean(
        var videoUrl: String? = null,
        var lastModifyTime: String? = null,
        var videoEnable: Boolean? = null
)
