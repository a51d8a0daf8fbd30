/*
 * Dark-mode page adapter that inflates each cell from the six-item layout into the base ItemHolder
 * with the adapter's itemWidth and itemHeight, and does no extra sizing.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.page.buffet.main.item.normal.PageItemsDarkAdapter

/**
 * 深色模式下六菜布局的菜谱
 */
class PageDarkSubSixAdapter : PageItemsDarkAdapter() {

    override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_normal_item_six, parent, false),
            itemWidth, itemHeight
        )
    }
}
