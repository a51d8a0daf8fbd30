/*
 * Lists deposit payment ways using the shared reason-list adapter. It supplies the item layout and
 * each way's name, and returns the selected way.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.model.http.bean.response.DepositPayWay
import cn.com.pelribex.pad7.page.waiter.order.cancel.ReasonAdapter

class DepositPayWayAdapter: ReasonAdapter<DepositPayWay>() {
    override fun getItemLayoutRes(): Int = R.layout.adapter_deposit_payway_item

    override fun getItemText(bean: DepositPayWay?): String = bean!!.name

    fun getSelectedPayWay() : DepositPayWay? {
        // A selection of -1 means nothing is chosen, which returns null instead of indexing the
        // list.
        return if (selection == -1) null else list[selection]
    }
}
