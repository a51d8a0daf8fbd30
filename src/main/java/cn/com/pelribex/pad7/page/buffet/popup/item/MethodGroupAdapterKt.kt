/*
 * Binds method group titles into a single-choice list in which the row at selection is highlighted
 * with a visible indicator and a red background. Tapping a row or calling notifyCurrentFocus moves
 * the highlight and redraws the whole list. getGroupPosition maps a group id to its row index, so
 * callers can move focus to that row.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterDlgItemMethodGroupBinding
import cn.com.pelribex.pad7.view.viewbean.MethodTitle

class MethodGroupAdapterKt<T> : BaseBindingAdapterKt<AdapterDlgItemMethodGroupBinding, MethodTitle<T>>() {
    /**
     * 焦点item索引
     */
    private var selection = 0

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterDlgItemMethodGroupBinding {
        return AdapterDlgItemMethodGroupBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterDlgItemMethodGroupBinding, position: Int, bean: MethodTitle<T>) {

        if (position == selection) {
            binding.indicator.visibility = View.VISIBLE
            // Rows are rebound whenever the list changes, so the else branch must reset the
            // indicator and colour on recycled views.
            binding.group.setBackgroundColor(binding.group.resources.getColor(R.color.sub_red))
        } else {
            binding.indicator.visibility = View.INVISIBLE
            binding.group.setBackgroundColor(binding.group.resources.getColor(R.color.white))
        }

        binding.tvName.text = bean.getSimpleTitle()
    }

    override fun onClickItem(v: View, position: Int, methodGroupMethodTitle: MethodTitle<T>) {
        // The selection is updated and the rows redrawn before the base class handles the click.
        selection = position
        notifyDataSetChanged()
        super.onClickItem(v, position, methodGroupMethodTitle)
    }

    /**
     * 获取item索引，列表为空时返回0，未找到时返回-1
     *
     * @param groupId 分组id
     */
    fun getGroupPosition(groupId: Long): Int {
        var result = 0
        // A null list returns 0 at once. An empty list, or an id that is not found, ends the loop
        // and returns -1. Example: ids [10, 20, 30] with groupId 20 return 1.
        for(title in getList() ?: return result){
            if (title.getMethodClassId() == groupId) {
                return result
            }
            result++
        }
        return -1
    }

    /**
     * 焦点处理
     *
     * @param position 通知当前焦点item索引
     */
    fun notifyCurrentFocus(position: Int) {
        // Skips the full redraw when the focus has not changed.
        if (position != selection) {
            selection = position
            notifyDataSetChanged()
        }
    }

}
