/*
 * Binds each row of dishes already picked in the extra-order popup, showing its price, count,
 * serve way and chosen methods as chips. The plus, minus and edit taps are passed to one
 * OperateListener, which does the actual changes to the data. setOnOperateListener must be called
 * before any row is tapped.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterMoreEatSelectedItemBinding
import cn.com.pelribex.pad7.page.buffet.main.order.ShopCartMethodAdapter
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.MultiEatViewBean

class MoreEatSelectedAdapter : BaseBindingAdapterKt<AdapterMoreEatSelectedItemBinding, MultiEatViewBean>() {
    /**
     * The property is read only when a button is clicked, so binding works without it, but a click
     * before setOnOperateListener throws UninitializedPropertyAccessException.
     */
    private lateinit var operateListener: OperateListener

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterMoreEatSelectedItemBinding {
        return AdapterMoreEatSelectedItemBinding.inflate(inflater)
    }

    override fun onBindItem(binding: AdapterMoreEatSelectedItemBinding, position: Int, bean: MultiEatViewBean) {
        binding.tvName.text = bean.showName
        binding.tvPrice.text = "¥${FormatUtil.formatNumber(bean.price)}/${bean.itemBean.unitName}"
        binding.tvNum.text = FormatUtil.formatNumber(bean.count)
        binding.tvServeName.text = bean.serveWay.name
        if (!ListUtil.isEmpty(bean.methodStringList)) {
            binding.flowMethod.visibility = View.VISIBLE
            // Row views are reused, so the old chips are removed before a fresh
            // ShopCartMethodAdapter fills the flow layout.
            binding.flowMethod.removeAllViews()
            val adapter = ShopCartMethodAdapter()
            adapter.setData(bean.methodStringList)
            adapter.bindFlowLayout(binding.flowMethod)
        } else {
            binding.flowMethod.visibility = View.GONE
        }

        // Each click passes the position and bean captured at bind time.
        binding.ivPlus.setOnClickListener { operateListener.onPlusListener(position, bean) }
        binding.ivMinus.setOnClickListener { operateListener.onMinusListener(position, bean) }
        binding.imgEdit.setOnClickListener { operateListener.onEditListener(position, bean) }
    }

    fun setOnOperateListener(operateListener: OperateListener) {
        this.operateListener = operateListener
    }

    interface OperateListener {
        fun onPlusListener(position: Int, data: MultiEatViewBean)
        fun onMinusListener(position: Int, data: MultiEatViewBean)
        fun onEditListener(position: Int, data: MultiEatViewBean)
    }
}
