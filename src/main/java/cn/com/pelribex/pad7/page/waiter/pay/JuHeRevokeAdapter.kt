/*
 * Binds ticket rows with name, code, time, two prices, a type label, a background tinted by
 * couponType, and check and timeout markers. getSelectedCount tallies selected tickets.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterJuheRevokeTicketItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.QueryTicketInfo
import cn.com.pelribex.pad7.utils.FormatUtil

class JuHeRevokeAdapter : BaseBindingAdapterKt<AdapterJuheRevokeTicketItemBinding, QueryTicketInfo>() {

    /**
     * Set in onCreateBind and read in onBindItem, so binding relies on a binding having been
     * created first.
     */
    private lateinit var context: Context

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterJuheRevokeTicketItemBinding {
        this.context = parent.context
        return AdapterJuheRevokeTicketItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterJuheRevokeTicketItemBinding, position: Int, bean: QueryTicketInfo) {
        binding.tvName.text = bean.ticketName
        binding.tvCode.text = bean.ticketCode
        binding.tvTime.text = bean.verifyTime

        binding.tvAmount.text = "¥" + FormatUtil.formatNumber(bean.marketPrice)
        binding.tvMoney.text = "¥" + FormatUtil.formatNumber(bean.payMoney)
        // Types 4 and 5 share a label, and any value outside 1 to 5 falls to the last label.
        binding.tvType.text = when (bean.couponType) {
            1 -> "代金券"
            2 -> "套餐券"
            3 -> "单品券"
            4, 5 -> "类别券"
            else -> "次卡"
        }
        // Colors group differently from labels: type 6 gets the fallback label but its own color,
        // while 2 to 5 and other values share the third color.
        when (bean.couponType) {
            1 -> {
                //代金券
                binding.viewBg.updateStatusColor(context.resources.getColor(R.color.text_add_order))
            }
            6 -> {
                binding.viewBg.updateStatusColor(context.resources.getColor(R.color.color64C558))
            }
            else -> {
                binding.viewBg.updateStatusColor(context.resources.getColor(R.color.blue3C81E9))
            }
        }
        binding.clTicket.isSelected = bean.isSelected
        binding.ivCheck.visibility = if (bean.isSelected) View.VISIBLE else View.GONE
        binding.tvTimeOut.visibility = if (bean.ifTimeOut) View.VISIBLE else View.GONE
    }

    private fun View.updateStatusColor(color: Int) {
        // mutate() keeps the new color from reaching other views sharing this drawable's state;
        // the cast throws unless the background is a GradientDrawable.
        val drawable = this.background.mutate() as GradientDrawable
        drawable.setColor(color)
        this.setBackgroundDrawable(drawable)
    }

    fun getSelectedCount(): Int {
        // An empty list gives 0, while a null list throws at the !! check.
        var count = 0
        list!!.forEach {
            if (it.isSelected) {
                count++
            }
        }
        return count
    }

}
