/*
 * One selected preferential entry, bound into rows by PrefSelectedAdapter.
 */
package cn.com.pelribex.pad7.page.waiter.pay

data class PrefSelectedItem(val type: Int, var name: String, var price: String, var isRemovable: Boolean, var planId: Long? = null, var discType: Int = -1)
