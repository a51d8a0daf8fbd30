/*
 * Binds rows for items that can be added to an order. Each row shows the item's name, its method,
 * and a sold-out or limited-sale badge. An edit icon on the row forwards its position and item to
 * the listener given to setOnEditMethod. getSelectedItem reads the same isSelected flags that
 * drive the row checkboxes.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterJuheAddOrderItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.data.JuHeAddItem
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil

class JuHeAddOrderItemsAdapter : BaseBindingAdapterKt<AdapterJuheAddOrderItemBinding, JuHeAddItem>() {

    /**
     * Must be set through setOnEditMethod before any edit icon is clicked, because reading a
     * lateinit field that was never set throws.
     */
    private lateinit var editListener: OnEditMethod

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterJuheAddOrderItemBinding {
        return AdapterJuheAddOrderItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterJuheAddOrderItemBinding, position: Int, bean: JuHeAddItem) {
        binding.tvName.text = bean.showName
        binding.cbCheck.isChecked = bean.isSelected
        //显示做法
        binding.tvMethod.visibility = if (TextUtils.isEmpty(bean.showMethod)) View.GONE else View.VISIBLE
        binding.tvMethod.text = bean.showMethod
        //限售、沽清
        binding.tvLimit.visibility = if (bean.ifSellout || bean.ifLimit) View.VISIBLE else View.GONE
        // Sold-out is checked first, so an item flagged both sold-out and limited shows the
        // disabled sold-out badge.
        if (bean.ifSellout) {
            //沽清
            binding.tvLimit.text = "沽"
            binding.tvLimit.isEnabled = false
        } else if (bean.ifLimit) {
            //限售
            binding.tvLimit.isEnabled = true
            binding.tvLimit.text = "限" + FormatUtil.formatNumber(bean.limitCount)
        }
        //套餐或做法
        binding.imgEdit.visibility = if (isEditShow(bean)) View.VISIBLE else View.GONE
        // The lambda captures position and bean from this bind, so a click reports the values from
        // the row's most recent bind.
        binding.imgEdit.setOnClickListener {
            editListener.onEditMethod(position, bean)
        }
    }

    // 单品 或 套餐 并且 套餐有分组明细
    private fun isEditShow(bean: JuHeAddItem): Boolean {
        // Type 0 always shows the icon; any other type needs a non-empty pkgDetailList, e.g. type
        // 1 with an empty detail list hides it.
        return bean.itemType == 0 || !ListUtil.isEmpty(bean.pkgDetailList)
    }

    fun getSelectedItem(): JuHeAddItem? {
        // Scans in list order and returns the first selected item, or null when none is selected;
        // list must not be null.
        list!!.forEach {
            if (it.isSelected) return it
        }
        return null
    }

    fun setOnEditMethod(editMethod: OnEditMethod) {
        this.editListener = editMethod
    }

    interface OnEditMethod {
        fun onEditMethod(position: Int, bean: JuHeAddItem)
    }

}
