/*
 * Carries a mutex flag, a message string and one PrefItem together.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter

import cn.com.pelribex.pad7.page.waiter.pay.PrefItem

data class CheckMutexResponse(var mutex: Boolean, var msg: String, var data: PrefItem)
