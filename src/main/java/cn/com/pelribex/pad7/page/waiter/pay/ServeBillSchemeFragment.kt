/*
 * Shows the service-fee details of a billing scheme for one point and lets the user pause, modify,
 * change timing, recover or switch off that fee. Each onResume asks the view model for the point's
 * fee info. When it arrives, the observer stores it in response and fills the labels. The pause,
 * modify and change dialogs read that stored response, and the modify and change dialogs trigger a
 * reload when they finish. A fee-state result reads the fee back from the current-fee label,
 * notifies the listener and closes this dialog. mModel is lateinit, so initData must have run
 * before onResume queries fee info.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer
import cn.com.pelribex.pad7.databinding.FragmentServeBillSchemeBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.ServiceFeeResponse
import cn.com.pelribex.pad7.utils.FormatUtil

/**
 * 方案计划
 */
class ServeBillSchemeFragment : BaseContentFragment<FragmentServeBillSchemeBinding>() {
    /**
     * Stays 0 until setData is called. It is sent with the recovery, switch-off, modify and
     * change-time requests.
     */
    private var bsId: Long = 0
    /**
     * Assigned only when a non-null fee info arrives. The pause, modify and change pages read it,
     * so they do not open before the first load.
     */
    private lateinit var response: ServiceFeeResponse
    /**
     * Receives the outcome of recovery or switch-off before this dialog closes.
     */
    private var listener: ServiceFeeChangeListener? = null
    lateinit var mModel: ServeBillSchemeViewModel

    fun setData(bsId: Long) {
        this.bsId = bsId
    }

    companion object {
        /**
         * Stores pointId under "point_id" in the arguments. The pointId getter reads it back, so
         * the fragment must be created with arguments set, as this does.
         */
        fun newInstance(pointId: Long): ServeBillSchemeFragment {
            val fragment = ServeBillSchemeFragment()
            val bundle = Bundle()
            bundle.putLong("point_id", pointId)
            fragment.arguments = bundle
            return fragment
        }
    }

    val pointId: Long
        get() = arguments!!.getLong("point_id", -1)

    override fun getBinding(inflater: LayoutInflater): FragmentServeBillSchemeBinding =
        FragmentServeBillSchemeBinding.inflate(inflater)

