/*
 * Dialog content for waiving the whole amount due. The caller sets payWay, moneyToPay and the
 * listener before showing it. initData loads reasons into a three-column grid with the first one
 * preselected, and confirm starts an authorisation check for the pay type and amount. When
 * authState fires, the reason and remark are written into payWay, the listener receives moneyToPay
 * as both the paid and the due amount, and the dialog closes. A refusal brings a listener through
 * inputAuth that takes an auth code and checks again.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.arch.lifecycle.Observer
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogSkipBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.db.entity.PayWay
import cn.com.pelribex.pad7.model.db.entity.ReasonSkip
import cn.com.pelribex.pad7.utils.FormatUtil
import kotlinx.android.synthetic.main.fragment_dialog_skip.*

/**
 * 免单：待付金额全部免去，需选择免单原因
 */
class SkipFragment : BaseContentFragment<FragmentDialogSkipBinding>() {

    val mModel: SkipViewModel by lazy { generateViewModel(SkipViewModel::class.java) }

    private lateinit var skipConfirmListener: SkipConfirmListener //免单回调
    private lateinit var payWay: PayWay
    // Stays 0.0 if setMoneyToPay is not called before initData.
    private var moneyToPay = 0.0 //待付金额，即免单金额

    private var reason: ReasonSkip? = null

    private lateinit var reasonAdapter: SkipAdapter

    override fun initData() {
        attachViewModel(mModel)

        rv_reasons.layoutManager = GridLayoutManager(activity, 3)
        mModel.queryReasons()

        // Shown once at init, so a later setMoneyToPay does not update the label.
        tv_to_pay.text = FormatUtil.formatNumber(moneyToPay)

        mModel.reasonData.observe(this, Observer {
            // Each reason emission builds a fresh adapter, which resets the selection to the first
            // reason.
            reasonAdapter = SkipAdapter()
            reasonAdapter.setList(it)
            reasonAdapter.setSelection(0)   //默认选中第一条
            rv_reasons.adapter = reasonAdapter
        })

        // A posted listener opens the auth-code input; null values are ignored.
        mModel.inputAuth.observe(this, Observer { listener ->
            listener?.run { inputAuthCodeFragment(listener) }
        })

        // 授权通过后，免去全部待付金额
        mModel.authState.observe(this, Observer {
            payWay.dis_name = reason?.name
            // The reason comes from the last confirm click, and its id is stored in payWay as
            // text.
            payWay.reasonId = reason?.id.toString()
            payWay.remark = et_remark.text.toString()
            skipConfirmListener.onSkipConfirmListener(payWay, moneyToPay, moneyToPay)
            dismissAllowingStateLoss()
        })

        tv_confirm.setOnClickListener {
            // The adapter exists only after the first reason list arrives, so a click before then
            // is treated as having no reason.
            reason = if (::reasonAdapter.isInitialized) reasonAdapter.getSelectedReason() else null
            if (reason == null) {
                showMessage("免单原因不可为空")
                return@setOnClickListener
            }
            // The first check carries no auth code; a refusal leads to the code prompt.
            mModel.checkUserAuth(null, payWay.typeId, moneyToPay)
        }
    }

    fun setMoneyToPay(moneyToPay: Double) {
        this.moneyToPay = moneyToPay
    }

    fun setPayWay(payWay: PayWay) {
        this.payWay = payWay
    }

    fun setOnSkipConfirmListener(skipConfirmListener: SkipConfirmListener) {
        this.skipConfirmListener = skipConfirmListener
    }

    override fun getBinding(inflater: LayoutInflater): FragmentDialogSkipBinding {
        return FragmentDialogSkipBinding.inflate(inflater)
    }

    interface SkipConfirmListener {
        fun onSkipConfirmListener(payWay: PayWay, pricePayed: Double, priceShouldPay: Double)
    }

    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dlg_skip_height)
    }
}
