/*
 * Shows each CRM sub card as a row with a radio button, the card id and the card type name. The
 * radio's checked state comes only from bean.isSelected.
 */
package cn.com.pelribex.pad7.page.waiter.table.crm

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterSubCardItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmSubCardInfo

class SubCardAdapter : BaseBindingAdapterKt<AdapterSubCardItemBinding, CrmSubCardInfo>() {
    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterSubCardItemBinding {
        return AdapterSubCardItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterSubCardItemBinding, position: Int, bean: CrmSubCardInfo) {
        // Not clickable, so a tap cannot toggle the radio by itself; it changes only when
        // isSelected changes and the row is rebound.
        binding.rbCard.isClickable = false
        binding.rbCard.isChecked = bean.isSelected

        binding.tvCardNum.text = bean.cardId
        binding.tvCardName.text = bean.cardTypeName
    }
}
