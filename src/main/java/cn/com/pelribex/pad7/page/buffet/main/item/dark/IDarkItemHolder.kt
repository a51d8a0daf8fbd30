/*
 * Lets a dark item fragment ask its host to edit an order item by id.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark

interface IDarkItemHolder {
    fun editDarkOrderItem(id: Long)
}
