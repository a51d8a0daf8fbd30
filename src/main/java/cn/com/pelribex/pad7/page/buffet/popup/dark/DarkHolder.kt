/*
 * Single-method callback interface whose implementers react to notifyTagShow calls.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

interface DarkHolder {
    fun notifyTagShow()
}
