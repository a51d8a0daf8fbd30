/*
 * Extends the side-dish class row with a number badge that is hidden when classNum is null or 0.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.view.View

import cn.com.pelribex.pad7.databinding.AdapterSideDishClassBinding
import cn.com.pelribex.pad7.model.bean.SideDishClassesBean

class MoreEatClassAdapter : SideDishClassAdapter() {

    override fun onBindItem(binding: AdapterSideDishClassBinding, position: Int, bean: SideDishClassesBean) {
        super.onBindItem(binding, position, bean)
        binding.tvNumber.visibility = if ((bean.classNum ?: 0) == 0) View.GONE else View.VISIBLE
        binding.tvNumber.text = bean.classNum?.toString()
    }
}
