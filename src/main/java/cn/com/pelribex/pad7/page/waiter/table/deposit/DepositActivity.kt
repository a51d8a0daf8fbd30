/*
 * Lists deposit entries and drives the actions on them: register, refund, confiscate, link or
 * unlink a seat, edit the remark and reprint. Filters come from three places: the style tabs set
 * billType, the shift row sets shiftId, and the drawer fragment sets a date range plus three state
 * codes. Each change goes through reloadDepositList or onQuery into mModel.loadDeposit. Results
 * return on mModel.depositData and are drawn by initObserverList, which also rebuilds filterList
 * to keep a single selection. The tapped row is kept in currentDepositBean, and each action dialog
 * calls reloadDepositList when it finishes.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.QueryDepositBean
import cn.com.pelribex.pad7.model.http.bean.response.ShiftBean
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.ListUtil

import com.dalvalio.lib.keyboard.action.Inputable
import com.dalvalio.lib.keyboard.provider.JKeyboardUtil

import kotlinx.android.synthetic.main.activity_deposit.*

import java.text.SimpleDateFormat

/**
 * The model comes from ViewModelProviders in createViewModel, so it is scoped to this activity and
 * outlives configuration changes.
 */
class DepositActivity : BaseVMActivityKt<DepositViewModel>() {

    /**
     * Number of drawer filters in effect, shown on the tv_more badge. onQuery recomputes it from
     * zero each time.
     */
    private var configCount = 0
    /**
     * Both dates start as today in yyyy-MM-dd form (set in init). A date other than today counts
     * as one drawer filter.
     */
    private var currentBeginTime: String
    private var currentEndTime: String
    private var inputMethodManager: InputMethodManager? = null
    private lateinit var keyboardUtil: JKeyboardUtil
    /**
     * The selected row, which may be a parent or a detail row. It stays null until a row is tapped
     * and is set back to null when a load returns an empty list.
     */
    var currentDepositBean: QueryDepositBean? = null
    private lateinit var depositMoreFragment: DepositMoreFragment
    var adapter: DepositAdapter? = null
    /**
     * Flat copy of the loaded parents, each followed by its detailList rows. It is used only to
     * clear isSelected on every row except the tapped one.
     */
    val filterList = ArrayList<QueryDepositBean>()
    /**
     * Stays -1 until a shift chip is tapped. It is sent with every reload.
     */
    private var shiftId: Long = -1
    /**
     * Set by the style tabs: -1 for all, 0 for normal, 1 for complete. It is separate from
     * currentBillTypeState, which comes from the drawer.
     */
    private var billType: Int = -1
    /**
     * These three drawer filters use -1 for "not set", which is why onQuery skips -1 values when
     * counting the badge.
     */
    private var currentDepositTypeState: Int = -1
    private var currentBillTypeState: Int = -1
    private var currentBillLabelState: Int = -1
    /**
     * Both are replaced on each shiftData emission. Being lateinit, reading them before the first
     * emission throws UninitializedPropertyAccessException.
     */
    lateinit var shiftAdapter: ShiftAdapter
    lateinit var shifts: MutableList<ShiftBean>

    init {
        currentBeginTime = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        currentEndTime = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
    }

    override fun createViewModel() = ViewModelProviders.of(this).get(DepositViewModel::class.java)

    /**
     * initListener and initMoreFragment must run before any click can reach depositMoreFragment,
     * which is lateinit. The first loadDeposit call passes no filters. showKeyboard creates
     * keyboardUtil, which the et_key click and onBackPressed use only when the custom keyboard is
     * on.
     */
    override fun onSubCreate() {
        initSelectedView()
        initRecycler()
        initListener()
        initMoreFragment()
        mModel.getShift()
        mModel.loadDeposit()
        initObserver()
        showKeyboard()
    }

    private fun initSelectedView() {
        // Matches the initial billType of -1, the "all" tab.
        tv_style_all.isSelected = true
    }

