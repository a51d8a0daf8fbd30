/*
 * Binds PrefItem entries into inflated AdapterPrefItemBinding rows, showing each name and marking
 * the rows that are selected.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterPrefItemBinding

/**
 * FileName : PrefAdapter
 */
class PrefAdapter : BaseBindingAdapterKt<AdapterPrefItemBinding, PrefItem>() {
    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterPrefItemBinding {
        return AdapterPrefItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterPrefItemBinding, position: Int, bean: PrefItem) {
        binding.tvName.text = bean.name
        // Selection drives both the name's selected state and the check icon; unselected rows use
        // GONE, so the icon takes no space.
        binding.tvName.isSelected = bean.isSelect
        binding.ivSelect.visibility = if (bean.isSelect) View.VISIBLE else View.GONE
    }
}
