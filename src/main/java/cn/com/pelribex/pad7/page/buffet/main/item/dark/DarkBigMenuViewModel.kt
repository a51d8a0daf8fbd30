/*
 * Backs a single-item detail page for buffet ordering. loadItem finds the gallery entry whose bean
 * id matches, formats its prices and image path on an io thread, and posts the result to itemData.
 * The confirm, add, minus and cart methods send the user's choices through ItemOrderModel checks
 * and the shared MemoryOrder singleton. Accepted changes reach the view through notifyData or as
 * returned counts, and check errors go to messageObserver. Price lookups read priceFlg, which
 * setBuffetPoint computes, so it should be called before a size change needs a new price.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.dark

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.bean.ConfirmData
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.helper.ItemModel
import cn.com.pelribex.pad7.model.helper.ItemOrderModel
import cn.com.pelribex.pad7.model.helper.PointModel
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse
import cn.com.pelribex.pad7.model.image.GlideOptions
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.order.MemoryOrder
import cn.com.pelribex.pad7.model.order.OrderHelperKt
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.repository.ItemsRepository
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.page.buffet.main.gallery.GalleryItem
import cn.com.pelribex.pad7.page.buffet.main.gallery.GalleryProvider
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItem
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DarkBigMenuViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Supplies item prices by size and price flag, plus the self-order limit count and error text
     * used at the end of this class.
     */
    private var itemModel = ItemModel()
    private val itemOrderModel = ItemOrderModel()
    private val pointModel = PointModel()
    /**
     * Only setBuffetPoint writes this; while null, loadPriceFlg takes the flag from the
     * manage-point settings instead.
     */
    private var buffetPoint: BuffetPoint? = null
    private val itemsRepository = ItemsRepository()
    /**
     * Stays 0 until setBuffetPoint runs, becomes -1 when neither a point nor a bound table
     * applies, and is passed to every loadItemPrice call.
     */
    var priceFlg: Long = 0
        private set

    var isUseVipPrice = false//是否使用会员价
    val itemData = MutableLiveData<GalleryItem>()
    val notifyData = MutableLiveData<MemoryOrderItem>()
    /**
     * While null, getSelfErrorText returns null and getSelfOrderLimitCount returns 9999999.0.
     */
    var waiterBillResponse: QueryOrderAllResponse? = null
        get() = field

    val billData: QueryOrderAllResponse?
        get() = waiterBillResponse

    /**
     * The item is built on an io thread and delivered on the main thread; on error the loading
     * state is cleared and the trace printed, so itemData keeps its previous value.
     */
    fun loadItem(startItemId: Long) {
        showLoading(true)
        getPageItem(startItemId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<GalleryItem>(getComposite()) {

                    override fun onNext(t: GalleryItem) {
                        showLoading(false)
                        itemData.value = t
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                    }
                })
    }

    private fun getPageItem(startItemId: Long): Observable<GalleryItem> {
        // Scans every gallery entry; if several share the id the last one wins, and if none
        // matches an empty GalleryItem is still emitted.
        return Observable.create { emitter ->
            val item = GalleryItem()
            val items = GalleryProvider.getItems()
            val hidePriceSymbol = SettingPreference.isHidePriceSymbol()
            (items.indices)
                    .asSequence()
                    .map { items[it] }
                    .forEach {
                        // Entries with a null bean are skipped, so they can never match.
                        if (it.bean != null && it.bean.id == startItemId) {
                            item.bean = it
                            item.price = it.priceText
                            // Only a positive member price is formatted, with the currency symbol
                            // unless the setting hides it; zero or a negative value gives an empty
                            // string.
                            if (it.bean.memberPrice > 0) {
                                item.memberPrice = FormatUtil.formatPrice(it.bean.memberPrice, !hidePriceSymbol)
                            } else {
                                item.memberPrice = ""
                            }
                            item.imageUrl = GlideOptions.getBigImagePath(item.bean.bean)
                        }
                    }
            emitter.onNext(item)
        }
    }

    private fun loadPriceFlg() {
        // The point's own flag wins; otherwise the first configured point id is used, but only on
        // page type 1 with a bound table and a non-empty id list, else -1.
        var bindFlg = -1L
        if (buffetPoint == null) {
            val manageConfig = SettingPreference.getManagePoints()
            if (SettingPreference.getBuffetPageType() == 1 && manageConfig.isBindTable && !ListUtil.isEmpty(manageConfig.pointIdList)) {
                val fixPointId = manageConfig.pointIdList[0]
                bindFlg = pointModel.loadPriceFlag(fixPointId).toLong()
            }
        } else {
            bindFlg = buffetPoint!!.priceFlag
        }
        priceFlg = bindFlg
    }

    /**
     * Computes the key and old size before touching viewBean, then writes every selection onto it
     * so checkPopupNumber validates the new state. A price reload happens only when the size id
     * changed, with -1 for no size, e.g. from -1 to 5. On error the selections stay applied,
     * data.number takes the checked count and confirmResult is false.
     */
    fun checkConfirmData(viewBean: ItemViewBean, data: ConfirmData) {
        val key = getUniqueKey(viewBean, data)
        val oldSizeId = getSizeIdFrom(viewBean)
        viewBean.orderUniqueKey = key
        viewBean.sizeBean = data.size
        viewBean.selectedPubMethodList = data.pubMethodList
        viewBean.selectedMethodList = data.specialMethodList
        viewBean.tempMethodBean = data.tempMethodBean
        viewBean.selectedServeWay = data.selectedServeWay
        // Null is passed as the existing order item, since this path starts from a view bean
        // rather than a cart entry.
        val bean = itemOrderModel.checkPopupNumber(viewBean, key, null, data.number)
        if (!TextUtils.isEmpty(bean.errorMessage)) {
            messageObserver.value = bean.errorMessage
            data.number = bean.count
            if (getSizeIdFrom(viewBean) != oldSizeId) {
                viewBean.itemPrice = itemModel.loadItemPrice(viewBean.bean.id, getSizeIdFrom(viewBean), priceFlg)
            }
            data.confirmResult = false
        } else {
            viewBean.count = data.number
            val newSizeId = getSizeIdFrom(viewBean)
            if (newSizeId != oldSizeId) {
                viewBean.itemPrice = itemModel.loadItemPrice(viewBean.bean.id, newSizeId, priceFlg)
            }
            data.confirmResult = true
        }
    }

    /**
     * Unlike the view-bean overload, this one checks first and changes the cart item only on
     * success; on failure the item is untouched, data.number takes the checked count and
     * confirmResult is false.
     */
    fun checkConfirmData(item: MemoryOrderItem, data: ConfirmData) {
        val key = getUniqueKey(item, data)
        val bean = itemOrderModel.checkPopupNumber(item.itemBean, item.sizeBean, key, item, data.number)
        if (TextUtils.isEmpty(bean.errorMessage)) {
            item.count = data.number
            item.pubMethodList = data.pubMethodList
            item.methodList = data.specialMethodList
            item.tempMethodBean = data.tempMethodBean
            item.sizeMethods = MemoryOrder.parseMethodText(
                    data.specialMethodList, data.pubMethodList, data.tempMethodBean)
            item.methodTextList = MemoryOrder.parseMethodTextList(
                    data.specialMethodList, data.pubMethodList, data.tempMethodBean)
            item.uniqueKey = key
            item.changedPrice = data.changePrice
            // The gift applies only when the whole quantity is gifted. With giftCount 2 and number
            // 2 the reason is kept; with 1 of 2 the reason becomes 0, the count 0.0 and isGift
            // false. isGift also needs a nonzero reason.
            item.giftReasonId = if (data.giftCount == data.number) data.giftReasonId else 0
            item.giftCount = if (data.giftCount == data.number) data.giftCount else 0.0
            item.isGift = data.giftCount == data.number && data.giftReasonId != 0L
            item.assistUnitBean = data.assistUnitBean
            item.serveWay = data.selectedServeWay
            data.confirmResult = true
        } else {
            messageObserver.value = bean.errorMessage
            data.number = bean.count
            data.confirmResult = false
        }
    }

    /**
     * The key is built from the item id, the size id (-1 when none), both method lists, and the
     * custom method text ("" when there is no temp method).
     */
    private fun getUniqueKey(bean: ItemViewBean, data: ConfirmData): String {
        val sizeId = if (data.size == null) -1L else data.size!!.id
        val customMethod = if (data.tempMethodBean != null) data.tempMethodBean!!.customMethod else ""
        return UniqueKeyProvider.createUniqueKey(bean.bean.id, sizeId,
                UniqueKeyProvider.MethodPart(data.specialMethodList, data.pubMethodList, customMethod))
    }

    /**
     * Also includes the changed price and the gift flag, so the same dish at another price or as a
     * gift gets its own key; a missing item or size becomes -1.
     */
    private fun getUniqueKey(item: MemoryOrderItem, data: ConfirmData): String {
        val itemId = item.itemBean?.id ?: -1L
        val sizeId = item.sizeBean?.id ?: -1L
        val customMethod = if (data.tempMethodBean != null) data.tempMethodBean!!.customMethod else ""
        return UniqueKeyProvider.createUniqueKey(itemId, sizeId,
                UniqueKeyProvider.MethodPart(data.specialMethodList, data.pubMethodList, customMethod),
                data.changePrice, data.giftReasonId != 0L)
    }

    private fun getSizeIdFrom(bean: ItemViewBean): Long {
        return bean.sizeBean?.id ?: -1
    }

    fun splitNormalItemOrPkg(item: MemoryOrderItem, data: ConfirmData) {
        // Gifted entries are never split.
        if (!item.isGift) {
            MemoryOrder.getInstance().splitNormalItemOrPkg(item, data)
        }
    }

    fun refreshItemMethod(item: MemoryOrderItem) {
        item.sizeMethods = MemoryOrder.parseMethodText(
                item.methodList, item.pubMethodList, item.tempMethodBean)
    }

    fun updatePrice(item: MemoryOrderItem) {
        // Type 1 entries are priced with countDealPrice and all others with countPrice, both
        // honouring the member-price switch.
        if (item.type == 1) OrderHelperKt.countDealPrice(item, isUseVipPrice) else OrderHelperKt.countPrice(item, isUseVipPrice)
    }

    fun getAddStartNumber(bean: ItemViewBean, half: Boolean): Double {
        // getInitNumber is called in both cases, but half always returns 0.5.
        val count = itemOrderModel.getInitNumber(bean, null)
        return if (half) 0.5 else count
    }

    fun splitMoreEatBean(viewBean: ItemViewBean, data: ConfirmData) {
        viewBean.sideDishViewBeanList = data.sideDishList
    }

    private fun setItemClass(bean: ItemViewBean): Observable<ItemViewBean> {
        // Sets classId from the first relation row for the item; if no row exists, the list access
        // throws inside create and addToOrder receives it as an error.
        return Observable.create { e ->
            val itemRelationDao = daoSession.itemRelationsPadDao
            val itemId = bean.bean.id
            val list = itemRelationDao.queryBuilder().where(
                    ItemRelationsPadDao.Properties.ItemId.eq(itemId)).build().list()
            bean.classId = list[0].classCustomId
            e.onNext(bean)
        }
    }

    /**
     * Chains the class lookup into itemOrderModel.addToOrder off the main thread and posts the
     * cart item to notifyData. An over-limit error is shown as a message, and any other error is
     * only printed.
     */
    fun addToOrder(item: ItemViewBean, count: Double, assistCount: Double) {//加入订单
        setItemClass(item)
                .flatMap { itemOrderModel.addToOrder(it, count, assistCount, isUseVipPrice) }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<MemoryOrderItem>(getComposite()) {
                    override fun onNext(t: MemoryOrderItem) {
                        notifyData.value = t
                    }

                    override fun onError(e: Throwable) {
                        if (e is PadException.ItemOverLimitException) {
                            messageObserver.value = e.message
                        } else {
                            e.printStackTrace()
                        }
                    }
                })
    }

    fun minusItemInOrder(position: Int, item: ItemViewBean?, count: Double) {
        // Uses the same threading and error split as addToOrder, with the resulting cart item
        // posted to notifyData.
        itemOrderModel.minusFromOrder(item, count, isUseVipPrice)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<MemoryOrderItem>(getComposite()) {
                    override fun onNext(orderItem: MemoryOrderItem) {
                        notifyData.value = orderItem
                    }

                    override fun onError(e: Throwable) {
                        if (e is PadException.ItemOverLimitException) {
                            messageObserver.value = e.message
                        } else {
                            e.printStackTrace()
                        }
                    }
                })
    }

    fun addNormalItem(item: ItemViewBean, baseNumber: Double): Double {
        // The checked count is added even when an error message is shown, so the check alone
        // decides the step; the caller gets the same amount back.
        val bean = itemOrderModel.checkNormalPlus(item, baseNumber)
        if (!TextUtils.isEmpty(bean.errorMessage)) {
            messageObserver.value = bean.errorMessage
        }
        item.count += bean.count
        return bean.count
    }

    fun minusNormalItem(item: ItemViewBean): Double {
        // As in addNormalItem, the checked count is subtracted and returned whether or not an
        // error message was shown.
        val bean = itemOrderModel.checkItemMinus(item)
        if (!TextUtils.isEmpty(bean.errorMessage)) {
            messageObserver.value = bean.errorMessage
        }
        item.count -= bean.count
        return bean.count
    }

    @SuppressWarnings("unchecked cast")
    fun collectMinusItems(itemId: Long): MutableList<MinusItem<*>> {
        // Builds one MinusItem per cart entry for the id, or an empty list when none are found;
        // method text and price are filled in only for MemoryOrderItem entries.
        val list = mutableListOf<MinusItem<*>>()
        MemoryOrder.getInstance().getShopCartItems(itemId)?.forEach { orderItem: OrderSideItem ->
            MinusItem<OrderSideItem>().apply {
                item = orderItem
                name = orderItem.name
                if (orderItem is MemoryOrderItem) {
                    method = MemoryOrder.parseMethodText(orderItem.methodList,
                            orderItem.pubMethodList, orderItem.tempMethodBean)
                    price = FormatUtil.formatSmallPrice(orderItem.totalPrice)
                }
                number = FormatUtil.formatNumber(orderItem.count)
                list.add(this)
            }
        }
        return list
    }

    fun checkAddNumber(item: OrderSideItem): Double {
        // The item must be a MemoryOrderItem, or the cast fails.
        val bean = itemOrderModel.checkShopCartPlus(item as MemoryOrderItem)
        if (!TextUtils.isEmpty(bean.errorMessage)) {
            messageObserver.value = bean.errorMessage
        }
        return bean.count
    }

    fun checkMinusNumber(item: OrderSideItem): Double {
        // Unlike the plus check, any error message here is not shown; only the count is returned.
        val bean = itemOrderModel.checkShopCartMinus(item)
        return bean.count
    }

    @SuppressWarnings("unchecked cast")
    fun refreshMinusItem(item: MinusItem<OrderSideItem>) {
        // Price is refreshed only for MemoryOrderItem entries, while the number is refreshed for
        // every entry.
        if (item.item is MemoryOrderItem) {
            val order = item.item as MemoryOrderItem
            item.price = FormatUtil.formatSmallPrice(order.totalPrice)
        }
        item.number = FormatUtil.formatNumber(item.item.count)
    }

    fun plusItem(item: OrderSideItem, count: Double) {
        // Adds a delta and then recomputes totals, whereas minusItem sets an absolute target; both
        // need a MemoryOrderItem for the price step.
        item.count += count
        if (item.type == 1) OrderHelperKt.countDealPrice(item as MemoryOrderItem, isUseVipPrice) else OrderHelperKt.countPrice(item as MemoryOrderItem, isUseVipPrice)
    }

    fun minusItem(item: OrderSideItem, targetNumber: Double) {
        item.count = targetNumber
        if (item.type == 1) OrderHelperKt.countDealPrice(item as MemoryOrderItem, isUseVipPrice) else OrderHelperKt.countPrice(item as MemoryOrderItem, isUseVipPrice)
    }

    fun findOnlyShopCartItem(bean: ItemBean): MemoryOrderItem? {
        return MemoryOrder.getInstance().findOnlyOrderedItem(bean)
    }

    fun hasGiftAuth(): Boolean {
        return try {
            // Requires the protocol check, page type 2 and presentItemAuth equal to 1; any
            // exception while reading these gives false.
            ProtocalVersion.isBeyond25() && SettingPreference.getBuffetPageType() == 2 && SettingPreference.getSystemAuth().presentItemAuth == 1//赠菜权限
        } catch (e: Exception) {
            false
        }
    }

    fun hasChangePriceAuth(): Boolean {//改价权限
        return try {
            // Uses the same gates as hasGiftAuth, but reads changePriceAuth.
            ProtocalVersion.isBeyond25() && SettingPreference.getBuffetPageType() == 2 && SettingPreference.getSystemAuth().changePriceAuth == 1
        } catch (e: Exception) {
            false
        }
    }

    fun getCountTotal(itemId: Long): Double {//已点数量
        return try {
            // Any exception reports 0.0 ordered.
            MemoryOrder.getInstance().getItemOrderCount(itemId)
        } catch (e: Exception) {
            0.0
        }
    }

    fun isEditable(itemId: Long): Boolean {//是否可修改菜品信息
        // Editable only when the cart reports exactly 1.0; a lookup error gives 0.0, so the item
        // is then not editable.
        return getCountInShopCart(itemId) == 1.0
    }

    private fun getCountInShopCart(itemId: Long): Double {//点菜清单数量
        return try {
            MemoryOrder.getInstance().getItemOrderItemCount(itemId)
        } catch (e: Exception) {
            0.0
        }
    }

    fun removeItem(item: OrderSideItem) {//删除菜品
        // The count is zeroed before the entry leaves the order; the item must be a
        // MemoryOrderItem.
        item.count = 0.0
        MemoryOrder.getInstance().removeItem(item as MemoryOrderItem)
    }

    fun setBuffetPoint(point: BuffetPoint?) {
        // Recomputes priceFlg at once, so later size changes price against the new point.
        buffetPoint = point
        loadPriceFlg()
    }

    fun getSelfErrorText(item: ItemViewBean?): String? {
        // Once a bill is set, peopleQty must be non-null, because the non-null assertion throws
        // otherwise.
        return if (waiterBillResponse != null && item != null) {
            itemModel.getSelfErrorText(item,
                    waiterBillResponse!!.peopleQty!!.toInt(),
                    waiterBillResponse!!.itemList)
        } else null
    }

    fun getSelfOrderLimitCount(item: ItemViewBean?): Double {
        // Uses the bill's people count and item list, under the same non-null rule for peopleQty
        // as getSelfErrorText.
        return if (waiterBillResponse != null && item != null) {
            itemModel.getSelfOrderLimitCount(item, waiterBillResponse!!.peopleQty!!.toInt(),
                    waiterBillResponse!!.itemList)
        } else 9999999.0
    }

    fun setItemViewBean(viewBean: ItemViewBean) {
        // Hands the bean to the repository.
        itemsRepository.setItemViewBean(viewBean)
    }

}
