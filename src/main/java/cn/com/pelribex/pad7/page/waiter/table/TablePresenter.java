/*
 * Drives the waiter's table grid. A load chain reads the local point table once and asks the
 * server for live point states. It then hangs virtual points under their origin points, fills
 * display texts and pay states, filters by area, control list and chosen state, counts states into
 * Statistics and hands the result to the view on the main thread. Socket pushes take a shorter
 * chain through refreshPointList, which patches mPointList in place before the same filter and
 * count steps. The steps pass work to each other mostly through the shared fields mPointList,
 * mAreaId and mTableStatus rather than through their arguments, so their order matters. Separate
 * flows place a waiter order (reusing the token after a timeout), verify a member card, check the
 * arrange template, end cleaning and count online orders.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.PointControlData;
import cn.com.pelribex.pad7.model.db.entity.Area;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.db.entity.PointDao;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.db.entity.StaffDao;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.helper.WaiterAddOrderInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.PointStatusListRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryTableInfoRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryTableInfoResponse;
import cn.com.pelribex.pad7.model.http.bean.request.VerifyVipRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderItem;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.AddOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.PointIdRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.CheckWuuOrderListResponse;
import cn.com.pelribex.pad7.model.http.bean.response.GetTimeNowResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointLocationResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointStatusListResponse;
import cn.com.pelribex.pad7.model.http.bean.response.QueryConfigResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SystemAuthReponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.BillingInfo;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.AddOrderResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CheckArrangeResponse;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.service.LogWriter;
import cn.com.pelribex.pad7.model.socket.TableInfoSocketManager;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.order.PrintPresenter;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.PadLogger;
import cn.com.pelribex.pad7.utils.TableUtil;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the table grid. mPointList is the list shown. The filter steps swap in a new list
 * instead of clearing it, as the UI and other io threads may still read the old one.
 * mAllValidPointList keeps the last result not narrowed by state.
 */
public class TablePresenter extends BasePresenter<TableView> {
    /**
     * State filter chosen in the view. Constants.POINT_STATUS_ALL turns off the narrowing in
     * filterSelectedState and is the only value that lets filterPoints refresh mAllValidPointList.
     * It starts as ALL in onCreate, and changeStatus reloads only when the value really changes.
     */
    protected int mTableStatus;//餐桌状态id
    /**
     * Area filter. Constants.AREA_ID_ALL means no area narrowing. It is also the only case in
     * which loadAvailableAreas rebuilds mAreaList and the load's onNext pushes the area tabs to
     * the view.
     */
    private long mAreaId;//区域id
    //餐桌状态列表
    protected List<PointStatus> mPointList;
    /**
     * Output of filterPoints from the last run that had no state filter, so it holds points of
     * every state. It is only read through getAllValidPointList.
     */
    protected List<PointStatus> mAllValidPointList;
    /**
     * The "全部" entry first, followed by every stored area that still has at least one point in
     * mPointList when loadAvailableAreas runs, which is after the control, area and state filters.
     */
    private List<Area> mAreaList;
    /**
     * Set together with mAddOrderCardNo by setAddOrder. When true, selectTable routes occupied
     * tables to inputWaiter and refuses settling or locked tables instead of opening their bill.
     */
    private boolean isAddOrder;
    /**
     * A non-empty card number makes a successful addOrder go on to verifyMember. Empty or null
     * ends the flow at addOrderSuccess.
     */
    private String mAddOrderCardNo;
    /**
     * Key of the ToOrderBean row that a successful full order deletes. A part order, flagged by
     * isPartAddOrder, keeps the row.
     */
    private long toOrderUniqueId;
    private boolean isPartAddOrder;
    /**
     * System permission snapshot read once in onCreate. Every permission check that reads it
     * treats a null snapshot as lacking the permission.
     */
    private SystemAuthReponse response;
    /**
     * Current minute-timer subscription. It is kept so startTimer can dispose a running timer
     * before it starts another, and it is exposed through getTimerDisable.
     */
    private Disposable timerDisable;

    /**
     * While true, convertVirtualList leaves the server's virtual points out of their origins'
     * lists, so setPointStatus shows only the origin points.
     */
    private boolean isSortCome; // 定义排位标识
    /**
     * False until the first successful load. That load's onNext then starts the timer, the
     * online-order service and the broadcast registration. setInit(false) makes the next load run
     * them again.
     */
    private boolean isInited; // 判断是否第一次进入餐桌
    /**
     * Set to true by convertTimeToServe when any of the three location fields is "billingTimes".
     * Nothing shown here sets it back to false. When true, loads fetch the server time for the
     * texts and the first load starts the minute timer.
     */
    private boolean isNeedToCountServiceTime; // 是否需要显示服务时间
    /**
     * Reset and possibly set at the start of every addOrder from the table-qty query. A reply of
     * -1 leaves it false. When it is true, getAddRequest multiplies each item quantity by seatNum.
     */
    private boolean isUseSeatNum; // 是否需要混台
    private int seatNum; // 餐位数
    /**
     * Token of the current order attempt. It is stored before the request goes out so that
     * markOrderTimeout can keep it for a retry of the same order.
     */
    private String tokenId; // 用于保存下单所需的token

    /**
     * Scratch list that each refreshPointState clears and refills. mPointList receives a copy of
     * it, so the next clear does not empty the list the view holds.
     */
    private List<PointStatus> refreshPointList; // 用于刷新适用的点位
    // 获取点位列表
    private List<Point> arcPointList;

    @Override
    public void onCreate(TableView tableView) {
        super.onCreate(tableView);
        // Both filters start unfiltered, so the first load shows every point and rebuilds the full
        // area list.
        mTableStatus = Constants.POINT_STATUS_ALL;
        mAreaId = Constants.AREA_ID_ALL;
        //获取系统权限列表
        response = SettingPreference.getSystemAuth();
        // refreshPointState clears this list, so socket refreshes depend on onCreate having run
        // first.
        refreshPointList = new ArrayList<>();
    }

    public void setAddOrder(boolean addOrder, String mAddOrderCardNo) {
        this.isAddOrder = addOrder;
        this.mAddOrderCardNo = mAddOrderCardNo;
    }

    public void setToOrderUniqueId(long uniqueId, boolean isPart) {
        toOrderUniqueId = uniqueId;
        isPartAddOrder = isPart;
    }

    public List<PointStatus> getAllValidPointList() {
        return mAllValidPointList;
    }

    public List<Area> getmAreaList() {
        return mAreaList;
    }

    public boolean isAddOrder() {
        return isAddOrder;
    }

    // 用于判断是否第一次进入页面
    public void setInit(boolean isFirst) {
        isInited = isFirst;
    }

    public boolean isNeedToCountServiceTime() {
        return isNeedToCountServiceTime;
    }

    /**
     * Shows only the "全部" tab before anything is loaded. The real area list is built later by
     * loadAvailableAreas.
     */
    public void loadAreas() {
        List<Area> areas = new ArrayList<>();
        Area all = new Area();
        all.setId(Constants.AREA_ID_ALL);
        all.setName("全部");
        areas.add(all);
        view.showAreas(areas);
    }

    public void loadTables() {
        getTableStatus();
    }

    // 获取点位列表
    private Observable<List<Point>> getPoints() {
        // Loads all points from the DAO on first use and emits the cached list after that. Because
        // getTableStatus subscribes on the io scheduler, the database read happens off the main
        // thread.
        return Observable.create(emitter -> {
            if (arcPointList == null) {
                arcPointList = getDaoSession().getPointDao().loadAll();
            }
            emitter.onNext(arcPointList);
            emitter.onComplete();
        });
    }

