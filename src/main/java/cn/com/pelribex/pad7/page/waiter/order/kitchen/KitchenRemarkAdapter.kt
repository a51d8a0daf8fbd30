/*
 * Lists kitchen remark labels as selectable rows, drawing each row's selected state from the
 * bean's isSelected flag, and hands the selected beans back to the caller.
 */
package cn.com.pelribex.pad7.page.waiter.order.kitchen

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterKitchenLeftItemBinding
import cn.com.pelribex.pad7.model.http.bean.request.data.KitchenRemarkInfo

/**
 * description:标签左侧适配器
 *
 */
class KitchenRemarkAdapter: BaseBindingAdapterKt<AdapterKitchenLeftItemBinding, KitchenRemarkInfo>() {

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterKitchenLeftItemBinding {
        return AdapterKitchenLeftItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterKitchenLeftItemBinding, position: Int, bean: KitchenRemarkInfo) {
        binding.tvText.text = bean.name
        binding.clGroup.isSelected = bean.isSelected
    }

    /**
     * Returns the same bean objects held by the adapter, in list order, so changes made to them
     * also show in the adapter's list; a null list gives an empty result.
     */
    fun getSelectedRemarkList(): MutableList<KitchenRemarkInfo> {
        val selectedList: MutableList<KitchenRemarkInfo> = mutableListOf()
        for (info in list ?: emptyList()) {
            if (info.isSelected) {
                selectedList.add(info)
            }
        }
        return selectedList
    }
}
