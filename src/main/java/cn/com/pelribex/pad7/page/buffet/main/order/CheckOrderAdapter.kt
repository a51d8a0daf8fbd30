/*
 * Lists a bill as a flat mixed list of ClassGroupBean headers and CheckOrderItem rows. Each
 * entry's runtime type picks the row layout. onCreateViewHolder records the context that
 * onBindItem later uses for colours. It always runs before any holder it creates is bound.
 */
package cn.com.pelribex.pad7.page.buffet.main.order

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.databinding.AdapterCheckOrderClassBinding
import cn.com.pelribex.pad7.databinding.AdapterCheckOrderItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.CheckOrderItem
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean

class CheckOrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var context: Context

    /**
     * The list must be assigned before the adapter is attached, because assigning it does not
     * notify the RecyclerView. Null means zero rows.
     */
    var list: List<Any>? = null

    private val GROUP = 1
    private val DETAIL = 2

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a ClassGroupBean, including a CheckOrderItem, gets the DETAIL
        // layout.
        return if (list?.get(position) is ClassGroupBean) GROUP else DETAIL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == GROUP) {
            OrderGroup(AdapterCheckOrderClassBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        } else {
            OrderItem(AdapterCheckOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the view type, decides which bind method runs.
        when (holder) {
            is OrderGroup -> onBindGroup(holder.binding, position)
            is OrderItem -> onBindItem(holder.binding, position)
        }
    }

    private fun onBindGroup(binding: AdapterCheckOrderClassBinding, position: Int) {
        if (list?.get(position) is ClassGroupBean) {
            val bean = list?.get(position) as ClassGroupBean
            // Renders as the class name followed by the count in parentheses.
            binding.tvTitle.text = "${bean.itemClassName}(${bean.itemCount})"
        }
    }

    private fun onBindItem(binding: AdapterCheckOrderItemBinding, position: Int) {
        if (list?.get(position) is CheckOrderItem) {
            val item = list?.get(position) as CheckOrderItem
            // Package sub-rows are flagged by convertList in CheckOrderViewModel. They are drawn
            // in the secondary colour with a "-" prefix and an empty subtotal. Both branches set
            // the colours because rows are recycled between the two kinds.
            if (item.isPkgSub) {
                binding.tvName.setTextColor(context.resources.getColor(R.color.text_second))
                binding.tvCount.setTextColor(context.resources.getColor(R.color.text_second))
                binding.tvName.text = "-${item.name}"
                binding.tvSub.text = ""
            } else {
                binding.tvName.setTextColor(context.resources.getColor(R.color.text_normal))
                binding.tvCount.setTextColor(context.resources.getColor(R.color.text_normal))
                binding.tvSub.setTextColor(context.resources.getColor(R.color.text_normal))
                binding.tvName.text = item.name
                binding.tvSub.text = FormatUtil.formatSymbolPriceWithoutSpace(item.lastSubtotal)
            }
            // The count is always shown, prefixed with "x", for main rows and sub-rows alike.
            binding.tvCount.text = "x${FormatUtil.formatNumber(item.lastQty)}"
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class OrderGroup(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The getter calls DataBindingUtil.bind on every access. The !! throws if the item view
         * has no data binding.
         */
        val binding: AdapterCheckOrderClassBinding
            get() = DataBindingUtil.bind(itemView)!!
    }

    class OrderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AdapterCheckOrderItemBinding
            get() = DataBindingUtil.bind(itemView)!!
    }

}