    private fun initListener() {
        iv_back.setOnClickListener {
            finish()
        }
        drawer_more.visibility = View.VISIBLE
        // The same isConfiscateEnable flag is passed to the drawer fragment in initMoreFragment.
        tv_confiscate.visibility = if (mModel.isConfiscateEnable()) View.VISIBLE else View.GONE
        tv_style_all.setOnClickListener {
            styleGroupSelectedShow(1)
        }
        tv_style_normal.setOnClickListener {
            styleGroupSelectedShow(2)
        }
        tv_style_complete.setOnClickListener {
            styleGroupSelectedShow(3)
        }
        tv_return_deposit.setOnClickListener {
            // Refund needs a selected row because startToReturnDeposit hands currentDepositBean to
            // the dialog.
            if (currentDepositBean != null) {
                startToReturnDeposit()
            } else {
                showMessage("请先选中需要退款的押金条")
            }
        }
        tv_confiscate.setOnClickListener {
            if (currentDepositBean != null) {
                // A row with depositType 2 is refused with a message instead of opening the
                // confiscate dialog.
                if (currentDepositBean?.depositType != 2) {
                    startToConfiscateDeposit()
                } else {
                    showMessage("预订的押金不支持罚没押金")
                }
            } else {
                showMessage("请先选中需要罚款的押金条")
            }
        }
        tv_relation_point.setOnClickListener {
            // Toggles the link. A row that already has relationPointName is unlinked straight
            // through the model using its id, code and relationPointId as a string. Otherwise the
            // link dialog opens.
            if (currentDepositBean?.relationPointName != null) {
                mModel.revokeRelationPoint(currentDepositBean!!.id!!, currentDepositBean!!.code!!, currentDepositBean?.relationPointId.toString())
            } else {
                startToRelationPoint()

            }
        }
        tv_register.setOnClickListener {
            startToRegisterDeposit()
        }
        img_add.setOnClickListener {
            startToRegisterDeposit()
        }
        tv_re_print.setOnClickListener {
            // Reprints using the selected row's id and state.
            mModel.rePrintDepositBill(currentDepositBean!!.id!!, currentDepositBean!!.state)
        }
        tv_modify_mark.setOnClickListener {
            startToModifyRemark()
        }
        cl_more.setOnClickListener {
            // Pushes the current filters into the fragment before opening, so the drawer shows
            // what is in effect. A tap while the drawer is already open does nothing.
            if (!drawer_more.isOpen()) {
                depositMoreFragment.setQueryConfig(currentDepositTypeState, currentBillTypeState, currentBillLabelState, currentBeginTime, currentEndTime)
                drawer_more.openDrawer()
            }
        }
        et_key.setOnClickListener {
            if (!SettingPreference.isUseSysKeyboard()) {
                if (keyboardUtil.hideKeyboard()) {
                    showKeyboard()
                    keyboardUtil.showKeyboard(et_key)
                }
            }
        }
        et_key.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs after the query.
                mModel.queryOrderByKey(et_key.text.toString())
            }
            false
        }
        et_key.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while there is text.
                img_clear.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Queries on every keystroke, so the search action repeats the query already made
                // for the current text.
                mModel.queryOrderByKey(s.toString())
            }
        })
        img_clear.setOnClickListener {
            clearSearchText()
        }
    }

    private fun clearSearchText() {
        // Setting empty text fires the TextWatcher, which hides the clear icon and queries with an
        // empty key.
        et_key.setText("")
    }


    /**
     * Example: configCount 2 shows "已选(2)" in the red color. Zero restores "更多" and the normal
     * color.
     */
    private fun updateConfigCount() {
        if (configCount > 0) {
            tv_more.text = "已选($configCount)"
            tv_more.setTextColor(resources.getColor(R.color.redd01616))
        } else {
            tv_more.text = "更多"
            tv_more.setTextColor(resources.getColor(R.color.text_normal))
        }
    }

    /**
     * Maps a row's label and state onto the five action buttons. A label of "0" or null goes by
     * state: 1 enables all five, 3 disables all five, and any other state leaves only reprint
     * enabled. Labels "6" and "1,5" also leave only reprint. Any other label changes nothing, so
     * the buttons keep their previous state.
     */
    fun setOperateEnable(label: String?, state: Int) {
        when (label) {
            "0",
            null -> {
                when (state) {
                    1 -> {
                        tv_return_deposit.isEnabled = true
                        tv_relation_point.isEnabled = true
                        tv_modify_mark.isEnabled = true
                        tv_re_print.isEnabled = true
                        tv_confiscate.isEnabled = true
                    }

                    3 -> {
                        tv_return_deposit.isEnabled = false
                        tv_relation_point.isEnabled = false
                        tv_modify_mark.isEnabled = false
                        tv_re_print.isEnabled = false
                        tv_confiscate.isEnabled = false
                    }
                    else -> {
                        tv_return_deposit.isEnabled = false
                        tv_relation_point.isEnabled = false
                        tv_modify_mark.isEnabled = false
                        tv_re_print.isEnabled = true
                        tv_confiscate.isEnabled = false
                    }
                }
            }

            //只可再打，不可操作
            "6" -> {
                tv_return_deposit.isEnabled = false
                tv_relation_point.isEnabled = false
                tv_modify_mark.isEnabled = false
                tv_re_print.isEnabled = true
                tv_confiscate.isEnabled = false
            }
            //只可再打，不可操作
            "1,5" -> {
                tv_return_deposit.isEnabled = false
                tv_relation_point.isEnabled = false
                tv_modify_mark.isEnabled = false
                tv_re_print.isEnabled = true
                tv_confiscate.isEnabled = false
            }
            else -> {

            }
        }
    }

    /**
     * Example: two parents, where the first has three details, give five entries in the order
     * parent, its three details, parent. The adapter itself receives the unflattened list.
     */
    private fun updateCurrentDepositList(list: MutableList<QueryDepositBean>) {
        filterList.clear()
        list.forEach {
            filterList.add(it)
            if (!ListUtil.isEmpty(it.detailList)) {
                filterList.addAll(it.detailList!!)
            }
        }
    }

    private fun initObserver() {
        mModel.depositData.observe(this, Observer {
            // The cast allows the emitted list to be null, which initObserverList ignores.
            initObserverList(it as MutableList<QueryDepositBean>?)
        })
        mModel.reloadData.observe(this, Observer {
            reloadDepositList()
        })
        mModel.shiftData.observe(this, Observer {
            it?.apply {
                shifts = this.shiftList
                // A new adapter is built for each emission, so each emission resets which shift is
                // marked selected in the row.
                shiftAdapter = ShiftAdapter()
                shiftAdapter.setList(shifts)
                rv_shift.adapter = shiftAdapter
                shiftAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<ShiftBean> {
                    override fun onClickItem(view: View, position: Int, data: ShiftBean) {
                        // Single selection: the tapped shift is marked and every other id is
                        // cleared, then the list reloads for that shift.
                        data.isSelected = true
                        shifts.forEach {
                            if (it.id != data.id) {
                                it.isSelected = false
                            }
                        }
                        shiftAdapter.notifyDataSetChanged()
                        marketGroupSelectedShow(data.id)
                    }
                })
            }
        })
    }

    private fun initObserverList(it: MutableList<QueryDepositBean>?) {
        // A null list changes nothing on screen.
        it?.apply {
            if (ListUtil.isEmpty(this)) {
                rv_content.visibility = View.GONE
                tv_no_content.visibility = View.VISIBLE
                currentDepositBean = null
                // An empty result clears the selection and disables all five buttons.
                setOperateEnable("0", 3)
            } else {
                rv_content.visibility = View.VISIBLE
                tv_no_content.visibility = View.GONE
                updateCurrentDepositList(it)
                // Every load disables all five buttons until a row is tapped, even though
                // currentDepositBean may still hold a row from the previous list.
                setOperateEnable("0", 3)
                // The adapter is created once and reused afterwards. The click listeners below are
                // set again after every load.
                if (adapter == null) {
                    adapter = DepositAdapter()
                    adapter?.setList(this)
                    rv_content.adapter = adapter
                } else {
                    adapter?.setList(this)
                    adapter?.notifyDataSetChanged()
                }
                adapter!!.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<QueryDepositBean> {
                    override fun onClickItem(view: View, position: Int, data: QueryDepositBean) {
                        currentDepositBean = data
                        data.isSelected = true
                        // Order matters here. The seat button is first enabled only for
                        // depositStatus 0, then setOperateEnable may override it, and finally
                        // depositStatus 1 forces it off. Example: status 0 with label "6" ends
                        // disabled.
                        tv_relation_point.isEnabled = data.depositStatus == 0
                        tv_relation_point.text = if (data.relationPointName == null) "关联客位" else "撤销客位"
                        for (item in filterList) {
                            if (data.id != item.id) {
                                item.isSelected = false
                            }
                        }
                        setOperateEnable(data.depositLabel, data.state)
                        if (data.depositStatus == 1) {
                            tv_relation_point.isEnabled = false
                        }
                        adapter!!.notifyDataSetChanged()
                    }
                })
                adapter!!.setOnDepositSelectedListener(object : DepositAdapter.DepositSelectedListener {
                    // Selecting a detail row uses the same single-selection and button rules. It
                    // does not update the seat button's text or its depositStatus checks.
                    override fun onDepositSelectedListener(position: Int, parent: QueryDepositBean, bean: QueryDepositBean) {
                        currentDepositBean = bean
                        bean.isSelected = true
                        for (item in filterList) {
                            if (bean.id != item.id) {
                                item.isSelected = false
                            }
                        }
                        setOperateEnable(bean.depositLabel, bean.state)
                        adapter!!.notifyDataSetChanged()
                    }

                    override fun onArrowSelected(position: Int, bean: QueryDepositBean) {
                        // Toggles the row's expanded arrow and redraws only that position.
                        bean.arrowSelected = !bean.arrowSelected
                        adapter!!.notifyItemChanged(position)
                    }
                })
            }
        }
    }

    /**
     * On success the list is reloaded and the bill is printed for the depositId and detailType
     * that the dialog returns.
     */
    private fun startToRegisterDeposit() {
        val registerFragment = DepositRegisterFragment()
        registerFragment.setOnRegisterListener(object : DepositRegisterFragment.RegisterListener {
            override fun onRegisterListener(depositId: Long, detailType: Int) {
                reloadDepositList()
                mModel.rePrintDepositBill(depositId, detailType, false)
            }
        })
        BaseDialogContainer()
                .title("登记押金")
                .centerTitle()
                .content(registerFragment)
                .show(supportFragmentManager, "DepositRegisterFragment")
    }

    /**
     * Each action dialog follows the same pattern: a listener that reloads the list, the selected
     * row handed in with !!, and the dialog shown inside BaseDialogContainer with its own tag.
     */
    private fun startToReturnDeposit() {
        val returnFragment = DepositReturnFragment()
        returnFragment.setOnReturnListener(object : DepositReturnFragment.ReturnListener {
            override fun onReturnListener() {
                reloadDepositList()
            }

        })
        returnFragment.setDepositBean(currentDepositBean!!)
        BaseDialogContainer()
                .title("退押金")
                .centerTitle()
                .content(returnFragment)
                .show(supportFragmentManager, "DepositReturnFragment")
    }

    private fun startToConfiscateDeposit() {
        val returnFragment = DepositConfiscateFragment()
        returnFragment.setOnConfiscateListener(object : DepositConfiscateFragment.ConfiscateListener {
            override fun onConfiscateListener() {
                reloadDepositList()
            }

        })
        returnFragment.setDepositBean(currentDepositBean!!)
        BaseDialogContainer()
                .title("罚没押金")
                .centerTitle()
                .content(returnFragment)
                .show(supportFragmentManager, "DepositConfiscateFragment")
    }

    private fun startToRelationPoint() {
        val relationFragment = DepositRelationFragment()
        relationFragment.setOnRelationListener(object : DepositRelationFragment.RelationListener {
            override fun onRelationListener() {
                reloadDepositList()
            }
        })
        relationFragment.setDepositBean(currentDepositBean!!)
        BaseDialogContainer()
                .title("关联客位")
                .centerTitle()
                .content(relationFragment)
                .show(supportFragmentManager, "DepositRelationFragment")
    }

    private fun startToModifyRemark() {
        val modifyRemarkFragment = DepositModifyRemarkFragment()
        modifyRemarkFragment.setOnModifyRemarkListener(object : DepositModifyRemarkFragment.ModifyRemarkListener {
            override fun onModifyRemarkListener() {
                reloadDepositList()
            }

        })
        modifyRemarkFragment.setDepositBean(currentDepositBean!!)
        BaseDialogContainer()
                .title("修改备注")
                .centerTitle()
                .content(modifyRemarkFragment)
                .show(supportFragmentManager, "DepositModifyRemarkFragment")
    }

    /**
     * Uses the stored drawer filters together with the tab's billType and the chosen shiftId.
     * Every dialog callback and every tab or shift change comes through here.
     */
    private fun reloadDepositList() {
        mModel.loadDeposit(currentBeginTime, currentEndTime, shiftId, currentBillTypeState, billType, currentBillLabelState, currentDepositTypeState)
    }

    private fun initMoreFragment() {
        depositMoreFragment = DepositMoreFragment()
        // Must be set before the fragment is attached, so the drawer can show or hide the
        // confiscate filter to match the button.
        depositMoreFragment.isSupportConfiscate = mModel.isConfiscateEnable()
        depositMoreFragment.setOnDepositMoreListener(object : DepositMoreFragment.DepositMoreListener {
            override fun onDrawerClose() {
                // Called when the fragment asks to close the drawer without running a query.
                drawer_more.closeDrawer()
            }

            override fun onQuery(beginTime: String, endTime: String, depositTypeState: Int, billTypeState: Int, billLabelState: Int) {
                drawer_more.closeDrawer()
                configCount = 0
                // The badge is reset to 0 only when every drawer filter is -1 and both dates equal
                // today's date. Otherwise each set filter counts once, and a date range other than
                // today adds one more. Example: deposit type 2, bill type -1, label 1, dates today
                // gives 2, shown as "已选(2)".
                if (depositTypeState == -1
                        && billTypeState == -1
                        && billLabelState == -1
                        && (beginTime == SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
                        && endTime == SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()))) {
                    configCount = 0
                } else {
                    if (depositTypeState != -1) {
                        configCount++
                    }
                    if (billTypeState != -1) {
                        configCount++
                    }
                    if (billLabelState != -1) {
                        configCount++
                    }
                    // This compares against today's date, so a range still in effect counts on
                    // every query.
                    if (beginTime != SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
                            || endTime != SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())) {
                        configCount++
                    }
                }
                // The values are stored so that later reloads and the next time the drawer opens
                // use the same filters.
                currentDepositTypeState = depositTypeState
                currentBillLabelState = billLabelState
                currentBillTypeState = billTypeState
                currentBeginTime = beginTime
                currentEndTime = endTime
                updateConfigCount()
                // Queries with the values just stored, which matches what reloadDepositList would
                // send.
                mModel.loadDeposit(beginTime, endTime, shiftId, billTypeState, billType, billLabelState, depositTypeState)
            }

        })
        // commit() runs the transaction asynchronously, and replace swaps out any fragment already
        // in the container.
        supportFragmentManager.beginTransaction()
                .replace(R.id.group_more_container, depositMoreFragment, "DepositMoreFragment")
                .commit()
    }


    private fun initRecycler() {
        // Deposits scroll vertically and shift chips scroll horizontally.
        rv_content.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_shift.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Called from the shift click. It keeps the chosen id for all later reloads.
     */
    fun marketGroupSelectedShow(shiftId: Long) {
        this.shiftId = shiftId
        reloadDepositList()
    }

    /**
     * Example: i = 3 marks only the complete tab and sets billType to 1. Any value other than 2 or
     * 3 maps to -1.
     */
    private fun styleGroupSelectedShow(i: Int) {
        tv_style_all.isSelected = i == 1
        tv_style_normal.isSelected = i == 2
        tv_style_complete.isSelected = i == 3
        billType = when (i) {
            2 -> 0
            3 -> 1
            else -> -1
        }
        reloadDepositList()
    }

    private fun hideKeyBoard() {
        // Picks the keyboard the same way showKeyboard does, so keyboardUtil is used only in the
        // branch where showKeyboard initialized it.
        if (SettingPreference.isUseSysKeyboard()) {
            hideSoftInputFromWindow(et_key)
        } else {
            keyboardUtil.hideKeyboard()
        }
    }

    private fun showKeyboard() {
        // With the custom keyboard on, a new JKeyboardUtil is built and bound to et_key with the
        // qwerty and number layouts. The hint is the same in both branches.
        if (!SettingPreference.isUseSysKeyboard()) {
            et_key.hint = getString(R.string.deposit_keyboard)
            keyboardUtil = JKeyboardUtil(this)
            keyboardUtil.setXmlResources(intArrayOf(R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7))
            keyboardUtil.bindEditText(et_key, object : Inputable {
                override fun getShowMode(): Int = 0

                override fun synchronizeWithEditText(): Boolean = true

                override fun getSwitchAnimTime(): Int = 0

                override fun getInputType(): Int = 0

                // Input through the custom keyboard is capped at 10 characters.
                override fun getMaxLength(): Int = 10

                override fun getPopupKeyboardIndex(): Int = 1
            })
        } else {
            et_key.hint = getString(R.string.deposit_keyboard)
        }
    }

    private fun hideSoftInputFromWindow(view: View) {
        getInputManager()
        inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun getInputManager() {
        // The InputMethodManager is fetched once and cached for later hides.
        if (null == inputMethodManager) {
            inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    override fun onBackPressed() {
        if (!SettingPreference.isUseSysKeyboard()) {
            // When hideKeyboard() returns true the back press is consumed and the activity stays
            // open. A second back then finishes it.
            if (keyboardUtil.hideKeyboard()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The keyboard is hidden while et_key still has a window token.
        hideKeyBoard()
        super.onDestroy()
    }

    override fun getLayoutResource() = R.layout.activity_deposit
}
