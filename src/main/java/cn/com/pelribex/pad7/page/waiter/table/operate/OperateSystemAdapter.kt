/*
 * Adapts the inherited item cell for the operate screen by drawing each item's pending limit or
 * sell-out state after the superclass has bound the cell. orderOperateIndex picks the mode: 1
 * shows limit quantities, 2 shows sold-out marks, and any other value leaves both groups as the
 * superclass set them.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

import android.text.TextUtils
import android.view.View

import cn.com.pelribex.pad7.databinding.AdapterBuffetItemSystemBinding
import cn.com.pelribex.pad7.page.buffet.main.item.system.SystemItemAdapter
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean

class OperateSystemAdapter : SystemItemAdapter() {
    override fun onBindItem(binding: AdapterBuffetItemSystemBinding, position: Int, bean: ItemViewBean) {
        super.onBindItem(binding, position, bean)
        // Falls back to the plain item name when operateBean is null or its display name is empty.
        if (TextUtils.isEmpty(bean.operateBean?.operateShowName)) {
            binding.tvName.text = bean.name
        } else {
            binding.tvName.text = bean.operateBean?.operateShowName
        }

        // Modes 1 and 2 need a non-null operateBean, unlike the null-safe name lookup above.
        if (orderOperateIndex == 1) {
            binding.groupSoldOut.visibility = View.GONE
            // A limit of 0.0 still counts as limited; only a negative quantity hides the limit and
            // deselects the background.
            if (bean.operateBean!!.operateLimitQty >= 0.0) {// 限量
                binding.groupLimit.visibility = View.VISIBLE
                binding.tvLimit.text = FormatUtil.formatNumber(bean.operateBean!!.operateLimitQty)
                binding.bg.isSelected = true
            } else {
                binding.groupLimit.visibility = View.GONE
                binding.bg.isSelected = false
            }
        } else if (orderOperateIndex == 2) {
            binding.groupLimit.visibility = View.GONE
            if (bean.operateBean!!.isOperateSellOut) {// 估清
                binding.groupSoldOut.visibility = View.VISIBLE
            } else {
                binding.groupSoldOut.visibility = View.GONE
            }
        }
        // These views are hidden in every mode.
        binding.ivTime.visibility = View.GONE
        binding.ivRecommend.visibility = View.GONE
        binding.tvMemberPriceTitle.visibility = View.GONE
        binding.tvMemberPrice.visibility = View.GONE
        binding.tvMemberPriceUnit.visibility = View.GONE
    }
}
