/*
 * Runs a dialog page that opens a group of tables together, or changes an existing group. Free
 * tables and areas come from TeamOpenTableVieModel through LiveData observers. Picked tables are
 * held in tableSelectedMap, copied into selectedTableList for the right-hand list, and each can
 * get a waiter, a salesman, and a people or table quantity. The OK button sends selectedTableList
 * to the model. The open or update observer then calls the host listener and closes the dialog.
 * pointId, teamId, setModifyTeamState and both listeners must be set before the page is shown,
 * because initData and the success observers read them.
 */
package cn.com.pelribex.pad7.page.waiter.table.team

import android.arch.lifecycle.Observer
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer
import cn.com.pelribex.pad7.conf.PersonType
import cn.com.pelribex.pad7.databinding.FragmentTeamOpenTableBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean
import cn.com.pelribex.pad7.model.db.entity.Staff
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.page.waiter.table.AreaAdapter
import cn.com.pelribex.pad7.page.waiter.table.popup.SelectDinnerTypeFragment
import cn.com.pelribex.pad7.page.waiter.table.popup.SelectPersonFragment
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment
import kotlinx.android.synthetic.main.fragment_team_open_table.*


class TeamOpenTableFragment : BaseContentFragment<FragmentTeamOpenTableBinding>() {

    // lateinit: it must be set through setOnTeamOpenListener before an open succeeds, or the
    // openState observer throws.
    private lateinit var teamOpenListener: TeamOpenListener
    private lateinit var teamUpdateListener: TeamUpdateListener
    // In modify mode this is passed to the model in initData, so setting it after the page is
    // created has no effect.
    var pointId: Long = 0//主单的点单ID
    var teamId: Long = 0//主单的订单号
    // Decides in initData whether the model runs in modify mode, and sets button text, waiter
    // rules and dinner-type defaults.
    internal var isModifyTeam = false //是否是修改开台

    //宴席开关是否选中
    private var typeIsCheck = false
    // Changed only through updateGuestOrFeast, which also keeps the swFeast switch in step
    // (checked means 2).
    private var tableType = 1//1散客 2宴席

    //席数阈值，少于这个数量为散客，否则为宴席
    private var defaultTableNum = 1
    // In create mode this is replaced by the model's default when the protocol check passes; in
    // modify mode the value set by the host is kept.
    var dinnerTypeBean: DinnerTypeBean? = null

    //已选中的桌
    internal lateinit var tableSelectedMap: MutableMap<Long, PointStatus>


    private var areaAdapter: AreaAdapter? = null
    // Assigned on the first non-null tableFreeList emission. Before that, the area filter and the
    // re-marking of free tables cannot use it.
    private lateinit var freeTableList: List<PointStatus> //每次更新空闲桌需要将选择状态去掉
    // The same list instance is handed to the model and the selected adapter and is refilled in
    // place, so all of them see every update.
    private lateinit var selectedTableList: MutableList<PointStatus>
    internal var tableAdapter: TeamTableAdapter? = null
    internal lateinit var tableSelectedAdapter: TeamSelectedTableAdapter

    private lateinit var mModel: TeamOpenTableVieModel

    fun setModifyTeamState(isModify: Boolean) {
        this.isModifyTeam = isModify
    }

    // This method and initData are the page's setup steps; initData must run after the binding
    // exists.
    override fun getBinding(inflater: LayoutInflater): FragmentTeamOpenTableBinding = FragmentTeamOpenTableBinding.inflate(inflater)
    override fun initData() {
        mModel = generateViewModel(TeamOpenTableVieModel::class.java)
        mModel.loadingObserver.observe(this, Observer { if(it!!) showLoading() else dismissLoading() })
        mModel.messageObserver.observe(this, Observer { if(it != null) showMessage(it) })

        //初始化数据
        defaultTableNum = SettingPreference.getSeatNum()
        tableSelectedMap = LinkedHashMap()
        selectedTableList = ArrayList()

        // Layout managers are set before any list data can arrive.
        initRecyclerManager()
        // Model flags are set before getTableList so the first load already knows this is a modify
        // of an existing group.
        if (isModifyTeam) {
            mModel.setPointId(pointId)
            mModel.setTeamId(teamId)
            mModel.setModify(true)
        }
        // Loading starts before the observers are registered; LiveData still delivers its latest
        // value once initObserver observes it.
        mModel.getTableList(selectedTableList)
        mModel.loadAreas()
        initTableAdapter()
        initObserver()
        initListener()
    }

