/*
 * Declares the view contract used by the side-dish picker presenter.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import cn.com.pelribex.pad7.BaseView

interface TagSideDishView : BaseView {

}
