/*
 * Supports editing the dishes inside a banquet package that has already been ordered.
 * loadFeastOrderedItem converts each package sub-line of a WaiterOrderItem into a FeastOrderItem
 * on an IO thread. It resolves items, sizes and serve ways from the local database and then
 * publishes the list and the order through LiveData. changeOrderedList, relationItemsPage and
 * refreshItemsPage let the screen swap entries and index them by item/size key. commit fetches a
 * token and then submits the edited list wrapped in a package line built from the stored feast.
 * loadFeastOrderedItem must therefore run before commit, because the request builders read the
 * feast field it assigns.
 */
package cn.com.pelribex.pad7.page.buffet.feast

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.bean.CyItemBean
import cn.com.pelribex.pad7.model.bean.ItemPrice
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao
import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao
import cn.com.pelribex.pad7.model.helper.ItemModel
import cn.com.pelribex.pad7.model.helper.PointBillInstance
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ChangedFeastBean
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ChangedFeastSubBean
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ChangedMethodBean
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SubmitChangedFeastRequest
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem
import cn.com.pelribex.pad7.model.http.bean.response.order.MethodDetail
import cn.com.pelribex.pad7.model.http.bean.response.order.PkgDetail
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean
import cn.com.pelribex.pad7.view.viewbean.WaiterOrderItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shares the disposable `composite`, `messageObserver` and `showLoading` from BaseViewModel, so
 * every subscription here is tracked and every error message surfaces through the same LiveData.
 */
class ModifyFeastViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives the whole converted sub-line list once for each successful load.
     */
    val orderItemData = MutableLiveData<List<FeastOrderItem>>()
    /**
     * Set to the same WaiterOrderItem that was passed to the load, right after the list is
     * published.
     */
    val totalPriceData = MutableLiveData<WaiterOrderItem>()
    /**
     * Set to true only after the commit chain emits, and never reset to false here.
     */
    val submitState = MutableLiveData<Boolean>()
    private val feastModel = FeastModel()
    private val itemModel = ItemModel()
    /**
     * Assigned only by loadFeastOrderedItem; submitFeast and createChangedMain read it, so calling
     * commit before any load throws UninitializedPropertyAccessException.
     */
    private lateinit var feast: WaiterOrderItem

    /**
     * Stores the order before starting the conversion, so the feast stays available to commit even
     * if the conversion fails.
     */
    fun loadFeastOrderedItem(waiterOrder: WaiterOrderItem) {
        feast = waiterOrder
        // subscribeOn moves the database queries inside Observable.create onto the IO scheduler,
        // while observeOn brings the result back to the main thread, where LiveData.value may be
        // set.
        convertToViewList(waiterOrder).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<MutableList<FeastOrderItem>>(composite) {
                    override fun onNext(t: MutableList<FeastOrderItem>) {
                        orderItemData.value = t
                        totalPriceData.value = feast
                    }

                    // Failures thrown inside the create block, such as a unique() query matching
                    // more than one row, arrive here, and their message is forwarded to the
                    // screen.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }

    /**
     * Appends billList to the pack's orderList and then walks the whole orderList, so entries that
     * were already there are indexed again as well. Each non-temporary entry is added to the list
     * stored under feastModel.getItemKey(itemId, sizeId), and entries that share a key share one
     * list in order.
     */
    fun relationItemsPage(billList: List<FeastOrderItem>, orderPack: FeastModel.FeastOrderPack) {
        orderPack.orderList.addAll(billList)
        for (item in orderPack.orderList) {
            // Temporary items are skipped because they carry no itemBean whose id could form the
            // key.
            if (item.tempItem == null) {
                // -1 stands for "no size" here, in getOrderUniqueKey and in createChangedSubList
                // alike.
                val size = if (item.sizeBean == null) -1L else item.sizeBean.id
                val itemKey = feastModel.getItemKey(item.itemBean.id, size)
                var list = orderPack.itemIdMap[itemKey]
                if (list == null) {
                    list = ArrayList()
                    orderPack.itemIdMap[itemKey] = list
                }
                list.add(item)
            }
        }
    }

    /**
     * Unlike relationItemsPage, clears each key's list before adding, so every list ends up
     * holding one entry. When two entries A and B of item 5 with no size appear in that order, the
     * list under that key ends as [B].
     */
    fun refreshItemsPage(orderPack: FeastModel.FeastOrderPack) {
        for (item in orderPack.orderList) {
            if (item.tempItem != null) continue
            val size = if (item.sizeBean == null) -1L else item.sizeBean.id
            val itemKey = feastModel.getItemKey(item.itemBean.id, size)
            var list = orderPack.itemIdMap[itemKey]
            if (list == null) {
                list = ArrayList()
                orderPack.itemIdMap[itemKey] = list
            }
            list.clear()
            list.add(item)
        }
    }

    /**
     * Chooses one of three builds per sub-line. An itemType of 1 with a database row gives a
     * catalogue item, itemType 1 with no row gives a fake item assembled from the detail, and any
     * other type gives a temporary item. The finished list is emitted once, followed by
     * completion.
     */
    private fun convertToViewList(waiterOrder: WaiterOrderItem): Observable<MutableList<FeastOrderItem>> {
        return Observable.create { emitter ->
            val list = mutableListOf<FeastOrderItem>()
            for (detail in waiterOrder.bean.pkgList) {
                val item = FeastOrderItem()
                if (detail.itemType == 1) {
                    //商品
                    val bean = PadApplication.getInstance().daoSession.itemBeanDao.queryBuilder()
                            .where(ItemBeanDao.Properties.Id.eq(detail.id)).build().unique()
                    // Looks up the size by both item id and size id; unique() yields null when no
                    // row matches, which leaves sizeBean null.
                    if (bean != null) {
                        //查询规格
                        val relations = PadApplication.getInstance().daoSession.sizeRelationsDao.queryBuilder()
                                .where(SizeRelationsDao.Properties.ItemId.eq(detail.id))
                                .where(SizeRelationsDao.Properties.Id.eq(detail.sizeId)).build().unique()
                        item.scId = detail.scId
                        item.classId = detail.smallClassId
                        item.serveWayId = detail.serveWayId
                        item.name = detail.name
                        item.itemBean = bean
                        item.sizeBean = relations
                        item.serveWayId = detail.serveWayId
                        item.serveWay = getServeWay(detail.serveWayId)
                        //辅助单位
                        if (detail.auxiliaryUnitName == null) {
                            // With no auxiliary unit name, a placeholder with id -1 and quantity 0
                            // is stored, so createNormalBean can read assistUnitBean without a
                            // null check.
                            item.assistUnitBean = AssistUnitBean(-1, 0.0, null)
                        } else {
                            item.assistUnitBean = AssistUnitBean(detail.auxiliaryUnitId, detail.auxiliaryUnitQty, detail.auxiliaryUnitName)
                        }
                        item.unitName = detail.unitName
                        item.count = detail.quantity.toDouble()
                        item.isConfirmWeigh = detail.isConfirmWeigh
                        item.isHasConfirmWeigh = detail.isHasConfirmWeigh
                        // The displayed price is built from origPrice, while the fake item's
                        // stdPrice in createCyItemBean comes from price.
                        item.itemPrice = ItemPrice(detail.origPrice, null, false)
                        item.methodText = detail.methodText
                        item.methodList = createDefaultMethodList(detail.methodList)
                        // The unique key is computed last because it folds in the methodList
                        // assigned just above.
                        item.uniqueKey = getOrderUniqueKey(item)
                    } else {
                        //未查询到该商品，按照虚假商品的路线来进行数据包装
                        item.scId = detail.scId
                        item.classId = detail.smallClassId
                        item.serveWayId = detail.serveWayId
                        item.serveWay = getServeWay(detail.serveWayId)
                        item.name = detail.name
                        item.unitName = detail.unitName
                        item.count = detail.quantity.toDouble()
                        item.isConfirmWeigh = detail.isConfirmWeigh
                        item.isHasConfirmWeigh = detail.isHasConfirmWeigh
                        item.itemPrice = ItemPrice(detail.origPrice, null, false)
                        // cyItemBean must be built first, because itemBean is taken from its
                        // fakeItemBean; this means fake items also end up with a non-null
                        // itemBean.
                        item.cyItemBean = createCyItemBean(detail)
                        item.itemBean = item.cyItemBean.fakeItemBean
                        item.methodText = detail.methodText
                        // Yields null when the detail's sizeId is -1.
                        item.sizeBean = createSizeRelation(detail)
                        item.methodList = createDefaultMethodList(detail.methodList)
                        item.uniqueKey = getOrderUniqueKey(item)
                    }
                } else {
                    //临时商品
                    item.scId = detail.scId
                    item.classId = detail.smallClassId
                    item.serveWayId = detail.serveWayId
                    item.serveWay = getServeWay(detail.serveWayId)
                    item.name = detail.name
                    item.unitName = detail.unitName
                    item.count = detail.quantity.toDouble()
                    item.isConfirmWeigh = detail.isConfirmWeigh
                    item.isHasConfirmWeigh = detail.isHasConfirmWeigh
                    item.itemPrice = ItemPrice(detail.origPrice, null, false)
                    // Temporary items get a tempItem but no itemBean or uniqueKey.
                    item.tempItem = createTempItem(detail)
                    item.methodText = detail.methodText
                    item.methodList = createDefaultMethodList(detail.methodList)
                }
                list.add(item)
            }
            emitter.onNext(list)
            emitter.onComplete()
        }
    }

    /**
     * Combines item id, size id (-1 when there is none) and a method part made of methodList,
     * pubMethodList and the custom temp method text. The same dish with different methods
     * therefore gets different keys. tempMethodBean is read without a null check.
     */
    private fun getOrderUniqueKey(viewBean: FeastOrderItem): String {
        val size = if (viewBean.sizeBean != null) viewBean.sizeBean.id else -1L
        val key = UniqueKeyProvider.createUniqueKey(viewBean.itemBean.id, size,
                UniqueKeyProvider.MethodPart(viewBean.methodList, viewBean.pubMethodList, viewBean.tempMethodBean.customMethod))
        return key
    }

    /**
     * Returns null, not an empty list, for a null or empty input. The Boolean isRelaCount becomes
     * 1/0 so that createMethodList can read it back with == 1, and fee is taken from vprice.
     */
    private fun createDefaultMethodList(methodList: List<MethodDetail>?): MutableList<ItemMethod>? {
        if (ListUtil.isEmpty(methodList)) {
            return null
        }
        val list = mutableListOf<ItemMethod>()
        for (detail in methodList!!) {
            val method = ItemMethod()
            method.id = detail.id
            method.qty = detail.qty
            method.isNeedFee = detail.isNeedFee
            method.isRelaCount = if (detail.isRelaCount) 1 else 0
            method.feePercentage = detail.feePercentage
            method.feeType = detail.feeType
            method.fee = detail.vprice
            list.add(method)
        }
        return list
    }

    /**
     * A sizeId of -1 means the line has no size. Otherwise itemModel builds a SizeRelations from
     * the detail's id, price, size id, size name and code.
     */
    private fun createSizeRelation(sub: PkgDetail): SizeRelations? {
        if (sub.sizeId == -1L) {
            return null
        }
        return itemModel.getFakeItemSize(sub.id, sub.price.toDouble(), sub.sizeId, sub.sizeName, sub.code, "")
    }

    /**
     * The detail's sizeId is stored as the temporary unit id and origPrice as the temporary price.
     */
    private fun createTempItem(sub: PkgDetail): TempItem {
        val item = TempItem()
        item.tempUnitId = sub.sizeId
        item.tempUnitName = sub.unitName
        item.tempId = sub.id
        item.tempPrice = sub.origPrice
        item.tempName = sub.name
        item.classId = sub.smallClassId
        return item
    }

    private fun createCyItemBean(sub: PkgDetail): CyItemBean {
        val bean = CyItemBean()
        val relations = if (sub.sizeId != -1L) (PadApplication.getInstance().daoSession.sizeRelationsDao.queryBuilder()
                .where(SizeRelationsDao.Properties.ItemId.eq(sub.id))
                .where(SizeRelationsDao.Properties.Id.eq(sub.sizeId)).build().unique()) else null
        bean.price = sub.price.toDouble()
        bean.itemId = sub.id
        bean.sizeId = sub.sizeId
        bean.sizeRelation = relations

        val bean1 = ItemBean()
        bean1.id = sub.id
        bean1.limitQuantity = -1.0
        bean1.name = sub.name
        bean1.stdPrice = sub.price.toDouble()
        bean1.unitId = sub.unitId
        bean1.unitName = sub.unitName
        bean1.isConfirmWeigh = sub.isConfirmWeigh
        bean.fakeItemBean = bean1
        return bean
    }

    /**
     * Replaces, in place, every entry whose identity matches deleteBean's with viewBean. If
     * several entries match, each is replaced; if none match, the list keeps the same contents.
     * The result is collected in a new list and copied back, so the input is never modified while
     * it is being iterated.
     */
    fun changeOrderedList(viewBean: FeastOrderItem, deleteBean: FeastOrderItem, list: MutableList<FeastOrderItem>) {
        val list1 = mutableListOf<FeastOrderItem>()
        for (item in list) {
            if (getChangeOrderUniqueId(deleteBean) == getChangeOrderUniqueId(item)) {
                list1.add(viewBean)
            } else {
                list1.add(item)
            }
        }
        list.clear()
        list.addAll(list1)
    }

    /**
     * Identity ignores methods and checks itemBean first, then tempItem, then cyItemBean. Item 12
     * with size 3 gives "12_3", item 12 with no size gives "12", and temp id 7 with unit 2 gives
     * "7_2". Fake items carry an itemBean, so they take the first branch.
     */
    private fun getChangeOrderUniqueId(bean: FeastOrderItem): String {
        return if (bean.itemBean != null) {
            if (bean.sizeBean != null) {
                "${bean.itemBean.id}_${bean.sizeBean.id}"
            } else {
                return "${bean.itemBean.id}"
            }
        } else if (bean.tempItem != null) {
            return "${bean.tempItem.tempId}_${bean.tempItem.tempUnitId}"
        } else {
            return "${bean.cyItemBean.itemId}_${bean.cyItemBean.sizeId}"
        }
    }

    /**
     * A fresh token is requested on every commit, and ResponseFlatMap.result unwraps the response
     * into the token string.
     */
    private fun tokenRequest(): Observable<String> {
        return BuffetClient.getInstance().buffetService.getToken(BaseRequest())
                .flatMap { ResponseFlatMap.result(it) }
    }

    private fun submitFeast(tokenId: String, isSkipPrint: Boolean, list: List<FeastOrderItem>): Observable<Any> {
        val request = SubmitChangedFeastRequest()
        // toLong throws NumberFormatException on a non-numeric token, and the error flows to
        // commit's onError; the scId conversion below behaves the same way.
        request.tokenId = tokenId.toLong()
        val scId = feast.bean.scId
        request.scId = scId.toLong()
        // The point id comes from the shared PointBillInstance singleton rather than from the
        // feast.
        request.pointId = PointBillInstance.getInstance().point.pointId
        request.skipKitchenPrint = isSkipPrint
        request.items = createChangedMain(list)
        val request1 = BaseUserParamsRequest<SubmitChangedFeastRequest>()
        request1.params = request
        return BuffetClient.getInstance().waiterService.editItemPkgBill(request1)
                .flatMap { ResponseFlatMap.resultNull(it) }
    }

    /**
     * Builds the package line itself from the stored feast rather than from the list. For item 40
     * with size 2, itemId becomes "40_2". qty and oldPkgQty are both the current quantity, and
     * price and salePrice are both the current price, so only pkgList carries the edits.
     */
    private fun createChangedMain(list: List<FeastOrderItem>): ChangedFeastBean {
        val bean = ChangedFeastBean()
        bean.itemId = "${feast.bean.itemId}_${feast.bean.itemSizeId}"
        bean.realItemId = feast.bean.itemId
        bean.itemSizeId = feast.bean.itemSizeId
        bean.name = feast.name
        bean.unitId = feast.bean.unitId
        bean.qty = feast.bean.quantity
        bean.oldPkgQty = feast.bean.quantity
        bean.price = feast.bean.price.toDouble()
        bean.salePrice = feast.bean.price.toDouble()
        bean.pkgList = createChangedSubList(list)
        return bean
    }

    /**
     * Any entry with an itemBean, which includes fake items, is sent as itemType 1 with its size
     * or -1. Temporary items are sent as type 2 with size -1, and entries with neither itemBean
     * nor tempItem are sent as type 5 from cyItemBean.
     */
    private fun createChangedSubList(orderList: List<FeastOrderItem>): MutableList<ChangedFeastSubBean> {
        val list = mutableListOf<ChangedFeastSubBean>()
        for (item in orderList) {
            if (item.itemBean != null) {
                //普通商品
                val bean = ChangedFeastSubBean()
                bean.itemId = item.itemBean.id
                bean.realItemId = item.itemBean.id
                bean.itemSizeId = if (item.sizeBean != null) item.sizeBean.id else -1L
                bean.code = item.itemBean.code
                bean.unitId = item.itemBean.unitId
                bean.itemType = 1
                createNormalBean(bean, item)
                list.add(bean)
            } else if (item.tempItem != null) {
                //临时商品
                val bean = ChangedFeastSubBean()
                bean.itemId = item.tempItem.tempId
                bean.realItemId = item.tempItem.tempId
                bean.itemSizeId = -1L
                bean.unitId = item.tempItem.tempUnitId
                bean.itemType = 2
                createNormalBean(bean, item)
                list.add(bean)
            } else {
                //虚假商品
                val bean = ChangedFeastSubBean()
                bean.itemId = item.cyItemBean.itemId
                bean.realItemId = item.cyItemBean.itemId
                bean.itemSizeId = item.cyItemBean.sizeId
                bean.itemType = 5
                createNormalBean(bean, item)
                list.add(bean)
            }
        }
        return list
    }

    /**
     * type is 0 without an scId and 2 with one. serveWay, itemPrice and assistUnitBean are
     * dereferenced directly, so every submitted entry must have them set, and stdPrice is taken
     * from the present price.
     */
    private fun createNormalBean(bean: ChangedFeastSubBean, temp: FeastOrderItem) {
        if (temp.scId == null) {
            bean.type = 0
        } else {
            bean.scId = temp.scId
            bean.type = 2
        }
        bean.name = temp.name
        bean.qty = temp.count
        bean.serveWayId = temp.serveWay.id
        bean.stdPrice = temp.itemPrice.presentPrice
        bean.auxiliaryUnitId = temp.assistUnitBean.assistUnitId
        bean.auxiliaryUnitName = temp.assistUnitBean.assistUnitName
        bean.auxiliaryUnitQty = temp.assistUnitBean.assistUnitQty
        bean.methodList = createMethodList(temp)
    }

    /**
     * Emits public methods first, then scheme methods, then at most one temporary method. Each
     * method's fee is copied into both fee and price.
     */
    private fun createMethodList(data: FeastOrderItem): MutableList<ChangedMethodBean> {
        val list = mutableListOf<ChangedMethodBean>()
        //公共做法
        if (!ListUtil.isEmpty(data.pubMethodList)) {
            for (mp in data.pubMethodList) {
                val bean = ChangedMethodBean()
                bean.id = mp.id
                bean.name = mp.name
                bean.fee = mp.fee
                bean.price = mp.fee
                bean.qty = mp.qty
                bean.isRelaCount = mp.isRelaCount == 1
                bean.isNeedFee = mp.isNeedFee
                bean.feeType = mp.feeType
                bean.feePercentage = mp.feePercentage
                list.add(bean)
            }
        }
        //方案做法
        if (!ListUtil.isEmpty(data.methodList)) {
            for (method in data.methodList) {
                val bean = ChangedMethodBean()
                bean.id = method.id
                bean.name = method.name
                bean.fee = method.fee
                bean.price = method.fee
                bean.qty = method.qty
                bean.isRelaCount = method.isRelaCount == 1
                bean.isNeedFee = method.isNeedFee
                bean.feeType = method.feeType
                bean.feePercentage = method.feePercentage
                list.add(bean)
            }
        }
        //临时做法
        if (data.tempMethodBean.tempMethodId != -1L) {
            val bean = ChangedMethodBean()
            bean.id = data.tempMethodBean.tempMethodId
            bean.name = data.tempMethodBean.customMethod
            bean.qty = data.tempMethodBean.qty
            bean.isRelaCount = false
            bean.isNeedFee = data.tempMethodBean.isNeedFee
            bean.feeType = data.tempMethodBean.feeType
            bean.feePercentage = data.tempMethodBean.feePercentage
            // With feeType 2 the temp method fee is a percentage of the item's stdPrice (a temp
            // item's tempPrice): stdPrice
            // 88 and feePercentage 10 give 88 * 10 * 0.01 = 8.8. feePercentage must be non-null on
            // this path. The formatted result is parsed back to Double for both fee and price.
            if (bean.feeType == null || bean.feeType != 2) {
                // Any feeType other than 2, including null, sends the fixed tempPrice as both fee
                // and price.
                bean.fee = data.tempMethodBean.tempPrice
                bean.price = data.tempMethodBean.tempPrice
            } else {
                val basePrice = if (data.itemBean != null) data.itemBean.stdPrice else data.tempItem.tempPrice.toDouble()
                val formatNumber = FormatUtil.formatNumber(basePrice * bean.feePercentage!! * 0.01)
                bean.fee = formatNumber.toDouble()
                bean.price = formatNumber.toDouble()
            }
            list.add(bean)
        }
        return list
    }

    /**
     * When no serve-way row matches, returns a new ServeWay holding only the requested id, so
     * callers never receive null and serveWay.id always equals the argument.
     */
    private fun getServeWay(serveWayId: Long): ServeWay {
        val serveWay = PadApplication.getInstance().daoSession.serveWayDao.queryBuilder().where(ServeWayDao.Properties.Id.eq(serveWayId)).build().unique()
        return serveWay ?: ServeWay().apply { id = serveWayId }
    }

    /**
     * The loading indicator is switched on first. flatMap makes the submission wait for the token,
     * and both requests run on the IO scheduler. Success clears the loading indicator, posts the
     * confirmation message and sets submitState; an error in either request clears the loading
     * indicator and posts the error message.
     */
    fun commit(isSkipPrint: Boolean, list: List<FeastOrderItem>) {
        showLoading(true)
        tokenRequest().flatMap { submitFeast(it, isSkipPrint, list) }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(t: Any) {
                        showLoading(false)
                        messageObserver.value = "修改宴会套餐成功"
                        submitState.value = true
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }
}
