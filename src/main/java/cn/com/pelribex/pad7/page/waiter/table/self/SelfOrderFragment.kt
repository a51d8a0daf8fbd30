/*
 * Shows a form where staff pick a promote plan, set ticket quantities per eater type, and enter a
 * waiter code and a deposit, then open or update a table through SelfOrderViewModel. The caller
 * supplies the table and any edit data through the setters before initData runs. initData wires
 * model observers, starts querySelfData and fills the form defaults. Each selfFreeData emission
 * rebuilds both adapters and the selection. The confirm button validates the input and calls
 * selfOpenTable or selfUpdateTable, and results come back through the SelfView callbacks and
 * updateState to the two listeners.
 */
package cn.com.pelribex.pad7.page.waiter.table.self

import android.arch.lifecycle.Observer
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.conf.PersonType
import cn.com.pelribex.pad7.databinding.FragmentSelfOrderBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.db.entity.Staff
import cn.com.pelribex.pad7.model.http.bean.request.data.BillEaterInfo
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.model.http.bean.response.data.PromotePlanBean
import cn.com.pelribex.pad7.model.http.bean.response.data.PromoteTicketBean
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.waiter.table.popup.SelectPersonFragment
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment
import cn.com.pelribex.pad7.view.widget.NumPopupWindow

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_self_order.*

class SelfOrderFragment : BaseContentFragment<FragmentSelfOrderBinding>(), SelfView {
    // lateinit with no default, so setOnOpenTableListener must be called before selfOpenSuccess or
    // shiftClosed can arrive.
    private lateinit var onOpenTableListener: OnOpenTableListener
    // Must be set before the model emits updateState, because that observer calls it
    // unconditionally.
    private lateinit var onUpdateTableListener: OnSelfUpdateTableListener
    // Both adapters are only assigned inside the selfFreeData observer, so the confirm button
    // reads them only after the first emission.
    lateinit var planAdapter: SelfPlanAdapter
    lateinit var ticketAdapter: SelfTicketAdapter
    // Table passed back unchanged to both listeners and to the open and update calls; setPoint
    // must run before confirm or any success callback.
    private lateinit var point: PointStatus
    lateinit var mModel: SelfOrderViewModel

    // 0 means a new table is being opened; any other value is treated as editing an existing one,
    // in the defaults, the button label and the confirm branch.
    private var operateState = 0
    private var bsId: Long = 0
    // A non-zero value makes the plan observer preselect this plan and restore eater counts
    // instead of using the default plan.
    private var promoteId: Long = 0
    private var depositId: Long = 0
    private var depositMoney = 0.0
    internal var planList: List<PromotePlanBean> = mutableListOf()
    // Only read when promoteId is non-zero, so setEaterList is needed in that case.
    private lateinit var eaterList: List<BillEaterInfo>
    // Shown in et_waiter only when operateState is non-zero; "001" stays if setWaiterCode was
    // never called.
    private var waiterCode: String = "001"
    // Shared with fitTicketText: 1 means the number popup was just opened for a field, and 2 means
    // its first key has been handled.
    internal var popIndex = 0

    internal lateinit var popupWindow: NumPopupWindow
    // Created in initData and cleared in onDestroyView; addUiDisposable asserts it is non-null, so
    // it only works after initData.
    private var uiComposite: CompositeDisposable? = null

    override fun getBinding(inflater: LayoutInflater): FragmentSelfOrderBinding {
        return FragmentSelfOrderBinding.inflate(inflater)
    }

