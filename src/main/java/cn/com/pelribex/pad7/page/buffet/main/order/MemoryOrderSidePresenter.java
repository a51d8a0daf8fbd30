/*
 * Drives the order side panel of the ordering screen. It loads the table's existing bill in one of
 * three page modes, combines it with the in-memory cart held by the MemoryOrder singleton, and
 * hands grouped lists to the view. Every network or database step runs through RxJava on the io
 * scheduler and reports back on the main thread. The latest bill is kept in billResponse or
 * waiterBillResponse, which later calls such as cancelBill, createSettleManager and
 * readServerOrder read. planModel is only created by setSystemPlan and is dereferenced without
 * null checks, so that call and setBuffetPoint come before loading. Item edits reprice with the
 * VIP flag derived from mVipNumber, and order sheets can be saved and read back through
 * LocalOrder, the device database or the server.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.bean.NumberCheckBean;
import cn.com.pelribex.pad7.model.bean.PointControlData;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.ToOrderBean;
import cn.com.pelribex.pad7.model.db.entity.ToOrderBeanDao;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.helper.ItemOrderModel;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.RetryWithDelay;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.SettleLockFreeParams;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryServeRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BillResponse;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.http.bean.response.data.ReadOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServeProgressItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.BuffetOrderModel;
import cn.com.pelribex.pad7.model.order.LocalOrder;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderChangeObserver;
import cn.com.pelribex.pad7.model.order.OrderHelperKt;
import cn.com.pelribex.pad7.model.order.OrderPack;
import cn.com.pelribex.pad7.model.order.ServerOrderModel;
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.repository.ItemsRepository;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItem;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.ShopCartItem;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;
import cn.com.pelribex.pad7.view.viewbean.ToOrderSideItem;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MemoryOrderSidePresenter extends BasePresenter<IOrderSideView> {
    /**
     * Last bill fetched in buffet mode; getBillPrice, cancelBill and createSettleManager read it
     * without a null check, so they rely on a completed getBuffetBill.
     */
    private BillResponse billResponse;
    /**
     * Last full order list fetched in waiter point mode; besides feeding the view it supplies the
     * auto-add list, the saved-sheet flag isScOrder, the bsId for deleting a server sheet and the
     * data for self-order limit checks.
     */
    private QueryOrderAllResponse waiterBillResponse;
    /**
     * Table context for requests; when null, getPointId and getBsId return -1 and loadPriceFlg
     * takes the price flag from preferences instead.
     */
    private BuffetPoint buffetPoint;
    /**
     * Chooses the planModel implementation in setSystemPlan and is passed to the server-side
     * conversions so they build the matching item shape.
     */
    private boolean isSystemPlan;
    /**
     * When true, the buffet bill is enriched with serve progress, and removals and repricing use
     * getCodeModeReadyOrderList instead of the grouped list.
     */
    private boolean isCodeOrderMode;
    /**
     * Only when true do batch edits overwrite each item's count with the number from the dialog;
     * otherwise batch edits change methods only.
     */
    private boolean isBatchAllowModifyNumber;
    /**
     * 0 selects the buffet loader, 1 the waiter home loader, 2 the waiter point loader;
     * toggleSaveOrder also uses 2 to choose the server sheet over the local one.
     */
    private int mPageType;
    /**
     * Handle of the one-minute bill polling started by startToGetBill, disposed in onDestroy.
     */
    private Disposable timeDisposable;
    private ItemModel itemModel = new ItemModel();
    private BasePlanModel planModel;
    /**
     * -1 means no stored draft row is known; set by getToOrderBean and after each insert in
     * handleToOrderObserver.
     */
    private long toOrderUniqueId = -1L; //reading toOrderList uniqueId, using to delete the record
    /**
     * Set in loadAutoAddItem and never cleared in this class, so later refreshes through the same
     * presenter skip auto-add.
     */
    private boolean isAutoAddLoaded = false; //auto add items are appended to the order only once
    /**
     * Hops through Observable.just onto the main thread so the view is redrawn there whatever
     * thread raises the cart change; registered in the constructor and removed in onDestroy.
     */
    private OrderChangeObserver orderChangeObserver = () -> Observable.just(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(integer -> {
                view.showOrderItems(planModel.getGroupOrderList());
                view.refreshItemPage();
            });
    private ServerOrderModel serverOrderModel = new ServerOrderModel();
    private BuffetOrderModel buffetOrderModel = new BuffetOrderModel();
    private ItemOrderModel itemOrderModel = new ItemOrderModel();
    private ItemsRepository itemsRepository = new ItemsRepository();
    /**
     * Price flag used when restoring saved drafts and when reloading run-time prices; -1 when
     * neither a table nor a bound point supplies one.
     */
    private long priceFlg;
    /**
     * Scratch set reused by getOrderNumber, which clears it on each call.
     */
    private Set numberSet = new HashSet();

    /**
     * Member card number; a non-empty value is one of the two conditions in isVip, so setting or
     * clearing it switches member pricing on the next repricing.
     */
    private String mVipNumber;
    private String mVipCardTypeName;

    public MemoryOrderSidePresenter() {
        // Subscribes to cart changes for the presenter's lifetime; onDestroy removes this same
        // observer instance.
        MemoryOrder.getInstance().addChangeObserver(orderChangeObserver);
    }

    public void setSystemPlan(boolean systemPlan) {
        // Replaces planModel, which builds every list the view shows, so this has to run before
        // any load or edit.
        isSystemPlan = systemPlan;
        if (isSystemPlan) {
            planModel = new SystemPlanModel();
        } else {
            planModel = new PadPlanModel();
        }
    }

    public boolean isCodeOrderMode() {
        return isCodeOrderMode;
    }

    public void setCodeOrderMode(boolean codeOrderMode) {
        isCodeOrderMode = codeOrderMode;
    }

    public long getToOrderUniqueId() {
        return toOrderUniqueId;
    }

    public void setBatchAllowModifyNumber(boolean batchAllowModifyNumber) {
        isBatchAllowModifyNumber = batchAllowModifyNumber;
    }

    public boolean isBatchShow(){
        // True only for page type 2 with the new buffet plan disabled and batch authority 1; a
        // missing system auth gives false instead of throwing.
        return (SettingPreference.getBuffetPageType() == 2
                && !SettingPreference.isNewBuffetPlanEnable()
                && SettingPreference.getSystemAuth() != null
                && SettingPreference.getSystemAuth().getBatchOperationAuth() == 1);
    }

    public boolean isFormFeastShow(){
        // Needs ProtocalVersion.isBeyond42, package authority 1 and page type 2; the null check
        // keeps a missing auth from throwing.
        return ProtocalVersion.isBeyond42()
                && SettingPreference.getSystemAuth() != null
                && SettingPreference.getSystemAuth().getMakeUpPkgAuth() == 1
                && SettingPreference.getBuffetPageType() == 2;
    }

    public boolean isChangeShow(){
        // Needs point-change authority 1 on page type 2; a missing system auth gives false.
        return SettingPreference.getSystemAuth() != null
                && SettingPreference.getSystemAuth().getModifyPointAuth() == 1
                && SettingPreference.getBuffetPageType() == 2;
    }

    public void loadData() {
        // The save/read sheet button is hidden when isBeyond20 is false, and the mode-specific
        // load runs either way.
        if (!ProtocalVersion.isBeyond20()) {
            view.getSaveButton().setVisibility(View.GONE);
        }
        refreshOrdered();
    }

    public void refreshOrdered() {
        // Any page type other than 0, 1 or 2 loads nothing.
        if (0 == mPageType) {
            loadBuffetPage();
        } else if (1 == mPageType) {
            loadWaiterHomePage();
        } else if (2 == mPageType) {
            loadWaiterPointPage();
        }
    }

    private void loadBuffetPage() {
        requestBuffetBill();
        // Buffet mode never offers the sheet button; it is hidden right away while the bill
        // request is still running.
        view.getSaveButton().setVisibility(View.GONE);
    }

    private void loadWaiterHomePage() {
        // Waiter home mode makes no request; it only labels the button as read when a local sheet
        // exists and as save otherwise.
        if (LocalOrder.getInstance().isLocalOrderExist()) {
            setSaveAsRead();
        } else {
            setSaveAsSave();
        }

    }

    private void loadWaiterPointPage() {
        requestWaiterBill();
    }

    public String getLastFullRemark(){
        // The waiter response wins when both are loaded; null when neither has been fetched.
        if (waiterBillResponse != null){
            return waiterBillResponse.getLastSSRemark();
        }

        if (billResponse != null){
            return billResponse.getLastSSRemark();
        }

        return null;
    }

    private void requestWaiterBill() {
        // Queries every order of the point, unwraps the response, links side items to their main
        // items, stores the response and member data, converts to cart items, lets planModel group
        // them and appends auto-add items once, then shows the result on the main thread.
        view.showLoading();
        QueryOrderAllRequest queryOrderAllRequest = new QueryOrderAllRequest(getPointId(), 0);
        BaseUserParamsRequest<QueryOrderAllRequest> baseRequest = new BaseUserParamsRequest<QueryOrderAllRequest>();
        baseRequest.setParams(queryOrderAllRequest);
        BuffetClient.getInstance().getWaiterService().queryOrderAll(baseRequest)
                .flatMap(response -> ResponseFlatMap.result(response))
                .flatMap(queryOrderAllResponse -> combineSideAndMain(queryOrderAllResponse))
                .flatMap(queryOrderAllResponse -> {
                    // These assignments run on the io thread before onNext; loadAutoAddItem and
                    // onNext read waiterBillResponse, so it must be stored here first.
                    waiterBillResponse = queryOrderAllResponse;
                    mVipNumber = queryOrderAllResponse.getCardNo();
                    mVipCardTypeName = queryOrderAllResponse.getCardType();
                    // Shares the bill with PointBillInstance, the same holder getTargetPoint reads
                    // point statuses from.
                    PointBillInstance.getInstance().setBill(waiterBillResponse);
                    return serverOrderModel.convertToShopItem(queryOrderAllResponse, isSystemPlan);
                })
                .flatMap(orderSideItems -> planModel.convertOrderList(orderSideItems))
                .flatMap(orderSideItems -> loadAutoAddItem(orderSideItems))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Object> orderSideItems) {
                        view.dismissLoading();
                        // Each displayed entry is numbered by setToOrderIndex before the list
                        // reaches the view.
                        view.showBillItems(setToOrderIndex(orderSideItems));
                        view.dispatchBill(waiterBillResponse);
                        // isScOrder 1 means the server holds a saved sheet for this point, so the
                        // button switches to reading it.
                        if (waiterBillResponse.getIsScOrder() == 1) {
                            setSaveAsRead();
                        } else {
                            setSaveAsSave();
                        }
                        // On protocols matching isEquals44_1 or isBeyond52 the server's VIP flag
                        // is passed too; older ones pass only card number and type.
                        if (isUseNewVipIndex()) {
                            view.setVipLogin(mVipNumber, mVipCardTypeName, waiterBillResponse.isVip());
                        } else {
                            view.setVipLogin(mVipNumber, mVipCardTypeName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only hides the loading indicator; the previously shown list
                        // stays.
                        e.printStackTrace();
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void updateVipNumber(String vipNumber){
        // Changing the card number changes isVip, but item prices are only recalculated when
        // refreshOrder or an edit next runs.
        mVipNumber = vipNumber;
    }

    private boolean isUseNewVipIndex(){
        return ProtocalVersion.isEquals44_1() || ProtocalVersion.isBeyond52();
    }

    private Observable<QueryOrderAllResponse> combineSideAndMain(QueryOrderAllResponse queryOrderAllResponse) {
        // For each item with busiType 3 or 4 and a mergeScId, finds its main item in the same
        // list. When found, orderType becomes 1 for busiType 3 and 2 for busiType 4 and the main
        // item's id and small class are copied; when not found, the item is reset to busiType 0
        // with no merge id so it shows as an ordinary item. Example: busiType 4 with mergeScId 88
        // matching a main item becomes orderType 2 with that item as parent. The list is changed
        // in place.
        return Observable.create(emitter -> {
            // A null or empty item list passes through untouched.
            if (!ListUtil.isEmpty(queryOrderAllResponse.getItemList())){
                for (QueryOrderItem orderItem : queryOrderAllResponse.getItemList()){
                    if ((orderItem.getBusiType() == 3 || orderItem.getBusiType() == 4) && orderItem.getMergeScId() != null){
                        //对应的主单
                        QueryOrderItem mainOrderItem = itemModel.findMainItem(String.valueOf(orderItem.getMergeScId()),queryOrderAllResponse.getItemList());
                        if (mainOrderItem != null){
                            //合并成功，设置主单ID
                            orderItem.setOrderType(orderItem.getBusiType() == 3 ? 1 : 2);
                            orderItem.setParentItemId(mainOrderItem.getItemId());
                            orderItem.setSmallClassId(mainOrderItem.getSmallClassId());
                        } else {
                            orderItem.setBusiType(0);
                            orderItem.setMergeScId(null);
                        }
                    }
                }
            }
            emitter.onNext(queryOrderAllResponse);
        });
    }

    //auto add configured order for waiter point mode
    private Observable<List<Object>> loadAutoAddItem(List<Object> list) {
        // Runs on the io thread after conversion; it appends auto-add items to the shared cart
        // only on the first load with the preference on and a non-empty list, then passes the bill
        // list through unchanged.
        return Observable.create(emitter -> {
            if (!isAutoAddLoaded && SettingPreference.isLoadAutoOrder() && !ListUtil.isEmpty(waiterBillResponse.getAutoAddItemList())) {
                // Flagged before converting, so even a failing conversion is not retried on the
                // next refresh.
                isAutoAddLoaded = true;
                //convert to shopcart items
                List<MemoryOrderItem> converted = serverOrderModel.convertToShopCartItem(waiterBillResponse, isSystemPlan, isVip());
                // Appended to the cart, not to the bill list emitted below, so these items show up
                // as new, unsent orders.
                MemoryOrder.getInstance().getOrderPack().orderList.addAll(converted);

                //put to orderMap, grouped by item id
                Map<String, List<MemoryOrderItem>> map = MemoryOrder.getInstance().getOrderPack().orderMap;
                for (MemoryOrderItem item : converted) {
                    // Type 2 entries, which setSetSubCheckState treats as children of a parent
                    // item, stay out of orderMap so the map indexes only top-level items.
                    if (item.getType() == 2) {
                        continue;
                    }
                    // Example: two converted entries of item 15 end up in one list under the key
                    // "15", added after any entries already there.
                    String key = String.valueOf(item.getItemBean().getId());
                    List<MemoryOrderItem> itemList = map.get(key);
                    if (itemList == null) {
                        itemList = new ArrayList<>();
                    }
                    itemList.add(item);
                    map.put(key, itemList);
                }
            }
            emitter.onNext(list);
        });
    }

    public void requestBuffetBill() {
        // The plain entry point never opens the settle screen afterwards.
        requestBuffetBill(false);
    }

    public void requestBuffetBill(boolean autoSettle) {
        // Without a bill id, either no table or bsId -1, nothing is requested and no loading
        // indicator appears.
        if (getBsId() == -1) {
            return;
        }
        view.showLoading();
        getBuffetBill(autoSettle);
    }

    public void refreshBuffetBill() {
        // Silent refresh: no loading indicator and no bsId guard, so it needs a table already set.
        getBuffetBill(false);
    }

    private void getBuffetBill(boolean autoSettle) {
        // Builds the request from device preferences and the table, unwraps the response, stores
        // the bill, converts it and, in code-order mode, adds serve progress before grouping.
        BillRequest request = new BillRequest();
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        request.setBsId(getBsId());
        // buffetPoint is dereferenced here, so callers that skip requestBuffetBill's guard must
        // have a table set.
        request.setBsCode(buffetPoint.getBsCode());
        request.setPointId(getPointId());
        BuffetClient.getInstance().getBuffetService().queryBill(request)
                .flatMap(response -> {
                    return ResponseFlatMap.result(response);
                })
                .flatMap(billResponse -> {
                    this.billResponse = billResponse;
                    // The server's bsId, bsCode and lastTotal are copied back into buffetPoint so
                    // the next request and other readers use current values.
                    buffetPoint.setBsId(this.billResponse.getBsId());
                    buffetPoint.setBsCode(this.billResponse.getBsCode());
                    buffetPoint.setLastTotal(billResponse.getLastTotal());
                    mVipNumber = billResponse.getCardNo();
                    mVipCardTypeName = billResponse.getCardType();

                    return buffetOrderModel.convertToShopItem(billResponse);
                })
                .flatMap(orderSideItems -> {
                    // Code-order mode needs serve progress to mark served items, which costs a
                    // second request; otherwise planModel groups the items directly.
                    if (isCodeOrderMode()) {
                        return getServeList(orderSideItems);
                    } else {
                        return planModel.convertOrderList(orderSideItems);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Object> orderSideItems) {
                        view.dismissLoading();
                        view.showBillItems(setToOrderIndex(orderSideItems));
                        // Unlike waiter mode, the VIP login is only pushed when a card number is
                        // present.
                        if (!TextUtils.isEmpty(mVipNumber)) {
                            view.setVipLogin(mVipNumber,mVipCardTypeName);
                        }
                        // The settle screen opens only after the fresh bill is shown, so
                        // settlement starts from current totals.
                        if (autoSettle) {
                            view.goToSettle();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // A settled or closed bill sends the user back to the waiting screen with
                        // the server's message; any other failure shows a bill-query-failed
                        // message with the cause.
                        if (e instanceof PadException.SettledException) {
                            view.showBackToWait(e.getMessage());
                        } else if (e instanceof PadException.ClosedException) {
                            view.showBackToWait(e.getMessage());
                        } else {
                            view.queryBillFailed("账单查询失败：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public double getOrderCount() {
        // Both totals come from the MemoryOrder singleton, covering only the unsent cart, not the
        // bill.
        return MemoryOrder.getInstance().getTotalCount();
    }

    public double getPriceCount() {
        return MemoryOrder.getInstance().getTotalPrice();
    }

    public BillResponse getBillResponse() {
        return billResponse;
    }

    public double getBillPrice() {
        // Requires a loaded buffet bill; billResponse is read without a null check.
        return billResponse.getLastTotal();
    }

    public void saveOrderToDb(boolean isPartSure) {
        // Stores the cart as a per-table draft in the device database; isPartSure limits it to the
        // part chosen in the batch view.
        view.showLoading();
        handleToOrderObserver(isPartSure)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Boolean>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Boolean integer) {
                        view.dismissLoading();
                        view.saveToOrderSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    private Observable<Boolean> handleToOrderObserver(boolean isPartSure) {
        return Observable.create(e -> {
            // The previous draft is deleted first so the table keeps one row; detachAll clears the
            // DAO's cached entities so the lookup below sees the fresh row.
            if (toOrderUniqueId != -1) {
                getDaoSession().getToOrderBeanDao().deleteByKey(toOrderUniqueId);
                getDaoSession().getToOrderBeanDao().detachAll();
            }
            List<MemoryOrderItem> toOrderList = new ArrayList<>();
            List<TempOrderItem> toOrderTempList = new ArrayList<>();
            if (isPartSure) {
                //仅提单选中菜
                List<OrderSideItem> selectedOrder = buffetOrderModel.getPartUnSelectedOrderList(MemoryOrder.getInstance().getOrderList());
                for (OrderSideItem item : selectedOrder) {
                    if (item instanceof MemoryOrderItem) {
                        toOrderList.add((MemoryOrderItem) item);
                    } else {
                        toOrderTempList.add((TempOrderItem) item);
                    }
                }
            } else {
                toOrderList.addAll(MemoryOrder.getInstance().getNormalList());
                toOrderTempList.addAll(MemoryOrder.getInstance().getTempOrderList());
            }
            // Normal items are converted to ShopCartItem before serialising; temp items are stored
            // as they are.
            List<ShopCartItem> shopCartItems = MemoryOrder.getInstance().convertToShopCartItemList(toOrderList);
            ToOrderBean bean = new ToOrderBean();
            ToOrderSideItem sideItem = new ToOrderSideItem();
            bean.setPointId(getPointId());
            sideItem.setNormalList(shopCartItems);    //所有正餐菜
            sideItem.setTempList(toOrderTempList);   //临时菜
            // The whole sheet becomes one Gson JSON string, which getToOrderBean parses back into
            // ToOrderSideItem.
            bean.setOrderString(new Gson().toJson(sideItem));
            getDaoSession().getToOrderBeanDao().insert(bean);
            // The new row is looked up by point id to learn its generated key, which the next save
            // deletes.
            ToOrderBean saved = getDaoSession().getToOrderBeanDao().queryBuilder()
                    .where(ToOrderBeanDao.Properties.PointId.eq(getPointId()))
                    .build().unique();
            if (saved != null) {
                toOrderUniqueId = saved.getUniqueId();
            }
            // Emits once and completes, so the subscriber's onNext fires a single success
            // callback.
            e.onNext(true);
            e.onComplete();
        });
    }


    public void convertToOrderPack() {
        // Restores the table's stored draft into the cart: normal items are rebuilt with the
        // current price flag, temp items are added as stored, and only top-level normal items are
        // indexed in orderMap. With no draft nothing changes. Items are appended to whatever the
        // cart already holds.
        ToOrderSideItem sideItem = getToOrderBean();
        if (sideItem == null) {
            return;
        }
        List<MemoryOrderItem> converted = MemoryOrder.getInstance().convertToMemoryOrderList(sideItem.getNormalList(),getPriceFlg());
        MemoryOrder.getInstance().getOrderPack().orderList.addAll(converted);
        MemoryOrder.getInstance().getOrderPack().tempOrderList.addAll(sideItem.getTempList());

        //put to orderMap, grouped by item id
        Map<String, List<MemoryOrderItem>> map = MemoryOrder.getInstance().getOrderPack().orderMap;
        for (MemoryOrderItem item : converted) {
            if (item.getType() == 2) {
                continue;
            }
            String key = String.valueOf(item.getItemBean().getId());
            List<MemoryOrderItem> itemList = map.get(key);
            if (itemList == null) {
                itemList = new ArrayList<>();
            }
            itemList.add(item);
            map.put(key, itemList);
        }
    }

    private ToOrderSideItem getToOrderBean() {
        // Also records the row key, so the next saveOrderToDb replaces this row instead of adding
        // one.
        ToOrderBean bean = getDaoSession().getToOrderBeanDao().queryBuilder()
                .where(ToOrderBeanDao.Properties.PointId.eq(getPointId())).build().unique();
        ToOrderSideItem sideItem = null;
        if (bean != null) {
            toOrderUniqueId = bean.getUniqueId();
            sideItem = new Gson().fromJson(bean.getOrderString(), ToOrderSideItem.class);
        }
        return sideItem;
    }

    private Observable<List<Object>> setBillOrderState(List<ServeProgressItem> scList, List<OrderSideItem> orderList) {
        // Marks served items, then lets planModel build the code-order list from the same, now
        // updated, items.
        return Observable.create(e -> {
            convertBillOrderList(scList, orderList);
            e.onNext(planModel.convertCodeOrderList(orderList));
            e.onComplete();
        });
    }

    private Observable<List<Object>> getServeList(List<OrderSideItem> orderList) {
        // Second request in the code-order pipeline; its result replaces the plain grouping.
        QueryServeRequest queryServeRequest = new QueryServeRequest();
        queryServeRequest.setPointId(getPointId());
        BaseUserParamsRequest<QueryServeRequest> baseRequest = new BaseUserParamsRequest<QueryServeRequest>();
        baseRequest.setParams(queryServeRequest);
        return BuffetClient.getInstance().getWaiterService().queryServeProgress(baseRequest)
                .flatMap(response -> ResponseFlatMap.result(response))
                .flatMap(serveProgressResponse -> setBillOrderState(serveProgressResponse.getScList(), orderList));
    }


    /**
     * @param scList    查询点菜进度
     * @param orderList 当前菜
     */
    private void convertBillOrderList(List<ServeProgressItem> scList, List<OrderSideItem> orderList) {
        // An item counts as served when its count equals either the serving quantity or the
        // finished quantity of the progress entry with the same scId. Example: count 2 with
        // finished 2 is served; count 3 with serving 1 and finished 2 is not. Items without a
        // matching entry keep their flag.
        for (OrderSideItem orderItem : orderList) {
            for (ServeProgressItem scItem : scList) {
                if (orderItem.getScId() == scItem.getScId()) {
                    orderItem.setServe(orderItem.getCount() == scItem.getServingPty()
                            || orderItem.getCount() == scItem.getServeFinishQty());
                }
            }
        }
    }

    public void cancelBill(String authCode) {
        // Sends the loaded bill's bsId and its last total as both lastTotal and takeMoney, with
        // isRmOnLinePayway 0, and retries through RetryWithDelay(2, 3000). Success drops the
        // SettleManager; an authority error asks for a code and calls this method again with it.
        view.showLoading();
        BaseParamsRequest<SettleLockFreeParams> request = new BaseParamsRequest<>();
        request.setParams(new SettleLockFreeParams());
        request.getParams().setBsId(billResponse.getBsId());
        request.getParams().setPointId(getPointId());
        request.getParams().setAuthCode(authCode);
        request.getParams().setIsRmOnLinePayway(0);
        request.getParams().setLastTotal(billResponse.getLastTotal());
        request.getParams().setTakeMoney(billResponse.getLastTotal());
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        BuffetClient.getInstance().getBuffetService().settleLockFree(request)
                .retryWhen(new RetryWithDelay(2, 3000))
                .flatMap(response -> ResponseFlatMap.resultNullData(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        view.dismissLoading();
                        view.cancelBillSuccess();
                        destroySettleManager();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (e instanceof PadException.AuthErrorException) {
                            // The dialog's callback re-enters cancelBill with the typed code, so
                            // every wrong code prompts again.
                            view.inputAuthCode(e.getMessage(), (authCode) -> cancelBill(authCode));
                        } else {
                            view.cancelBillFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void destroySettleManager() {
        // Both SettleManager calls act on a shared object; createSettleManager needs billResponse
        // loaded.
        SettleManager.destroy();
    }

    public void createSettleManager() {
        SettleManager.get().createRequest(billResponse,getPointId());
    }

    public void batchRefreshItemMethod(OrderSideItem item) {
        // For normal items the text list is deduplicated through a HashSet, which also drops the
        // original order. Temp items pass their method list in the public slot with no special
        // methods, and keep duplicates and order.
        if (item instanceof MemoryOrderItem) {
            MemoryOrderItem memoryItem = (MemoryOrderItem) item;
            item.setSizeMethods(MemoryOrder
                    .parseBatchMethodText(
                            memoryItem.getMethodList(),
                            memoryItem.getPubMethodList(),
                            memoryItem.getTempMethodList()));
            List<String> methodList = MemoryOrder
                    .parseBatchMethodTextList(
                            memoryItem.getMethodList(),
                            memoryItem.getPubMethodList(),
                            memoryItem.getTempMethodList());
            HashSet methodHashList = new HashSet(methodList);
            item.setMethodTextList(new ArrayList<>(methodHashList));
        } else if (item instanceof TempOrderItem) {
            TempOrderItem tempItem = (TempOrderItem) item;
            item.setSizeMethods(MemoryOrder.parseBatchMethodText(null, tempItem.getMethodList(), tempItem.getTempMethodList()));
            item.setMethodTextList(MemoryOrder.parseBatchMethodTextList(null, tempItem.getMethodList(), tempItem.getTempMethodList()));
        }
    }


    public void batchRefreshItemMethod(List<OrderSideItem> list) {
        // Applies the per-item refresh to every entry; the list must hold only OrderSideItem
        // values.
        for (OrderSideItem item : list) {
            batchRefreshItemMethod(item);
        }
    }


    public void refreshAllItemMethod(List<Object> list) {
        // Headers and other non-order objects in the mixed display list are skipped, and a null
        // list does nothing.
        if (list != null) {
            for (Object object : list) {
                if (object instanceof OrderSideItem) {
                    batchRefreshItemMethod((OrderSideItem) object);
                }
            }
        }
    }

    public ItemViewBean convertToViewBean(ItemBean itemBean, long id) {
        // Builds the display bean and flags whether tapping the item should open a selection. With
        // multi-size enabled, allSizeSoldOut is true only when every size has selloutFlg 1;
        // hasSelection is true when some size is on sale or the item has methods. Example: two
        // sizes both sold out and no methods gives allSizeSoldOut true and hasSelection false. A
        // null item gets only class id, bean and price formatting.
        ItemViewBean bean = new ItemViewBean();
        bean.setClassId(id);
        bean.setBean(itemBean);
        //处理价格
        FormatUtil.formatDisplayPrice(bean,itemBean);
        if (itemBean != null) {
            //处理做法：做法点击标注
            boolean isSizeSellOut = false;
            boolean hasSizeOnSale = false;
            boolean isMethodEnable = false;
            if (itemBean.getEnableMutiSize() == 1) {
                isSizeSellOut = true;
                for (SizeRelations sizeRelations : itemBean.getSizeList()) {
                    if (sizeRelations.getSelloutFlg() != 1) {
                        isSizeSellOut = false;
                        hasSizeOnSale = true;
                        break;
                    }
                }
                bean.setAllSizeSoldOut(isSizeSellOut);
            }
            // The method list is read without a null check.
            isMethodEnable = itemBean.getMethodList().size() > 0;
            bean.setHasSelection(hasSizeOnSale || isMethodEnable);
        }
        return bean;
    }

    public void toggleSaveOrder() {
        // In point mode a saved server sheet is read; otherwise the user chooses whether to print,
        // confirm saving with isPrint 1 and cancel with 0. Other modes read or save the local
        // sheet.
        if (mPageType == 2) {
            if (waiterBillResponse != null && waiterBillResponse.getIsScOrder() == 1) {
                readServerOrder();
            } else {
                view.choosePrint(new ConfirmCancelFragment.OnConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        saveServerOrder(1);
                    }

                    @Override
                    public void onCancel() {
                        saveServerOrder(0);
                    }
                });
            }


        } else {
            if (LocalOrder.getInstance().isLocalOrderExist()) {
                readLocalOrder();
            } else {
                saveLocalOrder();
            }
        }
    }

    private void saveLocalOrder() {
        // Only a successful save clears the cart and switches the label to read; a failed save
        // leaves both unchanged without a message.
        if (LocalOrder.getInstance().saveLocalOrder(MemoryOrder.getInstance().getOrderPack())) {
            //save success,clear orders,set read status
            MemoryOrder.getInstance().clear();
            view.showOrderItems(planModel.getGroupOrderList());
            view.refreshItemPage();
            view.showMessage("保存点菜单成功");
            setSaveAsRead();
        }
    }

    /**
     * read local order back into the current order list
     */
    private void readLocalOrder() {
        // Loads the local sheet, merges it into the cart with current member pricing and regroups
        // it; the local copy is cleared only after the merge succeeds.
        view.showLoading();
        LocalOrder.getInstance().filterLocalOrder()
                .flatMap(orderPack -> MemoryOrder.getInstance().combineOrders(orderPack, isVip()))
                .flatMap(orderSideItems -> planModel.convertOrderList(orderSideItems))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Object> orderSideItems) {
                        view.dismissLoading();
                        LocalOrder.getInstance().clear();
                        setSaveAsSave();
                        view.showOrderItems(orderSideItems);
                        view.refreshItemPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void setSaveAsRead() {
        // Label means "read order sheet", offered while a saved sheet exists.
        view.getSaveButton().setText("读取点菜单");
    }

    private void setSaveAsSave() {
        // Label means "save order sheet", offered while no saved sheet exists.
        view.getSaveButton().setText("保存点菜单");
    }

    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    public boolean isBuffet() {
        // True only for page type 0.
        return 0 == mPageType;
    }


    /**
     * 保存点菜单
     *
     * @param isPrint
     */
    private void saveServerOrder(int isPrint) {
        // Saves the whole cart to the server for this point; on success the local isScOrder flag
        // is set so the next toggle reads instead of saving, and the cart is emptied.
        view.showLoading();
        serverOrderModel.saveOrder(isPrint, getPointId(), MemoryOrder.getInstance().getOrderList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.dismissLoading();
                        view.showMessage("保存点菜单成功");
                        if (waiterBillResponse != null) {
                            waiterBillResponse.setIsScOrder(1);  //标记已有保存的点菜单
                        }
                        MemoryOrder.getInstance().clear();
                        view.showOrderItems(planModel.getGroupOrderList());
                        view.refreshItemPage();
                        setSaveAsRead();

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void readServerOrder() {
        // Reached only from toggleSaveOrder after its non-null check on waiterBillResponse. An
        // empty result means nothing is saved or another device has read it, so the flag and label
        // go back to save; otherwise the items are handed to the view through dispatchServerOrder.
        view.showLoading();
        serverOrderModel.readOrder(getPointId(), getBsId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ReadOrderItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ReadOrderItem> readOrderItems) {
                        view.dismissLoading();
                        if (readOrderItems.isEmpty()) {
                            setSaveAsSave();
                            waiterBillResponse.setIsScOrder(0);
                            view.showMessage("没有保存的点菜单菜品或点菜单已被其他设备读取");
                        } else {
                            view.dispatchServerOrder(readOrderItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void orderServerItems(OrderPack orderPack) {
        // Merges a server sheet into the cart with current member pricing. After showing it, the
        // saved flag is cleared and the server copy is deleted by bsId; waiterBillResponse is read
        // without a null check.
        view.showLoading();
        MemoryOrder.getInstance().combineOrders(orderPack, isVip())
                .flatMap(orderSideItems -> planModel.convertOrderList(orderSideItems))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Object> orderSideItems) {
                        view.dismissLoading();
                        setSaveAsSave();
                        waiterBillResponse.setIsScOrder(0);
                        view.showOrderItems(orderSideItems);
                        view.refreshItemPage();
                        deleteServerOrder();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 展示扫码点单线上订单
     *
     * @param orderPack
     */
    public void onlineOrderItems(OrderPack orderPack) {
        // Merges online scan-code orders through getOnlineOrderList and regroups them; unlike
        // orderServerItems it leaves the saved-sheet state untouched.
        view.showLoading();
        MemoryOrder.getInstance().getOnlineOrderList(orderPack)
                .flatMap(orderSideItems -> planModel.convertOrderList(orderSideItems))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<List<Object>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(List<Object> orderSideItems) {
                        view.dismissLoading();
                        view.showOrderItems(orderSideItems);
                        view.refreshItemPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    private void deleteServerOrder() {
        // Fire-and-forget: success does nothing and failure only shows the message.
        serverOrderModel.deleteOrder(waiterBillResponse.getBsId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void onDestroy() {
        // Stops polling and unregisters the cart observer before base cleanup, so later cart
        // changes no longer reach this view.
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        MemoryOrder.getInstance().removeChangedObserver(orderChangeObserver);
        super.onDestroy();
    }

    /**
     * 设置选择提单需要使用的index
     */
    public List<Object> setToOrderIndex(List<Object> list) {
        // Numbers each order entry in display order, skipping type 2 and orderType 2 entries,
        // which keep their old values. index and nameIndex always advance together, so nameIndex
        // reads index plus a dot. Example: [A, child, B] gives A 1 and "1.", B 2 and "2.". The
        // same list is returned, changed in place.
        int index = 0;
        int nameIndex = 1;
        if (list != null) {
            for (Object object : list) {
                if (object instanceof OrderSideItem) {
                    OrderSideItem sideItem = (OrderSideItem) object;
                    if (sideItem.getType() == 2
                            || sideItem.getOrderType() == 2) {
                        continue;
                    }
                    index++;
                    sideItem.setIndex(index);
                    sideItem.setNameIndex(nameIndex + ".");
                    nameIndex++;
                }
            }
        }
        return list;
    }


    public void removeItem(OrderSideItem item) {
        // The count is zeroed before removal, so any view still holding the item reads 0.
        item.setCount(0);
        if (item instanceof TempOrderItem) {
            MemoryOrder.getInstance().removeTempItem((TempOrderItem) item);
        } else if (item instanceof MemoryOrderItem) {
            MemoryOrder.getInstance().removeItem((MemoryOrderItem) item);
        }
        // The refreshed list follows the active mode, matching what refreshOrder shows.
        if (isCodeOrderMode()) {
            view.showOrderItems(planModel.getCodeModeReadyOrderList());
        } else {
            view.showOrderItems(planModel.getGroupOrderList());
        }

    }

    /**
     * return count after checked
     */
    public double checkAddNumber(OrderSideItem item) {
        // Normal items return the count allowed by checkShopCartPlus, showing its error but still
        // returning the count. Temp items always allow 1, and other types 0.
        if (isNormalItem(item)) {
            NumberCheckBean bean = itemOrderModel.checkShopCartPlus((MemoryOrderItem) item);
            if (!TextUtils.isEmpty(bean.getErrorMessage())) {
                view.showMessage(bean.getErrorMessage());
            }
            return bean.getCount();
        } else if (isTempItem(item)) {
            return 1;
        } else {
            return 0;
        }
    }

    public boolean isTempItem(OrderSideItem item) {
        return item instanceof TempOrderItem;
    }

    public TempOrderItem getTempItem(OrderSideItem item) {
        return (TempOrderItem) item;
    }

    public boolean isNormalItem(OrderSideItem item) {
        return item instanceof MemoryOrderItem;
    }


    public void plusItem(OrderSideItem item, double count) {
        // Adds to the count, then reprices: type 1 normal items use countDealPrice, other normal
        // items countPrice, both with the member flag. Temp items are priced without it.
        item.setCount(item.getCount() + count);
        if (isNormalItem(item)) {
            MemoryOrderItem memoryItem = (MemoryOrderItem) item;
            if (item.getType() == 1) {
                OrderHelperKt.INSTANCE.countDealPrice(memoryItem, isVip());
            } else {
                OrderHelperKt.INSTANCE.countPrice(memoryItem,isVip());
            }
        } else if (isTempItem(item)) {
            OrderHelperKt.INSTANCE.countPrice((TempOrderItem) item);
        }
    }

    public double checkMinusNumber(OrderSideItem item) {
        // Only the allowed count is returned; any error message from the check is dropped here.
        NumberCheckBean bean = itemOrderModel.checkShopCartMinus(item);
        return bean.getCount();
    }

    public void minusItem(OrderSideItem item, double modifyNumber) {
        // Unlike plusItem, this sets the count to the given value rather than subtracting, then
        // reprices the same way.
        item.setCount(modifyNumber);
        if (isNormalItem(item)) {
            MemoryOrderItem memoryItem = (MemoryOrderItem) item;
            if (item.getType() == 1) {
                OrderHelperKt.INSTANCE.countDealPrice(memoryItem,isVip());
            } else {
                OrderHelperKt.INSTANCE.countPrice(memoryItem,isVip());
            }
        } else if (isTempItem(item)) {
            OrderHelperKt.INSTANCE.countPrice((TempOrderItem) item);
        }
    }

    public void setBuffetPoint(BuffetPoint buffetPoint) {
        // The price flag is recomputed at once, and a null table is accepted.
        this.buffetPoint = buffetPoint;
        loadPriceFlg();
    }

    private long getPointId() {
        // -1 stands for "no table" in requests and guards.
        if (buffetPoint == null) {
            return -1L;
        }
        return buffetPoint.getPointId();
    }

    private long getBsId() {
        // -1 makes requestBuffetBill return without a request.
        if (buffetPoint == null) {
            return -1L;
        }
        return buffetPoint.getBsId();
    }

    public List<MinusItem> collectMinusItems(long itemId) {
        // One entry per cart line of the item id. Price, unit and method text are filled only for
        // normal items; temp lines carry just name and count. A null cart list yields an empty
        // list.
        List<OrderSideItem> items = MemoryOrder.getInstance().getShopCartItems(itemId);
        List<MinusItem> minusItems = new ArrayList<>();
        if (items != null) {
            for (OrderSideItem item : items) {
                MinusItem minusItem = new MinusItem();
                minusItem.setItem(item);
                minusItem.setName(item.getName());
                if (item instanceof MemoryOrderItem) {
                    MemoryOrderItem memoryItem = (MemoryOrderItem) item;
                    minusItem.setAssistUnitBean(memoryItem.getAssistUnitBean());
                    minusItem.setMethod(MemoryOrder.parseMethodText(
                            memoryItem.getMethodList(),
                            memoryItem.getPubMethodList(),
                            memoryItem.getTempMethodBean()));
                    minusItem.setPrice(FormatUtil.formatSmallPrice(memoryItem.getTotalPrice()));
                }
                minusItem.setNumber(FormatUtil.formatNumber(item.getCount()));
                minusItems.add(minusItem);
            }
        }
        return minusItems;
    }

    public void refreshMinusItem(MinusItem<OrderSideItem> it) {
        // Re-reads count and, for normal items, total price after the popup changed the item.
        if (it.getItem() instanceof MemoryOrderItem) {
            it.setPrice(FormatUtil.formatSmallPrice(((MemoryOrderItem) it.getItem()).getTotalPrice()));
        }
        it.setNumber(FormatUtil.formatNumber(it.getItem().getCount()));
    }

    /**
     * 处理合并做法
     */
    private boolean isListContainRaisePrice(List<Object> list) {
        // True at the first entry with a positive fee. Anything not ItemMethod or MethodPublic is
        // cast to TempMethodBean, which counts even at price 0 when isNeedFee is set; the list
        // must hold only these three types.
        if (ListUtil.isEmpty(list)) {
            return false;
        }
        for (Object object : list) {
            if (object instanceof ItemMethod) {
                if (((ItemMethod) object).getFee() > 0.00) {
                    return true;
                }
            } else if (object instanceof MethodPublic) {
                if (((MethodPublic) object).getFee() > 0.00) {
                    return true;
                }
            } else {
                if (((TempMethodBean) object).getTempPrice() > 0.00 || ((TempMethodBean) object).isNeedFee()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 此方法是为了点套餐、搭配菜的时候搭配菜不支持多做法而写的， 所以公共做法不区分是否加价
     * 公共做法相同的加价数量不相等，非加价的数量相同/任意一方不存在则选择new的
     * 非加价的公共做法
     *
     * @param newPublicMethodList
     * @param oldPublicMethodList
     * @return
     */
    private List<MethodPublic> filterSameMethod(List<MethodPublic> newPublicMethodList,
                                                List<MethodPublic> oldPublicMethodList,
                                                List<ItemMethod> singleMethodList,
                                                List<TempMethodBean> mTempMethodList) {
        // Everything in the first list is kept. From the second list, a no-fee method is added
        // only when no kept method has the same name. A fee method with an unused name is added
        // directly when nothing in the first, single and temp lists raises the price; otherwise
        // only when some raising entry matches its isRelaCount, with temp entries matching
        // isRelaCount 0. If all three lists are empty, the whole second list is added. Example:
        // first [A fee 0], second [A fee 0, B fee 2], no raising entries, gives A and B.
        List<Object> singleAndTemp = new ArrayList<>();   // 将非公共做法和临时做法放到一块,判断是否需要加价
        List<String> newNames = new ArrayList<>();      //把新做法的名字取出来，统计用了哪些
        HashSet<MethodPublic> set = new HashSet<>();
        // 防止出现相同的数据
        if (newPublicMethodList != null) {
            singleAndTemp.addAll(newPublicMethodList);
            set.addAll(newPublicMethodList);
        }
        // Names come from the deduplicated set, and both fee branches below test against them.
        for (MethodPublic publicMethod : set) {
            newNames.add(publicMethod.getName());
        }
        if (singleMethodList != null) {
            singleAndTemp.addAll(singleMethodList);
        }
        if (!ListUtil.isEmpty(mTempMethodList)) {
            singleAndTemp.addAll(mTempMethodList);
        }

        if (ListUtil.isEmpty(newPublicMethodList) && ListUtil.isEmpty(singleMethodList) && ListUtil.isEmpty(mTempMethodList)) {
            // The second list is iterated without a null check in both branches.
            set.addAll(oldPublicMethodList);
        } else {
            for (MethodPublic method : oldPublicMethodList) {
                if (method.getFee() > 0.0) { //将加价和非加价的公共做法区分
                    //加价公共做法，如果做法有加价,只保留加价做法
                    if (isListContainRaisePrice(singleAndTemp)) {
                        for (Object object : singleAndTemp) {
                            if (object instanceof ItemMethod) {
                                if ((((ItemMethod) object).getFee() > 0.00 || ((ItemMethod) object).getIsNeedFee())
                                        && ((ItemMethod) object).getIsRelaCount() == method.getIsRelaCount()
                                        && !newNames.contains(method.getName())) {
                                    set.add(method);
                                }

                            } else if (object instanceof MethodPublic) {
                                if ((((MethodPublic) object).getFee() > 0.00 || ((MethodPublic) object).getIsNeedFee())
                                        && ((MethodPublic) object).getIsRelaCount() == method.getIsRelaCount()
                                        && !newNames.contains(method.getName())) {
                                    set.add(method);
                                }
                            } else {
                                //临时做法为加价做法时保留
                                if ((((TempMethodBean) object).getTempPrice() > 0.00 || ((TempMethodBean) object).isNeedFee())
                                        && method.getIsRelaCount() == 0
                                        && !newNames.contains(method.getName())) {
                                    set.add(method);
                                }
                            }
                        }
                    } else {
                        if (!newNames.contains(method.getName())) {
                            set.add(method);
                        }
                    }
                } else {
                    //非加价做法，同名保留切换的，即不添加
                    if (!newNames.contains(method.getName())) {
                        set.add(method);
                    }
                }
            }
        }
        List<MethodPublic> resultList = new ArrayList<>();
        for (MethodPublic method : set) {
            //复制一份，避免共用同一对象
            resultList.add(copyMethodPublic(method));
        }
        return resultList;
    }

    /**
     * Copies the listed fields one by one; any other field keeps whatever a new MethodPublic
     * holds.
     */
    private MethodPublic copyMethodPublic(MethodPublic method) {
        MethodPublic method1 = new MethodPublic();
        method1.setDefault(method.isDefault());
        method1.setBoxId(method.getBoxId());
        method1.setCode(method.getCode());
        method1.setFee(method.getFee());
        method1.setFeePercentage(method.getFeePercentage());
        method1.setFeeType(method.getFeeType());
        method1.setId(method.getId());
        method1.setIsNeedFee(method.getIsNeedFee());
        method1.setIsRelaCount(method.getIsRelaCount());
        method1.setName(method.getName());
        method1.setParentId(method.getParentId());
        method1.setPinyin(method.getPinyin());
        method1.setQty(method.getQty());
        method1.setSortOrder(method.getSortOrder());
        return method1;
    }

    /**
     * 合并临时做法，相同自定义做法只保留一份
     *
     * @param orderSItem
     * @param oldTempList
     * @param tempMethodBean
     * @return
     */
    private List<TempMethodBean> filterTempSameMethod(OrderSideItem orderSItem, List<TempMethodBean> oldTempList, TempMethodBean tempMethodBean) {
        // Starts from a copy of the old list. For item types other than 0 it returns that copy
        // unchanged. Otherwise the new bean is appended only when its custom text is non-empty and
        // not already present. Example: old ["X"] with new "X" stays ["X"]; new "Y" gives ["X",
        // "Y"]; a null bean changes nothing.
        List<TempMethodBean> resultList = new ArrayList<>();
        List<String> nameCustomList = new ArrayList<>();
        if (oldTempList != null) {
            resultList.addAll(oldTempList);
        }
        for (TempMethodBean method : resultList) {
            nameCustomList.add(method.getCustomMethod());
        }
        if (orderSItem.getType() != 0) {
            //非普通菜不处理临时做法
            return resultList;
        }
        if (tempMethodBean != null && !nameCustomList.contains(tempMethodBean.getCustomMethod()) && !TextUtils.isEmpty(tempMethodBean.getCustomMethod())) {
            resultList.add(tempMethodBean);
        }
        return resultList;
    }

    /**
     * 弹框确认
     *
     * @param item
     * @param confirmData
     */
    public void checkConfirmData(MemoryOrderItem item, ConfirmData confirmData) {
        // The key is built from the dialog's choices before the check, so the quantity rule
        // applies to the variant being created.
        String uniqueKey = getUniqueKey(item, confirmData);
        NumberCheckBean bean = itemOrderModel.checkPopupNumber(item.getItemBean(), item.getSizeBean(),
                uniqueKey, item,
                confirmData.getNumber());
        // Gift fields survive only when the whole count is gifted. Example: number 3, giftCount 3,
        // reason 5 marks a gift; giftCount 2 clears the reason and gift count and unmarks it.
        if (TextUtils.isEmpty(bean.getErrorMessage())) {
            item.setCount(confirmData.getNumber());
            item.setPubMethodList(confirmData.getPubMethodList());
            item.setMethodList(confirmData.getSpecialMethodList());
            item.setTempMethodBean(confirmData.getTempMethodBean());
            //处理临时做法，保留做法，如果是自定义做法，筛选相同自定义去除
            item.setTempMethodList(filterTempSameMethod(item, item.getTempMethodList(), confirmData.getTempMethodBean()));
            item.setUniqueKey(uniqueKey);
            item.setChangedPrice(confirmData.getChangePrice());
            item.setGiftReasonId(confirmData.getGiftCount() == confirmData.getNumber() ? confirmData.getGiftReasonId() : 0);
            item.setGiftCount(confirmData.getGiftCount() == confirmData.getNumber() ? confirmData.getGiftCount() : 0);
            item.setGift(confirmData.getGiftCount() == confirmData.getNumber() && confirmData.getGiftReasonId() != 0);
            item.setAssistUnitBean(confirmData.getAssistUnitBean());
            item.setServeWay(confirmData.getSelectedServeWay());
            confirmData.setConfirmResult(true);
        } else {
            view.showMessage(bean.getErrorMessage());
            // The allowed count is written back and the result set false, so the dialog can show
            // the corrected number.
            confirmData.setNumber(bean.getCount());
            confirmData.setConfirmResult(false);
        }
    }


    /**
     * 批量编辑确认判断件数
     *
     * @param orderSItem
     * @param data
     */
    public void batchCheckConfirmData(MemoryOrderItem orderSItem, ConfirmData data) {
        // Always confirms. Methods merge through filterSameMethod with the item's list as the
        // first, always-kept argument and the dialog's list as the second.
        if (isBatchAllowModifyNumber) {
            orderSItem.setCount(data.getNumber());
        }
        //此方法是为了点套餐、搭配菜的时候搭配菜不支持多做法而写的， 所以公共做法不区分是否加价
        orderSItem.setPubMethodList(filterSameMethod(orderSItem.getPubMethodList(), data.getPubMethodList(), orderSItem.getMethodList(), orderSItem.getTempMethodList()));
        //处理临时做法，保留做法，如果是自定义做法，筛选相同自定义去除
        orderSItem.setTempMethodList(filterTempSameMethod(orderSItem, orderSItem.getTempMethodList(), data.getTempMethodBean()));
        data.setConfirmResult(true);
    }


    /**
     * 临时菜批量编辑
     *
     * @param orderSItem
     * @param data
     */
    public void batchCheckTempConfirmData(TempOrderItem orderSItem, ConfirmData data) {
        // The temp item's own method list plays the public-method role, with no special methods.
        if (isBatchAllowModifyNumber) {
            orderSItem.setCount(data.getNumber());
        }
        //此方法是为了点套餐、搭配菜的时候搭配菜不支持多做法而写的， 所以公共做法不区分是否加价
        orderSItem.setMethodList(filterSameMethod(orderSItem.getMethodList(), data.getPubMethodList(), null, orderSItem.getTempMethodList()));
        //处理临时做法，保留做法，如果是自定义做法，筛选相同自定义去除
        orderSItem.setTempMethodList(filterTempSameMethod(orderSItem, orderSItem.getTempMethodList(), data.getTempMethodBean()));
        data.setConfirmResult(true);
    }

    /**
     * 批量编辑弹框判断件数
     *
     * @param mBatchList
     * @param data
     */
    public void checkConfirmBatchData(List<OrderSideItem> mBatchList, ConfirmData data) {
        // Anything that is not a MemoryOrderItem is cast to TempOrderItem. The shared data object
        // ends with confirmResult true because every branch sets it.
        for (OrderSideItem item : mBatchList) {
            if (item instanceof MemoryOrderItem) {
                batchCheckConfirmData((MemoryOrderItem) item, data);
            } else {
                batchCheckTempConfirmData((TempOrderItem) item, data);
            }
        }
    }

    public void setBatchUnEnable(List<Object> list) {
        // Clears the batch check on every order entry, skipping headers.
        for (Object object : list) {
            if (object instanceof OrderSideItem) {
                ((OrderSideItem) object).setBatchCheck(false);
            }
        }
    }


    public void setSetSubCheckState(List<Object> list) {
        // Child entries copy their parent's batch check, so getParent must be set on every type 2
        // normal item.
        for (Object object : list) {
            if (object instanceof OrderSideItem) {
                OrderSideItem item = (OrderSideItem) object;
                //子菜选中状态跟随父菜
                if (isNormalItem(item) && ((MemoryOrderItem) item).getType() == 2) {
                    MemoryOrderItem subItem = (MemoryOrderItem) item;
                    subItem.setBatchCheck(subItem.getParent().isBatchCheck());
                }
            }
        }
    }

    public void checkTempConfirmData(TempOrderItem item, ConfirmData confirmData) {
        // Unlike checkConfirmData, no quantity check runs; gift fields follow the same whole-count
        // rule.
        item.setCount(confirmData.getNumber());
        item.setMethodList(confirmData.getPubMethodList());
        item.setTempMethodBean(confirmData.getTempMethodBean());
        //处理临时做法，保留做法，如果是自定义做法，筛选相同自定义去除
        item.setTempMethodList(filterTempSameMethod(item, item.getTempMethodList(), confirmData.getTempMethodBean()));
        item.setChangedPrice(confirmData.getChangePrice());
        item.setGiftReasonId(confirmData.getGiftCount() == confirmData.getNumber() ? confirmData.getGiftReasonId() : 0);
        item.setGiftCount(confirmData.getGiftCount() == confirmData.getNumber() ? confirmData.getGiftCount() : 0);
        item.setGift(confirmData.getGiftCount() == confirmData.getNumber() && confirmData.getGiftReasonId() != 0);
        item.setServeWay(confirmData.getSelectedServeWay());
        confirmData.setConfirmResult(true);
    }

    /**
     * 拆单
     *
     * @param item
     * @param confirmData
     */
    public void splitNormalItemOrPkg(MemoryOrderItem item, ConfirmData confirmData) {
        //不允许对赠送商品拆单操作
        if (!item.isGift()) {
            MemoryOrder.getInstance().splitNormalItemOrPkg(item, confirmData);
        }
    }


    /**
     * MainOrderUnique变化，细节增多，内容不变
     *
     * @param item
     */
    public void updateMainOrderUnique(MemoryOrderItem item) {
        // Only items with orderType 1 or 2 trigger the key update; others are left alone.
        if (item.getOrderType() == 1 || item.getOrderType() == 2) {
            //从套餐或搭配菜本身发生变动
            MemoryOrder.getInstance().updateMainOrderUniqueKey(item);
        }
    }

    /**
     * 下辖拓展套餐，更新ParentKey 拓展和辅助套餐（搭配菜或拓展套餐）都发生变动时调用
     * @param item
     */
    public void updateAssistOrderParentUnique(MemoryOrderItem item){
        // Does nothing unless the item holds assist orders.
        if (item.isContainAssistOrder()) {
            MemoryOrder.getInstance().updateAssistOrderParentUniqueKey(item);
        }
    }

    public void splitTempItem(TempOrderItem item, ConfirmData data) {
        //不允许对赠送商品拆单操作
        if (!item.isGift()) {
            MemoryOrder.getInstance().splitTempItem(item, data);
        }
    }

    protected String getUniqueKey(MemoryOrderItem item, ConfirmData confirmData) {

        // A missing item or size becomes -1 and a missing temp bean an empty custom text. Special,
        // public and custom methods, changed price, gift flag, side dishes and more-eat lists are
        // all handed to createUniqueKey.
        return UniqueKeyProvider
                .createUniqueKey(item.getItemBean() != null ? item.getItemBean().getId() : -1L, item.getSizeBean() != null ? item.getSizeBean().getId() : -1L,
                        new UniqueKeyProvider.MethodPart(confirmData.getSpecialMethodList(),
                                confirmData.getPubMethodList(),
                                confirmData.getTempMethodBean() == null ? "" : confirmData.getTempMethodBean().getCustomMethod()),
                        confirmData.getChangePrice(),
                        confirmData.getGiftReasonId() != 0,
                        confirmData.getSideDishList(),
                        confirmData.getMoreEatList());

    }

    public boolean hasChangePriceAuth() {
        // False unless isBeyond25, page type 2 and add-price authority 1 all hold; any exception,
        // such as a null system auth, leaves false.
        boolean hasAuth = false;
        try {
            if (ProtocalVersion.isBeyond25() && SettingPreference.getBuffetPageType() == 2) {
                if (SettingPreference.getSystemAuth().getAddOrderPriceAuth() == 1) {
                    hasAuth = true;
                } else {
                    hasAuth = false;
                }

            }
        } catch (Exception e) {

        }
        return hasAuth;
    }


    public boolean hasGiftAuth() {
        // Same gate as hasChangePriceAuth but with add-present authority.
        boolean hasAuth = false;
        try {
            if (ProtocalVersion.isBeyond25() && SettingPreference.getBuffetPageType() == 2) {
                if (SettingPreference.getSystemAuth().getAddPresentItemAuth() == 1) {
                    hasAuth = true;
                } else {
                    hasAuth = false;
                }
            }
        } catch (Exception e) {

        }
        return hasAuth;
    }

    private void loadPriceFlg() {
        // With no table, page type 1 bound to tables with a non-empty list uses the first point's
        // price flag, and anything else gets -1. With a table, its own flag is used. controlData
        // is read without a null check.
        if (buffetPoint == null) {
            PointControlData controlData = SettingPreference.getManagePoints();
            if (SettingPreference.getBuffetPageType() == 1 && controlData.isBindTable() && !ListUtil.isEmpty(controlData.getPointIdList())) {
                Long firstPointId = controlData.getPointIdList().get(0);
                priceFlg = new PointModel().loadPriceFlag(firstPointId);
            } else {
                priceFlg = -1;
            }
        } else {
            priceFlg = buffetPoint.getPriceFlag();
        }
    }

    public long getPriceFlg() {
        return priceFlg;
    }

    /**
     * 根据原价重新计算价格，处理会员
     */
    public void refreshOrder() {
        // Only MemoryOrderItem entries of type 0 or 1 are repriced. The Observable has no
        // scheduler, so it runs synchronously on the caller's thread before the list is shown.
        DebugLog.e();
        List<Object> list;
        if (isCodeOrderMode()) {
            list = planModel.getCodeModeReadyOrderList();
        } else {
            list = planModel.getGroupOrderList();
        }

        Observable.fromIterable(list)
                .filter(o -> o instanceof MemoryOrderItem)
                .map(o -> ((MemoryOrderItem) o))
                .subscribe(orderItem -> {
                    if (orderItem.getType() == 1) {
                        OrderHelperKt.INSTANCE.countDealPrice(orderItem,isVip());
                    } else if (orderItem.getType() == 0) {
                        OrderHelperKt.INSTANCE.countPrice(orderItem,isVip());
                    }
                });
        view.showOrderItems(list);
    }

    public void refreshShopCartOrderList() {
        view.showOrderItems(planModel.getGroupOrderList());
    }

    /**
     * 判断是否按会员价计算：存在会员卡且启用会员价
     * @return
     */
    public boolean isVip() {
       return !TextUtils.isEmpty(mVipNumber) && SettingPreference.isApplyVipPrice();
    }

    public void startToGetBill() {
        // Waits one minute, then refreshes the bill silently every minute; onSubscribe keeps the
        // handle for onDestroy.
        Observable.interval(1, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        getBuffetBill(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public List<MethodPublic> getBatchMethodList(List<OrderSideItem> batchList) {
        // Concatenates public methods of normal items, keeping duplicates; temp items and null
        // lists add nothing.
        List<MethodPublic> list = new ArrayList<>();
        for (OrderSideItem item : batchList) {
            if (item instanceof MemoryOrderItem && ((MemoryOrderItem) item).getPubMethodList() != null) {
                list.addAll(((MemoryOrderItem) item).getPubMethodList());
            }
        }
        return list;
    }

    public void runTimePriceChanged(List<TimeItem> responseList){
        // For each normal item, loads the present price with the current price flag into the
        // size's standard price, or the item's when there is no size (size id -1). Totals change
        // only when a later repricing such as refreshOrder runs.
        List<Object> list;
        if (isCodeOrderMode()) {
            list = planModel.getCodeModeReadyOrderList();
        } else {
            list = planModel.getGroupOrderList();
        }
        Observable.fromIterable(list)
                .filter(o -> o instanceof  MemoryOrderItem)
                .map(o -> ((MemoryOrderItem) o))
                .subscribe(item -> {
                    if(item.getSizeBean() != null){
                        ItemPrice itemPrice = itemModel.loadItemPrice(item.getItemId(),item.getSizeBean().getId(),priceFlg);
                        item.getSizeBean().setStdPrice(itemPrice.getPresentPrice());
                    } else {
                        ItemPrice itemPrice = itemModel.loadItemPrice(item.getItemId(),-1,priceFlg);
                        item.getItemBean().setStdPrice(itemPrice.getPresentPrice());
                    }
                });
    }

    public QueryOrderAllResponse getWaiterBillResponse() {
        return waiterBillResponse;
    }

    public String getSelfOrderErrorText(MemoryOrderItem item) {
        // Null when no waiter bill is loaded; otherwise the check uses the bill's people count and
        // ordered items.
        String errorText = null;
        if (waiterBillResponse != null) {
            errorText = itemModel.isSelfOrderOverLimit(item, waiterBillResponse.getPeopleQty(), waiterBillResponse.getItemList());
        }
        return errorText;
    }

    public double getSelfOrderLimitCount(MemoryOrderItem item) {
        // With no error the limit is 999999999. Otherwise the text after the last "量" is parsed as
        // the limit, so an error ending in "量5" yields 5.0.
        String errorText = getSelfOrderErrorText(item);
        double limitCount = 999999999.0;
        if (!TextUtils.isEmpty(errorText)) {
            String temp = errorText.substring(errorText.lastIndexOf("量") + 1);
            limitCount = Double.parseDouble(temp);
        }
        return limitCount;
    }

    public List<OrderSideItem> getFormFeastOrderList() {
        return MemoryOrder.getInstance().getFormList();
    }

    public PointStatus getTargetPoint(Point item){
        // Scans every status and returns the last one whose point id matches, or null.
        PointStatus pointStatus = null;
        for (PointStatus status : PointBillInstance.getInstance().getPointStatusList()){
            if (status.getPointId().longValue() == item.getId()){
                pointStatus = status;
            }
        }
        return pointStatus;
    }

    public int getOrderNumber(List<OrderSideItem> itemList) {
        // Counts distinct non-child entries, with distinctness decided by OrderSideItem's equals
        // and hashCode.
        numberSet.clear();
        for (OrderSideItem orderSideItem : itemList) {
            if (orderSideItem.getType() != 2) {
                numberSet.add(orderSideItem);
            }
        }
        return numberSet.size();
    }
}
