/*
 * Drives a waiter's serving screen: it loads occupied tables, selects one, fetches that table's
 * serve progress and its order, and publishes classes, items and a title summary through LiveData.
 * Control runs from loadTables through getTables and filterTables, then getServeItems chains
 * queryServeProgress, toViewItems, getPushData and fillPushData, so allItemList is set before
 * order lines are matched into it. filterItems narrows allItemList by mClassId and the team toggle
 * into currentItemList, which queryOrderByKey searches. The call-up, hasten and serve actions
 * build requests from mPointStatus, mOrderResponse and titleParam, and each success reloads
 * everything through refresh.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve

import android.annotation.SuppressLint
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.model.bean.ComplexServeItem
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CallUpRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.HastenRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryOrderRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryServeRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ServeItems
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ServeRequest
import cn.com.pelribex.pad7.model.http.bean.response.PointStatusListResponse
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.model.http.bean.response.data.ServeProgressItem
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryCallUpItems
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderItems
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderResponse
import cn.com.pelribex.pad7.model.http.bean.response.waiter.ServeProgressResponse
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.order.GroupModel
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.DoubleUtil
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.Locale

/**
 * The fields below carry state between calls: loading sets allItemList, mPointStatus,
 * mOrderResponse and titleParam, UI calls set mClassId and isTeam, and the request builders read
 * all of them later.
 */
class ComplexViewModel(application: Application) : BaseViewModel(application) {
    /**
     * -1 marks "all classes" for mClassId and for the synthetic first class entry; getServeItems
     * also compares a table's teamId with it to decide whether the table is a team table.
     */
    private val CLASS_ALL_ID = -1L

    /**
     * Passed to GroupModel.group in toViewItems, so it must be set before a load for the grouping
     * to use it.
     */
    var isSystemPlan = false

    // 当前餐桌的商品列表
    private var allItemList: List<ComplexServeItem>? = null
    // 当前商品列表（经过分类、是否整单过滤后的列表）
    var currentItemList: List<ComplexServeItem>? = null
    // 当前商品所在点单
    var mOrderResponse: QueryOrderResponse? = null


    /**
     * Falls back to 0 while no table has been selected.
     */
    val currentPointId: Long
        get() = mPointStatus?.pointId ?: 0L

    /**
     * Stays 0 until fillPushData stores an order response; getServeItems clears that response at
     * the start of every load.
     */
    val currentBsId: Long
        get() = mOrderResponse?.bsId ?: 0L


    // 显示餐桌
    var tablesObserver = MutableLiveData<List<PointStatus>>()

    // 显示商品所属分类
    var classesObserver = MutableLiveData<List<ClassGroupBean>>()

    // 显示商品列表
    var itemsObserver = MutableLiveData<List<ComplexServeItem>>()

    // 菜单-数量 - 是否使用整单 顶部显示
    var titleParamObserver = MutableLiveData<TitleParam>()
    /**
     * Replaced for each table in getServeItems; toViewItems fills in total, and isTeamTable is
     * read by filterItems and by every request builder.
     */
    private var titleParam = TitleParam(false, "", "", "")

    // 整单上菜提示
    var warningServeAll = MutableLiveData<String>()

    // 跳转到指定桌
    var redirectPointPosition = MutableLiveData<Int>()

    /**
     * Reset to all only when getServeItems runs with isFirst true; the one-argument overload,
     * which loadTables uses, always passes true, so each reload shows every class again.
     */
    var mClassId = CLASS_ALL_ID

    /**
     * Turns a kitchen mode and a progress item into the progress nodes that canServe inspects.
     */
    var progressModel = ProgressModel()
    /**
     * Set by getServeItems(PointStatus); the request builders dereference it with !!, so actions
     * need a selected table.
     */
    var mPointStatus: PointStatus? = null

    /**
     * Takes effect only when titleParam.isTeamTable is true, both in filterItems and in the
     * call-up, hasten and serve requests.
     */
    var isTeam = false


