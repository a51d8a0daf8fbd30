/*
 * Lists the side dishes already chosen. Each row shows the name with a (配) prefix, the count, an
 * optional serve-way name and a flow of method strings, plus plus, minus and edit buttons. Button
 * taps pass the row position and bean to the OperateListener from setOnOperateListener. That
 * listener has to be set before the first tap because the field is lateinit.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterSideDishRightBinding
import cn.com.pelribex.pad7.page.buffet.main.order.ShopCartMethodAdapter
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean

class SideDishRightAdapter : BaseBindingAdapterKt<AdapterSideDishRightBinding, SideDishViewBean>() {

    private lateinit var operateListener: OperateListener

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterSideDishRightBinding {
        return AdapterSideDishRightBinding.inflate(inflater)
    }

    override fun onBindItem(binding: AdapterSideDishRightBinding, position: Int, bean: SideDishViewBean) {
        binding.tvName.text = "(配)${bean.showName}"
        binding.tvNum.text = FormatUtil.formatNumber(bean.count)

        // A null serveWay hides the label entirely, so no stale text from a recycled row stays
        // visible.
        if (bean.serveWay == null) {
            binding.tvServeName.visibility = View.GONE
        } else {
            binding.tvServeName.visibility = View.VISIBLE
            binding.tvServeName.text = bean.serveWay.name
        }

        // Each bind clears the flow layout and builds a new ShopCartMethodAdapter for this bean
        // alone, so a reused row does not keep another dish's methods.
        if (!ListUtil.isEmpty(bean.methodStringList)) {
            binding.flowMethod.visibility = View.VISIBLE
            binding.flowMethod.removeAllViews()
            ShopCartMethodAdapter().apply {
                setData(bean.methodStringList)
                bindFlowLayout(binding.flowMethod)
            }
        } else {
            // INVISIBLE rather than GONE keeps the flow's space in the row when a dish has no
            // methods.
            binding.flowMethod.visibility = View.INVISIBLE
        }

        // Each click lambda captures the position and bean from this bind, so the listener gets
        // the values from the latest rebind of the row.
        binding.ivPlus.setOnClickListener { operateListener.onPlusListener(position, bean) }
        binding.ivMinus.setOnClickListener { operateListener.onMinusListener(position, bean) }
        binding.imgEdit.setOnClickListener { operateListener.onEditListener(position, bean) }
    }

    fun setOnOperateListener(operateListener: OperateListener) {
        this.operateListener = operateListener
    }

    interface OperateListener {
        fun onEditListener(position: Int, data: SideDishViewBean)
        fun onMinusListener(position: Int, data: SideDishViewBean)
        fun onPlusListener(position: Int, data: SideDishViewBean)
    }

}
