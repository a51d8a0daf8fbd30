/*
 * Binds each TempMethod to a row whose name label shows the method name plus any surcharge, and
 * reflects the item's isSelected flag on that label.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterTempHistoryMethodBinding
import cn.com.pelribex.pad7.model.http.bean.response.data.TempMethod
import cn.com.pelribex.pad7.utils.FormatUtil

class TempHistoryMethodAdapterKt : BaseBindingAdapterKt<AdapterTempHistoryMethodBinding, TempMethod>(){

    override fun onCreateBind(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterTempHistoryMethodBinding {
        return AdapterTempHistoryMethodBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(
        binding: AdapterTempHistoryMethodBinding,
        position: Int,
        bean: TempMethod
    ) {
        // A feeType of 2 appends " +" with the formatted feePercentage and a "%" sign, so a
        // percentage of 10 adds its formatted number then "%". Otherwise a fee above 0 appends the
        // price formatted by the setting. A zero or negative fee adds nothing.
        val showplus =  if (bean.feeType.toInt() == 2) " +" + FormatUtil.formatNumber(bean.feePercentage) + "%" else if (bean.fee > 0) " +"+FormatUtil.formatPriceBySetting(bean.fee) else ""
        binding.tvName.text = bean.name + showplus
        binding.tvName.isActivated = true
        binding.tvName.disableSelect(false)
        binding.tvName.isSelected = bean.isSelected
    }
}
