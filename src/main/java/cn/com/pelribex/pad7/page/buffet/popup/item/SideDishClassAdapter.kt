/*
 * Binds each side-dish class bean to a row that shows its name, marks that text as selected, and
 * shows an underline view only for the selected class. Selection comes only from the bean's
 * isSelected flag, so changing the highlighted class means updating the beans and rebinding.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterSideDishClassBinding
import cn.com.pelribex.pad7.model.bean.SideDishClassesBean

open class SideDishClassAdapter : BaseBindingAdapterKt<AdapterSideDishClassBinding, SideDishClassesBean>() {

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterSideDishClassBinding {
        return AdapterSideDishClassBinding.inflate(inflater)
    }

    override fun onBindItem(binding: AdapterSideDishClassBinding, position: Int, bean: SideDishClassesBean) {
        binding.tvName.text = bean.name
        binding.tvName.isSelected = bean.isSelected
        binding.tvLine.visibility = if (bean.isSelected) View.VISIBLE else View.GONE
    }
}
