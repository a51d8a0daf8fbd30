/*
 * Supplies the reason layout and name text to ReasonAdapter, and reports which entertainment
 * reason is currently selected.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.model.db.entity.ReasonEntertain
import cn.com.pelribex.pad7.page.waiter.order.cancel.ReasonAdapter

/**
 * @description: 招待原因Adapter
 */
class EntertainAdapter : ReasonAdapter<ReasonEntertain>() {

    override fun getItemLayoutRes(): Int {
        return R.layout.adapter_entertain_reason_item
    }

    override fun getItemText(bean: ReasonEntertain?): String {
        return bean!!.name
    }

    fun getSelectedReason(): ReasonEntertain? {
        // A selection of -1 means nothing is picked and gives null; otherwise the reason at that
        // index is returned.
        return if (selection == -1) null else list[selection]
    }

}
