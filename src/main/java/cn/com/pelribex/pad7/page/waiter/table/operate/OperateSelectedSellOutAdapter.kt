/*
 * Binds each selected bean to a row showing its name, a time label chosen by sellOutType, and a
 * delete icon. Taps on the icon are sent through the base adapter's item-click path.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterOperateSelectedSellOutItemBinding
import cn.com.pelribex.pad7.model.bean.ItemOperateBean

class OperateSelectedSellOutAdapter : BaseBindingAdapterKt<AdapterOperateSelectedSellOutItemBinding,ItemOperateBean>() {

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterOperateSelectedSellOutItemBinding {
        return AdapterOperateSelectedSellOutItemBinding.inflate(inflater,parent,false)
    }

    override fun onBindItem(binding: AdapterOperateSelectedSellOutItemBinding, position: Int, bean: ItemOperateBean) {
        binding.tvName.text = bean.showName
        // Types 1 and 2 show fixed labels with the view disabled, and only type 2 is also marked
        // selected. Any other value, for example 0, shows the third label and leaves the view
        // enabled.
        when(bean.sellOutType){
            1 -> {
                binding.tvTime.text = "当前市别"
                binding.tvTime.isSelected = false
                binding.tvTime.isEnabled = false
            }
            2 -> {
                binding.tvTime.text = "当天"
                binding.tvTime.isSelected = true
                binding.tvTime.isEnabled = false
            }
            else -> {
                binding.tvTime.text = "不指定"
                binding.tvTime.isSelected = false
                binding.tvTime.isEnabled = true
            }
        }

        // position is fixed at bind time, so it stays accurate only while the list is fully
        // rebound after each removal.
        binding.ivDelete.setOnClickListener {
            onClickItem(binding.ivDelete,position,bean)
        }

    }


}
