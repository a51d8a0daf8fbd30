/*
 * Dark-mode page adapter that inflates each cell from the eight-item layout. EightItemHolder then
 * sizes the image and the content area from the adapter's itemWidth and itemHeight.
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
class PageDarkEightAdapter : PageItemsDarkAdapter() {

    override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): EightItemHolder {
        return EightItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_normal_item_eight, parent, false),
            itemWidth, itemHeight
        )
    }

    class EightItemHolder(
        itemView: View?,
        itemWidth: Int,
        itemHeight: Int
    ) : ItemHolder(itemView!!, itemWidth, itemHeight) {
        init {
            // The image spans the full cell width, and its height is three quarters of that width
            // in integer division: a width of 300 gives 225, and 301 also gives 225.
            var layoutParams = ivImage.layoutParams
            layoutParams.width = itemWidth
            layoutParams.height = itemWidth * 3 / 4
            ivImage.layoutParams = layoutParams

            // The content area takes the full cell width and height.
            layoutParams = clContent.layoutParams
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
            clContent.layoutParams = layoutParams
        }
    }
}
