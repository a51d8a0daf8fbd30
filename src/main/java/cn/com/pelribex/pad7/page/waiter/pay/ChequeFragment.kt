/*
 * Dialog content for paying part or all of a bill by cheque. Before the view is built, the caller
 * sets the amount due, the PayWay and the confirm listener: initListener displays the amount, and
 * the other two are lateinit. A confirm tap validates the amount and the cheque type, stores them
 * in fields, and asks the view model to check authorization. The view model answers either through
 * inputAuth, which opens auth-code entry, or through authState, whose observer fills the PayWay,
 * notifies the listener and closes the dialog.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.arch.lifecycle.Observer
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogChequeBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.db.entity.PayWay
import cn.com.pelribex.pad7.model.db.entity.ReasonCheck
import cn.com.pelribex.pad7.utils.FormatUtil
import kotlinx.android.synthetic.main.fragment_dialog_cheque.*

/**
 * 支票支付金额的选择
 */
class ChequeFragment : BaseContentFragment<FragmentDialogChequeBinding>() {

    // Assigned only when checkTypeData emits. Tapping confirm before that is treated as no
    // cheque type chosen.
    private lateinit var typeAdapter: ChequeTypeAdapter

    //支付的金额
    private var moneyToPay = 0.0
    //屏幕上显示的实际支付的金额，可能比moneyToPay 要大
    private var payed = 0.0
    //支票的卡号
    private var chequeNo: String? = null

    private var reason: ReasonCheck? = null

    val mModel: ChequeViewModel by lazy { generateViewModel(ChequeViewModel::class.java) }

    private lateinit var payWay: PayWay

    private lateinit var chequeConfirmListener: ChequeConfirmListener
    override fun getBinding(inflater: LayoutInflater): FragmentDialogChequeBinding {
        return FragmentDialogChequeBinding.inflate(inflater);
    }

    override fun initData() {
        attachViewModel(mModel)
        rv_reasons.layoutManager = GridLayoutManager(activity, 3)
        mModel.queryCheckTypeList();
        initObserver()
        initListener()
    }

    private fun initObserver() {
        mModel.checkTypeData.observe(this, Observer {
            typeAdapter = ChequeTypeAdapter()
            typeAdapter.setList(it);
            // Preselecting index 0 lets confirm pass the cheque-type check without a tap.
            typeAdapter.setSelection(0);
            rv_reasons.adapter = typeAdapter
        })

        mModel.inputAuth.observe(this, Observer {
            it?.let {
                inputAuthCodeFragment(it)
            }
        })

        // Runs after checkUserAuth succeeds. It uses the reason, cheque number and amount captured
        // on the last confirm tap.
        mModel.authState.observe(this, Observer {
            val remark = et_remark.text.toString();
            payWay.dis_name = reason?.name
            payWay.remark = remark
            payWay.type_id = reason?.id.toString()
            payWay.card_no = chequeNo
            // Both amounts are payed because cheque payment gives no change. For example, entering
            // 80 against 100 due reports 80 and 80.
            chequeConfirmListener.onChequeConfirmListener(payWay, payed, payed);
            dismissAllowingStateLoss()
        })

    }

    private fun initListener() {
        keyboard.setFocusDisplayView(tv_pay)
        keyboard.setDisplayViews(arrayOf(tv_pay, tv_cheque))
        tv_to_pay.text = FormatUtil.formatNumber(moneyToPay)
        tv_pay.setText(FormatUtil.formatNumber(moneyToPay))
        // With select-all on focus, typing replaces the prefilled amount instead of appending to
        // it.
        tv_pay.post { tv_pay.setSelectAllOnFocus(true) }

        tv_confirm.setOnClickListener {
            // Empty or non-numeric text is rejected here.
            val input = tv_pay.text.toString().toDoubleOrNull()
            if (input == null) {
                showMessage("请输入正确的支付金额")
                return@setOnClickListener
            }
            payed = input
            // With 100 due, an entry of 120 stops here, while 100 or 80 passes on.
            if (payed > moneyToPay) {
                showMessage("支付金额大于待付金额，${payWay.name}结算不支持找零金额，请重新输入")
                return@setOnClickListener
            }
            reason = if (::typeAdapter.isInitialized) typeAdapter.selectedReason else null
            if (reason == null) {
                showMessage("支票类型不可为空")
                return@setOnClickListener
            }
            chequeNo = tv_cheque.text.toString()
            // The first argument is null. The result arrives through inputAuth or authState, not
            // as a return value.
            mModel.checkUserAuth(null, payWay.typeId, payed);
        }

    }



    // Only a call made before initData runs changes the shown amount; a later call changes just
    // the limit that confirm checks against.
    fun setMoneyToPay(moneyToPay: Double) {
        this.moneyToPay = moneyToPay
    }

    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dlg_cheque_height)
    }

    fun setPayWay(payWay: PayWay) {
        this.payWay = payWay
    }

    fun setOnChequeConfirmListener(chequeConfirmListener: ChequeConfirmListener) {
        this.chequeConfirmListener = chequeConfirmListener
    }


    interface ChequeConfirmListener {
        fun onChequeConfirmListener(payWay: PayWay, pricePayed: Double, priceShouldPay: Double)
    }
}
