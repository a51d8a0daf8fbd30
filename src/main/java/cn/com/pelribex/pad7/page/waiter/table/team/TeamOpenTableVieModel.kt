/*
 * Builds the table lists for the team table-opening screen and sends team open and update requests
 * to the server. getTableList runs one RxJava chain on the io scheduler. It loads the local points
 * and merges them with server point statuses, filters them, counts states and rebuilds the areas.
 * It then marks the caller's selected points among the free ones and, in modify mode, appends the
 * team's current points. The chain's steps share state through fields: arcPointList, mPointList,
 * mAreaList and currentList. setPointId, setTeamId and setModify must be called before
 * getTableList. updateTeamBill reads maxModifyTime, which only a completed modify-mode
 * getTableList sets. Results and errors reach the screen through the LiveData fields and the
 * message observer from BaseViewModel.
 */
package cn.com.pelribex.pad7.page.waiter.table.team

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.model.bean.PointControlData
import cn.com.pelribex.pad7.model.db.entity.Area
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean
import cn.com.pelribex.pad7.model.db.entity.Point
import cn.com.pelribex.pad7.model.db.entity.PointDao
import cn.com.pelribex.pad7.model.db.entity.Staff
import cn.com.pelribex.pad7.model.db.entity.StaffDao
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.UpdateTeamBillRequest
import cn.com.pelribex.pad7.model.http.bean.request.UpdateTeamPoint
import cn.com.pelribex.pad7.model.http.bean.request.data.PointIdBean
import cn.com.pelribex.pad7.model.http.bean.request.waiter.OpenTeamTableRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.TeamBillDetailParams
import cn.com.pelribex.pad7.model.http.bean.response.InitPoint
import cn.com.pelribex.pad7.model.http.bean.response.OpenTableResponse
import cn.com.pelribex.pad7.model.http.bean.response.PointStatusListResponse
import cn.com.pelribex.pad7.model.http.bean.response.TeamTableInitResponse
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import cn.com.pelribex.pad7.utils.ListUtil

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Holds the filter state and caches shared by the load pipeline. Its LiveData values are only
 * written from main-thread observer callbacks.
 */
class TeamOpenTableVieModel(application: Application) : BaseViewModel(application) {

    /**
     * Set when the server answers with an auth error. The screen supplies the entered code to this
     * listener, which repeats the failed open or update call with that code.
     */
    val inputAuth = MutableLiveData<InputAuthFragment.OnInputListener>() //授权输入框
    /**
     * Filled only in modify mode by getOpenedTeamTableList, which clears it first. It holds the
     * points already in the team and is published as openedTableList.
     */
    var currentList: MutableList<PointStatus> = ArrayList()
    /**
     * This also receives the team's current points when in modify mode, because
     * getOpenedTeamTableList appends them to the same list.
     */
    val tableFreeList = MutableLiveData<List<PointStatus>>()   //空闲台位
    val openedTableList = MutableLiveData<List<PointStatus>>() //已开台位
    val areaList = MutableLiveData<List<Area>>()               //区域
    /**
     * Set to true only after a team bill was opened successfully.
     */
    val openState = MutableLiveData<Boolean>()
    /**
     * Set to true only after a team bill update succeeded, so the table screen can refresh.
     */
    val updateState = MutableLiveData<Boolean>()

    /**
     * Loaded from the database once by getPoints and reused afterwards. setPointStatus
     * dereferences it with !!, so getPoints must run earlier in the chain.
     */
    private var arcPointList: List<Point>? = null //数据库所有点位信息
    /**
     * Starts at 1 and is replaced by the server's tableType when a modify-mode load completes.
     */
    private var initTableType: Int = 1
    /**
     * With POINT_STATUS_ALL no status filtering happens in filterPoints, and only then is
     * mAllValidPointList refreshed.
     */
    private var mTableStatus = Constants.POINT_STATUS_ALL
    /**
     * -111 matches the id given to the "全部" area entry. It means no area filter, and it is the
     * only case in which the area list is rebuilt and published.
     */
    private var mAreaId: Long = -111
    private var pointId: Long = 0
    private var teamId: Long = 0

