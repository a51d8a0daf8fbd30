/*
 * Self mode picture entry holding an image URL and a sort order, both optional strings.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class SelfModeImgBean(
        var picUrl: String? = null,
        var sortOrder: String? = null
)
