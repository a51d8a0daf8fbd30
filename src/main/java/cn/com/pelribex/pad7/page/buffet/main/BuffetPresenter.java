/*
 * Drives the self-service ordering screen: it sets up the shared MemoryOrder and method-status
 * singletons on construction and tears them down in onDestroy, and moves the rest of its work onto
 * RxJava streams that report back to IBuffetMainView. Checkout runs as a chain: query the point's
 * state, refuse states 5 and 6, then send the settle lock. While resumed in use mode 1 it polls
 * the settlement state, and onStop cancels that polling along with the idle timer. It also turns a
 * waiter's pre-arranged order or an online order into an OrderPack of MemoryOrderItem lines for
 * the view to merge. setBuffetPoint must come before checkout or polling, and setContainVip before
 * any order is collected, because prices are computed with that flag.
 */
package cn.com.pelribex.pad7.page.buffet.main;

import android.view.View;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.ItemMethodDao;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.model.db.entity.SystemClass;
import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.MenuDefineModel;
import cn.com.pelribex.pad7.model.helper.MethodStatusInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.RetryWithDelay;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.SettleQueryRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.PointQueryParams;
import cn.com.pelribex.pad7.model.http.bean.request.data.SettleLockParams;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.UnLockOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MakeMethodResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointQueryResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SettleQueryResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.WuuOrderDetailItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.ArrangeOrderInstance;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderHelperKt;
import cn.com.pelribex.pad7.model.order.OrderPack;
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.repository.ItemsRepository;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTemps;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTempsDetail;
import cn.com.pelribex.pad7.page.waiter.arrange.home.response.OrderDetailInfoResponse;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 自助点菜Presenter
 *
 */

public class BuffetPresenter extends BasePresenter<IBuffetMainView> {

    /**
     * Turns each local ItemBean into an ItemViewBean and loads its price; every order-building
     * method below goes through this one instance.
     */
    private ItemsRepository itemsRepository;
    /**
     * Set only through setBuffetPoint. While it is null, getBsId and getPointId return -1 and
     * startCheckPayStatus does nothing; getSettleLockResponse reads its last total directly, so
     * settleLock needs it set first.
     */
    private BuffetPoint buffetPoint;
    private boolean systemPlan;
    //是否含有会员价
    private boolean isContainVip;
    /**
     * Seconds of stillness counted by the idle timer; only the synchronized incrementCountdown and
     * resetCountdown touch it, because the timer ticks off the main thread.
     */
    private long countdown;
    /**
     * Tick count at which the idle timer fires; at one tick per second this is 60 seconds.
     */
    private long maxCount=60;
    /**
     * Subscription of the current idle timer; startStillnessTime replaces it and onStop disposes
     * it.
     */
    private Disposable mDisposableContDown;

    //0:正常模式  1：登录模式   2：首页模式
    private int pageType;

    /**
     * Creates the MemoryOrder singleton that the rest of this class reaches via getInstance and
     * that onDestroy destroys again.
     */
    public BuffetPresenter() {
        MemoryOrder.newInstance();
        itemsRepository = new ItemsRepository();
        // Clearing the method status only applies when the protocol version is beyond 25.
        if (ProtocalVersion.isBeyond25()) {
            MethodStatusInstance.getInstance().checkMethodClear();
        }
    }

    /**
     * Hands the same point to MemoryOrder so the order side and this presenter work on one point
     * and bill.
     */
    public void setBuffetPoint(BuffetPoint buffetPoint) {
        this.buffetPoint = buffetPoint;
        MemoryOrder.getInstance().setBuffetPoint(buffetPoint);
    }

    public void setSystemPlan(boolean systemPlan) {
        this.systemPlan = systemPlan;
    }

    /**
     * -1 stands for "no point"; it is also what the pay query and settle lock send if called
     * without a point.
     */
    public long getBsId() {
        return buffetPoint == null ? -1L : buffetPoint.getBsId();
    }

    public long getPointId() {
        return buffetPoint == null ? -1L : buffetPoint.getPointId();
    }

    /**
     * Chooses the item page in a fixed order: a system plan always wins, then canEnable gives the
     * normal page, and only otherwise does MenuDefineModel decide. Example: isSystemPlan false,
     * canEnable false and isMenuPage true shows the menu page.
     */
    public void decideItemPage(boolean isSystemPlan, boolean canEnable) {
        if (isSystemPlan) {
            view.showSystemPage();
        } else {
            if (canEnable) {
                view.showNormalPage();
            } else {
                MenuDefineModel model = new MenuDefineModel();
                if (model.isMenuPage()) {
                    view.showMenuPage();
                } else {
                    view.showNormalPage();
                }
            }
        }
    }

