/*
 * Shows a dialog for confiscating part or all of one deposit. The amount is typed on a numeric
 * keyboard into a display view, the amount to return is shown as the text changes, and confirming
 * sends the remainder to DepositConfiscateViewModel. setDepositBean must be called before initData
 * runs, and setOnConfiscateListener before the model reports a result, because both fields are
 * lateinit. When returnState emits, the listener is told and the dialog closes.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.arch.lifecycle.Observer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.TextView
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogDepositConfiscateBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.requireView
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.QueryDepositBean
import cn.com.pelribex.pad7.utils.DoubleUtil
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView
import cn.com.pelribex.pad7.view.widget.NumKeyboardView

class DepositConfiscateFragment : BaseContentFragment<FragmentDialogDepositConfiscateBinding>() {

    private lateinit var listener: ConfiscateListener
    private lateinit var currentDepositBean: QueryDepositBean
    override fun getBinding(inflater: LayoutInflater): FragmentDialogDepositConfiscateBinding {
        return FragmentDialogDepositConfiscateBinding.inflate(inflater)
    }

    fun setDepositBean(bean: QueryDepositBean) {
        currentDepositBean = bean
    }

    override fun initData() {
        attachViewModel(mModel)

        val keyboard = requireView().findViewById<NumKeyboardView>(R.id.keyboard)
        val confiscateView = requireView().findViewById<NumKeyDisplayView>(R.id.tv_confiscate)
        keyboard.setFocusDisplayView(confiscateView)

        confiscateView.post { confiscateView.setSelectAllOnFocus(true) }
        val tvSerial = requireView().findViewById<TextView>(R.id.tv_serial)
        tvSerial.text = currentDepositBean.code
        val tvMoney = requireView().findViewById<TextView>(R.id.tv_money)
        tvMoney.text = FormatUtil.formatNumber(currentDepositBean.payMoney)
        val tvBalance = requireView().findViewById<TextView>(R.id.tv_balance)
        tvBalance.text = FormatUtil.formatNumber(currentDepositBean.remainingSum)
        // Fills the input with the full deposit. This happens before the TextWatcher is added
        // below, so it does not update tvReturn.
        confiscateView.sendText(FormatUtil.formatNumber(currentDepositBean.payMoney))
        // The serial, money, balance and return fields are for display only.
        tvSerial.isEnabled = false
        tvMoney.isEnabled = false
        tvBalance.isEnabled = false
        val tvReturn = requireView().findViewById<TextView>(R.id.tv_return)
        tvReturn.isEnabled = false

        val tvConfirm = requireView().findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            // Empty or unparseable text counts as 0 and is rejected by the first check.
            val parseDouble = confiscateView.text.toString().toDoubleOrNull() ?: 0.0
            if (parseDouble <= 0) {
                showMessage("罚没金额不可为0")
                return@setOnClickListener
            }
            // Accepted amounts are above 0 and up to and including payMoney.
            if (parseDouble > currentDepositBean.payMoney) {
                showMessage("罚款金额不可大于押金金额")
                return@setOnClickListener
            }
            // The model receives the amount left after confiscation, not the confiscated amount:
            // with payMoney 100 and 30 typed, sub is 70.
            val sub = DoubleUtil.sub(currentDepositBean.payMoney, parseDouble)
            mModel.confiscateDeposit(currentDepositBean, sub)
        }
        confiscateView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // For any non-empty text, the return shown is payMoney minus the typed value, for
                // example 100 − 30 shows 70.
                if (s != null && s.isNotEmpty()) {
                    val parseDouble = s.toString().toDouble()
                    tvReturn.text = FormatUtil.formatPriceNoExtra(DoubleUtil.sub(currentDepositBean.payMoney, parseDouble))
                } else {
                    // Clearing the field fills it with "0", which triggers this watcher again and
                    // then shows the full payMoney as the return.
                    confiscateView.sendText("0")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Any emitted value counts as done, whatever bl holds: the listener is notified and the
        // dialog is dismissed, allowing state loss.
        mModel.returnState.observe(this, Observer { bl ->
            listener.onConfiscateListener()
            dismissAllowingStateLoss()
        })
    }

    /**
     * Created on first use, which is the attachViewModel call at the start of initData.
     */
    val mModel by lazy { generateViewModel(DepositConfiscateViewModel::class.java) }

    fun setOnConfiscateListener(confiscateListener: ConfiscateListener) {
        listener = confiscateListener
    }

    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dlg_confiscate_deposit_height)
    }

    /**
     * The width reuses the return-deposit dimension, while the height has its own confiscate
     * dimension.
     */
    override fun overwriteContainerWidth(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dlg_return_deposit_width)
    }

    interface ConfiscateListener {
        fun onConfiscateListener()
    }
}
