/*
 * Wraps a mutable list of ShiftBean entries that callers can edit in place.
 */
package cn.com.pelribex.pad7.model.http.bean.response

data class ShiftResponse(
    var shiftList: MutableList<ShiftBean>
)
