/*
 * Binds read-only rows showing an item's name, with its size if any, and its lastQty count.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterJuheCouponContentBinding
import cn.com.pelribex.pad7.model.http.bean.response.data.JuHeUseItem
import cn.com.pelribex.pad7.utils.FormatUtil

class JuHeItemsAdapter : BaseBindingAdapterKt<AdapterJuheCouponContentBinding, JuHeUseItem>() {

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterJuheCouponContentBinding {
        return AdapterJuheCouponContentBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterJuheCouponContentBinding, position: Int, bean: JuHeUseItem) {
        // With an empty itemSizeName the name stands alone; otherwise the size is appended in
        // parentheses, e.g. "Tea" with size "Large" gives "Tea(Large)".
        if (TextUtils.isEmpty(bean.itemSizeName))
            binding.tvName.text = bean.itemName
        else
            binding.tvName.text = bean.itemName + "(" + bean.itemSizeName + ")"

        binding.tvCount.text = FormatUtil.formatNumber(bean.lastQty)
    }

}
