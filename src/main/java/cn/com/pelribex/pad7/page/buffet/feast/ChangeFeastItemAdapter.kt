/*
 * Adapts the system item grid for choosing a replacement. Each name is shown from the operate show
 * name, then the show name, then the plain name, and each cell gets a red-stroke selector
 * background driven by isSelected. onlyOneSelected sets the selection flags across itemList, and
 * getSelectedOrder reads them back.
 */
package cn.com.pelribex.pad7.page.buffet.feast

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.databinding.AdapterBuffetItemSystemBinding
import cn.com.pelribex.pad7.page.buffet.main.item.system.SystemItemAdapter
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean

class ChangeFeastItemAdapter : SystemItemAdapter() {

    /**
     * Captured from the parent in getBinding, so it is available when onBindItem loads the
     * drawable.
     */
    private lateinit var context: Context
    override fun getBinding(
        inflater: LayoutInflater?,
        parent: ViewGroup?
    ): AdapterBuffetItemSystemBinding {
        context = parent!!.context
        return super.getBinding(inflater, parent)
    }

    override fun onBindItem(binding: AdapterBuffetItemSystemBinding, position: Int, bean: ItemViewBean) {
        super.onBindItem(binding, position, bean)
        val operateBean = bean.operateBean
        // A name is used only if it is non-empty; otherwise the next one in the fallback order is
        // tried.
        if (TextUtils.isEmpty(operateBean?.operateShowName)) {
            if (TextUtils.isEmpty(bean.showName)) {
                binding.tvName.text = bean.name
            } else {
                binding.tvName.text = bean.showName
            }
        } else {
            binding.tvName.text = bean.operateBean?.operateShowName
        }
        // Set on every bind, and isSelected switches the selector's state.
        binding.bg.background = context.resources.getDrawable(R.drawable.selector_system_item_red_stroke_bg)
        binding.bg.isSelected = bean.isSelected
    }

    /**
     * 只选中与bean相同的品项（两者都有默认规格时还需规格相同）
     */
    fun onlyOneSelected(bean: ItemViewBean) {
        // Entries that are not ItemViewBean are skipped.
        for (previous_bean in itemList) {
            if (previous_bean is ItemViewBean) {
                // When both items have default sizes, id and size id must both match. For example,
                // the same id with sizes 3 and 5 is not selected. If either item lacks a default
                // size, the id alone decides.
                previous_bean.isSelected = if (bean.defSizeBean != null && previous_bean.defSizeBean != null) {
                    previous_bean.bean.id == bean.bean.id && previous_bean.defSizeBean!!.id == bean.defSizeBean!!.id
                } else {
                    previous_bean.bean.id == bean.bean.id
                }
            }
        }
    }

    fun getSelectedOrder(): ItemViewBean? {
        // Returns the first selected entry in list order, or null if none is selected.
        for (bean in itemList) {
            if (bean is ItemViewBean) {
                if (bean.isSelected){
                    return bean
                }
            }
        }
        return null
    }
}
