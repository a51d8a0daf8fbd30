/*
 * Lists cheque types for ChequeFragment with the shared reason-list adapter and item layout,
 * showing each type's name. selectedReason returns null when the selection is -1, otherwise the
 * item at that index.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.model.db.entity.ReasonCheck
import cn.com.pelribex.pad7.page.waiter.order.cancel.ReasonAdapter

class ChequeTypeAdapter :
        ReasonAdapter<ReasonCheck>() {
    override fun getItemText(bean: ReasonCheck?): String {
        return bean!!.name
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.adapter_entertain_reason_item
    }

    val selectedReason: ReasonCheck?
        get() = if (selection == -1) null else list[selection]


}
