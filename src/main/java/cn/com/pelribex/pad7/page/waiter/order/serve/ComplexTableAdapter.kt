/*
 * Table list with a single highlighted entry. onBindItem marks the row whose position equals
 * selection, and onClickItem moves that mark, redrawing only the clicked row and the previously
 * selected row.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterComplexTableBinding
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus

class ComplexTableAdapter: BaseBindingAdapterKt<AdapterComplexTableBinding, PointStatus>() {
    /**
     * Starts at 0, so the first table is highlighted before any tap.
     */
    var selection = 0

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterComplexTableBinding {
        return AdapterComplexTableBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterComplexTableBinding, position: Int, bean: PointStatus) {
        binding.tvName.text = bean.getPointName()
        binding.tvName.isSelected = position == selection
    }

    override fun onClickItem(v: View, position: Int, bean: PointStatus) {
        super.onClickItem(v, position, bean)
        // Tapping the current row does nothing. For example, with selection 2, tapping row 5 sets
        // selection to 5 and rebinds rows 5 and 2.
        if (position != selection){
            val prePosition = selection
            selection = position
            notifyItemChanged(position)
            notifyItemChanged(prePosition)
        }
    }
}
