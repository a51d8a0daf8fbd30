/*
 * Shows a discount panel as two three-column grids: the preferences that can be applied and those
 * already applied, each redrawn from PrefViewModel LiveData. A tap on an unselected item, or a
 * remove on an applied one, is refused with a message while the model reports a pay way. Otherwise
 * it branches by PrefType into a direct model call or a sub-dialog whose callback calls the model.
 * initData must run before any click, because it creates mModel and hands it the order response.
 * The model's billChanged event is passed on to onBillChangedListener.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer
import cn.com.pelribex.pad7.databinding.FragmentDlgPrefBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.SingleItem
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import cn.com.pelribex.pad7.page.waiter.pay.pref.FixedDiscDialog
import cn.com.pelribex.pad7.page.waiter.pay.pref.ModifyDiscDialog
import cn.com.pelribex.pad7.page.waiter.pay.pref.SingleDiscDialog
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment

class PrefFragment : BaseContentFragment<FragmentDlgPrefBinding>() {

    /**
     * Kept so the fixedDiscSuccess observer can close the fixed discount dialog once the model
     * accepts the amount; it holds only the most recently shown one.
     */
    private var fixedDiscDialog: BaseDialogContainer? = null

    /**
     * Assigned in initData; any listener that reaches it before then throws.
     */
    lateinit var mModel: PrefViewModel

    /**
     * 更新账单的回调
     */
    var onBillChangedListener: OnBillChangedListener? = null

    /**
     * 数据
     */
    var queryOrderAllResponse: QueryOrderAllResponse? = null

    /**
     * Stays -1 until setPointId is called, and is passed as is to the single-item discount dialog.
     */
    private var pointId: Long = -1

    private val adapter = PrefAdapter()
    private val selectedAdapter = PrefSelectedAdapter()

    private val prefItemListener = object : BaseBindingAdapterKt.OnItemClickListener<PrefItem> {
        override fun onClickItem(view: View, position: Int, data: PrefItem) {

            // Tapping an applied item does nothing; removing it goes through the selected list's
            // remove listener instead.
            if (data.isSelect) { // 已经选中
                return
            }

            // 判断是否可修改
            if (mModel.isPayWayExist()) {
                // getPrefText names only WIPE and MANUEL, so for other types the placeholder is
                // filled with no text.
                showMessage(String.format(getString(R.string.pref_before_remove_payway), getPrefText(data.type)))
                return
            }

            when (data.type) {

                PrefType.WIPE -> {
                    mModel.wipeZero(true)
                }

                PrefType.MANUEL -> {
                    showFixedDisc()
                }

                PrefType.DISCOUNT_N, PrefType.DISCOUNT_COMMON -> {
                    // Nothing is applied here; the plan is applied only when the checkMutex
                    // observer in initData sees a non-mutex result.
                    mModel.checkMutexPlan(data)
                }

                PrefType.DISCOUNT_SCALE, PrefType.DISCOUNT_BILL -> {
                    showDiscountDialog(data)
                }

                PrefType.DISCOUNT_SINGLE -> {
                    showSingleDiscDialog(data)
                }
            }
        }
    }

    private val removePrefListener = object : PrefSelectedAdapter.OnRemoveListener {
        override fun onRemove(position: Int, bean: PrefSelectedItem) {
            if (mModel.isPayWayExist()) {
                showMessage(String.format(getString(R.string.pref_cancel_before_remove_payway), getPrefText(bean.type)))
                return
            }

            when (bean.type) {
                PrefType.WIPE -> {
                    mModel.wipeZero(false)
                }

                PrefType.MANUEL -> {
                    // Removing the manual discount sets its amount to 0.0 rather than calling a
                    // separate remove.
                    mModel.fixedDisc(0.0)
                }

                PrefType.DISCOUNT_N, PrefType.DISCOUNT_COMMON, PrefType.DISCOUNT_SCALE, PrefType.DISCOUNT_SINGLE, PrefType.DISCOUNT_BILL -> {
                    // A planId is sent only for PREF discounts, and the !! throws if such an item
                    // has no planId.
                    mModel.discountSelectedPlan(false, false, bean.discType, "", planId = if (bean.discType == DiscType.PREF) bean.planId!! else null)
                }
            }

        }
    }

    override fun getBinding(inflater: LayoutInflater): FragmentDlgPrefBinding = FragmentDlgPrefBinding.inflate(inflater)

    override fun initData() {

        mModel = generateViewModel(PrefViewModel::class.java)
        mModel.loadingObserver.observe(this) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        mModel.messageObserver.observe(this) {
            showMessage(it ?: "")
        }

        // Copies the reference as it stands when initData runs, so a later assignment to the
        // fragment's field does not reach the model.
        mModel.queryOrderAllResponse = queryOrderAllResponse

        mBinding.rvPref.layoutManager = GridLayoutManager(requireContext(), 3)

        mBinding.rvSelected.layoutManager = GridLayoutManager(requireContext(), 3)

        adapter.listenerClick = prefItemListener
        mBinding.rvPref.adapter = adapter

        selectedAdapter.onRemoveListener = removePrefListener
        mBinding.rvSelected.adapter = selectedAdapter

        mModel.prefItems.observe(this) {
            adapter.setList(it)
            adapter.notifyDataSetChanged()
        }

        mModel.prefSelectedItems.observe(this) {
            // The title shows how many preferences are applied; for example, two applied items
            // fill the placeholder with "2".
            mBinding.tvSelectedTitle.text = String.format(getString(R.string.prefer_title), it.size.toString())
            selectedAdapter.setList(it)
            selectedAdapter.notifyDataSetChanged()
        }

        mModel.billChanged.observe(this) {
            // Sends the model's response rather than the fragment's field; if the model holds
            // null, the listener is not called.
            mModel.queryOrderAllResponse?.let {
                onBillChangedListener?.onBillChanged(it)
            }
        }
        mModel.inputAuthCode.observe(this) {
            inputAuthCode(it)
        }
        // 修改固定折扣成功
        mModel.fixedDiscSuccess.observe(this) {
            fixedDiscDialog?.dismissAllowingStateLoss()
        }

        mModel.checkMutex.observe(this) {
            if (it.mutex) {
                showMessage(it.msg)
            } else {
                // Applies the plan as selected when it is not mutually exclusive; planId must be
                // non-null here or the !! throws.
                mModel.discountSelectedPlan(true, false, it.data.discType, "", planId = it.data.planId!!)
            }

        }

        // Called last, once the adapters and all observers are set up.
        mModel.loadPref()
    }

    /**
     * Used only to build the refusal messages about an existing pay way.
     */
    private fun getPrefText(type: Int): String = when (type) {
        PrefType.WIPE -> getString(R.string.pref_wipe)
        PrefType.MANUEL -> getString(R.string.pref_fixed_disc)
        else -> ""
    }

    // 显示固定折扣
    private fun showFixedDisc() {
        // Seeds the dialog with the model's maximum fixed discount, item total and current fixed
        // discount; the amount the user chooses goes to fixedDisc.
        FixedDiscDialog().apply {
            maxMoney = mModel.getMaxFixedDiscMoney()
            totalMoney = mModel.getItemsTotalMoney()
            discMoney = mModel.getFixedDiscMoney()
            onDiscListener = (object : FixedDiscDialog.OnDiscListener {
                override fun onSetFixedDisc(money: Double) {
                    mModel.fixedDisc(money)
                }
            })
        }.run {
            // If fixedDisc fails, no fixedDiscSuccess arrives and this dialog stays open.
            fixedDiscDialog = BaseDialogContainer().title(title = this@PrefFragment.getString(R.string.pref_fixed_disc)).centerTitle().content(this)
            fixedDiscDialog!!.show(this@PrefFragment.childFragmentManager, "FixedDiscDialog")
        }
    }

    // 显示折扣(比例和整单)
    private fun showDiscountDialog(data: PrefItem) {
        ModifyDiscDialog().apply {
            setDiscType(data.type)
            setOnSelectedDiscItemListener(object : ModifyDiscDialog.SelectedDiscItemListener {
                override fun onSelectedDiscItemListener(disc: Int) {
                    // The second flag is true only on this path; the chosen Int becomes a Double,
                    // so 85 is sent as 85.0.
                    mModel.discountSelectedPlan(true, true, data.discType, "", disc.toDouble())
                }
            })
        }.run {
            // The title reads as the scale title for DISCOUNT_SCALE and the bill title otherwise;
            // only DISCOUNT_BILL reaches that other branch.
            BaseDialogContainer().title(title =
            this@PrefFragment.getString(if (data.type == PrefType.DISCOUNT_SCALE) {
                R.string.scale_title
            } else {
                R.string.bill_title
            })).centerTitle().content(this).show(this@PrefFragment.childFragmentManager, "ModifyDiscDialog")
        }
    }

    /**
     * 单品折扣
     */
    private fun showSingleDiscDialog(data: PrefItem) {
        SingleDiscDialog().apply {
            setPointId(this@PrefFragment.pointId)
            // Needs queryOrderAllResponse to be set on the fragment, or the !! throws.
            setBsId(queryOrderAllResponse!!.bsId)
            setOnItemDiscListListener(object : SingleDiscDialog.ItemDiscListListener {
                override fun onItemDiscListListener(list: List<SingleItem>) {
                    // Turns the chosen SingleItem list into the model's own form before applying
                    // it as a selected plan.
                    val discList = mModel.convertDiscList(list)
                    mModel.discountSelectedPlan(true, false, data.discType, "", items = discList)
                }
            })
        }.run {
            BaseDialogContainer().title(title = this@PrefFragment.getString(R.string.single_title)).centerTitle().content(this).apply {
                maxWidth = this@PrefFragment.resources.getDimensionPixelSize(R.dimen.dlg_single_width)
                maxHeight = this@PrefFragment.resources.getDimensionPixelSize(R.dimen.dlg_single_height)
            }.show(this@PrefFragment.childFragmentManager, "SingleDiscDialog")
        }
    }

    /**
     * The listener comes from the model's inputAuthCode event, so the entered code goes straight
     * back to the model; the dialog has no confirm button.
     */
    private fun inputAuthCode(listener: InputAuthFragment.OnInputListener) {
        val frgContent = InputAuthFragment()
        frgContent.setOnInputListener(listener)
        CommonDialogFragment().apply {
            setTitle("授权号")
            setContentFragment(frgContent)
            setShowConfirm(false)
            setWidth(this@PrefFragment.resources.getDimensionPixelSize(R.dimen.dlg_common_width_long))
            show(this@PrefFragment.childFragmentManager, "InputAuthFragment")
        }
    }

    /**
     * Must be called before a single-item discount is opened, or the dialog receives -1.
     */
    fun setPointId(pointId: Long) {
        this.pointId = pointId
    }

    /**
     * Receives the updated order each time the model signals a bill change.
     */
    interface OnBillChangedListener {
        fun onBillChanged(response: QueryOrderAllResponse)
    }

}
