/*
 * Drives the buffet item pages. It loads item classes and counts ordered quantities per class, and
 * it adds items to or removes them from the in-memory order through ItemOrderModel. It also
 * rebuilds an OrderPack from the order lines the server returns. While resumed after items have
 * loaded, it polls every 60 seconds for sellout and limit changes and then for time prices,
 * storing each new code only after its work has succeeded. Subclasses supply the hooks for class
 * loading, view lookup, clear and price changes, and page indexes. Database and network work is
 * subscribed on the io scheduler, results reach the view on the main thread, and every
 * subscription joins the composite disposable that onStop clears.
 */
package cn.com.pelribex.pad7.page.buffet.main.item;

import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.bean.NumberCheckBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.ItemMethodDao;
import cn.com.pelribex.pad7.model.db.entity.ItemPlan;
import cn.com.pelribex.pad7.model.db.entity.ItemSizeBean;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.model.db.entity.PayWayDao;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.model.db.green.ItemDaoGreenImpl;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.helper.ItemOrderModel;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.helper.TimePriceInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ItemUpdateRequest;
import cn.com.pelribex.pad7.model.http.bean.request.TimePriceRequest;
import cn.com.pelribex.pad7.model.http.bean.response.ItemUpdateResponse;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.ItemUpdate;
import cn.com.pelribex.pad7.model.http.bean.response.data.JuHeAddItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.ReadOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.download.DownloadItem;
import cn.com.pelribex.pad7.model.http.download.ImageDownloadProvider;
import cn.com.pelribex.pad7.model.http.download.SingleDownloader;
import cn.com.pelribex.pad7.model.http.download.UpdateData;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.image.ImageUrlProvider;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderHelperKt;
import cn.com.pelribex.pad7.model.order.OrderPack;
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.repository.BackgroundRepository;
import cn.com.pelribex.pad7.model.repository.ItemsRepository;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.item.menu.MenuAdapterObserver;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.DynamicTest;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.MultiEatViewBean;
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses must implement the abstract hooks declared below. setBuffetPoint should run before
 * item or order work, because priceFlg and groupIdList feed every price lookup and group check
 * here.
 */
public abstract class ItemsPresenter<T extends IItemsView> extends BasePresenter<T> {
    /**
     * Set from the onNext of loadItemClasses just before onClassLoaded, so it holds null until the
     * first class load succeeds.
     */
    protected List<ItemClassViewBean> allClassList;
    protected List<ItemClassViewBean> presentClassList = new ArrayList<>();//显示的分类列表
    protected BuffetPoint buffetPoint;
    /**
     * Derived from the buffet point in setBuffetPoint. When null or empty, isItemInGroup accepts
     * every item.
     */
    protected List<Long> groupIdList;
    /**
     * Passed to every ItemModel.loadItemPrice call and to convertToViewBean, so prices rebuilt
     * from server lines follow the point's price flag.
     */
    protected long priceFlg;
    private boolean isShowOrderDefaultServeWay;
    protected ItemsRepository itemsRepository = new ItemsRepository();
    private ItemDaoGreenImpl itemDaoRx = new ItemDaoGreenImpl();
    private BackgroundRepository backgroundRepository = new BackgroundRepository();
    private ItemOrderModel itemOrderModel = new ItemOrderModel();
    private PointModel pointModel = new PointModel();
    /**
     * Gate for onResume. Polling restarts on resume only after setItemLoaded(true).
     */
    private boolean isItemLoaded;
    protected ItemModel itemModel = new ItemModel();
    /**
     * Non-null while the 60 second poll is active. startCheckItemUpdate checks it for null so a
     * second interval is not created, and onStop and stopLooper set it back to null so polling can
     * start again.
     */
    protected Disposable itemUpdateDisposable;
    /**
     * A non-empty value is one of the two conditions isVip checks; the VIP price preference is the
     * other.
     */
    private String mVipNumber;
    /*订单详情信息*/
    protected QueryOrderAllResponse waiterBillResponse;
    /*促销id**/
    protected long promoteId;
    /**
     * Observer remembered from the last add of a playable scene item. notifyPartCountChanged
     * forwards to it until onStop drops it.
     */
    private MenuAdapterObserver partObserver;

    /**
     * Both handleItemUpdate and doPriceUpdate decide "changed" by comparing the stored code with
     * the server's value through equals. After this reset, the first poll therefore applies
     * sellout, limit and time price data unless the server happens to send the same value.
     */
    public ItemsPresenter () {
        //重置码值，使首次检查时一定触发更新
        SettingPreference.setLimitCode("-1");
        SettingPreference.setSelloutCode("-1");
        SettingPreference.setTimePriceMd5("-1");
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    /**
     * Group ids, price flag and serve-way display state are all derived here through PointModel.
     * They are not recomputed later, so a new point must go through this setter.
     */
    public void setBuffetPoint(BuffetPoint buffetPoint) {
        this.buffetPoint = buffetPoint;
        groupIdList = pointModel.getGroupList(buffetPoint);
        priceFlg = pointModel.getPointPriceFlg(buffetPoint);
        isShowOrderDefaultServeWay =pointModel.getCurrentPointOrAreaServeWayState(buffetPoint);
    }

    /**
     * 设置订单详情
     */
    public void setWaiterBillResponse(QueryOrderAllResponse waiterBillResponse) {
        this.waiterBillResponse = waiterBillResponse;
    }

    /**
     * 获得订单详情
     */
    public QueryOrderAllResponse getWaiterBillResponse() {
        return waiterBillResponse;
    }

    public boolean isShowOrderDefaultServeWay(){
        return isShowOrderDefaultServeWay;
    }

    public long getPriceFlg() {
        return priceFlg;
    }

    public BuffetPoint getBuffetPoint() {
        return buffetPoint;
    }

    public List<Long> getGroupIdList() {
        return groupIdList;
    }

    /**
     * Returns the first serve way row in the table's query order, with no filter applied, or null
     * when the table is empty.
     */
    public ServeWay getAtOnceServeWay() {
        List<ServeWay> serveWays = PadApplication.getInstance().getDaoSession().getServeWayDao().queryBuilder().build().list();
        if (!ListUtil.isEmpty(serveWays)) {
            return serveWays.get(0);
        }
        return null;
    }

    /**
     * The loading indicator is dismissed here only on error. On success, dismissing it is left to
     * the subclass in onClassLoaded.
     */
    public void loadItemClasses() {
        view.showLoading();
        this.loadClasses().observeOn(AndroidSchedulers. mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ItemClassViewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ItemClassViewBean> classList) {
                        // The list is stored before the hook runs so that onClassLoaded can read
                        // allClassList.
                        allClassList = classList;
                        onClassLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 分类加载完成后的处理
     * */
    protected abstract void onClassLoaded();

    protected abstract ItemViewBean findViewItem(long itemId);

    /**
     * 清台后子类可以重写该方法实现重新拉取后的逻辑，不使用核心刷新框架。
     * */
    protected boolean isNeedReloadWhenClearChanged(){
        return false;
    }

    public abstract int findPageClassIndex(int position);

    /**
     * Overridable source of classes. The default reads the pad classes from ItemsRepository.
     */
    protected Observable<List<ItemClassViewBean>> loadClasses () {
        return itemsRepository.getPadClasses();
    }

    /**
     * MemoryOrder counts the ordered quantities against presentClassList, with isRecount passed
     * through. The returned list replaces presentClassList before the view shows it, so later
     * counts start from the updated list.
     */
    public void countClassOrder(boolean isRecount) {
        MemoryOrder.
                getInstance().
                countOrderedByClass(presentClassList, isRecount).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<List<ItemClassViewBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ItemClassViewBean> classList) {
                presentClassList = classList;
                view.showItemClasses(classList);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {}
        });
    }

    /**
     * Convenience overload with no adapter observer. After the add, only the view is notified and
     * the animation runs.
     */
    public void addItemToMemoryOrder(View view, ItemViewBean item, double oldQty, double addCount) {
        addItemToMemoryOrder(view,item,oldQty,addCount,null);
    }

    /**
     * Adding goes through ItemOrderModel with the current VIP flag. On success the view refreshes
     * the order and the item, one notification path is chosen, and the add animation starts from
     * oldQty. An over-limit error becomes a limit warning, and other errors are only printed.
     */
    public void addItemToMemoryOrder(View animView, final ItemViewBean item, double oldQty, double addCount, MenuAdapterObserver observer) {
        itemOrderModel.addToOrder(item, oldQty, addCount,isVip()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<MemoryOrderItem>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MemoryOrderItem memoryOrderItem) {
                view.notifyOrderChanged();
                view.setItemChanged(item);
                // A playable item that needs its scene keeps the observer in partObserver and
                // receives notifyVideoItemChange instead of notifyItemChanged. Later calls to
                // notifyPartCountChanged reuse that stored observer.
                if ((item.isNeedToPlayScene())&&item.isPlayable()) {
                    partObserver = observer;
                    notifyPartCountChanged(item);
                } else if (observer != null) {
                    observer.notifyItemChanged(item);
                }
                view.startAddAnimation(animView,item,oldQty);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof PadException.ItemOverLimitException) {
                    view.postWarningItemLimit(e.getMessage());
                } else {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {}
        });
    }

