/*
 * Collects the details for opening a table or editing an existing bill: guest count, waiter and
 * salesman codes, remark, a renew flag and, on newer protocol versions, a dinner type. The host
 * fills the fragment through its setters before it is shown. initData then builds the view model,
 * wires the number keyboard and listeners in initListener, and only at the end hands mTable to the
 * model. The OK button sends the form to openTable or updateTable depending on operateState, and
 * results come back through the SelfView callbacks and LiveData, which are forwarded to the two
 * listener interfaces.
 */
package cn.com.pelribex.pad7.page.waiter.table.self

import android.arch.lifecycle.Observer
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.conf.PersonType
import cn.com.pelribex.pad7.databinding.FragmentSingleOrderBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean
import cn.com.pelribex.pad7.model.db.entity.Staff
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.page.waiter.table.popup.SelectDinnerTypeFragment
import cn.com.pelribex.pad7.page.waiter.table.popup.SelectPersonFragment
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment
import cn.com.pelribex.pad7.view.viewbean.UpdateBillBean
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView
import cn.com.pelribex.pad7.view.widget.NumKeyboardView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_single_order.*
import java.util.concurrent.TimeUnit

class SingleOrderFragment : BaseContentFragment<FragmentSingleOrderBinding>(), SelfView {

    private lateinit var mModel: SingleOrderViewModel

    /**
     * Must be set with setTable before the view is created; initData and initListener read it
     * unconditionally, and a lateinit read before that throws.
     */
    private lateinit var mTable: PointStatus

    private var mUpdateBillBean: UpdateBillBean? = null

    /**
     * 开台成功回调监听对象
     */
    private lateinit var onOpenTableListener: OnOpenTableListener

    /**
     * 修改单据成功回调监听对象
     */
    private lateinit var onUpdateTableListener: OnSingleUpdateTableListener

    /**
     * 0 selects the open path: the default guest count comes from mTable, the login code is used
     * as waiter, and OK calls openTable. Any other value selects the edit path: peopleQty,
     * waiterCode and bsId are used, and OK calls updateTable.
     */
    private var operateState: Int = 0

    private var peopleQty: Int = 0

    /**
     * Bill id passed to updateTable; only read when operateState is not 0.
     */
    private var bsId: Long = 0

    /**
     * Shown as the waiter code only in edit mode; setWaiterCode replaces it.
     */
    private var waiterCode = "001"


    override fun getBinding(inflater: LayoutInflater): FragmentSingleOrderBinding {
        return FragmentSingleOrderBinding.inflate(inflater)
    }

    override fun initData() {
        mModel = generateViewModel(SingleOrderViewModel::class.java)
        // The non-null assertion means a null loading value throws rather than being ignored.
        mModel.loadingObserver.observe(this) {
            if (it!!)
                showLoading()
            else
                dismissLoading()
        }
        mModel.messageObserver.observe(this) {
            if (it != null)
                showMessage(it)
        }


        mModel.setSingleView(this)

        // Created before initListener runs, because addUiDisposable asserts it is non-null.
        uiComposite = CompositeDisposable()
        // 数字键盘配合输入框使用
        keyboard.setFocusDisplayView(et_person) //设置默认的显示view
        // The keyboard writes into whichever of these three fields has focus, starting with the
        // guest count.
        keyboard.setDisplayViews(arrayOf(et_person, et_waiter, et_salesman))


        initListener()


        // Called after initListener, so the updateState and inputAuth observers are registered
        // before the model receives the table.
        mModel.setTable(mTable)
    }

    private var uiComposite: CompositeDisposable? = null
    private var dinnerTypeBean: DinnerTypeBean? = null
    private fun initListener() {
        if (operateState == 0) {
            tv_ok.text = "开始点菜"
            et_person.setText(mTable.defCapacity.toString())
            et_waiter.setText(SettingPreference.getLoginCode())
        } else {
            tv_ok.text = "修改开单"
            et_person.setText(peopleQty.toString())
            et_waiter.setText(waiterCode)
        }


        // Each change waits for 400 ms without further typing. For example, typing a
        // four-character code quickly triggers one search instead of four, and the result is
        // applied on the main thread.
        addUiDisposable(RxTextView.textChanges(et_waiter as TextView)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it -> it.toString() }
                .subscribe {
                    mModel.searchWaiter(it)
                    // The label follows mModel.getWaiter() as it stands right after searchWaiter
                    // returns, and is blanked when no staff matches.
                    if (mModel.getWaiter() == null) {
                        tv_waiter.text = ""
                    } else {
                        tv_waiter.text = mModel.getWaiter()!!.name
                    }
                })

