/*
 * Dark-mode page adapter that inflates each cell from the eight-item layout. SubEightItemHolder
 * then sizes the image and the content area from the adapter's itemWidth and itemHeight.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.page.buffet.main.item.normal.PageItemsDarkAdapter

/**
 * 深色模式下八菜布局的菜谱
 */
class PageDarkSubEightAdapter : PageItemsDarkAdapter() {

    override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): SubEightItemHolder {
        return SubEightItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_normal_item_eight, parent, false),
            itemWidth, itemHeight
        )
    }

    class SubEightItemHolder(
        itemView: View?,
        itemWidth: Int,
        itemHeight: Int
    ) : ItemHolder(itemView!!, itemWidth, itemHeight) {
        init {
            // The image is as wide as the cell, and its height is width times 3 divided by 4 in
            // integer division: a width of 200 gives 150, and 202 gives 151.
            var layoutParams = ivImage.layoutParams
            layoutParams.width = itemWidth
            layoutParams.height = itemWidth * 3 / 4
            ivImage.layoutParams = layoutParams

            // The content area fills the whole cell, using the adapter's itemWidth and itemHeight.
            layoutParams = clContent.layoutParams
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
            clContent.layoutParams = layoutParams
        }
    }
}
