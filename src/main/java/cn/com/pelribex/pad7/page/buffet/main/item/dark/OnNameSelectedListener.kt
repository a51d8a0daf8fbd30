/*
 * Callback for toggling whether an item shows its Chinese name.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark

import cn.com.pelribex.pad7.view.viewbean.ItemViewBean

interface OnNameSelectedListener {
    fun onChineseNameShow(item: ItemViewBean, position: Int)
}
