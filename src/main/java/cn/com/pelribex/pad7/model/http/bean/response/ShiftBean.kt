/*
 * Describes one named shift with its start time and a mutable selection flag.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class ShiftBean(
    var id: Long,
    var name: String,
    var startTime: String,
    var isSelected: Boolean
)
