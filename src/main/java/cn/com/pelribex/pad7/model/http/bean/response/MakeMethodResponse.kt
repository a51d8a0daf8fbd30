/*
 * Mutable response bean; every property has a default, so the no-argument constructor builds a
 * usable instance.
 */
package cn.com.pelribex.pad7.model.http.bean.response

class MakeMethodResponse {
    var id: Long = 0
    var name: String? = null
    var vprice: Double? = 0.0
    var isRelaCount: Boolean = true
    var qty: Double = 1.0
}
