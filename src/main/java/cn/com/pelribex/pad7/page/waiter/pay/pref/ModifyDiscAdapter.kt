/*
 * Shows the preset discount items as a selectable grid. A row's label and check icon both follow
 * the item's isSelected flag, so callers change selection by updating the items and then
 * refreshing the adapter.
 */
package cn.com.pelribex.pad7.page.waiter.pay.pref

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterModifyDiscItemBinding

/**
 * 描述：百分比折扣Adapter
 */

class ModifyDiscAdapter : BaseBindingAdapterKt<AdapterModifyDiscItemBinding, DisItem>(){
    override fun onCreateBind(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterModifyDiscItemBinding {
        return AdapterModifyDiscItemBinding.inflate(inflater,parent,false)
    }

    override fun onBindItem(
        binding: AdapterModifyDiscItemBinding,
        position: Int,
        bean: DisItem
    ) {
        binding.tvName.text = bean.name
        // This drives the selected styling of the label.
        binding.tvName.isSelected = bean.isSelected
        // GONE rather than INVISIBLE, so unselected cells leave no space for the icon.
        binding.ivSelect.visibility = if (bean.isSelected) View.VISIBLE else View.GONE
    }
}
