/*
 * Binds each PauseTimeInfo to one row: the item layout is inflated per view holder, and every bind
 * writes the item's begin and end times, each passed through the same date-containing formatter,
 * behind fixed text labels.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterPauseTimeItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.data.PauseTimeInfo
import cn.com.pelribex.pad7.utils.FormatUtil

class PauseTimeAdapter : BaseBindingAdapterKt<AdapterPauseTimeItemBinding, PauseTimeInfo>() {
    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterPauseTimeItemBinding {
        // The row is not attached to the parent here because the RecyclerView attaches it after
        // the view holder is created.
        return AdapterPauseTimeItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterPauseTimeItemBinding, position: Int, bean: PauseTimeInfo) {
        binding.tvStartTime.text = "暂停开始：${FormatUtil.formatIsoTimeContainsDate(bean.beginTime)}"
        binding.tvEndTime.text = "暂停结束：${FormatUtil.formatIsoTimeContainsDate(bean.endTime)}"
    }
}
