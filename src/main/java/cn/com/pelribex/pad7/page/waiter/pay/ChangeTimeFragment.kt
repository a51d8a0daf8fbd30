/*
 * Runs a dialog page for editing a service fee's time window, charge plan, add-rule flags and
 * pause periods, then sends the edit through ChangeTimeViewModel. setServeFeeResponse and setData
 * must be called before initData, because initData reads the lateinit serviceInfo and
 * currentChargePlan. The plan and date/time pickers open inside inline containers and write their
 * choices back into the text views. On confirm, those texts are checked, joined and passed to the
 * model with modifyList. Any emission of changeTimeState notifies the listener and closes the
 * dialog.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.arch.lifecycle.Observer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer
import cn.com.pelribex.pad7.databinding.FragmentChangeTimeBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.ServiceFeeResponse
import cn.com.pelribex.pad7.model.http.bean.response.data.ChargePlan
import cn.com.pelribex.pad7.model.http.bean.response.data.PauseTimeInfo
import cn.com.pelribex.pad7.model.http.bean.response.data.ServiceFeeInfo
import cn.com.pelribex.pad7.utils.FormatUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ChangeTimeFragment : BaseContentFragment<FragmentChangeTimeBinding>() {
    private lateinit var serviceInfo: ServiceFeeInfo
    private lateinit var currentChargePlan: ChargePlan
    private lateinit var response: ServiceFeeResponse
    /**
     * Both ids stay 0 unless setData is called. They are only passed through to
     * changeServeFeeTime.
     */
    private var bsId: Long = 0
    private var pointId: Long = 0
    lateinit var mModel: ChangeTimeViewModel
    /**
     * Position of the plan whose name matches the service's plan. It becomes the preselected row
     * when the plan picker opens.
     */
    private var index: Int = 0
    /**
     * Pause periods sent on confirm. They are seeded from the server list and later replaced as a
     * whole by the pause-period dialog.
     */
    private val modifyList: MutableList<PauseTimeInfo> by lazy { ArrayList<PauseTimeInfo>() }

    override fun getBinding(inflater: LayoutInflater): FragmentChangeTimeBinding {
        return FragmentChangeTimeBinding.inflate(inflater)
    }

    override fun initData() {
        mModel = generateViewModel(ChangeTimeViewModel::class.java)!!
        // Seeds the model's LiveData with the server's flags and interval. The observers
        // registered later receive these latest values and set the initial radio and visibility
        // state from them.
        mModel.setAddRuleValue(
            serviceInfo.addRulesFlg1,
            serviceInfo.addRulesFlg2,
            currentChargePlan.chargeInterval
        )
        initNormalData()
        initListener()
        initObserver()
    }

    private fun initListener() {
        mBinding.clScheme.setOnClickListener {
            showChoose()
        }
        mBinding.tvStartDate.setOnClickListener {
            // Each picker opens at the server's begin or end time, not at the value currently
            // shown in the text view.
            showChooseDateOrTime(mBinding.tvStartDate, mBinding.clChooseStartDate, true,serviceInfo.beginTime)
        }
        mBinding.tvStartTime.setOnClickListener {
            showChooseDateOrTime(mBinding.tvStartTime, mBinding.clChooseStartTime, false,serviceInfo.beginTime)
        }
        mBinding.tvEndDate.setOnClickListener {
            showChooseDateOrTime(mBinding.tvEndDate, mBinding.clChooseEndDate, true,serviceInfo.endTime)
        }
        mBinding.tvEndTime.setOnClickListener {
            showChooseDateOrTime(mBinding.tvEndTime, mBinding.clChooseEndTime, false,serviceInfo.endTime)
        }
        mBinding.btnConfirm.setOnClickListener {
            // This blocks only a start strictly later than the end, so equal start and end pass.
            if (filterTimeSection()) {
                showMessage(resources.getString(R.string.start_time_after_end_time))
                return@setOnClickListener
            }
            // Joins date and time into the "yyyy-MM-dd HH:mm:ss" shape that the pickers and
            // filterTimeSection use.
            val start = mBinding.tvStartDate.text.toString() + " " + mBinding.tvStartTime.text
            val end = mBinding.tvEndDate.text.toString() + " " + mBinding.tvEndTime.text
            // True only when the end differs from the server's end formatted the same way.
            // Changing just the start or the pause list leaves it false.
            val isSubAuth = end != FormatUtil.formatIsoTimeContainsDate(serviceInfo.endTime)
            val auth: String = mBinding.etAuth.text.toString()

            mModel.changeServeFeeTime(
                pointId,
                bsId,
                auth,
                currentChargePlan.id,
                start,
                end,
                isSubAuth,
                modifyList
            )
            // The authorization text is cleared as soon as the request is dispatched, whatever its
            // outcome.
            mBinding.etAuth.setText("")
        }
        mBinding.btnChange.setOnClickListener {
            showChangePauseTime()
        }
        // rb_1_1 maps to 0 and any other checked id maps to 1. The posted value reaches the
        // addRulesFlg1 observer, which keeps the buttons in step with the model.
        mBinding.radioGroup1.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.rb_1_1) {
                mModel.addRulesFlg1.postValue(0)
            } else {
                mModel.addRulesFlg1.postValue(1)
            }
        }

        mBinding.radioGroup2.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.rb_2_1) {
                mModel.addRulesFlg2.postValue(0)
            } else {
                mModel.addRulesFlg2.postValue(1)

            }
        }
    }

    private fun initNormalData() {
        mBinding.tvScheme.text = serviceInfo.name
        mBinding.tvStartDate.text = serviceInfo.startDate
        mBinding.tvStartTime.text = serviceInfo.startTime
        mBinding.tvEndDate.text = serviceInfo.endDate
        mBinding.tvEndTime.text = serviceInfo.endTimeText
        // times is a minute count that FormatUtil turns into display text.
        mBinding.tvTimeFee.text = FormatUtil.parseMinuteToShow(serviceInfo.times)
    }

    fun setServeFeeResponse(response: ServiceFeeResponse) {
        this.response = response
        serviceInfo = response.serviceFeeInfo
        // A null pause list leaves modifyList empty. Each call appends, so calling this twice
        // duplicates entries.
        if (serviceInfo.pauseTimeList != null) {
            modifyList.addAll(serviceInfo.pauseTimeList)
        }

        // Matches plans by name, and the first match wins.
        index = response.chargePlanList.indexOfFirst { it.name == serviceInfo.name }
        currentChargePlan = response.chargePlanList[index]
    }

    fun setData(pointId: Long, bsId: Long) {
        this.pointId = pointId
        this.bsId = bsId
    }

    private var listener: ChangeTimeListener? = null
    private fun initObserver() {
        // The emitted value is ignored. Every emission notifies the listener and dismisses.
        mModel.changeTimeState.observe(this, Observer {
            listener?.onChangeTimeListener()
            dismiss()
        })
        mModel.chargeInterval.observe(this, Observer {
            // A null interval counts as 30, and an interval of 30 hides the second rule group.
            if ((it ?: 30) == 30) {
                mBinding.radioGroup2.visibility = View.GONE
            } else {
                mBinding.radioGroup2.visibility = View.VISIBLE
            }
        })
        mModel.addRulesFlg1.observe(this, Observer {
            // A null flag counts as 0 and checks the first button, in both groups.
            if ((it ?: 0) == 0) {
                mBinding.rb11.isChecked = true
            } else {
                mBinding.rb12.isChecked = true
            }
        })
        mModel.addRulesFlg2.observe(this, Observer {
            if ((it ?: 0) == 0) {
                mBinding.rb21.isChecked = true
            } else {
                mBinding.rb22.isChecked = true
            }
        })

    }

    private fun showChoose() {
        // Showing the container and disabling the trigger together stops a second picker from
        // opening. The dismiss listener below restores both.
        mBinding.clChooseScheme.visibility = View.VISIBLE
        mBinding.clScheme.isEnabled = false
        val view = OptionsPickerBuilder(activity) { options1: Int, options2: Int, options3: Int, v: View? ->
            mBinding.tvScheme.text = response.chargePlanList.get(options1).name
            // Updating currentChargePlan here means confirm sends the chosen plan's id. The label
            // alone would not change what is submitted.
            currentChargePlan = response.chargePlanList.get(options1)
            mModel.setSelectPlan(currentChargePlan)
        }
            .setDecorView(mBinding.clChooseScheme)
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("选择方案")
            .setSubCalSize(18)
            .setTitleSize(18)
            .setTitleColor(resources.getColor(R.color.main_red))
            .setSubmitColor(resources.getColor(R.color.main_red))
            .setCancelColor(resources.getColor(R.color.text_second))
            .setTitleBgColor(resources.getColor(R.color.white))
            .setLineSpacingMultiplier(2.0f)
            .setBgColor(resources.getColor(R.color.white))
            .setContentTextSize(18)
            .setItemVisibleCount(5) //显示多少项
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(index)
            .isRestoreItem(true)
            .isDialog(false)
            .build<ChargePlan>()
        // Option rows come straight from chargePlanList, so options1 in the callback indexes that
        // same list.
        view.setPicker(response.chargePlanList)
        view.show(false)
        view.setOnDismissListener {
            mBinding.clScheme.isEnabled = true
            mBinding.clChooseScheme.visibility = View.GONE
        }
    }

    private fun showChooseDateOrTime(
        viewSource: TextView,
        view: ViewGroup,
        isDate: Boolean,
        time: String
    ) {
        view.visibility = View.VISIBLE
        viewSource.isEnabled = false
        // Stays at the current time if the server time cannot be parsed. The exception is only
        // printed.
        val selectedDate = Calendar.getInstance() //系统当前时间
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date1 =
                simpleDateFormat.parse(FormatUtil.formatIsoTimeContainsDate(time))
            selectedDate.time = date1
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val endDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // The allowed range runs from about a year, a month and seven days before now to as far
        // after. Calendar normalises out-of-range fields, so day 3 minus 7 rolls back into the
        // previous month.
        startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 1);//往前推一年
        startDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH) - 1);//往前推一月
        startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH) - 7);//往前推7天
        endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) + 7);//往后推7天
        endDate.set(Calendar.MONTH, endDate.get(Calendar.MONTH) + 1);//往后推一月
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 1);//往后推一年
        // Only the end bound is pushed to 23:59. The start bound keeps the current time of day.
        endDate.set(Calendar.HOUR_OF_DAY, 23);//24小时制
        endDate.set(Calendar.MINUTE, 59);

        val pickerView = TimePickerBuilder(activity,
            object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    // The formatted text uses the same pattern as the wheels shown, so a date
                    // field stores "yyyy-MM-dd" and a time field stores "HH:mm:ss".
                    if (isDate) {
                        viewSource.text = FormatUtil.parseStampToDate("yyyy-MM-dd", date!!.time)
                    } else {
                        viewSource.text = FormatUtil.parseStampToDate("HH:mm:ss", date!!.time)

                    }
                }
            }
        )
            .setDecorView(view)
            .setType(
                booleanArrayOf(
                    isDate,
                    isDate,
                    isDate,
                    !isDate,
                    !isDate,
                    !isDate
                )
            )
            .setDate(selectedDate)
            .setSubmitColor(resources.getColor(R.color.main_red))
            .setCancelColor(resources.getColor(R.color.text_second))
            .setLineSpacingMultiplier(2.0f)
            .setRangDate(startDate, endDate)
            .isDialog(false)
            .build()
        pickerView.show(false)
        // Restores the source view and hides the container, mirroring the setup at the start of
        // this method.
        pickerView.setOnDismissListener {
            viewSource.isEnabled = true
            view.visibility = View.GONE
        }
    }

    /**
     * Re-parses the four text views in the same pattern used on confirm. The result is true only
     * when start is strictly after end.
     */
    private fun filterTimeSection(): Boolean {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val startDate = mBinding.tvStartDate.text.toString()
        val startTime = mBinding.tvStartTime.text.toString()
        val endDate = mBinding.tvEndDate.text.toString()
        val endTime = mBinding.tvEndTime.text.toString()

        val start = simpleDateFormat.parse("$startDate $startTime")
        val end = simpleDateFormat.parse("$endDate $endTime")
        return start.after(end)
    }

    private fun showChangePauseTime() {
        val pauseTimeSectionFragment = PauseTimeSectionFragment()
        // The child dialog gets only pointId. Edits come back through the listener below and
        // replace modifyList instead of merging into it.
        pauseTimeSectionFragment.setData(pointId)
        pauseTimeSectionFragment.setOnPauseTimeChangeListener(object :
            PauseTimeSectionFragment.PauseTimeChangeListener {
            override fun onPauseTimeChangeListener(list: List<PauseTimeInfo>) {
                modifyList.clear()
                modifyList.addAll(list)
            }

        })
        val baseDialogContainer = BaseDialogContainer()
        // Caps the child dialog's height with its own dimension, separate from this dialog's
        // height.
        baseDialogContainer.maxHeight =
            resources.getDimensionPixelOffset(R.dimen.dlg_server_change_pause_height)
        baseDialogContainer
            .title("调整暂停时段")
            .content(pauseTimeSectionFragment)
            .show(childFragmentManager, "PauseTimeSectionFragment")
    }


    /**
     * Gives this dialog a fixed height from a dimension resource instead of the container's
     * default.
     */
    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelSize(R.dimen.dlg_server_change_height)
    }

    /**
     * Invoked just before this dialog dismisses itself on a changeTimeState emission.
     */
    interface ChangeTimeListener {
        fun onChangeTimeListener()
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnChangeTimeListener(listener: ChangeTimeListener) {
        this.listener = listener
    }
}
