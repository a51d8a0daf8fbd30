/*
 * Shows a dialog with hour and minute pickers for choosing a timed-serving time. The caller sets
 * the current hour and minute, the server time text and the listener before the dialog is shown,
 * because initData reads these values when it sets up the pickers. On confirm, both values are
 * padded to two digits and passed to the listener, and then the dialog dismisses itself.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup

import android.view.LayoutInflater
import cn.com.pelribex.pad7.databinding.DialogTimeServingPickerBinding
import cn.com.pelribex.pad7.view.dialog.kt.CommonContentKt

class TimeServingPickerDialog : CommonContentKt<DialogTimeServingPickerBinding>() {
    private var currentHour : Int = 0
    private var currentMinute : Int = 0
    private var serverTime : String = ""
    private var listener : OnTimeChooseListener? = null

    override fun getBinding(inflater: LayoutInflater): DialogTimeServingPickerBinding {
        return DialogTimeServingPickerBinding.inflate(inflater)
    }

    override fun initData() {
        mBinding.apply {
            // The hour range starts at currentHour, so earlier hours cannot be picked. The minute
            // picker always spans 0 to 59.
            numberHour.minValue = currentHour
            numberHour.maxValue = 23
            numberHour.value = currentHour
            numberHour.wrapSelectorWheel = true
            numberMinute.minValue = 0
            numberMinute.maxValue = 59
            numberMinute.value = currentMinute
            numberMinute.wrapSelectorWheel = true
            tvToday.text = "今日" + serverTime
            tvConfirm.setOnClickListener {
                var hour = numberHour.value.toString()
                var minute = numberMinute.value.toString()
                // Single digits get a leading zero, so 7 becomes "07" while 30 stays "30".
                if(hour.length == 1){
                    hour = "0$hour"
                }
                if (minute.length == 1){
                    minute = "0$minute"
                }
                // If no listener has been set, confirming only closes the dialog.
                listener?.onTimeChooseListener(hour,minute)
                dismiss()
            }
        }
    }

    fun setServerTime(value : String){
        this.serverTime = value
    }

    fun setCurrentHour(value : Int){
        this.currentHour = value
    }

    fun setCurrentMinute(value : Int){
        this.currentMinute = value
    }

    fun setOnTimeChooseListener(timeChooseListener : OnTimeChooseListener){
        this.listener = timeChooseListener
    }

    interface OnTimeChooseListener {
        fun onTimeChooseListener(hour : String,minute : String)
    }
}
