/*
 * Shows each self-service plan as a row with its name and a checkbox set from its selected flag,
 * and reports which plan is selected.
 */
package cn.com.pelribex.pad7.page.waiter.table.self

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterSelfPlanItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.data.PromotePlanBean

class SelfPlanAdapter : BaseBindingAdapterKt<AdapterSelfPlanItemBinding, PromotePlanBean>() {
    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterSelfPlanItemBinding {
        return AdapterSelfPlanItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterSelfPlanItemBinding, position: Int, bean: PromotePlanBean) {
        binding.tvName.text = bean.planBean.name
        binding.cbNormal.isChecked = bean.isSelected
    }

    fun getSelectPlan(): PromotePlanBean? {
        // Returns the first selected plan, or null when none is selected; the adapter's list must
        // already be set.
        return list!!.find { it.isSelected }
    }

}
