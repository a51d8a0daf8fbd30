/*
 * Shows skip reasons by name in the shared reason item layout and returns the selected reason, or
 * null when selection is -1; getItemText throws if it is given a null item.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.model.db.entity.ReasonSkip
import cn.com.pelribex.pad7.page.waiter.order.cancel.ReasonAdapter

class SkipAdapter: ReasonAdapter<ReasonSkip>(){
    override fun getItemText(bean: ReasonSkip?): String {
        return bean!!.name
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.adapter_entertain_reason_item
    }

    fun getSelectedReason(): ReasonSkip? {
        return if (selection == -1) null else list[selection]
    }
}
