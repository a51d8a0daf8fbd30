/*
 * Marker interface that extends BaseView without adding any members.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import cn.com.pelribex.pad7.BaseView

interface TagMoreEatView : BaseView
