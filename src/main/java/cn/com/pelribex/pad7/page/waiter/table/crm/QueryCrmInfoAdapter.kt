/*
 * Turns each member coupon into one list row. The price label depends on the coupon type, and the
 * row also shows the name, validity, count and minimum-spend text, plus an overlay explaining why
 * a coupon can't be used. Rows are recycled, so every notUseReason branch sets clPrice's enabled
 * state and the overlay visibility itself. Only usable rows get a type-based tint, applied through
 * updateStatusColor.
 */
package cn.com.pelribex.pad7.page.waiter.table.crm

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterQueryCrmTicketItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.vip.VipTicket
import cn.com.pelribex.pad7.utils.FormatUtil

class QueryCrmInfoAdapter: BaseBindingAdapterKt<AdapterQueryCrmTicketItemBinding, VipTicket>() {
    /**
     * Set in onCreateBind and read in onBindItem, so a row must be created before any row is
     * bound.
     */
    private lateinit var context: Context
    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterQueryCrmTicketItemBinding {
        context = parent.context
        return AdapterQueryCrmTicketItemBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(binding: AdapterQueryCrmTicketItemBinding, position: Int, bean: VipTicket) {
        // type 2: discount coupon, type 4: gift coupon, others show a price
        when(bean.type){
            2 ->  binding.tvPrice.text = FormatUtil.formatNumber(bean.money)+"折"
            4 -> binding.tvPrice.text = "赠品券"
            else -> binding.tvPrice.text = FormatUtil.formatSymbolPriceWithoutSpace(bean.money)
        }
        binding.tvName.text=bean.name
        binding.tvTime.text="有效期："+bean.validDate
        binding.tvCount.text=bean.count.toString()+"张"
        // A threshold of 0 gives the no-minimum text; for example, 50 gives "满50元可用".
        binding.tvRemark.text=if (bean.threshold==0) "无最低消费" else "满${bean.threshold}元可用"
        // notUseReason 1: unavailable, 2: expired, otherwise usable
        when(bean.notUseReason){
            1 ->{
                // The else branch sets clPrice's enabled state back.
                binding.clPrice.isEnabled=false
                binding.ivUnavailable.visibility=View.VISIBLE
                binding.ivUnavailable.setImageResource(R.drawable.ic_unavailable)
            }
            2-> {
                binding.clPrice.isEnabled=false
                binding.ivUnavailable.visibility=View.VISIBLE
                binding.ivUnavailable.setImageResource(R.drawable.ic_out_date)
            }
            else-> {
                binding.clPrice.isEnabled=true
                binding.ivUnavailable.visibility=View.GONE
                // Types 1, 2 and 3 each have their own colour; type 4 and any other type share the
                // last one.
                var color: Int = when(bean.type){
                    1 -> R.color.colorFFBE2B
                    2 -> R.color.color878FD7
                    3 -> R.color.color64C558
                    else -> R.color.color4CC9BB
                }
                updateStatusColor(binding.clPrice,context.resources.getColor(color))
            }
        }
    }
    private fun updateStatusColor(view: View, color: Int) {
        // mutate() stops the tint from spreading to other views that share the same background
        // resource. current picks the drawable for the active state when the background is a state
        // list. Only a GradientDrawable is tinted; any other background keeps its colour.
        val drawable = view.background.mutate().current
        if (drawable is GradientDrawable) {
            drawable.setColor(color)
        }
    }
}
