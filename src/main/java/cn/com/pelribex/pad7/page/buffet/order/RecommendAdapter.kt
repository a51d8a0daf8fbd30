/*
 * Shows each recommended item as a row with its count controls, chosen method texts and an
 * optional image and purchase limit. Plus and minus taps are not applied here: they go, with the
 * row position and bean, to onEditListener, which changes the bean and asks for the row to be
 * redrawn. The method texts are laid out into a flow layout by a fresh ShopCartMethodAdapter on
 * each bind. The hideImage flag must be set before rows are bound, because it is read on every
 * bind.
 */
package cn.com.pelribex.pad7.page.buffet.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterRecommendItemBinding
import cn.com.pelribex.pad7.model.bean.RecommendItem
import cn.com.pelribex.pad7.page.buffet.main.order.ShopCartMethodAdapter
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.widget.NumGroup

class RecommendAdapter: BaseBindingAdapterKt<AdapterRecommendItemBinding, RecommendItem>() {
    /**
     * Gets the plus and minus taps of every row; while it is null, taps do nothing.
     */
    var onEditListener: OnEditListener?= null
    var hideImage = false

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterRecommendItemBinding {
        return AdapterRecommendItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterRecommendItemBinding, position: Int, bean: RecommendItem) {
        binding.bean = bean
        // The number and the minus button appear only when count is above zero, so a row at 0.0
        // shows just the plus button.
        binding.groupNum.setNumVisible(bean.count > 0)
        binding.groupNum.setMinusVisible(bean.count > 0)
        binding.groupNum.setNum(FormatUtil.formatNumber(bean.count))
        // A new listener is set on every bind, so a recycled row reports the bean now bound to it,
        // with the position captured at bind time.
        binding.groupNum.setOnNumListener(object : NumGroup.OnNumListener{
            override fun onPlus(view: View?) {
                onEditListener?.onPlusItem(position,bean)
            }
            override fun onMinus(view: View?) {
                onEditListener?.onMinusItem(position,bean)
            }
        })
        if (bean.methodTextList.isEmpty()){
            binding.flowMethod.visibility = View.GONE
        } else {
            // Rows are recycled, so chips left from an earlier bean are removed before the new
            // method texts are laid out.
            binding.flowMethod.removeAllViews()
            ShopCartMethodAdapter().let {
                it.setData(bean.methodTextList)
                it.bindFlowLayout(binding.flowMethod)
                binding.flowMethod.visibility = View.VISIBLE
            }
        }
        binding.ivImg.visibility = if (hideImage) View.GONE else View.VISIBLE
        // With images hidden, the limit group stays hidden even when a limit exists; otherwise it
        // is shown only for a non-empty limit, which RecommendViewModel.toViewItems leaves empty
        // for unlimited items.
        if (hideImage){
            binding.groupLimit.visibility = View.GONE
        } else {
            binding.tvLimit.text = bean.limit
            if (bean.limit.isEmpty()){
                binding.groupLimit.visibility = View.GONE
            } else {
                binding.groupLimit.visibility = View.VISIBLE
            }
        }
    }

    interface OnEditListener{
        fun onPlusItem(position: Int, bean: RecommendItem)
        fun onMinusItem(position: Int, bean: RecommendItem)
    }
}