    // The debounced waiter subscription is made before et_waiter gets its default text, so that
    // default also goes through the lookup.
    override fun initData() {
        mModel = generateViewModel(SelfOrderViewModel::class.java)
        mModel.loadingObserver.observe(this, Observer {
            if (it!!) showLoading() else dismissLoading()
        })
        mModel.messageObserver.observe(this, Observer {
            if (it != null) showMessage(it)
        })
        uiComposite = CompositeDisposable()

        mModel.setSingleView(this)
        // Starts the load whose result arrives later through selfFreeData, which initObserver
        // registers below.
        mModel.querySelfData()
        rv_show.layoutManager = GridLayoutManager(context,4)
        rv_gear.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        //服务员
        addUiDisposable(RxTextView.textChanges(et_waiter).debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).map { t->t.toString() }
                .subscribe{
                    // The name label follows whatever getWaiter() returns after this search, and
                    // is cleared when it returns null.
                    mModel.searchWaiter(it)
                    if (mModel.getWaiter() == null) {
                        tv_waiter_self.setText("")
                    } else {
                        tv_waiter_self.setText(mModel.getWaiter()!!.name)
                    }
                })

        // For a new table the waiter defaults to the login code and the deposit to the configured
        // amount; for an edit, both come from the setters.
        if (operateState == 0) {
            btn_confirm.setText("开始点菜")
            val code = SettingPreference.getLoginCode()
            et_waiter.setText(code)

            et_deposit.setText(FormatUtil.formatNumber(SettingPreference.getDepositBean().depositSetMoney))
        } else {
            btn_confirm.setText("修改开单")
            et_waiter.setText(waiterCode)
            et_deposit.setText(FormatUtil.formatNumber(depositMoney))
        }

