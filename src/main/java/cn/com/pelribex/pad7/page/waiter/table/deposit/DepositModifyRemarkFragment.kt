/*
 * Dialog content that shows one deposit's code, operator, paid amount, first pay way and remark,
 * and lets the user edit and submit the remark. setDepositBean must be called before initData
 * runs, and setOnModifyRemarkListener must be called before a save succeeds, because both fields
 * are lateinit. Confirm sends the edited text to DepositModifyRemarkViewModel. Its
 * loadingObserver, messageObserver and modifyState then drive the loading indicator, the messages
 * and the closing of the dialog.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentModifyRemarkBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.requireView
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.QueryDepositBean
import cn.com.pelribex.pad7.utils.FormatUtil

class DepositModifyRemarkFragment : BaseContentFragment<FragmentModifyRemarkBinding>() {

    val mModel: DepositModifyRemarkViewModel by lazy {
        generateViewModel(DepositModifyRemarkViewModel::class.java)
    }

    /**
     * If this is left unset, the first modifyState update throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ModifyRemarkListener

    /**
     * Read throughout initData, so it must be set before the view is initialised.
     */
    private lateinit var currentDepositBean: QueryDepositBean

    fun setDepositBean(bean: QueryDepositBean) {
        currentDepositBean = bean
    }

    override fun getBinding(inflater: LayoutInflater): FragmentModifyRemarkBinding =
        FragmentModifyRemarkBinding.inflate(inflater)

    override fun overwriteContainerHeight() =
        resources.getDimensionPixelOffset(R.dimen.dlg_modify_remark_height)

    override fun initData() {
        mModel.loadingObserver.observe(this) {
            // A null loading value throws here because of !!.
            if (it!!) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        mModel.messageObserver.observe(this) {
            if (it != null) {
                showMessage(it)
            }
        }
        // The code and operator are shown after fixed text labels.
        requireView().findViewById<TextView>(R.id.tv_deposit_serial_title).text =
            "押金单号：${currentDepositBean.code}"
        requireView().findViewById<TextView>(R.id.tv_person).text =
            "操作人：${currentDepositBean.operatorName}"
        requireView().findViewById<TextView>(R.id.tv_pay_money).text =
            FormatUtil.formatNumber(currentDepositBean.payMoney)
        // Only the first pay way is shown; an empty paywayDTOList throws
        // IndexOutOfBoundsException.
        requireView().findViewById<TextView>(R.id.tv_pay_way).text =
            currentDepositBean.paywayDTOList[0].paywayName
        requireView().findViewById<EditText>(R.id.et_remark).setText(currentDepositBean.remark)
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The text is read at click time, so edits made after the dialog opened are the ones
            // sent.
            val remark = requireView().findViewById<EditText>(R.id.et_remark).text.toString()
            mModel.modifyDepositRemark(currentDepositBean, remark)
        }
        // Any value posted to modifyState closes the dialog, not only true, and the listener runs
        // before the dismiss.
        mModel.modifyState.observe(this) {
            listener.onModifyRemarkListener()
            // Allowing state loss lets the dismiss go through even if the host has already saved
            // its state.
            dismissAllowingStateLoss()
        }
    }

    interface ModifyRemarkListener {
        fun onModifyRemarkListener()
    }

    fun setOnModifyRemarkListener(modifyRemarkListener: ModifyRemarkListener) {
        this.listener = modifyRemarkListener
    }
}
