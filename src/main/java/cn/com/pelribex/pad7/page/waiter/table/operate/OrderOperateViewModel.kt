/*
 * Drives a waiter screen that edits either per-item sale limits or sell-out marks, depending on
 * fromIndex. loadItemClasses fetches the classes. loadItems then lays the items out in a paged
 * grid through the repository, overlays the server's current limit or sell-out state onto each
 * ItemViewBean's operateBean, and publishes the result to the OrderOperateView and to LiveData.
 * After the first successful load, a 60-second poll compares the stored sell-out and limit codes
 * with the server's, writes changed lists to the local database, and then either reloads the pages
 * or signals a refresh. Selections made on screen are written back through filterOrderSelected and
 * notifySelectedOrder, and itemSubmit sends the add and delete lists, retrying with a new auth
 * code when the server rejects the old one. setOrderOperateView and setFromIndex must be called
 * before loading.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.bean.ItemFilter
import cn.com.pelribex.pad7.model.bean.ItemOperateBean
import cn.com.pelribex.pad7.model.db.green.ItemDaoGreenImpl
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.ItemUpdateRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.LimitItem
import cn.com.pelribex.pad7.model.http.bean.request.waiter.LimitRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.PrintSellOutItemsRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryOperateRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SellOutItem
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SellOutRequest
import cn.com.pelribex.pad7.model.http.bean.response.ItemUpdateResponse
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryLimitResponse
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QuerySellOutResponse
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.order.MemoryOrder
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.repository.ItemsRepository
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean

import com.dalvalio.view.dragonmenu.tool.MenuDataHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class OrderOperateViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This is null until setFromIndex runs, and null, like any value other than 1, takes the
     * sell-out branch in every check below.
     */
    private var fromIndex: Int? = null//from==1时为限量设置，其他来源都是售罄设置

    private var itemsRepository = ItemsRepository()
    private val itemDaoRx = ItemDaoGreenImpl()

    /**
     * Holds the class list from the last loadItemClasses; loadItems returns early while it is null
     * or empty.
     */
    private var allClassList: List<ItemClassViewBean>? = null

    /**
     * This list is handed to the repository and published through itemClassList; each loadItems
     * clears and refills this same instance, so the LiveData value is the very list that the next
     * load rewrites.
     */
    private val presentClassList = mutableListOf<ItemClassViewBean>()
    /**
     * Set only by a successful loadItems, so getOperateLimitList and filterOrderSelected, which
     * dereference it with !!, must not run before that; the page lookups fall back to 0 instead.
     */
    private var menuDataHelper: MenuDataHelper<ItemViewBean>? = null

    /**
     * Must be set through setOrderOperateView before loadItems delivers or filterOrderSelected
     * runs, otherwise the lateinit access throws.
     */
    private lateinit var view: OrderOperateView

    /**
     * Set to true when a poll reports a change that doesn't need a full reload.
     */
    val refreshItem = MutableLiveData<Boolean>()
    val itemClassList = MutableLiveData<List<ItemClassViewBean>>()
    val submit = MutableLiveData<Boolean>()
    /**
     * Receives a retry callback when a submit fails with an auth error; the screen collects a code
     * and invokes the callback with it.
     */
    var inputAuthCode = MutableLiveData<InputAuthFragment.OnInputListener>()
    val itemSelectedList = MutableLiveData<List<ItemOperateBean>>()


    /**
     * Handle of the periodic update poll; the null check in startCheckItemUpdate keeps a single
     * poll across reloads.
     */
    private var itemUpdateDisposable: Disposable? = null

    private var isItemLoaded = false

    /**
     * Grid size passed to the repository on every load, so the page layout and the
     * getClassStartPage results follow from these two values.
     */
    val pageRow: Int
        get() = 3

    val pageCol: Int
        get() = 6


    fun setOrderOperateView(view: OrderOperateView) {
        this.view = view
    }

    fun setFromIndex(index: Int) {
        fromIndex = index
    }

    fun setItemLoaded(itemLoaded: Boolean) {
        isItemLoaded = itemLoaded
    }

    /**
     * Returns 0 before any load, the same value as for a class starting on the first page.
     */
    fun getClassStartPage(index: Int): Int {
        return menuDataHelper?.getGroupStartPage(index) ?: 0
    }


    fun loadItemClasses() {
        // The spinner stays on through loadItems and is hidden there; only a failure in this step
        // hides it here.
        showLoading(true)
        // Classes are fetched on an io thread and delivered on the main thread; placing
        // subscribeOn after observeOn doesn't change that in RxJava.
        loadClasses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<ItemClassViewBean>>(compositeDisposable) {
                    override fun onNext(t: List<ItemClassViewBean>) {
                        allClassList = t
                        // The first load passes false so the view builds its pages; reloads
                        // triggered by polling pass true instead.
                        loadItems(pageRow, pageCol, false)
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                    }
                })
    }

    private fun loadClasses(): Observable<List<ItemClassViewBean>> {
        return itemsRepository.getSystemClasses()
    }


    fun loadItems(row: Int, col: Int, justRefreshList: Boolean) {
        // With no classes there is nothing to page, so only the spinner is cleared and no poll
        // starts.
        if (ListUtil.isEmpty(allClassList)) {
            showLoading(false)
            return
        }

        val itemFilter = ItemFilter()
        itemFilter.isOrderOperate = true
        // Cleared first so a reload does not append duplicate classes.
        presentClassList.clear()
        for (it in allClassList!!) {
            presentClassList.add(it)
        }
        // This is a two-stage chain: the repository groups items into pages, then queryItemList
        // fetches the server state and writes it into those same page objects before they reach
        // the main thread.
        itemsRepository.getRowColItemsBySystemClass(
                presentClassList, row, col, null, 0L, itemFilter)
                .flatMap { data ->
                    queryItemList(data)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<MenuDataHelper<ItemViewBean>>(compositeDisposable){

                    override fun onNext(t: MenuDataHelper<ItemViewBean>) {
                        menuDataHelper = t
                        itemClassList.value = presentClassList
                        // True comes from onClearChanged, which refreshes the existing pages
                        // instead of rebuilding them.
                        if (justRefreshList) {
                            view.refreshPages(menuDataHelper!!.pageList as MutableList<Any>, t.pageCount)
                        } else {
                            view.buildPages(menuDataHelper!!.pageList as MutableList<Any>, t.pageCount)
                        }
                        // Derived after the overlay, so the selected list reflects the server
                        // state as of this load.
                        itemSelectedList.value = getOperateLimitList()
                        showLoading(false)
                        isItemLoaded = true
                        // Polling starts only after a successful load.
                        startCheckItemUpdate()
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })

    }


    /**
     * Picks the limit or sell-out query by fromIndex and unwraps the response through
     * ResponseFlatMap before overlaying it onto the pages.
     */
    private fun queryItemList(data: MenuDataHelper<ItemViewBean>): Observable<MenuDataHelper<ItemViewBean>> {

        val requestBase = BaseUserParamsRequest<QueryOperateRequest>()
        requestBase.params = QueryOperateRequest()
        val observable: Observable<MenuDataHelper<ItemViewBean>>
        // Both modes send the same empty request shape; only the endpoint and the overlay function
        // differ.
        if (fromIndex == 1) {
            observable = waiterService().queryItemLimit(requestBase)
                    .flatMap { response -> ResponseFlatMap.result(response) }
                    .flatMap { response -> toOperateLimitBean(response, data) }
        } else {
            observable = waiterService().queryItemSellOut(requestBase)
                    .flatMap { response -> ResponseFlatMap.result(response) }
                    .flatMap { response -> toOperateSellOutBean(response, data) }
        }

        return observable
    }

    private fun toOperateLimitBean(response: QueryLimitResponse, data: MenuDataHelper<ItemViewBean>):
            Observable<MenuDataHelper<ItemViewBean>> {
        return Observable.create { e ->
            for (queryLimitItem in response.itemLimits!!) {
                val mapKey = queryLimitItem.itemId.toString() + "_" + queryLimitItem.itemSizeId
                for (it in data.pageList!!) {
                    if (it is ItemViewBean) {
                        val itemMapKey = it.bean!!.id.toString() + "_" + (it?.defSizeBean?.id ?: -1)
                        if (mapKey == itemMapKey) {
                            it.operateBean.isAutoRestore = queryLimitItem.isAutoRestore
                            it.operateBean.type = queryLimitItem.type
                            it.operateBean.salesQuantity = queryLimitItem.salesQuantity
                            it.operateBean.operateLimitQty = queryLimitItem.restQuantity
                            it.operateBean.limitQuantity = queryLimitItem.limitQuantity
                            // The rest quantity decides selection: 0 or more marks the item as
                            // limited (a rest of 0 still selects it), while a negative value
                            // leaves it unselected.
                            it.operateBean.isOperateSelected = queryLimitItem.restQuantity >= 0
                        }
                    }
                }
            }
            // Emits the same helper that came in, now with its items changed in place.
            e.onNext(data)
        }
    }

    private fun toOperateSellOutBean(response: QuerySellOutResponse, data: MenuDataHelper<ItemViewBean>): Observable<MenuDataHelper<ItemViewBean>> {
        return Observable.create { e ->
            for (queryLimitItem in response.itemSellouts!!) {
                val mapKey = queryLimitItem.itemId.toString() + "_" + queryLimitItem.itemSizeId
                for (it in data.pageList!!) {
                    if (it is ItemViewBean) {
                        val itemMapKey = it.bean!!.id.toString() + "_" + (it?.defSizeBean?.id ?: -1)
                        if (mapKey == itemMapKey) {
                            // Being in the server's sell-out list is enough to flag the item sold
                            // out and selected; items not in the list keep whatever flags they
                            // already had.
                            it.operateBean.isOperateSellOut = true
                            it.operateBean.sellOutType = queryLimitItem.type
                            it.operateBean.isOperateSelected = true
                        }
                    }
                }
            }
            e.onNext(data)
        }
    }

    /**
     * Needs a loaded menuDataHelper, and builds a fresh list from the page overlay with one entry
     * for each ItemViewBean that qualifies in the current mode.
     */
    fun getOperateLimitList(): MutableList<ItemOperateBean> {
        val itemOperateLimitList = mutableListOf<ItemOperateBean>()
        for (it in menuDataHelper!!.pageList!!) {
            if (it is ItemViewBean) {
                if (fromIndex == 1) {
                    // In limit mode an item counts as selected when its limit quantity is 0 or
                    // more; filterOrderSelected writes -1.0 for items without a limit.
                    if (it.operateBean.operateLimitQty >= 0) {
                        val operateBean = ItemOperateBean()
                        operateBean.itemId = it.bean!!.id
                        operateBean.itemSizeId = it.defSizeBean?.id ?: -1L
                        operateBean.uniqueKey = "${it.bean!!.id}_${it.defSizeBean?.id
                                ?: -1}"
                        // A non-empty operate name wins; an empty or null one falls back to the
                        // item name.
                        operateBean.showName = if (TextUtils.isEmpty(it.operateBean.operateShowName)) {
                            it.name
                        } else {
                            it.operateBean.operateShowName
                        }
                        operateBean.restQuantity = it.operateBean.operateLimitQty
                        operateBean.salesQuantity = it.operateBean.salesQuantity
                        operateBean.limitQuantity = it.operateBean.limitQuantity
                        operateBean.isAutoRestore = it.operateBean.isAutoRestore
                        operateBean.isPackage = it.bean!!.isPackage == 1
                        operateBean.type = it.operateBean.type
                        itemOperateLimitList.add(operateBean)
                    }
                } else {
                    // In sell-out mode only entries flagged isOperateSellOut are included,
                    // together with their sellOutType.
                    if (it.operateBean.isOperateSellOut) {
                        val operateBean = ItemOperateBean()
                        operateBean.itemId = it.bean!!.id
                        operateBean.itemSizeId = it.defSizeBean?.id ?: -1L
                        operateBean.uniqueKey = "${it.bean!!.id}_${it.defSizeBean?.id
                                ?: -1}"
                        operateBean.showName = if (TextUtils.isEmpty(it.operateBean.operateShowName)) {
                            it.name
                        } else {
                            it.operateBean.operateShowName
                        }
                        operateBean.isSellOut = true
                        operateBean.sellOutType = it.operateBean.sellOutType
                        itemOperateLimitList.add(operateBean)
                    }
                }
            }
        }
        return itemOperateLimitList
    }

    private fun startCheckItemUpdate() {
        if (itemUpdateDisposable == null) {
            // Fires immediately and then every 60 seconds on RxJava's computation scheduler, and
            // each tick starts its own network check, so a check also runs right after the first
            // load.
            itemUpdateDisposable = Observable.interval(0, 60, TimeUnit.SECONDS)
                    .subscribe {
                        checkItemUpdate()
                    }
            compositeDisposable.add(itemUpdateDisposable!!)
        }
    }

    /**
     * Sends the locally stored device and version codes; handleItemUpdate compares them with the
     * codes the server returns.
     */
    private fun checkItemUpdate() {
        val updateRequest = ItemUpdateRequest()
        updateRequest.devId = SettingPreference.getDevId()
        updateRequest.devCode = SettingPreference.getDevCode()
        updateRequest.itemPicCode = SettingPreference.getItemPicCode()
        updateRequest.limitCode = SettingPreference.getLimitCode()
        updateRequest.selloutCode = SettingPreference.getSelloutCode()
        BuffetClient.getInstance().getBuffetService().itemUpdate(updateRequest)
                .flatMap { result -> ResponseFlatMap.result(result) }
                .flatMap { response -> handleItemUpdate(response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<OperateUpdateResult>(compositeDisposable){
                    override fun onNext(t: OperateUpdateResult) {
                        // A sell-out code change triggers a full reload; any other reported change
                        // only raises refreshItem.
                        if (t.isClearChanged) {
                            onClearChanged()
                        } else if (t.isChange()) {
                            refreshItem.value = true
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

    private fun handleItemUpdate(response: ItemUpdateResponse): Observable<OperateUpdateResult> {
        return Observable.create {
            val result = OperateUpdateResult()
            // A code mismatch means the sell-out list changed. The database is written first and
            // the new code is stored only after that succeeds, so a failed write keeps the old
            // code and the next poll tries again.
            if (SettingPreference.getSelloutCode() != response.selloutCode) {
                result.isClearChanged = true
                DebugLog.e("clear changed")
                try {
                    itemDaoRx.updateClear(response.selloutList)
                    SettingPreference.setSelloutCode(response.selloutCode)
                } catch (e: Exception) {
                    // Emits the error and returns, which skips the limit check and the onNext for
                    // this poll.
                    it.onError(e)
                    return@create
                }

            }

            // The limit list and limit code follow the same order: write first, then store the
            // code.
            if (SettingPreference.getLimitCode() != response.limitCode) {
                DebugLog.e("limit changed")
                result.isLimitChanged = true

                try {
                    itemDaoRx.updateLimit(response.limitList)
                    SettingPreference.setLimitCode(response.limitCode)
                } catch (e: Exception) {
                    it.onError(e)
                    return@create
                }

            }

            // When only non-clear changes happened, item states are re-read on the main thread,
            // since that walk mutates the items the view shows; a clear change is handled instead
            // by the full reload in onNext.
            if (!result.isClearChanged && result.isChange()) {
                //最大可配量改变开始处理数据
                AndroidSchedulers.mainThread().scheduleDirect { onDynamicParamsChanged() }
            }
            it.onNext(result)
        }
    }


    /**
     * Walks the helper's originIndexList and has each item bean refresh and rebuild its size list.
     */
    private fun onDynamicParamsChanged() {
        menuDataHelper?.run {
            //1.处理售罄半售罄状态
            for (it in originIndexList) {
                it.bean?.run {
                    //售罄半售罄规格状态已刷新
                    refresh()
                    resetSizeList()
                    // Only multi-size items get the all-sold-out flag. It is true when every size
                    // has selloutFlg 1: sizes flagged 1 and 1 give true, while 1 and 0 give false.
                    if (this.enableMutiSize == 1) {

                        var allSizeSoldOut = true  //所有规格都售罄
                        for (s in this.sizeList) {
                            if (s.selloutFlg != 1) {
                                allSizeSoldOut = false
                                break
                            }
                        }
                        it.setAllSizeSoldOut(allSizeSoldOut)
                    }
                }
            }
        }

    }




    private fun onClearChanged() {
        // Reuses the same grid size and asks the view to refresh its pages rather than rebuild
        // them.
        loadItems(pageRow, pageCol, true)
    }


    fun findPageClassIndex(pageIndex: Int): Int {
        return menuDataHelper?.findGroupIndexByPage(pageIndex) ?: 0
    }


    /**
     * Any exception from the order lookup yields 0.0.
     */
    fun getCountTotal(itemId: Long): Double {
        return try {
            MemoryOrder.getInstance().getItemOrderCount(itemId)
        } catch (e: Exception) {
            0.0
        }

    }



    fun isEditable(itemId: Long): Boolean {
        // Editable only when the cart count is exactly 1.0; a count of 0 or 2, or a failed lookup
        // returning 0.0, gives false.
        return getCountInShopCart(itemId) == 1.0
    }

    private fun getCountInShopCart(itemId: Long): Double {
        return try {
            MemoryOrder.getInstance().getItemOrderItemCount(itemId)
        } catch (e: Exception) {
            0.0
        }

    }


    /**
     * Applies the screen's selection back onto every page item, matching on the same
     * "itemId_sizeId" key, and then refreshes the pages.
     */
    fun filterOrderSelected(itemSelectedList: List<ItemOperateBean>) {
        val itemKeyList = mutableListOf<String>()
        val itemKeyOperateMap = hashMapOf<String, ItemOperateBean>()
        if (!ListUtil.isEmpty(itemSelectedList)) {
            for (it in itemSelectedList) {
                // Each uniqueKey must be non-null, and when two entries share a key the map keeps
                // the later one.
                itemKeyList.add(it.uniqueKey!!)
                itemKeyOperateMap[it.uniqueKey!!] = it
            }
        }

        for (it in menuDataHelper!!.pageList!!) {
            if (it is ItemViewBean) {
                val itemKey = "${it.bean!!.id}_${it.defSizeBean?.id ?: -1}"
                if (itemKeyList.contains(itemKey)) {
                    val selectedOperate = itemKeyOperateMap[itemKey]!!
                    // Limit mode copies every limit field and requires each one to be non-null;
                    // sell-out mode only sets the sell-out flag and type.
                    if (fromIndex == 1) {
                        it.operateBean.operateLimitQty = selectedOperate.restQuantity!!
                        it.operateBean.isAutoRestore = selectedOperate.isAutoRestore!!
                        it.operateBean.limitQuantity = selectedOperate.limitQuantity!!
                        it.operateBean.operateShowName = selectedOperate.showName
                        it.operateBean.salesQuantity = selectedOperate.salesQuantity!!
                        it.operateBean.type = selectedOperate.type!!
                    } else {
                        it.operateBean.isOperateSellOut = true
                        it.operateBean.sellOutType = selectedOperate.sellOutType
                    }
                } else {
                    // Unselected items are cleared for both modes at once: the limit of -1.0 drops
                    // them from getOperateLimitList, and the false flag drops them from the
                    // sell-out list.
                    it.operateBean.operateLimitQty = -1.0
                    it.operateBean.isOperateSellOut = false
                }
            }
        }

        // Passes a page count of 0 here, whereas loadItems passes the helper's pageCount.
        view.refreshPages(menuDataHelper!!.pageList as MutableList<Any>, 0)
    }

    /**
     * Runs one update check on demand, outside the 60-second schedule.
     */
    fun refreshItemUpdate() {
        checkItemUpdate()
    }


    private fun packageSubmitService(itemAddList: List<ItemOperateBean>, itemDelList: List<ItemOperateBean>, authCode: String): Observable<Any> {

        // Both submits unwrap the response with resultNull, and the submit's onNext never reads
        // the emitted value.
        if (fromIndex == 1) {
            val limitRequest = createLimitRequest(itemAddList, itemDelList, authCode)
            val requestBase = BaseUserParamsRequest<LimitRequest>()
            requestBase.params = limitRequest
            return waiterService().itemLimitSubmit(requestBase)
                    .flatMap { response -> ResponseFlatMap.resultNull(response) }
        } else {
            val sellOutRequest = createSellOutRequest(itemAddList, itemDelList, authCode)
            val requestBase = BaseUserParamsRequest<SellOutRequest>()
            requestBase.params = sellOutRequest
            return waiterService().itemSellOutsSubmit(requestBase)
                    .flatMap { response -> ResponseFlatMap.resultNull(response) }
        }

    }

    fun itemSubmit(itemAddList: List<ItemOperateBean>, itemDelList: List<ItemOperateBean>, authCode: String) {

        showLoading(true)
        packageSubmitService(itemAddList, itemDelList, authCode)
                .compose(applySchedulers())
                .subscribe(object : SimpleObserver<Any>(compositeDisposable){
                    override fun onNext(t: Any) {
                        // An immediate check pulls the server's new codes after a successful
                        // submit instead of waiting for the next tick.
                        checkItemUpdate()
                        showLoading(false)
                        submit.value = true
                        messageObserver.value = "提交菜品成功"
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        if (e is PadException.AuthErrorException) {
                            // On an auth failure this publishes a callback that reruns the submit
                            // with the same add and delete lists and the entered code, so the
                            // prompt can repeat if that code also fails.
                            inputAuthCode.value = InputAuthFragment.OnInputListener { s -> itemSubmit(itemAddList, itemDelList, s) }
                        } else {
                            messageObserver.value = e.message
                        }
                    }
                })
    }


    private fun createSellOutRequest(itemAddList: List<ItemOperateBean>, itemDelList: List<ItemOperateBean>, authCode: String): SellOutRequest {
        val sellOutRequest = SellOutRequest()
        // Timestamp of the submit in the device's local time, formatted as "yyyy-MM-dd HH:mm:ss".
        val maxModifyTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE).format(System.currentTimeMillis())
        sellOutRequest.maxModifyTime = maxModifyTime
        sellOutRequest.authCode = authCode
        sellOutRequest.newItemSellouts = createSellOutList(itemAddList)
        // Items whose sell-out is being removed go into ids, built the same way as the additions.
        sellOutRequest.ids = createSellOutList(itemDelList)
        return sellOutRequest
    }

    /**
     * An empty list gives an empty result; every entry must have a non-null itemId and itemSizeId.
     */
    private fun createSellOutList(itemList: List<ItemOperateBean>): MutableList<SellOutItem> {
        val sellOutList = mutableListOf<SellOutItem>()
        if (!ListUtil.isEmpty(itemList)) {
            for (it in itemList) {
                val sellOutItem = SellOutItem()
                sellOutItem.itemId = it.itemId!!
                sellOutItem.itemSizeId = it.itemSizeId!!
                sellOutItem.type = it.sellOutType
                sellOutList.add(sellOutItem)
            }
        }
        return sellOutList
    }

    private fun createLimitRequest(itemAddList: List<ItemOperateBean>, itemDelList: List<ItemOperateBean>, authCode: String): LimitRequest {
        val limitRequest = LimitRequest()
        val maxModifyTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE).format(System.currentTimeMillis())
        limitRequest.maxModifyTime = maxModifyTime
        // Always sent as 1 on a limit submit.
        limitRequest.isFullUpload = 1
        limitRequest.authCode = authCode
        limitRequest.newItemLimits = createLimitAddList(itemAddList)
        limitRequest.ids = createLimitDelList(itemDelList)
        return limitRequest
    }

    /**
     * Each addition must have a non-null itemId, itemSizeId, restQuantity and isPackage, or the !!
     * throws before any request is sent.
     */
    private fun createLimitAddList(itemAddList: List<ItemOperateBean>): MutableList<LimitItem> {
        val addLimitList = mutableListOf<LimitItem>()
        if (!ListUtil.isEmpty(itemAddList)) {
            for (it in itemAddList) {
                val limitItem = LimitItem()
                limitItem.itemId = it.itemId!!
                limitItem.sizeId = it.itemSizeId!!
                limitItem.type = it.type
                limitItem.isAutoRestore = it.isAutoRestore
                limitItem.salesQuantity = it.salesQuantity
                limitItem.restQuantity = it.restQuantity!!
                limitItem.limitQuantity = it.limitQuantity
                limitItem.isPackage = it.isPackage!!
                addLimitList.add(limitItem)
            }
        }

        return addLimitList
    }

    /**
     * Delete entries carry only the ids and quantities; type, auto-restore and the package flag
     * stay unset.
     */
    private fun createLimitDelList(itemDelList: List<ItemOperateBean>): MutableList<LimitItem> {
        val delLimitList = mutableListOf<LimitItem>()
        if (!ListUtil.isEmpty(itemDelList)) {
            for (it in itemDelList) {
                val limitItem = LimitItem()
                limitItem.itemId = it.itemId!!
                limitItem.sizeId = it.itemSizeId!!
                limitItem.salesQuantity = it.salesQuantity
                limitItem.restQuantity = it.restQuantity!!
                limitItem.limitQuantity = it.limitQuantity
                delLimitList.add(limitItem)
            }
        }
        return delLimitList
    }

    /**
     * Asks the server to print the sold-out items, and reports the outcome only through the
     * message LiveData.
     */
    fun printSellOutItems() {
        showLoading(true)
        val printSellOutItemsRequest = PrintSellOutItemsRequest()
        val requestBase = BaseUserParamsRequest<PrintSellOutItemsRequest>()
        requestBase.params = printSellOutItemsRequest
        waiterService().printSellOutItems(requestBase)
                .flatMap { response -> ResponseFlatMap.resultNull(response) }
                .compose(applySchedulers())
                .subscribe(object : SimpleObserver<Any>(compositeDisposable){
                    override fun onNext(t: Any) {
                        showLoading(false)
                        messageObserver.value = "打印成功"
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }

    /**
     * Updates every entry with a matching key in place; showName and the item ids are left
     * unchanged.
     */
    fun modifySelectedOperate(modifyBean: ItemOperateBean, operateAddList: MutableList<ItemOperateBean>) {
        for (it in operateAddList) {
            if (it.uniqueKey == modifyBean.uniqueKey) {
                it.isAutoRestore = modifyBean.isAutoRestore
                it.type = modifyBean.type
                it.salesQuantity = modifyBean.salesQuantity
                it.restQuantity = modifyBean.restQuantity
                it.limitQuantity = modifyBean.limitQuantity
            }
        }
    }

    /**
     * 重新打开取消售罄的界面，售罄由选中状态默认成待售状态
     */
    fun createCancelSellOutItemOperate(viewBean: ItemViewBean): ItemOperateBean {

        val itemOperateBean = ItemOperateBean()
        itemOperateBean.showName = if (TextUtils.isEmpty(viewBean.operateBean.operateShowName)) {
            viewBean.name
        } else {
            viewBean.operateBean.operateShowName
        }
        itemOperateBean.itemId = viewBean.bean!!.id
        // The key is built the same way as elsewhere, with -1 when there is no default size, so it
        // lines up with the page and server keys.
        itemOperateBean.itemSizeId = viewBean.defSizeBean?.id ?: -1L
        itemOperateBean.uniqueKey = itemOperateBean.itemId.toString() + "_" + itemOperateBean.itemSizeId
        itemOperateBean.sellOutType = 0
        return itemOperateBean
    }

    /**
     * Removes the key from the map and rebuilds the caller's list from all remaining map values,
     * so the list order follows the map's iteration order and any entry that was only in the list
     * is dropped.
     */
    fun removeOperate(delOperateBean: ItemOperateBean, itemSourceMap: MutableMap<String, ItemOperateBean>, operateAddList: MutableList<ItemOperateBean>) {
        val uniqueKey = delOperateBean.uniqueKey
        itemSourceMap.remove(uniqueKey)
        operateAddList.clear()
        for ((_, value) in itemSourceMap) {
            operateAddList.add(value)
        }
    }

    /**
     * Writes one chosen operation onto its page item. Limit mode requires every limit field to be
     * non-null and marks the item selected; sell-out mode only sets the flag and the type.
     */
    fun notifySelectedOrder(viewBean: ItemViewBean, operateBean: ItemOperateBean) {
        if (fromIndex == 1) {
            viewBean.operateBean.isAutoRestore = operateBean.isAutoRestore!!
            viewBean.operateBean.type = operateBean.type!!
            viewBean.operateBean.salesQuantity = operateBean.salesQuantity!!
            viewBean.operateBean.operateLimitQty = operateBean.restQuantity!!
            viewBean.operateBean.limitQuantity = operateBean.limitQuantity!!
            viewBean.operateBean.isOperateSelected = true
        } else {
            viewBean.operateBean.isOperateSellOut = true
            viewBean.operateBean.sellOutType = operateBean.sellOutType
        }
    }

}
