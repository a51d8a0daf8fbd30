/*
 * Drives the waiter order page for the current table point. It fetches that point's bill from the
 * waiter service, links side-dish and extra-portion lines to their main items, and flattens the
 * lines into group headers, item rows and package-part rows for the view. The result is cached in
 * mBill and in PointBillInstance. Most later actions (close, abandon, settle lock and unlock,
 * service-fee timing, leaving a team, editing methods) read mBill and the current point id, call a
 * server endpoint on the io scheduler and report on the main thread. Several of them end by
 * calling loadBill again. Settle and cancel paths branch on protocol version between
 * waiter-service lock calls and older buffet-service calls.
 */
package cn.com.pelribex.pad7.page.waiter.order;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.ItemMethodDao;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.db.entity.StaffDao;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.RetryWithDelay;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CancelAllBillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CloseBillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.PauseServiceFeeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.SettleLockFreeParams;
import cn.com.pelribex.pad7.model.http.bean.request.data.SettleLockParams;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.AbandonRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.AddOrderLockRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ManageTeamRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ModifyItemMethodRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SettleLockRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.UnLockOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.response.QueryConfigResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SystemAuthReponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.MethodDetail;
import cn.com.pelribex.pad7.model.http.bean.response.order.PkgDetail;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.GroupModel;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.order.PadPlanModel;
import cn.com.pelribex.pad7.page.buffet.main.order.SystemPlanModel;
import cn.com.pelribex.pad7.page.buffet.order.PrintPresenter;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.UpdateBillBean;
import cn.com.pelribex.pad7.view.viewbean.WaiterOrderItem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for OrderView. Every subscription here is registered in the disposable set inherited
 * from BasePresenter, either through addDisposable in onSubscribe or by passing
 * getCompositeDisposable() to SimpleObserver. Methods that read mBill without a null check expect
 * a loadBill call to have succeeded first.
 */
public class OrderPresenter extends BasePresenter<OrderView> {
    /**
     * Read once when the presenter is built and used for every row price and package-part price.
     * The bill total in loadBill re-reads the preference on each load, so a setting changed while
     * this presenter lives affects the total but not the rows.
     */
    private boolean isHidePriceSymbol = SettingPreference.isHidePriceSymbol();
    //查询账单
    private QueryOrderAllResponse mBill;
    /**
     * Shared helper: combineSideAndMain uses it to find a side line's main item, and hasNotHotpot
     * uses it to test items for hotpot.
     */
    private ItemModel itemModel = new ItemModel();
    /**
     * Taken from the bill's card number on each successful load and reset to null when a load
     * fails. It can also be set from outside. shouldLoginMember treats an empty or null value as
     * "no member logged in yet".
     */
    private String mVipNumber;
    //是否是自动跳转的支付界面
    private boolean isFirstJumpPay;
    //是否开单就跳转支付界面
    private boolean isOrderedAutoPay;
    /**
     * Filled by handleBackAllBill when the token request returns. The auth-code retry prompt then
     * reuses this value instead of asking the server for a new token.
     */
    private String token;
    /**
     * Decided once in the constructor and never refreshed. It selects how toViewItems groups lines
     * and which plan model getItemClass consults.
     */
    private boolean isSystemPlan;

    public boolean isSystemPlan() {
        return isSystemPlan;
    }

    public boolean isUseCanYinTypeAndSeat() {
        //必须是4.2版本以上，且打开座位功能，才能用该功能
        return ProtocalVersion.isBeyond42() && SettingPreference.isUseSeat();
    }

    /**
     * The sales-plan choice is fixed here for the presenter's lifetime. Turning the setting on or
     * off later has no effect until a new presenter is created.
     */
    public OrderPresenter() {
        isSystemPlan = loadSystemPlan();
    }

    /**
     * Both conditions must hold: a protocol newer than version 26 and the sales-plan setting
     * switched on. An old server with the setting on still gives false.
     */
    private boolean loadSystemPlan() {
        return ProtocalVersion.isBeyond26() && SettingPreference.isEnableSalesPlan();
    }

    public void setFirstJumpPay(boolean firstJumpPay) {
        isFirstJumpPay = firstJumpPay;
    }

    public boolean isFirstJumpPay() {
        return isFirstJumpPay;
    }

    public boolean isOrderedAutoPay() {
        return isOrderedAutoPay;
    }

    public void setOrderedAutoPay(boolean orderedAutoPay) {
        isOrderedAutoPay = orderedAutoPay;
    }

    /**
     * True only when the main-point flag is exactly 1 and the team list holds at least two bill
     * ids. For example, flag 1 with a single id gives false, and a null flag gives false. It reads
     * getBill() directly, so it requires a loaded bill.
     */
    public boolean isMainPoint() {
        return getBill().getMainPointFlg() != null && getBill().getMainPointFlg() == 1 && !ListUtil.isEmpty(getBill().getTeamBsIdList()) && getBill().getTeamBsIdList().size() > 1;
    }

    /**
     * Only ever disables operations, for a point that is either in the bill-paid state or locked.
     * Any other state leaves the view untouched; nothing here re-enables operations once they are
     * disabled.
     */
    public void checkTableStatus() {
        int pointState = mBill.getPointState();
        if (pointState == Constants.POINT_STATUS_MAIDAN || pointState == Constants.POINT_STATUS_LOCK) {
            view.disableOperations();
        }
    }

    /**
     * Returns -1 as a sentinel while no bill has been loaded, so callers can ask for the id safely
     * before the first load completes.
     */
    public long getBsId() {
        if (mBill != null) {
            return mBill.getBsId();
        } else {
            return -1L;
        }
    }

    public long getDepositId() {
        return mBill.getDepositId();
    }

    public double getDepositMoney() {
        // Falls back to the configured deposit amount only when the bill carries no deposit and a
        // deposit setting exists. Otherwise the bill's own value is returned, or 0 when neither
        // exists.
        if (mBill.getBuffetDeposit() == null && SettingPreference.getDepositBean() != null) {
            return SettingPreference.getDepositBean().getDepositSetMoney();
        }
        return mBill.getBuffetDeposit() == null ? 0 : mBill.getBuffetDeposit();
    }

