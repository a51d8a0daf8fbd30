/*
 * A dialog for setting an item's limited sale quantity: how many may still be sold, whether that
 * limit is restored automatically, the restore quantity and the limit type. The result goes to a
 * listener. setViewBean and setOnItemSelectedListener must be called before the dialog shows,
 * because initData reads viewBean and the buttons call listener, and both are lateinit. initData
 * fills the fields from viewBean.operateBean, then wires the click handlers and the number pad.
 * The plus/minus buttons and the pad only edit the text of the two number fields. Confirm and
 * cancel parse that text again in createItemOperate, fill operateBean and pass it to the listener.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentOrderLimitBinding
import cn.com.pelribex.pad7.model.bean.ItemOperateBean
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean
import cn.com.pelribex.pad7.view.widget.NumPopupWindow
import cn.com.pelribex.pad7.view.widget.Tip

/**
 * * @description : item估清dialog
 */
class OrderLimitFragment : BaseContentFragment<FragmentOrderLimitBinding>() {
    /**
     * Follows the tv_num text; every handler parses the text again first, so values typed on the
     * pad are included.
     */
    private var canSaleQty = 0.0
    private var isAutoReset = false
    /**
     * 2 means tv_today is selected and 1 means tv_today_type is; it stays 0 when no limit exists
     * and neither option is tapped.
     */
    private var limitType = 0
    /**
     * Follows the tv_reset_num text in the same way as canSaleQty.
     */
    private var resetQty = 0.0
    private lateinit var viewBean: ItemViewBean
    /**
     * The same instance is filled again on every confirm or cancel, so the listener always gets
     * this one object.
     */
    private var operateBean = ItemOperateBean()//可选传参数
    private lateinit var listener: ItemSelectedListener

    override fun getBinding(inflater: LayoutInflater): FragmentOrderLimitBinding {
        return FragmentOrderLimitBinding.inflate(inflater)
    }

    /**
     * An operateLimitQty of 0 or more marks an existing limit; a negative value leaves the fields'
     * default text and the defaults above.
     */
    override fun initData() {
        viewBean.operateBean.apply {
            if (operateLimitQty >= 0) {
                canSaleQty = operateLimitQty
                isAutoReset = isAutoRestore
                limitType = type
                resetQty = limitQuantity
                view?.findViewById<TextView>(R.id.tv_num)!!.text = FormatUtil.formatNumber(canSaleQty)
                view?.findViewById<Switch>(R.id.sw_reset)!!.isChecked = isAutoReset
                view?.findViewById<TextView>(R.id.tv_today)!!.isSelected = limitType == 2
                view?.findViewById<TextView>(R.id.tv_today_type)!!.isSelected = limitType == 1
                view?.findViewById<TextView>(R.id.tv_reset_num)!!.text = FormatUtil.formatNumber(resetQty)
            }
        }
        // Read after the prefill, so the restore controls show or hide according to the stored
        // isAutoRestore.
        resetOperateShow(view?.findViewById<Switch>(R.id.sw_reset)!!.isChecked)
        initListener()
        initKeyboard()
    }

    // 1: the next key press replaces the text of the edited field
    private var index: Int = 0
    /**
     * One pad is shared by both number fields; the field that was tapped last owns it.
     */
    private lateinit var popupWindow: NumPopupWindow

    /**
     * Called after initListener, but the pad is only used inside click handlers, so it exists by
     * the time it is needed.
     */
    private fun initKeyboard() {
        popupWindow = NumPopupWindow(activity)
        popupWindow.setBackgroundDrawable(BitmapDrawable())
    }

