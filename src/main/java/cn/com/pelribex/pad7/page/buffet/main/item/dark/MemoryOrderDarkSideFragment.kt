/*
 * Side panel for a buffet order list in a dark layout, built on the memory-order side fragment,
 * which toggles the operation buttons (clear, batch, form feast, change table) and the
 * partial-order controls and opens ItemDarkDialog to edit lines. The newInstance factory packs the
 * options into arguments, and onInitView then applies the initial button visibility from presenter
 * flags. The tab, batch and partial-order methods all write the same inherited flags
 * (isBatchOperate, isPartAddOrder) and the same button views, so whichever runs last decides what
 * is visible. Both edit paths fill the dialog from the line's current state and the presenter's
 * permissions. On confirm they hand the result to the presenter first, then refresh the adapter
 * row, the order and the price.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.View

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.bean.ConfirmData
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.main.order.MemoryOrderSideFragment
import cn.com.pelribex.pad7.page.buffet.main.search.SearchProvider
import cn.com.pelribex.pad7.page.buffet.popup.dark.ItemDarkDialog
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem

class MemoryOrderDarkSideFragment : MemoryOrderSideFragment() {

    companion object {
        /**
         * Returns the dark subclass typed as the base fragment, so callers can use it as any
         * MemoryOrderSideFragment. The six options go into the argument Bundle, which the
         * framework keeps when it recreates the fragment.
         */
        fun newInstance(pageType: Int, point: BuffetPoint?, isSupportAssist: Boolean, systemPlan: Boolean, isTeam: Boolean, isOnlineIndex: Boolean): MemoryOrderSideFragment {
            val orderDarkSideFragment = MemoryOrderDarkSideFragment()
            val args = Bundle()
            args.putInt("page_type", pageType)
            args.putParcelable("point_data", point)
            args.putBoolean("is_support_assist", isSupportAssist)
            args.putBoolean("system_plan", systemPlan)
            args.putBoolean("key_is_team_add", isTeam)
            args.putBoolean("is_on_line_index", isOnlineIndex)
            orderDarkSideFragment.arguments = args
            return orderDarkSideFragment
        }
    }

    override fun onInitView() {
        // The base setup runs first and the button visibility is applied after it, so the values
        // set here win for these views.
        super.onInitView()
        //显示操作按钮
        onOperateView()
    }

    //#region 操作按钮
    fun onBatch() {
        // Calls the overridden startToBatchOperate below, which flips batch mode on each call
        // rather than switching it on.
        startToBatchOperate()
    }

    fun onChange() {
        startToChangeTable()
    }

    fun onFormFeast() {
        startToFormFeast()
    }

    fun onClear() {
        clearOperate()
    }

    private fun onOperateView() {
        // Each button depends on its own presenter flag. Form feast is also hidden while the order
        // is online or batch mode is active, even when the presenter allows it.
        clChange.visibility = if (presenter.isChangeShow()) View.VISIBLE else View.GONE
        clBatch.visibility = if (presenter.isBatchShow()) View.VISIBLE else View.GONE
        clForm.visibility = if (presenter.isFormFeastShow() && !isOnlineOrder && !isBatchOperate) View.VISIBLE else View.GONE
    }
    //#endregion 操作按钮

    //#region 部分下单
    override fun setPartOrderShow(show: Boolean) {
        // When show is true the submit action becomes the partial add; when false the normal add
        // action comes back.
        if (show) {
            setActionPartAddOrder()
        } else {
            //取消部分下单
            setActionAddOrder()
        }

        // All four operation buttons use the same isOperateShow(show) result, so they appear or
        // disappear together.
        clClear.visibility = if (isOperateShow(show)) View.GONE else View.VISIBLE
        clBatch.visibility = if (isOperateShow(show)) View.GONE else View.VISIBLE
        clForm.visibility = if (isOperateShow(show)) View.GONE else View.VISIBLE
        clChange.visibility = if (isOperateShow(show)) View.GONE else View.VISIBLE

        tvSave.visibility = if (show) View.GONE else View.VISIBLE
        tvOk.visibility = if (show) View.GONE else View.VISIBLE

        tvCancelPart.visibility = if (show) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the price group's space in the layout. The price is
        // hidden during partial ordering or whenever isShowPrice is false.
        groupPrice.visibility = if (show || !isShowPrice) View.INVISIBLE else View.VISIBLE
        // In partial mode the button turns red and reads "确定" to confirm the selection. Outside
        // that mode it is yellow and reads "部分下单" to start it.
        tvPartOk.setBackground(resources.getDrawable(
                if (show)
                    R.drawable.shape_round_red_5
                else
                    R.drawable.shape_round_yellow_5))
        tvPartOk.text = if (show) "确定" else "部分下单"


        //刷新
        isBatchOperate = show
        // Partial ordering reuses the adapter's batch selection state. setBatchUnEnable runs
        // before setBatchState, and notifyDataSetChanged then redraws every row with the new
        // state.
        toOrderAdapter.setBatchUnEnable()
        toOrderAdapter.setBatchState(show)
        toOrderAdapter.notifyDataSetChanged()
    }
    //#endregion 部分下单

    //#region 批量操作
    override fun startToBatchOperate() {
        // Example: from false to true, this hides clear, save, change and form, shows the
        // select-all box, and sets the label to "取消修改". The next call reverses all of it.
        isBatchOperate = !isBatchOperate

        clClear.visibility = if (isBatchOperate) View.GONE else View.VISIBLE
        cbAll.visibility = if (isBatchOperate) View.VISIBLE else View.GONE
        tvSave.visibility = if (isBatchOperate) View.GONE else View.VISIBLE
        clChange.visibility = if (isBatchOperate) View.GONE else View.VISIBLE
        clForm.visibility = if (isBatchOperate) View.GONE else View.VISIBLE
        // The partial-order button is shown only when partial adding is allowed and batch mode is
        // off.
        tvPartOk.visibility = if (isPartAddShow && !isBatchOperate) View.VISIBLE else View.GONE
        clBatch.isSelected = isBatchOperate
        ivBatch.isSelected = isBatchOperate
        tvBatch.isSelected = isBatchOperate
        tvBatch.text = if (isBatchOperate) "取消修改" else "批量修改"
        //刷新
        toOrderAdapter.setBatchUnEnable()
        toOrderAdapter.setBatchState(isBatchOperate)
        toOrderAdapter.notifyDataSetChanged()
        // The select-all box is unchecked on entering batch mode. On leaving it is set checked,
        // but it is hidden by then.
        cbAll.setChecked(!isBatchOperate)

        // Passes the new mode to the inherited setBatchShow after the adapter has been refreshed.
        setBatchShow(isBatchOperate)
    }
    //#endregion 批量操作

    override fun setToOrderVisible(visible: Boolean) {
        // The to-order and ordered groups, and their tab highlights, are mutually exclusive.
        groupToorder.visibility = if (visible) View.VISIBLE else View.GONE
        groupOrdered.visibility = if (!visible) View.VISIBLE else View.GONE
        tvContentToOrder.isSelected = visible
        viewContentToOrder.isSelected = visible
        tvContentOrdered.isSelected = !visible
        viewContentOrdered.isSelected = !visible
        //已下单菜品隐藏清空、批量、排单、转台
        clClear.visibility = if (!isPartAddOrder && visible) View.VISIBLE else View.GONE
        clBatch.visibility = if (isDarkOperateShow(visible)) View.VISIBLE else View.GONE
        clForm.visibility = if (isDarkOperateShow(visible)) View.VISIBLE else View.GONE
        clChange.visibility = if (isDarkOperateShow(visible)) View.VISIBLE else View.GONE
    }

    /**
     * Mirror of setToOrderVisible. It passes !visible to isDarkOperateShow, so the operation
     * buttons appear only when the ordered tab is not the one shown.
     */
    override fun setOrderedVisible(visible: Boolean) {
        tvContentOrdered.isSelected = visible
        viewContentOrdered.isSelected = visible
        tvContentToOrder.isSelected = !visible
        viewContentToOrder.isSelected = !visible
        //已下单菜品隐藏清空、批量、排单、转台
        groupOrdered.visibility = if (visible) View.VISIBLE else View.GONE
        groupToorder.visibility = if (!visible) View.VISIBLE else View.GONE
        clClear.visibility = if (!isPartAddOrder && !visible) View.VISIBLE else View.GONE
        clBatch.visibility = if (isDarkOperateShow(!visible)) View.VISIBLE else View.GONE
        clForm.visibility = if (isDarkOperateShow(!visible)) View.VISIBLE else View.GONE
        clChange.visibility = if (isDarkOperateShow(!visible)) View.VISIBLE else View.GONE
    }

    private fun isDarkOperateShow(visible: Boolean): Boolean {
        // All three conditions are needed: the stored buffet page type must equal 2, partial
        // ordering must be off, and the caller's visibility flag must be true.
        return SettingPreference.getBuffetPageType() == 2 && !isPartAddOrder && visible
    }


    override fun editItem(position: Int, item: MemoryOrderItem, fragmentManager: FragmentManager, forceWithoutGiftChange: Boolean) {
        // -1 marks a line with no size bean.
        val sizeId = item.sizeBean?.id ?: -1L
        var serveId = item.itemBean.serveWayId
        // A serve way chosen on the line overrides the dish's default serve way id.
        if (item.serveWay != null) serveId = item.serveWay.id
        ItemDarkDialog()
                .contract()
                .setHideImage(isSystemPlan)
                .setItemId(item.itemBean.id)
                .setSizeId(sizeId)
                .setPriceFlg(presenter.priceFlg)
                .moreTag(false)
                .changeCountTag(isSupportAssist && item.assistUnitBean.assistUnitName != null)
                .serveTag(item.type != 1 &&
                        SettingPreference.isShowServeWayInEdit())
                .setServeWayId(serveId)
                .setAssistUnitBean(item.assistUnitBean)
                .setPromoteId(getItemPromoteId(item))
                .setOriginPrice(getItemOriginPrice(item))
                .setSelfOrderErrorText(presenter.getSelfOrderErrorText(item))
                .setSelfLimitNumber(presenter.getSelfOrderLimitCount(item))
                .setItemViewBean(item.itemViewBean)
                .setBillData(presenter.waiterBillResponse)
                .setStartNumber(item.count)
                .apply {
                    // Type 1 lines get only the gift section. Other lines get methods, then price
                    // change, then gift, each gated by its permission.
                    if (1 == item.type) {
                        if (presenter.hasGiftAuth() && !forceWithoutGiftChange) {
                            giftTag().apply {
                                setGiftReasonId(item.giftReasonId)
                                setGiftCount(item.giftCount)
                            }
                        }
                    } else {
                        // Method groups are used only when the setting is on. Temporary methods
                        // become read-only in code-order mode.
                        methodTag().setShowCommonMethod(true)
                                .setShowTempMethod(true)
                                .setHasShopMenuMethod(SettingPreference.isApplyMethodGroup() &&
                                        item.itemViewBean.isHasShopMenuMethod)
                                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                                .setPubMethodList(item.pubMethodList)
                                .setSpecialMethodList(item.methodList)
                                .setEditTempMethod(!isCodeOrderMode)
                                .setTempMethodList(item.tempMethodList)
                                .setTempMethodBean(item.tempMethodBean)

                        // A price change is offered only when the line is not gifted (giftReasonId
                        // 0) and the caller did not force gift and price changes off.
                        if (presenter.hasChangePriceAuth() && item.giftReasonId == 0L && !forceWithoutGiftChange) {
                            changePriceTag().setChangePrice(item.changedPrice)
                        }

                        if (presenter.hasGiftAuth() && !forceWithoutGiftChange) {
                            giftTag().apply {
                                setGiftReasonId(item.giftReasonId)
                                setGiftCount(item.giftCount)
                            }
                        }
                    }
                }
                .setOnConfirmListener(object : ItemDarkDialog.OnConfirmListener {
                    override fun onConfirm(confirmData: ConfirmData) {
                        // Check, split and unique-key update run even when confirmResult is false.
                        // Only the UI refresh below depends on it.
                        presenter.checkConfirmData(item, confirmData)
                        /**
                         * 处理选赠数据
                         */
                        presenter.splitNormalItemOrPkg(item, confirmData)
                        presenter.updateMainOrderUnique(item)
                        if (confirmData.confirmResult) {
                            updatePrice(item)
                            presenter.batchRefreshItemMethod(item)
                            toOrderAdapter.notifyItemChanged(position)
                            // A gift or any side dishes can change how the order is built, so the
                            // whole order is refreshed. Otherwise only this item is.
                            if (confirmData.giftReasonId != 0L ||
                                    !ListUtil.isEmpty(confirmData.sideDishList)) {
                                notifyOrderChanged()
                            } else {
                                notifyItemChanged(item)
                            }
                            notifyPriceChanged()
                            // activity!! throws if the fragment is no longer attached when the
                            // dialog is confirmed.
                            SearchProvider.getInstance().setItemChanged(activity!!.javaClass.name, item.itemBean)
                        }
                    }
                })
                .show(fragmentManager, "ItemDarkDialog")
    }

    /**
     * Temp lines use a reduced dialog with no force flag and no confirmResult check. The dialog is
     * shown on the child fragment manager.
     */
    override fun editTempItem(position: Int, item: TempOrderItem) {
        var serveId = item.item.serveWayId
        if (item.serveWay != null) serveId = item.serveWay.id
        ItemDarkDialog()
                .contract()
                .setTempItem(item.item)
                .setStartNumber(item.count)
                .methodTag()
                .serveTag(SettingPreference.isShowServeWayInEdit())
                .setServeWayId(serveId)
                .setShowCommonMethod(true)
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setPubMethodList(item.methodList)
                .setTempMethodList(item.tempMethodList)
                .setTempMethodBean(item.tempMethodBean)
                .apply {
                    if (presenter.hasChangePriceAuth() && item.giftReasonId == 0L) {
                        changePriceTag().setChangePrice(item.changedPrice)
                    }

                    if (presenter.hasGiftAuth()) {
                        giftTag().apply {
                            setGiftReasonId(item.giftReasonId)
                            setGiftCount(item.giftCount)
                        }
                    }
                }
                .setOnConfirmListener(object : ItemDarkDialog.OnConfirmListener {
                    override fun onConfirm(confirmData: ConfirmData) {
                        presenter.checkTempConfirmData(item, confirmData)
                        /**
                         * 处理选赠数据
                         */
                        presenter.splitTempItem(item, confirmData)
                        // The refresh runs on every confirm, whatever the result flags say.
                        updatePrice(item)
                        presenter.batchRefreshItemMethod(item)
                        toOrderAdapter.notifyItemChanged(position)
                        // Only a gift reason triggers a full order refresh here. Side dishes are
                        // not checked for temp lines.
                        if (confirmData.giftReasonId != 0L) {
                            notifyOrderChanged()
                        } else {
                            notifyItemChanged(item)
                        }
                        notifyPriceChanged()
                    }
                })
                .show(childFragmentManager, "ItemDarkDialog")
    }

    /**
     * Scans the to-order list in order and opens the editor for the first MemoryOrderItem whose
     * dish id equals itemId, with gift and price changes allowed. A null list or no match does
     * nothing.
     */
    fun editDarkItem(itemId: Long) {
        val list = toOrderAdapter.list
        if (list != null) {
            for (i in list.indices) {
                // Entries that are not OrderSideItem, or are side items of another kind, are
                // skipped.
                if (list[i] is OrderSideItem) {
                    val orderSideItem = list[i] as OrderSideItem
                    if (orderSideItem is MemoryOrderItem) {
                        if (orderSideItem.itemBean.id == itemId) {
                            //找到暗消菜品 弹出dialog
                            editItem(i, orderSideItem, childFragmentManager, false)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Supplies the dark layout, whose views the methods above show and hide.
     */
    override fun getContentRes(): Int {
        return R.layout.fragment_order_side_dark
    }
}
