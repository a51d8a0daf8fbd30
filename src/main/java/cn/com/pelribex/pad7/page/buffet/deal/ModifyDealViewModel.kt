/*
 * Loads an already-ordered set meal into an editable deal view and sends the edited set meal back
 * to the waiter service. setDealMemoryItem must run first, since it supplies the lateinit
 * dealMemoryItem and viewBean that every later step reads and changes. loadOrderDeal copies the
 * order line's totals and looks up each sub-item's package row, size, serve way and methods in the
 * local database. It then rebuilds the view's group headers, item rows and per-item check counts,
 * and posts the result to dealData. commitDeal checks group and main-item counts, fetches a token,
 * builds a ModifyDealRequest from the view's rows and check counts, and reports the outcome
 * through messageObserver and submitState.
 */
package cn.com.pelribex.pad7.page.buffet.deal

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.bean.ItemPrice
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao
import cn.com.pelribex.pad7.model.db.entity.ItemSizeBeanDao
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao
import cn.com.pelribex.pad7.model.db.entity.SetMealGroup
import cn.com.pelribex.pad7.model.db.entity.SetMealItem
import cn.com.pelribex.pad7.model.db.entity.SetMealItemDao
import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao
import cn.com.pelribex.pad7.model.helper.ItemOrderModel
import cn.com.pelribex.pad7.model.helper.PointBillInstance
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.ModifyDealRequest
import cn.com.pelribex.pad7.model.http.bean.request.ModifyItem
import cn.com.pelribex.pad7.model.http.bean.request.ModifyMethod
import cn.com.pelribex.pad7.model.http.bean.request.ModifySubItem
import cn.com.pelribex.pad7.model.http.bean.response.order.MethodDetail
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean
import cn.com.pelribex.pad7.view.viewbean.DealViewBean
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend
import cn.com.pelribex.pad7.view.viewbean.WaiterOrderItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ModifyDealViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The order line as it was loaded. It is set when loadOrderDeal builds its Observable and is
     * read at submit time for the size id, unit id and original quantity.
     */
    private lateinit var oldPkgItem: QueryOrderItem

    /**
     * Receives the filled deal on the main thread once loading finishes.
     */
    val dealData: MutableLiveData<MemoryOrderItem> = MutableLiveData()
    private lateinit var dealMemoryItem: MemoryOrderItem
    /**
     * Set to true only after the server accepts the modification.
     */
    val submitState: MutableLiveData<Boolean> = MutableLiveData()
    private val itemOrderModel: ItemOrderModel = ItemOrderModel()
    private lateinit var viewBean: DealViewBean
    /**
     * Must be called before loadOrderDeal or commitDeal. viewBean is the deal bean of this same
     * item, so changes made through either reference land in one object, which getOrderedList
     * later reads as dealMemoryItem.dealBean.
     */
    fun setDealMemoryItem(item: MemoryOrderItem) {
        dealMemoryItem = item
        viewBean = item.getDealBean()
    }

    /**
     * Runs the database lookups on an io thread and delivers the result on the main thread. On
     * failure the message is shown through messageObserver and dealData keeps its previous value.
     */
    fun loadOrderDeal(orderItem: WaiterOrderItem) {
        toDealViewBean(orderItem).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<MemoryOrderItem>(composite) {
                override fun onNext(t: MemoryOrderItem) {

                    dealData.value = t
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    messageObserver.value = e.message
                }

            })
    }

    private fun toDealViewBean(orderItem: WaiterOrderItem): Observable<MemoryOrderItem> {
        // Assigned outside the create block, so it is set as soon as loadOrderDeal is called,
        // before the io work starts.
        oldPkgItem = orderItem.bean
        return Observable.create { emitter ->
            dealMemoryItem.promoteId = 0
            // The count must be set before createSubList runs, because it divides each sub-item
            // quantity by this count.
            dealMemoryItem.count = orderItem.bean.quantity
            dealMemoryItem.scId = orderItem.bean.scId.toLong()
            dealMemoryItem.itemId = (orderItem.bean.itemId)
            dealMemoryItem.totalPrice = orderItem.bean.subTotal.toDouble()
            dealMemoryItem.singlePrice = orderItem.bean.price.toDouble()
            dealMemoryItem.totalAddPrice = orderItem.bean.lastMakeFee
            dealMemoryItem.itemPrice = ItemPrice(orderItem.bean.price.toDouble(), null, false)

            val list = createSubList(orderItem.bean)
            toViewItems(list)
            emitter.onNext(dealMemoryItem)
            emitter.onComplete()
        }

    }

    /**
     * Builds one SetmealItemExtend per sub-item of the order line by joining the package row,
     * item, size, serve way and methods from the local database. With greenDAO, unique() returns
     * null when no row matches and throws when more than one row matches.
     */
    private fun createSubList(bean: QueryOrderItem): List<SetmealItemExtend> {
        val setMealItemDao = PadApplication.getInstance().daoSession.setMealItemDao
        val sizeRelationsDao = PadApplication.getInstance().daoSession.sizeRelationsDao
        val itemSizeBeanDao = PadApplication.getInstance().daoSession.itemSizeBeanDao
        val itemBeanDao = PadApplication.getInstance().daoSession.itemBeanDao
        val list: MutableList<SetmealItemExtend> = mutableListOf()
        bean.pkgList.forEach {
            val extend = SetmealItemExtend()
            // The package row is matched on the package item id, the sub-item id and its size id
            // together.
            val item = setMealItemDao.queryBuilder().where(SetMealItemDao.Properties.PkgId.eq(bean.itemId))
                .where(SetMealItemDao.Properties.ItemId.eq(it.id))
                .where(SetMealItemDao.Properties.ItemSizeId.eq(it.sizeId)).build().unique()
            extend.setMealItem = item

            // When sub-item limits follow the main package, the limit scales by the minimum add
            // quantity. For example, limitedQty 2 with minAddQty 3 gives changeLimitedQty 6, and a
            // minAddQty of 0 keeps it at 2.
            if (viewBean.getBean().isQtyFollowMainPkg) {
                if (viewBean.getBean().minAddQty > 0) {
                    item.changeLimitedQty = item.limitedQty * viewBean.getBean().minAddQty
                } else {
                    item.changeLimitedQty = item.limitedQty
                }
            }
            val bean1 = itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(it.id)).build().unique()

            extend.setMealItem.itemBean = bean1
            //将尺寸信息补充
            if (it.sizeId != -1L) {
                val relations = sizeRelationsDao.queryBuilder().where(SizeRelationsDao.Properties.Id.eq(it.sizeId))
                    .where(SizeRelationsDao.Properties.ItemId.eq(it.id)).build()
                    .unique()
                if (relations != null) {
                    extend.sizeBean = relations
                } else {
                    // If no relation is stored for this item and size, one is assembled from the
                    // size table and the package row.
                    extend.sizeBean = getSizeRelation(itemSizeBeanDao, item)
                }
            }

            extend.count = it.quantity.toDouble()
            extend.itemPrice = ItemPrice(it.price.toDouble(), null, false)

            extend.serveWay = getServeWay(it.serveWayId)
            // An auxiliary unit id of 0 is stored as -1.
            extend.assistUnitBean = AssistUnitBean(
                if (it.auxiliaryUnitId == 0L) -1 else it.auxiliaryUnitId,
                it.auxiliaryUnitQty,
                it.auxiliaryUnitName
            )
            // Public methods must be set before the unique key is built, because the key includes
            // them.
            extend.selectedPubMethodList = createDefaultMethodList(it.methodList)
            extend.uniqueKey = getOrderUniqueKey(extend)
            extend.scId = it.scId
            // This is the sub-item's share per package: quantity 6 on an order of 2 packages gives
            // originCount 3.
            extend.originCount = extend.count / dealMemoryItem.count
            list.add(extend)
        }

        return list
    }

    /**
     * Builds the key that identifies the sub-item from its item id, its size id (-1 when it has no
     * size) and its selected, public and custom methods.
     */
    private fun getOrderUniqueKey(extend: SetmealItemExtend): String {
        val sizeId = if (extend.sizeBean == null) -1L else extend.sizeBean.id
        return UniqueKeyProvider.createUniqueKey(
            extend.setMealItem.itemId,
            sizeId,
            UniqueKeyProvider.MethodPart(
                extend.selectedMethodList,
                extend.selectedPubMethodList,
                extend.tempMethodBean.customMethod
            )
        )
    }

    /**
     * Assembles a relation from the item size row. The size id becomes the relation id, the
     * package's raise price becomes the standard price, and limitQuantity is set to -1.0.
     */
    private fun getSizeRelation(sizeDao: ItemSizeBeanDao, item: SetMealItem): SizeRelations {
        val relations = SizeRelations()
        val bean =
            sizeDao.queryBuilder().where(ItemSizeBeanDao.Properties.Id.eq(item.itemSizeId)).build()
                .unique()
        relations.sizeBean = bean
        relations.id = bean.id
        relations.itemId = item.itemId
        relations.stdPrice = item.raisePrice
        relations.limitQuantity = -1.0
        return relations
    }

    /**
     * Converts order method details into public methods. Null or empty input gives null rather
     * than an empty list. The boolean isRelaCount becomes 1 or 0, and vprice becomes the fee.
     */
    private fun createDefaultMethodList(methodList: MutableList<MethodDetail>?): MutableList<MethodPublic>? {
        if (ListUtil.isEmpty(methodList)) {
            return null
        }
        val list = mutableListOf<MethodPublic>()
        methodList!!.forEach {
            val mp = MethodPublic()
            mp.id = it.id
            mp.qty = it.qty
            mp.name = it.name
            mp.isNeedFee = it.isNeedFee
            mp.isRelaCount = if (it.isRelaCount) 1 else 0
            mp.feePercentage = it.feePercentage
            mp.feeType = it.feeType
            mp.fee = it.vprice
            list.add(mp)
        }
        return list
    }

    /**
     * Rebuilds the view's rows from the order's sub-items. Each group that has at least one
     * ordered sub-item gets a header, followed by that group's rows whose stringKey matches an
     * ordered sub-item. The group check map is then filled with each sub-item's count, keyed by
     * stringKey.
     */
    private fun toViewItems(itemList: List<SetmealItemExtend>) {
        viewBean.getDataList().clear()
        viewBean.getGroupCheckMap().clear()
        // Keyed by pkgClassId, so a group shared by several sub-items is added only once.
        val map = mutableMapOf<Long, SetMealGroup>()
        val list = mutableListOf<SetMealGroup>()
        itemList.forEach { item ->
            viewBean.getGroupList().forEach {
                if (item.setMealItem.pkgClassId == it.pkgClassId) {
                    map[it.pkgClassId] = it
                }
            }
        }
        map.forEach {
            list.add(it.value)
        }
        // Groups are ordered by pkgClassCode, so codes B and A put the header for A first.
        if (list.size > 1) {
            list.sortBy {
                it.pkgClassCode
            }
        }
        list.forEach { group ->
            viewBean.getDataList().add(group)
            // Every group collected above must have an entry in the item map, or the non-null
            // assertion below throws.
            val list = viewBean.getItemMapExtend()[group.pkgClassId]
            itemList.forEach { itemExtend ->
                list!!.forEach {
                    // Matching rows take the ordered values and are appended under the current
                    // header, so dataList reads as a header, its rows, then the next header.
                    if (itemExtend.stringKey == it.stringKey) {
                        it.serveWay = itemExtend.serveWay
                        it.selectedPubMethodList = itemExtend.selectedPubMethodList
                        it.count = itemExtend.count
                        it.sizeBean = itemExtend.sizeBean
                        it.assistUnitBean = itemExtend.assistUnitBean
                        it.itemPrice = itemExtend.itemPrice
                        it.setMealItem = itemExtend.setMealItem
                        it.uniqueKey = itemExtend.uniqueKey
                        it.isHasMethod = itemExtend.isHasMethod
                        it.scId = itemExtend.scId
                        it.originCount = itemExtend.originCount
                        viewBean.getDataList().add(it)
                    }
                }

                // Counts are recorded only under the group the sub-item belongs to. If two
                // sub-items share a stringKey, the later count replaces the earlier one.
                if (group.pkgClassId == itemExtend.setMealItem.pkgClassId) {
                    val groupCheckMap = viewBean.getGroupCheckMap()
                    groupCheckMap[itemExtend.stringKey] = itemExtend.count
                }
            }
        }
    }

    /**
     * Looks up the serve way by id. greenDAO's unique() gives null when no row has that id.
     */
    private fun getServeWay(id: Long): ServeWay {
        return PadApplication.getInstance().daoSession.serveWayDao.queryBuilder()
            .where(ServeWayDao.Properties.Id.eq(id)).unique()
    }


    /**
     * Returns a message naming the first group whose summed check counts exceed its
     * selectedMaxQty. Returns null when every group is within its maximum.
     */
    private fun calcGroupCount(): String? {
        viewBean.getGroupList().forEach {
            if (getGroupCheckNumber(it.pkgClassId) > it.selectedMaxQty) {
                return it.pkgClassName + "已超上限，请重新选择该分组菜品"
            }
        }
        return null
    }

    /**
     * Returns an empty string when the deal passes. Otherwise it returns the message of the first
     * failed rule, checked in this order: empty group list, a group over its maximum, a group
     * under its minimum, then a main count below the minimum add quantity. For example, a group
     * with selectedMinQty 2 and check counts summing to 1 fails with that group's message.
     */
    private fun checkSubItem(): String {
        if (ListUtil.isEmpty(viewBean.getGroupList())) {
            return "套餐分组不可为空"
        }
        val calcResult: String? = calcGroupCount()
        if (!TextUtils.isEmpty(calcResult)) {
            return calcResult!!
        }

        // 检查分组选择是否合法，及子品项数量是否合法
        viewBean.getGroupList().forEach {
            if (getGroupCheckNumber(it.pkgClassId) < it.selectedMinQty) {
                return it.pkgClassName + "至少选" + FormatUtil.formatNumber(it.selectedMinQty) + "个品项"
            }
        }
        // The check passes once count reaches the minimum. For example, count 3 with a minimum
        // of 3 passes, but count 2 does not.
        val minCount = dealMemoryItem.count
        val minDealCount = dealMemoryItem.dealBean.bean.getMinAddQty()
        if (minCount < minDealCount) {
            return "最小点单量为${FormatUtil.formatNumber(minDealCount)}，请重新选择数量"
        }
        return ""
    }

    /**
     * 统计分组内已选品项的数量之和
     */
    private fun getGroupCheckNumber(groupId: Long): Double {
        var count = 0.00
        // Every group id passed in must exist in the item map, or the non-null assertion throws.
        // Rows without a check map entry count as 0, so rows with counts 2 and 1.5 give 3.5.
        val list = viewBean.getItemMapExtend()[groupId]!!
        if (!ListUtil.isEmpty(list)) {
            list.forEach {
                val checkCount = viewBean.getGroupCheckMap()[it.stringKey]
                if (checkCount != null) {
                    count += checkCount
                }
            }
        }
        return count
    }

    /**
     * Repeats checkSubItem on the subscribing thread, then lets itemOrderModel check the deal. If
     * it rejects the deal, the count it returns is written to dealMemoryItem before the error is
     * emitted, so the corrected count stays on the deal.
     */
    private fun checkNumber(): Observable<MemoryOrderItem> {
        return Observable.create { e ->
            val errorMsg = checkSubItem()
            if (TextUtils.isEmpty(errorMsg)) {
                val bean = itemOrderModel.checkDealPlus(dealMemoryItem)
                if (!TextUtils.isEmpty(bean.errorMessage)) {
                    dealMemoryItem.count = bean.count
                    e.onError(OnNumberChangeException(bean.errorMessage))
                } else {
                    e.onNext(dealMemoryItem)
                }
            } else {
                e.onError(OnNumberChangeException(errorMsg))
            }
        }
    }

    /**
     * Sends the modification with the given token. skipKitchenPrint passes on the caller's choice,
     * and the point id comes from the current point bill.
     */
    private fun submitDeal(tokenId: Long, isSkipPrint: Boolean): Observable<Any> {
        val request = ModifyDealRequest()
        request.tokenId = tokenId
        request.scId = dealMemoryItem.scId
        request.pointId = PointBillInstance.getInstance().point.pointId
        request.skipKitchenPrint = isSkipPrint
        request.items = createModifyMain()
        val request1 = BaseUserParamsRequest<ModifyDealRequest>()
        request1.params = request
        return BuffetClient.getInstance().waiterService.commitModifyDeal(
            request1
        ).flatMap { ResponseFlatMap.resultNull(it) }
    }

    /**
     * Describes the main package. qty is the current count and oldPkgQty is the quantity as
     * loaded, so both the old and new amounts are sent. itemId joins the item and size ids: item
     * 12 with size 5 gives 12_5.
     */
    private fun createModifyMain(): ModifyItem {
        val item = ModifyItem()
        item.itemId = "${dealMemoryItem.itemId}_${oldPkgItem.itemSizeId}"
        item.realItemId = dealMemoryItem.itemId
        item.itemSizeId = oldPkgItem.itemSizeId
        item.name = dealMemoryItem.name
        item.unitId = oldPkgItem.unitId
        item.qty = dealMemoryItem.count
        item.oldPkgQty = oldPkgItem.quantity
        item.price = dealMemoryItem.singlePrice
        // Price and sale price both carry the single price.
        item.salePrice = dealMemoryItem.singlePrice

        item.pkgList =
            createModifySubList(
                item.qty!!,
                dealMemoryItem.itemBean.isNotFollowAmount
            )
        return item
    }

    /**
     * Walks the view's rows in display order and skips any row whose package row has no item bean.
     */
    private fun createModifySubList(
        mainCount: Double,
        isNotFollowAmount: Boolean
    ): MutableList<ModifySubItem> {
        val list = mutableListOf<ModifySubItem>()
        getOrderedList().forEach { temp ->
            if (temp.setMealItem.itemBean != null) {
                val bean = ModifySubItem()

                bean.itemId = temp.setMealItem.itemBean.id
                bean.realItemId = temp.setMealItem.itemBean.id
                bean.itemSizeId = (if (temp.sizeBean == null) -1L else temp.sizeBean.id)
                bean.code = temp.setMealItem.itemBean.code

                createNormalBean(bean, temp, mainCount, isNotFollowAmount)
                list.add(bean)
            }
        }

        return list
    }

    private fun createNormalBean(
        bean: ModifySubItem,
        temp: SetmealItemExtend,
        mainCount: Double,
        isNotFollowAmount: Boolean
    ) {
        // type is 0 for a sub-item without an scId. It is 2 when an scId is present, and that scId
        // is sent as well.
        if (temp.scId == null) {
            bean.type = 0

        } else {
            bean.scId = temp.scId!!
            bean.type = 2
        }
        // When sub-items follow the main amount, the sent quantity scales by the package count, so
        // count 2 with 3 packages sends 6. Otherwise the count is sent as it is.
        if (isNotFollowAmount) {
            bean.qty = temp.count
        } else {
            bean.qty = (temp.count * mainCount)
        }
        bean.name = temp.setMealItem.itemBean.name
        bean.serveWayId = temp.serveWay.id

        bean.itemType = 1
        bean.raisePrice = temp.setMealItem.raisePrice
        // This replaces the size id set in createModifySubList, so the value sent is the package
        // row's size id.
        bean.itemSizeId = temp.setMealItem.itemSizeId
        bean.auxiliaryUnitId = temp.assistUnitBean.assistUnitId
        bean.auxiliaryUnitName = temp.assistUnitBean.assistUnitName
        bean.auxiliaryUnitQty = temp.assistUnitBean.assistUnitQty
        bean.methodList = (createMethodList(temp))
    }

    /**
     * Collects public methods first, then selected methods, then the custom method if tempMethodId
     * is not -1. The 1 or 0 isRelaCount is turned back into a boolean.
     */
    private fun createMethodList(data: SetmealItemExtend): MutableList<ModifyMethod> {
        val list = mutableListOf<ModifyMethod>()
        if (!ListUtil.isEmpty(data.selectedPubMethodList)) {
            data.selectedPubMethodList!!.forEach {
                val method = ModifyMethod()
                method.id = it.id
                method.name = it.name
                method.fee = it.fee
                method.price = it.fee
                method.qty = it.qty

                method.isRelaCount = it.isRelaCount == 1
                method.isNeedFee = it.isNeedFee
                method.feeType = it.feeType
                method.feePercentage = it.feePercentage
                list.add(method)
            }
        }
        if (!ListUtil.isEmpty(data.selectedMethodList)) {
            data.selectedMethodList!!.forEach {
                val method = ModifyMethod()
                method.id = it.id

                method.name = it.name
                method.fee = it.fee
                method.price = it.fee
                method.qty = it.qty
                method.isRelaCount = it.isRelaCount == 1
                method.isNeedFee = it.isNeedFee
                method.feeType = it.feeType
                method.feePercentage = it.feePercentage
                list.add(method)
            }
        }
        if (data.tempMethodBean.tempMethodId != -1L) {
            val method = ModifyMethod()
            method.id = data.tempMethodBean.tempMethodId
            method.name = data.tempMethodBean.customMethod
            method.qty = data.tempMethodBean.qty
            method.isRelaCount = false
            method.isNeedFee = data.tempMethodBean.isNeedFee
            method.feeType = data.tempMethodBean.feeType
            method.feePercentage = data.tempMethodBean.feePercentage
            // feeType 2 charges a percentage of the item's standard price: stdPrice 30 with
            // feePercentage 10 gives a fee of 3. Other fee types use the stored temp price.
            if (method.feeType != null && method.feeType == 2) {
                val  tempPrice =
                    FormatUtil.formatNumber(data.setMealItem.itemBean.stdPrice * method.feePercentage!! * 0.01)
                method.fee = tempPrice.toDouble()
                method.price = tempPrice.toDouble()
            } else {
                method.fee = data.tempMethodBean.tempPrice
                method.price = data.tempMethodBean.tempPrice
            }

            list.add(method)
        }
        return list

    }

    /**
     * Returns only item rows, skipping group headers, and overwrites each row's count with its
     * check map value. Every item row in dataList needs a check map entry, or the non-null
     * assertion throws.
     */
    private fun getOrderedList(): MutableList<SetmealItemExtend> {
        val list = mutableListOf<SetmealItemExtend>()
        dealMemoryItem.dealBean.dataList.forEach {
            if (it is SetmealItemExtend) {
                val count = dealMemoryItem.dealBean.getGroupCheckMap()[it.stringKey]!!
                it.count = count
                list.add(it)
            }
        }
        return list
    }

    /**
     * Fetches a token as a string. commitDeal parses it to Long, and a parse failure is delivered
     * to onError.
     */
    private fun tokenRequest(): Observable<String> {
        return BuffetClient.getInstance().buffetService.getToken(
            BaseRequest()
        ).flatMap { ResponseFlatMap.result(it) }
    }

    /**
     * Runs the checks on the calling thread first, so a failed rule is shown without any loading
     * state. Only then does it start the chain, which rechecks, fetches a token and submits on io,
     * and it hides the loading state on both success and error.
     */
    fun commitDeal(isSkipPrint: Boolean) {
        val checkResult = checkSubItem()
        if (checkResult.length > 0) {

            messageObserver.value = checkResult
        } else {

            showLoading(true)

            checkNumber().flatMap { tokenRequest() }
                .flatMap { submitDeal(it.toLong(), isSkipPrint) }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(t: Any) {

                        showLoading(false)
                        messageObserver.value = "修改套餐成功"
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

    /**
     * Carries a check's message into onError, where it is shown through messageObserver.
     */
    private class OnNumberChangeException(message: String?) : Exception(message)

}