        initObserver()
        initListener()
        // The number popup is created here, before any ticket input callback can call showOnAnchor
        // on it.
        initKeyboard()
    }

    private fun initObserver() {
        //展示数据
        mModel.selfFreeData.observe(this, Observer {
            // New adapters on every emission, so earlier selections and listeners are dropped and
            // rebound below.
            ticketAdapter = SelfTicketAdapter()
            planAdapter = SelfPlanAdapter()

            // The label lets return@blk leave only this block, so the adapters are still attached
            // below even after an early exit.
            run blk@{
                it?.run {
                    planList = it
                    planAdapter.setList(planList)
                    // Edit case: only the plan whose id equals promoteId is selected, and its
                    // tickets take qty from the eater with the same eaterTypeId. For example, an
                    // eater with type 3 and qty 4 sets the type-3 ticket to 4. If several eaters
                    // share a type, the last one wins.
                    if (promoteId != 0L) {  //餐台修改或重新点菜
                        for (bean in planList) {
                            if (bean.planBean.id == promoteId) {
                                bean.isSelected = true
                                for (ticketBean in bean.ticketList) {
                                    for (eaterBean in eaterList) {
                                        if (ticketBean.ticketBean.eaterTypeId == eaterBean.eaterTypeId) {
                                            ticketBean.qty = eaterBean.eaterQty
                                        }
                                    }
                                }

                                ticketAdapter.setList(bean.ticketList)
                            } else {
                                bean.isSelected = false
                            }
                        }
                    } else if (mModel.isHasDefaultPlan(planList)) {
                        for (planBean in planList) {
                            if (planBean.isSelected) {
                                ticketAdapter.setList(planBean.ticketList)
                                return@blk
                            }
                        }
                    } else if (planList.isNotEmpty()) {
                        // With no edit and no default plan, the first plan is selected, if there
                        // is one.
                        planList[0].setSelected(true)
                        ticketAdapter.setList(planList[0].ticketList)
                    }
                }

            }

            rv_show.adapter = ticketAdapter
            (rv_show.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            rv_gear.adapter = planAdapter

            planAdapter.setListenerClick(object: BaseBindingAdapterKt.OnItemClickListener<PromotePlanBean> {
                override fun onClickItem(view: View, position: Int, data: PromotePlanBean) {
                    // Exactly one plan stays selected: the clicked one is set, and every other
                    // plan with a different id is cleared.
                    data.isSelected = true
                    planList.forEach {
                        if (it.planBean.id != data.planBean.id) {
                            it.isSelected = false
                        }
                    }

                    ticketAdapter.setList(data.ticketList)

                    planAdapter.notifyDataSetChanged()
                    ticketAdapter.notifyDataSetChanged()
                }
            })

            ticketAdapter.setOnOperateListener(object: SelfTicketAdapter.OnOperateListener {
                override fun onPlusListener(position: Int, bean: PromoteTicketBean) {
                    bean.qty = bean.qty + 1
                    ticketAdapter.notifyItemChanged(position)
                }

                override fun onInputListener(view: View, position: Int, bean: PromoteTicketBean) {
                    popIndex = 1
                    // popIndex is set to 1 before the popup opens, so the next key press replaces
                    // the field text instead of appending to it.
                    popupWindow.showOnAnchor(view, 2, 0)
                    if (popupWindow.isAboveAnchor()) {
                        popupWindow.setBottomCenterBackground()
                    } else {
                        popupWindow.setUpCenterBackground()
                    }

                    fitTicketText(view as TextView)
                }

                override fun onMinusListener(position: Int, bean: PromoteTicketBean) {
                    // The quantity never drops below 0; at 0 the row is still refreshed.
                    if (bean.qty > 0) {
                        bean.qty = bean.qty - 1
                    }
                    ticketAdapter.notifyItemChanged(position)
                }
            })
        })

        mModel.updateState.observe(this, Observer {
            // The emitted value is ignored; any emission counts as a successful update of point.
            onUpdateTableListener.updateTableSucceed(point)
        })

        mModel.inputAuth.observe(this, Observer {
            if (it != null) {
                inputAuthCodeFragment(it)
            }
        })
    }

    private fun initListener() {
        btn_confirm.setOnClickListener {
            // Checks run in this order: plan, tickets for that plan, waiter code, deposit format,
            // then a waiter found for the code. The first failure shows its message and stops.
            val selectPlan = planAdapter.getSelectPlan()
            // Local value that shadows the waiterCode field; it holds the code as currently typed.
            val waiterCode = et_waiter.text.toString()
            if (selectPlan == null) {
                showMessage(getString(R.string.gear_not_empty))
                return@setOnClickListener
            }

            val ticketList = ticketAdapter.getSelectTicketList(selectPlan.planBean.id)
            //需要检测数量
            if (ListUtil.isEmpty(ticketList)) {
                showMessage(getString(R.string.self_ticket_not_empty))
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(waiterCode)) {
                showMessage(getString(R.string.self_waiter_not_empty))
                return@setOnClickListener
            }

            val waiter = mModel.searchWaiter(waiterCode)
            // A deposit text that does not parse as a number stops the confirm with a message.
            val deposit = et_deposit.text.toString().toDoubleOrNull()
            if (deposit == null) {
                showMessage("请输入正确的定金")
                return@setOnClickListener
            }
            if (waiter == null) {
                showMessage(getString(R.string.self_waiter_is_null))
                return@setOnClickListener
            }

            // Opening passes no bill ids, while updating also sends bsId, depositId and a null
            // argument in sixth place.
            if (operateState == 0) {   //开单
                mModel.selfOpenTable(point, selectPlan.planBean.id, ticketList, waiter.id, deposit)
            } else {
                mModel.selfUpdateTable(point, selectPlan.planBean.id, ticketList, waiter.id, bsId, null, deposit, depositId)
            }
        }

        tv_waiter_self.setOnClickListener {
            // The picker writes both the code and the name back, and the code change then goes
            // through the debounced lookup again.
            selectPerson(PersonType.WAITER, mModel.getWaiter())
        }

        //定金
        tv_deposit_title.visibility = if (SettingPreference.getDepositBean().depositSetFlg == 1) View.VISIBLE else View.GONE
        et_deposit.visibility = if (SettingPreference.getDepositBean().depositSetFlg == 1) View.VISIBLE else View.GONE
        et_deposit.setEnabled(SettingPreference.getDepositBean().depositEdit == 1)
    }

    private fun selectPerson(type: PersonType, curStaff: Staff?) {
        val fragment = SelectPersonFragment()
        fragment.setStaff(curStaff)
        // The salesman branch writes to et_salesman and tv_salesman; any other type writes to the
        // waiter fields.
        fragment.setOnSelectPersonListener { staff ->
            if (type == PersonType.SALESMAN) {
                et_salesman.setText(staff.code)
                tv_salesman.setText(staff.name)
            } else {
                et_waiter.setText(staff.code)
                tv_waiter_self.setText(staff.name)
            }
        }
        val dlg = CommonDialogFragment()
        dlg.setWidth(resources.getDimensionPixelOffset(R.dimen.dlg_common_width_long))
        dlg.setContentFragment(fragment)
        if (type == PersonType.SALESMAN) {
            dlg.setTitle("选择营销员")
        } else {
            dlg.setTitle("选择服务员")
        }
        dlg.setShowConfirm(false)
        dlg.show(childFragmentManager, "SelectPersonFragment")
    }

    fun setPoint(point: PointStatus) {
        this.point = point
    }

    fun setOperateState(operateState: Int) {
        this.operateState = operateState
    }

    fun setDepositId(depositId: Long) {
        this.depositId = depositId
    }

    fun setDepositMoney(depositMoney: Double) {
        this.depositMoney = depositMoney
    }

    fun setWaiterCode(code: String) {
        waiterCode = code
    }

    private fun initKeyboard()  {
        popupWindow = NumPopupWindow(activity)
        popupWindow.setBackgroundDrawable(BitmapDrawable())
    }

    // Replaces the popup's single key listener each time, so keys always go to the most recently
    // tapped view. Starting from "3" with popIndex 1, pressing "5" clears the field and gives "5",
    // then "2" gives "52". Key index 12 removes the last character, leaving "5", and does nothing
    // on empty text.
    internal fun fitTicketText(view: TextView) {
        popupWindow.setTagClickListener { index, num ->
            if(popIndex==1){
                view.text = ""
                popIndex = 2
            }
            if(index == 12) {
                val curText = view.text.toString()
                if(TextUtils.isEmpty(curText)){
                    view.text = ""
                } else {
                    val endIndex = curText.length - 1
                    view.text = curText.subSequence(0,endIndex)
                }
            } else {
                view.append(num)
            }
        }
    }

    override fun selfOpenSuccess(waiterId: Long, point: BuffetPoint, promoteId: Long) {
        // this.point is the PointStatus from setPoint; the point parameter is the BuffetPoint from
        // the model. Both are forwarded.
        onOpenTableListener.selfOpenTableSucceed(this.point, waiterId, point, promoteId)
    }

    override fun openSuccess(waiterId: Long, point: BuffetPoint) {

    }

    override fun shiftClosed() {
        onOpenTableListener.shiftClosed()
    }

    fun setPromoteId(promoteId: Long) {
        this.promoteId = promoteId
    }

    fun setBsId(bsId: Long) {
        this.bsId = bsId
    }

    fun setEaterList(list: List<BillEaterInfo>) {
        eaterList = list
    }

    fun setOnOpenTableListener(onOpenTableListener: OnOpenTableListener) {
        this.onOpenTableListener = onOpenTableListener
    }

    fun setOnSelfUpdateTableListener(onSelfUpdateTableListener: OnSelfUpdateTableListener) {
        onUpdateTableListener = onSelfUpdateTableListener
    }

    private fun addUiDisposable(disposable: Disposable) {
        uiComposite!!.add(disposable)
    }

    override fun onDestroyView() {
        // clear() disposes the debounced subscription, so no lookup touches views after they are
        // destroyed.
        uiComposite?.clear()
        super.onDestroyView()
        }

    interface OnOpenTableListener {
        fun selfOpenTableSucceed(pointStatus: PointStatus, waiterId: Long, point: BuffetPoint, promoteId: Long)
        fun shiftClosed()
    }

    interface OnSelfUpdateTableListener {
        fun updateTableSucceed(point: PointStatus)
    }
}
