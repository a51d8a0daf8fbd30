/*
 * Binds ShiftBean entries, including the leading all-shifts entry that getShift inserts, into rows
 * of shift names whose selected state follows each bean.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterDepositShiftItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.ShiftBean

class ShiftAdapter : BaseBindingAdapterKt<AdapterDepositShiftItemBinding, ShiftBean>() {

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterDepositShiftItemBinding {
        return AdapterDepositShiftItemBinding.inflate(inflater)
    }

    override fun onBindItem(binding: AdapterDepositShiftItemBinding, position: Int, bean: ShiftBean) {
        binding.tvName.text = bean.name
        // Copies the bean's isSelected flag to the view, so the entry getShift creates with
        // isSelected true starts out shown as selected.
        binding.tvName.isSelected = bean.isSelected
    }

}
