/*
 * Backs a list of method group titles in which exactly one row index is highlighted. The
 * highlighted index moves either when the user taps a row or when the caller reports a new focus
 * through notifyCurrentFocus. getGroupPosition lets the caller translate a group id into the row
 * it should focus.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterDlgDarkItemMethodGroupBinding
import cn.com.pelribex.pad7.view.viewbean.MethodTitle

class MethodGroupDarkAdapterKt<T> :
    BaseBindingAdapterKt<AdapterDlgDarkItemMethodGroupBinding, MethodTitle<T>>() {
    private var selection = 0
    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterDlgDarkItemMethodGroupBinding {
        return AdapterDlgDarkItemMethodGroupBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterDlgDarkItemMethodGroupBinding, position: Int, bean: MethodTitle<T>) {
        // A row is highlighted only when its position matches the single stored selection index.
        binding.tvName.isSelected = position == selection
        binding.tvName.text = bean.simpleTitle
    }


    override fun onClickItem(v: View, position: Int, methodGroupMethodTitle: MethodTitle<T>) {
        selection = position
        notifyDataSetChanged()
        // The selection is stored and the list redrawn before the base click handling runs.
        super.onClickItem(v, position, methodGroupMethodTitle)
    }

    /**
     * Scans titles in list order and returns the index of the first one whose methodClassId equals
     * groupId, or -1 once a non-null list has no match.
     */
    fun getGroupPosition(groupId: Long): Int {
        var position = 0
        list?.let{
            for (methodTitle in it) {
                if (methodTitle.methodClassId == groupId) {
                    return position
                }
                position++
            }
            position = -1
        }
        return position
    }

    fun notifyCurrentFocus(position: Int) {
        // The list is redrawn only when the focus actually changes, so repeated calls with the
        // same position cost nothing.
        if(position != selection){
            selection = position
            notifyDataSetChanged()
        }
    }
}
