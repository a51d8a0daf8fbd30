/*
 * Lets the user choose a partial or a full refund and reports the choice through
 * StartRefundListener. The index field holds the mode: 0 for partial, 1 for full. selectPartRefund
 * and selectAllRefund keep index, the highlighted rows and the enabled state of the keypad in step
 * with each other. Pressing tv_ok checks the typed amount against moneyToPay in partial mode,
 * calls the listener and closes the dialog. Set the listener before the user can press tv_ok, or
 * the choice is not reported.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.widget.TextView
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.EmptyViewModel
import cn.com.pelribex.pad7.databinding.FragmentPartRefundBinding
import cn.com.pelribex.pad7.ext.requireView
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.dialog.kt.ContentFragmentKt
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView
import cn.com.pelribex.pad7.view.widget.NumKeyboardView

class PartRefundFragment : ContentFragmentKt<FragmentPartRefundBinding, EmptyViewModel>() {

    /**
     * The mode is 0 for partial and 1 for full. Change it only through selectPartRefund or
     * selectAllRefund, so the views stay in step with it.
     */
    private var index = 0

    /**
     * This is read from the arguments on every access. The !! throws if the fragment was not
     * created through newInstance.
     */
    val moneyToPay:Double
        get() = arguments!!.getDouble("money_to_pay",0.0)

    /**
     * When this is null, tv_ok still closes the dialog but reports nothing.
     */
    private var listener : StartRefundListener? = null

    interface StartRefundListener{
        /**
         * 开始部分退款
         * @param money 部分退款金额
         */
        fun onPartRefundListener(money:Double)

        /**
         * 开始全额退款
         */
        fun onAllRefundListener()

    }

    companion object{
        /**
         * @param moneyToPay 需要支付的金额
         */
        fun newInstance(moneyToPay:Double):PartRefundFragment{
            val fragment = PartRefundFragment()
            val bundle = Bundle()
            bundle.putDouble("money_to_pay",moneyToPay)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getBinding(inflater: LayoutInflater): FragmentPartRefundBinding {
       return FragmentPartRefundBinding.inflate(inflater)
    }

    override fun initData() {

        // The dialog opens in partial mode with the keypad enabled.
        selectPartRefund()

        // The keypad writes into tv_money, its only display view. tv_money is prefilled with the
        // full amount, so confirming it unchanged asks for a partial refund equal to moneyToPay.
        val keyboard = requireView().findViewById<NumKeyboardView>(R.id.keyboard)
        keyboard.setFocusDisplayView(requireView().findViewById(R.id.tv_money))
        requireView().findViewById<NumKeyDisplayView>(R.id.tv_money).sendText(FormatUtil.formatPriceNoExtra(moneyToPay))
        keyboard.setDisplayViews(Array(1) { requireView().findViewById<NumKeyDisplayView>(R.id.tv_money) })

        requireView().findViewById<ConstraintLayout>(R.id.cl_part).setOnClickListener {
            selectPartRefund()
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_all).setOnClickListener {
            selectAllRefund()
        }

        requireView().findViewById<TextView>(R.id.tv_ok).setOnClickListener {

            if (index == 0){
                val money = requireView().findViewById<NumKeyDisplayView>(R.id.tv_money).text.toString()

                // An empty amount shows a message and keeps the dialog open.
                if (money.isNullOrEmpty()){
                    showMessage("退款金额不能为空")
                    return@setOnClickListener
                }
                // Text that does not parse becomes 0.0 and is then rejected. For moneyToPay 50.0,
                // "60" and "abc" are rejected and "50" is accepted.
                val refundMoney = money.toDoubleOrNull() ?: 0.0
                if (refundMoney == 0.0 || refundMoney > this.moneyToPay){
                    showMessage("退款金额错误，请重新输入")
                    return@setOnClickListener
                }

                listener?.onPartRefundListener(refundMoney)

            } else if (index == 1){
                listener?.onAllRefundListener()
            }

            // This is reached only after a choice has been reported. The early returns above skip
            // it, so the user can correct the amount.
            dismiss()
        }

    }

    /**
     * Highlights the partial row and its title and enables amount entry.
     */
    fun selectPartRefund(){
        index = 0
        requireView().findViewById<ConstraintLayout>(R.id.cl_part).isSelected = true
        requireView().findViewById<ConstraintLayout>(R.id.cl_all).isSelected = false
        requireView().findViewById<TextView>(R.id.tv_money_title).isSelected = true
        requireView().findViewById<TextView>(R.id.tv_all).isSelected = false
        requireView().findViewById<NumKeyDisplayView>(R.id.tv_money).isEnabled = true
        requireView().findViewById<NumKeyboardView>(R.id.keyboard).isEnabled = true
    }

    /**
     * Highlights the full row and disables tv_money and the keypad, so the amount cannot be edited
     * in this mode.
     */
    fun selectAllRefund(){
        index = 1
        requireView().findViewById<ConstraintLayout>(R.id.cl_part).isSelected = false
        requireView().findViewById<ConstraintLayout>(R.id.cl_all).isSelected = true
        requireView().findViewById<TextView>(R.id.tv_money_title).isSelected = false
        requireView().findViewById<TextView>(R.id.tv_all).isSelected = true
        requireView().findViewById<NumKeyDisplayView>(R.id.tv_money).isEnabled = false
        requireView().findViewById<NumKeyboardView>(R.id.keyboard).isEnabled = false
    }

    fun setStartRefundListener(listener: StartRefundListener){
        this.listener = listener
    }

    /**
     * A fragment-scoped EmptyViewModel is used, since this dialog loads no data.
     */
    override fun createViewModel(): EmptyViewModel {
        return ViewModelProviders.of(this).get(EmptyViewModel::class.java)
    }
}
