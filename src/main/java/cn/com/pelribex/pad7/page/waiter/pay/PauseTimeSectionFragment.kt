/*
 * Lets the user edit the pause periods of one point and hand the edited list back. initData wires
 * loading and message observers, sets up the list and queries service-fee info by pointId. The
 * result observer loads the pause list into the adapter and splits each begin and end time into
 * separate date and time strings. Tapping a row field opens a picker embedded in that row. Its
 * choice is checked against the item's limits and written back into the item. Confirm passes the
 * list to the listener and dismisses.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentPauseTimeSectionBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.data.PauseTimeInfo
import cn.com.pelribex.pad7.utils.FormatUtil

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView

import kotlinx.android.synthetic.main.fragment_pause_time_section.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PauseTimeSectionFragment : BaseContentFragment<FragmentPauseTimeSectionBinding>() {
    private lateinit var mModel: PauseTimeSectionViewModel
    /**
     * This is the point whose info is queried. It stays 0 unless setData is called before
     * initData.
     */
    private var pointId: Long = 0
    /**
     * A new picker is built on every open. The click handler reads this to avoid opening a second
     * picker while one is showing.
     */
    private var tpbTime: TimePickerView? = null
    /**
     * The list's layout manager reads this flag. It is false while a picker is open, so the row
     * hosting the picker cannot scroll away.
     */
    private var isCanScroll = true
    private lateinit var adapter: ModifyPauseTimeAdapter
    private lateinit var list: MutableList<PauseTimeInfo>
    /**
     * This is 1 until the first picker opens and 2 afterwards. At 1 there is no picker yet whose
     * showing state could be checked.
     */
    private var cacheState = 1
    /**
     * Receives the list when confirm is pressed. If it is null, confirm only dismisses.
     */
    private var listener: PauseTimeChangeListener? = null

    override fun getBinding(inflater: LayoutInflater): FragmentPauseTimeSectionBinding {
        return FragmentPauseTimeSectionBinding.inflate(inflater)
    }

    override fun initData() {
        mModel = generateViewModel(PauseTimeSectionViewModel::class.java)
        mModel.loadingObserver.observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        mModel.messageObserver.observe(this) {
            it?.apply {
                showMessage(this)
            }
        }

        // The anonymous subclass lets vertical scrolling be switched off through isCanScroll
        // without replacing the layout manager.
        mBinding.rvShow.layoutManager = object : LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return isCanScroll
            }
        }
        adapter = ModifyPauseTimeAdapter()
        mBinding.rvShow.adapter = adapter
        // The request uses pointId, so setData must already have been called.
        mModel.queryServiceFeeInfo(pointId)

        initListener()
        initObserver()
    }

    fun setData(pointId: Long) {
        this.pointId = pointId
    }

    private fun initListener() {
        adapter.setOnModifyItemClickListener(object : ModifyPauseTimeAdapter.OnModifyItemClickListener {
            override fun onClickItem(
                view: View,
                relationViewGroup: ViewGroup,
                position: Int,
                data: PauseTimeInfo,
                isDate: Boolean,
                index: Int
            ) {
                // The first click always opens a picker and advances the state. Later clicks open
                // one only when the previous picker is no longer showing, so a double tap does not
                // stack pickers.
                if (cacheState == 1) {
                    showChooseDateOrTime(view, relationViewGroup, data, isDate, index, position)
                    cacheState++
                } else {
                    // 弹框显示时不再重复弹出
                    tpbTime?.let {
                        if (!it.isShowing) {
                            showChooseDateOrTime(view, relationViewGroup, data, isDate, index, position)
                        }
                    }
                }
            }
        })

        btn_confirm.setOnClickListener {
            // The list is assigned only when query data arrives. Confirming before that dismisses
            // without notifying the listener.
            if (::list.isInitialized) listener?.onPauseTimeChangeListener(list)
            dismiss()
        }
    }

    private fun initObserver() {
        mModel.serveFeeInfo.observe(this) {
            adapter.setList(it?.serviceFeeInfo?.pauseTimeList)
            // Keeps the adapter's own list, so confirm hands over the same items that the picker
            // edits change.
            list = adapter.list as MutableList<PauseTimeInfo>
            // Fills the separate date and time strings from each item's ISO begin and end time.
            // The pickers edit these parts, and the notifyDataSetChanged call below rebinds the
            // rows with them.
            it?.serviceFeeInfo?.pauseTimeList?.forEach { its ->
                its.pauseStartDate = FormatUtil.formatIsoTimeToDate(its.beginTime)
                its.pauseStartTime = FormatUtil.formatIsoTimeToTime(its.beginTime)
                its.pauseEndDate = FormatUtil.formatIsoTimeToDate(its.endTime)
                its.pauseEndTime = FormatUtil.formatIsoTimeToTime(its.endTime)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun showChooseDateOrTime(
        viewSource: View, viewGroup: ViewGroup, data: PauseTimeInfo, isDate: Boolean,
        index: Int, position: Int
    ) {
        isCanScroll = false  //确定时间的时候禁止滑动

        // Reveals the row container that will host the embedded picker and disables the tapped
        // view until the picker is dismissed.
        viewGroup.visibility = View.VISIBLE
        viewSource.isEnabled = false

        val startDate = Calendar.getInstance()
        try {
            // Indexes 1 and 2 open the picker at the current begin time, and 3 and 4 at the end
            // time. Any other index passes an empty string.
            val dataN = when (index) {
                1, 2 -> data.beginTime
                3, 4 -> data.endTime
                else -> ""
            }
            // If formatting or parsing fails, the exception is only printed and the picker opens
            // at the current time.
            startDate.time =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(FormatUtil.formatIsoTimeContainsDate(dataN))
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // 可选范围：系统时间前后各约一年
        val selectedDate = Calendar.getInstance()
        val rangeStartDate = Calendar.getInstance()
        // The lower bound moves back one year, then one month, then seven days. Each get
        // recomputes the lenient Calendar, so a month or day that falls below range rolls into the
        // previous year or month.
        rangeStartDate.set(Calendar.YEAR, rangeStartDate.get(Calendar.YEAR) - 1)
        rangeStartDate.set(Calendar.MONTH, rangeStartDate.get(Calendar.MONTH) - 1)
        rangeStartDate.set(Calendar.DAY_OF_MONTH, rangeStartDate.get(Calendar.DAY_OF_MONTH) - 7)

        // The upper bound adds seven days, one month and one year, and sets the clock to 23:59.
        // The lower bound keeps the current time of day.
        selectedDate.run {
            set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + 7)
            set(Calendar.MONTH, get(Calendar.MONTH) + 1)
            set(Calendar.YEAR, get(Calendar.YEAR) + 1)

            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
        }

        // On submit the chosen date is first checked by filterSomeTime. An out-of-limit choice
        // only shows an error and leaves the item unchanged; otherwise it is written back. The
        // type flags enable the first three columns for a date and the last three for a time.
        tpbTime = TimePickerBuilder(activity) { date: Date?, v: View? ->
            val isSelectError = filterSomeTime(date!!, isDate, index, data)
            if (isSelectError) {
                showMessage(resources.getString(R.string.time_choose_error))
            } else {
                parseTimeToBean(date, isDate, data, index, position)
            }
        }
            .setDecorView(viewGroup)
            .setType(booleanArrayOf(isDate, isDate, isDate, !isDate, !isDate, !isDate))
            .setDate(startDate)
            .setSubmitColor(resources.getColor(R.color.main_red))
            .setCancelColor(resources.getColor(R.color.text_second))
            .setLineSpacingMultiplier(2f)
            .setRangDate(rangeStartDate, selectedDate)
            .isDialog(false)
            .build()
        // With setDecorView and isDialog(false), the picker is placed inside viewGroup rather than
        // in a dialog.
        tpbTime?.show(false)
        // Dismissal undoes the setup above by restoring scrolling, re-enabling the source view and
        // hiding the container.
        tpbTime?.setOnDismissListener {
            isCanScroll = true
            viewSource.isEnabled = true
            viewGroup.visibility = View.GONE
        }
    }

    private fun parseTimeToBean(
        date: Date,
        isDate: Boolean,
        data: PauseTimeInfo,
        index: Int,
        position: Int
    ) {
        // This uses the same formatting as filterSomeTime, so the stored string is the one that
        // passed the limit check.
        val choosedDate = when (isDate) {
            true -> {
                FormatUtil.parseStampToDate("yyyy-MM-dd", date.time)
            }
            false -> {
                FormatUtil.parseStampToDate("HH:mm:ss", date.time)
            }
        }

        // The index chooses which of the four parts is replaced. Any other index changes no part,
        // but both full strings are still rebuilt below.
        when (index) {
            1 -> data.pauseStartDate = choosedDate
            2 -> data.pauseStartTime = choosedDate
            3 -> data.pauseEndDate = choosedDate
            4 -> data.pauseEndTime = choosedDate
        }
        // Both timestamps are rebuilt as date, a space and time, matching the yyyy-MM-dd HH:mm:ss
        // pattern that filterSomeTime parses. For example, choosing 08:30:00 at index 2 keeps
        // pauseStartDate and joins it with 08:30:00.
        data.beginTime = data.pauseStartDate + " " + data.pauseStartTime
        data.endTime = data.pauseEndDate + " " + data.pauseEndTime

        // Only the edited row is rebound.
        adapter.notifyItemChanged(position)

    }

    private fun filterSomeTime(
        date: Date,
        isDate: Boolean,
        index: Int,
        pauseBean: PauseTimeInfo
    ): Boolean {
        // Returns true when the chosen part, joined with the unedited other part of the same
        // timestamp, falls outside the item's limits. A value equal to either limit passes,
        // because before and after are strict. Index 1 or 2 checks the start limits, 3 or 4 checks
        // the end limits, and any other index returns false.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val choosedDate = when (isDate) {
            true -> {
                FormatUtil.parseStampToDate("yyyy-MM-dd", date.time)
            }
            false -> {
                FormatUtil.parseStampToDate("HH:mm:ss", date.time)
            }
        }
        when (index) {
            1 -> {
                //所选开始日期时间
                val endDate: Date = format.parse(choosedDate + " " + pauseBean.pauseStartTime)

                //首尾限制日期时间
                val endTopLimitDate = pauseBean.startTopLimit
                val endBottomLimitDate = pauseBean.startBottomLimit

                // For example, with start limits of 09:00:00 and 18:00:00 on the item's day,
                // picking 08:59:59 at index 2 returns true and the error message is shown.
                if (endDate.before(endTopLimitDate) || endDate.after(endBottomLimitDate)) {
                    return true
                }

            }
            2 -> {
                //所选开始日期时间
                val endDate: Date = format.parse(pauseBean.pauseStartDate + " " + choosedDate)
                //首尾限制日期时间
                val endTopLimitDate = pauseBean.startTopLimit
                val endBottomLimitDate = pauseBean.startBottomLimit

                if (endDate.before(endTopLimitDate) || endDate.after(endBottomLimitDate)) {
                    return true
                }
            }
            3 -> {
                //所选结束日期时间
                val endDate: Date = format.parse(choosedDate + " " + pauseBean.pauseEndTime)
                //首尾限制日期时间
                val endTopLimitDate = pauseBean.endTopLimit
                val endBottomLimitDate = pauseBean.endBottomLimit

                if (endDate.before(endTopLimitDate) || endDate.after(endBottomLimitDate)) {
                    return true
                }
            }
            4 -> {
                //所选结束日期时间
                val endDate: Date = format.parse(pauseBean.pauseEndDate + " " + choosedDate)
                //首尾限制日期时间
                val endTopLimitDate = pauseBean.endTopLimit
                val endBottomLimitDate = pauseBean.endBottomLimit

                if (endDate.before(endTopLimitDate) || endDate.after(endBottomLimitDate)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Receives the adapter-backed list, so its items carry every accepted edit.
     */
    interface PauseTimeChangeListener {
        fun onPauseTimeChangeListener(list: List<PauseTimeInfo>)
    }

    fun setOnPauseTimeChangeListener(listener: PauseTimeChangeListener) {
        this.listener = listener
    }

    /**
     * The content height is taken from a dimension resource.
     */
    override fun overwriteContainerHeight(): Int =
        resources.getDimensionPixelSize(R.dimen.dlg_server_change_pause_height)

    override fun fixHeightAsMaxHeight(): Boolean = true
}