    /**
     * Querying on every resume refreshes the figures whenever this screen becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        loadServiceFee()
    }

    override fun initData() {
        mModel = generateViewModel(ServeBillSchemeViewModel::class.java)
        mModel.loadingObserver.observe(this, Observer {
            // true shows the loading indicator, and false hides it.
            when (it!!) {
                true -> showLoading()
                else -> dismissLoading()
            }
        })

        mModel.messageObserver.observe(this, Observer {
            // Null messages are skipped.
            if (it != null) {
                showMessage(it)
            }
        })

        initListener()
        initObserver()
    }

    private fun initListener() {
        mBinding.tvPauseTime.setOnClickListener { showPauseTimePage() }
        mBinding.btnModify.setOnClickListener { showModifyPage() }
        mBinding.btnChange.setOnClickListener { showChangeTimePage() }
        mBinding.btnReserve.setOnClickListener { mModel.recoveryServiceFee(pointId, bsId) }
        mBinding.btnOff.setOnClickListener { mModel.offServiceFee(pointId, bsId, "") }
    }

    private fun initNormalData(response: ServiceFeeResponse) {
        val serviceFeeInfo = response.serviceFeeInfo
        // A null serviceFeeInfo leaves every label as it was.
        if (serviceFeeInfo != null) {
            // The pause label is selected and clickable only when pauseTimes is non-zero. With
            // pauseTimes 0 it reads "暂停时长：0" and cannot open the pause-period page.
            mBinding.tvPauseTime.isSelected = serviceFeeInfo.pauseTimes != 0
            mBinding.tvPauseTime.isClickable = mBinding.tvPauseTime.isSelected
            val pauseText =
                if (mBinding.tvPauseTime.isSelected) "暂停时长：${FormatUtil.parseMinuteToShow(serviceFeeInfo.pauseTimes)}>" else "暂停时长：0"
            mBinding.tvName.text = "计费方案：${serviceFeeInfo.name}"
            mBinding.tvStartTime.text =
                "开始时间：${FormatUtil.formatIsoTimeContainsDate(serviceFeeInfo.beginTime)}"
            mBinding.tvEndTime.text =
                "结束时间：${FormatUtil.formatIsoTimeContainsDate(serviceFeeInfo.endTime)}"
            mBinding.tvPauseTime.text = pauseText
            mBinding.tvFeeTime.text =
                "计费时长：${FormatUtil.parseMinuteToShow(serviceFeeInfo.times)}"
            mBinding.tvFeeFirst.text =
                "首时段收费：${FormatUtil.formatNumber(serviceFeeInfo.firstChargeTotal)}"
            mBinding.tvFeeReckon.text =
                "计时收费：${FormatUtil.formatNumber(serviceFeeInfo.chargeTotal)}"
            mBinding.tvFeeExtra.text =
                "加收收费：${FormatUtil.formatNumber(serviceFeeInfo.addChargeTotal)}"
            mBinding.tvFeeCurrent.text =
                "当前服务费：${FormatUtil.formatNumber(serviceFeeInfo.serviceFeeTotal)}"
            // This label shows only the formatted serviceFeeLastTotal, without a caption.
            mBinding.tvFeeModify.text =
                FormatUtil.formatNumber(serviceFeeInfo.serviceFeeLastTotal)
        }
    }

    private fun initObserver() {

        mModel.serveFeeState.observe(this, Observer {
            // Takes the fee from the current-fee label by splitting on the full-width colon:
            // "当前服务费：12.50" gives list[1] = "12.50". This relies on initNormalData having filled
            // the label.
            val list = mBinding.tvFeeCurrent.text.toString().split("：")
            // State 1 reports isRecovery false with offCount 1, and state 2 reports isRecovery
            // true with offCount 0. Other values notify nobody.
            when (it) {
                1 -> listener?.onServiceFeeChangeListener(false, list[1], 1)
                2 -> listener?.onServiceFeeChangeListener(true, list[1], 0)
            }

            // Closes the dialog for every state value, including ones that notified nobody.
            dismiss()
        })

        mModel.serveFeeInfo.observe(this, Observer {
            if (it != null) {
                // Keeps the latest non-null info for the pause, modify and change pages.
                this.response = it
                initNormalData(it)
            }
        })
        // A non-null value opens the authorization-code input with that value.
        mModel.inputAuth.observe(this, Observer {
            if (it != null) {
                inputAuthCodeFragment(it)
            }
        })
    }

    private fun loadServiceFee() {
        mModel.queryServiceFeeInfo(pointId)
    }

    fun setServiceFeeChangeListener(listener: ServiceFeeChangeListener) {
        this.listener = listener
    }

    //暂停时段
    private fun showPauseTimePage() {
        // Does nothing until fee info has loaded once.
        if (!::response.isInitialized) return
        val fragment = PauseTimeFragment()
        val pauseTimeList =
            response.serviceFeeInfo.pauseTimeList
        fragment.setData(pauseTimeList)
        BaseDialogContainer().title("暂停时段").content(fragment)
            .show(childFragmentManager, "PauseTimeFragment")
    }

    //修改服务费
    private fun showModifyPage() {
        if (!::response.isInitialized) return
        val fragment = ServeFeeModifyFragment()
        // The modify page starts from serviceFeeTotal of the last loaded response.
        fragment.setData(pointId, bsId, response.serviceFeeInfo.serviceFeeTotal)
        fragment.setOnModifyFeeListener(object : ServeFeeModifyFragment.ModifyFeeListener {
            // Reloading after a modification keeps the labels in step with the server.
            override fun onModifyFeeListener() {
                //重新加载数据
                loadServiceFee()
            }
        })
        val container = BaseDialogContainer()
        // The height cap comes from a dimension resource.
        container.maxHeight = resources.getDimensionPixelSize(R.dimen.dlg_server_modify_height)
        container.title("修改服务费").content(fragment)
            .show(childFragmentManager, "ServeFeeModifyFragment")
    }

    //调整计时
    private fun showChangeTimePage() {
        if (!::response.isInitialized) return
        val fragment = ChangeTimeFragment()
        fragment.setData(pointId, bsId)
        // The change-time page gets the whole stored response, not just single fields.
        fragment.setServeFeeResponse(response)
        fragment.setOnChangeTimeListener(object : ChangeTimeFragment.ChangeTimeListener {
            override fun onChangeTimeListener() {
                //重新加载数据
                loadServiceFee()
            }
        })

        val container = BaseDialogContainer()
        container.maxHeight = resources.getDimensionPixelSize(R.dimen.dlg_server_change_height)
        container.title("调整计时").content(fragment)
            .show(childFragmentManager, "ChangeTimeFragment")
    }

    interface ServiceFeeChangeListener {
        /**
         * fee is the text taken from the current-fee label. isRecovery and offCount are fixed per
         * state by the serveFeeState observer.
         */
        fun onServiceFeeChangeListener(isRecovery: Boolean, fee: String, offCount: Int)
    }
}