    /**
     * Runs checkout: the point-state query feeds checkPointStatus, which either fails or continues
     * with the settle lock. The work runs on the io scheduler and results come back on the main
     * thread. Loading is shown here and dismissed in both onNext and onError.
     */
    public void settleLock() {
        view.showLoading();
        getPointQueryResponse()
                .flatMap(pointQueryResponse -> checkPointStatus(pointQueryResponse, false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onStop cancel a checkout that is still
                        // running.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // Any emitted value means the settle lock went through; the string itself
                        // is not read.
                        view.dismissLoading();
                        view.lockSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.dismissLoading();
                        // Settled or closed points send the user back to the waiting screen with
                        // the server's message. A blocked point shows the message built in
                        // checkPointStatus as it is. Every other error gets the failure prefix.
                        if (throwable instanceof PadException.SettledException) {
                            view.showBackToWait(throwable.getMessage());
                        } else if (throwable instanceof PadException.ClosedException) {
                            view.showBackToWait(throwable.getMessage());
                        } else if (throwable instanceof PadException.PointNotAvailableException) {
                            view.lockFailed(throwable.getMessage());
                        } else {
                            if (DebugLog.isDebug) {
                                throwable.printStackTrace();
                            }
                            view.lockFailed("【埋单失败】" + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Point state 5 picks the first label and state 6 the second, and either case fails the stream
     * with PointNotAvailableException so no lock request is sent. The second parameter does not
     * change the result.
     */
    private ObservableSource<String> checkPointStatus(PointQueryResponse pointQueryResponse, boolean usePaySearchMode) {
        if (pointQueryResponse.getPointState() == 5 || pointQueryResponse.getPointState() == 6) {
            String msg = pointQueryResponse.getPointState() == 5 ? "锁定" : "预付";
            return Observable.error(new PadException.PointNotAvailableException("客位处于" + msg + "状态，请联系服务员"));
        } else {
            // Any other state goes on to the settle lock request.
            return getSettleLockResponse();
        }
    }

    //获取客位信息
    private Observable<PointQueryResponse> getPointQueryResponse() {
        // The point query sends the current point id plus the device id and code stored in
        // SettingPreference.
        BaseParamsRequest<PointQueryParams> params = new BaseParamsRequest<>();
        params.setParams(new PointQueryParams());
        params.getParams().setPointId(getPointId());
        params.setDevId(SettingPreference.getDevId());
        params.setDevCode(SettingPreference.getDevCode());
        return BuffetClient.getInstance().getBuffetService().queryPointStatus(params)
                .flatMap(new Function<BaseResponse<PointQueryResponse>, ObservableSource<? extends PointQueryResponse>>() {
                    @Override
                    public ObservableSource<? extends PointQueryResponse> apply(BaseResponse<PointQueryResponse> pointQueryResponseBaseResponse) throws Exception {
                        // ResponseFlatMap.result turns the wrapped reply into a stream of its
                        // PointQueryResponse data for checkPointStatus.
                        return ResponseFlatMap.result(pointQueryResponseBaseResponse);
                    }
                });
    }


    /**
     * 结算锁单
     */

    private Observable<String> getSettleLockResponse() {
        // The lock request carries the point, the bill and the point's last total, which is also
        // sent as the amount taken.
        BaseParamsRequest<SettleLockParams> params = new BaseParamsRequest<>();
        SettleLockParams paramsParams = new SettleLockParams();
        paramsParams.setPointId(getPointId());
        paramsParams.setBsId(getBsId());
        paramsParams.setLastTotal(buffetPoint.getLastTotal());
        paramsParams.setTakeMoney(buffetPoint.getLastTotal());
        params.setParams(paramsParams);

        // retryWhen with RetryWithDelay resubscribes to the settle lock call on failure before the
        // error reaches the subscriber in settleLock.
        return BuffetClient.getInstance().getBuffetService()
                .settleLock(params)
                .retryWhen(new RetryWithDelay(2, 500))
                .flatMap(new Function<BaseResponse, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseResponse response) throws Exception {
                        // The reply carries no data, so resultNullData maps it to a String stream;
                        // settleLock only needs one emission to report success.
                        return ResponseFlatMap.resultNullData(response);
                    }
                });
    }


    //获取总点菜数量
    public String getTotalOrderCount() {
        // Total count of the shared order, passed through FormatUtil for display.
        return FormatUtil.formatNumber(MemoryOrder.getInstance().getTotalCount());
    }


    /**
     * Destroys the singletons that the constructor set up. getOrderCount and getOrderItemCount
     * check for a null MemoryOrder instance.
     */
    @Override
    public void onDestroy() {
        MemoryOrder.destroyInstance();
        MethodStatusInstance.destroy();
        super.onDestroy();
    }

    /**
     * Starts settlement polling unless demo mode is on or no point is set. onResume calls it in
     * use mode 1, and onStop clears the timer, so each resume starts one fresh timer.
     */
    public void startCheckPayStatus() {
        if (DemoManager.isDemoMode() || buffetPoint == null) {
            return;
        }
        // First check after 5 seconds, then every 60 seconds. Each tick starts its own request
        // through checkPayStatus.
        Disposable disposable = Observable.interval(5, 60, TimeUnit.SECONDS)
                .subscribe(aLong -> checkPayStatus());
        compositeDisposable.add(disposable);
    }

    /**
     * Asks the server whether the current bill is settled and maps the reply to one of three
     * outcomes. A settled bill calls setSettledDone. An unsettled bill on another point id calls
     * setPointChanged; for example a reply for point 12 while this pad holds point 8 sends the
     * user home. An unsettled bill on the same point ends in the error consumer.
     */
    public void checkPayStatus() {
        SettleQueryRequest request = new SettleQueryRequest();
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        request.setBsId(getBsId());
        Disposable disposable = BuffetClient.getInstance().getBuffetService()
                .querySettle(request)
                .flatMap(new Function<BaseResponse<SettleQueryResponse>, ObservableSource<SettleQueryResponse>>() {
                    @Override
                    public ObservableSource<SettleQueryResponse> apply(BaseResponse<SettleQueryResponse> settleQueryResponseBaseResponse) throws Exception {
                        return ResponseFlatMap.result(settleQueryResponseBaseResponse);
                    }
                })
                .flatMap(new Function<SettleQueryResponse, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(final SettleQueryResponse settleQueryResponse) throws Exception {
                        // The inner Observable emits one value or one error and never calls
                        // onComplete; the Consumer-based subscriber only needs the value.
                        return Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                if (settleQueryResponse.getIsSettled() == 1) {
                                    emitter.onNext(true);
                                } else {
                                    if (settleQueryResponse.getPointId() != getPointId()) {
                                        emitter.onNext("已更换台位，将回到首页");
                                    } else {
                                        // Not settled on the same point is routed to the error
                                        // path on purpose; that path only prints in debug builds,
                                        // so the screen stays as it is until the next poll.
                                        emitter.onError(new Exception("is settled: false"));
                                    }
                                }
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A Boolean means settled and a String means the point changed; no other
                        // types are emitted.
                        if (o instanceof Boolean) {
                            view.setSettledDone();
                        } else if (o instanceof String) {
                            view.setPointChanged((String) o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (DebugLog.isDebug) {
                            throwable.printStackTrace();
                        }
                    }
                });
        // Kept in the same composite, so onStop also cancels a pay query that is still running.
        compositeDisposable.add(disposable);
    }

    /**
     * Stops all background work when the page leaves the screen: the polling timer, pending
     * requests and the idle timer. The idle count goes back to 0, so a later timer starts counting
     * afresh.
     */
    @Override
    public void onStop() {
        if (compositeDisposable != null) {
            // clear rather than dispose keeps the composite usable, so onResume can add a new
            // polling timer to it.
            compositeDisposable.clear();
        }
        if (null != mDisposableContDown && !mDisposableContDown.isDisposed()) {
            mDisposableContDown.dispose();
        }
        resetCountdown();
        super.onStop();
    }

    @Override
    public void onResume() {
        // Polling only runs in use mode 1.
        if (1 == SettingPreference.getUseMode()) {
            startCheckPayStatus();
        }
        super.onResume();
    }

    //页面初始化处理isFromHome
    public void definePage(BuffetPoint bean) {
        // Sets up the header for one of three page types and saves it. A null point gives type 1:
        // home and login shown, table name hidden. A point opened from home gives type 0: the
        // table name from preferences shown, home hidden, login shown. Any other point gives type
        // 2: home shown, table and login hidden.
        if (bean == null) {
            pageType = 1;
            view.getHomeView().setVisibility(View.VISIBLE);
            view.getTableTextView().setVisibility(View.GONE);
            view.getTableTitleTextView().setVisibility(View.GONE);
            view.getLoginView().setVisibility(View.VISIBLE);
        } else if (bean.isFromHome()) {
            pageType = 0;
            view.getTableTextView().setText(SettingPreference.getPointName());
            view.getTableTextView().setVisibility(View.VISIBLE);
            view.getTableTitleTextView().setVisibility(View.VISIBLE);
            view.getHomeView().setVisibility(View.GONE);
            view.getLoginView().setVisibility(View.VISIBLE);
        } else {
            //首页模式
            pageType = 2;
            view.getHomeView().setVisibility(View.VISIBLE);
            view.getTableTextView().setVisibility(View.GONE);
            view.getTableTitleTextView().setVisibility(View.GONE);
            view.getLoginView().setVisibility(View.GONE);
        }
        // Saved so isBuffetModeEnable can read it back; it reports true only for type 0.
        SettingPreference.setBuffetPageType(pageType);
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * True as soon as any locally stored pay way has id 4 or 5. An empty table gives false.
     */
    public boolean hasPayWay() {
        List<PayWay> payWayList = PadApplication.getInstance().getDaoSession().getPayWayDao().loadAll();
        if (payWayList.size() > 0) {
            for (PayWay payWay : payWayList) {
                if (payWay.getId() == 4 || payWay.getId() == 5) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 22版本以后，未启用门店菜谱且有系统分类带临时菜时才显示
     */
    public boolean isShowTemp() {
        // Both conditions must hold: protocol beyond 22 and shop menu disabled. Then a single
        // SystemClass with a non-zero temp item id is enough.
        if (ProtocalVersion.isBeyond22() && !SettingPreference.isEnableShopMenu()) {
            List<SystemClass> systemClasses = getDaoSession().getSystemClassDao().loadAll();
            for (SystemClass systemClass : systemClasses) {
                if (systemClass.getTempItemID() != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A temp item from this screen always goes into the shared order with a count of 1.
     */
    public void addTempItem(TempItem tempItem) {
        MemoryOrder.getInstance().addNewTempItem(tempItem, 1);
    }

    /**
     * Both counts are looked up by the item's id in the shared order and fall back to 0 when no
     * MemoryOrder instance exists.
     */
    public double getOrderCount(ItemViewBean itemViewBean) {
        MemoryOrder order = MemoryOrder.getInstance();
        return order != null ? order.getItemOrderCount(itemViewBean.getBean().getId()) : 0;
    }

    public double getOrderItemCount(ItemViewBean itemViewBean) {
        MemoryOrder order = MemoryOrder.getInstance();
        return order != null ? order.getItemOrderItemCount(itemViewBean.getBean().getId()) : 0;
    }

    /**
     * 解锁订单
     */
    public void unLockOrder() {
        // Unlocks the current point's order without authorization (no auth code). On success it
        // calls unLockOrderSuccess; failures only show the error message.
        UnLockOrderRequest unLockOrderRequest = new UnLockOrderRequest();
        unLockOrderRequest.setAuth(false);
        unLockOrderRequest.setAuthCode(null);
        unLockOrderRequest.setPointId(getPointId());
        BaseUserParamsRequest<UnLockOrderRequest> request = new BaseUserParamsRequest<>();
        request.setParams(unLockOrderRequest);
        BuffetClient.getInstance().getWaiterService().unLockOrder(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<BaseResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        view.unLockOrderSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Read by every price calculation below, so it must be set before handleArrangeOrder or
     * handleOnlineOrder runs.
     */
    public void setContainVip(boolean containVip) {
        isContainVip = containVip;
    }

    /**
     * 来源于服务员预点菜，收集数据
     */
    public void handleArrangeOrder() {
        // Builds an OrderPack from the waiter's pre-arranged order (ArrangeOrderInstance) off the
        // main thread and hands it to the same view method the online order uses.
        collectArrangeItem()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<OrderPack>(getCompositeDisposable()) {
                    @Override
                    public void onNext(OrderPack orderPack) {
                        view.orderOnlineItems(orderPack);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Loading is dismissed only on failure; on success orderOnlineItems gets
                        // the pack and dismisses nothing here.
                        view.dismissLoading();
                        view.showMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Put-items mode 0 means the whole arrangement is one package (feast) item.
     */
    private boolean isFeastArrange() {
        return SettingPreference.getQueryConfig().getPutItemsMode() == 0;
    }

    /**
     * All three collections are created before filling, so the view always gets non-null lists and
     * a map even when nothing matched locally.
     */
    private Observable<OrderPack> collectArrangeItem() {
        return Observable.create(e -> {
            OrderPack orderPack = new OrderPack();
            orderPack.orderList = new ArrayList<>();
            orderPack.tempOrderList = new ArrayList<>();
            orderPack.orderMap = new HashMap<>();

            // Feast mode builds one package whose children are all arranged items. Any other mode
            // converts each arranged item on its own.
            if (isFeastArrange()) {
                addFeastItem(orderPack);
            } else {
                addNormalItem(orderPack);
            }

            // Emits exactly once and completes.
            e.onNext(orderPack);
            e.onComplete();
        });
    }

    /**
     * Walks every serve group of the arranged order and sorts each detail by item type: 1 is a
     * normal item, 4 a package, anything else a temp item. Normal and package details whose item
     * id is not in the local ItemBean table are skipped. The arranged order header is only read
     * for the package table count.
     */
    private void addNormalItem(final OrderPack orderPack) {
        BizMenuTemps order = ArrangeOrderInstance.getInstance().getOrder();
        List<OrderDetailInfoResponse> serverList = ArrangeOrderInstance.getInstance().getItems();
        // No arranged groups leaves the pack empty.
        if (ListUtil.isEmpty(serverList)) {
            return;
        }
        for (OrderDetailInfoResponse serverServeList : serverList) {
            List<BizMenuTempsDetail> items = serverServeList.getItems();
            for (BizMenuTempsDetail item : items) {
                if (item.getItemType() == 1) {
                    ItemBean itemBean = PadApplication.getInstance().getDaoSession().getItemBeanDao()
                            .queryBuilder()
                            .where(ItemBeanDao.Properties.Id.eq(item.getItemId()))
                            .unique();
                    if (null == itemBean) {
                        continue;
                    }
                    // A normal item takes its class from the arranged detail's small class id.
                    ItemViewBean itemView = itemsRepository.convertToViewBean(itemBean, item.getSmallClassId(), -1);
                    itemsRepository.setItemViewBean(itemView);
                    MemoryOrderItem orderItem = new MemoryOrderItem();
                    orderItem.setCount(item.getQty());
                    orderItem.setImageUrl(itemView.getImageUrl());
                    orderItem.setItemViewBean(itemView);
                    orderItem.setItemBean(itemView.getBean());
                    orderItem.setItemId(itemView.getBean().getId());
                    orderItem.setItemClassId(itemView.getClassId());
                    orderItem.setItemPrice(itemsRepository.loadItemPrice(item.getItemId(), item.getItemSizeId(), -1));
                    orderItem.setServeId(item.getServeWayId());
                    orderItem.setServeWay(getTempServeWay(item.getServeWayId()));
                    orderItem.setType(0);
                    // The two method lists are created only when the detail has methods, because
                    // convertMethodToOrder adds to them. Without methods the item keeps whatever
                    // MemoryOrderItem holds by default.
                    if (!ListUtil.isEmpty(item.getMethodList())) {
                        ArrayList<ItemMethod> methods = new ArrayList<>();
                        ArrayList<MethodPublic> publicMethods = new ArrayList<>();
                        orderItem.setMethodList(methods);
                        orderItem.setPubMethodList(publicMethods);
                        for (BizMenuTempsDetail.Method method : item.getMethodList()) {
                            convertMethodToOrder(item.getItemId(), method, orderItem);
                        }
                    }
                    // A size id of -1 means the item has no size, so no size relation is looked
                    // up.
                    if (item.getItemSizeId() != (long) -1) {
                        orderItem.setSizeBean(getDaoSession().getSizeRelationsDao().queryBuilder().where(SizeRelationsDao.Properties.ItemId.eq(item.getItemId())).where(SizeRelationsDao.Properties.Id.eq(item.getItemSizeId())).unique());
                    }
                    // The unique key and method texts come after size and methods are filled in,
                    // so they are built from the finished item; countPrice runs last for the same
                    // reason.
                    orderItem.setUniqueKey(MemoryOrder.getInstance().createUniqueKey(orderItem));
                    orderItem.setSizeMethods(MemoryOrder.parseMethodText(orderItem.getMethodList(), orderItem.getPubMethodList(), orderItem.getTempMethodBean()));
                    orderItem.setMethodTextList(MemoryOrder.parseMethodTextList(orderItem.getMethodList(), orderItem.getPubMethodList(), orderItem.getTempMethodBean()));
                    OrderHelperKt.INSTANCE.countPrice(orderItem, isContainVip);
                    orderPack.orderList.add(orderItem);

                    // The map is keyed by the item id as text, not by class; for example two lines
                    // of item 1001 both land in the list under "1001".
                    String classKey = String.valueOf(itemView.getBean().getId());
                    if (orderPack.orderMap.get(classKey) == null) {
                        orderPack.orderMap.put(classKey, new ArrayList<>());
                    }
                    orderPack.orderMap.get(classKey).add(orderItem);
                } else if (item.getItemType() == 4) {
                    //如果是套菜，找到子菜品，
                    Integer prsnCnt = OrderHelperKt.INSTANCE.getSeatNum(true);
                    // A package is sized by tables times seats: 3 tables and 4 seats give 12, and
                    // with no seat number it stays 3. Its price is the detail's sale price, and
                    // its children come from the detail's own package list.
                    ItemBean itemBean = PadApplication.getInstance().getDaoSession().getItemBeanDao()
                            .queryBuilder()
                            .where(ItemBeanDao.Properties.Id.eq(item.getItemId()))
                            .unique();
                    if (null == itemBean) {
                        continue;
                    }
                    // Unlike a normal item, a package takes its class from the local ItemBean.
                    ItemViewBean itemViewBean = itemsRepository.convertToViewBean(itemBean, itemBean.getSmallClassId(), -1);
                    itemsRepository.setItemViewBean(itemViewBean);
                    int qty;
                    if (prsnCnt == null) {
                        qty = order.getTableNum();
                    } else {
                        qty = order.getTableNum() * prsnCnt;
                    }
                    MemoryOrderItem orderItem = convertFeast(itemViewBean, qty, item.getSalePrice());
                    addFeastSubItem(orderItem, item.getPkgList(), orderPack, itemViewBean);
                } else {
                    //否则是临时菜品
                    TempItem tempItem = createTempItem(item);
                    // Temp items do not need a local ItemBean; everything is copied from the
                    // detail into a TempItem and then a TempOrderItem.
                    TempOrderItem tempItems = createTempOrderItem(tempItem, item.getQty(), item.getMethodList());
                    orderPack.tempOrderList.add(tempItems);
                }
            }

        }
    }


    /**
     * Copies the detail's id, class, serve way, price, name and unit into a TempItem. Package
     * children also get one, so they keep the server's data even when no local item matches.
     */
    private TempItem createTempItem(BizMenuTempsDetail item) {
        TempItem tempItem = new TempItem();
        tempItem.setTempId(item.getItemId());
        tempItem.setClassId(item.getSmallClassId());
        tempItem.setServeWayId(item.getServeWayId());
        tempItem.setTempPrice(item.getSalePrice());
        tempItem.setTempName(item.getItemName());
        tempItem.setTempUnitId(item.getUnitId());
        tempItem.setTempUnitName(item.getUnitName());
        return tempItem;
    }

    /**
     * Builds a temp line whose count is multiplied by the seat number when one exists, and whose
     * total is price times count. Example: price 12.5, quantity 2 and 3 seats give count 6 and
     * total 75. The name gets the temp marker prefix.
     */
    private TempOrderItem createTempOrderItem(TempItem tempItem, double qty, List<BizMenuTempsDetail.Method> methodList) {
        TempOrderItem tempOrderItem = new TempOrderItem();
        tempOrderItem.setItem(tempItem);
        tempOrderItem.setSinglePrice(tempItem.getTempPrice());
        // No method fees are added here; the total is price times count only.
        tempOrderItem.setTotalAddPrice(0);
        Integer prsnCnt = OrderHelperKt.INSTANCE.getSeatNum(false);
        if (prsnCnt != null) {
            qty = qty * prsnCnt;
        }
        tempOrderItem.setCount(qty);
        tempOrderItem.setTotalPrice(DoubleUtil.mul(tempItem.getTempPrice(), qty));

        tempOrderItem.setName("[临]" + tempItem.getTempName());
        tempOrderItem.setUnit(tempItem.getTempUnitName());
        tempOrderItem.setConfirmWeigh(tempItem.isConfirmWeigh());
        tempOrderItem.setServeWay(getTempServeWay(tempItem.getServeWayId()));

        if (!ListUtil.isEmpty(methodList)) {
            tempOrderItem.setMethodList(new ArrayList<>());
            tempOrderItem.setMethodTextList(new ArrayList<>());
            for (BizMenuTempsDetail.Method method : methodList) {
                MethodPublic methodPublic = getDaoSession().getMethodPublicDao().queryBuilder().where(MethodPublicDao.Properties.Id.eq(method.getMethodId())).build().unique();
                // A method not found among public methods becomes the one TempMethodBean slot, so
                // a later unmatched method replaces an earlier one.
                if (methodPublic == null) {
                    TempMethodBean tempMethod = new TempMethodBean(method.getMethodId(), method.getName(), method.getFee(), false);
                    tempMethod.setQty(method.getQty());
                    tempOrderItem.setTempMethodBean(tempMethod);
                } else {
                    methodPublic.setQty(method.getQty());
                    tempOrderItem.getMethodList().add(methodPublic);
                }
            }
            // Temp items have no item-specific methods, hence null for that list when the text is
            // built.
            tempOrderItem.setMethodTextList(MemoryOrder.parseMethodTextList(null, tempOrderItem.getMethodList(), tempOrderItem.getTempMethodBean()));
        }
        return tempOrderItem;
    }

    /**
     * Feast mode: the arranged order's own item id is the package and every item in every serve
     * group becomes its child. If that item is not stored locally nothing is added and the pack
     * stays empty. The count uses the same tables-times-seats rule as a type 4 detail, and the
     * price comes from the order header.
     */
    private void addFeastItem(final OrderPack orderPack) {
        BizMenuTemps order = ArrangeOrderInstance.getInstance().getOrder();
        List<OrderDetailInfoResponse> serverList = ArrangeOrderInstance.getInstance().getItems();
        Integer prsnCnt = OrderHelperKt.INSTANCE.getSeatNum(true);

        ItemBean itemBean = PadApplication.getInstance().getDaoSession().getItemBeanDao()
                .queryBuilder()
                .where(ItemBeanDao.Properties.Id.eq(order.getItemId()))
                .unique();
        if (itemBean == null) {
            return;
        }
        ItemViewBean itemView = itemsRepository.convertToViewBean(itemBean, itemBean.getSmallClassId(), -1);
        itemsRepository.setItemViewBean(itemView);

        int qty;
        if (prsnCnt == null) {
            qty = order.getTableNum();
        } else {
            qty = order.getTableNum() * prsnCnt;
        }

        MemoryOrderItem orderItem = convertFeast(itemView, qty, order.getItemPrice());
        addFeast(orderItem, serverList, orderPack, itemView);
    }


    /*=====这里只处理普通菜和套菜=====*/
    public void handleOnlineOrder(List<WuuOrderDetailItem> serverList) {
        // Same delivery as handleArrangeOrder, but the pack is built from online order lines.
        collectOnlineItems(serverList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<OrderPack>(getCompositeDisposable()) {
                    @Override
                    public void onNext(OrderPack orderPack) {
                        view.orderOnlineItems(orderPack);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Each online line goes through addNormalItem, which decides between a normal item and a
     * package.
     */
    private Observable<OrderPack> collectOnlineItems(List<WuuOrderDetailItem> serverList) {
        return Observable.create(e -> {
            OrderPack orderPack = new OrderPack();
            orderPack.orderList = new ArrayList<>();
            orderPack.tempOrderList = new ArrayList<>(); // an online order has no temp dishes: an empty list for the cart to merge
            orderPack.orderMap = new HashMap<>();
            // A null list yields an empty pack. This stream emits once and does not complete.
            if (serverList != null) {
                for (WuuOrderDetailItem server : serverList) {
                    addNormalItem(orderPack, server);
                }
            }
            e.onNext(orderPack);
        });
    }

    /**
     * Fills the fields common to normal items and packages from one online line and then branches.
     * Lines whose item id is not stored locally are dropped. The class comes from the line's tc
     * class id and the weigh flag from the server.
     */
    private void addNormalItem(final OrderPack orderPack, WuuOrderDetailItem server) {
        ItemBean itemBean = PadApplication.getInstance().getDaoSession().getItemBeanDao()
                .queryBuilder()
                .where(ItemBeanDao.Properties.Id.eq(server.getItemId()))
                .unique();

        if (itemBean == null) {
            return;
        }
        ItemViewBean itemViewBean = itemsRepository.convertToViewBean(itemBean, server.getTcClassId(), -1);
        itemsRepository.setItemViewBean(itemViewBean);
        MemoryOrderItem orderItem = new MemoryOrderItem();
        orderItem.setCount(server.getItemcount());
        orderItem.setImageUrl(itemViewBean.getImageUrl());
        orderItem.setItemViewBean(itemViewBean);
        orderItem.setItemBean(itemViewBean.getBean());
        orderItem.setItemId(itemViewBean.getBean().getId());
        orderItem.setItemClassId(itemViewBean.getClassId());
        orderItem.setConfirmWeigh(server.isWeighItem());
        orderItem.setItemPrice(itemsRepository.loadItemPrice(server.getItemId(), server.getItemSizeId(), -1));
        orderItem.setServeId(server.getServeId());
        orderItem.setServeWay(getTempServeWay(server.getServeId()));

        // A package needs its child lines and a deal price; a normal line needs methods, size and
        // a plain price.
        if (server.getIsPackage()) {
            //如果是套菜，找到子菜品，
            queryDeal(orderItem, server, orderPack, itemViewBean);
        } else {
            queryNormal(orderItem, server, orderPack, itemViewBean);
        }
    }

    /**
     * Same steps as the type 1 branch of the arranged order, but methods come from the server's
     * method list via convertServerMethodToOrder. The order key, method texts and price are
     * computed once methods and size are in place.
     */
    private void queryNormal(MemoryOrderItem orderItem, WuuOrderDetailItem server, OrderPack orderPack, ItemViewBean itemViewBean) {
        orderItem.setType(0);
        if (!ListUtil.isEmpty(server.getItemMoListMap())) {
            ArrayList<ItemMethod> methods = new ArrayList<>();
            ArrayList<MethodPublic> publicMethods = new ArrayList<>();
            orderItem.setMethodList(methods);
            orderItem.setPubMethodList(publicMethods);
            for (MakeMethodResponse method : server.getItemMoListMap()) {
                convertServerMethodToOrder(server.getItemId(), method, orderItem);
            }
        }
        // -1 again means no size.
        if (server.getItemSizeId() != (long) -1) {
            orderItem.setSizeBean(getDaoSession().getSizeRelationsDao().queryBuilder().where(SizeRelationsDao.Properties.ItemId.eq(server.getItemId())).where(SizeRelationsDao.Properties.Id.eq(server.getItemSizeId())).unique());
        }
        orderItem.setUniqueKey(MemoryOrder.getInstance().createUniqueKey(orderItem));
        orderItem.setSizeMethods(MemoryOrder.parseMethodText(orderItem.getMethodList(), orderItem.getPubMethodList(), orderItem.getTempMethodBean()));
        orderItem.setMethodTextList(MemoryOrder.parseMethodTextList(orderItem.getMethodList(), orderItem.getPubMethodList(), orderItem.getTempMethodBean()));
        OrderHelperKt.INSTANCE.countPrice(orderItem, isContainVip);
        orderPack.orderList.add(orderItem);

        String classKey = String.valueOf(itemViewBean.getBean().getId());
        if (orderPack.orderMap.get(classKey) == null) {
            orderPack.orderMap.put(classKey, new ArrayList<>());
        }
        orderPack.orderMap.get(classKey).add(orderItem);
    }

    /**
     * The package line is added first, then each child is appended after it in orderList. Children
     * go only into orderList and the parent's sub list, not into orderMap. Each child keeps its
     * own small class id as package class.
     */
    private void addFeastSubItem(MemoryOrderItem mainItem, List<BizMenuTempsDetail> serverList, OrderPack orderPack, ItemViewBean itemViewBean) {
        setMainBase(mainItem, orderPack, itemViewBean);
        for (BizMenuTempsDetail child : serverList) {
            //子菜品单独计算
            MemoryOrderItem orderItem = createSubBase(mainItem, child, child.getSmallClassId());
            mainItem.getSubItemList().add(orderItem);
            orderPack.orderList.add(orderItem);
        }
    }

    /**
     * Children are gathered from all serve groups and all get the package's class id as their
     * package class.
     */
    private void addFeast(MemoryOrderItem mainItem, List<OrderDetailInfoResponse> serverList, OrderPack orderPack, ItemViewBean itemViewBean) {
        setMainBase(mainItem, orderPack, itemViewBean);
        for (OrderDetailInfoResponse serverServeList : serverList) {
            List<BizMenuTempsDetail> items = serverServeList.getItems();
            for (BizMenuTempsDetail child : items) {
                //子菜品单独计算
                MemoryOrderItem orderItem = createSubBase(mainItem, child, mainItem.getItemClassId());
                mainItem.getSubItemList().add(orderItem);
                orderPack.orderList.add(orderItem);
            }
        }
    }

    /**
     * Creates a package line with a fixed price, no member price flag and the first serve way in
     * the local table; no serve id is set. setMainBase and the child loop complete it.
     */
    private MemoryOrderItem convertFeast(ItemViewBean itemViewBean, int qty, double price) {
        MemoryOrderItem mainItem = new MemoryOrderItem();
        mainItem.setCount(qty);
        mainItem.setImageUrl(itemViewBean.getImageUrl());
        mainItem.setItemViewBean(itemViewBean);
        mainItem.setItemBean(itemViewBean.getBean());
        mainItem.setItemId(itemViewBean.getBean().getId());
        mainItem.setItemClassId(itemViewBean.getClassId());
        mainItem.setItemPrice(new ItemPrice(price, null, false));
        mainItem.setServeWay(getAtOnceServeWay());
        return mainItem;
    }

    /**
     * Marks the line as package type 1 with package type 1, which sets it apart from the online
     * deal's 0, and sets changed price -1. It adds the line to both the list and the map. The key
     * is the item id with a fixed suffix, e.g. 88 becomes "88_no_form". countFeastPrice runs here,
     * before the caller appends any children.
     */
    private void setMainBase(MemoryOrderItem mainItem, OrderPack orderPack, ItemViewBean itemViewBean) {
        mainItem.setType(1);
        mainItem.setPkgType(1);
        mainItem.setChangedPrice(-1);
        mainItem.setSubItemList(new ArrayList<>());
        orderPack.orderList.add(mainItem);

        String classKey = String.valueOf(itemViewBean.getBean().getId());
        if (orderPack.orderMap.get(classKey) == null) {
            orderPack.orderMap.put(classKey, new ArrayList<>());
        }
        orderPack.orderMap.get(classKey).add(mainItem);

        mainItem.setUniqueKey(mainItem.getItemId() + "_no_form");
        OrderHelperKt.INSTANCE.countFeastPrice(mainItem, isContainVip);
    }

    /**
     * Creates one package child (type 2) linked to its parent. The key is item id and size id,
     * e.g. "501_-1" for an item without a size. A child whose item is not stored locally is still
     * added, but its item id stays unset; its TempItem keeps the server's data.
     */
    private MemoryOrderItem createSubBase(MemoryOrderItem mainItem, BizMenuTempsDetail child, long pkgClassId) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(child.getItemId()).append("_").append(child.getItemSizeId());
        MemoryOrderItem orderItem = new MemoryOrderItem();
        orderItem.setCount(child.getQty());
        orderItem.setType(2);
        orderItem.setParent(mainItem);
        orderItem.setParentItemId(mainItem.getItemId());
        ItemBean itemBean = getDaoSession().getItemBeanDao().queryBuilder().where(ItemBeanDao.Properties.Id.eq(child.getItemId())).build().unique();
        orderItem.setItemBean(itemBean);
        if (itemBean != null) {
            orderItem.setItemId(itemBean.getId());
        }
        TempItem tempItem = createTempItem(child);
        orderItem.setTempItem(tempItem);
        orderItem.setPkgClassId((pkgClassId));
        orderItem.setItemPrice(itemsRepository.loadItemPrice(orderItem.getItemId(), child.getItemSizeId(), -1));
        orderItem.setServeId(child.getServeWayId());
        orderItem.setServeWay(getTempServeWay(child.getServeWayId()));

        if (child.getItemSizeId() != (long) -1) {
            orderItem.setSizeBean(getDaoSession().getSizeRelationsDao().queryBuilder().where(SizeRelationsDao.Properties.ItemId.eq(child.getItemId())).where(SizeRelationsDao.Properties.Id.eq(child.getItemSizeId())).build().unique());
        }

        if (!ListUtil.isEmpty(child.getMethodList())) {
            ArrayList<ItemMethod> methods = new ArrayList<>();
            ArrayList<MethodPublic> publicMethods = new ArrayList<>();
            orderItem.setMethodList(methods);
            orderItem.setPubMethodList(publicMethods);
            for (BizMenuTempsDetail.Method method : child.getMethodList()) {
                convertMethodToOrder(child.getItemId(), method, orderItem);
            }
        }
        // Package children are never marked for weighing confirmation.
        orderItem.setConfirmWeigh(false);
        orderItem.setSizeMethods(MemoryOrder.parseMethodText(orderItem.getMethodList(), orderItem.getPubMethodList(), orderItem.getTempMethodBean()));
        orderItem.setMethodTextList(MemoryOrder.parseMethodTextList(orderItem.getMethodList(), orderItem.getPubMethodList(), orderItem.getTempMethodBean()));

        orderItem.setUniqueKey((stringBuffer.toString()));
        return orderItem;
    }

    /**
     * Online package: package type 0, children from the line's detail list. Children whose item is
     * not stored locally are left out. The package's unique key and deal price are computed only
     * after all children are attached, so both include them.
     */
    private void queryDeal(MemoryOrderItem mainItem, WuuOrderDetailItem mainServer, OrderPack orderPack, ItemViewBean itemViewBean) {
        mainItem.setType(1);
        mainItem.setPkgType(0);
        mainItem.setSubItemList(new ArrayList<>());
        orderPack.orderList.add(mainItem);
        String classKey = String.valueOf(itemViewBean.getBean().getId());
        if (orderPack.orderMap.get(classKey) == null) {
            orderPack.orderMap.put(classKey, new ArrayList<>());
        }
        orderPack.orderMap.get(classKey).add(mainItem);

        List<WuuOrderDetailItem.WuuOrderItemDetails> children = mainServer.getWuuOrderItemDetails();
        for (WuuOrderDetailItem.WuuOrderItemDetails child : children) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(child.itemId).append("_").append(child.itemSizeId);
            MemoryOrderItem orderItem = new MemoryOrderItem();
            orderItem.setCount(child.count);
            orderItem.setType(2);
            orderItem.setParent(mainItem);
            orderItem.setParentItemId(mainItem.getItemId());
            ItemBean itemBean = getDaoSession().getItemBeanDao().queryBuilder().where(ItemBeanDao.Properties.Id.eq(child.itemId)).build().unique();
            // The child built so far is dropped and never added to the lists.
            if (itemBean == null) {
                continue;
            }
            orderItem.setItemBean(itemBean);
            orderItem.setItemId(itemBean.getId());
            orderItem.setPkgClassId((child.pkgClassId));
            orderItem.setItemPrice(itemsRepository.loadItemPrice(orderItem.getItemId(), child.itemSizeId, -1));
            orderItem.setServeId(child.getServeId());
            orderItem.setServeWay(getTempServeWay(child.getServeId()));

            if (child.itemSizeId != (long) -1) {
                orderItem.setSizeBean(getDaoSession().getSizeRelationsDao().queryBuilder().where(SizeRelationsDao.Properties.ItemId.eq(child.itemId)).where(SizeRelationsDao.Properties.Id.eq(child.itemSizeId)).build().unique());
            }

            if (!ListUtil.isEmpty(child.itemMoListMap)) {
                ArrayList<ItemMethod> methods = new ArrayList<>();
                ArrayList<MethodPublic> publicMethods = new ArrayList<>();
                orderItem.setMethodList(methods);
                orderItem.setPubMethodList(publicMethods);
                for (MakeMethodResponse method : child.itemMoListMap) {
                    convertServerMethodToOrder(child.itemId, method, orderItem);
                }
            }
            orderItem.setConfirmWeigh(false);
            orderItem.setSizeMethods(MemoryOrder.parseMethodText(orderItem.getMethodList(), orderItem.getPubMethodList(), orderItem.getTempMethodBean()));
            orderItem.setMethodTextList(MemoryOrder.parseMethodTextList(orderItem.getMethodList(), orderItem.getPubMethodList(), orderItem.getTempMethodBean()));

            orderItem.setUniqueKey((stringBuffer.toString()));
            mainItem.getSubItemList().add(orderItem);
            orderPack.orderList.add(orderItem);
        }
        // Must come after the loop: the key is built from the package with its full child list.
        mainItem.setUniqueKey(UniqueKeyProvider.getDealUniqueKey(mainItem));
        OrderHelperKt.INSTANCE.countDealPrice(mainItem, isContainVip);
    }

    /**
     * Files one server method into one of three places, in this order of lookup: a method of this
     * very item (method id and item id both match), then a public method by id, then the single
     * TempMethodBean slot priced with the server's vprice. The quantity is copied in every case.
     * The caller must have created both method lists first.
     */
    private void convertServerMethodToOrder(long itemId, MakeMethodResponse method, MemoryOrderItem methodOrderItem) {
        ItemMethod method1 = getDaoSession().getItemMethodDao().queryBuilder().where(ItemMethodDao.Properties.Id.eq(method.getId())).where(ItemMethodDao.Properties.ItemId.eq(itemId)).build().unique();
        if (method1 == null) {
            MethodPublic methodPublic = getDaoSession().getMethodPublicDao().queryBuilder().where(MethodPublicDao.Properties.Id.eq(method.getId())).build().unique();
            if (methodPublic == null) {
                TempMethodBean tempMethod = new TempMethodBean(method.getId(), method.getName(), method.getVprice(), false);
                tempMethod.setQty(method.getQty());
                methodOrderItem.setTempMethodBean(tempMethod);
            } else {
                methodPublic.setQty(method.getQty());
                methodOrderItem.getPubMethodList().add(methodPublic);
            }
        } else {
            method1.setQty(method.getQty());
            methodOrderItem.getMethodList().add(method1);
        }
    }

    /**
     * Same three-way lookup as convertServerMethodToOrder, for arranged details; an unmatched
     * method is priced with the detail's fee. mainId is the id of the item whose own methods are
     * searched.
     */
    private void convertMethodToOrder(long mainId, BizMenuTempsDetail.Method method, MemoryOrderItem orderSubItem) {
        ItemMethod method1 = getDaoSession().getItemMethodDao().queryBuilder().where(ItemMethodDao.Properties.Id.eq(method.getMethodId())).where(ItemMethodDao.Properties.ItemId.eq(mainId)).build().unique();
        if (method1 == null) {
            MethodPublic methodPublic = getDaoSession().getMethodPublicDao().queryBuilder().where(MethodPublicDao.Properties.Id.eq(method.getMethodId())).build().unique();
            if (methodPublic == null) {
                TempMethodBean tempMethod = new TempMethodBean(method.getMethodId(), method.getName(), method.getFee(), false);
                tempMethod.setQty(method.getQty());
                orderSubItem.setTempMethodBean(tempMethod);
            } else {
                methodPublic.setQty(method.getQty());
                orderSubItem.getPubMethodList().add(methodPublic);
            }
        } else {
            method1.setQty(method.getQty());
            orderSubItem.getMethodList().add(method1);
        }
    }

    /**
     * 删除临时数据
     */
    public void deleteToOrderFromDb(boolean deleteAll, long shopId) {
        // Only when deleteAll is false is the record for shopId removed; detachAll then clears the
        // DAO's cached entities. With deleteAll true nothing is deleted here.
        if (!deleteAll) {
            getDaoSession().getToOrderBeanDao().deleteByKey(shopId);
            getDaoSession().getToOrderBeanDao().detachAll();
        }
    }

    /**
     * Returns null when no serve way has this id.
     */
    private ServeWay getTempServeWay(long serveId) {
        return PadApplication.getInstance().getDaoSession().getServeWayDao().queryBuilder().where(ServeWayDao.Properties.Id.eq(serveId)).unique();
    }

    /***
     * 获取立即消费方式
     */
    public ServeWay getAtOnceServeWay() {
        // The "at once" serve way is simply the first row of the ServeWay table, or null when the
        // table is empty.
        List<ServeWay> serveWays = PadApplication.getInstance().getDaoSession().getServeWayDao().queryBuilder().build().list();
        if (!ListUtil.isEmpty(serveWays)) {
            return serveWays.get(0);
        } else {
            return null;
        }
    }

    /**
     * 判断商超自助广告是否开启
     *
     * @return false：不开启
     */
    public boolean isBuffetAdEnable() {
        // Ads count as enabled if either the video or the image setting is on.
        return SettingPreference.isSelfVideoEnable() || SettingPreference.isSelfImageEnable();
    }


    /**
     * True only when definePage last saved page type 0.
     */
    public boolean isBuffetModeEnable() {
        return SettingPreference.getBuffetPageType() == 0;
    }

    /**
     * 停留达到maxCount秒后进入广告界面
     */
    public void startStillnessTime() {
        // Starts the idle timer, disposing any earlier one so only one counts. The first tick
        // comes at once and each tick adds one to the shared countdown. The countdown is not reset
        // here, so interaction has to call resetCountdown. Example: right after a reset, ticks
        // return 1 to 60 and the 60th, about 59 seconds in, shows the screen.
        if (null != mDisposableContDown) {
            mDisposableContDown.dispose();
            mDisposableContDown = null;
        }
        mDisposableContDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map((l) -> {
                    long count = incrementCountdown();
                    DebugLog.e("countDown----->" + count);
                    return count;
                })
                .filter(count -> count >= maxCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    // Disposing first means showScreen fires once per timer; the count stays at 60
                    // or more until resetCountdown.
                    mDisposableContDown.dispose();
                    view.showScreen();
                });
    }

    /**
     * Synchronized because the timer increments from a background thread while resets can come
     * from the main thread or onStop.
     */
    public synchronized void resetCountdown() {
        countdown = 0l;
    }

    /**
     * Pre-increment returns the new value, so the first tick after a reset yields 1.
     */
    private synchronized long incrementCountdown() {
        return ++countdown;
    }


}