    /**
     * Full refresh pipeline. It builds a query for the current point, unwraps the server result,
     * links side lines to their main items and caches the bill. Along the way it rebuilds the
     * operation buttons, copies people count and card number into shared state, pushes the total,
     * and converts the bill into view rows. The view shows loading first and dismisses it on
     * either outcome.
     */
    public void loadBill() {
        view.showLoading();
        QueryOrderAllRequest request = new QueryOrderAllRequest(PointBillInstance.getInstance().getPoint().getPointId(), 1, 1);
        BaseUserParamsRequest<QueryOrderAllRequest> baseRequest = new BaseUserParamsRequest<>();
        baseRequest.setParams(request);
        BuffetClient.getInstance().getWaiterService()
                .queryOrderAll(baseRequest)
                .flatMap(ResponseFlatMap::result)
                .flatMap(bill -> combineSideAndMain(bill))
                .flatMap(bill -> {
                    // This step runs on the background thread, before observeOn, which is why the
                    // total goes through the view's post method. mBill is assigned before
                    // showOrderItemButton because that method reads the bill's team id and
                    // package-rate state.
                    mBill = bill;
                    showOrderItemButton();
                    mVipNumber = mBill.getCardNo();
                    // Publishes the fresh bill and its people count to the shared point singleton.
                    // getUpdateBillBean later reads the people count from that singleton rather
                    // than from mBill.
                    PointBillInstance.getInstance().setBill(mBill);
                    PointBillInstance.getInstance().getPoint().setPeopleqty(mBill.getPeopleQty());
                    SettingPreference.setConfirmSeatNum(mBill.getTableQty()); //保存座位数
                    view.postShowTotal(FormatUtil.formatPrice(bill.getLastTotal(), !SettingPreference.isHidePriceSymbol()));
                    // The returned observable emits the flat row list that onNext passes to
                    // view.showBill.
                    return toViewItems(bill);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Object> objectList) {
                        view.dismissLoading();
                        view.showBill(objectList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // The member number is cleared on failure but mBill keeps its previous
                        // value, so later actions still act on the last bill that loaded.
                        mVipNumber = null;
                        // A closed shift gets its own message and sends the view back to the
                        // waiting screen. A missing item class and every other error are both
                        // reported through queryBillFailed with the exception message.
                        if (e instanceof PadException.NoItemClassFoundException) {
                            view.queryBillFailed(e.getMessage());
                        } else if (e instanceof PadException.ClosedException) {
                            view.showBackToWait(getString(R.string.shift_closed));
                        } else {
                            view.queryBillFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    //将查询回来的账单合并子品和主品。
    private Observable<QueryOrderAllResponse> combineSideAndMain(QueryOrderAllResponse bill) {
        // Mutates the bill's lines in place and emits the same bill once. For each side-dish or
        // more-eat line that carries a merge id, it looks up the main item by that id. When found,
        // orderType becomes 1 for a side dish or 2 for more-eat, and parentItemId takes the main
        // item's itemId. When not found, the line is demoted to a basic item with no merge id, so
        // it is shown as a standalone line.
        return Observable.create(emitter -> {
            if (!ListUtil.isEmpty(bill.getItemList())) {
                for (QueryOrderItem item : bill.getItemList()) {
                    if (item.getBusiType() == Constants.BUSI_TYPE_SIDE_DISH || item.getBusiType() == Constants.BUSI_TYPE_MORE_EAT) {
                        if (item.getMergeScId() != null) {
                            // The merge id is converted to a string for findMainItem, and the
                            // search covers the same item list that is being iterated.
                            QueryOrderItem item2 = itemModel.findMainItem(String.valueOf(item.getMergeScId()), bill.getItemList());
                            if (item2 != null) {
                                item.setOrderType(item.getBusiType() == Constants.BUSI_TYPE_SIDE_DISH ? 1 : 2);
                                item.setParentItemId(item2.getItemId());
                            } else {
                                // Demotion also clears mergeScId. This makes the grouping key in
                                // toViewItems fall back to the line's own itemId.
                                item.setBusiType(Constants.BUSI_TYPE_BASIC);
                                item.setMergeScId(null);
                            }
                        }
                    }
                }
            }
            emitter.onNext(bill);
        });
    }

    public String getVipNumber() {
        return mVipNumber;
    }

    public void setVipNumber(String vipNumber) {
        mVipNumber = vipNumber;
    }

    //将QueryOrderAllResponse转换成可以在RecyclerView中能够展示的对象
    private Observable<List<Object>> toViewItems(QueryOrderAllResponse bill) {
        // Builds the flat list that the RecyclerView adapter consumes. The grouping key is an item
        // id, and side or more-eat lines linked to a main item supply their parent's id instead of
        // their own. The grouping therefore treats them as the main item, and the system-plan flag
        // is passed on to GroupModel.
        return Observable.create(emitter -> {
            GroupModel<QueryOrderItem> model = new GroupModel<>();
            GroupModel.GroupResult<QueryOrderItem> result = model.group(bill.getItemList(),
                    //根据类别分组
                    item -> {
                        if (item.getBusiType() == Constants.BUSI_TYPE_SIDE_DISH || item.getBusiType() == Constants.BUSI_TYPE_MORE_EAT) {
                            if (item.getMergeScId() != null && item.getParentItemId() != null) {
                                return item.getParentItemId();
                            }
                        }
                        return item.getItemId();
                    },
                    isSystemPlan);


            // List layout: a ClassGroupBean header, then each of its lines as a WaiterOrderItem,
            // with a package's parts placed right after their parent row. Example: a group holding
            // one plain dish and one two-part package yields header, dish(type 0), package(type
            // 1), part(type 2), part(type 2).
            List<Object> list = new ArrayList<>();
            for (ClassGroupBean bean : result.groupSet) {
                list.add(bean);
                List<QueryOrderItem> items = result.findItems(bean);
                for (QueryOrderItem item : items) {
                    WaiterOrderItem orderItem = toWaiterOrderItem(item);
                    list.add(orderItem);
                    //如果是套餐，子项加进去
                    if (ListUtil.isEmpty(item.getPkgList())) {
                        orderItem.setSetmealType(0);
                    } else {
                        orderItem.setSetmealType(1);
                        for (PkgDetail pkgDetail : item.getPkgList()) {
                            WaiterOrderItem subOrderItem = toSubWaiterOrderItem(pkgDetail);
                            list.add(subOrderItem);
                        }
                    }
                }
            }
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    /**
     * Maps one bill line to a row. The thumbnail comes from the local item table and is left unset
     * when the item is not stored locally. The method text is formatted once and parsed into a
     * method list. The row also gets a quantity with an "x" prefix, a unit price followed by "/"
     * and the unit name, a VIP-price marker when discFlg is 5, and the subtotal.
     */
    private WaiterOrderItem toWaiterOrderItem(QueryOrderItem item) {
        WaiterOrderItem orderItem = new WaiterOrderItem();
        orderItem.setBean(item);

        ItemBean itemBean = getDaoSession().getItemBeanDao().load(item.getItemId());
        if (itemBean != null) {
            orderItem.setImageUrl(GlideOptions.getSmallImagePath(itemBean, null));
        }
        orderItem.setName(item.getItemName());
        orderItem.setPkgType(item.getPkgType());
        orderItem.setBusiType(item.getBusiType());
        orderItem.setMergeScId(item.getMergeScId());
        String methodText = FormatUtil.formatMethodText(item.getMethodText());
        orderItem.setMethodText(methodText);
        orderItem.setMethodList(MemoryOrder.convertOrderItemMethodText(methodText));
        // Main lines format quantity with pointCountInfo, while package parts use formatNumber, so
        // the two row kinds may print the same count differently.
        orderItem.setNum("x" + FormatUtil.pointCountInfo(item.getQuantity()));
        orderItem.setItemUnit(item.getUnitName());//设置单位
        orderItem.setSingle(FormatUtil.formatPrice(item.getPrice(), !isHidePriceSymbol) + "/" + item.getUnitName());
        orderItem.setVipPrice(item.getDiscFlg() == 5);
        orderItem.setTotal(FormatUtil.formatPrice(item.getSubTotal(), !isHidePriceSymbol));
        //传菜状态
        if (item.getShowKitchenState() != null && item.getShowKitchenState() == 1) {
            if (item.getKitchenFlg() == 1) {
                orderItem.setPresentText("已传菜");
                orderItem.setPresentType(1);
            } else {
                if (item.getDisKitchenCount() == item.getQuantity()) {
                    orderItem.setPresentText("未传菜");
                    orderItem.setPresentType(2);
                } else {
                    orderItem.setPresentText("未传(" + FormatUtil.formatNumber(item.getDisKitchenCount()) + ")");
                    orderItem.setPresentType(3);
                }
            }
        } else {
            // Type 0 with null text tells the row to show no kitchen label at all.
            orderItem.setPresentText(null);
            orderItem.setPresentType(0);
        }
        return orderItem;
    }

    /**
     * Builds a package-part row: setmealType 2, with the PkgDetail kept as the sub bean. Unlike
     * main rows it gets no image, no parsed method list and no unit field. The method text is set
     * only when the part has one, and the kitchen label follows the same four-way rule as main
     * rows.
     */
    private WaiterOrderItem toSubWaiterOrderItem(PkgDetail pkgDetail) {
        WaiterOrderItem orderItem = new WaiterOrderItem();
        orderItem.setSetmealType(2);
        orderItem.setSubBean(pkgDetail);
        orderItem.setName(pkgDetail.getName());
        if (!TextUtils.isEmpty(pkgDetail.getMethodText())) {
            orderItem.setMethodText(FormatUtil.formatMethodText(pkgDetail.getMethodText()));
        }
        orderItem.setNum("x" + FormatUtil.formatNumber(pkgDetail.getQuantity()));
        orderItem.setSingle(FormatUtil.formatPrice(pkgDetail.getPrice(), !isHidePriceSymbol) + "/" + pkgDetail.getUnitName());//单价后附带套餐明细的单位
        orderItem.setTotal(FormatUtil.formatPrice(pkgDetail.getSubTotal(), !isHidePriceSymbol));
        //传菜的状态
        if (pkgDetail.getShowKitchenState() != null && pkgDetail.getShowKitchenState() == 1) {
            if (pkgDetail.getKitchenFlg() == 1) {
                orderItem.setPresentText("已传菜");
                orderItem.setPresentType(1);
            } else {
                if (pkgDetail.getDisKitchenCount() == pkgDetail.getQuantity()) {
                    orderItem.setPresentText("未传菜");
                    orderItem.setPresentType(2);
                } else {
                    orderItem.setPresentText("未传(" + FormatUtil.formatNumber(pkgDetail.getDisKitchenCount()) + ")");
                    orderItem.setPresentType(3);
                }
            }
        } else {
            orderItem.setPresentText(null);
            orderItem.setPresentType(0);
        }
        return orderItem;
    }

    /**
     * Looks up an item's class from the system sales-plan model when isSystemPlan is set, and from
     * the pad plan model otherwise, matching the plan choice used for grouping.
     */
    private ClassGroupBean getItemClass(QueryOrderItem orderItem) {
        if (isSystemPlan) {
            return SystemPlanModel.getItemSystemClassByItemId(orderItem.getItemId());
        } else {
            return PadPlanModel.getItemPadClassByItemId(orderItem.getItemId());
        }
    }

    /**
     * Closing needs a loaded bill. It is allowed on protocols newer than 23 regardless of amount,
     * and on older ones only when the remaining total is zero or below. Example: an old server
     * with a total of 5 gets the "amount not zero" message, while a total of 0 sends the request.
     */
    public void closeBill(boolean isMainPoint) {
        if (mBill == null) {
            view.confirmMessage("未成功获取账单，不能关账");
            return;
        }
        if (ProtocalVersion.isBeyond23() || mBill.getLastTotal() <= 0) {
            view.showLoading();
            CloseBillRequest request = new CloseBillRequest();
            request.setBsId(mBill.getBsId());
            request.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
            // The caller decides whether the whole team is closed. isMainPoint is the usual source
            // of that flag.
            request.setCloseTeam(isMainPoint);
            BuffetClient.getInstance().getWaiterService()
                    .closebill(new BaseUserParamsRequest<>(request))
                    .flatMap(ResponseFlatMap::resultNullData)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SimpleObserver<Object>(getCompositeDisposable()) {
                        @Override
                        public void onNext(Object o) {
                            view.dismissLoading();
                            view.closeBillSuccess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            view.dismissLoading();
                            //DirectAbandonBillException：服务端表示可直接废单
                            if (e instanceof PadException.AllBillChargeBackException) {
                                view.orderAllBack();
                            } else if (e instanceof PadException.DirectAbandonBillException) {
                                abandonBill("");
                            } else {
                                view.confirmMessage(e.getMessage());
                            }
                        }
                    });
        } else {
            view.confirmMessage("账单金额不为0，不能关账");
        }
    }

    /**
     * Asks the buffet service for a token and unwraps it as a string. cancelAllBill parses that
     * string as a long.
     */
    private Observable<String> getToken() {
        return BuffetClient.getInstance().getBuffetService()
                .getToken(new BaseRequest())
                .flatMap(ResponseFlatMap::result);
    }

    /**
     * The token is parsed with Long.parseLong, so a non-numeric token throws. Inside
     * handleBackAllBill's flatMap that exception becomes onError and ends in confirmMessage. Bill
     * id and point id come from the cached bill and the shared point.
     */
    private Observable<String> cancelAllBill(String token, String authCode) {
        CancelAllBillRequest request = new CancelAllBillRequest();
        request.setToken_id(Long.parseLong(token));
        request.setAuthCode(authCode);
        request.setBsId(mBill.getBsId());
        request.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        BaseUserParamsRequest<CancelAllBillRequest> baseRequest = new BaseUserParamsRequest<>();
        baseRequest.setParams(request);
        return BuffetClient.getInstance().getWaiterService()
                .cancelAllBill(baseRequest)
                .flatMap(ResponseFlatMap::resultNullData);
    }

    /**
     * Return-all flow: fetch a token, cancel every line with an empty auth code, then abandon the
     * bill. When the server asks for authorization, the view collects a code and handleCancelBill
     * retries the cancel with the stored token. Any other error is shown to the user.
     */
    public void handleBackAllBill() {
        view.showLoading();
        getToken()
                .flatMap(token -> {
                    // Stored in the field so the auth-code callback can reuse this token without
                    // requesting a new one.
                    this.token = token;
                    return cancelAllBill(token, "");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                    @Override
                    public void onNext(String s) {
                        view.dismissLoading();
                        abandonBill("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        if (e instanceof PadException.AuthErrorException) {
                            view.inputAuthCode(e.getMessage(), s -> handleCancelBill(token, s));
                        } else {
                            view.confirmMessage(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Retries the cancel-all step with a user-entered auth code. A wrong code re-opens the prompt
     * and calls this method again, so the loop repeats until the user gives up. Any other error
     * ends the loop with a message, and success moves on to abandoning the bill.
     */
    private void handleCancelBill(String token, String authCode) {
        view.showLoading();
        cancelAllBill(token, authCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                    @Override
                    public void onNext(String s) {
                        view.dismissLoading();
                        abandonBill("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        if (e instanceof PadException.AuthErrorException) {
                            view.inputAuthCode(e.getMessage(), s -> handleCancelBill(token, s));
                        } else {
                            view.confirmMessage(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Abandons the current point's bill. The request carries only the point id and auth code, with
     * no bill id. Success is reported the same way as a closed bill. An auth error prompts for a
     * code and retries; any other error reloads the bill so the view matches the server, then
     * shows the message.
     */
    public void abandonBill(String authCode) {
        if (mBill == null) {
            view.confirmMessage("未成功获取账单，不能关账");
            return;
        }
        view.showLoading();
        AbandonRequest request = new AbandonRequest();
        request.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        request.setAuthCode(authCode);
        BuffetClient.getInstance().getWaiterService()
                .abandonBill(new BaseUserParamsRequest<>(request))
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object object) {
                        view.dismissLoading();
                        view.closeBillSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (e instanceof PadException.AuthErrorException) {
                            view.inputAuthCode(e.getMessage(), s -> abandonBill(s));
                        } else {
                            loadBill();
                            view.confirmMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Snapshot handed to the edit-bill screen. The people count comes from the shared point that
     * loadBill updated, and the other fields come from mBill. Waiter and salesman codes are looked
     * up by id in the local staff table. If a lookup throws, including when no staff row matches
     * and getCode is called on null, that code is simply left unset.
     */
    public UpdateBillBean getUpdateBillBean() {
        UpdateBillBean updateBillBean = new UpdateBillBean();
        updateBillBean.setPerson(PointBillInstance.getInstance().getPoint().getPeopleqty());
        updateBillBean.setBsId(mBill.getBsId());
        updateBillBean.setDinnerTypeId(mBill.getDinnerTypeId());
        updateBillBean.setDinnerTypeName(mBill.getDinnerTypeName());
        updateBillBean.setTableType(mBill.getTableType());
        updateBillBean.setTableQty(mBill.getTableQty());

        updateBillBean.setBanquetOpeningMode(mBill.getBanquetOpeningMode());

        Staff staff;
        try {
            staff = PadApplication.getInstance().getDaoSession().getStaffDao().queryBuilder()
                    .where(StaffDao.Properties.Id.eq(mBill.getWaiterId()))
                    .build().unique();
            updateBillBean.setWaiterCode(staff.getCode());
        } catch (Exception e) {
        }
        try {
            staff = PadApplication.getInstance().getDaoSession().getStaffDao().queryBuilder()
                    .where(StaffDao.Properties.Id.eq(mBill.getSalesmanId()))
                    .build().unique();
            updateBillBean.setSalesmanCode(staff.getCode());
        } catch (Exception e) {
        }

        return updateBillBean;
    }

    /**
     * Prints the current bill for the current point through the shared print presenter.
     */
    public void requestPrint() {
        PrintPresenter.getInstance().requestPrint(mBill.getBsId(), PointBillInstance.getInstance().getPoint().getPointId(), true);
    }

    /**
     * Clears the shared SettleManager. unlockSuccess calls this, so no settle request built for a
     * locked bill survives a cancel.
     */
    public void destroySettleManager() {
        SettleManager.destroy();
    }

    /**
     * Builds the shared settle request from the cached bill and current point. It should be called
     * only after a bill has loaded.
     */
    public void createSettleManager() {
        SettleManager.get().createRequest(mBill, PointBillInstance.getInstance().getPoint().getPointId());
    }

    public boolean hasItems() {
        return mBill != null && !ListUtil.isEmpty(mBill.getItemList());
    }

    /**
     * Returns true when there are no items or none of them is a hotpot item, and false as soon as
     * the first hotpot item is found.
     */
    public boolean hasNotHotpot() {
        if (hasItems()) {
            for (QueryOrderItem orderItem : mBill.getItemList()) {
                if (itemModel.isHotPotItem(orderItem.getItemId())) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Prompts for member login only when a bill is loaded, the member-login setting is on and no
     * card number is known for this bill.
     */
    public boolean shouldLoginMember() {
        return mBill != null && SettingPreference.getIsVipLogin() && TextUtils.isEmpty(mVipNumber);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gate before settling. It needs a loaded bill and refuses a zero total on protocols up to 23.
     * The first-jump flag is cleared because this settlement was started by hand rather than by
     * the automatic jump.
     */
    public void prepareSettle() {
        if (mBill == null) {
            view.confirmMessage("未获取到账单数据，请重新进入该客位");
        } else if (!ProtocalVersion.isBeyond23() && mBill.getLastTotal() == 0) {
            view.confirmMessage("不支持0元结算");
        } else {
            setFirstJumpPay(false);
            settleLock();
        }
    }

    ///////////////////
    // 以下是结账信息构建
    ///////////////////

    private void settleLock() {
        // Protocol newer than 7 uses the waiter-service lock with its unlock and force-unlock
        // flows. Older servers use the buffet-service settle lock through mainDan.
        if (ProtocalVersion.isBeyond7()) {
            lock();
        } else {
            mainDan();
        }
    }

    /**
     * Requests the settle lock for the current bill and point. On success the view is told whether
     * the total is zero. A settled or closed bill sends the view back to waiting. An existing lock
     * leads to the unlock warning, unweighed items lead to the weigh prompt, and any other error
     * is shown as a lock failure.
     */
    private void lock() {
        view.showLoading();
        BaseUserParamsRequest<SettleLockRequest> baseRequest = new BaseUserParamsRequest<>();
        baseRequest.setParams(new SettleLockRequest());
        baseRequest.getParams().setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        baseRequest.getParams().setBsId(mBill.getBsId());
        baseRequest.getParams().setSupportType(2);
        // Both verify flags are the inverse of the multiple-settlement setting. With multiple
        // settlement enabled both are false; with it disabled both are true.
        baseRequest.getParams().setVerifyMultiPay(!SettingPreference.isEnableMultipleSettlement());
        baseRequest.getParams().setVerifyMultiPayCard(!SettingPreference.isEnableMultipleSettlement());
        BuffetClient.getInstance().getWaiterService()
                .settleLock(baseRequest)
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Object>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        view.lockSuccess(mBill.getLastTotal() == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (dispatchCloseError(e)) {
                            return;
                        }
                        if (e instanceof PadException.AlreadyLockedException) {
                            view.warningUnlock(e.getMessage());
                        } else if (e instanceof PadException.ContainNotWeighException) {
                            view.showToWeigh(e.getMessage());
                        } else {
                            view.lockFailed(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Forces off an existing lock with an auth code and, on success, immediately requests the lock
     * again through lock(). A wrong code re-opens the auth prompt, and settled or closed bills go
     * back to waiting.
     */
    public void forceUnlock(String authCode) {
        view.showLoading();
        BaseUserParamsRequest<SettleLockRequest> baseRequest = new BaseUserParamsRequest<>();
        baseRequest.setParams(new SettleLockRequest());
        baseRequest.getParams().setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        baseRequest.getParams().setBsId(mBill.getBsId());
        baseRequest.getParams().setAuthCode(authCode);
        BuffetClient.getInstance().getWaiterService()
                .manualUnlock(baseRequest)
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Object>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object aLong) {
                        view.dismissLoading();
                        lock();//解锁成功后再锁定
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (dispatchCloseError(e)) return;
                        if (e instanceof PadException.AuthErrorException) {
                            view.inputAuthCode(e.getMessage(), s -> forceUnlock(s));
                        } else {
                            view.showMessage(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Older-protocol lock path. It uses the buffet-service request from getSettleLockResponse and,
     * like lock(), tells the view whether the total is zero. Settled and closed errors go back to
     * waiting, and every other error is reported as a lock failure.
     */
    private void mainDan() {
        view.showLoading();
        getSettleLockResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object settleResponse) {
                        view.dismissLoading();
                        view.lockSuccess(mBill.getLastTotal() == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (dispatchCloseError(e)) return;
                        if (e instanceof PadException.PointNotAvailableException) {
                            view.lockFailed(e.getMessage());
                        } else {
                            view.lockFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    private Observable<String> getDemoSettleLockResponse() {
        return Observable.create(emitter -> {
            emitter.onNext("success");
        });
    }

    /**
     * Builds the old-style settle lock with the remaining total as both lastTotal and takeMoney.
     * retryWhen sits before the result unwrapping, so only errors from the settleLock call itself
     * are retried, with the RetryWithDelay arguments 2 and 500. Errors raised by ResponseFlatMap
     * are not retried.
     */
    private Observable<String> getSettleLockResponse() {
        BaseParamsRequest<SettleLockParams> request = new BaseParamsRequest<>();
        SettleLockParams settleLockParams = new SettleLockParams();
        settleLockParams.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        settleLockParams.setBsId(mBill.getBsId());
        settleLockParams.setLastTotal(mBill.getLastTotal());
        settleLockParams.setTakeMoney(mBill.getLastTotal());
        request.setParams(settleLockParams);
        return BuffetClient.getInstance().getBuffetService()
                .settleLock(request)
                .retryWhen(new RetryWithDelay(2, 500))
                .flatMap(ResponseFlatMap::resultNullData);
    }

    /*
     * 取消结账：按协议版本解除结账锁定或退回账单
     */
    public void cancelBill() {
        if (ProtocalVersion.isBeyond7()) {
            unlock();
        } else {
            // The old path starts with a null auth code. backBill asks for a code only if the
            // server replies with an auth error.
            backBill(null);
        }
    }

    /**
     * Releases the waiter-service settle lock for the current bill. No loading indicator is shown
     * here, but unlockSuccess dismisses it anyway. Settled or closed bills go back to waiting, and
     * other errors are shown as a message.
     */
    private void unlock() {
        BaseUserParamsRequest<SettleLockRequest> baseRequest = new BaseUserParamsRequest<>();
        baseRequest.setParams(new SettleLockRequest());
        baseRequest.getParams().setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        baseRequest.getParams().setBsId(mBill.getBsId());
        BuffetClient.getInstance().getWaiterService()
                .removeSettleLock(baseRequest)
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Object>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object o) {
                        unlockSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (dispatchCloseError(e)) return;
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Takes the order lock for the given point, which need not be the cached one. Both flags pass
     * unchanged to the view on success. A settled or closed point goes back to waiting, and any
     * other failure goes to orderLockFailure.
     */
    public void addOrderLock(long pointId, boolean forceNoMenu, boolean loadItemIsReturn) {
        AddOrderLockRequest request = new AddOrderLockRequest();
        request.setPointId(pointId);
        BaseUserParamsRequest<AddOrderLockRequest> userParamsRequest = new BaseUserParamsRequest<>();
        userParamsRequest.setParams(request);
        BuffetClient.getInstance().getWaiterService().checkAndLock(userParamsRequest)
                .flatMap(ResponseFlatMap::resultNullData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object o) {
                        view.orderLockSuccess(forceNoMenu, loadItemIsReturn);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (dispatchCloseError(e)) return;
                        view.orderLockFailure(e.getMessage());
                    }
                });
    }

    /**
     * Releases another device's order lock with authorization, then re-acquires the lock for this
     * device through addOrderLock with loadItemIsReturn false. A wrong auth code re-opens the
     * prompt with the same point and flag.
     */
    public void unLockOrder(long pointId, boolean forceNoMenu, String authCode) {
        UnLockOrderRequest request = new UnLockOrderRequest();
        request.setAuth(true);
        request.setAuthCode(authCode);
        request.setPointId(pointId);
        BaseUserParamsRequest<UnLockOrderRequest> userParamsRequest = new BaseUserParamsRequest<>();
        userParamsRequest.setParams(request);
        BuffetClient.getInstance().getWaiterService().unLockOrder(userParamsRequest)
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Object>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object o) {
                        addOrderLock(pointId, forceNoMenu, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof PadException.AuthErrorException) {
                            view.inputAuthCode(e.getMessage(), s -> unLockOrder(pointId, forceNoMenu, s));
                        } else {
                            view.showMessage(e.getMessage());
                        }
                    }
                });
    }

    /*
     * 旧协议下解除结账锁定并退回账单
     */
    private void backBill(String authCode) {
        // Sends the remaining total as lastTotal and takeMoney, along with the device id and code
        // from settings and online payways flagged 0. The call is retried with RetryWithDelay
        // arguments 2 and 3000 before unwrapping. Success runs unlockSuccess. An auth error
        // prompts and retries; other errors, except settled or closed, go to cancelBillFailed.
        view.showLoading();
        BaseParamsRequest<SettleLockFreeParams> request = new BaseParamsRequest<>();
        request.setParams(new SettleLockFreeParams());
        request.getParams().setBsId(mBill.getBsId());
        request.getParams().setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        request.getParams().setIsRmOnLinePayway(0);
        request.getParams().setLastTotal(mBill.getLastTotal());
        request.getParams().setTakeMoney(mBill.getLastTotal());
        request.getParams().setAuthCode(authCode);
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        BuffetClient.getInstance().getBuffetService()
                .settleLockFree(request)
                .retryWhen(new RetryWithDelay(2, 3000))
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        unlockSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (dispatchCloseError(e)) return;
                        if (e instanceof PadException.AuthErrorException) {
                            view.inputAuthCode(e.getMessage(), s -> backBill(s));
                        } else {
                            view.cancelBillFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Toggles the package-room fee timer. Rate state 1 sends type 0, state 2 sends type 1, and any
     * other state falls back to 0. On success the bill is reloaded, which also relabels the timing
     * button from the new rate state.
     */
    public void pauseServiceFee() {
        view.showLoading();
        PauseServiceFeeRequest request = new PauseServiceFeeRequest();
        request.setBsId(mBill.getBsId());
        request.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        request.setType(mBill.getPackageRateState() == 1 ? 0 : mBill.getPackageRateState() == 2 ? 1 : 0);
        BaseUserParamsRequest<PauseServiceFeeRequest> baseRequest = new BaseUserParamsRequest<>();
        baseRequest.setParams(request);
        BuffetClient.getInstance().getWaiterService()
                .pauseServiceFee(baseRequest)
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                    @Override
                    public void onNext(String s) {
                        view.dismissLoading();
                        view.showMessage("操作成功");
                        loadBill();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Order matters: the settle request is dropped first, then the view is told the cancel
     * succeeded, then the bill is reloaded to show the unlocked state.
     */
    private void unlockSuccess() {
        destroySettleManager();
        view.dismissLoading();
        view.cancelBillSuccess();
        loadBill();
    }

    public QueryOrderAllResponse getBill() {
        return mBill;
    }

    /**
     * Both stay null until showOrderItemButton first runs. isItemAllHide and getOrderTypeList
     * dereference them, so they need a successful loadBill first.
     */
    private List<OrderOperateItem> showList, guestList;

    /**
     * Rebuilds the operation buttons on every successful load. Each candidate takes its visibility
     * flag from the system auth, defaulting to 1 when no auth is stored, and protocol checks
     * decide which candidates exist. Items with team id 1 that are shown go to the bill-operations
     * list, and those with team id 2 go to the point-operations list.
     */
    public void showOrderItemButton() {
        SystemAuthReponse authResponse = SettingPreference.getSystemAuth();
        QueryConfigResponse authConfig = SettingPreference.getQueryConfig();
        List<OrderOperateItem> itemList = new ArrayList<>();
        showList = new ArrayList<>();
        guestList = new ArrayList<>();
        OrderOperateItem giveawayItem = new OrderOperateItem(1, 1, "赠单", authResponse == null ? 1 : authResponse.getPresentItemAuth(), true);
        itemList.add(giveawayItem);
        OrderOperateItem urgentOrderItem = new OrderOperateItem(2, 1, "催单", authResponse == null ? 1 : authResponse.getHastenAuth(), true);
        itemList.add(urgentOrderItem);
        OrderOperateItem refundItem = new OrderOperateItem(3, 1, "退单", authResponse == null ? 1 : authResponse.getAddExitBillAuth(), true);
        itemList.add(refundItem);
        OrderOperateItem updateAccountItem = new OrderOperateItem(4, 1, "修改开单", authResponse == null ? 1 : authResponse.getUpdateBillAuth(), true);
        itemList.add(updateAccountItem);
        if (ProtocalVersion.isBeyond1()) {
            OrderOperateItem changeTableItem = new OrderOperateItem(5, 1, "单品转台", authResponse == null ? 1 : authResponse.getTranItemAuth(), true);
            itemList.add(changeTableItem);
            OrderOperateItem delayedMenuItem = new OrderOperateItem(8, 1, "上菜", authResponse == null ? 1 : authResponse.getServingAuth(), true);
            itemList.add(delayedMenuItem);
            OrderOperateItem upMenuItem = new OrderOperateItem(6, 1, "起菜", authResponse == null ? 1 : authResponse.getCallUpAuth(), true);
            itemList.add(upMenuItem);
        }
        OrderOperateItem printItem = new OrderOperateItem(7, 1, "打印客单", authResponse == null ? 1 : authResponse.getPrintBillAuth(), true);
        itemList.add(printItem);
        if (ProtocalVersion.isBeyond25()) {
            OrderOperateItem changePriceItem = new OrderOperateItem(9, 1, "品项变价", authResponse == null ? 1 : authResponse.getChangePriceAuth(), true);
            itemList.add(changePriceItem);
        }
        if (ProtocalVersion.isBeyond28()) {
            OrderOperateItem confirmWeightItem = new OrderOperateItem(12, 1, "称重确认", authResponse == null ? 1 : authResponse.getIsConfirmWeighAuth(), true);
            itemList.add(confirmWeightItem);
        }
        if (ProtocalVersion.isBeyond29_100()) {
            OrderOperateItem backboneItem = new OrderOperateItem(13, 1, "后厨通知", authResponse == null ? 1 : authResponse.getInformKitchenAuth(), true);
            itemList.add(backboneItem);
        }
        OrderOperateItem changeTableItem = new OrderOperateItem(10, 2, "更换客位", authResponse == null ? 1 : authResponse.getModifyPointAuth(), true);
        itemList.add(changeTableItem);
        // Visible when either closing or invalidating a bill is authorized, as computed by
        // loadCloseBill.
        OrderOperateItem closeTableItem = new OrderOperateItem(11, 2, "关台/废单", authResponse == null ? 1 : loadCloseBill(authResponse), true);
        itemList.add(closeTableItem);
        if (ProtocalVersion.isBeyond34()) {
            // The last flag is true only when the bill is in no team, marked by teamId -1. Leaving
            // a team below uses the opposite test.
            OrderOperateItem mergeBill = new OrderOperateItem(16, 2, "并账", authResponse == null ? 1 : authResponse.getMergeBillAuth(), mBill.getTeamId() == -1);
            itemList.add(mergeBill);
        }
        if (ProtocalVersion.isBeyond32()) {
            OrderOperateItem checkAccountItem = new OrderOperateItem(14, 1, "核对单据", authResponse == null ? 1 : authResponse.getCheckViewBillAuth(), true);
            itemList.add(checkAccountItem);
            // The label depends on the rate state: state 1 offers to pause, any other state offers
            // to resume. Visibility comes from the query config, where a null or "0" value hides
            // it. The last flag is false when the rate state is 0. This item reads authConfig
            // without the null default the auth-driven items use.
            OrderOperateItem packageTimingItem = new OrderOperateItem(15, 2, mBill.getPackageRateState() == 1 ? "包房费暂停计时" : "恢复计时", authConfig.getIsTimingForPad() == null || authConfig.getIsTimingForPad().equals("0") ? 0 : 1, mBill.getPackageRateState() == 0 ? false : true);
            itemList.add(packageTimingItem);
        }
        if (ProtocalVersion.isBeyond37()) {
            OrderOperateItem formTeamItem = new OrderOperateItem(17, 2, "组成团队", authResponse == null ? 1 : authResponse.getTeamFormAuth(), true);
            itemList.add(formTeamItem);
            OrderOperateItem leaveTeamItem = new OrderOperateItem(18, 2, "退出团队", authResponse == null ? 1 : authResponse.getTeamFormAuth(), mBill.getTeamId() != -1);
            itemList.add(leaveTeamItem);
        }
        if (ProtocalVersion.isBeyond39()) {
            // This item is always visible on protocols newer than 39, since no auth value feeds
            // it.
            OrderOperateItem pickTheCookItem = new OrderOperateItem(19, 1, "停菜", 1, true);
            itemList.add(pickTheCookItem);
        }
        if (ProtocalVersion.isBeyond41()) {
            OrderOperateItem banquetPackageItem = new OrderOperateItem(20, 1, "组成宴会套餐", authResponse == null ? 1 : authResponse.getMakeUpPkgAuth(), true);
            itemList.add(banquetPackageItem);
        }
        if (ProtocalVersion.isEquals44_1() || ProtocalVersion.isBeyond51()) {
            // Shown only on protocol 44_1 exactly or newer than 51. Its visibility is the config
            // value getLongJu itself rather than a system auth flag.
            OrderOperateItem queryBillItem=new OrderOperateItem(21,1,"核对账单",authConfig.getLongJu(),true);
            itemList.add(queryBillItem);
        }
        // Servers older than protocol 25 are not bound by these auth flags. Every candidate is
        // forced visible before the lists are split.
        if (!ProtocalVersion.isBeyond25()) {
            setRightVersion(itemList);
        }
        // Any candidate whose team id is neither 1 nor 2, or whose visibility flag is not 1, ends
        // up in neither list.
        for (OrderOperateItem orderItem : itemList) {
            if (orderItem.getTeamId() == 1 && orderItem.getIsShow() == 1) {
                showList.add(orderItem);
            }
            if (orderItem.getTeamId() == 2 && orderItem.getIsShow() == 1) {
                guestList.add(orderItem);
            }
        }
        setShowList(showList);
        setGuestList(guestList);
    }

    /**
     * Returns 0 only when both the close and invalidate auths are 0. Example: close 0 and
     * invalidate 1 gives 1, so the button is shown.
     */
    private int loadCloseBill(SystemAuthReponse authResponse) {
        return authResponse.getCloseBillAuth() == 0 && authResponse.getInvalidBillAuth() == 0 ? 0 : 1;
    }

    /**
     * True when both lists are empty after filtering, so the view can hide the whole operation
     * panel.
     */
    public boolean isItemAllHide() {
        return showList.isEmpty() && guestList.isEmpty();
    }

    private void setRightVersion(List<OrderOperateItem> itemList) {
        for (OrderOperateItem item : itemList) {
            item.setIsShow(1);
        }
    }

    public List<OrderOperateItem> getShowList() {
        return showList;
    }

    public void setShowList(List<OrderOperateItem> showList) {
        this.showList = showList;
    }

    public List<OrderOperateItem> getGuestList() {
        return guestList;
    }

    public void setGuestList(List<OrderOperateItem> guestList) {
        this.guestList = guestList;
    }

    /**
     * Builds a sectioned list: a bill-operations header string, its items, then a point-operations
     * header string and its items. Example: two bill items and one point item give header, item,
     * item, header, item.
     */
    public List<Object> getOrderTypeList() {
        List<Object> typeList = new ArrayList<>();
        typeList.add("账单操作");
        typeList.addAll(getShowList());
        typeList.add("客位操作");
        typeList.addAll(getGuestList());
        return typeList;
    }

    /**
     * Shared handler for the two terminal bill states. Both settled and closed errors send the
     * view back to waiting with the server's message, and the true return tells callers to skip
     * their own error handling.
     */
    private boolean dispatchCloseError(Throwable e) {
        if (e instanceof PadException.SettledException) {
            view.showBackToWait(e.getMessage());
            return true;
        }

        if (e instanceof PadException.ClosedException) {
            view.showBackToWait(e.getMessage());
            return true;
        }
        return false;
    }

    /**
     * Allowed when the team-add auth is 1 or the bill was opened in banquet mode 0. It needs both
     * a stored system auth and a loaded bill.
     */
    public boolean isHasTeamAddOrderAuth() {
        return SettingPreference.getSystemAuth().getTeamAddBillAuth() == 1 || mBill.getBanquetOpeningMode() == 0;
    }

    /**
     * This check and the three below each combine a protocol floor with one auth flag equal to 1.
     * Each needs a stored system auth once the protocol check passes.
     */
    public boolean isHasModifyItemMethodAuth() {
        return (ProtocalVersion.isBeyond37() && SettingPreference.getSystemAuth().getModifyItemMethodAuth() == 1);
    }

    public boolean isModifyMethodCanClick() {
        return (ProtocalVersion.isBeyond37() && SettingPreference.getSystemAuth().getModifyItemMethodsEnable() == 1);
    }

    public boolean isHasModifyFeastAuth() {
        return (ProtocalVersion.isBeyond39() && SettingPreference.getSystemAuth().getEditItemPkgPartBillAuth() == 1);
    }

    public boolean isHasModifyDealAuth() {
        return (ProtocalVersion.isBeyond45() && SettingPreference.getSystemAuth().getEditItemPkgBillAuth() == 1);
    }

    /**
     * Sends a team request for the bill's team id and current point with service type 2 and the
     * given auth code. Success is reported with the leave-team message and the bill is reloaded.
     * An auth error prompts for a code and retries.
     */
    public void manageTeamOperate(String authCode) {
        view.showLoading();
        ManageTeamRequest request = new ManageTeamRequest();
        request.setTeamId(mBill.getTeamId());
        request.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        request.setServiceType(2);
        request.setAuthCode(authCode);
        BaseUserParamsRequest<ManageTeamRequest> userParamsRequest = new BaseUserParamsRequest<>();
        userParamsRequest.setParams(request);
        BuffetClient.getInstance().getWaiterService().manageTeam(userParamsRequest)
                .flatMap(ResponseFlatMap::resultNull)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Object>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        view.showMessage("退出团队成功");
                        loadBill();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (e instanceof PadException.AuthErrorException) {
                            view.inputAuthCode(e.getMessage(), s -> manageTeamOperate(s));
                        } else {
                            view.confirmMessage(e.getMessage());
                        }
                    }
                });
    }

    //查询做法
    public void assignOrderItemMethodList(WaiterOrderItem orderItem) {
        // Finds the bill line with the same scId as the row and loads each of its methods into the
        // row's three method lists. The search stops at the first match and returns early if that
        // line has no methods. The lists are appended to and never cleared here, so calling this
        // twice on one row adds every method twice.
        for (QueryOrderItem bean : mBill.getItemList()) {
            if (bean.getScId().equals(orderItem.getBean().getScId())) {//找到相同唯一码相同的品项
                if(ListUtil.isEmpty(bean.getMethodList())){
                      return;
                }
                for (MethodDetail methodDetail : bean.getMethodList()) {
                    convertBillMethodToOrder(orderItem.getBean().getItemId(), methodDetail, orderItem);
                }
                break;
            }
        }
    }

    //设置做法列表
    private void convertBillMethodToOrder(long itemId, MethodDetail detail, WaiterOrderItem orderItem) {
        // Resolves a bill method in priority order. A method defined for this item (matching
        // method id and item id) goes to the special list. Otherwise a public method with that id
        // goes to the public list. Anything found in neither becomes a custom temp method. In
        // every case the bill's quantity is copied onto the object added.
        ItemMethod itemMethod = getDaoSession().getItemMethodDao().queryBuilder()
                .where(ItemMethodDao.Properties.Id.eq(detail.getId()))//比对账单做法的Id和做法实体的做法ID是否相等
                .where(ItemMethodDao.Properties.ItemId.eq(itemId))//比对品项ID和账单做法的品项ID相等
                .build().unique();
        if (itemMethod == null) {
            MethodPublic methodPublic = getDaoSession().getMethodPublicDao().queryBuilder()
                    .where(MethodPublicDao.Properties.Id.eq(detail.getId()))
                    .build().unique();
            if (methodPublic == null) {
                // 不在公共做法和指定做法中的做法放至自定义做法
                TempMethodBean tempMethodBean = new TempMethodBean(detail.getId(), detail.getName(), detail.getVprice(), detail.isNeedFee());
                tempMethodBean.setQty(detail.getQty());
                tempMethodBean.setFeeType(detail.getFeeType());
                tempMethodBean.setFeePercentage(detail.getFeePercentage());
                // A custom method is marked as needing a fee when it is percentage-based with a
                // positive percentage, or when its price is positive. Example: fee type 2 at 10
                // percent sets needFee even if the bill said false.
                if ((detail.getFeeType() == 2 && detail.getFeePercentage() > 0) || tempMethodBean.getTempPrice() > 0) {
                    tempMethodBean.setNeedFee(true);
                }
                orderItem.getTempMethodList().add(tempMethodBean);
            } else {
                methodPublic.setQty(detail.getQty());
                orderItem.getPubMethodList().add(methodPublic);

            }
        } else {
            itemMethod.setQty(detail.getQty());
            orderItem.getSpecialMethodList().add(itemMethod);
        }
    }

    /**
     * Sends the edited method set for one bill line, identified by point, bill, item, item size
     * and scId, and reloads the bill on success. Any failure is shown in a confirm dialog.
     */
    public void modifyItemMethod(WaiterOrderItem itemBean, ConfirmData data) {
        view.showLoading();
        ModifyItemMethodRequest request = new ModifyItemMethodRequest();
        request.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        request.setBsId(mBill.getBsId());
        request.setItemId(itemBean.getBean().getItemId());
        request.setItemSizeId(itemBean.getBean().getItemSizeId());
        request.setScIds(itemBean.getBean().getScId());
        request.setMethodList(convertToModifyMethodList(data));
        BaseUserParamsRequest<ModifyItemMethodRequest> baseRequest = new BaseUserParamsRequest<>();
        baseRequest.setParams(request);
        BuffetClient.getInstance().getWaiterService()
                .modifyItemMethods(baseRequest)
                .flatMap(ResponseFlatMap::resultNull)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Object>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        view.showMessage("修改做法成功");
                        loadBill();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.confirmMessage(e.getMessage());
                    }
                });
    }

    /**
     * Flattens the confirmed choices into one request list: public methods first, then
     * item-specific ones, then custom ones. Relation-count is true only when the stored flag
     * equals 1, and custom methods always send false.
     */
    private List<ModifyItemMethodRequest.ModifyMethod> convertToModifyMethodList(ConfirmData data) {
        List<ModifyItemMethodRequest.ModifyMethod> methodList = new ArrayList<>();
        if (!ListUtil.isEmpty(data.getPubMethodList())) {
            for (MethodPublic methodPublic : data.getPubMethodList()) {
                ModifyItemMethodRequest.ModifyMethod modifyMethod = new ModifyItemMethodRequest.ModifyMethod();
                modifyMethod.setId(methodPublic.getId());
                modifyMethod.setName(methodPublic.getName());
                modifyMethod.setPrice(methodPublic.getFee());
                modifyMethod.setQty(methodPublic.getQty());
                modifyMethod.setRelaCount(methodPublic.getIsRelaCount() == 1);
                modifyMethod.setNeedFee(methodPublic.getIsNeedFee());
                modifyMethod.setFeeType(methodPublic.getFeeType());
                modifyMethod.setFeePercentage(methodPublic.getFeePercentage());
                methodList.add(modifyMethod);
            }
        }
        if (!ListUtil.isEmpty(data.getSpecialMethodList())) {
            for (ItemMethod specialMethod : data.getSpecialMethodList()) {
                ModifyItemMethodRequest.ModifyMethod modifyMethod = new ModifyItemMethodRequest.ModifyMethod();
                modifyMethod.setId(specialMethod.getId());
                modifyMethod.setName(specialMethod.getName());
                modifyMethod.setPrice(specialMethod.getFee());
                modifyMethod.setQty(specialMethod.getQty());
                modifyMethod.setRelaCount(specialMethod.getIsRelaCount() == 1);
                modifyMethod.setNeedFee(specialMethod.getIsNeedFee());
                modifyMethod.setFeeType(specialMethod.getFeeType());
                modifyMethod.setFeePercentage(specialMethod.getFeePercentage());
                methodList.add(modifyMethod);
            }
        }

        if (!ListUtil.isEmpty(data.getTempMethodList())) {
            for (TempMethodBean customMethod : data.getTempMethodList()) {
                ModifyItemMethodRequest.ModifyMethod modifyMethod = new ModifyItemMethodRequest.ModifyMethod();
                modifyMethod.setId(customMethod.getTempMethodId());
                modifyMethod.setName(customMethod.getCustomMethod());
                modifyMethod.setPrice(customMethod.getTempPrice());
                modifyMethod.setQty(customMethod.getQty());
                modifyMethod.setRelaCount(false);
                modifyMethod.setNeedFee(customMethod.isNeedFee());
                modifyMethod.setFeeType(customMethod.getFeeType());
                modifyMethod.setFeePercentage(customMethod.getFeePercentage());
                methodList.add(modifyMethod);
            }
        } else if (data.getTempMethodBean().getTempMethodId() != -1) {
            ModifyItemMethodRequest.ModifyMethod modifyMethod = new ModifyItemMethodRequest.ModifyMethod();
            modifyMethod.setId(data.getTempMethodBean().getTempMethodId());
            modifyMethod.setName(data.getTempMethodBean().getCustomMethod());
            modifyMethod.setPrice(data.getTempMethodBean().getTempPrice());
            modifyMethod.setQty(data.getTempMethodBean().getQty());
            modifyMethod.setRelaCount(false);
            modifyMethod.setNeedFee(data.getTempMethodBean().isNeedFee());
            modifyMethod.setFeeType(data.getTempMethodBean().getFeeType());
            modifyMethod.setFeePercentage(data.getTempMethodBean().getFeePercentage());
            methodList.add(modifyMethod);
        }
        return methodList;
    }
}