    /**
     * 加载全部餐桌
     */
    fun loadTables() {
        showLoading(true)
        this.getTables()
                .compose(applySchedulers())
                .subscribe(object : SimpleObserver<List<PointStatus>>(composite) {
                    override fun onNext(tables: List<PointStatus>) {
                        showLoading(false)
                        tablesObserver.value = tables

                        // With tables present the previous selection is restored; with none,
                        // classes and items are cleared so no stale table's data remains.
                        if (!tables.isNullOrEmpty()) {
                            // 查找当前选中餐桌在列表中的位置
                            val position = redirectPoint(tables, mPointStatus)
                            // Example: if the previously selected pointId now sits at index 3,
                            // position is 3; if that table is no longer listed, position is 0 and
                            // the first table is shown.
                            redirectPointPosition.value = position
                            // 选择对应餐桌的商品列表
                            getServeItems(tables[position])

                        } else {
                            classesObserver.value = ArrayList()
                            itemsObserver.value = ArrayList()
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        showLoading(false)
                        messageObserver.value = e.message
                    }

                })
    }


    /**
     * 查找指定餐桌在列表中的位置，找不到时返回0
     */
    private fun redirectPoint(list: List<PointStatus>, point: PointStatus?): Int {
        if (point == null) {
            return 0
        }
        // Linear scan on pointId; -1 means not found and is mapped to 0 below.
        var position = -1
        for ((index, status) in list.withIndex()) {
            if (status.pointId == point.pointId) {
                position = index
                break
            }
        }
        position = if (position != -1) position else 0
        return position
    }


    /**
     * Requests all table states, unwraps the response and then applies the local table filter.
     */
    private fun getTables(): Observable<List<PointStatus>> {
        return waiterService()
                .getPointsStatus(BaseUserParamsRequest())
                .flatMap { ResponseFlatMap.result(it) }
                .flatMap { filterTables(it) }

    }


    /**
     * 根据设置过滤已开台的餐桌
     */
    private fun filterTables(response: PointStatusListResponse): ObservableSource<List<PointStatus>> {
        // The filter runs when the source is subscribed, reading the current settings each time.
        return ObservableSource { observer ->
            val managePoints = SettingPreference.getManagePoints()
            // Filtering is on when the manage-table setting is enabled, or when the managed set is
            // bound to tables and its id list is not empty.
            val enableFilter = SettingPreference.isEnableManageTable() || (managePoints.isBindTable && !ListUtil.isEmpty(managePoints.pointIdList))
            val list = response.pointList?.filter {
                // With filtering on, a table is kept only if its pointId is in pointIdList, and a
                // null list keeps none; in every case only tables in the occupied state pass.
                // Example: ids {5, 7} keep occupied tables 5 and 7 and drop occupied table 9.
                val isEnable = if (enableFilter) managePoints.pointIdList?.contains(it.pointId) ?: false else true
                isEnable && it.pointState == Constants.POINT_STATUS_OCCUPY
            } ?: emptyList()
            observer.onNext(list)
            observer.onComplete()
        }
    }


    /**
     * 刷新已开台的餐桌列表
     */
    fun refresh() {
        loadTables()
    }

    /**
     * 点击餐桌，获取商品进度
     */
    fun getServeItems(pointStatus: PointStatus) {
        mPointStatus = pointStatus
        this.getServeItems(pointStatus, true)
    }

    @SuppressLint("CheckResult")
    fun getServeItems(pointStatus: PointStatus, isFirst: Boolean) {
        // A table whose teamId is -1 is treated as a single table; total stays empty until
        // toViewItems computes it.
        titleParam = TitleParam(
                isTeamTable = (pointStatus.teamId != CLASS_ALL_ID),
                time = FormatUtil.formatIsoTime(pointStatus.openTime),
                person = pointStatus.peopleqty.toString(),
                total = "")


        // Cleared so a bsId from the previous table cannot be used until fillPushData stores this
        // table's order.
        mOrderResponse = null

        val request = QueryServeRequest().apply {
            // Throws if the table has no pointId.
            pointId = pointStatus.pointId!!
        }
        val param = BaseUserParamsRequest<QueryServeRequest?>().apply {
            params = request
        }


        showLoading(true)
        // Progress is fetched first, turned into view items, then the order is fetched to attach
        // order lines and reminder counts.
        this.waiterService()
                .queryServeProgress(param)
                .flatMap { ResponseFlatMap.result(it) }
                .flatMap { toViewItems(it) }
                .flatMap {
                    // Must be assigned before getPushData, because fillPushData and fillServeItem
                    // search allItemList.
                    allItemList = it
                    getPushData(pointStatus.pointId!!)
                }
                .compose(applySchedulers())
                .subscribe(object : SimpleObserver<List<ComplexServeItem>>(composite) {
                    // The emitted list is not used directly; filterItems reads allItemList, which
                    // now holds the filled items.
                    override fun onNext(t: List<ComplexServeItem>) {
                        showLoading(false)

                        if (isFirst) {
                            mClassId = CLASS_ALL_ID
                        }
                        filterItems()
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        // A settled order shows a short fixed message; any other error shows its
                        // text, and in both cases classes and items are emptied.
                        if (e is PadException.SettledException) {
                            messageObserver.value = resource.getString(R.string.order_settled_short)
                        } else {
                            e.printStackTrace()
                            messageObserver.value = e.message
                        }
                        classesObserver.value = ArrayList()
                        itemsObserver.value = ArrayList()
                    }
                })

    }


    private fun toViewItems(response: ServeProgressResponse): ObservableSource<List<ComplexServeItem>> {
        // Builds the class list and one view item per progress line, and publishes classes and the
        // title as a side effect of subscription.
        return ObservableSource { observer ->
            val classes = ArrayList<ClassGroupBean>()
            val serveItems = ArrayList<ComplexServeItem>()


            // GroupModel groups scList by itemId using isSystemPlan; classes come out in groupSet
            // order and each class's items are appended under it.
            val group = GroupModel<ServeProgressItem>().group(response.scList, { it.itemId }, isSystemPlan)
            var totalCount = 0.0

            for (classItem in group.groupSet as Iterable<ClassGroupBean>) {
                classes.add(classItem)

                val items = group.findItems(classItem) as List<ServeProgressItem>
                for (progressItem in items) {
                    // Example: lines with lastQty 2, 1 and 0.5 give a totalCount of 3.5.
                    totalCount += progressItem.lastQty
                    serveItems.add(toServeItem(progressItem, response.kitchenMode, classItem.itemClassId))
                }
            }


            // Inserted at index 0 with the all id, so selecting it through filterByClass shows
            // every item.
            classes.add(0, ClassGroupBean().apply {
                itemClassId = CLASS_ALL_ID
                itemCode = "000000"
                itemClassName = "全部"
            })
            // postValue, unlike setValue, may be called off the main thread, and this source runs
            // inside the request chain.
            classesObserver.postValue(classes)


            // Fills the title with the number of lines and the formatted total, e.g. 3 lines and
            // 3.5.
            titleParam.total = String.format(resource.getString(R.string.complex_serve_total), serveItems.size, FormatUtil.formatNumber(totalCount))

            titleParamObserver.postValue(titleParam)


            // 按已上数量排序
            if (serveItems.isNotEmpty() && serveItems.size > 1) {
                // sortBy is stable and ascending, so the least-served lines come first and ties
                // keep their class order.
                serveItems.sortBy { it.progressItem.servingPty }
            }

            observer.onNext(serveItems)
            observer.onComplete()
        }

    }


    /**
     * 创建一条列表信息
     */
    private fun toServeItem(item: ServeProgressItem, kitchenMode: Int, classId: Long): ComplexServeItem {
        val complexServeItem = ComplexServeItem(item).apply {
            itemId = item.itemId
            // An itemSizeId of -1 means no size; otherwise the size is prefixed, e.g. size Large
            // and item Soup give "(Large)Soup".
            name = if (item.itemSizeId == -1L) item.itemName else "(" + item.itemSizeName + ")" + item.itemName
            count = item.lastQty
            setServeItemKeyword(this)
            this.classId = classId
            // The progress nodes depend on the kitchen mode reported with the progress response.
            progressList = progressModel.convertProgress(kitchenMode, item)

        }
        return complexServeItem
    }

    /**
     * 设置商品的助记码/拼音码
     */
    private fun setServeItemKeyword(complexServeItem: ComplexServeItem) {
        // Looks up the item in the local database; unique() returns null when no row matches, in
        // which case code and pinyin are left unset and keyword search can match only the name.
        val itemBean = PadApplication.getInstance().daoSession.itemBeanDao.queryBuilder()
                .where(ItemBeanDao.Properties.Id.eq(complexServeItem.itemId))
                .unique()
        itemBean?.let {
            complexServeItem.code = it.code
            complexServeItem.pinyin = it.pinyin
        }
    }


    /**
     * 获取点单数据用来显示催单次数
     */
    @SuppressLint("CheckResult")
    private fun getPushData(pointId: Long): Observable<List<ComplexServeItem>> {
        val request = QueryOrderRequest(pointId, 0, 1)
        val param = BaseUserParamsRequest<QueryOrderRequest?>().apply {
            params = request
        }

        return this.waiterService()
                .queryOrder(param)
                .flatMap { ResponseFlatMap.result(it) }
                .flatMap { fillPushData(it) }
    }

    /**
     * 把催单次数放到商品对象
     */
    private fun fillPushData(response: QueryOrderResponse): ObservableSource<List<ComplexServeItem>> {
        // Stored when the order arrives, before the returned source is subscribed; hasten and
        // serve requests take bsId from it.
        mOrderResponse = response

        return ObservableSource { observer ->
            response.items?.forEach {
                fillServeItem(it)
                it.pkgs?.forEach { fillServeItem(it) }
            }

            // Emits allItemList itself, whose entries have just been filled in place.
            observer.onNext(allItemList)
            observer.onComplete()
        }

    }

    private fun fillServeItem(item: QueryOrderItems) {
        // Only the first item with the same scId is filled; with no match nothing changes.
        val found = allItemList?.firstOrNull { it -> it.progressItem.scId == item.scId } ?: return
        found.orderItem = item
        // pushTimes holds the reminder count shown to the waiter.
        found.pushTimes = item.reminderNumber
    }

    /**
     * Same matching as above for package sub-lines, which carry their own scId and reminder count.
     */
    private fun fillServeItem(item: QueryOrderItems.QueryOrderPkg) {
        val found = allItemList?.firstOrNull { it -> it.progressItem.scId == item.scId } ?: return
        found.orderItem = item
        found.pushTimes = item.reminderNumber
    }


    /**
     * 根据设置好的商品类别过滤

     */
    fun filterByClass(bean: ClassGroupBean) {
        // The chosen class stays in mClassId until a load with isFirst true resets it.
        mClassId = bean.itemClassId
        filterItems()
    }

    /**
     * 区分整单上菜切换
     */
    fun toggleIsTeam(checked: Boolean) {
        isTeam = checked
        filterItems()
    }


    /**
     * 根据选中的类别过滤对应的商品列表
     */
    private fun filterItems() {
        // An item passes when the class is all or matches, and, only for a team table with the
        // team toggle on, when its progress line is a team line; a null isTeamSc counts as false.
        currentItemList = allItemList?.filter {
            (mClassId == CLASS_ALL_ID || it.classId == mClassId)
                    && if (titleParam.isTeamTable && isTeam) (it.progressItem.isTeamSc == true) else true
        }
        // setValue, so this must run on the main thread, as it does from the observers' onNext and
        // the UI calls.
        itemsObserver.value = currentItemList
    }


    fun callUpAll(isPointCallUp: Boolean) {
        // Only lines whose order line has serveWayId 1 can be called up; items without an order
        // line are left out. The whole allItemList is used, not the class-filtered list.
        val callUpList = allItemList?.filter { it.orderItem?.serveWayId != null && it.orderItem?.serveWayId == 1L }
        // Null or empty shows a message and sends nothing.
        if (callUpList?.size == null || callUpList.size == 0) {
            messageObserver.value = resource.getString(R.string.no_call_items)
            return
        }

        this.callUp(callUpList, isPointCallUp)
    }

    fun callUpItem(item: ComplexServeItem) {
        // A single item is always called up per item, never per table.
        callUp(listOf(item), false)
    }

    /**
     * 起菜
     */
    @SuppressLint("CheckResult")
    private fun callUp(itemList: List<ComplexServeItem>, isPointCallUp: Boolean) {
        showLoading(true)
        // Builds the request, sends it, and treats a body-less success as done before reloading.
        this.callRequest(itemList, isPointCallUp)
                .flatMap { this.waiterService().callUpItems(it) }
                .flatMap { ResponseFlatMap.resultNull(it) }
                .compose(applySchedulers())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(t: Any) {
                        showMessage("起菜成功")
                        showLoading(false)

                        // Reloads the tables and items so the new state shows; this also resets
                        // the class filter.
                        refresh()
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }


    private fun callRequest(itemList: List<ComplexServeItem>, isPointCallUp: Boolean): Observable<BaseUserParamsRequest<CallUpRequest>> {

        // Built at subscription, so it reads mPointStatus and isTeam as they are then; an
        // exception thrown here, such as from a null mPointStatus, reaches onError in RxJava 2.
        return Observable.create { emitter ->
            val param = BaseUserParamsRequest<CallUpRequest>()
            val callUpRequest = CallUpRequest().apply {
                pointId = mPointStatus!!.pointId

                // Non-team tables always send false, whatever the toggle says.
                if (titleParam.isTeamTable) {
                    isTeam = this@ComplexViewModel.isTeam
                } else {
                    isTeam = false
                }

                this.isPointCallUp = isPointCallUp

                // A whole-table call-up sends no item list; per-item call-ups send one entry for
                // each item that has an order line.
                if (!isPointCallUp) {
                    callUps = ArrayList()
                    itemList.forEach {
                        it.orderItem?.apply orderItem@{
                            callUps.add(QueryCallUpItems().apply {
                                scId = this@orderItem.scId
                                itemId = this@orderItem.itemId
                                itemSizeId = this@orderItem.itemSizeId
                                lastQty = this@orderItem.lastQty
                                upTime = null
                            })
                        }
                    }
                }
            }

            param.params = callUpRequest
            emitter.onNext(param)
            emitter.onComplete()
        }
    }


    fun pushAll(pointHasten: Boolean) {
        // Hasten targets every item with an order line whose serveWayId is not 1, the complement
        // of the call-up list within items that have order lines.
        val hastenList = allItemList?.filter { it.orderItem != null && (it.orderItem?.serveWayId == null || it.orderItem?.serveWayId != 1L) }
        if (hastenList?.size == null || hastenList.size == 0) {
            messageObserver.value = resource.getString(R.string.no_push_items)
            return
        }
        push(hastenList, pointHasten)
    }

    fun pushItem(item: ComplexServeItem) {
        // A single item is always hastened per item, never per table.
        push(listOf(item), false)
    }

    @SuppressLint("CheckResult")
    private fun push(itemList: List<ComplexServeItem>, pointHasten: Boolean) {
        showLoading(true)

        this.pushRequest(itemList, pointHasten)
                .flatMap { this.waiterService().hasten(it) }
                .flatMap { ResponseFlatMap.resultNull(it) }
                .compose(applySchedulers())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(t: Any) {
                        // The message differs between a whole-table hasten and an item hasten.
                        if (pointHasten) {
                            showMessage("催单成功")
                        } else {
                            showMessage("催菜成功")
                        }
                        showLoading(false)

                        refresh()
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }


    private fun pushRequest(itemList: List<ComplexServeItem>, pointHasten: Boolean): Observable<BaseUserParamsRequest<HastenRequest>> {

        return Observable.create { emitter ->
            val param = BaseUserParamsRequest<HastenRequest>()
            val hasrenRequest = HastenRequest().apply {
                pointId = mPointStatus!!.pointId
                // Needs the order loaded by fillPushData; if it is null the exception goes to
                // onError and its message is shown.
                bsId = mOrderResponse!!.bsId

                hastens = ArrayList()
                if (titleParam.isTeamTable) {
                    isTeam = this@ComplexViewModel.isTeam
                } else {
                    isTeam = false
                }

                isPointHasten = pointHasten

                // Unlike callRequest, items are listed even for a whole-table hasten.
                itemList.forEach {
                    it.orderItem?.apply orderItem@{
                        hastens.add(HastenRequest.HastenItem().apply {
                            scId = this@orderItem.scId
                            itemId = this@orderItem.itemId
                            itemSizeId = this@orderItem.itemSizeId
                        })
                    }
                }
            }
            param.params = hasrenRequest
            emitter.onNext(param)
            emitter.onComplete()

        }
    }


    /**
     * Only the inner progress nodes are checked, each of which must have statusType 2. Example:
     * with 4 nodes, indices 1 and 2 are checked; with 2 or fewer nodes the range is empty and the
     * result is true.
     */
    fun canServe(bean: ComplexServeItem): Boolean {
        // 只检查首尾之间的进度节点
        var canServe = true
        try {
            for (i in 1 until bean.progressList.size - 1) {
                if (bean.progressList[i].statusType != 2) {
                    canServe = false
                }
            }
        } catch (e: Exception) {
            // On an exception the result keeps whatever value it had reached.
            e.printStackTrace()
        }

        return canServe
    }

    fun cancelServeItem(item: ComplexServeItem) {
        // Cancelling reuses serve with isCancel true, which changes servingType, isTeam and times
        // in the request.
        serve(listOf(item), true)
    }

    /**
     * 整单上菜
     */
    fun serveAll() {
        // Only lines not yet fully served are included, e.g. 1 of 3 served is included and 3 of 3
        // is not.
        val items = allItemList?.filter { it.progressItem.servingPty < it.progressItem.lastQty }
        if (items?.size == null || items.size == 0) {
            messageObserver.value = resource.getString(R.string.no_serve_items)
            return
        }

        // 检查是否存在未完成的商品
        for (item in items) {
            // The first item that cannot be served stops the action and posts a warning;
            // forceServeAll serves the same items without this check.
            if (!canServe(item)) {
                warningServeAll.value = resource.getString(R.string.serve_unfinish_detected)
                return
            }
        }


        serve(items, false)
    }

    fun forceServeAll() {
        // Same selection as serveAll, but an empty result does nothing and shows no message.
        val items = allItemList?.filter { it.progressItem.servingPty < it.progressItem.lastQty }
        items?.apply {
            if (this.isNotEmpty()) {
                serve(this, false)
            }
        }
    }


    fun serveItem(item: ComplexServeItem) {
        serve(listOf(item), false)
    }


    @SuppressLint("CheckResult")
    private fun serve(itemList: List<ComplexServeItem>, isCancel: Boolean) {
        showLoading(true)
        this.serveRequest(itemList, isCancel)
                .flatMap { this.waiterService().serving(it) }
                .flatMap { ResponseFlatMap.resultNull(it) }
                .compose(applySchedulers())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(t: Any) {
                        showLoading(false)
                        // No success message is shown here, unlike call-up and hasten.
                        refresh()
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }

    private fun serveRequest(itemList: List<ComplexServeItem>, isCancel: Boolean): Observable<BaseUserParamsRequest<ServeRequest>> {

        return Observable.create { emitter ->
            val param = BaseUserParamsRequest<ServeRequest>()
            val serveRequest = ServeRequest().apply {
                pointId = mPointStatus!!.pointId
                bsId = mOrderResponse!!.bsId

                // A cancel is never sent as a team action.
                isTeam = if (isCancel || !titleParam.isTeamTable) false else this@ComplexViewModel.isTeam
                servingType = if (isCancel) 3 else 2  // 上菜操作：2=上菜；3=撤销上菜
                servings = ArrayList()
                itemList.forEach {
                    it.orderItem?.apply orderItem@{
                        servings.add(ServeItems().apply {
                            scId = this@orderItem.scId
                            itemId = this@orderItem.itemId
                            itemSizeId = this@orderItem.itemSizeId
                            // Sends the remaining quantity, the order line's lastQty minus the
                            // quantity already served, e.g. 3 - 1 gives 2; a cancel sends the same
                            // quantity.
                            qty = DoubleUtil.sub(this@orderItem.lastQty, it.progressItem.servingPty)
                            if (isCancel) {
                                // times is set to -1 only for a cancel and left at its default
                                // otherwise.
                                times = -1
                            }
                        })
                    }
                }
            }
            param.params = serveRequest
            emitter.onNext(param)
            emitter.onComplete()
        }
    }


    fun queryOrderByKey(keyword: String) {
        // Disposes whatever compositeDisposable holds and hides the loading indicator before the
        // local search.
        compositeDisposable.clear()
        showLoading(false)

        // 检查不为空且不为空白（空格、换行等）
        if (TextUtils.isEmpty(keyword.trim { it <= ' ' })) {
            // A blank keyword restores the class- and team-filtered list.
            itemsObserver.setValue(currentItemList)
        } else {
            val results = ArrayList<ComplexServeItem>()
            // Checks code, then pinyin, then name; the first hit adds the item and moves on, so
            // each item appears at most once.
            currentItemList?.iterator()?.forEach {
                if (it.code?.contains(keyword) == true) {
                    results.add(it)
                    return@forEach
                }
                // Both the pinyin and the keyword are lowercased, so this check ignores case. The
                // code and name checks are case-sensitive.
                if (it.pinyin?.toLowerCase(Locale.ROOT)?.contains(keyword.toLowerCase(Locale.ROOT)) == true) {
                    results.add(it)
                    return@forEach
                }

                if (it.name.contains(keyword)) {
                    results.add(it)
                }
            }
            // The search runs only on currentItemList, so the class and team filters still apply.
            itemsObserver.setValue(results)
        }
    }

}