    /**
     * Replaces the pad's listener on every tap, so key presses go only to the field tapped last.
     * Example: the field shows "5" and is tapped; pressing 3 gives "3", pressing 0 gives "30",
     * delete gives "3".
     */
    private fun keyboardClickText(view: TextView) {
        popupWindow.setTagClickListener { number, text ->
            if (index == 1) {
                view.text = ""
                index = 2
            }
            // 12 is the delete key
            if (number == 12) {
                view.text = view.text.toString().let {
                    // Deleting from empty text leaves it empty.
                    if (TextUtils.isEmpty(it)) "" else it.subSequence(
                        0,
                        it.length - 1
                    )
                }
            } else view.append(text)
        }
    }

    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelSize(R.dimen.dlg_operate_height)
    }


    private fun initListener() {
        // Toggling the switch shows or hides the restore controls at once.
        view?.findViewById<View>(R.id.sw_reset)!!.setOnClickListener {
            resetOperateShow(view?.findViewById<Switch>(R.id.sw_reset)!!.isChecked)
        }
        view?.findViewById<ImageView>(R.id.iv_plus)!!.setOnClickListener {
            // Example: typed "2.5" becomes 3.5.
            canSaleQty = view?.findViewById<TextView>(R.id.tv_num)!!.text.toString().toDoubleOrNull()
                    ?: return@setOnClickListener Tip.showShort("请输入正确的数字")
            canSaleQty++
            view?.findViewById<TextView>(R.id.tv_num)!!.text = FormatUtil.formatNumber(canSaleQty)
        }
        view?.findViewById<ImageView>(R.id.iv_minus)!!.setOnClickListener {
            // Steps the typed text; text that is not a number is refused as on confirm. Never
            // goes below 0. The plus buttons have no upper bound.
            canSaleQty = view?.findViewById<TextView>(R.id.tv_num)!!.text.toString().toDoubleOrNull()
                    ?: return@setOnClickListener Tip.showShort("请输入正确的数字")
            if (canSaleQty > 0) canSaleQty--
            view?.findViewById<TextView>(R.id.tv_num)!!.text = FormatUtil.formatNumber(canSaleQty)
        }
        // Steps the restore quantity the same way as iv_plus steps the sale quantity.
        view?.findViewById<ImageView>(R.id.iv_reset_plus)!!.setOnClickListener {
            resetQty = view?.findViewById<TextView>(R.id.tv_reset_num)!!.text.toString().toDoubleOrNull()
                    ?: return@setOnClickListener Tip.showShort("请输入正确的数字")
            resetQty++
            view?.findViewById<TextView>(R.id.tv_reset_num)!!.text = FormatUtil.formatNumber(resetQty)
        }
        // Same as iv_minus, but for the restore quantity; it never goes below 0.
        view?.findViewById<ImageView>(R.id.iv_reset_minus)!!.setOnClickListener {
            resetQty = view?.findViewById<TextView>(R.id.tv_reset_num)!!.text.toString().toDoubleOrNull()
                    ?: return@setOnClickListener Tip.showShort("请输入正确的数字")
            if (resetQty > 0) resetQty--
            view?.findViewById<TextView>(R.id.tv_reset_num)!!.text = FormatUtil.formatNumber(resetQty)
        }
        // tv_today and tv_today_type work as a two-way choice; each click sets limitType and the
        // selected state of both.
        view?.findViewById<TextView>(R.id.tv_today)!!.setOnClickListener {
            limitType = 2//特指当天
            view?.findViewById<TextView>(R.id.tv_today)!!.isSelected = true
            view?.findViewById<TextView>(R.id.tv_today_type)!!.isSelected = false
        }
        view?.findViewById<TextView>(R.id.tv_today_type)!!.setOnClickListener {
            limitType = 1//点餐一次，估清一次
            view?.findViewById<TextView>(R.id.tv_today)!!.isSelected = false
            view?.findViewById<TextView>(R.id.tv_today_type)!!.isSelected = true
        }
        // If validation fails the dialog stays open with the message, and the listener is not
        // called.
        view?.findViewById<Button>(R.id.btn_confirm)!!.setOnClickListener {
            if (!createItemOperate()) return@setOnClickListener
            listener.onItemSelectedListener(operateBean)
            dismissAllowingStateLoss()
        }
        // Validates and fills operateBean just like confirm, but passes it to
        // onItemDeleteListener; this button is visible only when a limit already exists.
        view?.findViewById<Button>(R.id.btn_cancel)!!.setOnClickListener {
            if (!createItemOperate()) return@setOnClickListener
            listener.onItemDeleteListener(operateBean)
            dismissAllowingStateLoss()
        }
        view?.findViewById<TextView>(R.id.tv_num)!!.setOnClickListener {
            // Makes the first key press replace the current value.
            index = 1
            popupWindow.showOnAnchor(view?.findViewById(R.id.tv_num), 2, 0)
            popupWindow.setUpCenterBackground()
            keyboardClickText(view?.findViewById<TextView>(R.id.tv_num)!!)
        }
        view?.findViewById<TextView>(R.id.tv_reset_num)!!.setOnClickListener {
            index = 1
            popupWindow.showOnAnchor(view?.findViewById(R.id.tv_reset_num), 2, 0)
            popupWindow.setBottomCenterBackground()
            keyboardClickText(view?.findViewById<TextView>(R.id.tv_reset_num)!!)
        }
    }

    /**
     * Both callbacks receive operateBean after createItemOperate has filled it.
     */
    interface ItemSelectedListener {
        fun onItemSelectedListener(operateBean: ItemOperateBean)

        fun onItemDeleteListener(operateBean: ItemOperateBean)
    }

    /**
     * Must be called before initData runs.
     */
    fun setViewBean(itemViewBean: ItemViewBean) {
        this.viewBean = itemViewBean
    }

    /**
     * INVISIBLE keeps the space in the layout so the other controls do not shift. btn_cancel
     * depends only on whether a limit exists, not on isShow.
     */
    private fun resetOperateShow(isShow: Boolean) {
        view?.findViewById<View>(R.id.view2)!!.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        view?.findViewById<View>(R.id.view3)!!.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        view?.findViewById<View>(R.id.tv_today)!!.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        view?.findViewById<View>(R.id.tv_reset_num)!!.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        view?.findViewById<View>(R.id.tv_text_limit)!!.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        view?.findViewById<View>(R.id.tv_today_type)!!.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        view?.findViewById<View>(R.id.iv_reset_plus)!!.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        view?.findViewById<View>(R.id.tv_reset_count)!!.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        view?.findViewById<View>(R.id.iv_reset_minus)!!.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        view?.findViewById<View>(R.id.btn_cancel)!!.visibility = if(viewBean.operateBean.operateLimitQty >= 0)View.VISIBLE else View.GONE
    }

    /**
     * Returns false and leaves operateBean untouched if either field fails to parse; canSaleQty
     * may already have been updated by then.
     */
    private fun createItemOperate(): Boolean {
        val switch = view?.findViewById<Switch>(R.id.sw_reset)!!
        // Field text that is not a number, such as "" or "1.2.", is refused with a message.
        canSaleQty = view?.findViewById<TextView>(R.id.tv_num)!!.text.toString().toDoubleOrNull()
                ?: return false.also { Tip.showShort("请输入正确的数字") }
        resetQty = view?.findViewById<TextView>(R.id.tv_reset_num)!!.text.toString().toDoubleOrNull()
                ?: return false.also { Tip.showShort("请输入正确的数字") }
        isAutoReset = switch.isChecked
        operateBean.apply {
            itemId = viewBean.bean.id
            // A missing default size becomes -1. Example: item id 12 with no size gives uniqueKey
            // "12_-1".
            itemSizeId = if (viewBean.defSizeBean == null) -1 else viewBean.defSizeBean!!.id
            uniqueKey = "${operateBean.itemId}_${operateBean.itemSizeId}"

            // Falls back to viewBean.name when operateShowName is null or empty.
            showName =
                if (viewBean.operateBean.operateShowName.isNullOrEmpty()) viewBean.name else viewBean.operateBean.operateShowName
            isAutoRestore = isAutoReset
            limitQuantity = resetQty

            restQuantity = canSaleQty
            // The sold quantity is copied unchanged; this dialog never edits it.
            salesQuantity = viewBean.operateBean.salesQuantity
            type = limitType
            // True only when bean.isPackage equals 1.
            isPackage = viewBean.bean.isPackage == 1
        }
        return true
    }

    /**
     * Must be set before confirm or cancel is pressed; otherwise reading the lateinit listener
     * throws.
     */
    fun setOnItemSelectedListener(listener: ItemSelectedListener) {
        this.listener = listener
    }

}