    private lateinit var mAreaList: MutableList<Area>
    /**
     * Holds the filterPoints result from the last load run with no status filter.
     */
    private var mAllValidPointList: List<PointStatus>? = null
    /**
     * Holds the filtered point list from the current load. filterFreePointList and isAreaAvailable
     * read it, so it must be assigned before those steps run.
     */
    private var mPointList: List<PointStatus>? = null
    /**
     * Set to the staff matching the login code, or null. getWaiter falls back to it when a
     * waiterId is 0.
     */
    private var mWaiter: Staff? = null
    private var mSalesman: Staff? = null
    /**
     * lateinit and assigned only from a modify-mode initTeamTableList response. Reading it in
     * updateTeamBill before that throws UninitializedPropertyAccessException.
     */
    private lateinit var maxModifyTime: String
    /**
     * False means a new team is being opened, true means an existing team is being edited. It
     * switches getConvertTableList and initTeamTableList.
     */
    private var isModify = false

    fun setPointId(pointId: Long) {
        this.pointId = pointId
    }

    fun setTeamId(teamId: Long) {
        this.teamId = teamId
    }

    fun setModify(modify: Boolean) {
        isModify = modify
    }

    fun getTableType(): Int {
        return initTableType
    }

    /**
     * True only when the protocol version check and the seat setting both pass.
     */
    val isUseCanYinTypeAndSeat: Boolean
        get() = ProtocalVersion.isBeyond42() && SettingPreference.isUseSeat()

