/*
 * Links a deposit to a dining table. The dialog shows the deposit's code and current table and
 * lets the user narrow the table grid by area, status row and search text. Each filter calls into
 * DepositRelationViewModel, whose LiveData (areas, tables, per-status counts, loading, messages)
 * flow back into the two adapters and the labels. setDepositBean must be called before the view is
 * built, and setOnRelationListener before a link completes, because both fill lateinit fields that
 * initData and the relationState observer read.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.arch.lifecycle.Observer
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogDepositRelationBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.QueryDepositBean
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.waiter.table.AreaAdapter

/*
    押金关联客位: 选一个餐台, 把押金绑定到该台
 */
class DepositRelationFragment : BaseContentFragment<FragmentDialogDepositRelationBinding>() {

    val mModel: DepositRelationViewModel by lazy { generateViewModel(DepositRelationViewModel::class.java) }

    private lateinit var listener: RelationListener
    private lateinit var currentDepositBean: QueryDepositBean
    /**
     * Null until a table in the grid is tapped; while it is null the confirm button only shows a
     * prompt.
     */
    private var selectedPoint: PointStatus? = null
    private val tableAdapter = DepositPointAdapter()
    private val areaAdapter = AreaAdapter()

    fun setDepositBean(bean: QueryDepositBean) {
        currentDepositBean = bean
    }

    override fun getBinding(inflater: LayoutInflater): FragmentDialogDepositRelationBinding =
        FragmentDialogDepositRelationBinding.inflate(inflater)

    override fun initData() {
        // The flag is nullable: only true shows the spinner, and false or null both hide it.
        mModel.loadingObserver.observe(this, Observer { if (it == true) showLoading() else dismissLoading() })
        mModel.messageObserver.observe(this, Observer { if (it != null) showMessage(it) })

        mBinding.tvBill.text = "押金单号：${currentDepositBean.code}"
        // Shows the table the deposit is already linked to, or stays blank; a tapped table later
        // replaces this text.
        mBinding.tvPoint.text = currentDepositBean.relationPointName ?: ""

        mBinding.rvType.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvType.adapter = areaAdapter
        // The !! needs each area to carry an id; an area with a null id throws
        // NullPointerException here.
        areaAdapter.setOnAreaChangedListener { mModel.changeArea(it.id!!) }

        mBinding.rvTables.layoutManager = GridLayoutManager(activity, 5)
        tableAdapter.setColorBean(SettingPreference.getPointColorBean())
        mBinding.rvTables.adapter = tableAdapter
        // A tap only records the table locally, and nothing is sent until confirm. The whole grid
        // is redrawn so the previously highlighted table loses its mark.
        tableAdapter.setOnItemClickListener { _, _, bean ->
            selectedPoint = bean
            tableAdapter.setSelectedId(bean.pointId)
            tableAdapter.notifyDataSetChanged()
            mBinding.tvPoint.text = bean.pointName
        }

        // Maps each status row to the code passed to changeStatus; -1 belongs to the "all" row.
        val statusGroups = mapOf<LinearLayout, Int>(
            mBinding.groupStatusAll to -1, mBinding.groupStatusEmpty to 1, mBinding.groupStatusOccupy to 2,
            mBinding.groupStatusToPay to 3, mBinding.groupStatusOrdered to 4, mBinding.groupStatusLock to 5,
            mBinding.groupStatusPrePay to 6, mBinding.groupStatusClean to 8, mBinding.groupStatusPartPay to 9,
            mBinding.groupStatusAllPay to 10)
        for ((group, status) in statusGroups) {
            group.setOnClickListener {
                // Clears every row before marking the tapped one, so exactly one status row looks
                // selected.
                statusGroups.keys.forEach { it.isSelected = false }
                group.isSelected = true
                mModel.changeStatus(status)
            }
        }
        mBinding.groupStatusAll.isSelected = true

        mBinding.etKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so each keystroke sends a new query. The clear icon sets "",
                // which lands here too, hides the icon and queries with an empty key.
                mBinding.imgClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                mModel.queryOrderByKey(s.toString())
            }
        })
        mBinding.imgClear.setOnClickListener { mBinding.etKey.setText("") }

        mBinding.tvSelectOk.setOnClickListener {
            val point = selectedPoint
            if (point == null) {
                showMessage("请先选择客位")
            } else {
                mModel.relationPoint(currentDepositBean.id, currentDepositBean.code, point.pointId.toString())
            }
        }

        mModel.areaList.observe(this, Observer {
            areaAdapter.list = it
            areaAdapter.notifyDataSetChanged()
        })
        mModel.tableList.observe(this, Observer {
            tableAdapter.list = it
            tableAdapter.notifyDataSetChanged()
        })
        mModel.statisticsData.observe(this, Observer {
            // A null snapshot is ignored, so the labels keep their last counts.
            if (it == null) return@Observer
            mBinding.tvStatusAll.text = "全部(${it.all})"
            mBinding.tvStatusEmpty.text = "空闲(${it.free})"
            mBinding.tvStatusOccupy.text = "占用(${it.occupy})"
            mBinding.tvStatusToPay.text = "待结(${it.toPay})"
            mBinding.tvStatusOrdered.text = "预订(${it.ordered})"
            mBinding.tvStatusLock.text = "锁定(${it.lock})"
            mBinding.tvStatusPrePay.text = "预结(${it.prePay})"
            mBinding.tvStatusClean.text = "清台(${it.clean})"
            mBinding.tvStatusPartPay.text = "部分结(${it.partPay})"
            mBinding.tvStatusAllPay.text = "已结(${it.allPay})"
        })
        // Any emission counts as a finished link: the caller is notified first, then the dialog
        // closes. dismissAllowingStateLoss lets it close even after the host has saved its state.
        mModel.relationState.observe(this, Observer {
            listener.onRelationListener()
            dismissAllowingStateLoss()
        })
        // Loading starts only after every observer above is attached.
        mModel.loadAreas()
        mModel.loadTables()
    }

    interface RelationListener {
        fun onRelationListener()
    }

    fun setOnRelationListener(relationListener: RelationListener) {
        this.listener = relationListener
    }
}
