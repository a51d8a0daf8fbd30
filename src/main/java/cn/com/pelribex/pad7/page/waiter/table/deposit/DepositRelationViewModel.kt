/*
 * Builds the table list, per-state counts and area choices for a screen that links a deposit
 * record to a table, and sends that link to the server. loadTables runs one RxJava chain on an IO
 * thread: it merges locally stored points with server table status and location data, sets pay
 * states, filters by state, area and managed tables, counts states, narrows to the chosen state
 * and rebuilds the area list. Each step reads or rewrites the shared mPointList, so the steps must
 * run in chain order. Results reach the UI only through the LiveData fields, which are set on the
 * main thread. queryOrderByKey filters the last loaded list in memory, and relationPoint posts the
 * link and reports success through relationState.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.model.bean.PointControlData
import cn.com.pelribex.pad7.model.db.entity.Area
import cn.com.pelribex.pad7.model.db.entity.Point
import cn.com.pelribex.pad7.model.db.entity.PointDao
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.RelationPointRequest
import cn.com.pelribex.pad7.model.http.bean.response.PointLocationResponse
import cn.com.pelribex.pad7.model.http.bean.response.PointStatusListResponse
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.ListUtil

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DepositRelationViewModel(application: Application) : BaseViewModel(application) {


    val areaList = MutableLiveData<List<Area>>()
    val tableList = MutableLiveData<List<PointStatus>>()
    val statisticsData = MutableLiveData<Statistics>()
    val relationState = MutableLiveData<Boolean>()


    /**
     * Cache of all locally stored points; it is loaded from the DAO once on the first table load
     * and is never reloaded afterwards.
     */
    private var arcPointList: List<Point>? = null
    /**
     * Working list shared by the chain steps and by queryOrderByKey; it is replaced, cleared and
     * refilled as the chain runs, so it only holds complete data after onNext.
     */
    private var mPointList: MutableList<PointStatus>? = null
    /**
     * Subscription of the table load in flight, kept so that a newer load can dispose it.
     */
    private var tableDisposable: Disposable? = null
    /**
     * Assigned only while mAreaId is -111, and read in onNext under that same condition, so it is
     * set before it is read.
     */
    private lateinit var mAreaList: List<Area>

    private var mTableStatus: Int = Constants.POINT_STATUS_ALL
    /**
     * The value -111 turns the area filter off in filterPoints and saveStatus, and it also makes
     * the area list be rebuilt.
     */
    private var mAreaId: Long = -111

    /**
     * Shows a single placeholder area with id -111 until the first table load replaces the list
     * with the areas that have tables.
     */
    fun loadAreas() {
        val list = ArrayList<Area>()
        val entity = Area()
        entity.id = -111
        entity.name = "全部"
        list.add(entity)
        areaList.value = list
    }

    /**
     * Reloads only when the area really changes; selecting the current area again does nothing.
     */
    fun changeArea(areaId: Long) {
        if (mAreaId != areaId) {
            mAreaId = areaId
            loadTables()
        }
    }

    /**
     * As with changeArea, the same status twice causes no reload.
     */
    fun changeStatus(status: Int) {
        if (mTableStatus != status) {
            mTableStatus = status
            loadTables()
        }
    }

    fun loadTables() {
        getTableList_2()
    }

    private fun getPoints(): Observable<List<Point>> {
        // Runs on the IO thread through subscribeOn, so the first DAO load stays off the main
        // thread.
        return Observable.create { emitter ->

            if (arcPointList == null)
                arcPointList = daoSession.pointDao.loadAll()

            emitter.onNext(arcPointList!!)
            emitter.onComplete()
        }
    }

    fun getTableList_2() {
        showLoading(true)
        getPoints()
                .flatMap {
                    queryTableStatus()
                }.flatMap {
                    setPointStatus(it.pointList)
                }.flatMap {
                    // A mutable copy is needed because setTableLocation, filterPoints and
                    // filterSelectedState all change this list in place.
                    this.mPointList = it.toMutableList()
                    queryTableLocation()
                }.flatMap {
                    setPointPayState()
                }.flatMap {
                    filterPoints(it)
                }.flatMap {
                    saveStatus(it)
                }.flatMap {
                    filterSelectedState(it)
                }.flatMap {
                    loadAvailableAreas(it)
                }


                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Disposing the previous subscription here means that when area or status
                    // changes quickly, only the latest load can update the LiveData.
                    tableDisposable?.dispose()
                    tableDisposable = it
                }
                .subscribe(object : SimpleObserver<Statistics>(composite) {
                    override fun onNext(bean: Statistics) {
                        showLoading(false)

                        // The area list is refreshed only on an unfiltered load, so the choices do
                        // not shrink to the selected area.
                        if (mAreaId == -111L) {
                            areaList.value = mAreaList
                        }

                        // tableList receives the list after state filtering, while statisticsData
                        // counts every state, so the counts do not change when a state is
                        // selected.
                        tableList.value = mPointList!!
                        statisticsData.value = bean

                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })


    }

    private fun queryTableStatus(): Observable<PointStatusListResponse> {
        return BuffetClient.getInstance()
                .waiterService.getPointsStatus(BaseUserParamsRequest())
                .flatMap {
                    // ResponseFlatMap.result unwraps the server response; its errors reach onError
                    // in getTableList_2.
                    ResponseFlatMap.result(it)
                }
    }

    private fun queryTableLocation(): Observable<List<PointStatus>> {
        return BuffetClient.getInstance().waiterService.pointLocation(BaseUserParamsRequest<Any>())
                .flatMap {
                    setTableLocation(it.data)
                }

    }

    /**
     * Attaches location data by matching the location id to pointId; entries with no match keep
     * their previous locationData.
     */
    private fun setTableLocation(list: List<PointLocationResponse>): Observable<List<PointStatus>> {

        return Observable.create { emitter ->
            for (location in list) {
                for (temp in mPointList!!) {
                    if (location.id == temp.pointId) {
                        temp.locationData = location
                    }
                }
            }
            emitter.onNext(mPointList!!)
        }
    }

    /**
     * Every local point yields one entry, the server status when one has the same pointId,
     * otherwise a default with pointState 0 and zero people and total. Its virtual points follow
     * right after it, so the list keeps the local point order.
     */
    private fun setPointStatus(pointStatuses: List<PointStatus>): ObservableSource<List<PointStatus>> {
        return ObservableSource { observer ->
            val temp = ArrayList<PointStatus>()
            // Keyed by pointId, so if the server sends the same pointId twice, the later status
            // wins.
            val map = LinkedHashMap<Long?, PointStatus>()

            for (t in pointStatuses) {
                map[t.pointId] = t
            }

            for (p in arcPointList!!) {
                var pointStatus = map[p.id]
                if (pointStatus == null) {
                    pointStatus = PointStatus()
                    pointStatus.areaId = p.areaId
                    pointStatus.bean = p
                    pointStatus.defCapacity = p.defCapacity
                    pointStatus.isVIP = 0
                    pointStatus.lastTotal = 0.0
                    pointStatus.peopleqty = 0
                    pointStatus.pointCode = p.code
                    pointStatus.pointId = p.id
                    pointStatus.pointName = p.name
                    pointStatus.pointState = 0
                }

                temp.add(pointStatus)

                if (pointStatus.virtualPointList.size > 0) {
                    val list = pointStatus.virtualPointList
                    temp.addAll(list)
                }

            }
            observer.onNext(temp)
            observer.onComplete()
        }
    }

    /**
     * Sets pay states from the location data. For example, billAmount 100 with advanceBalance 0
     * gives 10, advanceBalance 30 gives 9, and advanceBalance 100 or billAmount 0 leaves the
     * server state unchanged.
     */
    private fun setPointPayState(): Observable<List<PointStatus>> {
        return Observable.create { emitter ->

            for (ps in mPointList!!) {
                val d = ps.locationData
                if (d != null && d.advanceBalance != null
                        && d.billAmount > 0
                        && d.advanceBalance != d.billAmount) {
                    if (d.advanceBalance != null) {
                        if (d.advanceBalance!! <= 0) {
                            // fully paid
                            ps.pointState = 10
                        } else {
                            // partly paid
                            ps.pointState = 9
                        }
                    }
                }

            }

            emitter.onNext(mPointList!!)
        }
    }

    /**
     * Keeps only tables whose state is not skipped, that are in the selected area and, when table
     * management is on, that are managed by this device. The result replaces the contents of
     * mPointList.
     */
    private fun filterPoints(points: List<PointStatus>): ObservableSource<List<PointStatus>> {
        return ObservableSource { observer ->
            val dao = PadApplication.getInstance().daoSession.pointDao
            val list = ArrayList<PointStatus>()
            val manager = SettingPreference.getManagePoints()
            var isOpen = SettingPreference.isEnableManageTable()
            // Management also counts as on when the manager is bound to tables and has a non-empty
            // point id list, even if the management setting is off.
            if (!isOpen && (manager.isBindTable && !ListUtil.isEmpty(manager.pointIdList))) {
                isOpen = true
            }


            // skip free, to-pay, ordered, locked, prepaid and cleaning tables
            for (pointStatus in points) {
                if (pointStatus.pointState == Constants.POINT_STATUS_FREE
                        || pointStatus.pointState == Constants.POINT_STATUS_MAIDAN
                        || pointStatus.pointState == Constants.POINT_STATUS_ORDER
                        || pointStatus.pointState == Constants.POINT_STATUS_LOCK
                        || pointStatus.pointState == Constants.POINT_STATUS_PREPAY
                        || pointStatus.pointState == Constants.POINT_STATUS_CLEAN)
                    continue

                if (mAreaId != -111L && mAreaId != pointStatus.areaId) {
                    continue
                }

                if (isOpen) {
                    if (!isControlTable(pointStatus, manager)) {
                        continue
                    }
                }
                // Each kept entry gets a fresh Point from the DAO; unique() yields one row per id,
                // and virtual entries whose pointId has no row get no bean from this query.
                val point = dao.queryBuilder()
                        .where(PointDao.Properties.Id.eq(pointStatus.pointId))
                        .build().unique()
                pointStatus.bean = point
                list.add(pointStatus)


            }
            mPointList!!.clear()
            mPointList!!.addAll(list)
            observer.onNext(list)
        }
    }

    /**
     * A table counts as managed when its own pointId or its pid, which is the parent id for
     * virtual tables, is in the list. A null list or null control data gives false.
     */
    private fun isControlTable(pointStatus: PointStatus, controlData: PointControlData?): Boolean {
        if (controlData != null && controlData.pointIdList != null) {
            for (l in controlData.pointIdList) {
                if (pointStatus.pointId == l || (l != null && pointStatus.pid == l)) {
                    return true
                }
            }
        }
        return false
    }

    // 统计
    class Statistics {
        /**
         * Each counter holds the number of tables in one state; all counts every table in the
         * selected area, whatever its state.
         */
        var free: Int = 0
        var occupy: Int = 0
        var prePay: Int = 0
        var ordered: Int = 0
        var lock: Int = 0
        var partPay: Int = 0
        var allPay: Int = 0
        var all: Int = 0
        var toPay: Int = 0
        var clean: Int = 0
    }

    /**
     * Counts the filtered list; a state outside the when branches still adds to all, and an empty
     * list yields all zeros.
     */
    private fun saveStatus(list: List<PointStatus>): Observable<Statistics> {

        return Observable.create { emitter ->
            val statistics = Statistics()
            if (!ListUtil.isEmpty(list)) {
                for (d in list) {

                    if (mAreaId != -111L && mAreaId != d.areaId) {
                        continue
                    }

                    statistics.all += 1
                    when (d.pointState) {
                        Constants.POINT_STATUS_FREE -> statistics.free += 1
                        Constants.POINT_STATUS_OCCUPY -> statistics.occupy += 1
                        Constants.POINT_STATUS_MAIDAN -> statistics.toPay += 1
                        Constants.POINT_STATUS_ORDER -> statistics.ordered += 1
                        Constants.POINT_STATUS_LOCK -> statistics.lock += 1
                        Constants.POINT_STATUS_PREPAY -> statistics.prePay += 1
                        Constants.POINT_STATUS_CLEAN -> statistics.clean += 1
                        Constants.POINT_STATUS_PART_PAY -> statistics.partPay += 1
                        Constants.POINT_STATUS_ALL_PAY -> statistics.allPay += 1
                    }
                }
            }
            emitter.onNext(statistics)
            emitter.onComplete()
        }
    }

    /**
     * Runs after the counting, so it narrows only the displayed list. For example, selecting a
     * state held by 3 of 10 kept tables leaves 3 entries while all stays 10.
     */
    private fun filterSelectedState(bean: Statistics): Observable<Statistics> {

        return Observable.create { emitter ->
            if (mTableStatus != Constants.POINT_STATUS_ALL) {
                val temp = ArrayList<PointStatus>()
                for (t in mPointList!!) {
                    if (t.pointState == mTableStatus) temp.add(t)
                }
                mPointList!!.clear()
                mPointList!!.addAll(temp)
            }

            emitter.onNext(bean)
        }
    }


    /**
     * With no area selected, builds the placeholder followed by each stored area that has at least
     * one table in mPointList. Because that list is already filtered by state, an area with no
     * table in the selected state is left out.
     */
    private fun loadAvailableAreas(bean: Statistics): ObservableSource<Statistics> {

        return ObservableSource { observer ->

            if (mAreaId == -111L) {
                val list = ArrayList<Area>()
                val entity = Area()
                entity.id = -111
                entity.name = "全部"
                list.add(entity)

                val areas = PadApplication.getInstance().daoSession.areaDao.loadAll()
                for (area in areas) {
                    if (isAreaAvailable(area)) {
                        list.add(area)
                    }
                }
                mAreaList = list
            }

            observer.onNext(bean)
        }
    }

    /**
     * An empty or null mPointList makes every area unavailable.
     */
    private fun isAreaAvailable(area: Area): Boolean {
        if (!ListUtil.isEmpty(mPointList)) {
            return mPointList!!.any {
                it.areaId == area.id
            }
        }
        return false
    }


    fun queryOrderByKey(keyword: String) {
        // Until the first table load has delivered there is nothing to filter, and that load is kept.
        if (tableList.value == null) {
            return
        }
        compositeDisposable.clear()

        // The trimmed keyword is only used to test for emptiness; matching uses the keyword as
        // given, so surrounding spaces can stop a match.
        if (TextUtils.isEmpty(keyword.trim { it <= ' ' })) {
            // A blank keyword restores the full last loaded list.
            tableList.value = mPointList
        } else {
            val list = ArrayList<PointStatus>()
            for (pointStatus in mPointList!!) {
                val code = pointStatus.pointCode
                // The substring match is case-sensitive. For example, keyword "12" matches code
                // "A12" or pointId 3120.
                if (code.contains(keyword)) {
                    list.add(pointStatus)
                } else if (pointStatus.pointId.toString().contains(keyword)) {
                    list.add(pointStatus)
                }
            }
            tableList.value = list
        }
    }

    /**
     * Sends the deposit id, code and target point id as one request; a response without data
     * counts as success through resultNull.
     */
    fun relationPoint(id: Long, code: String, pointId: String) {
        showLoading(true)
        val params = RelationPointRequest(id, code, pointId)
        val request = BaseUserParamsRequest<Any>()
        request.params = params
        BuffetClient.getInstance()
                .waiterService.depositWithPoint(request)
                .flatMap {
                    ResponseFlatMap.resultNull(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(t: Any) {
                        showLoading(false)
                        // Only success sets relationState; a failure shows the error message and
                        // leaves relationState unchanged.
                        relationState.value = true
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

}
