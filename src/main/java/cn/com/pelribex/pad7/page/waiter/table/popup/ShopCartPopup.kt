/*
 * A dropdown menu with three action rows (form feast, batch operate, change table). The caller
 * shows or hides each row and sets the window size from how many rows are visible. A tap on a row
 * calls the matching method on the OnMenuListener passed to the constructor, then dismisses the
 * popup. Width and height are set only in showViewCount, so callers should call it before showing
 * the popup.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.pad7.databinding.LayoutShopCartPopupBinding
import cn.com.pelribex.pad7.utils.ScreenUtils

import com.labo.kaji.relativepopupwindow.RelativePopupWindow

class ShopCartPopup(context: Context, listener: OnMenuListener) : RelativePopupWindow() {

    /**
     * Inflated with no parent view and installed as the window's content view in init.
     */
    private val binding = LayoutShopCartPopupBinding.inflate(LayoutInflater.from(context), null)
    private var onMenuListener: OnMenuListener = listener
    private var popHeight = 0

    init {
        contentView = binding.root
        initWindow()
        initListener()
    }

    private fun initWindow() {
        // Focusable plus outside-touchable lets a touch outside the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true
    }

    private fun initListener() {
        // Each handler calls the listener first and dismisses afterwards, so the callback runs
        // while the popup is still on screen.
        binding.tvFormFeast.setOnClickListener {
            onMenuListener.formFeast()
            dismiss()
        }
        binding.tvBatch.setOnClickListener {
            onMenuListener.batchOperate()
            dismiss()
        }
        binding.tvChange.setOnClickListener {
            onMenuListener.changeTable()
            dismiss()
        }
    }

    //根据显示内容计算弹框高度
    fun showViewCount(count: Int) {
        // Counts 1 to 5 map to fixed dp heights, and zero, negative or anything above five falls
        // to 340 dp; for example, a count of 3 gives dip2px(180f).
        when (count) {
            1 -> popHeight = ScreenUtils.dip2px(70f)
            2 -> popHeight = ScreenUtils.dip2px(120f)
            3 -> popHeight = ScreenUtils.dip2px(180f)
            4 -> popHeight = ScreenUtils.dip2px(240f)
            5 -> popHeight = ScreenUtils.dip2px(290f)
            else -> popHeight = ScreenUtils.dip2px(340f)
        }
        // Width is a fixed 190 dp whatever the count.
        width = ScreenUtils.dip2px(190f)
        height = popHeight
    }

    //组成就餐
    fun showFormFeast(isShow: Boolean) {
        binding.tvFormFeast.visibility = if (isShow) View.VISIBLE else View.GONE
        // view1 is shown and hidden together with the form-feast row.
        binding.view1.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    //批量操作
    fun showBatch(isShow: Boolean, isSelected: Boolean) {
        binding.tvBatch.visibility = if (isShow) View.VISIBLE else View.GONE
        // The label switches between the two texts by isSelected, even while the row is hidden.
        binding.tvBatch.text = if (isSelected) "取消批量" else "批量操作"
        binding.view2.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    //换桌
    fun showChange(isShow: Boolean) {
        // Unlike the other two rows, no companion view is toggled with this one.
        binding.tvChange.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    interface OnMenuListener {
        //组成就餐
        fun formFeast()

        //批量操作
        fun batchOperate()

        //换桌
        fun changeTable()
    }
}
