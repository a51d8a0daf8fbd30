/*
 * Reuses the table list adapter for deposit points and makes the serve-time view visible on every
 * bound item.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.view.View

import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.page.waiter.table.TableAdapter

class DepositPointAdapter: TableAdapter() {
    override fun onBindItem(holder: TableHolder, position: Int, bean: PointStatus) {
        // Calling super first lets the base binding run before the serve-time view is shown.
        super.onBindItem(holder, position, bean)
        setServeTimeViewShow(holder, View.VISIBLE)
    }
}
