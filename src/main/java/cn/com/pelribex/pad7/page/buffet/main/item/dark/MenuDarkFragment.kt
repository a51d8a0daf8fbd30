/*
 * Dark-mode menu page that builds the paged item grid, turns taps on it into order changes, and
 * opens the dark item dialog for items with choices. showPages hands the page list and all
 * listeners to recyclerAdapter before attaching it to rvItems. It then records endTime and tells
 * holder that loading is done. Adding and removing go through the inherited helpers
 * getAddableCount, addItemToOrder, getReducibleCount and minusItemFromOrder, with the presenter
 * cast to ItemsMenuPresenter for limits and image downloads. showItemSize clears the item's
 * earlier choices before opening the dialog, and adds to the order only on a confirmed result.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.bean.ConfirmData
import cn.com.pelribex.pad7.model.order.MemoryOrder
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.main.gallery.GalleryProvider
import cn.com.pelribex.pad7.page.buffet.main.item.ItemsClassAdapter
import cn.com.pelribex.pad7.page.buffet.main.item.menu.ItemsMenuPresenter
import cn.com.pelribex.pad7.page.buffet.main.item.menu.MenuAdapterObserver
import cn.com.pelribex.pad7.page.buffet.main.item.menu.MenuItem
import cn.com.pelribex.pad7.page.buffet.main.item.menu.MenuItemFragment
import cn.com.pelribex.pad7.page.buffet.main.item.menu.OnMenuItemListener
import cn.com.pelribex.pad7.page.buffet.main.item.menu.PageItem
import cn.com.pelribex.pad7.page.buffet.popup.dark.ItemDarkDialog
import cn.com.pelribex.pad7.utils.ClickUtil
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean
import com.dalvalio.view.dragonmenu.style.StyleMenuView

class MenuDarkFragment : MenuItemFragment() {

    companion object {
        /**
         * Point and assist flag are kept in the arguments bundle under "point_data" and
         * "is_support_assist", so they come back with the fragment's arguments; point may be null.
         */
        fun newInstance(point: BuffetPoint?, isSupportAssist: Boolean): MenuDarkFragment {
            val args = Bundle()
            val fragment = MenuDarkFragment()
            args.putParcelable("point_data", point)
            args.putBoolean("is_support_assist", isSupportAssist)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentRes(): Int {
        return R.layout.fragment_item_dark_menu
    }

    override fun notifyBackgroundColor() {
        // The action bar is painted black to match the dark layout.
        groupActionBar.setBackgroundColor(resources.getColor(R.color.black))
    }

    //设置分页菜谱数据及点击事件
    override fun showPages(list: MutableList<PageItem>?) {
        val rvItems: StyleMenuView = this.rvItems
        // A null list throws here; the same size drives both the view's total page count and the
        // page indicator.
        rvItems.setTotalPage(list!!.size)
        updatePageIndicator(list.size)
        recyclerAdapter.setList(list)
        // The page height is read from rvItems' current height, so it only reflects a real size
        // once the view has been laid out.
        recyclerAdapter.setPageHeight(this.rvItems.height)
        recyclerAdapter.setDetailHooker(detailHooker)
        recyclerAdapter.setUseDarkModel(SettingPreference.isUseDarkModel())
        recyclerAdapter.setOnMenuItemListener(object : OnMenuItemListener {
            override fun onClickImage(view: View, position: Int, item: MenuItem) {
                // The gallery opens only when ClickUtil.isSingleClick() returns true.
                if (ClickUtil.isSingleClick()) {
                    showBigImageMenu(item)
                }
            }

            override fun onLongClickImage(v: View, position: Int, item: MenuItem) {
                (presenter as ItemsMenuPresenter)
                    .downloadItemImages(item.itemViewBean, item.imageType, item.isGif)
            }

            override fun onMinusItem(
                view: View,
                position: Int,
                item: MenuItem,
                observer: MenuAdapterObserver
            ) {
                val id = item.itemViewBean.bean.id
                //已点多条时弹出减菜列表
                if (MemoryOrder.getInstance().getItemOrderItemCount(id) > 1.0) {
                    holder.showMinusItems(item.itemViewBean.bean.id)
                } else {
                    val reducibleCount = getReducibleCount(item.itemViewBean)
                    minusItemFromOrder(item.itemViewBean, reducibleCount, observer)
                }
            }

            override fun onAddItem(
                view: View,
                position: Int,
                bean: MenuItem,
                observer: MenuAdapterObserver,
                half: Boolean
            ) {
                val itemViewBean = bean.itemViewBean
                (presenter as ItemsMenuPresenter).setItemViewBean(itemViewBean)
                // Checks run in order: sold out, a limit of exactly 0.0, then package items, which
                // go to the set-meal picker instead of being added.
                if (itemViewBean.isSoldOut) {
                    showMessageShort("${itemViewBean.name}已售完")
                    return
                }
                if (itemViewBean.limit == 0.0) {
                    showMessageShort("${itemViewBean.name}限量0")
                    return
                }
                if (itemViewBean.bean.getIsPackage() == 1) {
                    holder.showSetmeal(itemViewBean)
                    return
                }
                // With a non-zero promoteId, an item with no selection and at most one
                // selfBeanList entry is added directly while count is below the presenter's limit,
                // otherwise the presenter's error text is shown. For example, count 2.0 with limit
                // 2.0 shows the error. Items with a selection or several entries open the pop-up.
                if (itemViewBean.promoteId != 0L) {
                    if (!itemViewBean.isHasSelection && itemViewBean.selfBeanList.size <= 1) {
                        val selfErrorText = (presenter as ItemsMenuPresenter)
                            .getSelfErrorText(itemViewBean)
                        val selfOrderLimitCount = (presenter as ItemsMenuPresenter)
                            .getSelfOrderLimitCount(itemViewBean)
                        if (itemViewBean.count < selfOrderLimitCount) {
                            val addableCount = getAddableCount(itemViewBean, half)
                            // Nothing is added when getAddableCount returns 0 or less; the 0.0
                            // argument passes no assist-unit quantity.
                            if (addableCount > 0.0) {
                                addItemToOrder(itemViewBean, addableCount, 0.0, observer)
                            }
                        } else {
                            showConfirm(selfErrorText)
                        }
                    } else {
                        popAddItem(view, bean, observer, half)
                    }
                } else if (itemViewBean.isHasSelection) {
                    popAddItem(view, bean, observer, half)
                } else {
                    val addableCount = getAddableCount(itemViewBean, half)
                    if (addableCount > 0.0) {
                        addItemToOrder(itemViewBean, addableCount, 0.0, observer)
                    }
                }
            }

            override fun onEdit(v: View, position: Int, item: MenuItem) {
                if (ClickUtil.isSingleClick()) {
                    darkHolder.editDarkOrderItem(item.itemViewBean.bean.id)
                }
            }
        })
        recyclerAdapter.setOnNameSelectedListener(object : OnNameSelectedListener {
            override fun onChineseNameShow(item: ItemViewBean, position: Int) {
                //有英文名时切换中英文名显示
                if (item.bean != null && !TextUtils.isEmpty(item.bean.englishName)) {
                    item.isShowChineseName = !item.isShowChineseName
                    recyclerAdapter.notifyItemChineseName(item.bean)
                }
            }
        })
        // The adapter is attached only after every setter and listener above is in place, so the
        // first bind already uses them.
        this.rvItems.adapter = recyclerAdapter
        // endTime marks when the items were shown; holder then builds its arrange-order data and
        // is told loading has finished.
        endTime = System.currentTimeMillis()
        holder.initArrangeOrderData()
        holder.loadItemsFinish()
    }

    //分类列表使用白色样式
    override fun showItemClasses(list: List<ItemClassViewBean>) {
        // The class adapter is created once, with a click handler that calls selectItemClass;
        // later calls only swap the list and refresh every row.
        if (classAdapter == null) {
            classAdapter = ItemsClassAdapter()
            classAdapter.setList(list)
            classAdapter.setWhite(true)
            classAdapter.setOnClickClassListener { i, bean -> selectItemClass(i, bean) }
            rvClasses.adapter = classAdapter
        } else {
            classAdapter.setList(list)
            classAdapter.notifyDataSetChanged()
        }
    }

    fun onSearch() {
        // Search is handled entirely by holder.
        holder.showSearch()
    }

    override fun showBigImageMenu(item: MenuItem?) {
        // The gallery provider gets the presenter's full gallery list before holder shows the dark
        // gallery for this item; a null item passes null.
        GalleryProvider.setItems((presenter as ItemsMenuPresenter).viewListForGallery)
        holder.showDarkGallery(item?.itemViewBean)
    }

    override fun showItemSize(
        view: View,
        bean: MenuItem,
        observer: MenuAdapterObserver,
        half: Boolean,
        showCommonMethod: Boolean
    ) {
        // Method, size, side dishes and count are cleared first, so the dialog starts from an
        // empty selection instead of the item's last choice.
        bean.itemViewBean.selectedMethodList = null
        bean.itemViewBean.sizeBean = null
        bean.itemViewBean.sideDishViewBeanList = null
        bean.itemViewBean.count = 0.0

        val needBuildRelatedMoreEat = bean.itemViewBean.isRelatedMoreEat
        // changeCountTag is on only when assist is supported and the item has an auxiliary unit
        // name. The serve way is the item's own when the default-serve-way setting is on.
        // Otherwise it is the presenter's at-once serve way, or the item's own when that is null.
        val dialog = ItemDarkDialog()
            .contract()
            .setItemId(bean.itemViewBean.bean.id)
            .setItemViewBean(bean.itemViewBean)
            .setPriceFlg(presenter.priceFlg)
            .sizeTag(true)
            .methodTag()
            .sideTag(needBuildRelatedMoreEat)
            .setShowCommonMethod(showCommonMethod)
            .sideTag(bean.itemViewBean.isRelatedMoreEat)
            .changeCountTag(isSupportAssist && bean.itemViewBean.bean.auxiliaryUnitName != null)
            .serveTag(true)
            .setServeWayId(
                if (presenter.isShowOrderDefaultServeWay) bean.itemViewBean.bean.serveWayId
                else presenter.atOnceServeWay?.id ?: bean.itemViewBean.bean.serveWayId
            )
            .setHasShopMenuMethod(bean.itemViewBean.isHasShopMenuMethod)
            .setShowCommonMethod(bean.itemViewBean.isHasShopMenuMethod)
            .setShowTempMethod(true)
            .setMethodGroup(SettingPreference.isApplyMethodGroup())
            .setStartNumber(getAddStartNumber(bean.itemViewBean, half))
            .setPromoteId(bean.itemViewBean.promoteId)
            .setOriginPrice(getItemOriginPrice(bean.itemViewBean))
            .setSelfSizeOrderList(bean.itemViewBean.selfBeanList)
            .setSelfOrderErrorText(presenter.getSelfErrorText(bean.itemViewBean))
            .setSelfLimitNumber(presenter.getSelfOrderLimitCount(bean.itemViewBean))
            .setItemViewBean(bean.itemViewBean)
            .setBillData(presenter.waiterBillResponse)
            .setGroupIdList((presenter as ItemsMenuPresenter).groupIdList)
            .setOnConfirmListener(object : ItemDarkDialog.OnConfirmListener {
                override fun onConfirm(data: ConfirmData) {
                    // checkConfirmData runs before the result is read; only a true confirmResult
                    // adds data.number together with the assist-unit quantity.
                    checkConfirmData(bean.itemViewBean, data)
                    if (data.confirmResult) {
                        addItemToOrder(
                            bean.itemViewBean, data.number,
                            data.assistUnitBean.assistUnitQty, observer
                        )
                    }
                }
            })
        // The dialog is shown on the child fragment manager under the tag "ItemDarkDialog".
        dialog.show(childFragmentManager, "ItemDarkDialog")
    }

}