    /**
     * The steps run in this order because each reads a field the previous one wrote: points cache,
     * server status merge, filtering, saving mPointList, counting, areas, free list, selection,
     * then team points. subscribeOn puts the work on io, and observeOn delivers onNext and onError
     * on the main thread.
     */
    fun getTableList(selectedTableList: MutableList<PointStatus>) {

        showLoading(true)
        // The local point list emitted by getPoints is discarded. The step only ensures
        // arcPointList is loaded before setPointStatus needs it.
        getPoints().flatMap { queryTableStatus() }
                .flatMap { setPointStatus(it.pointList) }
                .flatMap {
                    filterPoints(it)
                }
                .flatMap { points -> //保存作用域，丢弃各种状态的数量
                    mPointList = points
                    saveStatus(points)
                }
                .flatMap { loadAvailableAreas(it) }
                .flatMap { filterFreePointList() }
                .flatMap { bindSelectedPointList(it, selectedTableList) }
                .flatMap { initTeamTableList(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<PointStatus>>(composite) {
                    override fun onNext(t: List<PointStatus>) {
                        showLoading(false)
                        // mAreaList is only rebuilt when there is no area filter, so the area list
                        // is published only in that case.
                        if (mAreaId == -111L) {
                            areaList.value = mAreaList //更新数据
                        }
                        tableFreeList.value = t //数据刷新
                        // currentList stays empty unless modify mode filled it in
                        // initTeamTableList.
                        openedTableList.value = currentList //数据刷新
                    }

                    override fun onError(e: Throwable) {

                        showLoading(false)
                        e.printStackTrace()
                        getMessageObserver().value = e.message
                    }

                })
    }

    //将查询到的点位信息封装
    private fun setPointStatus(list: List<PointStatus>): ObservableSource<List<PointStatus>> {
        return ObservableSource { observer ->
            val returnList = ArrayList<PointStatus>()
            //将queryTableStatus返回回来的list转换为Map
            val stateMap = LinkedHashMap<Long, PointStatus>()

            for (status in list) {
                // When the server lists the same pointId twice, the later status wins.
                stateMap[status.pointId] = status
            }
            for (point in arcPointList!!) {
                var status = stateMap[point.id]

                if (status == null) {
                    status = PointStatus()
                    status.areaId = point.areaId                        //区域id
                    status.bean = point                                 //数据库中Point的信息
                    status.defCapacity = point.defCapacity              //点位默认可用座位数
                    // A synthesized default has no server data, so the counts, amounts and state
                    // are zero and only identity and capacity come from the Point.
                    status.isVIP = 0                                    //是否已经是vip，非vip信息取不到，设为0
                    status.lastTotal = 0.0                               //上次消费金额，取不到消费金额的信息，设为0
                    status.peopleqty = 0                                //开台人数，因为没开台，设为0
                    status.pointCode = point.code                       //点位编号
                    status.pointId = point.id                           //点位id
                    status.pointName = point.name                       //点位名称
                    status.pointState = 0                               //点位状态
                }

                returnList.add(status)

                //判断有没有子点，同样也添加进去。
                if (status.virtualPointList.size > 0) {
                    val virtualPointList = status.virtualPointList
                    returnList.addAll(virtualPointList)
                }
            }
            observer.onNext(returnList)
            observer.onComplete()
        }
    }

    private fun getPoints(): Observable<List<Point>>{
        return  Observable.create { e ->
            if (arcPointList == null) {
                arcPointList = daoSession.pointDao.loadAll()
            }
            e.onNext(arcPointList!!)
            e.onComplete()
        }
    }

    /**
     * Fetches the status of every point from the server. ResponseFlatMap.result turns the wrapped
     * response into the typed payload or an error for the chain.
     */
    private fun queryTableStatus(): Observable<PointStatusListResponse> {
        return BuffetClient.getInstance().waiterService
                .getPointsStatus(BaseUserParamsRequest())
                .flatMap { response -> ResponseFlatMap.result<PointStatusListResponse>(response) }
    }

    /**
     * Keeps a status only if it passes the status filter, the area filter and, when table control
     * is on, the managed-point check. A fresh database Point is attached to each kept entry.
     * Example: with control on and managed ids [5], a point with id 5 and a child with pid 5 are
     * kept, and a point with id 6 is dropped.
     */
    private fun filterPoints(list: List<PointStatus>): ObservableSource<List<PointStatus>> {
        return ObservableSource { observer ->
            val dao = PadApplication.getInstance().daoSession.pointDao
            val returnList = ArrayList<PointStatus>()

            val managePoints = SettingPreference.getManagePoints()
            val isControlled = SettingPreference.isEnableManageTable()
                    || managePoints.isBindTable && !ListUtil.isEmpty(managePoints.pointIdList)
            for (status in list) {
                //按台位状态过滤
                if (mTableStatus != Constants.POINT_STATUS_ALL && mTableStatus != status.pointState) {
                    continue
                }
                if (mAreaId != -111L && mAreaId != status.areaId) {
                    continue
                }
                //台位级控制 - 如果开启了台位级别控制，只能操作控制的点位
                if (!isControlled || isControlTable(status, managePoints)) {
                    // This replaces the bean set by setPointStatus with a lookup by pointId.
                    // Virtual child points get their own lookup here too.
                    status.bean = dao.queryBuilder().where(PointDao.Properties.Id.eq(status.pointId)).build().unique()
                    returnList.add(status)
                }
            }
            if (mTableStatus == Constants.POINT_STATUS_ALL) {
                mAllValidPointList = returnList
            }
            observer.onNext(returnList)
        }
    }

    /**
     * Matches the point's own id or its parent pid, so children of a managed parent pass as well.
     * A null controlData or a null id list gives false.
     */
    private fun isControlTable(pointStatus: PointStatus, controlData: PointControlData?): Boolean {

        if (controlData != null && null != controlData.pointIdList) {
            for (l in controlData.pointIdList) {
                if (pointStatus.pointId == l || pointStatus.pid == l) {
                    return true
                }
            }

        }
        return false
    }

    /**
     * Counts the points in the current area by state. States not listed in the when are counted
     * only in all. Example: statuses free, occupy and some other state give all 3, free 1, occupy
     * 1.
     */
    private fun saveStatus(list: List<PointStatus>): Observable<Statistics> {
        return Observable.create { e ->
            val st = Statistics()

            if (!ListUtil.isEmpty(list)) {
                for (status in list) {
                    if (mAreaId == -111L || mAreaId == status.areaId) {
                        st.all = st.all + 1
                        when (status.pointState) {
                            Constants.POINT_STATUS_FREE -> st.free = st.free + 1
                            Constants.POINT_STATUS_OCCUPY -> st.occupy = st.occupy + 1
                            Constants.POINT_STATUS_MAIDAN -> st.toPay = st.toPay + 1
                            Constants.POINT_STATUS_ORDER -> st.ordered = st.ordered + 1
                            Constants.POINT_STATUS_LOCK -> st.lock = st.lock + 1
                            Constants.POINT_STATUS_PREPAY -> st.prePay = st.prePay + 1
                            Constants.POINT_STATUS_CLEAN -> st.clean = st.clean + 1
                        }
                    }
                }
            }

            e.onNext(st)
            e.onComplete()
        }
    }

    //加载所有区域
    private fun loadAvailableAreas(bean: Statistics): ObservableSource<Statistics>{
        return ObservableSource { observer ->
            if (mAreaId == -111L) {

                val listAvailableAreas = ArrayList<Area>()
                val allArea = Area() // 全部
                allArea.id = -111L
                allArea.name = "全部"
                listAvailableAreas.add(allArea)

                val daoSession = PadApplication.getInstance().daoSession
                val list = daoSession.areaDao.loadAll()

                for (area in list) {
                    if (isAreaAvailable(area)) { //只有当该分区别有台位时才显示
                        listAvailableAreas.add(area)
                    }
                }

                mAreaList = listAvailableAreas
            }

            observer.onNext(bean)
        }
    }

    /**
     * Linear scan over mPointList, so the cost grows with areas times points. A null or empty
     * mPointList makes every area unavailable.
     */
    private fun isAreaAvailable(area: Area): Boolean {
        if (!ListUtil.isEmpty(mPointList)) {
            for (point in mPointList!!) {
                if (point.areaId == area.id) {
                    return true
                }
            }
        }
        return false
    }

    //过滤未开桌
    private fun filterFreePointList(): Observable<MutableList<PointStatus>> {
        return Observable.create { it ->
            val freeList = ArrayList<PointStatus>()
            for (status in mPointList!!) {
                if (status.pointState == Constants.POINT_STATUS_FREE) {
                    freeList.add(status)
                }
            }
            it.onNext(freeList)
        }
    }

    //绑定已选中列表
    private fun bindSelectedPointList(freeList: MutableList<PointStatus>, selectedList: List<PointStatus>): Observable<MutableList<PointStatus>> {
        return Observable.create {
            if (!ListUtil.isEmpty(selectedList)) {
                for (status in selectedList) {
                    for (freeP in freeList) {
                        if (status.pointId == freeP.pointId) {
                            freeP.isSelected = true
                        }
                    }
                }
            }
            it.onNext(freeList)
        }
    }

    /**
     * Publishes a list holding only the "全部" entry, without touching mAreaList.
     */
    fun loadAreas() {
        val listAvailableAreas = ArrayList<Area>()
        val allArea = Area() // 全部
        allArea.id = -111L
        allArea.name = "全部"
        listAvailableAreas.add(allArea)
        areaList.value = listAvailableAreas
    }

    /**
     * Looks up staff by code. Any exception from the query, including more than one match, yields
     * null, and the result is stored in mWaiter even when it is null.
     */
    private fun searchWaiter(code: String): Staff? {
        var staff: Staff?
        try {
            staff = daoSession.staffDao.queryBuilder().where(StaffDao.Properties.Code.eq(code))
                    .build()
                    .unique()
        } catch (e: Exception) {
            staff = null
        }

        mWaiter = staff
        return staff
    }

    /**
     * Same lookup as searchWaiter, but the result is only stored in mSalesman.
     */
    private fun searchSalesman(code: String) {
        var staff: Staff?
        try {
            staff = daoSession.staffDao.queryBuilder().where(StaffDao.Properties.Code.eq(code))
                    .build()
                    .unique()
        } catch (e: Exception) {
            staff = null
        }

        mSalesman = staff

    }

    /**
     * A waiterId of 0 falls back to mWaiter, which stays null until searchWaiter has run.
     */
    fun getWaiter(waiterId: Long): Staff? {
        return if (waiterId == 0L) mWaiter else getShopMan(waiterId)
    }

    /**
     * A sellerId of 0 means there is no salesman, so null is returned without a query.
     */
    fun getSalesman(sellerId: Long): Staff? {
        return if (sellerId == 0L) null else getShopMan(sellerId)
    }

    /**
     * Staff lookup by primary id. A query exception gives null.
     */
    private fun getShopMan(id: Long): Staff? {
        var staff: Staff?
        try {
            staff = daoSession.staffDao.queryBuilder()
                    .where(StaffDao.Properties.Id.eq(id))
                    .build().unique()
        } catch (e: Exception) {
            staff = null

        }
        return staff
    }

    /**
     * Only when opening a new team does this stamp the logged-in waiter onto every status, turn a
     * blank seller name into "" and fill zero people from the default capacity. Example:
     * defCapacity 6 and peopleqty 0 become peopleqty 6. If the login code matches no staff, the
     * list is returned unchanged. The same list object is mutated and returned.
     */
    fun getConvertTableList(list: List<PointStatus>): List<PointStatus> {

        //如果不是修改台位的操作
        if (!isModify) {
            val staff = searchWaiter(SettingPreference.getLoginCode())

            // The salesman found here is only stored in mSalesman and is not written onto the
            // statuses.
            searchSalesman(SettingPreference.getLoginCode())

            if (staff != null) {
                for (status in list) {
                    status.teamWaiterName = staff!!.name
                    status.teamWaiterId = staff!!.id
                    //考虑到当前选中的点位可能是多选的
                    if (TextUtils.isEmpty(status.teamSellerName)) {
                        //销售员姓名为空时置为空串
                        status.teamSellerName = ""
                    }

                    if (status.peopleqty == 0) {
                        //默认人数为点位默认座位数
                        status.peopleqty = status.defCapacity
                    }
                }
            }
        }
        return list
    }

    /**
     * Sums tableQty over the list. Example: entries with 2 and 1 give 3. A null or empty list
     * gives 0.
     */
    fun getTableQty(list: List<PointStatus>): Int {
        var count = 0
        if (!ListUtil.isEmpty(list)) {
            for (pointStatus in list) {
                val childCount = pointStatus.tableQty
                count += childCount
            }
        }
        return count
    }

    /**
     * A null dinnerTypeBean sends a null dinnerTypeId. The retry listener below captures the same
     * tableList, so edits made to those objects before retrying are sent too.
     */
    fun openTeamBill(authCode: String, tableList: List<PointStatus>, dinnerTypeBean: DinnerTypeBean?, tableType: Int?) {
        showLoading(true)
        val request = OpenTeamTableRequest()
        request.authCode=authCode
        request.dinnerTypeId=dinnerTypeBean?.id
        request.bizTeamBillDetailParams=convertTableList(tableList)
        request.tableType=tableType
        val baseRequest=BaseUserParamsRequest<OpenTeamTableRequest>()
        baseRequest.params=request
        BuffetClient.getInstance().waiterService.openTeamBill(baseRequest)
                .flatMap { response -> ResponseFlatMap.result<OpenTableResponse>(response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<OpenTableResponse>(composite) {
                    override fun onNext(t: OpenTableResponse) {
                        showLoading(false)
                        getMessageObserver().value = "团队开台成功"
                        openState.value = true
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        showLoading(false)
                        // On an auth error the user is asked for an auth code and the request is
                        // repeated with it. The retry passes the dinnerTypeBean given to this
                        // call.
                        if (e is PadException.AuthErrorException) {
                            inputAuth.value = InputAuthFragment.OnInputListener {
                              openTeamBill(it,tableList,dinnerTypeBean,tableType)
                            }
                        } else {
                            getMessageObserver().value = e.message
                        }
                    }
                })
    }

    /**
     * maxModifyTime and teamId must already be set by a modify-mode getTableList and setTeamId.
     * Ids and counts are sent as strings.
     */
    fun updateTeamBill(tableList: List<PointStatus>, dinnerTypeBean: DinnerTypeBean?, tableType: Int?, authCode: String) {
        showLoading(true)
        val request = UpdateTeamBillRequest()
        request.dinnerTypeId = dinnerTypeBean?.id.toString()
        request.tableType = tableType
        request.maxModifyTime = maxModifyTime
        request.teamId = teamId.toString()
        request.pointIds = convertUpdateTableList(tableList)
        request.tableType = tableType
        request.authCode = authCode

        var baseRequest= BaseUserParamsRequest<UpdateTeamBillRequest>()
        baseRequest.params=request
        BuffetClient.getInstance().waiterService.updateTeamBill(baseRequest)
                .flatMap { response -> ResponseFlatMap.resultNull(response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    // resultNull emits a value of unknown type on success, so only the fact that
                    // it arrived is used.
                    override fun onNext(t: Any) {
                        showLoading(false)
                        getMessageObserver().value = "修改团队开单列表成功";
                        //通知台位界面刷新数据
                        updateState.value = true
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        showLoading(false)
                        // The auth listener is set for auth errors, and the error message is shown
                        // for every error, auth errors included.
                        if (e is PadException.AuthErrorException) {
                            inputAuth.value = InputAuthFragment.OnInputListener {
                                updateTeamBill(tableList,dinnerTypeBean,tableType,it)
                            }
                        }
                        getMessageObserver().value = e.message
                    }
                }
                )
    }

    /**
     * One TeamBillDetailParams per status. salesmanId is only set when teamSellerId is not 0, so a
     * zero seller leaves the field at its default.
     */
    private fun convertTableList(tableList: List<PointStatus>): MutableList<TeamBillDetailParams> {
        val list = ArrayList<TeamBillDetailParams>()
        for (status in tableList) {
            val pointId = status.pointId
            val peopleCount = status.peopleqty
            val waiterId = status.teamWaiterId
            val tableCount = status.tableQty
            val params = TeamBillDetailParams(pointId,peopleCount,waiterId,tableQty = tableCount )

            if (status.teamSellerId != 0L) {
                params.salesmanId = status.teamSellerId
            }
            list.add(params)
        }
        return list
    }

    /**
     * A zero waiter or seller id sets the matching clear flag to 1 and sends no id. A non-zero id
     * sets the flag to 0 and sends the id. Example: waiterId 0 and sellerId 15 give
     * clearWaiterFlag 1, clearSalesmanFlag 0 and salesmanId "15".
     */
    private fun convertUpdateTableList(tableList: List<PointStatus>): MutableList<UpdateTeamPoint> {
        val list = ArrayList<UpdateTeamPoint>()

        for (status in tableList) {
            val pointId = status.pointId
            val peopleCount = status.peopleqty
            val waiterId = status.teamWaiterId
            val tableCount = status.tableQty

            var params: UpdateTeamPoint? = null
            params = UpdateTeamPoint(
                    pointId.toString(),
                    peopleQty = peopleCount.toString(),
                    tableQty = tableCount.toString())
            if (waiterId != 0L) {
                params.clearWaiterFlag= 0
                params.waiterId= waiterId.toString()
            } else {
                params.clearWaiterFlag= 1
            }
            if (status.teamSellerId != 0L) {
                params.clearSalesmanFlag= 0
                params.salesmanId= status.teamSellerId.toString()
            } else {
                params.clearSalesmanFlag= 1
            }
            list.add(params)
        }
        return list
    }

    /**
     * Always returns a new list. With -111 it is a copy of all entries, otherwise only entries
     * with a matching areaId.
     */
    fun filterAreaTableList(areaId: Long, list: List<PointStatus>): List<PointStatus> {
        val showList = ArrayList<PointStatus>()
        if (areaId == -111L) {
            showList.addAll(list)
        } else {
            for (pointStatus in list) {
                if (pointStatus.areaId == areaId) {
                    showList.add(pointStatus)
                }
            }
        }
        return showList
    }

    /**
     * Resets the flag set by bindSelectedPointList and getOpenedTeamTableList.
     */
    fun clearListSelect(list: List<PointStatus>) {
        for (pointStatus in list) {
            pointStatus.isSelected = false
        }
    }

    /**
     * Returns null when the database read throws.
     */
    fun getDinnerTypes(): List<DinnerTypeBean>? {
        var dinnerTypes: List<DinnerTypeBean>?
        try {
            dinnerTypes = daoSession.dinnerTypeBeanDao.loadAll()
        } catch (e: Exception) {
            dinnerTypes = null
        }

        return dinnerTypes
    }

    /**
     * Falls back to a default named "普通就餐" with a null id when no dinner types are stored.
     * openTeamBill then sends a null dinnerTypeId.
     */
    fun getDinnerType(): DinnerTypeBean? {
        val dinnerTypes = getDinnerTypes()
        if (!ListUtil.isEmpty(dinnerTypes)) {
            return dinnerTypes!![0]
        } else {
            val bean = DinnerTypeBean()
            bean.name = "普通就餐"
            bean.id = null
            return bean
        }
    }

    /**
     * Outside modify mode the list passes through unchanged. In modify mode the team's points for
     * pointId are fetched, maxModifyTime and initTableType are stored, and those points are merged
     * into the list.
     */
    private fun initTeamTableList(list: MutableList<PointStatus>):Observable<List<PointStatus>>{
        if (isModify) {
            val bean = PointIdBean()
            bean.pointId = pointId
            val baseRequest= BaseUserParamsRequest<PointIdBean>()
            baseRequest.params=bean
            return BuffetClient.getInstance().waiterService.initTeamTableList(baseRequest)
                    .flatMap { response -> ResponseFlatMap.result<TeamTableInitResponse>(response) }
                    .flatMap { response ->
                        maxModifyTime = response.maxModifyTime
                        // getTableType returns this value to the screen.
                        initTableType = response.tableType
                        convertPointToIdList(response)
                    }
                    .flatMap { map -> getOpenedTeamTableList(list, map) }

        }

        return Observable.create {
            it.onNext(list)
            it.onComplete()
        }

    }

    /**
     * Keys the team points by pointId while keeping server order. A duplicate pointId keeps the
     * later entry.
     */
    private fun convertPointToIdList(response: TeamTableInitResponse): Observable<Map<Long, InitPoint>> {

        return Observable.create {
            val map = LinkedHashMap<Long, InitPoint>()
            for (point in response.currentTeamPoints) {
                map[point.pointId] = point
            }
            it.onNext(map)
        }
    }

    /**
     * Each team point becomes a new PointStatus marked selected. It is added to both currentList
     * and the shown list, and then the shown list is sorted by pointCode.
     */
    private fun getOpenedTeamTableList(showList: MutableList<PointStatus>, pointList: Map<Long, InitPoint>): Observable<List<PointStatus>> {
        return Observable.create {
            currentList.clear()
            val iterator = pointList.entries.iterator()
            while (iterator.hasNext()) {
                val temp = iterator.next()
                val status = PointStatus()
                val point = pointList.get(temp.key)
                // A waiterId of 0 resolves to the logged-in waiter, and a salesmanId of 0 resolves
                // to no salesman name.
                val waiter = getWaiter(point!!.waiterId)
                val salesman = getSalesman(point.salesmanId)

                status.pointId = point.pointId
                status.pointCode = point.pointCode
                status.pointName = point.name
                status.teamWaiterId = point.waiterId
                status.teamWaiterName = if (waiter == null) null else waiter?.name
                status.teamSellerName = if (salesman == null) null else salesman?.name
                status.teamSellerId = point.salesmanId
                status.peopleqty = point.peopleQty
                status.tableQty = point.tableQty
                status.isSelected = true
                status.mainPointFlg = point.mainPointFlg

                currentList.add(status)
                showList.add(status)
            }
            //按点位编号排序
            if (showList.size > 1) {
                showList.sortWith(Comparator { o1, o2 -> compareValues(
                                o1.pointCode, o2.pointCode ) })
            }
            it.onNext(showList)
            it.onComplete()
        }

    }

    /**
     * 台位状况统计工具类
     */
    class Statistics {
        /**
         * Counts every point in the area, whatever its state, so it is at least the sum of the
         * other counters.
         */
        var all: Int = 0
        var free: Int = 0//空闲
        var clean: Int = 0//待清洁
        var occupy: Int = 0//已消费
        var ordered: Int = 0//已预定
        var lock: Int = 0//已锁定
        var prePay: Int = 0//已预付
        var toPay: Int = 0//待付款

    }

}
