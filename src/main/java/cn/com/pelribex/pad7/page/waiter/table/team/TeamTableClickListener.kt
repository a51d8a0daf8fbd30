/*
 * Toggles a tapped table in the fragment's tableSelectedMap, keyed by pointId, and mirrors the
 * result on the item's isSelected flag. A table without a pointId is ignored. After each toggle
 * the tapped cell is redrawn, and the fragment rebuilds its selected list and team table type.
 */
package cn.com.pelribex.pad7.page.waiter.table.team

import android.view.View
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus

/*
    团队选台: 点击空闲桌 选中/取消选中
 */
class TeamTableClickListener(private val fragment: TeamOpenTableFragment) : BaseBindingAdapterKt.OnItemClickListener<PointStatus> {

    override fun onClickItem(view: View, position: Int, data: PointStatus) {
        val pointId = data.pointId ?: return
        if (fragment.tableSelectedMap.containsKey(pointId)) {
            fragment.tableSelectedMap.remove(pointId)
            data.isSelected = false
        } else {
            fragment.tableSelectedMap[pointId] = data
            data.isSelected = true
        }
        fragment.tableAdapter?.notifyItemChanged(position)
        fragment.updateSelectedList()
        fragment.updateTeamTableType()
    }
}
