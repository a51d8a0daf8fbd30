/*
 * Holds one preset discount choice: label, selection flag and integer value.
 */
package cn.com.pelribex.pad7.page.waiter.pay.pref

data class DisItem(var name: String, var isSelected: Boolean, var discValue: Int)
