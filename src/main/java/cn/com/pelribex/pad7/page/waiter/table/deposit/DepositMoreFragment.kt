/*
 * Drives a drawer panel that builds a deposit query filter from three single-choice button groups
 * (deposit type, bill type, bill label) and a start and an end date picked on two CalendarViews.
 * Button clicks highlight one button per group and turn its position into a numeric state code
 * kept in a field; date picks only rewrite the matching date TextView. Query checks the date order
 * from those TextViews, then hands both dates and the three codes to the listener. setQueryConfig
 * restores a filter from codes, and every method looks views up through view!!, so it needs the
 * created view.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.view.LayoutInflater
import android.view.View
import android.widget.CalendarView
import android.widget.ImageView
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogDepositMoreBinding
import cn.com.pelribex.pad7.ext.showMessage

import java.text.SimpleDateFormat

class DepositMoreFragment : BaseContentFragment<FragmentDialogDepositMoreBinding>() {

    /**
     * Must be set through setOnDepositMoreListener before the back or query button is clicked, or
     * the lateinit access throws.
     */
    private lateinit var listener: DepositMoreListener

    /**
     * The zero-padded yyyy-MM-dd form matches the text built by the date listeners, which
     * isDateError splits on "-".
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * In all three state fields -1 means "all"; the group methods below set the other codes.
     */
    private var depositTypeState = -1
    private var billTypeState = -1
    private var billLabelState = -1

    /**
     * Both start as today's date and are overwritten from the date TextViews when Query passes
     * validation, just before onQuery.
     */
    private var beginTime = dateFormat.format(System.currentTimeMillis())
    private var endTime = dateFormat.format(System.currentTimeMillis())

    /**
     * Read only by setConfiscateView at the end of initData, so it has to be set before the view
     * is initialised; later changes do not alter the shown buttons.
     */
    var isSupportConfiscate = false

    override fun getBinding(inflater: LayoutInflater): FragmentDialogDepositMoreBinding {
        return FragmentDialogDepositMoreBinding.inflate(inflater)
    }

    override fun initData() {

        view!!.findViewById<ImageView>(R.id.iv_back).setOnClickListener { listener.onDrawerClose() }
        // Reset runs first so every group starts on "all" and both dates show today before any
        // listener is attached.
        resetQueryConfig()

        // CalendarView months are zero-based, so 1 is added; month index 2 and day 5 become "03"
        // and "05". Only the TextView changes, not beginTime.
        view!!.findViewById<CalendarView>(R.id.date_picker_start).setOnDateChangeListener { _, year, month, dayOfMonth ->
            val resultMouth = if (month + 1 < 10) "0${month + 1}" else "${month + 1}"
            val resultDay = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
            view!!.findViewById<TextView>(R.id.tv_time_start)
                .setText("$year-$resultMouth-$resultDay")
        }

        view!!.findViewById<CalendarView>(R.id.date_picker_end).setOnDateChangeListener { _, year, month, dayOfMonth ->
            val resultMouth = if (month + 1 < 10) "0${month + 1}" else "${month + 1}"
            val resultDay = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
            view!!.findViewById<TextView>(R.id.tv_time_end)
                .setText("$year-$resultMouth-$resultDay")
        }

        // Handlers pass the button's position in its group, not the state code; the group methods
        // do the mapping.
        view!!.findViewById<TextView>(R.id.tv_deposit_all).setOnClickListener { depositGroupSelected(1) }
        view!!.findViewById<TextView>(R.id.tv_deposit_shop).setOnClickListener { depositGroupSelected(2) }
        view!!.findViewById<TextView>(R.id.tv_deposit_reserve).setOnClickListener { depositGroupSelected(3) }

        view!!.findViewById<TextView>(R.id.tv_bill_all).setOnClickListener { billGroupSelected(1) }
        view!!.findViewById<TextView>(R.id.tv_bill_register).setOnClickListener { billGroupSelected(2) }
        view!!.findViewById<TextView>(R.id.tv_bill_return).setOnClickListener { billGroupSelected(3) }
        view!!.findViewById<TextView>(R.id.tv_bill_use).setOnClickListener { billGroupSelected(4) }
        view!!.findViewById<TextView>(R.id.tv_bill_confiscate).setOnClickListener { billGroupSelected(5) }

        view!!.findViewById<TextView>(R.id.tv_label_all).setOnClickListener { labelGroupSelected(1) }
        view!!.findViewById<TextView>(R.id.tv_part_return).setOnClickListener { labelGroupSelected(2) }
        view!!.findViewById<TextView>(R.id.tv_part_use).setOnClickListener { labelGroupSelected(3) }
        view!!.findViewById<TextView>(R.id.tv_all_return).setOnClickListener { labelGroupSelected(4) }
        view!!.findViewById<TextView>(R.id.tv_all_use).setOnClickListener { labelGroupSelected(5) }
        view!!.findViewById<TextView>(R.id.tv_part_confiscate).setOnClickListener { labelGroupSelected(6) }
        view!!.findViewById<TextView>(R.id.tv_all_confiscate).setOnClickListener { labelGroupSelected(7) }

        view!!.findViewById<TextView>(R.id.tv_reset).setOnClickListener { resetQueryConfig() }
        // Dates are taken from the TextViews, not the CalendarViews, so the shown text is what
        // gets validated and sent.
        view!!.findViewById<TextView>(R.id.tv_query).setOnClickListener {
            if (isDateError()) {
                showMessage("结束日期不可早于起始日期")
                return@setOnClickListener
            }
            beginTime = view!!.findViewById<TextView>(R.id.tv_time_start).text.toString()
            endTime = view!!.findViewById<TextView>(R.id.tv_time_end).text.toString()
            listener.onQuery(beginTime, endTime, depositTypeState, billTypeState, billLabelState)
        }
        // Runs last so the confiscate or use buttons are hidden or shown after all handlers are in
        // place.
        setConfiscateView()
    }

    /**
     * Takes state codes, not positions, and only changes highlighting and the date text; the state
     * fields and the CalendarView dates are left as they are.
     */
    fun setQueryConfig(depositTypeState: Int, billTypeState: Int, billLabelState: Int, beginTime: String, endTime: String) {
        depositSelected(depositTypeState)
        billSelected(billTypeState)
        labelSelected(billLabelState)
        view!!.findViewById<TextView>(R.id.tv_time_start).text = beginTime
        view!!.findViewById<TextView>(R.id.tv_time_end).text = endTime
    }

    /**
     * The use and confiscate buttons are switched in opposite directions, so for each pair only
     * one of the two is visible.
     */
    private fun setConfiscateView() {
        view!!.findViewById<TextView>(R.id.tv_bill_confiscate).visibility = if (isSupportConfiscate) View.VISIBLE else View.GONE
        view!!.findViewById<TextView>(R.id.tv_bill_use).visibility = if (isSupportConfiscate) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.tv_part_confiscate).visibility = if (isSupportConfiscate) View.VISIBLE else View.GONE
        view!!.findViewById<TextView>(R.id.tv_all_confiscate).visibility = if (isSupportConfiscate) View.VISIBLE else View.GONE
        view!!.findViewById<TextView>(R.id.tv_part_use).visibility = if (isSupportConfiscate) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.tv_all_use).visibility = if (isSupportConfiscate) View.GONE else View.VISIBLE
    }

    /**
     * Choosing position 1 in each group sets all three codes to -1; both calendars move to now and
     * the TextViews and time fields get today's formatted date.
     */
    private fun resetQueryConfig() {
        depositGroupSelected(1)
        billGroupSelected(1)
        labelGroupSelected(1)
        view!!.findViewById<CalendarView>(R.id.date_picker_start).date = System.currentTimeMillis()
        view!!.findViewById<CalendarView>(R.id.date_picker_end).date = System.currentTimeMillis()
        view!!.findViewById<TextView>(R.id.tv_time_start)
            .text = dateFormat.format(view!!.findViewById<CalendarView>(R.id.date_picker_start).date)
        view!!.findViewById<TextView>(R.id.tv_time_end)
            .text = dateFormat.format(view!!.findViewById<CalendarView>(R.id.date_picker_end).date)

        beginTime = dateFormat.format(System.currentTimeMillis())
        endTime = dateFormat.format(System.currentTimeMillis())
    }

    /**
     * Highlights exactly the button at position and maps position 1 to -1, 2 to 1 and 3 to 2; any
     * other position yields -1 with no button highlighted.
     */
    private fun depositGroupSelected(position: Int) {
        view!!.findViewById<TextView>(R.id.tv_deposit_all).isSelected = (position == 1)
        view!!.findViewById<TextView>(R.id.tv_deposit_shop).isSelected = (position == 2)
        view!!.findViewById<TextView>(R.id.tv_deposit_reserve).isSelected = (position == 3)

        depositTypeState = when (position) {
            2 -> 1
            3 -> 2
            else -> -1
        }
    }

    private fun billGroupSelected(position: Int) {
        view!!.findViewById<TextView>(R.id.tv_bill_all).isSelected = (position == 1)
        view!!.findViewById<TextView>(R.id.tv_bill_register).isSelected = (position == 2)
        view!!.findViewById<TextView>(R.id.tv_bill_return).isSelected = (position == 3)
        view!!.findViewById<TextView>(R.id.tv_bill_use).isSelected = (position == 4)
        view!!.findViewById<TextView>(R.id.tv_bill_confiscate).isSelected = (position == 5)

        // Use and confiscate are mapped crosswise: position 4 gives code 4 and position 5 gives
        // code 3; billSelected applies the reverse mapping.
        billTypeState = when (position) {
            2 -> 1
            3 -> 2
            4 -> 4
            5 -> 3
            else -> -1
        }
    }

    private fun labelGroupSelected(position: Int) {
        view!!.findViewById<TextView>(R.id.tv_label_all).isSelected = (position == 1)
        view!!.findViewById<TextView>(R.id.tv_part_return).isSelected = (position == 2)
        view!!.findViewById<TextView>(R.id.tv_part_use).isSelected = (position == 3)
        view!!.findViewById<TextView>(R.id.tv_all_return).isSelected = (position == 4)
        view!!.findViewById<TextView>(R.id.tv_all_use).isSelected = (position == 5)
        view!!.findViewById<TextView>(R.id.tv_part_confiscate).isSelected = (position == 6)
        view!!.findViewById<TextView>(R.id.tv_all_confiscate).isSelected = (position == 7)

        // Positions 2 to 7 map to codes one lower, so position 6 gives 5; position 1 or anything
        // else gives -1.
        billLabelState = when (position) {
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            7 -> 6
            else -> -1
        }
    }

    /**
     * Reverse of depositGroupSelected: highlights the button whose code equals depositTypeState,
     * here -1, 1 or 2.
     */
    private fun depositSelected(depositTypeState: Int) {
        view!!.findViewById<TextView>(R.id.tv_deposit_all).isSelected = (depositTypeState == -1)
        view!!.findViewById<TextView>(R.id.tv_deposit_shop).isSelected = (depositTypeState == 1)
        view!!.findViewById<TextView>(R.id.tv_deposit_reserve).isSelected = (depositTypeState == 2)
    }

    private fun billSelected(billTypeState: Int) {
        view!!.findViewById<TextView>(R.id.tv_bill_all).isSelected = (billTypeState == -1)
        view!!.findViewById<TextView>(R.id.tv_bill_register).isSelected = (billTypeState == 1)
        view!!.findViewById<TextView>(R.id.tv_bill_return).isSelected = (billTypeState == 2)
        view!!.findViewById<TextView>(R.id.tv_bill_use).isSelected = (billTypeState == 4)
        // Code 3 highlights confiscate, matching position 5 in billGroupSelected.
        view!!.findViewById<TextView>(R.id.tv_bill_confiscate).isSelected = (billTypeState == 3)
    }

    private fun labelSelected(billLabelState: Int) {
        view!!.findViewById<TextView>(R.id.tv_label_all).isSelected = (billLabelState == -1)
        view!!.findViewById<TextView>(R.id.tv_part_return).isSelected = (billLabelState == 1)
        view!!.findViewById<TextView>(R.id.tv_part_use).isSelected = (billLabelState == 2)
        view!!.findViewById<TextView>(R.id.tv_all_return).isSelected = (billLabelState == 3)
        view!!.findViewById<TextView>(R.id.tv_all_use).isSelected = (billLabelState == 4)
        view!!.findViewById<TextView>(R.id.tv_part_confiscate).isSelected = (billLabelState == 5)
        view!!.findViewById<TextView>(R.id.tv_all_confiscate).isSelected = (billLabelState == 6)
    }

    // true when the end date lies before the start date
    private fun isDateError(): Boolean {
        // Compares what the TextViews show rather than the stored beginTime and endTime.
        val start = view!!.findViewById<TextView>(R.id.tv_time_start).text.toString()
        val end = view!!.findViewById<TextView>(R.id.tv_time_end).text.toString()

        // Each split gives year, month and day; toInt throws if the text is not three numeric
        // parts separated by "-".
        val startTime = start.split("-")
        val endTime = end.split("-")

        // Compares year, then month, then day; a later part is checked only when the earlier ones
        // are equal, and the same day on both sides is valid.
        if (endTime[0].toInt() > startTime[0].toInt()) {
            return false
        } else if (endTime[0].toInt() == startTime[0].toInt()) {
            if (endTime[1].toInt() > startTime[1].toInt()) {
                return false
            } else if (endTime[1].toInt() == startTime[1].toInt()) {
                if (endTime[2].toInt() >= startTime[2].toInt())
                    return false
            }
        }
        // Reached when the end year is lower, or equal with a lower month, or both equal with a
        // lower day; start month 05 day 10 with end month 05 day 09 in the same year returns true.
        return true
    }

    fun setOnDepositMoreListener(listener: DepositMoreListener) {
        this.listener = listener
    }

    /**
     * The host receives drawer-close requests and the query; onQuery gets the codes described
     * above, with -1 for "all".
     */
    interface DepositMoreListener {

        fun onDrawerClose()

        fun onQuery(beginTime: String, endTime: String, depositTypeState: Int, billTypeState: Int, billLabelState: Int)

    }

}