    // 将虚拟点位的数据设置到原始点位
    private ObservableSource<PointStatusListResponse> convertVirtualList(PointStatusListResponse response) {
        // For each virtual point in the response it sets the virtual mark. When the point carries
        // virtualFlg, it also copies the point's own booking fields into a new
        // PointLocationResponse. Every virtual point is then appended to each origin whose pointId
        // equals its pid; for example, a virtual point with pid 12 joins origin 12's list. Without
        // virtual points, or while sort mode is on, the response passes through untouched.
        return observer -> {
            if (!ListUtil.isEmpty(response.getVirtualPointList()) && !isSortCome) {
                for (PointStatus vir : response.getVirtualPointList()) {
                    vir.setVirtual(true);
                    if (vir.isVirtualFlg()) {
                        PointLocationResponse locationResponse = new PointLocationResponse();
                        locationResponse.setBookPerson(vir.getBookPerson());
                        locationResponse.setBookReserveDate(vir.getReserveDate());
                        // The people count is turned into a String here because that is the form
                        // the booking setter takes.
                        locationResponse.setBookreservePeopleQty(String.valueOf(vir.getReservePeopleQty()));
                        locationResponse.setBookContactTelBS(vir.getContactTel());
                        locationResponse.setBookingTimes(vir.getBookingTimes());
                        locationResponse.setBookGender(vir.getGender());
                        locationResponse.setBookMarketEmpCode(vir.getMarketEmpCode());
                        locationResponse.setBookMarketEmpId(vir.getMarketEmpId());
                        locationResponse.setTableQty(vir.getTableQty());
                        locationResponse.setDinnerTypeName(vir.getBookTypeName());
                        locationResponse.setDinnerTypeId(vir.getBookType());
                        vir.setLocationData(locationResponse);
                    }

                    for (PointStatus origin : response.getPointList()) {
                        if (vir.getPid() == origin.getPointId()) {
                            origin.getVirtualPointList().add(vir);
                        }
                    }
                }
            }
            observer.onNext(response);
            observer.onComplete();
        };
    }

    // 获得最终点位
    private ObservableSource<List<PointStatus>> setPointStatus(List<PointStatus> pointStatusList) {
        // Builds the full grid in the order of arcPointList, not the server's order. Each stored
        // point takes the server status with the same id, or a new PointStatus with state 0 when
        // the server sent none. A point's virtual children follow right after it. Server statuses
        // whose id is not a stored point are dropped, and with duplicate ids the later one wins in
        // the map. Example: stored points 1, 2 and 3, with server status for 2 holding two virtual
        // children, give [new 1, status 2, v1, v2, new 3].
        return observer -> {
            List<PointStatus> allPointList = new ArrayList<>();
            Map<Long, PointStatus> statusMap = new HashMap<>();
            if (pointStatusList != null) {
                for (PointStatus status : pointStatusList) {
                    statusMap.put(status.getPointId(), status);
                }
            }

            // arcPointList is filled by getPoints, which runs first in the load chain.
            for (Point Point : arcPointList) {
                PointStatus status = statusMap.get(Point.getId());
                if (status == null) {
                    //没有打开的餐桌需要生成固定属性
                    status = new PointStatus();
                    status.setAreaId(Point.getAreaId());
                    status.setBean(Point);
                    status.setDefCapacity(Point.getDefCapacity());
                    status.setIsVIP(0);
                    status.setLastTotal(0);
                    status.setPeopleqty(0);
                    status.setPointCode(Point.getCode());
                    status.setPointId(Point.getId());
                    status.setPointName(Point.getName());
                    // State 0 falls into case 0 of selectTable, which ignores taps on such points.
                    status.setPointState(0);
                }
                allPointList.add(status);
                if (status.getVirtualPointList().size() > 0) {
                    allPointList.addAll(status.getVirtualPointList());
                }
            }
            observer.onNext(allPointList);

            observer.onComplete();
        };

    }

    //获取餐桌状态
    public void getTableStatus() {
        view.showLoading();

        // The order of these steps matters. mPointList is assigned before convertTimeToServe
        // because the text and pay steps read mPointList rather than their argument. filterPoints
        // then replaces mPointList, saveStatus counts it before filterSelectedState narrows it by
        // state, and loadAvailableAreas checks areas against the narrowed list.
        getPoints().flatMap(pointsLis -> {
            PointStatusListRequest listRequest = new PointStatusListRequest();
            // Virtual points are only requested from the server when the setting enables them.
            listRequest.setDddVirtualPointFlg(SettingPreference.isEnableVirtualPoint());
            BaseUserParamsRequest<PointStatusListRequest> request = new BaseUserParamsRequest<>();
            request.setParams(listRequest);

            return BuffetClient
                    .getInstance()
                    .getWaiterService().getPointsStatus(request).flatMap(ResponseFlatMap::result);
        }).flatMap(response -> convertVirtualList(response))
                .flatMap(response -> setPointStatus(response.getPointList()))
                .flatMap(pointStatusList -> {
                    // The grid from setPointStatus becomes the shared list that the next three
                    // steps update in place.
                    mPointList = pointStatusList;
                    return convertTimeToServe();
                })
                .flatMap(pointStatusList -> setPointPayState())
                .flatMap(pointStatusList -> filterPoints(pointStatusList))
                .flatMap(pointStatusList -> saveStatus(pointStatusList))
                .flatMap(Statistics -> filterSelectedState(Statistics))
                .flatMap(Statistics -> loadAvailableAreas(Statistics))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Statistics>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets the presenter cancel a running load when it is
                // torn down.
                addDisposable(d);
            }

