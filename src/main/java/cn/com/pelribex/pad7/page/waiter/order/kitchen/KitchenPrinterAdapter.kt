/*
 * Shows the kitchen printers as selectable rows and reads back their cptrid values. Each row's
 * selected look comes from the bean's isSelected flag, so toggling a printer means changing the
 * bean and rebinding the row. The list helpers then scan those same beans.
 */
package cn.com.pelribex.pad7.page.waiter.order.kitchen

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterKitchenPrinterItemBinding
import cn.com.pelribex.pad7.model.http.bean.request.data.KitchenPrinterInfo

/**
 * description:厨房打印机适配器
 *
 */
class KitchenPrinterAdapter: BaseBindingAdapterKt<AdapterKitchenPrinterItemBinding, KitchenPrinterInfo>() {

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterKitchenPrinterItemBinding {
        return AdapterKitchenPrinterItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterKitchenPrinterItemBinding, position: Int, bean: KitchenPrinterInfo) {
        binding.tvText.text = bean.cname
        binding.clGroup.isSelected = bean.isSelected
    }

    /**
     * Collects cptrid from the selected beans in list order; a null list or no selection gives an
     * empty list.
     */
    fun getSelectedPrinterList(): MutableList<String> {
        val selectedList: MutableList<String> = mutableListOf()
        for (info in list ?: emptyList()) {
            if (info.isSelected) {
                selectedList.add(info.cptrid)
            }
        }
        return selectedList
    }
    /**
     * Ignores isSelected and returns every printer's cptrid, so three printers with one selected
     * still give three ids.
     */
    fun getAllPrinterList(): MutableList<String> {
        val selectedList: MutableList<String> = mutableListOf()
        for (info in list ?: emptyList()) {
            selectedList.add(info.cptrid)
        }
        return selectedList
    }

    //默认全选所以返回空表示全选，
    fun isAllSelected(): Boolean {
        val selectedPrinterList = getSelectedPrinterList()
        return selectedPrinterList.isEmpty()
    }
}
