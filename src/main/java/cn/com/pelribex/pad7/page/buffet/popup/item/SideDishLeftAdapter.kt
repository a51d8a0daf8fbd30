/*
 * Lists side dishes that can be picked. Each row shows the name with the standard price, an
 * optional limit quantity, a sold-out mark and a form button. A dish is unavailable when it is
 * sold out or limited with zero left. Then its name is disabled and the form button is hidden.
 * Taps on the button pass the row position and bean to the FormListener given to
 * setOnFormListener.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterSideDishLeftBinding
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean

class SideDishLeftAdapter : BaseBindingAdapterKt<AdapterSideDishLeftBinding, SideDishViewBean>() {

    private lateinit var listener: FormListener

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterSideDishLeftBinding {
        return AdapterSideDishLeftBinding.inflate(inflater)
    }

    override fun onBindItem(binding: AdapterSideDishLeftBinding, position: Int, bean: SideDishViewBean) {
        binding.tvName.text = "${bean.showName}  ¥${bean.itemBean.stdPrice}"
        binding.groupLimit.visibility = if (bean.isLimitQty) View.VISIBLE else View.GONE
        binding.tvLimit.text = FormatUtil.formatNumber(bean.limitQty)
        // Example: isLimitQty true with limitQty 0.0 disables the name even when not sold out,
        // while limitQty 0.0 with isLimitQty false leaves it enabled.
        binding.tvName.isEnabled = !bean.isSellout && !(bean.isLimitQty && bean.limitQty == 0.0)
        binding.imgSellOut.visibility = if (bean.isSellout) View.VISIBLE else View.GONE
        binding.imgForm.visibility = if (!bean.isSellout && !(bean.isLimitQty && bean.limitQty == 0.0)) View.VISIBLE else View.GONE
        // setOnFormListener must run before the first tap, because reading the lateinit listener
        // before it is set throws.
        binding.imgForm.setOnClickListener { listener.onFormListener(position, bean) }
    }

    fun setOnFormListener(listener: FormListener) {
        this.listener = listener
    }

    interface FormListener {
        fun onFormListener(position: Int, bean: SideDishViewBean)
    }
}