        addUiDisposable(RxTextView.textChanges(et_salesman as TextView)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it -> it.toString() }
                .subscribe {
                    mModel.searchSalesman(it)
                    if (mModel.getSalesman() == null) {
                        tv_salesman.text = ""
                    } else {
                        tv_salesman.text = mModel.getSalesman()!!.name
                    }
                })

        // The picker starts from whichever staff the model last resolved, which may be null.
        tv_waiter.setOnClickListener { selectPerson(PersonType.WAITER, mModel.getWaiter()) }
        tv_salesman.setOnClickListener { selectPerson(PersonType.SALESMAN, mModel.getSalesman()) }
        // Runs after the operateState branch above, so bill values overwrite the guest count and,
        // when present, the waiter and salesman codes set there. A null code leaves the earlier
        // text in place.
        if (mUpdateBillBean != null) {
            et_person.sendText(mUpdateBillBean!!.person.toString())
            if (mUpdateBillBean!!.waiterCode != null)
                et_waiter.sendText(mUpdateBillBean!!.waiterCode)
            if (mUpdateBillBean!!.salesmanCode != null)
                et_salesman.sendText(mUpdateBillBean!!.salesmanCode)
            // Holds only the id and name copied from the bill. updateTable sends this object
            // unless the user picks another type.
            dinnerTypeBean = DinnerTypeBean();
            dinnerTypeBean?.id = mUpdateBillBean!!.dinnerTypeId
            dinnerTypeBean?.name = mUpdateBillBean!!.dinnerTypeName
            tv_dinner_type.text = dinnerTypeBean?.name
        }

        tv_ok.setOnClickListener {
            if (operateState == 0)
                openTable()
            else
                updateTable()
        }

        // The emitted state is not inspected, so every emission reports success with the current
        // table.
        mModel.updateState.observe(this, Observer { state ->
            onUpdateTableListener.updateTableSucceed(mTable)
        })


        mModel.inputAuth.observe(this, Observer { auth ->
            if (auth != null)
                inputAuthCodeFragment(auth)
        })
        // This branch reads tv_dinner_type.text, so it must stay after the bill block above.
        if (ProtocalVersion.isBeyond41()) {
            ll_dinner_type.visibility = View.VISIBLE
            if (operateState == 0) {
                dinnerTypeBean = mModel.getDinnerTypeBean()
                tv_dinner_type.text = dinnerTypeBean?.name
            } else {
                // In edit mode the model default replaces the label only while the label still
                // equals this literal text. When the bill block has already shown a dinner type
                // name, the check fails and dinnerTypeBean keeps the bill's value.
                if ("请选择".equals(tv_dinner_type.text)) {
                    dinnerTypeBean = mModel.getDinnerTypeBean()
                    tv_dinner_type.text = dinnerTypeBean?.name
                }
            }

            tv_dinner_type.setOnClickListener {
                val dinnerTypeList = mModel.getDinnerTypes()
                // No dialog opens when the model returns no dinner types.
                if (ListUtil.isEmpty(dinnerTypeList)) return@setOnClickListener
                val fragment = SelectDinnerTypeFragment()
                fragment.setList(dinnerTypeList)
                fragment.setDinnerTypeBean(dinnerTypeBean)
                fragment.setSelectDinnerInterface(object : SelectDinnerTypeFragment.SelectDinnerTypeInterface {
                    override fun selectDinnerTypeBean(dinnerTypeBean: DinnerTypeBean) {
                        // Qualified with this@SingleOrderFragment to write the field, because the
                        // parameter of the same name shadows it.
                        this@SingleOrderFragment.dinnerTypeBean = dinnerTypeBean
                        tv_dinner_type.text = dinnerTypeBean.name
                    }
                })
                val dialog = CommonDialogFragment();
                dialog.setWidth(resources.getDimensionPixelOffset(R.dimen.dlg_common_width_long))
                dialog.setContentFragment(fragment)
                dialog.setTitle("请选择就餐类型")
                dialog.setShowConfirm(false)
                dialog.show(childFragmentManager, "SelectDinnerTypeFragment")
            }
        } else {
            // With the row hidden, dinnerTypeBean stays null unless the bill block set it, and
            // whatever it holds is still sent by openTable and updateTable.
            ll_dinner_type.visibility = View.GONE
        }
    }

    /**
     * 外部使用此Fragment需先赋值桌台
     */
    fun setTable(table: PointStatus) {
        mTable = table
    }


    private fun openTable() {
        // Values are passed as raw strings; this fragment does no parsing or validation of the
        // guest count or codes.
        var person = et_person.text.toString()
        var waiter = et_waiter.text.toString()
        var salesman = et_salesman.text.toString()
        var remark = et_remark.text.toString()
        mModel.openTable(person, waiter, salesman, null, remark, sw_renew_order.isChecked, dinnerTypeBean)
    }

    private fun updateTable() {
        var person = et_person.text.toString()
        var waiter = et_waiter.text.toString()
        var salesman = et_salesman.text.toString()
        var remark = et_remark.text.toString()
        mModel.updateTable(person, waiter, salesman, bsId, null, remark, sw_renew_order.isChecked, dinnerTypeBean)
    }

    /**
     * The chosen staff's code goes into the edit text and the name into the label at once. Writing
     * the code also fires the debounced watcher, which re-resolves it through the model 400 ms
     * later and may overwrite or blank the label.
     */
    private fun selectPerson(type: PersonType, curStaff: Staff?) {
        val fragment = SelectPersonFragment()
        fragment.setStaff(curStaff)
        fragment.setOnSelectPersonListener(object : SelectPersonFragment.OnSelectPersonListener {
            override fun onSelectPerson(staff: Staff) {
                if (type == PersonType.SALESMAN) {
                    et_salesman.setText(staff.code)
                    tv_salesman.text = staff.name
                } else {
                    et_waiter.setText(staff.code)
                    tv_waiter.text = staff.name
                }
            }

        })
        val dialog = CommonDialogFragment();
        dialog.setWidth(resources.getDimensionPixelOffset(R.dimen.dlg_common_width_long))
        dialog.setContentFragment(fragment)
        if (type == PersonType.SALESMAN)
            dialog.setTitle("选择营销员")
        else
            dialog.setTitle("选择服务员")

        dialog.setShowConfirm(false)
        dialog.show(childFragmentManager, "SelectPersonFragment")
    }

    /**
     * Throws a NullPointerException if called before initData creates uiComposite, or if it is
     * given a null disposable.
     */
    private fun addUiDisposable(disposable: Disposable?){
        uiComposite!!.add(disposable!!)
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions, so the text watchers stop touching destroyed
        // views. initData creates a fresh composite for the next view.
        if (uiComposite != null)
            uiComposite?.clear()
        super.onDestroyView()
    }

    interface OnOpenTableListener {
        /**
         * 开台成功
         *
         * @param pointStatus 点的桌台
         * @param waiterId    服务员id
         * @param point       自助点档次对象
         */
        fun openTableSucceed(pointStatus: PointStatus, waiterId: Long, point: BuffetPoint)

        /**
         * 换班
         */
        fun shiftClosed()
    }


    /**
     * Forwards the result with mTable. onOpenTableListener must already be set, or the lateinit
     * read throws.
     */
    override fun openSuccess(waiterId: Long, point: BuffetPoint) {
        onOpenTableListener.openTableSucceed(mTable, waiterId, point)
    }

    override fun shiftClosed() {
        onOpenTableListener.shiftClosed()
    }

    override fun selfOpenSuccess(waiterId: Long, point: BuffetPoint, promoteId: Long) {

    }

    interface OnSingleUpdateTableListener {
        /**
         * 修改单据成功
         *
         * @param point 当前点的桌台
         */
        fun updateTableSucceed(point: PointStatus)

    }

    fun setOnOpenTableListener(onOpenTableListener: OnOpenTableListener) {
        this.onOpenTableListener = onOpenTableListener
    }

    fun setOnSingleUpdateTableListener(onUpdateTableListener: OnSingleUpdateTableListener) {
        this.onUpdateTableListener = onUpdateTableListener
    }

    fun setUpdateBillBean(updateBillBean: UpdateBillBean?) {
        mUpdateBillBean = updateBillBean!!
    }

    fun setWaiterCode(code: String) {
        waiterCode = code
    }

    /**
     * initListener reads this value when it fills the fields, and the OK click reads it again each
     * time. It must therefore be set before the view is built.
     */
    fun setOperateState(operateState: Int) {
        this.operateState = operateState
    }

    fun setBsId(bsId: Long) {
        this.bsId = bsId
    }

    fun setPeopleQty(peopleQty: Int) {
        this.peopleQty = peopleQty
    }
}