    private fun initRecyclerManager() {
        //设置布局管理器
        val layoutManager = GridLayoutManager(activity, 4)
        mBinding.rvTables.layoutManager = layoutManager
        // Turning off change animations stops the free-table cells from cross-fading on each
        // notify.
        if (mBinding.rvTables.itemAnimator is SimpleItemAnimator) {
            (mBinding.rvTables.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        mBinding.rvTables.addItemDecoration(TeamTableItemDecoration())

        val leftLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.rvTeam.layoutManager = leftLayoutManager

        val horizonManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.rvAreas.layoutManager = horizonManager
    }

    // Connects the selected-table list. Each row callback either removes the table or opens an
    // editor for one of its fields on that PointStatus.
    private fun initTableAdapter() {
        tableSelectedAdapter = TeamSelectedTableAdapter()
        tableSelectedAdapter.setList(selectedTableList)
        tableSelectedAdapter.isModifyTeam = isModifyTeam
        tableSelectedAdapter.isSupportSeat = mModel.isUseCanYinTypeAndSeat
        mBinding.rvTeam.adapter = tableSelectedAdapter
        tableSelectedAdapter.setOnSelectWorkerListener(object : TeamSelectedTableAdapter.SelectWorkerListener {
            // The table is removed by pointId. The selected list is then rebuilt and the free grid
            // re-marked, so the cell no longer shows as picked.
            override fun onDeleteTable(position: Int, bean: PointStatus) {
                tableSelectedMap.remove(bean.pointId)
                updateSelectedList()
                updateUnSelectedList()
            }

            override fun onWaiterListener(position: Int, bean: PointStatus) {
                selectPerson(position, bean, PersonType.WAITER, mModel.getWaiter(bean.teamWaiterId))
            }

            override fun onSellerListener(position: Int, bean: PointStatus) {
                selectPerson(position, bean, PersonType.SALESMAN, mModel.getSalesman(bean.teamSellerId))
            }

            override fun onPeopleQtyListener(position: Int, bean: PointStatus) {
                // Mode 1 edits the people count; mode 2 below edits the table count.
                showModifyQty(position, bean, 1)
            }

            override fun onTableQtyListener(position: Int, bean: PointStatus) {
                showModifyQty(position, bean, 2)
            }
        })
    }

    private fun initObserver() {
        //需要输入授权码
        mModel.inputAuth.observe(this, Observer {
            // Only a non-null value opens the auth-code prompt.
            if (it != null)
                inputAuthCodeFragment(it)
        })
        //加载空闲桌
        mModel.tableFreeList.observe(this, Observer {
            if (it != null) {
                freeTableList = it
                // The adapter is created once; later emissions only replace its data.
                if (tableAdapter == null) {
                    tableAdapter = TeamTableAdapter()
                    tableAdapter!!.setPointColorBean(SettingPreference.getPointColorBean())
                    tableAdapter!!.setList(mModel.getConvertTableList(it))
                    mBinding.rvTables.adapter = tableAdapter
                } else {
                    tableAdapter!!.setList(mModel.getConvertTableList(it))
                    tableAdapter!!.notifyDataSetChanged()
                }
                //每次开台需要判断状态
                tableAdapter!!.listenerClick = TeamTableClickListener(this)
            }
            // This runs on every emission, including null, so the guest/feast switch always
            // follows the model's table type after a reload.
            updateGuestOrFeast(mModel.getTableType() == 1)
        })
        //加载区域
        mModel.areaList.observe(this, Observer {
            //显示区域
            if (it != null) {
                if (areaAdapter == null) {
                    areaAdapter = AreaAdapter()
                    areaAdapter!!.list = it
                    mBinding.rvAreas.adapter = areaAdapter
                } else {
                    areaAdapter!!.list = it
                    areaAdapter!!.notifyDataSetChanged()
                }
                // The area listener is set again on each emission. Picking an area filters the
                // last free list and leaves freeTableList itself unchanged.
                areaAdapter!!.setOnAreaChangedListener {
                    val list =mModel.filterAreaTableList(it.id!!, freeTableList!!)
                    tableAdapter!!.setList(list)
                    tableAdapter!!.notifyDataSetChanged()
                }
            }
        })
        //开台成功
        mModel.openState.observe(this, Observer {
            // This needs setOnTeamOpenListener to have been called first.
            teamOpenListener.onTeamOpenListener()
            dismissAllowingStateLoss()
        })
        //修改开台成功
        mModel.updateState.observe(this, Observer {
            // This needs setOnTeamUpdateListener to have been called first.
            teamUpdateListener.onTeamUpdateListener()
            dismissAllowingStateLoss()
        })
        //开台选中的桌
        mModel.openedTableList.observe(this, Observer {
            //添加到已经选中的list中
            if (it != null) {
                for (pointStatus in it) {
                    // Tables the model reports as already in the group are keyed by pointId, so
                    // repeats collapse into one entry.
                    tableSelectedMap[pointStatus.pointId!!] = pointStatus
                }
            }
            // updateSelectedList sets the type from the table count, then updateTeamTableType
            // replaces it using the model's table quantity.
            updateSelectedList()
            updateTeamTableType()
        })
    }

    private fun initListener() {
        // On first display nothing is selected yet, so the empty view shows and OK starts
        // disabled.
        updateRightShow()
        mBinding.tvOk.setOnClickListener {
            // Modify mode updates the existing group; otherwise a new group is opened. Both send
            // the current selection, dinner type and tableType.
            if (isModifyTeam)
                mModel.updateTeamBill(selectedTableList, dinnerTypeBean, tableType, "")
            else
                mModel.openTeamBill("", selectedTableList, dinnerTypeBean, tableType)
        }

        mBinding.ivRefresh.setOnClickListener {
            // Passing selectedTableList lets the model take current picks into account when it
            // reloads free tables.
            mModel.getTableList(selectedTableList)
        }


        mBinding.llLeftBtm.setOnClickListener {
            val list = mModel.getDinnerTypes()
            // With no dinner types there is nothing to pick, so the chooser does not open.
            if (ListUtil.isEmpty(list))
                return@setOnClickListener

            val selectDinnerTypeFragment = SelectDinnerTypeFragment()
            selectDinnerTypeFragment.setList(list)
            selectDinnerTypeFragment.setDinnerTypeBean(dinnerTypeBean)
            selectDinnerTypeFragment.setSelectDinnerInterface {
                dinnerTypeBean = it
                tv_left_btm.text = dinnerTypeBean?.name
            }
            val dialog = CommonDialogFragment()
            dialog.setWidth(resources.getDimensionPixelOffset(R.dimen.dlg_common_width_long))
            dialog.setContentFragment(selectDinnerTypeFragment)
            dialog.setTitle("请选择就餐类型")
            dialog.setShowConfirm(false)
            dialog.show(childFragmentManager, "SelectDinnerTypeFragment")
        }
        // The dinner-type row is shown only when this protocol check passes; otherwise it is
        // hidden and dinnerTypeBean stays as it was.
        if (ProtocalVersion.isBeyond41()) {
            mBinding.llLeftBtm.visibility = View.VISIBLE
            if (!isModifyTeam) {
                dinnerTypeBean = mModel.getDinnerType()
            }
            tv_left_btm.text = dinnerTypeBean?.name

        } else {
            mBinding.llLeftBtm.visibility = View.GONE
        }
        // The feast switch and its title are shown only when the model supports dining type and
        // seats.
        mBinding.swFeast.visibility = if (mModel.isUseCanYinTypeAndSeat) View.VISIBLE else View.GONE
        mBinding.tvFeastTitle.visibility = if (mModel.isUseCanYinTypeAndSeat) View.VISIBLE else View.GONE
        mBinding.swFeast.setOnClickListener {
            // This flips the current type. From guest (1), typeIsCheck is true and false is
            // passed, giving feast. From feast it goes back to guest.
            typeIsCheck = tableType == 1
            updateGuestOrFeast(!typeIsCheck)
        }

        mBinding.swFake.setOnClickListener { }
        if (isModifyTeam) {
            tv_ok.text = "修改开台"
            tv_fake.visibility = View.GONE
        } else {
            tv_ok.text = "开台"
            tv_fake.visibility = View.VISIBLE
        }
    }

    // This is the single place where tableType and the switch state are set together.
    private fun updateGuestOrFeast(guestSelected: Boolean) {
        tableType = if (guestSelected) 1 else 2
        mBinding.swFeast.isChecked = !guestSelected
    }

    /** 更新已选择区   */
    internal fun updateSelectedList() {
        selectedTableList.clear()
        val iterator = tableSelectedMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            selectedTableList.add((entry.value as PointStatus))
        }
        tableSelectedAdapter.setList(selectedTableList)
        tableSelectedAdapter.notifyDataSetChanged()
        updateRightShow()
        //更新散客和宴席
        updateGuestOrFeast(selectedTableList.size < defaultTableNum)
    }

    //更新未选择区
    private fun updateUnSelectedList() {
        // Every free table is first cleared, then marked only if its pointId is a key of
        // tableSelectedMap. A null pointId never matches.
        for (bean in freeTableList!!) {
            bean.isSelected = false
            for ((key) in tableSelectedMap) {
                if (null != bean.pointId && bean.pointId == key) {
                    bean.isSelected = true
                }
            }
        }
        tableAdapter!!.notifyDataSetChanged()
    }


    // With no selected tables, OK is disabled, so an empty group cannot be sent.
    private fun updateRightShow() {
        //显示开台按钮和服务员
        if (ListUtil.isEmpty(selectedTableList)) {
            rv_team.visibility = View.GONE
            cl_empty.visibility = View.VISIBLE
            tv_ok.isEnabled = false
        } else {
            rv_team.visibility = View.VISIBLE
            cl_empty.visibility = View.GONE
            tv_ok.isEnabled = true
        }
    }


    // A null staff clears the role: the name becomes an empty string and the id becomes 0. Only
    // the changed row is redrawn.
    private fun setPersonToTable(position: Int, bean: PointStatus, type: PersonType, staff: Staff?) {
        if (type == PersonType.SALESMAN) {
            if (staff == null) {
                bean.teamSellerName = ""
                bean.teamSellerId = 0
            } else {
                bean.teamSellerName = staff.name
                // A staff with a null id throws here.
                bean.teamSellerId = staff.id!!
            }
        } else {
            if (staff == null) {
                bean.teamWaiterName = ""
                bean.teamWaiterId = 0
            } else {
                bean.teamWaiterName = staff.name
                bean.teamWaiterId = staff.id!!
            }
        }
        tableSelectedAdapter.notifyItemChanged(position)
    }

    /** 1修改人数 2修改席数   */
    private fun showModifyQty(position: Int, pointStatus: PointStatus, type: Int) {
        val modifyQtyDialog = ModifyQtyDialog()
        modifyQtyDialog.tableName = pointStatus.pointName
        modifyQtyDialog.inputType = type
        // The dialog is told whether this table is the group's main table (mainPointFlg 1).
        modifyQtyDialog.isMainPoint = pointStatus.mainPointFlg == 1
        modifyQtyDialog.setOnPeopleQtyListener(PeopleQtyChangeListener(type, pointStatus, this, position))
        val dialog = BaseDialogContainer().title(if (type == 1) "修改人数" else "修改席数")
        dialog.contentFragment = modifyQtyDialog
        dialog.maxHeight=resources.getDimensionPixelSize(R.dimen.dlg_team_open_height)
        dialog.show(childFragmentManager, "ModifyQtyDialog")
    }

    // This uses the model's quantity for the selected tables rather than the row count, with the
    // same threshold as updateSelectedList.
    internal fun updateTeamTableType() {
        val tableQty = mModel.getTableQty(selectedTableList)
        updateGuestOrFeast(tableQty < defaultTableNum)
    }

    /**
     * 选择服务员或营销员
     */
    private fun selectPerson(position: Int, bean: PointStatus, type: PersonType, curStaff: Staff?) {
        val fragment=SelectPersonFragment()
        fragment.setStaff(curStaff)
        // A salesman may always be left empty. A waiter may be left empty only when modifying, so
        // a new group needs a waiter for each table.
        fragment.setAllowEmpty((this.isModifyTeam && type == PersonType.WAITER) || PersonType.SALESMAN == type)
        fragment.setOnSelectPersonListener { it ->
            setPersonToTable(position, bean, type, it)
        }
        val dialog = CommonDialogFragment()
        dialog.setWidth(resources.getDimensionPixelOffset(R.dimen.dlg_common_width_long))
        dialog.setContentFragment(fragment)
        if (type == PersonType.SALESMAN) {
            dialog.setTitle("选择营销员")
        } else {
            dialog.setTitle("选择服务员")
        }
        dialog.setShowConfirm(false)
        dialog.show(childFragmentManager, "SelectPersonFragment")
    }

    override fun overwriteContainerWidth() = resources.getDimensionPixelSize(R.dimen.dlg_team_open_width)
    override fun overwriteContainerHeight() = resources.getDimensionPixelSize(R.dimen.dlg_team_open_height)

    // The model clears the free tables' selection flags, so picks do not carry over to the next
    // time the page opens. This is skipped if no free list ever arrived.
    override fun onDestroyView() {
        //重置未选中状态
        if (::freeTableList.isInitialized && !ListUtil.isEmpty(freeTableList)) {
            mModel.clearListSelect(freeTableList)
        }
        super.onDestroyView()
    }

    fun setOnTeamOpenListener(teamOpenListener: TeamOpenListener) {
        this.teamOpenListener = teamOpenListener
    }

    fun setOnTeamUpdateListener(teamUpdateListener: TeamUpdateListener) {
        this.teamUpdateListener = teamUpdateListener
    }

    interface TeamOpenListener {
        fun onTeamOpenListener()
    }

    interface TeamUpdateListener {
        fun onTeamUpdateListener()
    }

}
