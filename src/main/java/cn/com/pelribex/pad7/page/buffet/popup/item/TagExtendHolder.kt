/*
 * Declares one getter that returns an ItemExtendPresenter, which may be null.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

interface TagExtendHolder {
    fun getItemExtendPresenter(): ItemExtendPresenter?
}
