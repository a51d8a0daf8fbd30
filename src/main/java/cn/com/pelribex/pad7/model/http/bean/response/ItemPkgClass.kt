/*
 * Immutable value holding code, id and name, plus a pid that may be null.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class ItemPkgClass(
    val code: String,
    val id: Long,
    val name: String,
    val pid: Long?
)
