/*
 * Binds one dish row in the extra-order popup with its name, code, unit price, optional quantity
 * limit and sold-out marker.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterMoreEatItemBinding
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.MultiEatViewBean

class MoreEatItemAdapter : BaseBindingAdapterKt<AdapterMoreEatItemBinding, MultiEatViewBean>() {
    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterMoreEatItemBinding {
        // Inflated without a parent, so layout params from the row's root are not applied at
        // inflate time.
        return AdapterMoreEatItemBinding.inflate(inflater)
    }

    override fun onBindItem(binding: AdapterMoreEatItemBinding, position: Int, bean: MultiEatViewBean) {
        binding.tvName.text = bean.showName
        binding.tvCode.text = bean.itemBean.code
        binding.tvPrice.text = "¥${FormatUtil.formatNumber(bean.price)}/${bean.itemBean.unitName}"
        binding.groupLimit.visibility = if (bean.isLimitQty) View.VISIBLE else View.GONE
        binding.tvLimit.text = FormatUtil.formatNumber(bean.limitQty)

        // The name is disabled when the dish is sold out or its limit is active and used up:
        // isLimitQty true with limitQty 0.0 disables it, while limitQty 0.0 with no limit does
        // not.
        binding.tvName.isEnabled = !bean.isSellout && !(bean.isLimitQty && bean.limitQty == 0.0)
        // 菜品状态
        binding.groupSoldOut.visibility = if (bean.isSellout) View.VISIBLE else View.GONE
    }
}
