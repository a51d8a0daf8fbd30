/*
 * Binds each selected ItemOperateBean to a row with its name, restore type, reset and remaining
 * quantities and auto-restore state, and passes delete-icon taps to the base adapter's item click
 * with the row position and bean.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterOperateSelectedItemBinding
import cn.com.pelribex.pad7.model.bean.ItemOperateBean
import cn.com.pelribex.pad7.utils.FormatUtil

class OperateSelectedAdapter : BaseBindingAdapterKt<AdapterOperateSelectedItemBinding, ItemOperateBean>() {

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterOperateSelectedItemBinding {
        return AdapterOperateSelectedItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterOperateSelectedItemBinding, position: Int, bean: ItemOperateBean) {
        binding.tvName.text = bean.showName
        // Auto-restore rows show a fixed, disabled type label and the limit quantity, while other
        // rows show 不指定 enabled with a dash as the reset count; a null isAutoRestore throws.
        if (bean.isAutoRestore!!) {
            // Type 1 gives 当天市别, and any other value, including a null type, gives 当天.
            binding.tvType.text = when (bean.type?.toInt()) {
                1 -> {
                    "当天市别"
                }
                else -> {
                    "当天"
                }
            }

            // Only type 2 is marked selected, so type 2 shows 当天 selected while type 1 shows 当天市别
            // unselected.
            binding.tvType.isSelected = when (bean.type?.toInt()) {
                2 -> {
                    true
                }
                else -> {
                    false
                }
            }

            binding.tvType.isEnabled = false
            binding.tvResetCount.text = FormatUtil.formatNumber(bean.limitQuantity!!)

        } else {
            binding.tvType.text = "不指定"
            binding.tvType.isSelected = false
            binding.tvType.isEnabled = true
            binding.tvResetCount.text = "-"
        }
        // restQuantity is shown on every row and must not be null.
        binding.tvSaleCount.text = FormatUtil.formatNumber(bean.restQuantity!!)
        binding.tvAutoReset.text = if (bean.isAutoRestore!!) "已开启" else "-"

        binding.ivDelete.setOnClickListener { onClickItem(binding.ivDelete, position, bean) }
    }

}
