/*
 * One grid entry: preference type, name, selection state, plan id, discount type.
 */
package cn.com.pelribex.pad7.page.waiter.pay

data class PrefItem(val type    : Int,
                    var name    : String,
                    var isSelect: Boolean,
                    var planId  : Long? = null,
                    var discType : Int = -1)
