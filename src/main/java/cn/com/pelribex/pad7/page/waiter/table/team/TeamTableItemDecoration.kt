/*
 * Gives every table cell the same margin_type_5 gap on all four sides, so two neighbouring cells
 * end up twice that distance apart.
 */
package cn.com.pelribex.pad7.page.waiter.table.team

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import cn.com.pelribex.pad7.R

/*
    团队选台: 餐台网格的间距
 */
class TeamTableItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = view.resources.getDimensionPixelOffset(R.dimen.margin_type_5)
        outRect.set(space, space, space, space)
    }
}
