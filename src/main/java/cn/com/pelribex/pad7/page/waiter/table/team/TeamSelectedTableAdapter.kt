/*
 * A list adapter for the tables already chosen for a team, with one row per PointStatus. The title
 * gets a main marker, and the row shows people and seat counts and the waiter and seller names.
 * Each tappable part passes its position and bean to one SelectWorkerListener, which must be set
 * before any row is clicked. isModifyTeam and isSupportSeat are read only while a row is bound, so
 * changing them takes effect once the rows are bound again.
 */
package cn.com.pelribex.pad7.page.waiter.table.team

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterTeamSelectedItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus

/*
    已选桌位适配器
 */
class TeamSelectedTableAdapter : BaseBindingAdapterKt<AdapterTeamSelectedItemBinding, PointStatus>() {
    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterTeamSelectedItemBinding =
        AdapterTeamSelectedItemBinding.inflate(inflater, parent, false)

    /**
     * Read only in onBindItem, so visible rows keep the old delete icon state until they are
     * rebound.
     */
    var isModifyTeam = false // 是否改变团队模式，改变团队模式时将删除按钮隐藏
    var isSupportSeat = false // 全场是否支持座位数

    override fun onBindItem(binding: AdapterTeamSelectedItemBinding, position: Int, bean: PointStatus) {
        // With mainPointFlg == 1, a table named "A1" shows as "主-A1"; any other flag value shows
        // the plain name.
        binding.tvTableTitle.text = if (bean.mainPointFlg == 1) "主-${bean.pointName}" else bean.pointName
        binding.tvCountTitle.text = bean.peopleqty.toString()
        binding.tvWaiterTitle.text = bean.teamWaiterName
        binding.tvSellerTitle.text = bean.teamSellerName
        binding.tvTableQty.text = bean.tableQty.toString()
        // A disabled view does not deliver clicks, so onTableQtyListener fires only when
        // isSupportSeat is true.
        binding.tvTableQty.isEnabled = isSupportSeat
        // Puts the people count into its selected style for rows whose bean.isModifyQty is set.
        binding.tvCountTitle.isSelected = bean.isModifyQty

        if (isModifyTeam) {
            binding.ivDel.visibility = View.GONE
        } else {
            binding.ivDel.visibility = View.VISIBLE
        }

        // Each handler passes the position captured when the row was bound.
        binding.ivDel.setOnClickListener {
            selectWorkerListener.onDeleteTable(position, bean)
        }

        binding.clWaiterTitle.setOnClickListener {
            selectWorkerListener.onWaiterListener(position, bean)
        }

        binding.clSellerTitle.setOnClickListener {
            selectWorkerListener.onSellerListener(position, bean)
        }

        binding.tvCountTitle.setOnClickListener {
            selectWorkerListener.onPeopleQtyListener(position, bean)
        }

        binding.tvTableQty.setOnClickListener {
            selectWorkerListener.onTableQtyListener(position, bean)
        }
    }

    interface SelectWorkerListener{
        fun onDeleteTable(position: Int,bean: PointStatus)
        fun onWaiterListener(position: Int,bean: PointStatus)
        fun onSellerListener(position: Int,bean: PointStatus)
        fun onPeopleQtyListener(position: Int,bean: PointStatus)
        fun onTableQtyListener(position: Int,bean: PointStatus)
    }

    /**
     * lateinit: any row click before setOnSelectWorkerListener throws.
     */
    private lateinit var selectWorkerListener: SelectWorkerListener

    fun setOnSelectWorkerListener(selectWorkerListener: SelectWorkerListener){
        this.selectWorkerListener = selectWorkerListener
    }
}
