/*
 * Shows a dialog that changes a point's service fee. The caller must call setData before the view
 * is built, because initData reads currentFee to fill the fields. Loading and messages from
 * ServeFeeModifyViewModel drive the progress indicator and showMessage. The confirm button checks
 * the typed fee and sends it together with the auth text. Any value on modifyState then notifies
 * the listener and closes the dialog.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.arch.lifecycle.Observer
import android.text.TextUtils
import android.view.LayoutInflater

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentServeFeeModifyBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.utils.FormatUtil

class ServeFeeModifyFragment: BaseContentFragment<FragmentServeFeeModifyBinding>(){
    /**
     * These values are set only through setData; until then the fee is 0.0 and both ids are 0.
     */
    private var currentFee: Double = 0.0
    private var pointId: Long = 0
    private var bsId: Long = 0
    private var listener: ModifyFeeListener? = null
    lateinit var mModel: ServeFeeModifyViewModel

    override fun getBinding(inflater: LayoutInflater): FragmentServeFeeModifyBinding {
       return FragmentServeFeeModifyBinding.inflate(inflater)
    }

    override fun initData() {
        mModel = generateViewModel(ServeFeeModifyViewModel::class.java)
        mModel.loadingObserver.observe(this, Observer<Boolean> {
            // it!! relies on loadingObserver never holding null; a null value would throw here.
            if(it!!){
                showLoading()
            }else{
                dismissLoading()
            }
        })

        mModel.messageObserver.observe(this, Observer {
            if(it != null){
                showMessage(it)
            }
        })
        // The on-screen keyboard types into the fee and auth fields, and focus starts on the fee
        // field.
        mBinding.keyboard.setFocusDisplayView(mBinding.etModifyFee)
        mBinding.keyboard.setDisplayViews(arrayOf(mBinding.etModifyFee,mBinding.etAuth))
        mBinding.tvCurrentFee.text = FormatUtil.formatNumber(currentFee)
        // The fee field is prefilled with the current fee and selects all of its text on focus.
        mBinding.etModifyFee.sendText(FormatUtil.formatNumber(currentFee))
        mBinding.etModifyFee.setSelectAllOnFocus(true)
        initListener()
        initObserver()
    }

    private fun initListener(){
        mBinding.btnConfirm.setOnClickListener {
            val auth = mBinding.etAuth.text.toString()
            val strFee = mBinding.etModifyFee.text.toString()
            if(TextUtils.isEmpty(strFee)){
                val string = resources.getString(R.string.serve_fee_not_empty)
                showMessage(string)
                return@setOnClickListener
            }
            try {
                val fee = strFee.toDouble()
                if(fee > 999999.99){
                    val string = resources.getString(R.string.number_out_of_range)
                    showMessage(string)
                    return@setOnClickListener
                }
                mModel.modifyServeFee(fee,pointId,bsId,auth)
                // The auth field is cleared as soon as the request goes out, before the result is
                // known, so after a failure the code must be typed again.
                mBinding.etAuth.clearText()
            }catch (e:Exception){
                val string = resources.getString(R.string.please_input_correct_number)
                showMessage(string)
            }

        }
    }

    private fun initObserver(){
        // The view model only ever posts true, and each posted value calls the listener and then
        // dismisses the dialog.
        mModel.modifyState.observe(this, Observer {
            listener?.onModifyFeeListener()
            dismiss()
        })
    }

    fun setData(pointId: Long, bsId: Long,fee:Double){
        this.pointId = pointId
        this.bsId = bsId
        this.currentFee = fee
    }

    fun setOnModifyFeeListener(listener: ModifyFeeListener){
        this.listener = listener
    }

    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelSize(R.dimen.dlg_server_modify_height)
    }

    interface ModifyFeeListener{
        fun onModifyFeeListener()
    }
}
