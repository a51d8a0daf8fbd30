/*
 * A table-serving screen. Staff pick a table, narrow its items by class or a search key, and then
 * push, call up, serve or cancel items one by one or in bulk. The activity holds no order data of
 * its own. Clicks go to ComplexViewModel, and the view model's LiveData streams feed tables,
 * classes, items, header text and confirm prompts back into three adapters and text views.
 * onSubCreate sets everything up in a fixed order, and the view model is told to load tables only
 * after the observers are registered. The keyboard setting decides whether the custom keyboard
 * helper is created at all.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve

import android.arch.lifecycle.Observer
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.horizontalRecyclerView
import cn.com.pelribex.pad7.ext.verticalRecyclerView
import cn.com.pelribex.pad7.ext.yesOrNo
import cn.com.pelribex.pad7.model.bean.ComplexServeItem
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.utils.ClickUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment
import com.dalvalio.lib.keyboard.action.Inputable
import com.dalvalio.lib.keyboard.provider.JKeyboardUtil
import kotlinx.android.synthetic.main.activity_serve_complex.*

class ComplexServeActivity : BaseVMActivityKt<ComplexViewModel>() {
    private var inputMethodManager: InputMethodManager? = null
    // Assigned only in showKeyboard, and only when the system keyboard is off. Every use is
    // guarded by the same isUseSysKeyboard check, because reading it unassigned throws.
    private lateinit var keyboardUtil: JKeyboardUtil

    val classAdapter = ServeClassAdapter()
    val tableAdapter = ComplexTableAdapter()
    val itemAdapter = ComplexServeAdapter()

    override fun createViewModel() =
        generateViewModel(ComplexViewModel::class.java)

    override fun getLayoutResource() = R.layout.activity_serve_complex

    override fun onSubCreate() {
        // Copied into the view model before any listener, observer or load can call into it.
        mModel.isSystemPlan = this.isSystemPlan()

        iv_back.setOnClickListener { onBackPressed() }
        iv_refresh.setOnClickListener { clearSearchText(); mModel.refresh() }
        // Each bulk button first passes processClick, which drops repeated taps and clears the
        // search key. The plain and "_one" buttons call the same method, and processBeyond38 shows
        // only one of the two rows. Bulk actions pass false here, while the per-table hurry and
        // call-up buttons pass true.
        btn_push_all.setOnClickListener { if (processClick()) return@setOnClickListener; mModel.pushAll(false) }
        btn_push_all_one.setOnClickListener { if (processClick()) return@setOnClickListener; mModel.pushAll(false) }
        btn_callup_all.setOnClickListener { if (processClick()) return@setOnClickListener; mModel.callUpAll(false) }
        btn_callup_all_one.setOnClickListener { if (processClick()) return@setOnClickListener; mModel.callUpAll(false) }
        btn_serve_all.setOnClickListener { if (processClick()) return@setOnClickListener; mModel.serveAll() }
        btn_serve_all_one.setOnClickListener { if (processClick()) return@setOnClickListener; mModel.serveAll() }
        btn_table_hurry.setOnClickListener { if (processClick()) return@setOnClickListener; mModel.pushAll(true) }
        btn_table_call_up.setOnClickListener { if (processClick()) return@setOnClickListener; mModel.callUpAll(true) }

        // The synthetic view properties are nullable, so these asserts fail fast if the layout
        // lacks the list views.
        horizontalRecyclerView(rv_table!!)
        horizontalRecyclerView(rv_class!!)
        verticalRecyclerView(rv_items!!)

        cb_team.setOnCheckedChangeListener { _, isChecked -> mModel.toggleIsTeam(isChecked) }
        cb_team_one.setOnCheckedChangeListener { _, isChecked -> mModel.toggleIsTeam(isChecked) }

        // Runs before the observers. Once header data arrives, titleParamObserver may override
        // cb_team and cb_team_one visibility per table.
        processBeyond38()

        initAdapters()
        initObservers()

        // Called after initObservers so the first table list is not emitted before anything
        // listens.
        mModel.loadTables()

        showKeyboard()
        initListener()
    }

    // Returns true when ClickUtil reports the tap as a repeat, so the caller returns early.
    // Otherwise it clears the search text, which also fires onTextChanged and an empty
    // queryOrderByKey, and returns false.
    private fun processClick(): Boolean {
        if (!ClickUtil.isSingleClick()) {
            return true
        }
        clearSearchText()
        return false
    }

    // Protocol 38.1 and later use the per-table option row instead of the bulk buttons
    private fun processBeyond38() {
        if (ProtocalVersion.isBeyond38_1()) {
            cl_option_one.visibility = View.VISIBLE
            line_option_one.visibility = View.VISIBLE
            // The hurry button shows when the hasten auth equals 1 or show-model is on. Call-up
            // also needs protocol 39, unless show-model is on.
            if (SettingPreference.getSystemAuth().getPointHastenAuth() == 1 || SettingPreference.getShowModel()) {
                btn_table_hurry.visibility = View.VISIBLE
            }
            if ((SettingPreference.getSystemAuth().getPointCallUpAuth() == 1 && ProtocalVersion.isBeyond39()) || SettingPreference.getShowModel()) {
                btn_table_call_up.visibility = View.VISIBLE
            }

            cb_team.visibility = View.GONE
            btn_push_all.visibility = View.GONE
            btn_callup_all.visibility = View.GONE
            btn_serve_all.visibility = View.GONE
        } else {
            cl_option_one.visibility = View.GONE
            line_option_one.visibility = View.GONE
            cb_team.visibility = View.VISIBLE
            btn_push_all.visibility = View.VISIBLE
            btn_callup_all.visibility = View.VISIBLE
            btn_serve_all.visibility = View.VISIBLE
        }
    }

    private fun initAdapters() {
        rv_table.adapter = tableAdapter
        rv_class.adapter = classAdapter
        rv_items.adapter = itemAdapter

        // Tapping a table clears the search first, so the new table's items are not filtered by an
        // old key.
        tableAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<PointStatus> {
            override fun onClickItem(view: View, position: Int, data: PointStatus) {
                clearSearchText()
                mModel.getServeItems(data)
            }
        })
        classAdapter.setOnClassChangedListener { bean -> mModel.filterByClass(bean) }

        itemAdapter.onItemListener = object : ComplexServeAdapter.OnItemListener {
            override fun onEdit(bean: ComplexServeItem) {
                editServe(bean)
            }

            override fun onServe(bean: ComplexServeItem, isCancel: Boolean) {
                clearSearchText()
                if (isCancel) {
                    mModel.cancelServeItem(bean)
                } else {
                    // When canServe rejects the item, the user can still serve it after confirming
                    // the warning. Cancelling the warning leaves everything unchanged.
                    if (mModel.canServe(bean)) {
                        mModel.serveItem(bean)
                    } else {
                        warningServe(object : ConfirmCancelFragment.OnConfirmCancelListener {
                            override fun onConfirm() {
                                mModel.serveItem(bean)
                            }

                            override fun onCancel() {
                            }
                        })
                    }
                }
            }

            override fun onCallUp(bean: ComplexServeItem) {
                clearSearchText()
                mModel.callUpItem(bean)
            }

            override fun onPush(bean: ComplexServeItem) {
                clearSearchText()
                mModel.pushItem(bean)
            }
        }
    }

    private fun clearSearchText() {
        et_key.setText("")
    }

    private fun initObservers() {
        mModel.tablesObserver.observe(this, Observer { tables ->
            tableAdapter.list = tables
            tableAdapter.notifyDataSetChanged()
        })

        mModel.classesObserver.observe(this, Observer { classes ->
            classAdapter.setSelection(0)

            classAdapter.list = classes
            classAdapter.notifyDataSetChanged()
        })

        mModel.itemsObserver.observe(this, Observer { items ->
            if (ListUtil.isEmpty(items)) tv_tips.visibility = View.VISIBLE else tv_tips.visibility = View.GONE

            itemAdapter.list = items
            itemAdapter.notifyDataSetChanged()
        })

        // The view model posts the table index to highlight. A null posting would throw at the !!
        // assertion.
        mModel.redirectPointPosition.observe(this, Observer { pos -> tableAdapter.selection = pos!!;tableAdapter.notifyDataSetChanged() })

        mModel.titleParamObserver.observe(this, Observer { param ->
            param?.let {
                tv_time.text = it.time
                tv_person.text = it.person
                tv_items_total.text = it.total

                // For a team table, only the checkbox that matches the protocol is shown. For
                // example, at protocol 38.1 or later with isTeamTable true, cb_team_one is visible
                // and cb_team is gone. For a non-team table both are gone.
                cb_team.visibility = if (param.isTeamTable && !ProtocalVersion.isBeyond38_1()) View.VISIBLE else View.GONE
                cb_team_one.visibility = if (param.isTeamTable && ProtocalVersion.isBeyond38_1()) View.VISIBLE else View.GONE
            }
        })

        // Raised by the view model when a bulk serve meets unfinished items. Only a confirm
        // reaches forceServeAll.
        mModel.warningServeAll.observe(this, Observer {
            warningServe(object : ConfirmCancelFragment.OnConfirmCancelListener {
                override fun onConfirm() {
                    mModel.forceServeAll()
                }

                override fun onCancel() {
                }
            })
        })
    }

    private fun initListener() {
        et_key.setOnClickListener {
            if (!SettingPreference.isUseSysKeyboard()) {
                // Only when hideKeyboard() returns true does showKeyboard build and bind a fresh
                // JKeyboardUtil. The next line then shows that new instance, not the one just
                // hidden.
                if (keyboardUtil.hideKeyboard()) {
                    showKeyboard()
                    keyboardUtil.showKeyboard(et_key)
                }

            }
        }
        // Returning false leaves the event to default handling. The search also runs on every
        // keystroke through the TextWatcher below, so the IME search action repeats the same
        // query.
        et_key.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mModel.queryOrderByKey(et_key.getText().toString())
            }
            return@setOnEditorActionListener false
        }
        et_key.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mModel.queryOrderByKey(s.toString())
            }
        })
        img_clear.setOnClickListener { clearSearchText() }
    }

    fun warningServe(listener: ConfirmCancelFragment.OnConfirmCancelListener) {
        yesOrNo(getString(R.string.serve_unfinish_detected), listener)
    }


    // Opens the progress editor for one item in a dialog with no confirm button. It passes the
    // view model's current team flag, bsId and pointId. The table reloads only if the dismiss
    // bundle carries data_changed set to true, so closing without changes costs no request.
    fun editServe(bean: ComplexServeItem) {

        val contentFragment = EditServeProgressFragment()
        contentFragment.item = bean.progressItem
        contentFragment.team = mModel.isTeam
        contentFragment.bsId = mModel.currentBsId
        contentFragment.pointId = mModel.currentPointId

        val dialogFragment = CommonDialogFragment()
        dialogFragment.setWidth(resources.getDimensionPixelOffset(R.dimen.dlg_edit_serve_progress_width))
        dialogFragment.setContentFragment(contentFragment)
        dialogFragment.setTitle(getString(R.string.serve_num))
        dialogFragment.setShowConfirm(false)
        dialogFragment.setOnExtendDismissListener { data ->
            data?.let {
                if (it.getBoolean("data_changed")) {
                    mModel.refresh()
                }
            }
        }
        dialogFragment.show(supportFragmentManager, "EditServeProgressFragment")
    }

    // Mirrors showKeyboard's branch: the system keyboard is hidden through InputMethodManager, and
    // the custom keyboard through keyboardUtil.
    private fun hideKeyBoard() {
        if (SettingPreference.isUseSysKeyboard()) {
            hideSoftInputFromWindow(et_key)
        } else {
            keyboardUtil.hideKeyboard()
        }
    }

    // Each call creates a new JKeyboardUtil, replacing any earlier instance. The input is capped
    // at 10 characters, and the other Inputable values are fixed constants passed straight to the
    // library.
    private fun showKeyboard() {
        if (!SettingPreference.isUseSysKeyboard()) {
            et_key.hint = getString(R.string.search_custom_keyboard)
            keyboardUtil = JKeyboardUtil(this)
            keyboardUtil.setXmlResources(
                R.xml.kbd_qwerty_cy7,
                R.xml.kbd_number_cy7
            )
            keyboardUtil.bindEditText(et_key, object : Inputable {
                override fun getMaxLength(): Int {
                    return 10
                }

                override fun synchronizeWithEditText(): Boolean {
                    return true
                }

                override fun getInputType(): Int {
                    return 0
                }

                override fun getShowMode(): Int {
                    return 0
                }

                override fun getPopupKeyboardIndex(): Int {
                    return 1
                }

                override fun getSwitchAnimTime(): Int {
                    return 0
                }
            })
        } else {
            et_key.hint = getString(R.string.search_system_keyboard)
        }
    }

    private fun hideSoftInputFromWindow(view: View) {
        // Fills the cached field on first use, which is why the assertion on the next line holds.
        getInputManager()
        inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
    }


    private fun getInputManager() {
        if (inputMethodManager == null) {
            inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }

    }

    // With the custom keyboard, a back press that hides the keyboard is consumed. Only a second
    // press leaves the screen.
    override fun onBackPressed() {
        if (!SettingPreference.isUseSysKeyboard()) {
            val hideKeyboard = keyboardUtil.hideKeyboard()
            if (hideKeyboard) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Hides whichever keyboard is in use before the window goes away.
        hideKeyBoard()
        super.onDestroy()
    }
}
