/*
 * Callbacks for the open-table flow: closed shift, successful open, and an open that also carries
 * a promotion id.
 */
package cn.com.pelribex.pad7.page.waiter.table.self

import cn.com.pelribex.pad7.model.bean.BuffetPoint

interface SelfView {
    fun shiftClosed()
    fun openSuccess(waiterId: Long, point: BuffetPoint)
    fun selfOpenSuccess(waiterId: Long, point: BuffetPoint, promoteId: Long)
}
