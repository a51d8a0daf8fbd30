/*
 * Drives a dialog page that checks a coupon number, typed or scanned, and then verifies it through
 * MtViewModel. Clicks call the view model, and LiveData observers set up in initData feed the
 * results back into the layout. A checked coupon shows either an item layout, where one product is
 * picked, or a cash layout with a count control, each inflated from its own view stub. The shared
 * itemAdapter holds the product selection that verification sends. The arguments set by
 * newInstance are copied into the view model before any check runs.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Activity.RESULT_OK
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer
import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.databinding.AdapterMtCouponCashBinding
import cn.com.pelribex.pad7.databinding.AdapterMtCouponItemBinding
import cn.com.pelribex.pad7.databinding.FragmentDialogMtBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CheckTicketItem
import cn.com.pelribex.pad7.page.buffet.pay.scan.ScanActivity
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.dialog.InputDialogFragment
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment
import cn.com.pelribex.pad7.view.widget.NumGroup
import cn.com.pelribex.pad7.view.widget.flow.BaseFlowAdapterKt

class MtFragment : BaseContentFragment<FragmentDialogMtBinding>() {

    companion object {

        val ARG_BS_ID = "bs_id"
        val ARG_BS_CODE = "bs_code"
        val ARG_POINT_ID = "point_id"

        /**
         * The three argument keys written here are read back in initData, so they must stay the
         * same on both sides.
         */
        fun newInstance(bsId: Long, bsCode: String, pointId: Long): MtFragment {
            val fragment = MtFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_BS_ID, bsId)
            bundle.putString(ARG_BS_CODE, bsCode)
            bundle.putLong(ARG_POINT_ID, pointId)
            fragment.arguments = bundle
            return fragment
        }
    }

    val mModel: MtViewModel by lazy {
        generateViewModel(MtViewModel::class.java)
    }

    /**
     * The getter ignores the backing field and reads the stub's binding on every access, so it
     * only has a layout after the cash stub has been inflated.
     */
    private var cashBinding: AdapterMtCouponCashBinding? = null
        get() = mBinding.stubCash.binding as AdapterMtCouponCashBinding

    var onVerifyListener: OnVerifyListener? = null

    override fun getBinding(inflater: LayoutInflater): FragmentDialogMtBinding {
        return FragmentDialogMtBinding.inflate(inflater)
    }

    override fun initData() {
        mBinding.model = mModel
        attachViewModel(mModel)
        mBinding.ivBack.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.tvVerified.setOnClickListener {
            showVerifiedCoupons()
        }
        // If an argument is missing, the ids fall back to 0 and the code to an empty string.
        mModel.bsId = arguments?.getLong(ARG_BS_ID) ?: 0
        mModel.bsCode = arguments?.getString(ARG_BS_CODE) ?: ""
        mModel.pointId = arguments?.getLong(ARG_POINT_ID) ?: 0
        mBinding.groupCoupon.visibility = View.GONE
        mBinding.tvCheck.setOnClickListener {
            // Focus is moved from the input field to the button before the check, and the typed
            // number is trimmed so leading or trailing spaces are not sent.
            mBinding.etNo.clearFocus()
            it.requestFocus()
            mModel.checkCoupon(mBinding.etNo.text.toString().trim())
        }
        mBinding.tvVerify.setOnClickListener {
            // Sends what the adapter reports as selected: one item in selectable mode, or every
            // item when selection is disabled.
            mModel.verifyCoupon(itemAdapter.getSelectedItems())
        }
        mBinding.ivScan.setOnClickListener {
            // Request code 1 is matched in onActivityResult, which reads the scanned code back.
            startActivityForResult(Intent(activity, ScanActivity::class.java), 1)
        }
        mBinding.ivClear.setOnClickListener {
            mBinding.etNo.setText("")
        }

        mModel.ticketBean.observe(this, Observer {
            it?.run {
                mBinding.groupTicket.setBean(it)
                // The ticket's type value picks the price background through getTypeBgRes.
                mBinding.groupTicket.bgPrice.setBackgroundResource(getTypeBgRes(it.typeValue))
            }
        })
        mModel.clearCouponNo.observe(this, Observer {
            mBinding.etNo.setText("")
        })
        // Making a stub visible inflates it. After that, the data binding stub proxy returns null
        // for viewStub, so later emissions skip this call and only rebind the inflated layout.
        mModel.couponData.observe(this, Observer {
            it?.run {
                if (mModel.isItemPart(it)) {
                    //商品券
                    mBinding.stubItem.viewStub?.visibility = View.VISIBLE
                    itemsBinding?.model = mModel
                    it.itemList?.apply {
                        bindItems(this)
                    }
                } else {
                    //代金券
                    mBinding.stubCash.viewStub?.visibility = View.VISIBLE
                    cashBinding?.run {
                        this.model = mModel
                        this.groupNum.isMinusVisible = true
                        this.groupNum.isNumVisible = true
                        controlNum(this.groupNum)
                        // Starts the cash count at 1, which also disables the minus button.
                        onCountChanged(1)
                        this.tvItemTitle.visibility = View.GONE
                        this.flowItems.visibility = View.GONE
                    }
                }
            }
        })
        // Plus, minus and typed counts are applied by the view model, which reports the resulting
        // count back here.
        mModel.onCountChanged.observe(this, Observer {
            it?.run {
                onCountChanged(this)
            }
        })
        // The listener is notified before the dialog closes.
        mModel.verifySuccess.observe(this, Observer {
            onVerifyListener?.verifySuccess()
            dismissAllowingStateLoss()
        })
        // The retry button runs verification again with the adapter's current selection, and the
        // cancel button does nothing.
        mModel.verifyError.observe(this, Observer {
            val errorText = FormatUtil.getVerifyErrorText(getString(R.string.verify_time_out_error))
            showConfirmCancelBig(errorText, object : ConfirmCancelFragment.OnConfirmCancelListener {
                override fun onConfirm() {
                    mModel.verifyCoupon(itemAdapter.getSelectedItems())
                }

                override fun onCancel() {

                }
            }, true, "重试", "取消")
        })
    }


    /**
     * 数量控制
     */
    private fun controlNum(groupNum: NumGroup) {
        // The buttons only ask the view model to change the count, and the widget is updated when
        // onCountChanged emits.
        groupNum.setOnNumListener(object : NumGroup.OnNumListener {
            override fun onPlus(view: View) {
                mModel.plusCount()
            }

            override fun onMinus(view: View) {
                mModel.minusCount()
            }
        })
        groupNum.numTextView.setOnClickListener {
            val fragment = InputDialogFragment()
            fragment.message = getString(R.string.coupon_consume_count)
            fragment.inputType = InputType.TYPE_CLASS_NUMBER
            fragment.initText = groupNum.numText
            fragment.onConfirmListener = object : InputDialogFragment.OnConfirmListener {
                // Text that cannot be parsed counts as 0 and is then judged by isValidCount.
                override fun checkInput(inputText: String?): Boolean {
                    var count = 0
                    try {
                        count = Integer.parseInt(inputText)
                    } catch (ignore: Throwable) {
                    }
                    return mModel.isValidCount(count, true)
                }

                override fun onConfirm(inputText: String?) {
                    var count = 0
                    try {
                        count = Integer.parseInt(inputText)
                    } catch (ignore: Throwable) {
                    }
                    // Uses the same parsing as checkInput, so a failed parse passes 0 to
                    // updateCount.
                    mModel.updateCount(count)
                }

                override fun onCancel() {
                }

            }
            fragment.show(childFragmentManager, "InputDialogFragment")
        }

    }

    /**
     * 券数量改变
     */
    private fun onCountChanged(count: Int) {
        cashBinding?.run {
            this.groupNum?.setNum(count.toString())
        }
        // The count widget is enabled from both ends. For example, a count of 1 disables minus,
        // while a count of 3 at the view model's maximum enables minus and disables plus.
        if (count == 1) {
            cashBinding?.run {
                this.groupNum?.disableMinus(true)
            }
        } else {
            cashBinding?.run {
                this.groupNum?.disableMinus(false)
            }
        }
        if (mModel.isReachToMax(count)) {
            cashBinding?.run {
                this.groupNum?.disablePlus(true)
            }
        } else {
            cashBinding?.run {
                this.groupNum?.disablePlus(false)
            }
        }
    }

    /**
     * 商品券
     */
    private var itemsBinding: AdapterMtCouponItemBinding? = null
        get() = mBinding.stubItem.binding as AdapterMtCouponItemBinding

    /**
     * One adapter serves both layouts, and disableSelect switches it between single selection and
     * listing every item.
     */
    val itemAdapter by lazy {
        ItemAdapter()
    }


    private fun bindItems(items: MutableList<CheckTicketItem>) {
        itemsBinding?.run {
            // Reset to selectable, since bindClassItems may have left the adapter in list-only
            // mode.
            itemAdapter.disableSelect = false
            itemAdapter.setData(items)
            itemAdapter.onFlowItemListener = (object :
                BaseFlowAdapterKt.OnFlowItemListener<CheckTicketItem> {
                override fun onClickItem(position: Int, bean: CheckTicketItem) {
                    // In selectable mode a click moves the selection, redraws every item and tells
                    // the view model the new position.
                    if (!itemAdapter.disableSelect) {
                        itemAdapter.selection = position
                        itemAdapter.notifyDataSetChanged()
                        mModel.updateItemPosition(position)
                    }
                }
            })
            itemAdapter.bindFlowLayout(flowItems)
        }
    }

    /**
     * 在代金券布局中列出商品，不可选择
     */
    private fun bindClassItems(items: MutableList<CheckTicketItem>) {
        cashBinding?.run {
            // With selection disabled, every item is drawn as selected and getSelectedItems
            // returns the whole list.
            itemAdapter.disableSelect = true
            itemAdapter.setData(items)
            itemAdapter.bindFlowLayout(flowItems)
        }
    }

    class ItemAdapter : BaseFlowAdapterKt<CheckTicketItem>() {

        /**
         * Starts at 0, so the first item is preselected until the user taps another.
         */
        var selection: Int = 0
        var disableSelect: Boolean = false

        override fun getView(position: Int, bean: CheckTicketItem, parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_mt_coupon_item_item, null)
        }

        override fun bindView(view: View?, position: Int, bean: CheckTicketItem) {
            view?.run {
                val tvName = view.findViewById<TextView>(R.id.tv_item_name)
                tvName?.run {
                    this.text = bean.itemName
                    // In list-only mode every name shows as selected. Otherwise only the item at
                    // selection does.
                    this.isSelected = disableSelect || position == selection
                }
            }
        }

        /**
         * For example, with 3 items and selection 1 this returns a list of items[1]. With
         * selection 5 or a null list it returns null.
         */
        fun getSelectedItems(): List<CheckTicketItem>? {
            if (disableSelect) {
                return getData()
            }
            val items = getData()
            return if (items == null || selection >= items.size || selection < 0) null
            else listOf(items[selection])
        }
    }


    override fun overwriteContainerHeight(): Int {
        // Example: a screen 1200 pixels high gives a container of 1000.
        return (ScreenUtils.getScreenHeight() * 5 / 6)
    }


    /**
     * Opens the verified coupon list for the same bsId in a separate container dialog, stacked on
     * this one.
     */
    private fun showVerifiedCoupons() {
        val fragment =
            BaseDialogContainer()
        val title = getString(R.string.verified)
        fragment.content(
            MtVerifiedFragment.newInstance(
                mModel.bsId
            )
        )
        fragment.title(title)
        fragment.show(childFragmentManager, "MtVerifiedFragment")
    }


    interface OnVerifyListener {
        fun verifySuccess()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            // A scanned code is put into the input field and checked at once. A cancelled scan or
            // a missing extra changes nothing.
            if (RESULT_OK == resultCode && data != null) {
                val scanCode = data.getStringExtra("scan_code")
                scanCode?.run {
                    mBinding.etNo.setText(this)
                    mModel.checkCoupon(this)
                }
            }
        }
    }

    private fun getTypeBgRes(ticketType: Int): Int {
        return when (ticketType) {
            // Set and item coupon types get the blue background, and every other type gets yellow.
            Constants.MT_TYPE_SET, Constants.MT_TYPE_ITEM -> R.drawable.ic_coupon_bg_blue
            else -> R.drawable.ic_coupon_bg_yellow
        }
    }


}
