/*
 * Binds each selected preferential item into a list row, showing its name and price text. The
 * remove icon appears only for removable items. Tapping it reports the row's position and item to
 * onRemoveListener, which the owner sets and which may stay null.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterPrefSelectedBinding

class PrefSelectedAdapter : BaseBindingAdapterKt<AdapterPrefSelectedBinding, PrefSelectedItem>() {

    var onRemoveListener: OnRemoveListener? = null


    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterPrefSelectedBinding {
        return AdapterPrefSelectedBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterPrefSelectedBinding, position: Int, bean: PrefSelectedItem) {
        binding.tvName.text = bean.name
        binding.tvPrice.text = bean.price

        binding.ivRemove.visibility = if (bean.isRemovable) View.VISIBLE else View.GONE
        // The position is captured when the row is bound, so the callback gets the index from the
        // last bind, not a fresh lookup.
        binding.ivRemove.setOnClickListener { onRemoveListener?.onRemove(position, bean) }
    }

    interface OnRemoveListener {
        fun onRemove(position: Int, bean: PrefSelectedItem)
    }
}
