/*
 * Shows FeastInfo choices as rows, each with its name and a marker when it is selected.
 */
package cn.com.pelribex.pad7.page.buffet.feast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterReplaceFeastItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.waiter.FeastInfo

class ReplaceFeastAdapter : BaseBindingAdapterKt<AdapterReplaceFeastItemBinding, FeastInfo>() {

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterReplaceFeastItemBinding {
        return AdapterReplaceFeastItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterReplaceFeastItemBinding, position: Int, bean: FeastInfo) {
        binding.tvName.text = bean.name
        // GONE, not INVISIBLE, so an unselected row gives up the marker's space. Selection is read
        // only from the bean, so changing it needs a rebind.
        binding.imgSelected.visibility = if (bean.isSelected) View.VISIBLE else View.GONE
    }
}