    /**
     * Does nothing until an add of a playable scene item has stored an observer, and again after
     * onStop has cleared it.
     */
    public void notifyPartCountChanged(ItemViewBean item) {
        if (partObserver != null) {
            partObserver.notifyVideoItemChange(item);
        }
    }

    /**
     * The checked count is added to the item rather than subtracted, so the check reports a
     * decrease as a negative delta. For example, a delta of -1 on a count of 3 leaves 2. An error
     * message is shown, but the allowed delta is still applied and returned.
     */
    public double minusNormalItem(ItemViewBean item) {
        NumberCheckBean checkBean =itemOrderModel.checkItemMinus(item);
        if (!TextUtils.isEmpty(checkBean.getErrorMessage())) {
            view.showMessage(checkBean.getErrorMessage());
        }
        item.setCount(item.getCount()+checkBean.getCount());
        return checkBean.getCount();
    }

    /**
     * Follows the same pattern as the add path, with the same over-limit warning, but without the
     * scene branch or the animation.
     */
    public void minusItemInOrder(ItemViewBean item, double minusCount,MenuAdapterObserver observer) {
        itemOrderModel.minusFromOrder(item,minusCount,isVip()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<MemoryOrderItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MemoryOrderItem memoryOrderItem) {
                        view.notifyOrderChanged();
                        view.setItemChanged(item);
                        if (observer != null) observer.notifyItemChanged(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof PadException.ItemOverLimitException) {
                            view.postWarningItemLimit(e.getMessage());
                        } else {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Any exception raised by MemoryOrder, for example for an item not in the order, is reported
     * as a count of 0.
     */
    public double getCountInShopCart(long itemId) {
        try {
            return MemoryOrder.getInstance().getItemOrderItemCount(itemId);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Uses getItemOrderCount rather than getItemOrderItemCount, with the same fallback of 0 on any
     * exception.
     */
    public double getCountTotal(long itemId) {
        try {
            return MemoryOrder.getInstance().getItemOrderCount(itemId);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 购物车中只有一份时可编辑
     * */
    public boolean isEditable(long itemId) {
        // An exact double comparison. A count of 1.0 is editable; counts of 0.5 or 2 are not.
        return getCountInShopCart(itemId) == 1;
    }

    protected void startCheckItemUpdate() {
        if (itemUpdateDisposable == null) {
            // The initial delay of 0 makes the first check run immediately, and further checks
            // follow every 60 seconds on the interval's default scheduler. The request itself is
            // moved to io inside checkItemUpdate.
            itemUpdateDisposable = Observable.interval(0, 60, TimeUnit.SECONDS).
                    subscribe(aLong -> {
                checkItemUpdate();
            });
            // Adding the interval to the composite disposable means the onStop clear also stops
            // polling.
            compositeDisposable.add(itemUpdateDisposable);
        }
    }

    /**
     * The request carries the device identity, the picture code and the stored limit and sellout
     * codes. handleItemUpdate compares the reply's codes with the stored ones and applies whatever
     * differs.
     */
    private void checkItemUpdate() {
        ItemUpdateRequest updateRequest = new ItemUpdateRequest();
        updateRequest.setDevId(SettingPreference.getDevId());
        updateRequest.setDevCode(SettingPreference.getDevCode());
        updateRequest.setItemPicCode(SettingPreference.getItemPicCode());
        updateRequest.setLimitCode(SettingPreference.getLimitCode());
        updateRequest.setSelloutCode(SettingPreference.getSelloutCode());
        BuffetClient.getInstance().getBuffetService().itemUpdate(updateRequest).
                flatMap(response -> ResponseFlatMap.result(response)).
                flatMap(data -> handleItemUpdate(data)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<UpdateResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UpdateResult result) {
                        // A sellout change on a subclass that reloads by itself goes to
                        // onClearChanged with the current page. Any other change calls
                        // refreshItems. When nothing changed, neither is called.
                        if (result.isClearChanged&&isNeedReloadWhenClearChanged()) {
                            onClearChanged(view.getCurrentPage());
                        } else if (result.isChanged()) {
                            view.refreshItems();
                        }
                        // On newer protocols the time price check is chained after every item
                        // check, so time prices are polled at the same 60 second rate. Older
                        // protocols refresh the order list instead.
                        if (ProtocalVersion.isBeyond34()) {
                            doPriceUpdate();
                        } else {
                            view.toOrderListRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The time price check still runs when the item check fails, so a failing
                        // sellout or limit request does not block price updates.
                        if (ProtocalVersion.isBeyond34()) {
                            doPriceUpdate();
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Result of one handleItemUpdate run. A flag is set as soon as its code differs, even if
     * applying that change fails afterwards.
     */
    public class UpdateResult {
        public boolean isClearChanged;
        public boolean isLimitChanged;

        public boolean isChanged() {
            return isLimitChanged||isClearChanged;
        }
    }

    /**
     * Runs inside the network chain, so DAO writes and the extra hooks run off the main thread;
     * onDynamicParamsChanged runs on the main thread, before onNext. Each
     * stored code is overwritten only after its extra hook and DAO update both succeed, so a
     * failed step keeps the old code and the next 60 second tick tries again. A failure in the
     * sellout step ends the update there, so the limit step waits for that next tick.
     */
    protected Observable<UpdateResult> handleItemUpdate(ItemUpdateResponse updateResponse) {
        return Observable.create(emitter -> {
            UpdateResult result = new UpdateResult();
            // The stored code is on the left side of equals. A server code of null therefore
            // counts as changed whenever a code is stored, and the constructor ensures one is.
            if (!SettingPreference.getSelloutCode().equals(updateResponse.getSelloutCode())) {
                result.isClearChanged = true;
                DebugLog.e("clear changed");
                try {
                    // The subclass hook sees the new sellout list before the DAO rows change. An
                    // exception from either call reaches onError, and the old code stays stored.
                    extraHandleClear(updateResponse.getSelloutList());
                    itemDaoRx.updateClear(updateResponse.getSelloutList());
                    SettingPreference.setSelloutCode(updateResponse.getSelloutCode());
                } catch (Exception e) {
                    emitter.onError(e);
                    return;
                }
            }
            if (!SettingPreference.getLimitCode().equals(updateResponse.getLimitCode())) {
                DebugLog.e("limit changed");
                result.isLimitChanged = true;
                try {
                    extraHandleLimit(updateResponse.getLimitList());
                    itemDaoRx.updateLimit(updateResponse.getLimitList());
                    SettingPreference.setLimitCode(updateResponse.getLimitCode());
                } catch (Exception e) {
                    emitter.onError(e);
                    return;
                }
            }

            // When the sellout code changed and the subclass reloads by itself, onClearChanged
            // handles it in onNext instead. For example, with the sellout code changed and
            // reloading on, the hook is skipped; with only the limit code changed, the hook runs.
            if (!result.isClearChanged || !isNeedReloadWhenClearChanged()) {
                if (result.isChanged()) {
                    // Posted to the main thread from inside the emitter, so the hook can run
                    // before the result is delivered downstream.
                    AndroidSchedulers.mainThread().scheduleDirect(this::onDynamicParamsChanged);
                }
            }

            emitter.onNext(result);
        });
    }

    /**
     * Called on the main thread after a sellout or limit change, unless the sellout change is left
     * to onClearChanged.
     */
    protected abstract void onDynamicParamsChanged();

    /**
     * Default does nothing. An override that throws aborts the update and keeps the old sellout
     * code, so the change is tried again on the next tick.
     */
    protected void extraHandleClear(List<ItemUpdate> updateList) {}

    /**
     * Default does nothing. Like the clear hook, throwing here keeps the old limit code.
     */
    protected void extraHandleLimit(List<ItemUpdate> updateList) {}

    /**
     * Emits false when the md5 is unchanged, so nothing is refreshed. A changed md5 leads through
     * priceUpdate to true, which refreshes both the items and the order.
     */
    private void doPriceUpdate() {
        BuffetClient.getInstance().getBuffetService().timePriceUpdate(new TimePriceRequest()).
                flatMap(response -> ResponseFlatMap.result(response)).
                flatMap(data -> {
                    // The new md5 is stored only after the plan request and price handling ran, so
                    // a failed update is tried again on the next poll.
                    if (!(SettingPreference.getTimePriceMd5().equals(data.getItemTimePriceMd5()))) {
                        String newMd5 = data.getItemTimePriceMd5();
                        return priceUpdate(data.getItemList())
                                .doOnNext(changed -> SettingPreference.setTimePriceMd5(newMd5));
                    } else {
                        // Unchanged time prices skip both the item plan request and the local
                        // writes.
                        return Observable.just(false);
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new SimpleObserver<Boolean>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Boolean isNeedReload) {
                        // handlePriceChange always emits true, so every applied md5 change reloads
                        // the items and the order.
                        if (isNeedReload) {
                            view.refreshItems();
                            view.notifyOrderChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fetches the current item plans first, then hands them, together with the time price list
     * from the earlier call, to handlePriceChange.
     */
    private Observable<Boolean> priceUpdate(List<TimeItem> list) {
        return BuffetClient.getInstance().getBuffetService().itemPlans(new BaseRequest()).
                flatMap(response -> ResponseFlatMap.result(response)).
                flatMap(itemPlanResponse ->
                    handlePriceChange(list, itemPlanResponse.getItemPlanList())

        );
    }

    /**
     * Runs upstream of observeOn(mainThread), so the DAO writes, the subclass hook and
     * view.runTimePriceChanged are not moved to the main thread here. The steps happen in the
     * order plans, time prices, hook, view.
     */
    private ObservableSource<Boolean> handlePriceChange(List<TimeItem> list, List<ItemPlan> itemPlanList) {
        return Observable.create(emitter -> {
            // The plan table is replaced as a whole: delete every row, insert the new list in one
            // transaction, then detach the cached entities so later reads come from the database.
            getDaoSession().getItemPlanDao().deleteAll();
            getDaoSession().getItemPlanDao().insertInTx(itemPlanList);
            getDaoSession().getItemPlanDao().detachAll();
            //将时价保存在本地
            TimePriceInstance.INSTANCE.setList(list);
            // The shared TimePriceInstance list is set first, so the subclass hook and the view
            // can read the new prices through it.
            onTimePriceChanged(list);
            view.runTimePriceChanged(list);
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    protected abstract void onTimePriceChanged(List<TimeItem> list);

    /**
     * Keys join item id and size id with an underscore; item 12 with size 3 gives "12_3". A later
     * entry with the same key replaces the earlier one, and a null list gives an empty map.
     */
    protected Map<String, TimeItem> toTimePriceMap(List<TimeItem> list) {
        Map<String, TimeItem> timePriceMap = new HashMap<>();
        if (list != null) {
            for (TimeItem timeItem : list) {
                timePriceMap.put(timeItem.getItemId() + "_" + timeItem.getItemSizeId(), timeItem);
            }
        }
        return timePriceMap;
    }

    /**
     * Splits on every dot and keeps the last piece with a leading dot, so "pic.png" gives ".png".
     * A string made only of dots splits into an empty array and gets ".jpg".
     */
    private String getExtra(String url) {
        String[] urlSplit = url.split("\\.");
        if (urlSplit == null || urlSplit.length == 0) {
            return ".jpg";
        } else {
            return "." + urlSplit[urlSplit.length - 1];
        }
    }

    @Override
    public void onStop() {
        // Set to null before the composite is cleared, so the next onResume can start a new
        // interval instead of being blocked by a disposed one.
        itemUpdateDisposable = null;
        if (compositeDisposable != null) {
            // Clearing disposes every subscription added here, including the polling interval and
            // any pending order or download work that registered with it.
            compositeDisposable.clear();
        }
        partObserver = null;
        super.onStop();
    }

    public void setItemLoaded(boolean itemLoaded) {
        isItemLoaded = itemLoaded;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling restarts on resume only after items have loaded. The null check in
        // startCheckItemUpdate prevents a second interval.
        if (isItemLoaded)
            startCheckItemUpdate();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared time price list so that a later page starts without prices left over
        // from this one.
        TimePriceInstance.INSTANCE.setList(null);
    }

    /**
     * A half portion steps by 0.5, anything else by 1. The item changes by the count the check
     * allows, which may differ from the step.
     */
    public double addNormalItem(ItemViewBean item, boolean isHalf) {
        NumberCheckBean numberCheckBean = itemOrderModel.checkNormalPlus(item, isHalf ? 0.5d : 1d);
        if (!TextUtils.isEmpty(numberCheckBean.getErrorMessage())) {
            view.showMessage(numberCheckBean.getErrorMessage());
        }
        // Even when a message is shown, the count the check allows is still added. A step of 1
        // with an allowed count of 0 leaves the item unchanged and returns 0.
        item.setCount(item.getCount() + numberCheckBean.getCount());
        return numberCheckBean.getCount();
    }

    /**
     * The server lines are first collected into an OrderPack and then linked side-to-main. The
     * loading indicator shown here is dismissed on both success and error.
     */
    public void handleServerOrder(List<ReadOrderItem> list) {
        view.showLoading();
        collectServerItems(list).
                flatMap(orderPack -> combineSideAndMain(orderPack)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<OrderPack>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(OrderPack orderPack) {
                        view.dismissLoading();
                        view.orderServerItems(orderPack);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    private Observable<OrderPack> collectServerItems(List<ReadOrderItem> list) {
        return Observable.create(emitter -> {
            OrderPack orderPack = new OrderPack();
            orderPack.orderList = new ArrayList<>();
            orderPack.orderMap = new HashMap<>();
            orderPack.tempOrderList = new ArrayList<>();
            // A null list produces an empty pack with its three collections already created. Lines
            // of any other item type are dropped.
            if (list != null) {
                for (ReadOrderItem orderItem : list) {
                    if (orderItem.getItemType() == 1) {//普通商品
                        addNormalItem(orderPack, orderItem);
                    } else if (orderItem.getItemType() == 2) {//临时商品
                        addTempItem(orderPack, orderItem);
                    }
                }
            }
            emitter.onNext(orderPack);
        });
    }

    /**
     * Builds both the temp item and its order line from the server line. Prices and subtotals are
     * copied as given, not recomputed.
     */
    private void addTempItem(OrderPack orderPack, ReadOrderItem orderItem) {
        TempItem tempItem = new TempItem();
        tempItem.setTempUnitName(orderItem.getUnitName());
        tempItem.setTempUnitId(orderItem.getUnitId());
        tempItem.setTempId(orderItem.getItemId());
        tempItem.setTempName(orderItem.getTempItemName());
        tempItem.setTempPrice(orderItem.getPrice());
        tempItem.setClassId(orderItem.getClassId());
        TempOrderItem tempOrderItem = new TempOrderItem();
        tempOrderItem.setItem(tempItem);
        tempOrderItem.setCount(orderItem.getQuantity());
        tempOrderItem.setUnit(orderItem.getUnitName());
        tempOrderItem.setSinglePrice(orderItem.getPrice());
        tempOrderItem.setTotalPrice(orderItem.getSubTotal());
        tempOrderItem.setName("[临]" + orderItem.getTempItemName());
        tempOrderItem.setItemId(orderItem.getItemId());
        tempOrderItem.setItemClassId(orderItem.getClassId());
        tempOrderItem.setConfirmWeigh(orderItem.isConfirmWeigh());
        // A serve way is attached only for a non-null, non-zero id. getDefaultServeWay can still
        // return null when the id has no local row.
        if (orderItem.getServeWayId() != null && orderItem.getServeWayId() != 0) {
            tempOrderItem.setServeWay(getDefaultServeWay(orderItem.getServeWayId()));
        }
        if (orderItem.getDiscFlg() == 1) {//已经赠送了
            tempOrderItem.setGiftReasonId(orderItem.getReasonId());
            // The gift count is the quantity truncated to int, so 2.5 becomes 2.
            tempOrderItem.setGiftCount((int) orderItem.getQuantity());
            tempOrderItem.setGift(true);
        }
        if (orderItem.getMethodList() != null) {
            List<MethodPublic> publicList = new ArrayList<>();
            tempOrderItem.setMethodList(publicList);
            tempOrderItem.setMethodTextList(new ArrayList<>());
            // Each method id is looked up among the public methods only. Matches receive the
            // server's quantity, and the rest become a TempMethodBean.
            for (ReadOrderItem.Method method : orderItem.getMethodList()) {
                MethodPublic publicMethod = getDaoSession().getMethodPublicDao().
                        queryBuilder().
                        where(MethodPublicDao.Properties.Id.eq(method.getId())).
                        build().unique();
                if (publicMethod == null) {
                    TempMethodBean tempMethodBean = new TempMethodBean(
                            method.getId(),
                            method.getName(),
                            method.getPrice(),
                            method.isNeedFee());
                    tempMethodBean.setQty(method.getQty());
                    // setTempMethodBean replaces the previous bean, so when several methods have
                    // no public match the last one is the one kept.
                    tempOrderItem.setTempMethodBean(tempMethodBean);
                } else {
                    publicMethod.setQty(method.getQty());
                    publicList.add(publicMethod);
                }
            }
            // null is passed for the item-specific method list, since temp items here carry only
            // public and temp methods.
            tempOrderItem.setMethodTextList(
                MemoryOrder.parseMethodTextList(
                    null,
                    tempOrderItem.getMethodList(),
                    tempOrderItem.getTempMethodBean()
                )
            );
            tempOrderItem.setSizeMethods(
                MemoryOrder.parseMethodText(
                    null,
                    tempOrderItem.getMethodList(),
                    tempOrderItem.getTempMethodBean()
                )
            );
        }
        orderPack.tempOrderList.add(tempOrderItem);
    }

    /**
     * Lines whose item has no local ItemBean are skipped. Only lines with price type 4 keep their
     * server price as the changed price; others are priced from the local plans by queryNormal or
     * queryDeal.
     */
    private void addNormalItem(OrderPack orderPack, ReadOrderItem orderItem) {
        ItemBean itemBean = itemsRepository.queryItemBean(orderItem.getItemId());
        ItemViewBean itemViewBean = findViewItem(orderItem.getItemId());
        // findViewItem runs before this null check, so the subclass lookup happens even for items
        // that end up skipped.
        if (itemBean == null) return;

        // A view bean missing from the page is built from the database with the line's class id
        // and the current priceFlg, and registered with the repository. The include-method-price
        // flag is copied only in this case.
        if (itemViewBean == null) {
            itemViewBean = itemsRepository.convertToViewBean(itemBean, orderItem.getClassId(), priceFlg);
            setItemViewBean(itemViewBean);
            itemViewBean.getBean().setIncludeMethodPrice(orderItem.isIncludeMethodPrice());
        }
        MemoryOrderItem li = new MemoryOrderItem();
        li.setCount(orderItem.getQuantity());
        li.setImageUrl(itemViewBean.getImageUrl());
        li.setItemViewBean(itemViewBean);
        li.setItemBean(itemViewBean.getBean());
        li.setItemId(itemViewBean.getBean().getId());
        li.setItemClassId(itemViewBean.getClassId());
        li.setConfirmWeigh(orderItem.isConfirmWeigh());
        // As for temp items, the serve way is resolved locally and can be null when the id has no
        // row.
        if (orderItem.getServeWayId() != null && orderItem.getServeWayId() != 0) {
            li.setServeWay(getDefaultServeWay(orderItem.getServeWayId()));
        }
        //商品变价
        if (orderItem.getPriceType() == 4)
            li.setChangedPrice(orderItem.getPrice());
        //封装赠送菜品
        if (orderItem.getDiscFlg() == 1) {//已经赠送了
            li.setGiftReasonId(orderItem.getReasonId());
            // The gift count is truncated to int, the same as for temp items.
            li.setGiftCount((int) orderItem.getQuantity());
            li.setGift(true);
        }
        if (orderItem.getPkgList() == null) {//普通商品
            queryNormal(li, orderItem, orderPack, itemViewBean);
        } else {//套餐商品
            queryDeal(li, orderItem, orderPack, itemViewBean);
        }
    }

    /**
     * The package parent goes into orderList and orderMap before its children, so children always
     * follow their parent in orderList. orderMap is keyed by the item id as a string and can hold
     * several lines for the same item.
     */
    private void queryDeal(MemoryOrderItem li, ReadOrderItem orderItem, OrderPack orderPack, ItemViewBean itemViewBean) {
        li.setType(1);
        li.setPkgType(orderItem.getPkgType());
        li.setSubItemList(new ArrayList<>());
        orderPack.orderList.add(li);
        if (orderPack.orderMap.get(String.valueOf(itemViewBean.getBean().getId())) == null) {
            orderPack.orderMap.put(String.valueOf(itemViewBean.getBean().getId()), new ArrayList<>());
        }
        orderPack.orderMap.get(String.valueOf(itemViewBean.getBean().getId())).add(li);
        // Each package child becomes a type 2 line linked to the parent. It uses the local
        // ItemBean when one exists, or one built from the line's own fields.
        for (ReadOrderItem.PkgItem pkgItem : orderItem.getPkgList()) {
            StringBuffer buffer = new StringBuffer();
            MemoryOrderItem subOrderItem = new MemoryOrderItem();
            subOrderItem.setCount(pkgItem.getQuantity());
            subOrderItem.setType(2);
            subOrderItem.setParent(li);
            subOrderItem.setParentItemId(li.getItemId());
            ItemBean bean = getDaoSession().getItemBeanDao().
                    queryBuilder().
                    where(ItemBeanDao.Properties.Id.eq(pkgItem.getId())).
                    build().unique();
            // Without a local row, both the item and the size are built from the line; a size id
            // of -1 means no size.
            if (bean == null) {
                subOrderItem.setItemBean(createFakeItemBean(pkgItem));
                // A size lookup can also miss for an item that does exist locally. Both cases fall
                // back to a size built from the line's price and name.
                if (pkgItem.getSizeId() != -1) {//下单传入的参数中没有规格是用-1表示
                    subOrderItem.setSizeBean(createFakeSizeRelation(pkgItem));
                }
            } else {
                subOrderItem.setItemBean(bean);
                if (pkgItem.getSizeId() != -1) {//下单传入的参数中没有规格是用-1表示
                    SizeRelations sizeRelations = getDaoSession().getSizeRelationsDao().
                            queryBuilder().
                            where(SizeRelationsDao.Properties.ItemId.eq(pkgItem.getId())).
                            where(SizeRelationsDao.Properties.Id.eq(pkgItem.getSizeId())).
                            build().unique();
                    if (sizeRelations == null) {
                        subOrderItem.setSizeBean(createFakeSizeRelation(pkgItem));
                    } else {
                        subOrderItem.setSizeBean(sizeRelations);
                    }

                }
            }
            // The child key is "id_size"; for example, child 15 without a size gives "15_-1".
            buffer.append(pkgItem.getId());
            buffer.append("_");
            buffer.append(pkgItem.getSizeId());
            subOrderItem.setItemId(pkgItem.getId());
            subOrderItem.setPkgClassId(pkgItem.getPkgClassId());
            if (pkgItem.getServeWayId() != null && pkgItem.getServeWayId() != 0) {
                subOrderItem.setServeWay(getDefaultServeWay(pkgItem.getServeWayId()));
            }
            if (!ListUtil.isEmpty(pkgItem.getMethodList())) {
                ArrayList<ItemMethod> itemMethodList = new ArrayList<>();
                ArrayList<MethodPublic> pubMethodList = new ArrayList<>();
                subOrderItem.setMethodList(itemMethodList);
                subOrderItem.setPubMethodList(pubMethodList);
                // The method lists were created just above, as convertServerMethodToOrder
                // requires, since it appends to them without a null check.
                for (ReadOrderItem.Method method : pkgItem.getMethodList()) {
                    convertServerMethodToOrder(pkgItem.getId(), method, subOrderItem);
                }
            }
            subOrderItem.setConfirmWeigh(pkgItem.isConfirmWeigh());
            // Auxiliary unit data is read only on protocols beyond 27, and only when the line
            // names a unit.
            if(ProtocalVersion.isBeyond27()&&pkgItem.getAuxiliaryUnitName()!=null){
                subOrderItem.setAssistUnitBean(new
                        AssistUnitBean(pkgItem.getAuxiliaryUnitId(),pkgItem.getAuxiliaryUnitQty(),pkgItem.getAuxiliaryUnitName()));
            }
            subOrderItem.setSizeMethods(
                    MemoryOrder.parseMethodText(
                            subOrderItem.getMethodList(),
                            subOrderItem.getPubMethodList(),
                            subOrderItem.getTempMethodBean())
            );
            subOrderItem.setMethodTextList(
                    MemoryOrder.parseMethodTextList(
                            subOrderItem.getMethodList(),
                            subOrderItem.getPubMethodList(),
                            subOrderItem.getTempMethodBean()
                    )
            );
            subOrderItem.setUniqueKey(buffer.toString());
            li.getSubItemList().add(subOrderItem);
            // Each child price comes from the local plans for its item, size and the current
            // priceFlg, not from the line's price.
            subOrderItem.setItemPrice(itemModel.loadItemPrice(subOrderItem.getItemId(),subOrderItem.getSizeId(),priceFlg));
            // When a serve id and a serve way are both present, the serve way is looked up again
            // by getServeId.
            if(subOrderItem.getServeId()!=0&&subOrderItem.getServeWay()!=null) {
                subOrderItem.setServeWay(
                    getDefaultServeWay(subOrderItem.getServeId()));
            }
            orderPack.orderList.add(subOrderItem);
        }
        // The parent key is built after every child has been attached to the subitem list, so it
        // can reflect them.
        li.setUniqueKey(UniqueKeyProvider.getDealUniqueKey(li));
        li.setItemPrice(itemModel.loadItemPrice(li.getItemId(),li.getSizeId(),priceFlg));
        // The exact double comparison means any difference from the locally computed present price
        // keeps the server price, but only for package type 1 lines with price type 4.
        if(li.getPkgType()==1&&orderItem.getPrice()!=li.getItemPrice().getPresentPrice()&&orderItem.getPriceType()==4){
            li.setChangedPrice(orderItem.getPrice());
        }
        // The package total is computed last, after the parent and all children have their prices.
        OrderHelperKt.INSTANCE.countDealPrice(li,isVip());
    }

    /**
     * Fills only the fields a package child line can provide. Every other ItemBean field stays at
     * its default.
     */
    private ItemBean createFakeItemBean(ReadOrderItem.PkgItem pkgItem) {
        ItemBean bean = new ItemBean();
        bean.setName(pkgItem.getNameOnly());
        bean.setId(pkgItem.getId());
        bean.setServeWayId(pkgItem.getServeWayId());
        bean.setUnitName(pkgItem.getUnitName());
        bean.setIsConfirmWeigh(pkgItem.isConfirmWeigh());
        bean.setAuxiliaryUnitId(pkgItem.getAuxiliaryUnitId());
        bean.setAuxiliaryUnitName(pkgItem.getAuxiliaryUnitName());
        return bean;
    }

    /**
     * The line's price becomes the size's standard price, and the nested size bean carries only
     * the line's size id and size name.
     */
    private SizeRelations createFakeSizeRelation(ReadOrderItem.PkgItem pkgItem) {
        SizeRelations sizeRelations = new SizeRelations();
        sizeRelations.setItemId(pkgItem.getId());
        sizeRelations.setId(pkgItem.getSizeId());
        sizeRelations.setStdPrice(pkgItem.getPrice());
        ItemSizeBean sizeBean = new ItemSizeBean();
        sizeBean.setId(pkgItem.getSizeId());
        sizeBean.setName(pkgItem.getSizeName());
        sizeRelations.setSizeBean(sizeBean);
        return sizeRelations;
    }

    /**
     * Plain items are type 0 with order type 0 unless a merge id is present. Methods and size must
     * be set before the unique key is created, and the key before the method text and price, so
     * this order of steps matters.
     */
    private void queryNormal(MemoryOrderItem li, ReadOrderItem orderItem, OrderPack orderPack, ItemViewBean itemViewBean) {
        li.setType(0);
        li.setBusiType(orderItem.getBusiType());
        li.setOrderType(0);
        li.setScId(orderItem.getScId());
        if (!ListUtil.isEmpty(orderItem.getMethodList())) {
            ArrayList<ItemMethod> methodList = new ArrayList<>();
            ArrayList<MethodPublic> pubMethodList = new ArrayList<>();
            li.setMethodList(methodList);
            li.setPubMethodList(pubMethodList);
            for (ReadOrderItem.Method method : orderItem.getMethodList()) {
                convertServerMethodToOrder(orderItem.getItemId(), method, li);
            }
        }
        // unique() returns null when no local size row matches, and that null is stored as the
        // size.
        if (orderItem.getItemSizeId() != -1) {//下单传入的参数中没有规格是用-1表示
            li.setSizeBean(getDaoSession().getSizeRelationsDao().queryBuilder().
                    where(SizeRelationsDao.Properties.ItemId.eq(orderItem.getItemId())).
                    where(SizeRelationsDao.Properties.Id.eq(orderItem.getItemSizeId())).
                    unique());
        }
        if(ProtocalVersion.isBeyond27()&&orderItem.getAuxiliaryUnitName()!=null){
            li.setAssistUnitBean(new
                    AssistUnitBean(orderItem.getAuxiliaryUnitId(),orderItem.getAuxiliaryUnitQty(),orderItem.getAuxiliaryUnitName()));
        }
        // A line with a merge id becomes an assist line: order type 1 for business type 3,
        // otherwise 2. Its scId is replaced by the merge id, which combineSideAndMain uses to find
        // the main item.
        if(orderItem.getMergeScId()!=null){
            li.setOrderType(orderItem.getBusiType()==3?1:2);
            li.setScId(orderItem.getMergeScId());
        }
        // The key is created from the methods, size and order type already set above.
        li.setUniqueKey(MemoryOrder.getInstance().createUniqueKey(li));
        li.setSizeMethods(MemoryOrder.parseMethodText(li.getMethodList(), li.getPubMethodList(), li.getTempMethodList()));
        li.setMethodTextList(MemoryOrder.parseMethodTextList(li.getMethodList(), li.getPubMethodList(), li.getTempMethodList()));
        // The price comes from the local plans for the item, size and priceFlg; countPrice then
        // computes the line total with the VIP flag.
        li.setItemPrice(itemModel.loadItemPrice(li.getItemId(),li.getSizeId(),priceFlg));
        OrderHelperKt.INSTANCE.countPrice(li,isVip());
        orderPack.orderList.add(li);
        if (orderPack.orderMap.get(String.valueOf(itemViewBean.getBean().getId())) == null) {
            orderPack.orderMap.put(String.valueOf(itemViewBean.getBean().getId()), new ArrayList<>());
        }
        orderPack.orderMap.get(String.valueOf(itemViewBean.getBean().getId())).add(li);
    }

    /**
     * 将加菜和配菜混合主菜对应起来，配菜保存加菜的调用
     */
    private Observable<OrderPack> combineSideAndMain(OrderPack orderPack) {
        // Runs after every line has been collected, so a main item can be found wherever it sits
        // in orderList.
        return Observable.create(emitter -> {
            if (!ListUtil.isEmpty(orderPack.orderList)) {
                for (MemoryOrderItem memoryOrderItem : orderPack.orderList) {
                    // Only assist lines with order type 1 or 2, set in queryNormal from a merge
                    // id, are linked. All other lines pass through unchanged.
                    if (memoryOrderItem.getOrderType() == 2 ||
                            memoryOrderItem.getOrderType() == 1) {
                        // Matching is by scId, which the assist line took from its merge id. An
                        // assist line with no match keeps the key it already has.
                        MemoryOrderItem mainItem = findMainItem(memoryOrderItem.getScId(), orderPack.orderList);
                        if (mainItem != null) {
                            mainItem.setContainAssistOrder(true);
                            // The main's key is reset to its view bean's order key before the
                            // assist keys are built from it, so assist keys are derived from that
                            // key.
                            mainItem.setUniqueKey(mainItem.getItemViewBean().getOrderUniqueKey());
                            memoryOrderItem.setParentUniqueKey(mainItem.getUniqueKey());
                            memoryOrderItem.setItemClassId(mainItem.getItemClassId());
                            // More-eat entries take precedence; the side-dish list is searched
                            // only when the more-eat list is empty. Every matching entry rewrites
                            // the assist key and appends another key to the main's list.
                            if (!ListUtil.isEmpty(mainItem.getItemViewBean().getMoreEatViewBeanList())) {
                                for (MultiEatViewBean moreEat : mainItem.getItemViewBean().getMoreEatViewBeanList()) {
                                    if (memoryOrderItem.getItemBean().getId() == moreEat.getItemBean().getId()) {
                                        memoryOrderItem.setUniqueKey(
                                            UniqueKeyProvider.
                                                createUniqueKey(
                                                    moreEat.getItemBean().getId(),
                                                    moreEat.getSizeBean() == null ? -1 : moreEat.getSizeBean().getId(),
                                                    new UniqueKeyProvider.MethodPart(
                                                        moreEat.getMethodList(),
                                                        moreEat.getPubMethodList(),
                                                        mainItem.getName()),
                                                    mainItem.getUniqueKey()));
                                        if (mainItem.getAssistUniqueKeyList() == null) {//用于给主菜保持子菜对应关系
                                            mainItem.setAssistUniqueKeyList(new ArrayList<>());
                                        }
                                        mainItem.getAssistUniqueKeyList().add(memoryOrderItem.getUniqueKey());
                                    }
                                }
                            } else if (!ListUtil.isEmpty(mainItem.getItemViewBean().getSideDishViewBeanList())) {
                                // Same key building as for more-eat entries, using the side dish's
                                // item, size and methods together with the main's name and key.
                                for (SideDishViewBean sideDishViewBean : mainItem.getItemViewBean().getSideDishViewBeanList()) {
                                    if (memoryOrderItem.getItemBean().getId() == sideDishViewBean.getItemBean().getId()) {
                                        memoryOrderItem.setUniqueKey(
                                                UniqueKeyProvider.
                                                        createUniqueKey(
                                                                sideDishViewBean.getItemBean().getId(),
                                                                sideDishViewBean.getSizeBean()==null?-1:sideDishViewBean.getSizeBean().getId(),
                                                                new UniqueKeyProvider.MethodPart(
                                                                        sideDishViewBean.getMethodList(),
                                                                        sideDishViewBean.getPubMethodList(),
                                                                        mainItem.getName()),
                                                                mainItem.getUniqueKey()));
                                        if (mainItem.getAssistUniqueKeyList() == null) {//用于给主菜保持子菜对应关系
                                            mainItem.setAssistUniqueKeyList(new ArrayList<>());
                                        }
                                        mainItem.getAssistUniqueKeyList().add(memoryOrderItem.getUniqueKey());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            emitter.onNext(orderPack);
        });
    }

    /**
     * Linear search that returns the first line in list order with the given scId, or null when
     * none matches.
     */
    private MemoryOrderItem findMainItem(long scId, List<MemoryOrderItem> list) {
        for (MemoryOrderItem memoryOrderItem : list) {
            if (memoryOrderItem.getScId()==scId) return memoryOrderItem;
        }
        return null;
    }

    /**
     * Copies the line's total price as the bean price, along with its size, item and method lists.
     * The lists are shared, not copied.
     */
    private SideDishViewBean createSideDishBean(MemoryOrderItem memoryOrderItem) {
        SideDishViewBean bean = new SideDishViewBean();
        bean.setSizeBean(memoryOrderItem.getSizeBean());
        bean.setPrice(memoryOrderItem.getTotalPrice());
        bean.setItemBean(memoryOrderItem.getItemBean());
        bean.setPubMethodList(memoryOrderItem.getPubMethodList());
        bean.setMethodList(memoryOrderItem.getMethodList());
        return bean;
    }

    /**
     * Built the same way as the side-dish bean, with the total price, size, item and shared method
     * lists.
     */
    private MultiEatViewBean createMoreEatBean(MemoryOrderItem memoryOrderItem) {
        MultiEatViewBean bean = new MultiEatViewBean();
        bean.setSizeBean(memoryOrderItem.getSizeBean());
        bean.setPrice(memoryOrderItem.getTotalPrice());
        bean.setItemBean(memoryOrderItem.getItemBean());
        bean.setPubMethodList(memoryOrderItem.getPubMethodList());
        bean.setMethodList(memoryOrderItem.getMethodList());
        return bean;
    }

    /**
     * Resolves a server method in three steps: first the item's own method by id and item id, then
     * a public method by id, and otherwise a temp method from the server fields. The caller must
     * have created the method and public lists, because they are appended to without a null check.
     */
    private void convertServerMethodToOrder(long prtItemId, ReadOrderItem.Method method, MemoryOrderItem memoryOrderItem) {
        ItemMethod itemMethod = getDaoSession().getItemMethodDao().queryBuilder().
                where(ItemMethodDao.Properties.Id.eq(method.getId())).
                where(ItemMethodDao.Properties.ItemId.eq(prtItemId)).
                build().unique();
        if (itemMethod == null) {//并不是菜品专用的做法
            MethodPublic publicMethod = getDaoSession().getMethodPublicDao().queryBuilder().
                    where(MethodPublicDao.Properties.Id.eq(method.getId())).
                    build().unique();
            if (publicMethod == null) {
                TempMethodBean methodBean = new TempMethodBean(
                        method.getId(),
                        method.getName(),
                        method.getPrice(),
                        method.isNeedFee());
                methodBean.setQty(method.getQty());
                methodBean.setFeeType(method.getFeeType());
                methodBean.setFeePercentage(method.getFeePercentage());
                // Fee type 2 with a positive percentage, or a positive temp price, forces needFee
                // to true. For example, type 2 at 10 percent becomes true, while type 1 with price
                // 0 keeps the server's flag.
                if ((method.getFeeType() == 2 && method.getFeePercentage() > 0) || methodBean.getTempPrice() > 0) {
                    methodBean.setNeedFee(true);//按比例收费或者方式本身有价格
                }
                // The temp list is created on first use, so lines without unknown methods keep a
                // null temp list.
                if (memoryOrderItem.getTempMethodList() == null) {
                    memoryOrderItem.setTempMethodList(new ArrayList<>());
                }
                memoryOrderItem.getTempMethodList().add(methodBean);
            } else {//公共做法
                publicMethod.setQty(method.getQty());//更新方式数量为服务器数量
                memoryOrderItem.getPubMethodList().add(publicMethod);
            }
        } else {//菜品专用的做法
            itemMethod.setQty(method.getQty());//更新方式数量为服务器数量
            memoryOrderItem.getMethodList().add(itemMethod);
        }
    }

    /**
     * A point without group ids accepts every item; otherwise ItemModel decides against the list.
     */
    protected boolean isItemInGroup(ItemBean itemBean) {
        if (!ListUtil.isEmpty(groupIdList)) {
            return itemModel.isItemInGroup(itemBean, groupIdList);
        }
        return true;
    }


    /**
     * Does nothing when the bean or its item is missing. On the first pass all three image sizes
     * are fetched through ImageDownloadProvider. Later, the size the page asked for (2 big, 0
     * vertical, anything else small) goes through downloadInstant so that the view is updated when
     * it arrives.
     */
    public void downloadItemImages(ItemViewBean itemViewBean,int requestSize,boolean isFirst) {
        if(itemViewBean==null||itemViewBean.getBean()==null) {
            return;
        }
        String smallUrl = ImageUrlProvider.getItemHttpPath(itemViewBean.getBean().getPicUrlHorizontalSmall());
        String portraitUrl = ImageUrlProvider.getItemHttpPath(itemViewBean.getBean().getPicUrlVertical());
        String maxUrl = ImageUrlProvider.getItemHttpPath(itemViewBean.getBean().getPicUrlHorizontalBig());
        DownloadItem<ItemViewBean> downloadItem;
        if(isFirst) {
            ImageDownloadProvider.downloadBig(maxUrl,itemViewBean.getBean());
            ImageDownloadProvider.downloadNormal(smallUrl,itemViewBean.getBean());
            ImageDownloadProvider.downloadVertical(portraitUrl,itemViewBean.getBean());
        }else {
            switch (requestSize) {
                case 2:
                    downloadItem =ImageDownloadProvider.getBigDownloadItem(maxUrl,itemViewBean.getBean());
                    ImageDownloadProvider.downloadNormal(smallUrl,itemViewBean.getBean());
                    ImageDownloadProvider.downloadVertical(portraitUrl,itemViewBean.getBean());
                    break;
                case 0:
                    downloadItem = ImageDownloadProvider.getVerticalDownloadItem(portraitUrl,itemViewBean.getBean());
                    ImageDownloadProvider.downloadBig(maxUrl,itemViewBean.getBean());
                    ImageDownloadProvider.downloadNormal(smallUrl,itemViewBean.getBean());
                    break;
                default:
                    downloadItem = ImageDownloadProvider.getNormalDownloadItem(smallUrl,itemViewBean.getBean());
                    ImageDownloadProvider.downloadVertical(portraitUrl,itemViewBean.getBean());
                    ImageDownloadProvider.downloadBig(maxUrl,itemViewBean.getBean());
                    break;
            }
            // The view bean travels with the download as its extra, which is how the observer in
            // downloadInstant finds which item to update.
            downloadItem.setExtra(new UpdateData<>());
            downloadItem.getExtra().data = itemViewBean;
            downloadInstant(downloadItem);
        }
    }

    /**
     * Only the instant download carries an observer. On success the bean's image url is switched
     * to the local file, and errors are only logged.
     */
    private void downloadInstant(final DownloadItem<ItemViewBean> downloadItem) {
        DebugLog.download("downloadInstant " + downloadItem.getUrl());
        Observer<UpdateData<ItemViewBean>> dataObserver = new Observer<UpdateData<ItemViewBean>>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(UpdateData<ItemViewBean> updateData) {
                DebugLog.download("downloadInstant onNext " + downloadItem.getUrl());
                // The signature key is taken from the current image url before that url is
                // replaced with the target path, so the order of these two lines matters.
                updateData.data.setFileSignatureKey(GlideOptions.getFileSignature(updateData.data.getImageUrl()));
                updateData.data.setImageUrl(downloadItem.getTargetPath());
                view.notifyItemChanged(updateData.data.getBean());
            }

            @Override
            public void onError(Throwable e) {DebugLog.download("downloadInstant onError " + downloadItem.getUrl());}

            @Override
            public void onComplete() {}
        };
        downloadItem.setObserver(dataObserver);
        // Tied to the presenter's lifecycle owner, not to the composite disposable, so onStop's
        // clear does not cancel it.
        new SingleDownloader().download(downloadItem,getLifecycleOwner());
    }

    /**
     * A half portion always starts at 0.5, whatever the item's initial number.
     */
    public double getAddStartNumber(ItemViewBean bean, boolean isHalf) {
        // The initial number comes from ItemOrderModel with no unique key; for a half portion it
        // is then replaced by 0.5.
        double limit = itemOrderModel.getInitNumber(bean,null);
        if (isHalf) limit = 0.5d;
        return limit;
    }

    /**
     * A missing size maps to -1, matching the server's convention for "no size".
     */
    private long getSizeIdFrom(ItemViewBean item) {
        if (item.getSizeBean() == null) {
            return -1;
        } else {
            return item.getSizeBean().getId();
        }
    }

    /**
     * The unique key and the old size id are taken before the item is overwritten with the confirm
     * data. On a failed number check the selections, and the new size's price, stay applied, but
     * the count does not change.
     * The number in confirmData is set to the allowed count and the result is false.
     */
    public void checkConfirmData(ItemViewBean item, ConfirmData confirmData) {
        // Uses the confirm data's size and selections, so the key describes the new choice rather
        // than the item's previous one.
        String uniqueKey = getUniqueKey(item, confirmData);
        item.setOrderUniqueKey(uniqueKey);
        // Read before setSizeBean overwrites it, because the size comparison below depends on the
        // old value.
        long oldSizeId = getSizeIdFrom(item);
        item.setSizeBean(confirmData.getSize());
        item.setSelectedPubMethodList(confirmData.getPubMethodList());
        item.setSelectedMethodList(confirmData.getSpecialMethodList());
        item.setTempMethodBean(confirmData.getTempMethodBean());
        item.setShowChangeCountTag(confirmData.isShowTag());
        item.setAssistUnitBean(confirmData.getAssistUnitBean());
        item.setBusiType(confirmData.getBusiType());
        // The main flags follow whether the confirm lists are empty. The side-dish list is copied
        // here, while the more-eat list is set only through addMoreEatBean.
        item.setMoreEatMain(!ListUtil.isEmpty(confirmData.getMoreEatList()));
        item.setSideDishMain(!ListUtil.isEmpty(confirmData.getSideDishList()));
        item.setSideDishViewBeanList(confirmData.getSideDishList());

        item.setSelectedServeWay(confirmData.getSelectedServeWay());

        // The check receives the requested number together with the new unique key and decides how
        // many can actually be ordered.
        NumberCheckBean checkBean =itemOrderModel.checkPopupNumber(item, uniqueKey, null,
                confirmData.getNumber());
        if (!TextUtils.isEmpty(checkBean.getErrorMessage())) {
            view.showMessage(checkBean.getErrorMessage());
            confirmData.setNumber(checkBean.getCount());
            // Even on failure, a size change reloads the price. A promoted item takes the confirm
            // data's origin price, and any other item takes the plan price for the new size.
            if (getSizeIdFrom(item) != oldSizeId) {
                item.setItemPrice(item.getPromoteId() != 0 ? itemModel.loadItemPrice(confirmData.getOriginPrice())
                        : itemModel.loadItemPrice(item.getBean().getId(), getSizeIdFrom(item), priceFlg));
            }
            confirmData.setConfirmResult(false);
        } else {
            // Success sets the count to the requested number, and then, as on failure, the price
            // is reloaded only when the size id changed.
            item.setCount(confirmData.getNumber());
            long newSizeId = getSizeIdFrom(item);
            if (newSizeId != oldSizeId) { //更改规格重新设置价格
                if(item.getPromoteId()!=0){
                    //促销特殊价格
                    item.setItemPrice(itemModel.loadItemPrice(confirmData.getOriginPrice()));
                }else {
                    item.setItemPrice(itemModel.loadItemPrice(item.getBean().getId(),newSizeId,priceFlg));
                }
            }
            confirmData.setConfirmResult(true);
        }
    }

    /**
     * Runs no number check. Every field is copied from the confirm data, the result is always
     * true, and the display text is rebuilt from the copied methods.
     */
    public void checkConfirmJuHeData(JuHeAddItem juHeAddItem, ConfirmData confirmData) {
        juHeAddItem.setSelected(true);
        juHeAddItem.setCount(confirmData.getNumber());
        juHeAddItem.setTempMethodBean(confirmData.getTempMethodBean());
        juHeAddItem.setPubMethodList(confirmData.getPubMethodList());
        juHeAddItem.setMethodList(confirmData.getSpecialMethodList());
        juHeAddItem.setShowMethod(convertToStringMethod(juHeAddItem.getPubMethodList(),juHeAddItem.getMethodList(),juHeAddItem.getTempMethodBean()));
        confirmData.setConfirmResult(true);
    }

    /**
     * Public names come first, then item-specific names, then the custom temp text, each followed
     * by "、". Public A, item B and custom C give "A、B、C"; with nothing selected the result is "".
     */
    private String convertToStringMethod(List<MethodPublic> pubMethodList, List<ItemMethod> itemMethodList, TempMethodBean tempMethodBean) {
        StringBuilder builder = new StringBuilder();
        if(!ListUtil.isEmpty(pubMethodList)) {
            for (MethodPublic methodPublic : pubMethodList) {
                builder.append(methodPublic.getName()).append("、");
            }
        }
        if(!ListUtil.isEmpty(itemMethodList)){
            for (ItemMethod method : itemMethodList) {
                builder.append(method.getName()).append("、");
            }
        }
        if(tempMethodBean!=null&&!TextUtils.isEmpty(tempMethodBean.getCustomMethod())) {
            builder.append(tempMethodBean.getCustomMethod()).append("、");
        }
        String   s = builder.toString();
        if(TextUtils.isEmpty(s)) return "";
        return s.substring(0,s.length()-1);//去除最后的分隔符
    }

    public void addSideDishBean(ItemViewBean item, ConfirmData confirmData) {
        item.setSideDishViewBeanList(confirmData.getSideDishList());
    }

    public void addMoreEatBean(ItemViewBean item, ConfirmData confirmData) {
        item.setMoreEatViewBeanList(confirmData.getMoreEatList());
    }

    /**
     * A missing size becomes -1. The confirm data's temp method bean must not be null, because its
     * custom text is read without a check.
     */
    private String getUniqueKey(ItemViewBean item, ConfirmData confirmData) {
        long sizeId = confirmData.getSize() == null ? -1 : confirmData.getSize().getId();
        String uniqueKey = UniqueKeyProvider.createUniqueKey(
                item.getBean().getId(),
            sizeId,
            new UniqueKeyProvider.MethodPart(
                confirmData.getSpecialMethodList(),
                confirmData.getPubMethodList(),
                confirmData.getTempMethodBean().getCustomMethod()),
            confirmData.getSideDishList(),
            confirmData.getMoreEatList());
        return uniqueKey;
    }

    /**
     * Built from the item's own selections, with the size id taken from the nested size bean. The
     * item's temp method bean must be non-null.
     */
    private String getUniqueKey(ItemViewBean item) {
        long sizeId = (item.getSizeBean() == null?-1:item.getSizeBean().getSizeBean().getId());
        String uniqueKey = UniqueKeyProvider.createUniqueKey(
                item.getBean().getId(),
                sizeId,
                new UniqueKeyProvider.MethodPart(
                        item.getMethodList(),
                        item.getSelectedPubMethodList(),
                        item.getTempMethodBean().getCustomMethod()),
                item.getSideDishViewBeanList(),
                item.getMoreEatViewBeanList());
        return uniqueKey;
    }

    public void updateVipNumber(String vipNumber) {
        mVipNumber = vipNumber;
    }

    /**
     * Both conditions must hold: a null or empty number gives false whatever the preference says.
     */
    public boolean isVip() {
        return !TextUtils.isEmpty(mVipNumber)&&SettingPreference.isApplyVipPrice();
    }

    /**
     * Disposing and clearing the field lets a later startCheckItemUpdate create a new interval.
     */
    protected void stopLooper() {
        if (itemUpdateDisposable != null) {
            itemUpdateDisposable.dispose();
            itemUpdateDisposable = null;
        }
    }

    /**
     * Without a bill, there is no people count or item list to check against, so null is returned.
     */
    public String getSelfErrorText(ItemViewBean itemBean) {
        //有时没设置就空了
        if (waiterBillResponse != null) {
            return itemModel.getSelfErrorText(itemBean,
                    waiterBillResponse.getPeopleQty(),waiterBillResponse.getItemList());
        }
        return null;
    }

    /**
     * Returns the literal 999999999 instead of a computed limit when no bill is set.
     */
    public double getSelfOrderLimitCount(ItemViewBean itemBean) {
        //有时没设置就空了
        if (waiterBillResponse != null) {
            return itemModel.getSelfOrderLimitCount(itemBean,
                    waiterBillResponse.getPeopleQty(),waiterBillResponse.getItemList());
        }
        return 999999999;
    }

    /**
     * 购物车中商品的总份数
     * */
    public double getOrderCount() {
        // Reads the total number of portions from the shared MemoryOrder instance.
        return MemoryOrder.getInstance().getTotalCount();
    }

    /**
     * Feeds a prepared response through handleItemUpdate, so the stored codes and DAO rows change
     * exactly as they would for a real poll.
     */
    public void testClearUpdate() {
        testUpdate(DynamicTest.INSTANCE.clearUpdate());
    }

    public void testClearRestoreUpdate() {
        testUpdate(DynamicTest.INSTANCE.restoreClearUpdate());
    }

    /**
     * Unlike polling, onNext calls onClearChanged for any sellout change whatever
     * isNeedReloadWhenClearChanged says, and calls nothing for a limit-only change.
     */
    private void testUpdate(ItemUpdateResponse clearUpdate) {
        handleItemUpdate(clearUpdate).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new SimpleObserver<UpdateResult>(getCompositeDisposable()) {
                    @Override
                    public void onNext(UpdateResult updateResult) {
                        if (updateResult.isClearChanged) {
                            onClearChanged(view.getCurrentPage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Receives the view's current page. Polling calls it only when the subclass opts in through
     * isNeedReloadWhenClearChanged.
     */
    protected abstract void onClearChanged(int page);

    /**
     * unique() returns null when no serve way has that id, so callers may store null.
     */
    public ServeWay getDefaultServeWay(long serveWayId) {
        return getDaoSession().getServeWayDao().queryBuilder().
                where(ServeWayDao.Properties.Id.eq(serveWayId)).build().unique();
    }

    /**
     * Registers a view bean built from the database, so the repository knows about items that are
     * not shown on the current page.
     */
    public void setItemViewBean(ItemViewBean itemViewBean){
        itemsRepository.setItemViewBean(itemViewBean);
    }

    /**
     * Each local picture path that the repository emits is passed to the view. An error is printed
     * and also shown as a message.
     */
    public void loadBackgroundImage(){
        backgroundRepository.localPics().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleObserver<String>(compositeDisposable) {
                    @Override
                    public void onNext(String item) {
                        view.loadBackgroundImage(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    public boolean isJuHeAddEnable() {
        // Protocol 44_1 exactly requires the small-version flag set to 1. Other protocols must be
        // beyond 52 instead, and both paths also need auth flag 1 and page type 2.
        if (ProtocalVersion.isEquals44_1()) {
            return SettingPreference.getQueryConfig().getSmallVersionMap() != null &&
                    SettingPreference.getQueryConfig().getSmallVersionMap().getJuHe2Q() == 1 &&
                    SettingPreference.getSystemAuth() != null &&
                    SettingPreference.getSystemAuth().getJuHeAuth() == 1 &&
                    SettingPreference.getBuffetPageType() == 2;
        } else {
            return ProtocalVersion.isBeyond52() &&
                    SettingPreference.getSystemAuth() != null &&
                    SettingPreference.getSystemAuth().getJuHeAuth() == 1 &&
                    SettingPreference.getBuffetPageType() == 2;
        }
    }

    /**
     * Builds a PayWay object in memory with a fixed id, type id and name. It is neither read from
     * nor written to the pay way table.
     */
    public PayWay createJuHePayWay() {
        PayWay juHeQuan = new PayWay();
        juHeQuan.setId(839L);
        juHeQuan.setTypeId(509);
        juHeQuan.setName("聚合券");
        return juHeQuan;
    }

    /**
     * Looks up a pay way by id in the local table and returns null when none matches.
     */
    private PayWay getPayWay(long payWayId) {
        return PadApplication.getInstance().getDaoSession().getPayWayDao().queryBuilder().
                where(PayWayDao.Properties.Id.eq(payWayId)).build().unique();
    }
}
