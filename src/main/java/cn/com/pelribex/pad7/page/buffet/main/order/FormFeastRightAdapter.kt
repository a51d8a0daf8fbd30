/*
 * Reuses FormFeastAdapter's row binding and adds a cancel icon as the background of every row's
 * form image. The context is captured when the binding is inflated, because the bind step needs it
 * to load the drawable.
 */
package cn.com.pelribex.pad7.page.buffet.main.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.databinding.AdapterFormItemBinding
import cn.com.pelribex.pad7.page.buffet.feast.FormFeastOrderItem

class FormFeastRightAdapter : FormFeastAdapter() {
    private lateinit var context: Context

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterFormItemBinding {
        context = parent.context
        return super.onCreateBind(inflater, parent)
    }

    override fun onBindItem(binding: AdapterFormItemBinding, position: Int, bean: FormFeastOrderItem) {
        // The base bind runs first, so the icon is applied after all text is set.
        super.onBindItem(binding, position, bean)
        binding.imgForm.background = context.resources.getDrawable(R.drawable.ic_cancel_form)
    }
}
