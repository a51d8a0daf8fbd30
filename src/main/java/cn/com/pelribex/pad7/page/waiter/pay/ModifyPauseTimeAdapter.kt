/*
 * Binds rows of pause periods, showing each begin and end time split into separate date and time
 * text. Each row has four tappable areas that forward to the listener. Each tap passes the view
 * that was tapped, a matching chooser group, the position, the item, whether the area is a date,
 * and a fixed index: 1 for start date, 2 for start time, 3 for end date and 4 for end time. The
 * last row passes the "Last" variant of each chooser group. The two end areas ignore taps while
 * their text is blank.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterModifyPauseTimeItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.data.PauseTimeInfo
import cn.com.pelribex.pad7.utils.FormatUtil

class ModifyPauseTimeAdapter : BaseBindingAdapterKt<AdapterModifyPauseTimeItemBinding, PauseTimeInfo>() {

    /**
     * Stays null until setOnModifyItemClickListener is called; taps before then do nothing.
     */
    private var listener : OnModifyItemClickListener? = null


    override fun onCreateBind(
        inflate: LayoutInflater,
        group: ViewGroup
    ): AdapterModifyPauseTimeItemBinding {
        return AdapterModifyPauseTimeItemBinding.inflate(inflate, group, false)
    }

    override fun onBindItem(
        viewBind: AdapterModifyPauseTimeItemBinding,
        position: Int,
        bean: PauseTimeInfo
    ) {

        viewBind.apply {

            tvStartDate.text = FormatUtil.formatIsoTimeToDate(bean.beginTime)
            tvStartTime.text = FormatUtil.formatIsoTimeToTime(bean.beginTime)
            tvEndDate.text = FormatUtil.formatIsoTimeToDate(bean.endTime)
            tvEndTime.text = FormatUtil.formatIsoTimeToTime(bean.endTime)

            // In a three-item list, position 2 gets clChooseStartDateLast, and positions 0 and 1
            // get clChooseStartDate; the other three areas choose their group the same way.
            clStartDate.setOnClickListener {
                if (isTheLastOne(position)) {
                    listener?.onClickItem(clStartDate, clChooseStartDateLast, position, bean, true, 1)
                }else {
                    listener?.onClickItem(clStartDate, clChooseStartDate, position, bean, true, 1)
                }
            }

            clStartTime.setOnClickListener {
                if (isTheLastOne(position)) {
                    listener?.onClickItem(clStartTime, clChooseStartTimeLast, position, bean, false, 2)
                }else {
                    listener?.onClickItem(clStartTime, clChooseStartTime, position, bean, false, 2)
                }
            }

            clEndDate.setOnClickListener {

                // The text is trimmed first, so an end date that formats to only whitespace also
                // blocks the tap.
                val endDate = tvEndDate.text.trim()

                if (endDate.isNullOrEmpty()) {
                    return@setOnClickListener
                }

                if (isTheLastOne(position)) {
                    listener?.onClickItem(clEndDate, clChooseEndDateLast, position, bean, true, 3)
                }else {
                    listener?.onClickItem(clEndDate, clChooseEndDate, position, bean, true, 3)
                }
            }

            clEndTime.setOnClickListener {

                val endTime = tvEndTime.text.trim()

                if (endTime.isNullOrEmpty()) {
                    return@setOnClickListener
                }

                if (isTheLastOne(position)) {
                    listener?.onClickItem(clEndTime, clChooseEndTimeLast, position, bean, false, 4)
                }else {
                    listener?.onClickItem(clEndTime, clChooseEndTime, position, bean, false, 4)
                }
            }
        }

    }

    fun setOnModifyItemClickListener(listener: OnModifyItemClickListener) {
        this.listener = listener
    }



    /**
     * Returns false when the list is null; with three items, only position 2 returns true.
     */
    fun isTheLastOne(position: Int) : Boolean {
        val dataList = list ?: return false
        return position == dataList.size - 1
    }

   /**
    * isDate is true for the two date areas and false for the two time areas, whatever the row.
    */
   public interface OnModifyItemClickListener {
        fun onClickItem(view: View, relationViewGroup: ViewGroup, position: Int, data: PauseTimeInfo, isDate: Boolean, index: Int)
    }

}
