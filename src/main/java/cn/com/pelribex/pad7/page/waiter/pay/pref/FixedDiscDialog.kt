/*
 * A dialog where the user types a fixed discount amount for a set of dishes. The caller sets
 * maxMoney, totalMoney and discMoney before the dialog runs initData, which reads them once to
 * fill the two info labels and prefill the input. OK parses the text, checks it against maxMoney,
 * and hands a valid amount to onDiscListener. Cancel is the only path in this class that dismisses
 * the dialog.
 */
package cn.com.pelribex.pad7.page.waiter.pay.pref

import android.view.LayoutInflater
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDlgFixedDiscBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.utils.EditTextController
import cn.com.pelribex.pad7.utils.FormatUtil

/**
 * 菜单固定优惠
 */
class FixedDiscDialog : BaseContentFragment<FragmentDlgFixedDiscBinding>() {

    var maxMoney = 0.0//当前可优惠最大金额
    var totalMoney = 0.0//要优惠的菜品总金额
    var discMoney = 0.0//当前优惠金额
    var onDiscListener: OnDiscListener? = null

    /**
     * Inflated by the base fragment, which exposes the result as mBinding for initData.
     */
    override fun getBinding(inflater: LayoutInflater): FragmentDlgFixedDiscBinding {
        return FragmentDlgFixedDiscBinding.inflate(inflater)
    }

    override fun initData() {
        mBinding.tvOk.setOnClickListener {
            try {
                val money = mBinding.etMoney.text.toString().toDouble()
              if (isPass(money)){
                  onDiscListener?.onSetFixedDisc(money)
              }
            } catch (t: Throwable) {
                showMessage(getString(R.string.error_input_money))
            }
        }
        mBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The labels are built only here, so changing maxMoney or totalMoney after initData has
        // run does not update them.
        mBinding.tvPrefHigh.text = String.format(getString(R.string.fixed_disc_max), FormatUtil.formatPrice(maxMoney,true))
        mBinding.tvPrefTotal.text = String.format(getString(R.string.fixed_disc_total), FormatUtil.formatPrice(totalMoney,true))
        //显示本次固定优惠金额
        if (discMoney > 0) mBinding.etMoney.setText(discMoney.toString() + "")
        controlPrice()
    }

    /**
     * 验证优惠金额是否合法
     */
    private fun isPass(money: Double): Boolean {
        // The bound is inclusive: with maxMoney 50.0, an input of 50.0 passes and 50.01 is
        // rejected.
        if (money > maxMoney) {
            showMessage(getString(R.string.fixed_disc_over_max))
            return false
        }
        return true
    }

    private fun controlPrice() {
        val controller = EditTextController(mBinding.etMoney)
        controller.controlPrice(7, 2)
    }
    interface OnDiscListener {
        /**
         * @param money 优惠结果
         */
        fun onSetFixedDisc(money: Double)
    }

}
