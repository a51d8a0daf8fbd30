/*
 * Shows the serving call-up screen for one point, whose id comes from the "pointId" extra. On
 * create it asks the view model for the server time and the call-up items, then builds the
 * horizontal class tabs and the item rows. When the items arrive they are split by status into
 * three lists, and the first list the system auth allows is shown. callUpState records which list
 * is shown and picks the request type that the call-up button builds. Tab clicks switch the state
 * and the list. The row checkboxes and the time picker edit the item objects in place, and the
 * screen finishes when submitFlag emits true.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.dialog.kt.CommonContentKt
import cn.com.pelribex.pad7.view.dialog.kt.CommonDialogKt
import cn.com.pelribex.pad7.view.viewbean.CallUpClassItem
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean
import kotlinx.android.synthetic.main.activity_call_up_layout.*

class CallUpActivity : BaseVMActivityKt<CallUpViewModel>() {

    lateinit var itemAdapter: NewItemAdapter
    lateinit var classAdapter: ItemClassAdapter

    // 1 means items, 2 means small classes and 3 means big classes, as the branches of the call-up
    // click show; the default of 1 matches the item list.
    var callUpState = 1
    // These stay null until items first arrive. They keep the per-status subsets so a tab switch
    // only swaps lists and does not fetch again.
    var pxFilter: List<CallUpClassItem>? = null
    var xlFilter: List<CallUpClassItem>? = null
    var dlFilter: List<CallUpClassItem>? = null
    // The auth is read once, when the activity object is built, so preference changes made later
    // do not reach this screen.
    val systemAuth = SettingPreference.getSystemAuth()

    override fun onSubCreate() {
        mModel.getServerTime_2()
        mModel.getCallUpView(pointId)

        // initView must run before initObserver, because initObserver calls classAdapter.setList,
        // and that lateinit field is only assigned in initView.
        initView()
        initObserver()
        initOnClick()
    }

    private fun initObserver() {
        mModel.items.observe(this, Observer {
            itemAdapter.setSeving(SettingPreference.isTimingServing())
            itemAdapter.setAddOrderTime(true)


            // Status 1 goes to the item list, 2 to the small-class list and 3 to the big-class
            // list. A null emission makes all three lists null.
            pxFilter = it?.filter {
                it.status == 1
            }
            xlFilter = it?.filter {
                it.status == 2
            }
            dlFilter = it?.filter {
                it.status == 3
            }
            // Item auth wins, then big class, then small class, and every branch needs protocol
            // beyond 39. For example, item auth 0 with big and small class auth both 1 gives state
            // 3 and the dlFilter list. If nothing matches, the rows and callUpState are left as
            // they were.
            if (systemAuth.itemCallUpAuth == 1 && ProtocalVersion.isBeyond39()) {
                setItemAdapter(pxFilter)
            } else if (systemAuth.bigClassCallUpAuth == 1 && ProtocalVersion.isBeyond39()) {
                callUpState = 3
                setItemAdapter(dlFilter)
            } else if (systemAuth.smallClassCallUpAuth == 1 && ProtocalVersion.isBeyond39()) {
                callUpState = 2
                setItemAdapter(xlFilter)
            }
        })

        mModel.submitFlag.observe(this, Observer {
            // Only a true value closes the screen, and false keeps it open.
            if (it!!) {
                finish()
            }
        })
        // The class tabs are filled once at setup from the view model, not on each item emission.
        classAdapter.setList(mModel.getTopClassName())
        classAdapter.notifyDataSetChanged()
    }

    private fun setItemAdapter(list: List<CallUpClassItem>?) {
        // An empty or null list shows the empty view and empties the adapter, so no rows of an
        // earlier tab stay behind.
        if (ListUtil.isEmpty(list)) {
            ll_empty.visibility = View.VISIBLE
            itemAdapter.setList(list)
            itemAdapter.notifyDataSetChanged()
            return
        }
        ll_empty.visibility = View.GONE
        itemAdapter.setList(list)
        itemAdapter.notifyDataSetChanged()

    }

    private fun initView() {
        processNoPermission()
        if (SettingPreference.isTimingServing()) {
            cl_call.visibility = View.VISIBLE
            btn_batch.visibility = View.VISIBLE
            tv_callup.visibility = View.VISIBLE
        } else {
            cl_call.visibility = View.GONE
            btn_batch.visibility = View.GONE
            tv_callup.visibility = View.GONE
        }

        // && binds tighter than ||, so show-model mode shows the button whatever the auth or
        // version.
        if (systemAuth.pointCallUpAuth == 1 && ProtocalVersion.isBeyond39() || SettingPreference.getShowModel()) {
            tv_table_call_up.visibility = View.VISIBLE
        }
        // This is the same rule as above but against protocol 25, and it controls the
        // per-selection call-up button.
        if (systemAuth.callUpAuth == 1 && ProtocalVersion.isBeyond25() || SettingPreference.getShowModel()) {
            tv_call_up.visibility = View.VISIBLE
        }

        itemAdapter = NewItemAdapter()
        rv_items.layoutManager = LinearLayoutManager(this)
        rv_items.adapter = itemAdapter

        classAdapter = ItemClassAdapter()
        rv_class.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_class.adapter = classAdapter
    }

    private fun processNoPermission() {
        if (ProtocalVersion.isBeyond39()) {
            // The no-permission tip appears only when all four auths are 0 on protocol beyond 39,
            // and show-model mode hides it again below.
            if (systemAuth.pointCallUpAuth == 0 && systemAuth.itemCallUpAuth == 0 && systemAuth.smallClassCallUpAuth == 0 && systemAuth.bigClassCallUpAuth == 0) {
                tv_no_tips.visibility = View.VISIBLE
            }
        }
        if (SettingPreference.getShowModel()) {
            tv_no_tips.visibility = View.GONE
        }
    }

    private fun initOnClick() {
        tv_no_tips.setOnClickListener {

        }
        iv_back.setOnClickListener {
            finish()
        }

        // Batch gives one chosen time to every selected row of the current list.
        btn_batch.setOnClickListener {
            if (ListUtil.isEmpty(itemAdapter.getSelectItems())) {
                showMessage("请先勾选品项")
                return@setOnClickListener
            }
            showTimeChoose(itemAdapter.getSelectItems())
        }
        tv_call_up.setOnClickListener {
            if (ListUtil.isEmpty(itemAdapter.getSelectItems())) {
                showMessage("请先勾选品项")
                return@setOnClickListener
            }
            // For example, in state 2 each selected row becomes a CallUpCalls built from its scId,
            // so scId is sent as the class id. Each time is converted with toUpTimeRequest.
            when (callUpState) {
                1 -> {//品项
                    val request = NewPxCallUpRequest()
                    val list: MutableList<CallUp> = mutableListOf()
                    // map is used only for its side effect of filling list, and the empty check
                    // above has already returned when nothing is selected.
                    itemAdapter.getSelectItems()?.map {
                        list.add(
                            CallUp(
                                it.scId,
                                it.itemId,
                                it.itemSizeId,
                                it.count,
                                mModel.toUpTimeRequest(it.callUpTime)
                            )
                        )
                    }
                    request.callUps = list
                    mModel.submitCallUp(request, pointId, null)
                }
                2 -> {//小类
                    val request = NewXlCallUpRequest()
                    val list: MutableList<CallUpCalls> = mutableListOf()
                    itemAdapter.getSelectItems()?.map {
                        list.add(CallUpCalls(it.scId, mModel.toUpTimeRequest(it.callUpTime)))
                    }
                    request.callUpClassList = list
                    mModel.submitCallUp(request, pointId, null)
                }
                3 -> {//大类
                    val request = NewDlCallUpRequest()
                    val list: MutableList<CallBigClass> = mutableListOf()
                    itemAdapter.getSelectItems()?.map {
                        list.add(CallBigClass(it.scId, mModel.toUpTimeRequest(it.callUpTime)))
                    }
                    request.callBigClassList = list
                    mModel.submitCallUp(request, pointId, null)
                }
            }
        }
        tv_table_call_up.setOnClickListener {
            // The table-wide call-up sends an empty request with the flag true. It is allowed when
            // at least one of the three lists has rows.
            if (ListUtil.isEmpty(pxFilter) && ListUtil.isEmpty(xlFilter) && ListUtil.isEmpty(dlFilter)) {
                showMessage("暂无品项")
                return@setOnClickListener
            }
            val request = NewCallUpRequest()
            mModel.submitCallUp(request, pointId, true)
        }
        // Tab codes "1", "2" and "3" set the state, the title and the list. Only the item tab
        // shows the add-order-time column. Any other code changes nothing but the select-all box.
        classAdapter.setOnClassChangedListener { bean: ClassGroupBean ->
            when (bean.itemCode) {
                "1" -> {
                    status_title_tv.text = "品项"
                    callUpState = 1
                    itemAdapter.setAddOrderTime(true)
                    setItemAdapter(pxFilter)
                    tv_add_order_time.visibility = View.VISIBLE
                }
                "2" -> {
                    callUpState = 2
                    status_title_tv.text = "小类"
                    itemAdapter.setAddOrderTime(false)
                    setItemAdapter(xlFilter)
                    tv_add_order_time.visibility = View.GONE
                }
                "3" -> {

                    status_title_tv.text = "大类"
                    callUpState = 3
                    itemAdapter.setAddOrderTime(false)
                    setItemAdapter(dlFilter)
                    tv_add_order_time.visibility = View.GONE
                }
            }
            // The select-all box is synced to the list just shown, because the lists keep their
            // own check flags.
            cb_all.isChecked = itemAdapter.isAllCheck()
        }
        itemAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<CallUpClassItem> {
            override fun onClickItem(view: View, position: Int, data: CallUpClassItem) {
                when (view.id) {
                    // Tapping the select icon or the name toggles that row and re-checks whether
                    // the whole list is now selected.
                    iv_select.id, tv_name.id -> {
                        data.isCheck = !data.isCheck
                        itemAdapter.notifyItemChanged(position)
                        cb_all.isChecked = itemAdapter.isAllCheck()
                    }
                    img_edit.id -> {
                        val list = mutableListOf<CallUpClassItem>()
                        list.add(data)
                        showTimeChoose(list)
                    }
                    img_delete.id -> {
                        // Clearing the time to an empty string removes that row's scheduled time.
                        data.callUpTime = ""
                        itemAdapter.notifyItemChanged(position)
                    }
                }
            }
        })
        cb_all.setOnClickListener {

            // The box's new checked state is copied to every row of the list that is currently
            // shown. Rows of the other tabs are left alone.
            itemAdapter.getList()?.map {
                it.isCheck = cb_all.isChecked
            }
            itemAdapter.notifyDataSetChanged()
        }
    }

    // The list holds the adapter's own row objects, so the picked time, stored as "hour:minute",
    // and the checked flag show up directly after the refresh.
    private fun showTimeChoose(list: MutableList<CallUpClassItem>) {
        val dialog = TimeServingPickerDialog()
        dialog.setServerTime(mModel.serverTime)
        dialog.setCurrentHour(mModel.currentHour)
        dialog.setCurrentMinute(mModel.currentMinute)
        dialog.setOnTimeChooseListener(object : TimeServingPickerDialog.OnTimeChooseListener {
            override fun onTimeChooseListener(hour: String, minute: String) {
                list.forEach {
                    it.callUpTime = "$hour:$minute"
                    it.isCheck = true
                }
                itemAdapter.notifyDataSetChanged()
            }
        })
        CommonDialogKt().title("选择定时起菜时间")
            .centerTitle().content(dialog)
            .marginExist(false)
            .fixedWidth(resources.getDimensionPixelSize(R.dimen.time_serve_width))
            .fixedHeight(resources.getDimensionPixelSize(R.dimen.time_serve_height))
            .show(supportFragmentManager, "TimeServingPickerDialog")
    }

    override fun createViewModel(): CallUpViewModel {
        return ViewModelProviders.of(this).get(CallUpViewModel::class.java)
    }

    override fun getLayoutResource() = R.layout.activity_call_up_layout

    // This is 0 when the extra is missing.
    val pointId: Long
        get() = intent.getLongExtra("pointId", 0)


    companion object {
        @JvmStatic
        fun newInstance(context: Context, pointId: Long) {
            context.startActivity(Intent(context, CallUpActivity::class.java).apply {
                putExtra("pointId", pointId)
            })
        }
    }
}
