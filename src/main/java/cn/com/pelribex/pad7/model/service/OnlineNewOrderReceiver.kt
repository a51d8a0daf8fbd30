/*
 * Receives the online order count broadcast, reads the CheckResult from its order_data extra and
 * hands it to the single registered listener, if there is one.
 */
package cn.com.pelribex.pad7.model.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.com.pelribex.pad7.utils.DebugLog

class OnlineNewOrderReceiver : BroadcastReceiver() {


    private var listener: OrderCountListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (null == intent) return
        // Only the count action is handled, and other actions fall through.
        when (intent.action!!) {
            "com.online.new.order.count" -> {
                DebugLog.e("CheckResult--->")
                val checkResult = intent.getSerializableExtra("order_data") as LoginService.CheckResult
                if (null != listener) {
                    listener?.onOrderCountListener(checkResult)
                }
            }
        }
    }

    interface OrderCountListener {
        fun onOrderCountListener(result: LoginService.CheckResult)
    }

    fun setOrderCountListener(listener: OrderCountListener) {
        // Replaces any earlier listener, and this class has no way to clear it.
        this.listener = listener
    }

}
