/*
 * Paged view contract: report current page, build and refresh pages.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

interface OrderOperateView {
    fun getCurrentPage(): Int

    fun buildPages(list: List<Any>, totalPage: Int)

    fun refreshPages(pageList: List<Any>, pageCount: Int)
}
