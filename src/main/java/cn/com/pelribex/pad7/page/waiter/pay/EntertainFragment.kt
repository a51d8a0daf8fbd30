/*
 * Dialog content for settling part of a bill as entertainment. The user enters an amount no larger
 * than the outstanding sum and picks a reason, and the amount is then checked for authorisation
 * through EntertainViewModel before the result is passed back. setPayWay and
 * setOnEntertainConfirmListener must be called before the dialog shows, because both fields are
 * lateinit. The outcome of the check arrives through the inputAuth and authState LiveData observed
 * here.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.arch.lifecycle.Observer
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogEntertainBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.db.entity.PayWay
import cn.com.pelribex.pad7.model.db.entity.ReasonEntertain
import cn.com.pelribex.pad7.utils.FormatUtil
import kotlinx.android.synthetic.main.fragment_dialog_entertain.*

class EntertainFragment : BaseContentFragment<FragmentDialogEntertainBinding>() {

    val mModel: EntertainViewModel by lazy { generateViewModel(EntertainViewModel::class.java) }

    private lateinit var entertainConfirmListener: EntertainConfirmListener //招待回调
    private lateinit var payWay: PayWay
    private var moneyToPay = 0.0 //待付金额
    // The amount parsed on confirm is kept here so that the authState observer reports the value
    // that was actually checked.
    private var payed: Double = 0.toDouble() //本次需要支付的金额

    private var reason: ReasonEntertain? = null

    override fun initData() {
        attachViewModel(mModel)

        rv_reasons.layoutManager = GridLayoutManager(activity, 3)
        mModel.queryReasons()

        initListener()
        initObserver()
    }

    private lateinit var reasonAdapter: EntertainAdapter

    private fun initObserver() {
        mModel.reasonData.observe(this, Observer {
            // A fresh adapter is built for each reason list. Index 0 is the "无" placeholder that
            // the view model prepends, so a reason is selected by default once loading finishes.
            reasonAdapter = EntertainAdapter()
            reasonAdapter.setList(it)
            reasonAdapter.setSelection(0)   //默认选中第一条
            rv_reasons.adapter = reasonAdapter
        })

        // This fires when authorisation fails. The listener runs checkUserAuth again with the code
        // the user enters.
        mModel.inputAuth.observe(this, Observer { listener ->
            listener?.run { inputAuthCodeFragment(listener) }
        })

        mModel.authState.observe(this, Observer {
            val remark = et_remark.text.toString()

            // This is reached only after a successful check, so reason was set to a non-null value
            // on confirm. The placeholder reason gives a reasonId of "-1".
            payWay.dis_name = reason?.name
            payWay.reasonId = reason?.id.toString()
            payWay.remark = remark
            entertainConfirmListener.onEntertainConfirmListener(payWay, payed, payed)   //招待中优惠金额和实际支付的金额一样
            dismissAllowingStateLoss()
        })
    }

    private fun initListener() {
        keyboard.setFocusDisplayView(tv_pay)
        keyboard.setDisplayViews(tv_pay)

        tv_to_pay.text = FormatUtil.formatNumber(moneyToPay)
        tv_pay.setText(FormatUtil.formatNumber(moneyToPay))
        tv_pay.post { tv_pay.setSelectAllOnFocus(true) }

        tv_confirm.setOnClickListener {
            // Empty or non-numeric input such as "abc" gives null, and confirm is aborted.
            payed = tv_pay.text.toString().toDoubleOrNull() ?: run {
                showMessage("请输入正确的支付金额")
                return@setOnClickListener
            }

            // For example, with 120.5 outstanding, an entry of 150 is rejected because this pay
            // way gives no change.
            if (payed > moneyToPay) {
                showMessage("支付金额大于待付金额，" + payWay.name + "结算不支持找零金额，请重新输入")
                return@setOnClickListener
            }

            // If the reason list has not loaded yet, the adapter is still uninitialised, so
            // confirm is refused for having no reason.
            reason = if (::reasonAdapter.isInitialized) reasonAdapter.getSelectedReason() else null
            if (reason == null) {
                showMessage("宴请原因不可为空")
                return@setOnClickListener
            }

            mModel.checkUserAuth(null, payWay.typeId, payed)
        }
    }

    fun setMoneyToPay(moneyToPay: Double) {
        this.moneyToPay = moneyToPay
    }

    fun setPayWay(payWay: PayWay) {
        this.payWay = payWay
    }

    fun setOnEntertainConfirmListener(entertainConfirmListener: EntertainConfirmListener) {
        this.entertainConfirmListener = entertainConfirmListener
    }


    override fun getBinding(inflater: LayoutInflater): FragmentDialogEntertainBinding {
        return FragmentDialogEntertainBinding.inflate(inflater)
    }

    interface EntertainConfirmListener {
        fun onEntertainConfirmListener(payWay: PayWay, pricePayed: Double, priceShouldPay: Double)
    }

    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dlg_entertain_height)
    }
}
