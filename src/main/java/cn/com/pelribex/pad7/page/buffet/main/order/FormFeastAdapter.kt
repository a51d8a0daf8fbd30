/*
 * Binds one FormFeastOrderItem into a form row. It shows the name, the quantity with its unit, an
 * optional assist-unit quantity, an optional method string, and the total. The class is open so
 * that FormFeastRightAdapter can inflate the same binding and then decorate the row.
 */
package cn.com.pelribex.pad7.page.buffet.main.order

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterFormItemBinding
import cn.com.pelribex.pad7.page.buffet.feast.FormFeastOrderItem
import cn.com.pelribex.pad7.utils.FormatUtil

open class FormFeastAdapter : BaseBindingAdapterKt<AdapterFormItemBinding,FormFeastOrderItem>() {

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterFormItemBinding
            = AdapterFormItemBinding.inflate(inflater,parent,false)

    override fun onBindItem(binding: AdapterFormItemBinding, position: Int, bean: FormFeastOrderItem) {
        // When feastOrderItem is null, the name, count and method views are cleared so a recycled
        // row shows nothing stale, and the total is still set.
        bean.feastOrderItem?.let {
            binding.tvName.text = it.name
            binding.tvCount.text = "${FormatUtil.formatNumber(it.count)}${it.unitName}"
            // An assistUnitId of -1 means there is no assist unit. The text is cleared in that
            // case so a recycled row does not keep an old value.
            if (it.assistUnitBean.assistUnitId != -1L)
                binding.tvAssistCount.text = "${FormatUtil.formatNumber(it.assistUnitBean.assistUnitQty)}${it.assistUnitBean.assistUnitName}"
            else
                binding.tvAssistCount.text = ""

            if (TextUtils.isEmpty(bean.methodString)) {
                binding.tvMethod.visibility = View.GONE
            } else {
                binding.tvMethod.visibility = View.VISIBLE
                binding.tvMethod.text = bean.methodString
            }
        } ?: run {
            binding.tvName.text = ""
            binding.tvCount.text = ""
            binding.tvAssistCount.text = ""
            binding.tvMethod.visibility = View.GONE
        }
        // sumPrice must be non-null, because the !! throws for every row without it.
        binding.tvTotal.text = FormatUtil.formatNumber(bean.sumPrice!!)
    }
}
