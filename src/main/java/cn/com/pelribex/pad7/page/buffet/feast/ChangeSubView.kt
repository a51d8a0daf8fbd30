/*
 * Callback that delivers the item list and total page count to the screen.
 */
package cn.com.pelribex.pad7.page.buffet.feast

interface ChangeSubView {

    /**
     *获得总页数后回调 根据获得的数据构建页面
     */
    fun buildPages(list: List<Any>, totalPage: Int)


}
