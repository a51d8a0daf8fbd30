/*
 * Shows the buffet item pages in a dark style, reusing ItemsFragment's behaviour and replacing how
 * the category tabs, the paged item grid and the size/option dialog are built. showItemClasses
 * fills the category list, and buildPages creates the paged adapter and routes its image, minus,
 * add and edit callbacks into the order helpers inherited from the parent. showItemSize opens
 * ItemDarkDialog, and its confirm callback feeds back into addItemToOrder. The presenter is cast
 * to ItemsNormalPresenter wherever downloads, self-order limits or gallery indices are needed, and
 * holder reaches the surrounding screen. newInstance supplies the point and the assist flag as
 * arguments.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark

import android.os.Bundle
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.bean.ConfirmData
import cn.com.pelribex.pad7.model.order.MemoryOrder
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.main.gallery.GalleryProvider
import cn.com.pelribex.pad7.page.buffet.main.item.ItemsClassAdapter
import cn.com.pelribex.pad7.page.buffet.main.item.normal.ItemsFragment
import cn.com.pelribex.pad7.page.buffet.main.item.normal.ItemsNormalPresenter
import cn.com.pelribex.pad7.page.buffet.main.item.normal.PageItemsAdapter
import cn.com.pelribex.pad7.page.buffet.main.item.normal.PageItemsAdapterFactory
import cn.com.pelribex.pad7.page.buffet.popup.dark.ItemDarkDialog
import cn.com.pelribex.pad7.utils.ClickUtil
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean

class ItemsDarkFragment : ItemsFragment() {

    override fun showItemClasses(list: List<ItemClassViewBean>) {
        // The adapter is built once and kept, so the white style and click listener are set only
        // on the first call; later calls just swap the list and redraw every row.
        if (classAdapter == null) {
            classAdapter = ItemsClassAdapter()
            classAdapter.setList(list)
            classAdapter.setWhite(true)
            classAdapter.setOnClickClassListener(::selectItemClass)
            rvClasses.adapter = classAdapter
        } else {
            classAdapter.setList(list)
            classAdapter.notifyDataSetChanged()
        }
    }

    override fun buildPages(list: List<*>, totalPage: Int) {
        // Sizes are computed from a 12dp spacing, converted to pixels, before the adapter is
        // attached.
        rvItems.calculateSize(ScreenUtils.dip2px(12f))
        // A fresh adapter is made on every call, so all listeners below are reattached each time
        // pages are rebuilt.
        pageItemsAdapter = PageItemsAdapterFactory.create().apply {
            this.setList(list as List<Any>)
            this.setDetailHooker(getDetailHooker())
            setOnItemListener(object : PageItemsAdapter.OnItemListener {
                override fun onClickImage(view: View, itemViewBean: ItemViewBean) {
                    if (ClickUtil.isSingleClick()) {
                        showBigImageMenu(itemViewBean)
                    }
                }

                // Requests the item's images with count 1 and the gif flag; returning true
                // consumes the long press so no click follows it.
                override fun onLongClickImage(view: View, itemViewBean: ItemViewBean): Boolean {
                    (presenter as ItemsNormalPresenter).downloadItemImages(itemViewBean, 1, itemViewBean.isGif)
                    return true
                }

                override fun onClickMinus(view: View, itemViewBean: ItemViewBean) {
                    val id = itemViewBean.bean.id
                    //优先减选该菜品的点菜项
                    if (MemoryOrder.getInstance().getItemOrderItemCount(id) > 1.0) {
                        // With more than one order line for this item, holder lets the user choose
                        // which line to reduce; only at a count of 1.0 or less is the reducible
                        // count removed directly.
                        holder.showMinusItems(itemViewBean.bean.id)
                        return
                    }
                    var minusCount = getReducibleCount(itemViewBean)
                    minusItemFromOrder(itemViewBean, minusCount)
                }

                // The checks run in order: sold out, limit of exactly 0.0, package item, then
                // promotion. A sold-out package therefore shows the sold-out message and never
                // opens the set-meal view.
                override fun onClickAdd(view: View, itemViewBean: ItemViewBean, supportHalf: Boolean) {
                    (presenter as ItemsNormalPresenter).setItemViewBean(itemViewBean)
                    if (itemViewBean.isSoldOut) {
                        showMessageShort(itemViewBean.name + "已售完")
                        return
                    }
                    if (itemViewBean.limit == 0.0) {
                        showMessageShort(itemViewBean.name + "限量0")
                        return
                    }
                    if (itemViewBean.bean.isPackage == 1) {
                        holder.showSetmeal(itemViewBean)
                        return
                    }

                    // For a promoted item without selections and with at most one self size entry,
                    // the current count is checked against the self-order limit. For example,
                    // count 2 with limit 2 shows the error text in a confirm dialog, while count 1
                    // with limit 2 adds getAddableCount, but only when that is above 0.
                    if (itemViewBean.promoteId != 0L) {
                        if (itemViewBean.isHasSelection || itemViewBean.selfBeanList.size > 1) {
                            itemViewBean.isSupportHalf = supportHalf
                            showItemSize(view, itemViewBean, supportHalf)
                        } else {
                            val selfOrderErrorText = (presenter as ItemsNormalPresenter).getSelfErrorText(itemViewBean)
                            val selfOrderLimitCount = (presenter as ItemsNormalPresenter).getSelfOrderLimitCount(itemViewBean)
                            if (itemViewBean.count < selfOrderLimitCount) {
                                val addCount = getAddableCount(itemViewBean, supportHalf)
                                if (addCount > 0) {
                                    addItemToOrder(null, itemViewBean, addCount.toDouble(), 0.0)
                                }
                            } else {
                                showConfirm(selfOrderErrorText)
                            }
                        }

                    } else {
                        // Without a promotion, only isHasSelection decides between the dialog and
                        // a direct add.
                        if (itemViewBean.isHasSelection) {
                            itemViewBean.isSupportHalf = supportHalf
                            showItemSize(view, itemViewBean, supportHalf)
                        } else {
                            var itemCount = getAddableCount(itemViewBean, supportHalf)
                            if (itemCount > 0) {
                                addItemToOrder(null, itemViewBean, itemCount.toDouble(), 0.0)
                            }
                        }
                    }
                }

                override fun onEdit(view: View, itemViewBean: ItemViewBean) {
                    if (ClickUtil.isSingleClick()) {
                        holder.editOrderItem(itemViewBean.bean.id)
                    }
                }
            })
            setOnNameSelectedListener(object : OnNameSelectedListener {
                override fun onChineseNameShow(bean: ItemViewBean, position: Int) {
                    val englishName = bean.bean.englishName
                    // The name toggles only when an English name exists; then just that position
                    // is redrawn.
                    if (englishName.isNotEmpty()) {
                        bean.isShowChineseName = !bean.isShowChineseName
                        pageItemsAdapter.notifyItemChanged(position)
                    }
                }
            })
        }

        rvItems.adapter = pageItemsAdapter
        // The indicator restarts at page 0 of totalPage, because the adapter was just replaced.
        updatePageIndicator(totalPage, 0)
        holder.initArrangeOrderData()
        holder.loadItemsFinish()
    }

    fun showBigImageMenu(bean: ItemViewBean) {
        // The gallery is given the presenter's current index list before holder opens it.
        GalleryProvider.setItems((presenter as ItemsNormalPresenter).originIndexList)
        holder.showDarkGallery(bean)
    }

    fun onSearch() {
        holder.showSearch()
    }

    override fun showItemSize(view: View?, bean: ItemViewBean, supportHalf: Boolean) {
        // Selections and count are cleared on the same bean object the adapter handed in, so the
        // dialog starts empty and the bean shows 0 until a confirm adds it again.
        bean.selectedMethodList = null
        bean.sizeBean = null
        bean.sideDishViewBeanList = null
        bean.count = 0.0
        val showSide = bean.isRelatedMoreEat
        // The serve way is the item's own when the presenter shows the default serve way;
        // otherwise it is the presenter's immediate serve way, falling back to the item's when
        // that is null. Count changing is enabled only when assist is supported and the item has
        // an auxiliary unit name.
        ItemDarkDialog().contract()
                .setItemId(bean.bean.id)
                .setPriceFlg(presenter.priceFlg)
                .sizeTag(true)
                .sideTag(bean.isRelatedMoreEat)
                .methodTag()
                .serveTag(true)
                .sideTag(showSide)
                .setServeWayId(if (presenter.isShowOrderDefaultServeWay) bean.bean.serveWayId else presenter.atOnceServeWay?.id ?: bean.bean.serveWayId)
                .changeCountTag(isSupportAssist() && ((bean.bean.auxiliaryUnitName) != null))
                .setHasShopMenuMethod(bean.isHasShopMenuMethod)
                .setShowCommonMethod(bean.isHasShopMenuMethod)
                .setShowTempMethod(true)
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setStartNumber(getAddStartNumber(bean, supportHalf))
                .setPromoteId(bean.promoteId)
                .setOriginPrice(getItemOriginPrice(bean))
                .setSelfSizeOrderList(bean.selfBeanList)
                .setSelfOrderErrorText(presenter.getSelfErrorText(bean))
                .setSelfLimitNumber(presenter.getSelfOrderLimitCount(bean))
                .setItemViewBean(bean)
                .setBillData(presenter.waiterBillResponse)
                .setGroupIdList((presenter as ItemsNormalPresenter).groupIdList)
                .setOnConfirmListener(object : ItemDarkDialog.OnConfirmListener {
                    override fun onConfirm(confirmData: ConfirmData) {
                        // checkConfirmData runs before confirmResult is read. Only a true result
                        // adds the confirmed number together with the assist unit quantity.
                        checkConfirmData(bean, confirmData)
                        if (confirmData.confirmResult) {
                            addItemToOrder(null, bean, confirmData.number, confirmData.assistUnitBean.assistUnitQty.toDouble())
                            //更新其它页的数据
                            pageItemsAdapter.notifyItemChanged(bean.bean)
                        }
                    }
                }).show(childFragmentManager, "ItemDialog")
    }


    override fun notifyBackgroundColor() {
        // The action bar is forced to black to match the dark layout.
        groupActionBar.setBackgroundColor(resources.getColor(R.color.black))
    }

    override fun getContentRes() = R.layout.fragment_item_dark_page

    companion object {

        /**
         * The point is stored as a Parcelable and the assist flag as a Boolean under these keys in
         * the fragment arguments, which Android keeps when it recreates the fragment.
         */
        fun newInstance(point: BuffetPoint, isSupportAssist: Boolean): ItemsDarkFragment {
            return ItemsDarkFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("point_data", point)
                    putBoolean("is_support_assist", isSupportAssist)
                }
            }
        }
    }
}
