/*
 * Shows a deposit's code, paid amount and remaining balance in a dialog, lets the user type a
 * refund amount on an on-screen keyboard, checks it, and passes it to
 * DepositReturnViewModel.cancelDeposit. setDepositBean and setOnReturnListener must both be called
 * before initData runs, because both lateinit fields are read there and would throw if unset. The
 * fragment observes the model's loading, message and returnState LiveData. When returnState emits,
 * it notifies the listener and closes itself.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.arch.lifecycle.Observer
import android.view.LayoutInflater

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogDepositReturnBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.QueryDepositBean
import cn.com.pelribex.pad7.utils.FormatUtil
import kotlinx.android.synthetic.main.fragment_dialog_deposit_return.*

class DepositReturnFragment : BaseContentFragment<FragmentDialogDepositReturnBinding>() {

    private lateinit var listener: ReturnListener
    private lateinit var currentDepositBean: QueryDepositBean

    // 初始化ViewModel
    val mModel: DepositReturnViewModel by lazy {
        generateViewModel(DepositReturnViewModel::class.java)
    }

    /**
     * 获取 content布局ViewBinding
     */
    override fun getBinding(inflater: LayoutInflater): FragmentDialogDepositReturnBinding {
        return FragmentDialogDepositReturnBinding.inflate(inflater);
    }

    /**
     * 传递参数
     */
    fun setDepositBean(bean: QueryDepositBean) {
        currentDepositBean = bean
    }

    /**
     * 初始化数据
     */
    override fun initData() {

        // 显示Loading
        mModel.loadingObserver.observe(this, Observer {
            // The !! throws if the loading LiveData ever emits null.
            if (it!!) showLoading()
            else dismissLoading()
        })
        // 显示Message
        mModel.messageObserver.observe(this, Observer { message ->
            message?.let {
                showMessage(it)
            }
        })

        // The keyboard types into tv_return, and select-all on focus makes the first keypress
        // replace the prefilled amount instead of appending to it.
        keyboard.setFocusDisplayView(tv_return)
        tv_return.post {
            tv_return.setSelectAllOnFocus(true)
        }

        /**
         * 订单编号
         */
        tv_serial.text = currentDepositBean.code

        /**
         * 交押金金额
         */
        tv_money.text = FormatUtil.formatNumber(currentDepositBean.payMoney)

        /**
         * 剩余押金金额
         */
        tv_balance.text = FormatUtil.formatNumber(currentDepositBean.remainingSum)

        /**
         * 输入框设置初始值
         */
        tv_return.sendText(FormatUtil.formatNumber(currentDepositBean.payMoney))

        tv_serial.isEnabled = false
        tv_money.isEnabled = false
        tv_balance.isEnabled = false

        /**
         * 退押金
         */
        tv_confirm.setOnClickListener {
            // Text that is empty or not numeric becomes 0.0, so the check below rejects it. For
            // example, "12.5" gives 12.5, and "" gives 0.0, which shows the zero message.
            val returnFee = tv_return.text.toString().toDoubleOrNull() ?: 0.0
            if (returnFee <= 0) {
                showMessage("退款金额不可为0")
                return@setOnClickListener
            }
            // The upper bound is payMoney, not remainingSum. With payMoney 100, an entry of 100.01
            // is rejected, but 100 is sent even if the remaining balance is lower.
            if (returnFee > currentDepositBean.payMoney) {
                showMessage("退款金额不可大于押金金额")
                return@setOnClickListener
            }
            mModel.cancelDeposit(currentDepositBean, returnFee)
        }

        // Any emission closes the dialog. The model only sets this on a successful refund.
        mModel.returnState.observe(this, Observer {
            listener.onReturnListener()
            dismissAllowingStateLoss()
        })

    }

    fun setOnReturnListener(returnListener: ReturnListener) {
        listener = returnListener
    }

    interface ReturnListener {
        fun onReturnListener()
    }

    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dlg_return_deposit_height)
    }

    override fun overwriteContainerWidth(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dlg_return_deposit_width)
    }

}
