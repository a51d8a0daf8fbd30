/*
 * A dialog for entering a positive whole number for one table, either a people count or a seat
 * count depending on inputType. The on-screen number keyboard writes into the tv_num display, and
 * every button reads that text again through textString, so the display holds the real value. Plus
 * and minus step the number, and confirm checks it before passing it on. The caller sets
 * tableName, isMainPoint and inputType and registers a listener before initData runs, because
 * confirm calls the listener with no check.
 */
package cn.com.pelribex.pad7.page.waiter.table.team

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.DialogModifyQtyBinding
import cn.com.pelribex.pad7.ext.requireView
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView
import cn.com.pelribex.pad7.view.widget.NumKeyboardView

/*
    改变人数/座位数  弹窗
 */

class ModifyQtyDialog : BaseContentFragment<DialogModifyQtyBinding>() {

    override fun getBinding(inflater: LayoutInflater): DialogModifyQtyBinding = DialogModifyQtyBinding.inflate(inflater)

    /**
     * Holds only a working value; each click handler parses it again from the display before
     * changing it.
     */
    private var peopleQty = 1

    var isMainPoint = false
    var tableName: String = ""
    /**
     * Used only to choose which "cannot be 0" message confirm shows.
     */
    var inputType = 1 // 1 : 人数    2 : 座位数


    override fun initData() {
        val tempKeyboard:NumKeyboardView = requireView().findViewById(R.id.keyboard)
        // Links the keyboard to the display, so typed digits end up in the text that textString
        // reads.
        tempKeyboard.setFocusDisplayView(requireView().findViewById(R.id.tv_num))
        requireView().findViewById<TextView>(R.id.tv_table).text = tableName

        requireView().findViewById<ImageView>(R.id.iv_plus).setOnClickListener {
            // An empty display starts at 1 instead of adding one to nothing.
            if (textString.isEmpty()) {
                peopleQty = 1
                requireView().findViewById<NumKeyDisplayView>(R.id.tv_num).setText(peopleQty.toString())
            } else {
                try {
                    // toInt throws on text such as "2.5" or on numbers too large for Int, and the
                    // message is shown with the display left unchanged; "3" becomes 4.
                    peopleQty = textString.toInt()
                    ++peopleQty
                    requireView().findViewById<NumKeyDisplayView>(R.id.tv_num).setText(peopleQty.toString())
                } catch (e: Exception) {
                    showMessage("请输入正整数")
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_minus).setOnClickListener {
            if (textString.isNotEmpty()) {
                try {
                    peopleQty = textString.toInt()
                    // Minus stops at 1: "5" becomes 4, "1" stays 1, and an empty display does
                    // nothing.
                    if (peopleQty > 1) {
                        --peopleQty
                        requireView().findViewById<NumKeyDisplayView>(R.id.tv_num).setText(peopleQty.toString())
                    }
                } catch (e: Exception) {
                    showMessage("请输入正整数")
                }
            }
        }

        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            val qty = textString.toIntOrNull()
            // Only whole numbers get through; 0 passes unless the table is the main point, so "0"
            // on an ordinary table reaches the listener as 0.
            if (textString.contains(".") || qty == null) {
                showMessage("请输入正整数")
            } else if (isMainPoint && qty == 0) {
                if (inputType == 1) {
                    showMessage("主客位人数不可为0")
                } else {
                    showMessage("主客位席数不可为0")
                }
            } else {
                // peopleQtyListener is lateinit, so confirming before setOnPeopleQtyListener
                // throws UninitializedPropertyAccessException.
                peopleQtyListener.onPeopleQtyListener(qty)
                dismiss()
            }
        }

        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }

    override fun overwriteContainerHeight(): Int = resources.getDimensionPixelOffset(R.dimen.dlg_modify_qty_height)

    /**
     * Read from the view on every access, so it always shows what the keyboard last wrote.
     */
    private val textString: String
        get() = requireView().findViewById<NumKeyDisplayView>(R.id.tv_num).text.toString()

    interface PeopleQtyListener {
        fun onPeopleQtyListener(qty: Int)
    }

    private lateinit var peopleQtyListener: PeopleQtyListener

    fun setOnPeopleQtyListener(peopleQtyListener: PeopleQtyListener) {
        this.peopleQtyListener = peopleQtyListener
    }
}
