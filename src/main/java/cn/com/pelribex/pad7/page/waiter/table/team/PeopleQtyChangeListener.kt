/*
 * Writes the number from ModifyQtyDialog into one selected table. Type 1 sets the people count and
 * flags it as edited by hand. Any other type sets the table count and refreshes the fragment's
 * team table type. In either case only that row is redrawn.
 */
package cn.com.pelribex.pad7.page.waiter.table.team

import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus

/*
    团队开台: 修改人数(1)/席数(2)后回写到已选桌
 */
class PeopleQtyChangeListener(
    private val type: Int,
    private val pointStatus: PointStatus,
    private val fragment: TeamOpenTableFragment,
    private val position: Int
) : ModifyQtyDialog.PeopleQtyListener {

    override fun onPeopleQtyListener(qty: Int) {
        if (type == 1) {
            pointStatus.peopleqty = qty
            pointStatus.isModifyQty = true
        } else {
            pointStatus.tableQty = qty
            fragment.updateTeamTableType()
        }
        fragment.tableSelectedAdapter.notifyItemChanged(position)
    }
}
