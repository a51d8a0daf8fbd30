/*
 * Binds each kitchen history record to a list row, showing its creation time through
 * FormatUtil.formatIsoTime and a remark line that starts with the record's kitchenInform text and
 * ends with either a fixed bracketed label, when isAllPrinter is true, or the record's
 * printerNameList.
 */
package cn.com.pelribex.pad7.page.waiter.order.kitchen

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterKitchenHistoryItemBinding
import cn.com.pelribex.pad7.model.http.bean.request.data.KitchenHistoryInfo
import cn.com.pelribex.pad7.utils.FormatUtil

class KitchenHistoryAdapter : BaseBindingAdapterKt<AdapterKitchenHistoryItemBinding, KitchenHistoryInfo>() {

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterKitchenHistoryItemBinding {
        return AdapterKitchenHistoryItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterKitchenHistoryItemBinding, position: Int, bean: KitchenHistoryInfo) {
        binding.tvTime.setText(FormatUtil.formatIsoTime(bean.createTime))
        val builder = StringBuilder(bean.kitchenInform)
        // Both branches begin with a space, so the printer label or list always sits one space
        // after the remark text.
        if (bean.isAllPrinter) {
            builder.append(" 【全部打印机】")
        } else {
            builder.append(" ${bean.printerNameList}")
        }
        binding.tvRemark.setText(builder.toString())
    }
}
