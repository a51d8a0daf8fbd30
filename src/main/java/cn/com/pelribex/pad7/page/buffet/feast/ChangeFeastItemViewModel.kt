/*
 * Loads substitute items for one feast order item, priced in a window around that item's present
 * price. It groups the items by small class into pages through MenuDataHelper, hands the pages to
 * ChangeSubView and publishes the class tabs through classData. After the first successful load it
 * polls for item updates every 60 seconds. Sold-out and limit changes are written to the local
 * database, and then either the whole list is reloaded or the loaded beans are refreshed in place.
 * setChangeSubView and setChangeOrder must be called before getItemPagesAndClasses, because view
 * and order are lateinit and are read during the load.
 */
package cn.com.pelribex.pad7.page.buffet.feast

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.model.bean.ConfirmData
import cn.com.pelribex.pad7.model.bean.ItemFilter
import cn.com.pelribex.pad7.model.bean.ItemPrice
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao
import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.model.db.green.ItemDaoGreenImpl
import cn.com.pelribex.pad7.model.helper.ItemModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.ItemUpdateRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SubChangeLimitRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SubChangeLimitResponse
import cn.com.pelribex.pad7.model.http.bean.response.ItemUpdateResponse
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.order.MemoryOrder
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.repository.ItemsRepository
import cn.com.pelribex.pad7.page.waiter.table.operate.OperateUpdateResult
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean

import com.dalvalio.view.dragonmenu.tool.MenuDataHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ChangeFeastItemViewModel(application: Application) : BaseViewModel(application) {
    private val itemsRepository: ItemsRepository = ItemsRepository()

    private val classData: MutableLiveData<List<ItemClassViewBean>> = MutableLiveData()
    /**
     * Assigned inside the load pipeline before convertToItemList runs, which reads it and removes
     * classes that got no items. Reading it before the first load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var classesList: MutableList<ItemClassViewBean>
    /**
     * Null until the first load succeeds, and replaced on every reload. getClassStartPage falls
     * back to 0 while it is null, but findPageClassIndex dereferences it with !! and throws.
     */
    private var menuDataHelper: MenuDataHelper<ItemViewBean>? = null
    private val itemDaoRx: ItemDaoGreenImpl = ItemDaoGreenImpl()

    val refreshItem: MutableLiveData<Boolean> = MutableLiveData()

    private var isItemLoaded = false
    /**
     * Non-null once polling has started, so later reloads never start a second timer.
     */
    private var itemUpdateDisposable: Disposable? = null
    /**
     * Picks the repository source used by classes and loadItems.
     */
    private var isSystemPlan = false
    private val itemModel = ItemModel()
    /**
     * This same value is passed to every convertToViewBean and loadItemPrice call in this class.
     */
    private val priceFlg: Long = -1
    /**
     * Both fields must be set through their setters before a load, or the first access throws.
     */
    private lateinit var view:ChangeSubView
    private lateinit var order:FeastOrderItem

    fun setSystemPlan(isSystemPlan: Boolean) {
        this.isSystemPlan = isSystemPlan
    }

    fun setItemLoaded(itemLoaded: Boolean) {
        this.isItemLoaded = itemLoaded
    }

    fun setChangeSubView(view:ChangeSubView) {
        this.view = view
    }

    fun setChangeOrder(order:FeastOrderItem) {
        this.order = order
    }

    /**
     * Each access returns the repository's system or pad class stream, chosen by isSystemPlan at
     * that moment.
     */
    private val classes: Observable<List<ItemClassViewBean>>
        get() = if (isSystemPlan) {
            itemsRepository.systemClasses
        } else {
            itemsRepository.padClasses
        }

    /**
     * Queries the server, builds the class list and the pages on the io scheduler, and delivers
     * the result on the main thread. On success the view gets its pages, classData gets the pruned
     * class list, loading is hidden and polling starts. On failure loading is hidden and the error
     * message is posted. onClearChanged calls this again, which replaces both the helper and
     * classesList.
     */
    fun getItemPagesAndClasses(minPrice: Int, maxPrice: Int) {
        showLoading(true)
        queryChangeItems(minPrice, maxPrice)
                .map {
                    // Must run before convertToItemList, which iterates over this list and prunes
                    // it.
                    classesList = convertToItemClassBeanList(it)
                    it
                }
                .flatMap {
                    convertToItemList(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<MenuDataHelper<ItemViewBean>>(composite) {
                    override fun onNext(menuDataHelper: MenuDataHelper<ItemViewBean>) {
                        this@ChangeFeastItemViewModel.menuDataHelper = menuDataHelper
                        view.buildPages(menuDataHelper.pageList, menuDataHelper.pageCount)

                        classData.value = classesList
                        showLoading(false)
                        isItemLoaded = true
                        // Has no effect after the first call, so reloads keep the single existing
                        // poller.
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
     * Builds the price window from the order's present price. Example: present price 50, minPrice
     * 80, maxPrice 20 gives a lower bound of max(50-80, 0) = 0.0 and an upper bound of 70.0.
     */
    private fun queryChangeItems(minPrice: Int, maxPrice: Int): Observable<SubChangeLimitResponse> {
        val min:Double  = order.itemPrice.presentPrice - minPrice
        var newMin = if(min>=0) min else 0.0
        val request = SubChangeLimitRequest(newMin,order.itemPrice.presentPrice+maxPrice)
        val requests: BaseUserParamsRequest<SubChangeLimitRequest> = BaseUserParamsRequest<SubChangeLimitRequest>()
        requests.params = request

        return BuffetClient.getInstance().waiterService
                .menuTempNewByChange(requests)
                .flatMap { ResponseFlatMap.result(it) }
    }

    /**
     * Fills one helper group per class, holding that class's response items in response order. An
     * item found in the local database becomes a real bean with its local price and size. A
     * missing item becomes a fake bean built from the response fields. Classes with no items are
     * dropped from classesList, so the tab indexes stay aligned with the helper's group indexes.
     * The inner scan runs once per class over all items.
     */
    private fun convertToItemList(response: SubChangeLimitResponse): Observable<MenuDataHelper<ItemViewBean>> {
        return Observable.create { emitter ->
            val helper = MenuDataHelper<ItemViewBean>()
            // Each page is a grid of pageRow by pageCol cells.
            helper.start(pageRow, pageCol)

            // Empty classes are collected here and removed after the loop, because removing from
            // classesList while iterating over it would throw ConcurrentModificationException.
            val emptyList = ArrayList<ItemClassViewBean>()

            for (classBean in classesList) {
                val tempList = java.util.ArrayList<ItemViewBean>()

                for (bean in response.items) {
                    if (classBean.id == bean.smallClassId) {

                        var itemBean: ItemBean? = itemsRepository.queryItemBean(bean.realItemId)
                        var viewBean: ItemViewBean?

                        if(itemBean==null){
                            itemBean = ItemBean()

                            itemBean.id = bean.realItemId
                            itemBean.name = bean.name
                            itemBean.pinyin = bean.pinyin
                            itemBean.unitId = bean.unitId
                            itemBean.unitName = bean.unitName
                            itemBean.smallClassId = bean.smallClassId
                            itemBean.code = bean.code
                            itemBean.setServeWayId(bean.serveWayId)
                            // -1.0 is the value checkConfirmData treats as "no limit", so fake
                            // items have no quantity cap.
                            itemBean.limitQuantity = -1.0
                            itemBean.stdPrice = bean.price

                            viewBean = itemsRepository.convertToViewBean(itemBean,bean.smallClassId,priceFlg)

                            viewBean.isFakeBean = true
                            viewBean.isFeastDetailOnlineData = true

                            //规格处理
                            var itemSizeId:String = "-1"
                            // An itemSizeId of -1L means no size. The key then ends in "-1", e.g.
                            // item 12 gives "12_-1", while item 12 with size 3 gives "12_3".
                            if(bean.itemSizeId != -1L){
                                itemSizeId = bean.itemSizeId.toString()
                                val sizeRelations: SizeRelations = itemModel.getFakeItemSize(bean.realItemId, bean.price, bean.itemSizeId,
                                        bean.sizeName, bean.sizeCode, bean.pinyin)

                                viewBean.defSizeBean = sizeRelations
                            }

                            viewBean.orderUniqueKey = bean.realItemId.toString() + "_" + itemSizeId

                            // A fake item's price comes only from the response's price field.
                            viewBean.itemPrice = ItemPrice(itemBean.stdPrice,null,false)

                            // Formats the display price from the size when one was attached above,
                            // otherwise from the item.
                            if (viewBean.getSizeBean() == null) {
                                FormatUtil.formatDisplayPrice(viewBean, itemBean)
                            } else {
                                FormatUtil.formatDisplayPrice(viewBean, viewBean.sizeBean)
                            }

                            tempList.add(viewBean)
                        }else{
                            viewBean = itemsRepository.convertToViewBean(itemBean, bean.smallClassId, priceFlg)

                            viewBean.isFakeBean = false
                            viewBean.isFeastDetailOnlineData = true

                            // A real item's price is read locally by item id and size id, not
                            // taken from the response.
                            viewBean.itemPrice = itemModel.loadItemPrice(itemBean.id, bean.itemSizeId, priceFlg)

                            //规格处理
                            var itemSizeId:String = "-1"
                            if(bean.itemSizeId != -1L){
                                itemSizeId = bean.itemSizeId.toString()
                                val sizeRelations: SizeRelations = itemModel.getItemSize(itemBean.id, bean.itemSizeId)
                                viewBean.defSizeBean = sizeRelations
                                FormatUtil.formatDisplayPrice(viewBean, sizeRelations)

                                // Prefixes the size name in brackets, e.g. size "Large" on "Soup"
                                // shows "[Large]Soup".
                                viewBean.showName = "[" + sizeRelations.sizeBean.name + "]" + viewBean.name
                            } else {
                                FormatUtil.formatDisplayPrice(viewBean, itemBean)
                            }

                            viewBean.orderUniqueKey = bean.realItemId.toString() + "_" + itemSizeId

                            tempList.add(viewBean)
                        }
                    }
                }

                if (ListUtil.isEmpty(tempList)) {
                    emptyList.add(classBean)
                } else {
                    // Groups are added in class order, so group index i matches classesList[i]
                    // once the empty classes are removed.
                    helper.addGroup(tempList)
                }
            }

            emptyList.forEach {
                classesList.remove(it)
            }

            // Emits once without onComplete. The subscriber only acts in onNext.
            emitter.onNext(helper)
        }
    }

    /**
     * Maps each small class from the response to a tab bean, widening id and pid to Long, and
     * keeps the server's order.
     */
    private fun convertToItemClassBeanList(response:SubChangeLimitResponse): MutableList<ItemClassViewBean>{

        val tempClassList = java.util.ArrayList<ItemClassViewBean>()
        response.itemSmallClassList.forEach {
            val classViewBean = ItemClassViewBean()
            classViewBean.id = it.id.toLong()
            classViewBean.code = it.code
            classViewBean.name = it.name
            classViewBean.pid = it.pid.toLong()
            tempClassList.add(classViewBean)
        }

        return tempClassList
    }

    /**
     * Leaves sold-out items out when the hide-sold-out setting is on, and builds pages from
     * classesList, so that list must already be set.
     */
    private fun loadItems(classApi: List<String>): Observable<MenuDataHelper<ItemViewBean>> {
        val itemFilter = ItemFilter()
        if (SettingPreference.isHideClear()) {
            itemFilter.excludeClear = true
        }

        itemFilter.setOrderOperate(true)
        itemFilter.setFilterSizeList(classApi)

        return itemsRepository.getRowColItemsByItemId(classesList, pageRow, pageCol, isSystemPlan, itemFilter)
    }

    /**
     * Maps a page index to the index of the class group it falls in.
     */
    fun findPageClassIndex(currentPage: Int): Int {
        return menuDataHelper!!.findGroupIndexByPage(currentPage)
    }

    fun getClassData(): MutableLiveData<List<ItemClassViewBean>> = classData

    val pageCol: Int
        get() = Constants.getBuffetPageCol(true)

    /**
     * Pages are always two rows high; the column count comes from Constants.
     */
    val pageRow: Int
        get() = 2

    fun getClassStartPage(currentIndex: Int): Int = if (menuDataHelper != null) menuDataHelper!!.getGroupStartPage(currentIndex) else 0

    /**
     * interval(0, 60) fires at once and then every 60 seconds. Adding the subscription to
     * compositeDisposable ties its lifetime to that container.
     */
    private fun startCheckItemUpdate() {
        if (itemUpdateDisposable == null) {
            itemUpdateDisposable = Observable.interval(0, 60, TimeUnit.SECONDS).subscribe { checkItemUpdate() }
            compositeDisposable.add(itemUpdateDisposable!!)
        }
    }

    /**
     * Sends the locally stored device, picture, limit and sellout codes, and handleItemUpdate
     * compares the server's codes with them. In onNext, a sellout change while sold-out items are
     * hidden triggers a full reload. Any other change sets refreshItem so the view redraws the
     * loaded beans.
     */
    private fun checkItemUpdate() {
        val request = ItemUpdateRequest()
        request.devId = SettingPreference.getDevId()
        request.devCode = SettingPreference.getDevCode()
        request.itemPicCode = SettingPreference.getItemPicCode()
        request.limitCode = SettingPreference.getLimitCode()
        request.selloutCode = SettingPreference.getSelloutCode()

        BuffetClient.getInstance().buffetService
                .itemUpdate(request)
                .flatMap { ResponseFlatMap.result(it) }
                .flatMap { handleItemUpdate(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<OperateUpdateResult>(compositeDisposable) {
                    override fun onNext(operateUpdateResult: OperateUpdateResult) {
                        if (operateUpdateResult.isClearChanged && isNeedReloadWhenClearChanged) {
                            onClearChanged()

                        } else if (operateUpdateResult.isChange()) {
                            refreshItem.value = true
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        messageObserver.setValue(e.message)
                    }
                })
    }

    /**
     * Each part whose server code differs from the stored one is written to the database first.
     * The new code is stored only after that write succeeds, so a failed write is detected again
     * on the next poll. Any database exception ends the stream with onError, and nothing is
     * emitted.
     */
    private fun handleItemUpdate(response: ItemUpdateResponse): Observable<OperateUpdateResult> {
        return Observable.create { emitter ->
            val changeResult = OperateUpdateResult()

            if (SettingPreference.getSelloutCode() != response.selloutCode) {
                changeResult.isClearChanged = true
                DebugLog.e("clear changed")
                try {
                    itemDaoRx.updateClear(response.selloutList)
                    SettingPreference.setSelloutCode(response.selloutCode)
                } catch (e: Exception) {
                    emitter.onError(e)
                    return@create
                }

            }

            if (SettingPreference.getLimitCode() != response.limitCode) {
                DebugLog.e("limit changed")

                changeResult.isLimitChanged = true

                try {
                    itemDaoRx.updateLimit(response.limitList)
                    SettingPreference.setLimitCode(response.limitCode)
                } catch (e: Exception) {
                    emitter.onError(e)
                    return@create
                }

            }

            // When cleared items are hidden, onNext reloads the whole list, so the in-place
            // refresh is skipped. Otherwise the loaded items are refreshed on the main thread,
            // before onNext.
            if (changeResult.isClearChanged && isNeedReloadWhenClearChanged) {
                // onNext中重新加载分类
            } else if (changeResult.isChange()) {
                // This block runs on the io scheduler, while the beans are UI state, so the
                // refresh is posted to the main thread.
                AndroidSchedulers.mainThread().scheduleDirect { onDynamicParamsChanged() }
            }
            emitter.onNext(changeResult)
        }
    }

    /**
     * 售馨,规格变化后，是否需要重新加载分类列表
     */
    private val isNeedReloadWhenClearChanged: Boolean
        /**
         * Read on every check, so a change to the setting applies from the next poll.
         */
        private get() = SettingPreference.isHideClear()

    /**
     * 收到售馨、规格信息变化后包依赖这些信息的数据刷新
     */
    private fun onDynamicParamsChanged() {
        // Re-reads each loaded bean and its size list. For multi-size items, the all-sold-out flag
        // is set only when every size has selloutFlg 1. An empty size list leaves the flag true.
        if (menuDataHelper != null) {
            val originItemList = menuDataHelper!!.originIndexList
            for (itemPage in originItemList) {
                val itemBean = itemPage.bean
                itemBean.refresh()
                itemBean.resetSizeList()
                if (itemBean.enableMutiSize == 1) {
                    var allSelloutFlag = true
                    for (relations in itemBean.sizeList) {
                        if (relations.selloutFlg != 1) {
                            allSelloutFlag = false
                            break
                        }
                    }
                    if (allSelloutFlag) {
                        itemPage.setAllSizeSoldOut(true)
                    } else {
                        itemPage.setAllSizeSoldOut(false)
                    }
                }
            }
        }
    }

    private fun onClearChanged() {
        // Reloads with the window stored in preferences, not with the values passed to the
        // original getItemPagesAndClasses call.
        getItemPagesAndClasses(SettingPreference.getMinLimitPrice(), SettingPreference.getAddLimitPrice())
    }

    /**
     * Returns 0.0 when MemoryOrder throws.
     */
    fun getCountTotal(itemId: Long): Double {
        var countTotal = 0.0
        try {
            countTotal = MemoryOrder.getInstance().getItemOrderCount(itemId)
        } catch (e: Exception) {

        }
        return countTotal
    }

    /**
     * True only when exactly 1.0 is in the cart. A count of 2.0 or 0.0 gives false.
     */
    fun isEditable(itemId: Long): Boolean{
        return getCountInShopCart(itemId) == 1.0
    }

    /**
     * Swallows any exception from MemoryOrder and reports 0.0.
     */
    private fun getCountInShopCart(itemId: Long): Double{
        var countInShopCart= 0.0;
        try {
            countInShopCart = MemoryOrder.getInstance().getItemOrderItemCount(itemId)
        }catch ( e:Exception){}

        return countInShopCart
    }

    /**
     * The caller reads data.confirmResult. Example: limit 3 and number 4 posts "<name>限量3", sets
     * the result to false and leaves the bean unchanged. Otherwise the chosen count, methods, unit
     * and serve way are copied onto the bean and the result is true.
     */
    fun checkConfirmData(viewBean:ItemViewBean,data:ConfirmData){
        //首先判断点菜限量
        if (viewBean.bean.limitQuantity != -1.0 && data.number > viewBean.bean.limitQuantity) {
            messageObserver.value = viewBean.name + "限量" + FormatUtil.formatNumber(viewBean.bean.limitQuantity)
            data.confirmResult = false
            return
        }

        viewBean.count = data.number
        viewBean.selectedPubMethodList = data.pubMethodList
        viewBean.selectedMethodList = data.specialMethodList
        viewBean.tempMethodBean = data.tempMethodBean
        viewBean.isShowChangeCountTag = data.isShowTag
        viewBean.assistUnitBean = data.assistUnitBean
        viewBean.selectedServeWay = data.selectedServeWay

        data.confirmResult = true
    }

    /**
     * Always creates a changed order item with count 1.0, whatever count is on the view bean. When
     * a size is present the name is prefixed with it in parentheses, e.g. "(Large)Soup".
     */
    fun convertFeastOrderItem(itemViewBean:ItemViewBean):FeastOrderItem{
        val orderItemBean = FeastOrderItem()
        orderItemBean.itemBean = itemViewBean.bean
        orderItemBean.sizeBean = itemViewBean.defSizeBean
        orderItemBean.assistUnitBean = itemViewBean.assistUnitBean
        orderItemBean.unitName = itemViewBean.bean.unitName
        orderItemBean.count = 1.0
        orderItemBean.isChanged = true
        orderItemBean.isConfirmWeigh = itemViewBean.bean.isConfirmWeigh
        orderItemBean.itemPrice = itemViewBean.itemPrice
        orderItemBean.methodList =itemViewBean.selectedMethodList
        orderItemBean.pubMethodList = itemViewBean.selectedPubMethodList
        orderItemBean.setTempMethodBean(itemViewBean.tempMethodBean)
        orderItemBean.setServeWay(itemViewBean.selectedServeWay)
        orderItemBean.methodText = MemoryOrder.parseMethodText(itemViewBean.selectedMethodList, itemViewBean.selectedPubMethodList, itemViewBean.tempMethodBean)

        if (orderItemBean.sizeBean != null && orderItemBean.sizeBean.sizeBean != null) {
            orderItemBean.name = "(" + orderItemBean.sizeBean.sizeBean.name + ")" + orderItemBean.itemBean.name
        } else {
            orderItemBean.name = orderItemBean.itemBean.name
        }

        return orderItemBean
    }

    /**
     * Queries by primary key through the application's greenDAO session. unique() throws if more
     * than one row matches.
     */
    fun getServeWay(serveWayId: Long): ServeWay {
        return PadApplication.getInstance().daoSession.serveWayDao.queryBuilder().where(ServeWayDao.Properties.Id.eq(serveWayId)).build().unique()
    }
}