            @Override
            public void onNext(Statistics Statistics) {
                // Areas are only pushed when no area filter is set, since that is the only case in
                // which loadAvailableAreas rebuilt mAreaList.
                if (mAreaId == Constants.AREA_ID_ALL) {
                    view.showAreas(mAreaList);
                }
                // PointBillInstance receives the same list reference the view shows, so later
                // in-place updates to its items are visible through both.
                PointBillInstance.getInstance().setPointStatusList(mPointList);
                view.showPoints(mPointList);
                view.notifyPointStatusChanged(Statistics);

                view.dismissLoading();
                // One-time work after the first successful load. A later setInit(false) makes it
                // run again.
                if (!isInited) {
                    isInited = true;
                    if (isNeedToCountServiceTime) {
                        startTimer();
                    }
                    if (isSupportOnlineOrder()) {
                        view.startBindService();
                    }
                    view.startRegisterBroadcast();
                }

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.dismissLoading();
                // A closed shift gets its own screen. Any other failure only shows its message
                // after the loading dialog is dismissed.
                if (e instanceof PadException.ClosedException) {
                    view.showShiftClosed();
                } else {
                    view.showMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private ObservableSource<Statistics> loadAvailableAreas(Statistics Statistics) {
        // Only with no area filter, the list is rebuilt as "全部" plus every stored area that keeps
        // at least one point after filtering. With an area selected, the previous mAreaList stays,
        // so the tabs do not shrink to the one chosen area.
        return observer -> {
            if (mAreaId == Constants.AREA_ID_ALL) {
                List<Area> areas = new ArrayList<>();
                Area all = new Area();
                all.setId(Constants.AREA_ID_ALL);
                all.setName("全部");
                areas.add(all);
                for (Area area : PadApplication.getInstance().getDaoSession().getAreaDao().loadAll()) {
                    if (isAreaAvailable(area)) {
                        areas.add(area);
                    }
                }
                mAreaList = areas;
            }
            observer.onNext(Statistics);
            observer.onComplete();
        };
    }

    /**
     * Linear scan of mPointList. It is true as soon as one point's areaId matches, and false for a
     * null or empty list.
     */
    private boolean isAreaAvailable(Area area) {
        if (mPointList != null) {
            for (PointStatus status : mPointList) {
                if (status.getAreaId() == area.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    //过滤合适餐桌
    protected ObservableSource<List<PointStatus>> filterPoints(List<PointStatus> pointStatusList) {
        // A point is kept only when all of these hold: the three subclass hooks accept it, it lies
        // in the selected area (or no area is selected), and, if control filtering is on, it is a
        // controlled table or a child of one. Kept points get their Point bean attached. The
        // result replaces mPointList. With no state filter it also becomes mAllValidPointList.
        return observer -> {
            PointDao dao = PadApplication.getInstance().getDaoSession().getPointDao();
            List<PointStatus> statusList = new ArrayList<>();
            PointControlData manageTable = SettingPreference.getManagePoints();
            boolean isManageTable = SettingPreference.isEnableManageTable();
            // Control filtering turns on when the manage-table setting is enabled, or when points
            // are bound and the bound id list is not empty. If the setting is enabled but the id
            // list is null, isControlTable rejects every point.
            boolean filterControlTable = isManageTable || (manageTable.isBindTable() && !ListUtil.isEmpty(manageTable.getPointIdList()));

            for (PointStatus status : pointStatusList) {
                if (!isStateAvailable(status.getPointState()) || !isOriginalPoint(status.getPointId()) || !isFilterTeamTable(status.getTeamId()))
                    continue;
                if (mAreaId != Constants.AREA_ID_ALL && mAreaId != status.getAreaId()) {
                    continue;
                }
                if (filterControlTable && !isControlTable(status, manageTable)) continue;
                // A positive pid marks a virtual point. Its bean is built from the origin's stored
                // row, since setVirtualPoint looks up the row by pid rather than by the point's
                // own id.
                if (status.getPid() > 0) {
                    //虚拟点位根据原始点位生成点位信息
                    setVirtualPoint(status, dao);
                } else {
                    // One database query per point. unique() gives null when no row has this id,
                    // and that null becomes the bean.
                    status.setBean(dao.queryBuilder().where(PointDao.Properties.Id.eq(status.getPointId())).build().unique());
                }
                statusList.add(status);
            }
            if (mTableStatus == Constants.POINT_STATUS_ALL) {
                mAllValidPointList = statusList;
            }
            // statusList is a separate list, so the loop above read the previous mPointList whole,
            // even though both load chains pass mPointList itself as pointStatusList.
            mPointList = statusList;

            observer.onNext(statusList);
            observer.onComplete();
        };
    }

    // 是否是可以控制的点位
    protected boolean isControlTable(PointStatus status, PointControlData manageTable) {
        // Keeps a point whose own id or parent id is in the control list, so the virtual children
        // of a controlled table stay visible. Example: with list [5], point 5 and a virtual point
        // with pid 5 pass, and point 6 does not. A null control object or a null list rejects
        // every point.
        if (manageTable == null || manageTable.getPointIdList() == null) return false;
        for (Long tableId : manageTable.getPointIdList()) {
            if (status.getPointId().longValue() == tableId || status.getPid() == tableId) {
                return true;
            }
        }
        return false;
    }
    // 注入虚拟点位
    protected void setVirtualPoint(PointStatus status, PointDao dao) {
        // Id, code and name come from the virtual status. Capacities, area and type are copied
        // from the origin row found by pid, so that row must exist in the Point table.
        Point point1 = dao.queryBuilder().where(PointDao.Properties.Id.eq(status.getPid())).build().unique();

        Point point2 = new Point();
        point2.setId(status.getPointId());
        point2.setCode(status.getPointCode());
        point2.setName(status.getPointName());
        point2.setMaxCapacity(point1.getMaxCapacity());
        point2.setAreaId(point1.getAreaId());
        point2.setMinCapacity(point1.getMinCapacity());
        point2.setDefCapacity(point1.getDefCapacity());
        point2.setTypeId(point1.getTypeId());

        status.setBean(point2);
    }

    // 筛选点位的状态数
    private Observable<Statistics> saveStatus(List<PointStatus> pointStatusList) {
        // Counts the points of the selected area into a new Statistics. all counts every point in
        // the area, including states not in the switch such as 0, so it can exceed the sum of the
        // other counters. Example: three free, one occupied and two in state 0 give all=6, free=3,
        // occupy=1. A null or empty list gives all zeros.
        return Observable.create(emitter -> {
            Statistics Statistics = new Statistics();
            if (!ListUtil.isEmpty(pointStatusList)) {
                for (PointStatus status : pointStatusList) {
                    if (mAreaId != Constants.AREA_ID_ALL && mAreaId != status.getAreaId()) continue;
                    Statistics.all++;
                    switch (status.getPointState()) {
                        case Constants.POINT_STATUS_FREE://空闲
                            Statistics.free++;
                            break;
                        case Constants.POINT_STATUS_OCCUPY://占用
                            Statistics.occupy++;
                            break;
                        case Constants.POINT_STATUS_MAIDAN://买单
                            Statistics.toPay++;
                            break;
                        case Constants.POINT_STATUS_ORDER://预定
                            Statistics.ordered++;
                            break;
                        case Constants.POINT_STATUS_LOCK://锁定
                            Statistics.lock++;
                            break;
                        case Constants.POINT_STATUS_PREPAY:
                            Statistics.prePay++;
                            break;
                        case Constants.POINT_STATUS_CLEAN:
                            Statistics.clean++;
                            break;
                        case Constants.POINT_STATUS_PART_PAY:
                            Statistics.partPay++;
                            break;
                        case Constants.POINT_STATUS_ALL_PAY:
                            Statistics.allPay++;
                            break;
                    }
                }
            }
            emitter.onNext(Statistics);
            emitter.onComplete();
        });
    }

    // 按选中的状态筛选点位
    private Observable<Statistics> filterSelectedState(Statistics Statistics) {
        // -1 means no state filter. Otherwise mPointList is narrowed to the chosen state.
        // The Statistics passed in were computed earlier, so they still count every state.
        return Observable.create(emitter -> {
            if (mTableStatus != Constants.POINT_STATUS_ALL) {
                List<PointStatus> list = new ArrayList<>();
                for (PointStatus status : mPointList) {
                    if (status.getPointState() == mTableStatus) {
                        list.add(status);
                    }
                }
                mPointList = list;
            }
            emitter.onNext(Statistics);
        });
    }

    // 获取点位自定义文字
    private Observable<List<PointStatus>> loadCustomText() {
        // From protocol 29_100 on, the location data is fetched from the server and the texts are
        // built from the configured fields. Older servers only get default texts computed from
        // each status's own fields.
        if (ProtocalVersion.isBeyond29_100()) {
            return BuffetClient
                .getInstance()
                .getWaiterService().pointLocation(new BaseUserParamsRequest<>())
                .flatMap(locationResponseList -> setAreaText(locationResponseList.getData()));
        } else {
            return defaultAreaText();
        }
    }

    // 轮询获取点位自定义文字
    private Observable<List<PointStatus>> pointCustomTextLooper(long formatDate) {
        // Fetches the location data, stamps the given server time on entries that carry billing
        // info, then builds the texts on mPointList.
        return BuffetClient
            .getInstance()
            .getWaiterService().pointLocation(new BaseUserParamsRequest<>())
            .flatMap(locationResponseList -> handleAreaList(locationResponseList
                .getData(), formatDate))
            .flatMap(locationList -> setAreaText(locationList));
    }

    // 刷新点位自定义文字
    private Observable<List<PointStatus>> refreshPointText(long formatDate, List<TableInfoSocketManager.PointBean> data) {
        // Does the same work as pointCustomTextLooper, but builds the location data from a socket
        // push instead of a request.
        return parsePointLocation(data).flatMap(loaction -> handleAreaList(loaction, formatDate))
            .flatMap(locationList -> setAreaText(locationList));
    }

    // 解析点位自定义文字
    private Observable<List<PointLocationResponse>> parsePointLocation(List<TableInfoSocketManager.PointBean> pointList) {
        // Maps each pushed bean to a PointLocationResponse. Null billing fields become "" or 0,
        // and billingPauseTime goes through Integer.parseInt, so a non-numeric value ends the
        // observable with an error. The booking fields stay null when the bean has no
        // reservePointMap. Both addFlag and haveItems take the have_item value.
        return Observable.create(emitter -> {
            List<PointLocationResponse> responseList = new ArrayList<>();
            for (TableInfoSocketManager.PointBean point : pointList) {
                PointLocationResponse pointLocation = new PointLocationResponse();
                pointLocation.setAddFlag(point.getHave_item());
                pointLocation.setHaveItems(point.getHave_item());
                //点位信息
                pointLocation.setId(point.getId());
                pointLocation.setTeamName(point.getTeam_name());
                pointLocation.setDeposit(point.getDeposit());
                pointLocation.setDefCapacity(point.getDefCapacity());
                pointLocation.setBillAmount(point.getLastTotal());
                pointLocation.setSalesman(point.getSalesmanName());
                pointLocation.setStartTime(point.getOpenTime());
                pointLocation.setBookingName(point.getBookPerson());
                pointLocation.setContinuedBill(point.isContinuedBill());
                pointLocation.setUpStatus(point.getCallState());
                pointLocation.setRemark(point.getBillRemark());
                //出菜进度
                pointLocation.setFoodProgress(point.getProgressOfServingDishes());
                //预付款余额
                pointLocation.setAdvanceBalance(point.getAdvanceBalance());
                pointLocation.setMainPointFlg(point.getMainPointFlg());
                BillingInfo info = new BillingInfo();
                info.setBillingBeginTime(point.getBillingBeginTime() == null ? "" : point.getBillingBeginTime());
                info.setBillingPauseTime(point.getBillingPauseTime() == null ? 0 : Integer.parseInt(point.getBillingPauseTime()));
                info.setBillingStatus(point.getBillingStatus() == null ? 0 : point.getBillingStatus());
                info.setBillingTime(point.getBillingTime() == null ? 0 : point.getBillingTime());
                pointLocation.setBillingInfo(info);
                pointLocation.setBookPerson(point.getReservePointMap() == null ? null : point.getReservePointMap().getBookPerson());
                pointLocation.setBookReserveDate(point.getReservePointMap() == null ? null : point.getReservePointMap().getReserveDate());
                pointLocation.setBookreservePeopleQty(point.getReservePointMap() == null ? null : point.getReservePointMap().getReservePeopleQty());
                pointLocation.setBookContactTelBS(point.getReservePointMap() == null ? null : point.getReservePointMap().getContactTel());
                pointLocation.setBookingTimes(point.getReservePointMap() == null ? null : point.getReservePointMap().getBookingTimes());
                responseList.add(pointLocation);
            }
            emitter.onNext(responseList);
        });

    }

    // 轮询获取点位自定义文字
    private Observable<List<PointStatus>> convertTimeToServe() {
        // From protocol 32 on, it checks whether any of the three configured location slots shows
        // billingTimes. If one does, the texts are built with the server time so that elapsed time
        // can be shown. The flag is sticky, so a config that later drops billingTimes still takes
        // the loop path.
        if (ProtocalVersion.isBeyond32()) {
            QueryConfigResponse config = SettingPreference.getQueryConfig();
            String areaA = config.getWuuPointLocationA();
            String areaB = config.getWuuPointLocationB();
            String areaC = config.getWuuPointLocationC();
            if (areaA.equals("billingTimes") || areaB.equals("billingTimes") || areaC.equals("billingTimes")) {
                isNeedToCountServiceTime = true;
            }
            if (isNeedToCountServiceTime) {
                return loopServeText();
            } else {
                return loadCustomText();
            }
        }
        return loadCustomText();
    }

    // 轮询获取服务时间
    private Observable<List<PointStatus>> loopServeText() {
        // Chains three steps: server time, then that time as epoch milliseconds, then the location
        // fetch and text update. The same chain is rerun every minute by LooperPointTime.
        return BuffetClient.getInstance().getWaiterService().getTimeNow(new BaseParamsRequest<>())
            .flatMap(ResponseFlatMap::result)
            .flatMap(time -> handleTimeToStamp(time)).flatMap(date -> pointCustomTextLooper(date));
    }

    // 刷新服务时间
    private Observable<List<PointStatus>> refreshServeText(List<TableInfoSocketManager.PointBean> data) {
        // Takes the server time in the same way as loopServeText, then applies it to the pushed
        // beans instead of fetching locations.
        return BuffetClient.getInstance().getWaiterService().getTimeNow(new BaseParamsRequest<>())
            .flatMap(ResponseFlatMap::result)
            .flatMap(time -> handleTimeToStamp(time)).flatMap(date -> refreshPointText(date, data));
    }

    // 处理点位自定义文字
    private Observable<List<PointLocationResponse>> handleAreaList(List<PointLocationResponse> locationList, long formatDate) {
        // Only entries with billing info get the server timestamp; the others are passed on
        // unchanged. The list is updated in place and emitted as is.
        return Observable.create(emitter -> {
            for (PointLocationResponse bean : locationList) {
                if (bean.getBillingInfo() != null) {
                    bean.setCurrentTimeStamp(formatDate);
                }
            }
            emitter.onNext(locationList);
            emitter.onComplete();
        });
    }

    // 设置点位自定义文字
    private Observable<List<PointStatus>> defaultAreaText() {
        // Passes null as the configured key with the same defaults that setAreaText uses: slot A
        // capacity, slot B bill amount, slot C dining time. The booking texts are left untouched.
        return Observable.create(emitter -> {
            for (PointStatus status : mPointList) {
                status.setAreaTextA(TableUtil.INSTANCE.getAreaText(null, status, "defCapacity"));
                status.setAreaTextB(TableUtil.INSTANCE.getAreaText(null, status, "billAmount"));
                status.setAreaTextC(TableUtil.INSTANCE.getAreaText(null, status, "diningTime"));
            }
            emitter.onNext(mPointList);
        });
    }

    // 设置点位自定义文字
    private Observable<List<PointStatus>> setAreaText(List<PointLocationResponse> locationList) {
        // Matches each shown point to its location entry by id. Before the entry is attached, it
        // copies the point's food progress, main-point flag and team code into it, so text
        // building reads them from the attached data. It then rebuilds texts A to C and booking
        // texts A to D. Virtual points get their booking texts again even without a match. With an
        // empty mPointList nothing is changed and the list is emitted as is.
        return Observable.create(emitter -> {
            if (!ListUtil.isEmpty(mPointList)) {
                QueryConfigResponse config = SettingPreference.getQueryConfig();
                String wuuAreaA = config.getWuuPointLocationA();
                String wuuAreaB = config.getWuuPointLocationB();
                String wuuAreaC = config.getWuuPointLocationC();
                String bookAreaA = config.getAndriodpadBookPointLocationA();
                String bookAreaB = config.getAndriodpadBookPointLocationB();
                String bookAreaC = config.getAndriodpadBookPointLocationC();
                String bookAreaD = config.getAndriodpadBookPointLocationD();
                for (PointStatus status : mPointList) {
                    //配置点位展示文字
                    for (PointLocationResponse response : locationList) {
                        if (status.getPointId() == response.getId()) {
                            // These three values flow from the status into the response,
                            // overwriting whatever the location data held for them.
                            response.setFoodProgress(status.getFoodProgress());
                            response.setMainPointFlg(status.getMainPointFlg());
                            response.setTeamCode(status.getTeamCode());
                            status.setLocationData(response);
                            status.setAreaTextA(TableUtil.INSTANCE.getAreaText(wuuAreaA, status, "defCapacity"));
                            status.setAreaTextB(TableUtil.INSTANCE.getAreaText(wuuAreaB, status, "billAmount"));
                            status.setAreaTextC(TableUtil.INSTANCE.getAreaText(wuuAreaC, status, "diningTime"));
                            //设置预定状态的文字配置
                            status.setBookAreaTextA(TableUtil.INSTANCE.getAreaText(bookAreaA, status, ""));
                            status.setBookAreaTextB(TableUtil.INSTANCE.getAreaText(bookAreaB, status, ""));
                            status.setBookAreaTextC(TableUtil.INSTANCE.getAreaText(bookAreaC, status, ""));
                            status.setBookAreaTextD(TableUtil.INSTANCE.getAreaText(bookAreaD, status, ""));
                        }
                    }
                    //设置虚拟点的展示文字
                    if (status.isVirtual()) {
                        status.setBookAreaTextA(TableUtil.INSTANCE.getAreaText(bookAreaA, status, ""));
                        status.setBookAreaTextB(TableUtil.INSTANCE.getAreaText(bookAreaB, status, ""));
                        status.setBookAreaTextC(TableUtil.INSTANCE.getAreaText(bookAreaC, status, ""));
                        status.setBookAreaTextD(TableUtil.INSTANCE.getAreaText(bookAreaD, status, ""));
                    }
                }
            }
            emitter.onNext(mPointList);
            emitter.onComplete();
        });
    }
    // 设置支付状态
    private Observable<List<PointStatus>> setPointPayState() {
        // A point keeps its state when its location data or advance balance is missing, when its
        // bill amount is 0 or less, or when the balance equals the bill. Otherwise the state is
        // set to 10 when the balance is 0 or less, and to 9 when it is positive. Example: bill 100
        // with balance 0 gives 10, and bill 100 with balance 30 gives 9.
        return Observable.create(emitter -> {
            for (PointStatus status : mPointList) {
                if (status.getLocationData() == null
                    || status.getLocationData().getAdvanceBalance() == null
                    || status.getLocationData().getBillAmount() <= 0
                    || status.getLocationData().getAdvanceBalance() == status.getLocationData().getBillAmount()) {
                } else {
                    if (status.getLocationData().getAdvanceBalance() == null) {
                        continue;
                    }
                    if (status.getLocationData().getAdvanceBalance() <= 0) {
                        status.setPointState(10);
                    } else {
                        status.setPointState(9);
                    }
                }
            }
            emitter.onNext(mPointList);
        });
    }

    private boolean isHasOpenReserveTable() {
        // Opening a reserved table needs the reserve-bill permission to equal 1. A missing
        // snapshot counts as no permission.
        return response != null && response.getReserveBillAuth() == 1;
    }

    // 点位状态是否可用，子类可覆盖
    protected boolean isStateAvailable(int state) {
        return true;
    }

    // 是否为原始点位，子类可覆盖
    protected boolean isOriginalPoint(long originalPointId) {
        return true;
    }

    // 团队点位是否显示，子类可覆盖
    protected boolean isFilterTeamTable(long teamId) {
        return true;
    }

    /**
     * Changing the area reruns the whole server load, not just the local filters. Selecting the
     * same area again does nothing.
     */
    public void changeArea(long areaId) {
        if (mAreaId != areaId) {
            mAreaId = areaId;
            loadTables();
        }
    }

    /**
     * Changing the state filter likewise reruns the full load. The counts shown stay per-state
     * because saveStatus counts before filterSelectedState narrows the list.
     */
    public void changeStatus(int Status) {
        if (mTableStatus != Status) {
            mTableStatus = Status;
            loadTables();
        }
    }

    // 选择餐桌
    public void selectTable(PointStatus status) {
        // Dispatches on the tapped point's state; state 0 and states outside these cases are
        // ignored. In add-order mode, settling and locked tables are refused with a message, and
        // tables already in use ask for a waiter instead of opening the bill.
        switch (status.getPointState()) {
            case 0://无状态
                break;
            case Constants.POINT_STATUS_FREE://空闲
                // A free table opens the self-help opening screen when the new buffet plan is on,
                // and the normal opening screen otherwise.
                if (SettingPreference.isNewBuffetPlanEnable()) {
                    view.openSelfHelpTable(status);
                } else {
                    view.openTable(status, isAddOrder);
                }
                break;
            case Constants.POINT_STATUS_OCCUPY://占用
            case Constants.POINT_STATUS_PREPAY:
            case Constants.POINT_STATUS_PART_PAY:// 部分支付
            case Constants.POINT_STATUS_ALL_PAY:// 全部支付
                if (isAddOrder) {
                    view.inputWaiter(status);
                } else {
                    view.openTableBill(status);
                }
                break;
            case Constants.POINT_STATUS_MAIDAN://买单
                if (isAddOrder) {
                    view.confirmMessage("埋单客位不支持下单");
                } else {
                    view.openTableBill(status);
                }
                break;
            case Constants.POINT_STATUS_ORDER://预定
                // From protocol 24 on, versions 44_1 and 52 or newer need the reserve permission,
                // and a virtual reserved point goes to decideVirtualReserveState instead of
                // opening directly. Other versions from 24 on open the reserved table straight
                // away. Below 24, add-order mode warns first.
                if (ProtocalVersion.isBeyond24()) {
                    if (ProtocalVersion.isEquals44_1() || ProtocalVersion.isBeyond52()) {
                        if (isHasOpenReserveTable()) {
                            if (status.isVirtualFlg()) {
                                view.decideVirtualReserveState(status);
                            } else {
                                view.openReserveTable(status);
                            }
                        } else {
                            view.showMessage("暂无预定开台权限");
                        }
                    } else {
                        view.openReserveTable(status);
                    }
                } else {
                    if (isAddOrder) {
                        view.warningAddOrderReserved(status);
                    } else {
                        view.openReserveTable(status);
                    }
                }
                break;
            case Constants.POINT_STATUS_LOCK://锁定
                if (isAddOrder) {
                    view.confirmMessage("锁定客位不支持下单");
                } else {
                    view.openTableBill(status);
                }
                break;
            case Constants.POINT_STATUS_CLEAN://清扫
                // Cleaning tables go through the permission check in defineClean rather than
                // opening anything directly.
                defineClean(status);
                break;
        }
    }

    // 模拟下单超时
    private ObservableSource<AddOrderResponse> simulateTimeout() {
        return observer -> {
            observer.onError(new SocketTimeoutException());
        };
    }

    // 快速排位
    public void setSortCome(boolean sortCome) {
        isSortCome = sortCome;
    }

    public Disposable getTimerDisable() {
        return timerDisable;
    }

    // 判断是否使用餐位数
    private boolean isNeedToMixTableQty() {
        // Seat counting needs protocol 42 or newer, the seat setting, and totals counted by seats;
        // all three must hold.
        return ProtocalVersion.isBeyond42() && SettingPreference.isUseSeat() && SettingPreference.isTotalQtyBySeats();
    }

    // 获取餐位数
    private Observable<QueryTableInfoResponse> getTableQty(PointStatus status, BuffetPoint virtualPoint) {
        // When seat mixing does not apply, it emits a response with table qty -1, which addOrder
        // reads as "do not multiply". Otherwise it queries the server with the bs and point ids of
        // the virtual point when one is given, and of the tapped status otherwise.
        if (!ProtocalVersion.isBeyond43() || !isNeedToMixTableQty()) {
            return Observable.create(emitter -> {
                emitter.onNext(new QueryTableInfoResponse(-1));
            });
        } else {
            long requestBsId;
            long requestPointId;
            if (virtualPoint == null) {
                requestBsId = status.getBsId();
                requestPointId = status.getPointId();
            } else {
                requestBsId = virtualPoint.getBsId();
                requestPointId = virtualPoint.getPointId();
            }

            QueryTableInfoRequest request = new QueryTableInfoRequest(requestBsId, requestPointId);
            BaseUserParamsRequest<QueryTableInfoRequest> userRequest = new BaseUserParamsRequest<>();
            userRequest.setParams(request);
            return BuffetClient
                .getInstance()
                .getWaiterService()
                .queryTableInfo(userRequest)
                .flatMap(ResponseFlatMap::result);
        }
    }

    // 增加订单
    public void addOrder(final PointStatus status, final Long waiterId, BuffetPoint virtualPoint) {
        view.showLoading();
        // isUseSeatNum is cleared on every order so that a seat count from the previous order
        // cannot leak into this one. Note that the token and the order are keyed on status's point
        // id; virtualPoint only changes the seat query.
        getTableQty(status, virtualPoint).flatMap(response -> {
            isUseSeatNum = false;
            if (response.getTableQty() != -1) {
                isUseSeatNum = true;
                seatNum = response.getTableQty();
            }
            return getToken(status.getPointId());
        }).flatMap(token -> {
            // The token is stored before the request goes out, so a timeout in the next step can
            // record it for reuse.
            saveToken(token);
            return BuffetClient
                .getInstance()
                .getWaiterService().addOrder(getAddRequest(status.getPointId(), waiterId, token));
        }).flatMap(response -> ResponseFlatMap.result(response))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<AddOrderResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(AddOrderResponse response) {
                    // 打印
                    PrintPresenter.getInstance().requestPrint(response.getBsId(),
                        status.getPointId(), false);
                    WaiterAddOrderInstance.getInstance().end();
                    // A full order removes its saved ToOrderBean row. detachAll then clears the
                    // DAO's cached entities so the removed row is not served from cache. A part
                    // order keeps the row.
                    if (!isPartAddOrder) {
                        getDaoSession().getToOrderBeanDao().deleteByKey(toOrderUniqueId);
                        getDaoSession().getToOrderBeanDao().detachAll();
                    }
                    // With no card number the flow ends here. Otherwise the loading dialog stays
                    // up until verifyMember finishes.
                    if (TextUtils.isEmpty(mAddOrderCardNo)) {
                        view.dismissLoading();
                        view.addOrderSuccess();
                    } else {
                        verifyMember(status, response);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.dismissLoading();
                    view.confirmMessage("下单失败：" + e.getMessage());
                    // A timeout keeps the token and item identity so that retrying the same order
                    // reuses the same token. Any other failure reloads the grid so the tables show
                    // their current state.
                    if (e instanceof SocketTimeoutException) {
                        markOrderTimeout(status.getPointId());
                    } else {
                        getTableStatus();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
    }

    // 保存token
    private void saveToken(String token) {
        tokenId = token;
    }

    // 获取token
    private Observable<String> getToken(long currentPointId) {
        // Reuses the stored token only when the last timeout was on this same point and the
        // current items give the same identity as the timed-out order. Example: after a timeout on
        // point 7, retrying point 7 with the same items returns the stored token, while point 8 or
        // changed items fetch a new one.
        Long timeoutPointId = WaiterAddOrderInstance.getInstance().getTimeoutPointId();
        if (timeoutPointId == null || currentPointId != timeoutPointId) {
            PadLogger.crmlog("[Table-AddOrder]", "New order");
            DebugLog.e("New order");
            return tokenRequest();
        }
        PadLogger.crmlog("[Table-AddOrder]", "timeout exist");
        DebugLog.e("timeout exist");
        String currentRequestIdentity = UniqueKeyProvider.createAddOrderIdentity(WaiterAddOrderInstance.getInstance().getRequest().getItems());
        if (currentRequestIdentity.equals(WaiterAddOrderInstance.getInstance().getRequestIdentity())) {
            //是同一单
            PadLogger.crmlog("[Table-AddOrder]", "repeat order");
            DebugLog.e("repeat order");
            return Observable.create(emitter -> {
                emitter.onNext(WaiterAddOrderInstance.getInstance().getTimeoutTokenId());
                emitter.onComplete();
            });
        } else {
            PadLogger.crmlog("[Table-AddOrder]", "New order");
            DebugLog.e("New order");
            return tokenRequest();
        }
    }

    // 获取token
    private Observable<String> tokenRequest() {
        return BuffetClient
                .getInstance()
                .getBuffetService().getToken(new BaseRequest())
                .flatMap(ResponseFlatMap::result);
    }

    /**
     * Fills in point, token, waiter and source on the shared request object itself. The log line
     * runs before these fields are set. Long.parseLong requires a numeric token string. A waiterId
     * of -1 keeps whatever waiter the request already held.
     */
    private BaseUserParamsRequest<AddOrderRequest> getAddRequest(long pointId, long waiterId, String
        tokenId) {
        AddOrderRequest request = WaiterAddOrderInstance.getInstance().getRequest();
        Gson gson = new Gson();
        String json = gson.toJson(request);
        LogWriter.getInstance().log("[TablePresenter]--getAddRequest" + json);
        request.setPointId(pointId);
        request.setTokenId(Long.parseLong(tokenId));
        if (waiterId != -1)
            request.setAddOrderWaiterId(waiterId);
        request.setOrderSource(Constants.ORDER_SOURCE_PAD);
        if (isUseSeatNum) {
            // The Gson round trip gives a separate copy of the request, so multiplying the
            // quantities does not change the shared request's items. Because of that, the identity
            // used after a timeout is built from the unmultiplied quantities, and a retry does not
            // multiply twice.
            request = gson.fromJson(gson.toJson(request), AddOrderRequest.class);
            setItemsMixTableQty(request.getItems());
        }
        return new BaseUserParamsRequest<>(request);
    }

    // 混台
    private void setItemsMixTableQty(List<AddOrderItem> items) {
        // Multiplies every item quantity by seatNum in place. Example: qty 2 with seatNum 3
        // becomes 6.
        for (AddOrderItem item : items) {
            item.setQty(item.getQty() * seatNum);
        }
    }

    // 标记下单超时
    private void markOrderTimeout(long currentPointId) {
        PadLogger.crmlog("[Table-AddOrder]", "Timeout");
        DebugLog.e("Timeout");
        // Records only when no identity is stored yet, so repeated timeouts keep the first token,
        // items identity and point. getToken later compares against exactly these values.
        if (WaiterAddOrderInstance.getInstance().getRequestIdentity() == null) {
            String assignedKey = UniqueKeyProvider.createAddOrderIdentity(WaiterAddOrderInstance.getInstance().getRequest().getItems());
            WaiterAddOrderInstance.getInstance().setRequestIdentity(assignedKey);
            WaiterAddOrderInstance.getInstance().setTimeoutTokenId(tokenId);
            WaiterAddOrderInstance.getInstance().setTimeoutPointId(currentPointId);
        }
    }

    // 验证会员
    private void verifyMember(PointStatus status, AddOrderResponse response) {
        // The order has already been placed at this point. A result of 1 reports success, while
        // any other result or a failed call shows a message asking for the member to be verified
        // at the front desk.
        VerifyVipRequest request = new VerifyVipRequest();
        request.setCardNo(mAddOrderCardNo);
        request.setPointId(status.getPointId());
        request.setBsId(response.getBsId());

        BuffetClient
            .getInstance()
            .getWaiterService().verifyVip(new BaseUserParamsRequest<>(request))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<BaseResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(BaseResponse response) {
                    view.dismissLoading();
                    if (response.getResult() == 1) {
                        view.addOrderSuccess();
                    } else {
                        verifyFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.dismissLoading();
                    verifyFailed();
                }

                @Override
                public void onComplete() {

                }
            });
    }

    private void verifyFailed() {
        view.verifyMemberFailed("下单成功，但是验证会员失败，请去前台验证会员。");
    }

    private boolean isFeastArrange() {
        QueryConfigResponse config = SettingPreference.getQueryConfig();
        // Put-items mode 0 is the mode that needs a default arrange template before arranging.
        return config.getPutItemsMode() == 0;
    }

    // 检查默认排菜模版
    public void checkDefaultArrange() {
        // In that mode the server's default template id is saved before navigating to the arrange
        // screen. NullDataException means no template has been set, so the user is pointed to the
        // settings page. Other modes navigate straight away.
        if (isFeastArrange()) {
            view.showLoading();
            BuffetClient
                .getInstance()
                .getWaiterService().checkArrange(new BaseUserParamsRequest<>())
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<CheckArrangeResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(CheckArrangeResponse response) {
                        SettingPreference.setArrangeDefTemplate(response.getId());
                        view.dismissLoading();
                        view.goToArrange();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (e instanceof PadException.NullDataException) {
                            view.confirmMessage("请先到系统设置-营业设置-排菜设置中指定套餐模版");
                        } else {
                            view.showMessage(e.getMessage());
                        }
                    }
                });
        } else {
            view.goToArrange();
        }
    }

    // 判断清扫权限
    private void defineClean(PointStatus status) {
        // With clean permission equal to 1 the clean options open. Otherwise the logged-in staff
        // row is looked up by id and its code is shown in the refusal, so that row must exist. If
        // its code is null, nothing is shown.
        if (response != null && response.getCleanAuth() == 1) {
            view.optionClean(status);
        } else {
            Staff unique = getDaoSession().getStaffDao().queryBuilder().where(StaffDao.Properties.Id.eq(SettingPreference.getLoginUserId())).build().unique();
            if (unique.getCode() != null) {
                view.confirmMessage("服务员【" + unique.getCode() + "】没有清扫客位的权限");
            }
        }
    }

    // 点位清扫
    public void cleanTable(PointStatus status) {
        // resultNullData is used because the clean call returns no data on success. A successful
        // end of cleaning reloads the whole grid so the table leaves the cleaning state.
        view.showLoading();
        PointIdRequest request = new PointIdRequest();
        request.setPointId(status.getPointId());
        BuffetClient
            .getInstance()
            .getWaiterService().clean(request)
            .flatMap(ResponseFlatMap::resultNullData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(new SimpleObserver<String>
                (getCompositeDisposable()) {
            @Override
            public void onNext(String s) {
                view.dismissLoading();
                view.showMessage("结束清扫成功");
                getTableStatus();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.dismissLoading();
                view.showMessage(e.getMessage());
            }
        });
    }

    public boolean isSupportArrange() {
        return ProtocalVersion.isBeyond23() && SettingPreference.isEnableArrange();
    }

    public boolean isSupportOnlineOrder() {
        return SettingPreference.isEnableSalesPlan() && SettingPreference.isUseOnlineOrder();
    }

    // 判断是否支持服务时长
    public boolean isSupportServe() {
        // Each of the following checks needs a minimum protocol version plus the matching
        // permission flag equal to 1 in the snapshot; a null snapshot gives false.
        return ProtocalVersion.isBeyond29_100() && response != null && response.getServingAuth() == 1;
    }

    // 判断权限相关
    public boolean itemSelloutAuth() {
        return ProtocalVersion.isBeyond26() && response != null && response.getItemSelloutAuth() == 1;
    }

    public boolean itemLimitAuth() {
        return ProtocalVersion.isBeyond26() && response != null && response.getItemLimitAuth() == 1;
    }

    public boolean hasTeamBillAuth() {
        return ProtocalVersion.isBeyond37() && response != null && response.getTeamBillAuth() == 1;
    }

    public boolean hasRegisterDepositAuth() {
        return ProtocalVersion.isBeyond47() && response != null && response.getRegDepositAuth() == 1;
    }

    public boolean hasModifyPasswordAuth() {
        return ProtocalVersion.isBeyond48() && response != null && response.getChangePwdAuth() == 1;
    }

    public boolean hasCrmQueryAuth() {
        // Depends only on the protocol version; the permission snapshot is not consulted.
        return ProtocalVersion.isEquals44_1() || ProtocalVersion.isBeyond51();
    }

    // 判断是否支持餐位数
    public boolean isUseCanYinTypeAndSeat() {
        return ProtocalVersion.isBeyond42() && SettingPreference.isUseSeat();
    }

    public String getLoginName() {
        String loginCode = SettingPreference.getLoginCode();
        Staff staff = null;
        try {
            // unique() throws when more than one staff row has this code. The catch then takes the
            // first of those rows. When no row matches at all, the login code itself is returned
            // as the name.
            staff = getDaoSession().getStaffDao().queryBuilder().where(StaffDao
                    .Properties.Code.eq(loginCode)).build().unique();
        } catch (Exception e) {
            List<Staff> list = getDaoSession().getStaffDao().queryBuilder().where(StaffDao
                    .Properties.Code.eq(loginCode)).build().list();
            if (list.size() > 0) {
                staff = list.get(0);
            }
        }
        return (staff != null) ? staff.getName() : loginCode;
    }

    // 获取未处理订单的数据
    public void getOnlineOrderCount() {
        BaseUserParamsRequest<Object> request = new BaseUserParamsRequest<>();
        BuffetClient.getInstance()
            .getWaiterService()
            .checkWuOrderList(request)
            .flatMap(ResponseFlatMap::result)
            .flatMap(response -> countOrder(response))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<Integer>(getCompositeDisposable()) {
                @Override
                public void onNext(Integer count) {
                    view.getOnlineNotOrdered(count);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                }
            });
    }

    // 筛选未处理订单数
    private Observable<Integer> countOrder(CheckWuuOrderListResponse response) {
        // Counts the bills whose isdownsuccess is 2. A null or empty bill list gives 0.
        return Observable.create(emitter -> {
            int count = 0;
            if (!ListUtil.isEmpty(response.getBills())) {
                for (CheckWuuOrderListResponse.WuuOrderItem item : response.getBills()) {
                    if (item.getIsdownsuccess() == 2) {
                        count++;
                    }
                }
            }
            emitter.onNext(count);
            emitter.onComplete();
        });
    }

    // 用于计数服务时间
    public void startTimer() {
        // Disposing the previous timer first keeps at most one timer started here running.
        if (timerDisable != null) {
            timerDisable.dispose();
            timerDisable = null;
        }
        // The first tick comes one minute after subscribing, and one follows every minute after
        // that. Each tick refetches the server time and location texts for the current mPointList.
        Observable.interval(1, 1, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<Long>(getCompositeDisposable()) {

                @Override
                public void onSubscribe(Disposable d) {
                    // super.onSubscribe also adds the subscription to the presenter's composite,
                    // so tearing the presenter down stops the timer too.
                    super.onSubscribe(d);
                    timerDisable = d;
                }

                @Override
                public void onNext(Long timer) {
                    DebugLog.e("timer----->" + timer);
                    // 轮询获取自定义文字
                    LooperPointTime();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                }
            });
    }

    // 轮询刷新点位服务时间
    public void LooperPointTime() {
            // Reruns only the time and text steps, without filtering or counting again. It shows
            // mPointList because setAreaText updated the existing items in place.
            loopServeText()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<List<PointStatus>>(getCompositeDisposable()) {
                @Override
                public void onNext(List<PointStatus> pointStatusList) {
                    view.showPoints(mPointList);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                }
            });
    }

    // 根据推送数据刷新点位服务时间
    public void refreshPointTime(TableInfoSocketManager.RefreshData response) {
        // Rebuilds the texts from pushed beans with a fresh server time. No server location
        // request is made, and filters and counts stay as they were.
        refreshServeText(response.getData()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<List<PointStatus>>(getCompositeDisposable()) {
                @Override
                public void onNext(List<PointStatus> pointStatusList) {
                    view.showPoints(mPointList);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                }
            });
    }

    // 处理时间戳
    private Observable<Long> handleTimeToStamp(GetTimeNowResponse response) {
        return Observable.create(emitter -> {
            String serverDate = response.getServerTime();
            // The server time is parsed in the device's default time zone. A new SimpleDateFormat
            // is made on each call because the class is not thread-safe. Only a successful parse
            // emits a value.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date time = format.parse(serverDate);
                emitter.onNext(time.getTime());
                emitter.onComplete();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
    }

    // 刷新接口数据
    public void refreshPointList(TableInfoSocketManager.RefreshData response) {
        view.showLoading();
        // Patches mPointList from the push, rebuilds the texts and pay states, then runs the same
        // filter, count, state and area steps as a full load. filterPoints is handed the list that
        // refreshPointState just built. Errors only close the loading dialog.
        refreshPointState(response).flatMap(refreshData -> refreshServeText(response.getData()))
            .flatMap(refreshData -> setPointPayState())
            .flatMap(refresh -> filterPoints(mPointList))
            .flatMap(this::saveStatus)
            .flatMap(this::filterSelectedState)
            .flatMap(this::loadAvailableAreas)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<Statistics>(getCompositeDisposable()) {
                @Override
                public void onNext(Statistics Statistics) {
                    view.dismissLoading();
                    PointBillInstance.getInstance().setPointStatusList(mPointList);
                    view.showPoints(mPointList);
                    view.notifyPointStatusChanged(Statistics);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.dismissLoading();
                }
            });
    }


    private Observable<List<PointStatus>> refreshPointState(TableInfoSocketManager.RefreshData response) {
        return Observable.create(emitter -> {
            // The scratch list is cleared here because the last refresh's copy already lives in
            // mPointList.
            refreshPointList.clear();
            PointStatus virPoint;
            List<TableInfoSocketManager.PointBean> data = response.getData();
            // Only points in the current mPointList are patched and kept, and that list may
            // already be narrowed by area or state. "point" updates states and virtual children,
            // "pointdelete" removes children and marks points, and "homewuureserve" copies booking
            // data. Any other method name only rebuilds the list.
            switch (response.getMethodName()) {
                case "point":
                    for (PointStatus status : mPointList) { //依次便利点位
                        for (TableInfoSocketManager.PointBean bean : data) { // 返回的点位key
                            //点位状态赋值
                            if (status.getPointId() == bean.getId()) {
                                status.setPointState(bean.getState());
                                status.setDefCapacity(bean.getDefCapacity());
                                status.setLastTotal(bean.getLastTotal());
                                status.setTeamSellerName(bean.getSalesmanName());
                                status.setIsVIP(bean.isVIP() ? 1 : 0);
                                // A non-virtual point's pid is reset to 0 so that filterPoints
                                // does not treat it as virtual through its pid > 0 check.
                                if (!status.isVirtual()) {
                                    status.setPid(0);
                                }
                            }
                            //虚拟点赋值
                            if (bean.getPid() != null && status.getPointId().equals(bean.getPid())) {
                                // A bean whose pid equals this point's id is one of its virtual
                                // children. It is built first, then added if the parent has no
                                // children yet or lacks this id; an existing child with that id is
                                // updated in place instead.
                                virPoint = convertToPointStatus(status, bean); // 转换成虚拟点位
                                if (ListUtil.isEmpty(status.getVirtualPointList())) { //虚拟点为空时
                                    status.getVirtualPointList().add(virPoint); //新增需要的虚拟点位
                                } else { //虚拟点不为空的情况下
                                    // Existing children are indexed by id so that one with the
                                    // pushed id can be found and updated without adding a
                                    // duplicate.
                                    Map<Long, PointStatus> map = new HashMap<>();
                                    for (PointStatus oldStatus : status.getVirtualPointList()) {
                                        map.put(oldStatus.getPointId(), oldStatus);
                                    }
                                    if (map.containsKey(bean.getId())) { // 原始点位包含返回的点位值
                                        PointStatus oldStatus = map.get(bean.getId());
                                        oldStatus.setPointState(bean.getState());
                                        oldStatus.setDefCapacity(bean.getDefCapacity());
                                        oldStatus.setLastTotal(bean.getLastTotal());
                                        oldStatus.setTeamSellerName(bean.getSalesmanName());
                                        oldStatus.setIsVIP(bean.isVIP() ? 1 : 0);
                                        oldStatus.setPid(bean.getPid());
                                    } else {// 不包含新增点位
                                        status.getVirtualPointList().add(virPoint);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "pointdelete":
                    for (PointStatus status : mPointList){
                        for (TableInfoSocketManager.PointBean bean : data) {
                            // Children whose id matches the deleted bean are removed from their
                            // parent's list through the iterator, which avoids a
                            // concurrent-modification error.
                            if (bean.getPid() != null && bean.getPid().equals(status.getPointId())){
                                Iterator<PointStatus> iterator = status.getVirtualPointList().iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().getPointId() == bean.getId()) {
                                        iterator.remove();
                                    }
                                }
                            }
                            // A point whose own id matches a deleted bean that carries a pid is
                            // marked so that the rebuild below leaves it out.
                            if (bean.getPid() != null && status.getPointId() == bean.getId()){
                                status.setNeedDelete(true);
                            }
                        }
                    }
                    break;
                case "homewuureserve":
                    for (PointStatus status : mPointList) {
                        for (TableInfoSocketManager.PointBean bean : data) {
                            if (status.getPointId() == bean.getId()){
                                // The matched point must already have location data, since the
                                // booking fields are written straight into it.
                                status.getLocationData().setBookPerson(bean.getReservePointMap().getBookPerson());
                                status.getLocationData().setBookReserveDate(bean.getReservePointMap().getReserveDate());
                                status.getLocationData().setBookreservePeopleQty(bean.getReservePointMap().getReservePeopleQty());
                                status.getLocationData().setBookContactTelBS(bean.getReservePointMap().getContactTel());
                                status.getLocationData().setBookingTimes(bean.getReservePointMap().getBookingTimes());
                            }
                        }
                    }
                    break;
            }
            // The flat list is rebuilt from the parents. Virtual entries at the top level are
            // skipped and then re-added from their parent's child list, so that list decides which
            // children appear and in what order. Example: [A, v1] with v2 newly added under A
            // becomes [A, v1, v2].
            for (PointStatus status : mPointList) {
                if (!status.isVirtual() && !status.isNeedDelete()) {
                    refreshPointList.add(status);
                    if (!ListUtil.isEmpty(status.getVirtualPointList())) {
                        refreshPointList.addAll(status.getVirtualPointList());
                    }
                }
            }
            // mPointList gets a copy, so the next clear of refreshPointList does not empty the
            // list the view is showing.
            mPointList = new ArrayList<>(refreshPointList);
            emitter.onNext(mPointList);
        });
    }

    // 将返回的数据转换为虚拟点位
    private PointStatus convertToPointStatus(PointStatus origin, TableInfoSocketManager.PointBean bean) {
        // State, ids, names and counts come from the pushed bean. Area, seller name and texts A to
        // C come from the parent, so the child is filtered with the parent's area and shows the
        // parent's texts until they are rebuilt. A null pid becomes 0 and a null team becomes -1.
        // bsId, teamId and spendTime are parsed as numbers, so a non-numeric value fails the
        // refresh.
        PointStatus virtualPoint = new PointStatus();
        virtualPoint.setLastTotal(bean.getLastTotal());
        virtualPoint.setPointState(bean.getState());
        virtualPoint.setDefCapacity(bean.getDefCapacity());
        virtualPoint.setPointId(bean.getId());
        virtualPoint.setPointCode(bean.getCode());
        virtualPoint.setPointName(bean.getName());
        virtualPoint.setVirtual(true);
        virtualPoint.setIsVIP(bean.isVIP() ? 1 : 0);
        virtualPoint.setBsId(Long.parseLong(bean.getBsId()));
        virtualPoint.setPid(bean.getPid() == null ? 0 : bean.getPid());
        virtualPoint.setPeopleqty(bean.getPeopleqty());
        virtualPoint.setTeamId(bean.getTeamId() == null ? -1 : Long.parseLong(bean.getTeamId()));
        virtualPoint.setOpenTime(bean.getOpenTime());
        virtualPoint.setTableQty(bean.getTableQty());
        virtualPoint.setAddDuration(Integer.parseInt(bean.getSpendTime()));
        virtualPoint.setAreaId(origin.getAreaId());
        virtualPoint.setTeamSellerName(origin.getTeamSellerName());
        virtualPoint.setAreaTextA(origin.getAreaTextA());
        virtualPoint.setAreaTextB(origin.getAreaTextB());
        virtualPoint.setAreaTextC(origin.getAreaTextC());
        return virtualPoint;
    }

    /**
     * Per-state counters filled by saveStatus. all counts every point in the area, including
     * states without a counter here.
     */
    public class Statistics {
        public int all;
        public int free;
        public int occupy;
        public int toPay;
        public int ordered;
        public int lock;
        public int prePay;
        public int clean;
        public int partPay;
        public int allPay;
    }
}
