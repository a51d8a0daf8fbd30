/*
 * Drives the waiter's payment screen: it loads the table bill, adds and removes payment methods,
 * runs pre-settlement and final settlement, handles refunds and locking or unlocking the bill, and
 * redraws the money figures on the view. Most state lives in the shared SettleManager: the current
 * bill, the settle request that pre-settle results are written into, and the list of locally added
 * pays. Each network action follows the same path: build a request, call a BuffetClient service on
 * the io scheduler, unwrap it with ResponseFlatMap, then update the view on the main thread. Calls
 * must follow a set order: onCreate, setPointId, setBill or loadBill, and only then the methods
 * that read getBill().
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import android.view.View;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.Crm7Params;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.CrmModel;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.RetryWithDelay;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.GetCrmRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ServerFeeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.SettleRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.DiscPlanInfo;
import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean;
import cn.com.pelribex.pad7.model.http.bean.request.data.SettleLockFreeParams;
import cn.com.pelribex.pad7.model.http.bean.request.data.SettleLockParams;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CanOnlineRefundRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CancelPreSettleRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CheckMutexRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.DeletePayWayRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.OnlineRefundRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.PayBarCodeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.PrintPreSettleBillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryBsStateRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SelectedPlanBean;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.GetTicketDataResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ServiceFeeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SettleResponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CanOnlineRefundResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CheckMutexResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.OnlineRefundResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.PreSettleResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryBsStateResponse;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class PayPresenter extends BasePresenter<PayView> {

    /**
     * Taken from SettleManager.get() in onCreate and set to null in onDestroy; every money figure,
     * the pay list and the bill read by this presenter come from it.
     */
    private SettleManager settleManager;
    private CrmModel crmModel;
    /**
     * Cache for the CRM parameters. It stays null until getCrmInfo succeeds; after that,
     * getCrmInfo opens the CRM page directly with no request, and nothing in this class resets it.
     */
    private Crm7Params crm7Params;

    /**
     * Table point id, set through setPointId. setBill copies it into the settle request, so it
     * must be set first; the bill query, barcode pay, delete and print requests also read it.
     */
    private long mPointId;

    /**
     * Refund detail returned by isFitPartRefund and sent back unchanged by onlinePartRefund, so
     * the check must run before the refund.
     */
    private String partRefundDetail;
    /**
     * Null until the first successful onlinePartRefund; each later refund sends the refund order
     * id returned by the one before it.
     */
    private String partRefundOrderId;
    /**
     * 首次加载账单时为1，加载成功后为2
     */
    private int payCountIndex;
    /**
     * 是否进行过买单
     */
    private boolean isMaiDone;

    /**
     * Resets payCountIndex to 1 so the first loadBill after creation sends the first-load flag to
     * the bill query.
     */
    @Override
    public void onCreate(PayView view) {
        super.onCreate(view);
        settleManager = SettleManager.get();
        crmModel = new CrmModel();
        payCountIndex = 1;
    }

    /**
     * Shows every pay way stored in the local database, taken straight from the DAO with no
     * filtering.
     */
    public void loadPayWays() {
        view.showPayWays(getDaoSession().getPayWayDao().loadAll());
    }

    /**
     * Builds the shared settle request from the bill and the current mPointId, then redraws all
     * figures from it.
     */
    public void setBill(QueryOrderAllResponse bill) {
        settleManager.createRequest(bill, mPointId);
        onPriceChanged();
    }

    /**
     * Nearly every method dereferences this result, so setBill or a successful loadBill must have
     * run first.
     */
    public QueryOrderAllResponse getBill() {
        return settleManager.getBill();
    }

    /**
     * Clears this presenter's reference, then tears down the shared SettleManager instance, and
     * runs base cleanup last.
     */
    @Override
    public void onDestroy() {
        settleManager = null;
        SettleManager.destroy();
        super.onDestroy();
    }

    public double getMoneyToPay() {
        return settleManager.getMoneyToPay();
    }

    public double getMoneyPayed() {
        return settleManager.getMoneyPayed();
    }

    public List<SelectPayWayBean> getPayWayList() {
        return settleManager.getPayList();
    }

    public List<SelectPayWayBean> getNotPrePayWayList() {
        return settleManager.getNotPrePayList();
    }

    //是否含有预结账的支付方式
    public boolean isContainPreSettlePayWayList() {
        // True only when the bill's pre-settle pay way list exists and has at least one entry.
        return getBill().getPreSettlePaywayList() != null && getBill().getPreSettlePaywayList().size() > 0;
    }

    /**
     * Updates a pay that has not been pre-settled in the manager, then redraws the figures;
     * updateMultiplePay below does the same for the multi-pay path.
     */
    public void updateNotPrePay(PayWay way, double money, double giveChange) {
        settleManager.updateNotPrePay(way, money, giveChange);
        onPriceChanged();
    }

    public void updateMultiplePay(PayWay payWay, double moneyPayScan, double giveChange) {
        settleManager.multipleUpdatePay(payWay, moneyPayScan, giveChange);
        onPriceChanged();
    }

    /**
     * The first call fetches the CRM parameters and then opens the CRM page. Later calls reuse the
     * cached value. On failure the cache stays null, so the next call tries again.
     */
    public void getCrmInfo() {
        if (this.crm7Params != null) {
            view.openCrmPage();
            return;
        }

        view.showLoading();
        // Clears the stored preference before fetching, so a failed fetch leaves no earlier
        // parameters behind.
        SettingPreference.setCrm7Params(null);

        GetCrmRequest request = new GetCrmRequest();
        // The self-service flag is true only in buffet use mode.
        request.setSelfService(SettingPreference.getUseMode() == Constants.USE_MODE_BUFFET);
        // The response is unwrapped by ResponseFlatMap.result and then turned into Crm7Params by
        // crmModel. subscribeOn applies to the source whatever its position, so the network work
        // runs on io and the callbacks run on the main thread.
        BuffetClient
                .getInstance()
                .getBuffetService()
                .getCrmInfo(request)
                .flatMap(ResponseFlatMap::result)
                .flatMap(crmModel::fetchCrm7Params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Crm7Params>() {
                    @Override
                    public void onSubscribe(Disposable api) {
                        // Registering the disposable lets the base presenter cancel the request
                        // when it is torn down.
                        addDisposable(api);
                    }

                    @Override
                    public void onNext(Crm7Params crm7Params) {
                        PayPresenter.this.crm7Params = crm7Params;
                        view.dismissLoading();
                        view.openCrmPage();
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
     * CRM pays are removed through a server round trip, followed by a full bill reload so the
     * amounts come from the server. Any other pay is removed only locally and the figures are
     * redrawn.
     */
    public void removePay(SelectPayWayBean bean) {
        if (bean.getPaywayId() == Constants.PAY_TYPE_CRM) {
            view.showLoading();
            settleManager.removeCrmPay(new SettleManager.RemoveCrmPayCallback() {
                @Override
                public void onRemoved() {
                    view.dismissLoading();
                    loadBill();
                }

                @Override
                public void onFailed(String message) {
                    view.dismissLoading();
                    view.showMessage(message);
                }
            });
        } else {
            settleManager.removePay(bean);
            onPriceChanged();
        }
    }

    /**
     * Returns true exactly when the protocol version is not beyond 6.
     */
    public boolean needRemoveCrmWhenClose(boolean isEnableMultiplePay) {
        return !ProtocalVersion.isBeyond6();
    }

    /**
     * With no CRM pay present, success is reported at once with no request, so callers reach
     * cancelCrmSuccess in both cases.
     */
    public void removeCrmPay() {
        if (settleManager.hasCrmPay()) {
            view.showLoading();
            settleManager.removeCrmPay(new SettleManager.RemoveCrmPayCallback() {
                @Override
                public void onRemoved() {
                    view.dismissLoading();
                    view.cancelCrmSuccess();
                }

                @Override
                public void onFailed(String message) {
                    view.dismissLoading();
                    view.showMessage(message);
                }
            });
        } else {
            view.cancelCrmSuccess();
        }
    }

    /**
     * Writes the small-change, paid, to-pay, actual total, discount, service fee and
     * minimum-charge labels, refreshes the pay list, and sets the deposit widgets' visibility.
     */
    public void onPriceChanged() {
        view.getSmallView().setText(FormatUtil.formatNumber(settleManager.getMoneySmall()));
        view.getPayedView().setText(FormatUtil.formatNumber(settleManager.getMoneyPayed()));
        view.getToPayView().setText(FormatUtil.formatNumber(settleManager.getMoneyToPay()));
        view.getActualView().setText(FormatUtil.formatNumber(getBill().getLastTotal()));
        view.getPrefView().setText(FormatUtil.formatNumber(settleManager.getMoneyPref()));
        // A waived fee shows the "(免)" suffix. For example, disc type 1 with fee 0 shows the
        // formatted 0 followed by (免), while disc type 1 with fee 5 shows just the formatted 5.
        if (getBill().getSvcFeeDiscType() == 1 && getBill().getSvcFee() == 0) {
            view.getServeView().setText(FormatUtil.formatNumber(getBill().getSvcFee()) + "(免)");
        } else {
            view.getServeView().setText(FormatUtil.formatNumber(getBill().getSvcFee()));
        }
        // Shows the minimum charge, then 补( with the make-up amount ), both passed through
        // FormatUtil.formatNumber.
        view.getLowConsumeView().setText(FormatUtil.formatNumber(getBill().getMinimumCharge()) + "补(" + FormatUtil.formatNumber(getBill().getMakeUpMoney()) + ")");
        view.showPayedList(settleManager.getPayList());

        // Three states. If both deposit fields are null, all three widgets are hidden. If the
        // deposit is editable, the title and register widget are shown and the amount is hidden.
        // Otherwise the title and amount are shown, and the amount is the buffet deposit or "0"
        // when that is null.
        if (getBill().getBuffetDeposit() == null && getBill().getBuffetDepositEdit() == null) {
            view.getDepositMoneyTitle().setVisibility(View.GONE);
            view.getDepositMoney().setVisibility(View.GONE);
            view.getDepositRegister().setVisibility(View.GONE);
        } else {
            if (getBill().getBuffetDepositEdit() != null && getBill().getBuffetDepositEdit()) {
                view.getDepositMoneyTitle().setVisibility(View.VISIBLE);
                view.getDepositMoney().setVisibility(View.GONE);
                view.getDepositRegister().setVisibility(View.VISIBLE);
            } else {
                view.getDepositMoneyTitle().setVisibility(View.VISIBLE);
                view.getDepositMoney().setVisibility(View.VISIBLE);
                view.getDepositRegister().setVisibility(View.GONE);

                if (getBill().getBuffetDeposit() != null) {
                    view.getDepositMoney().setText(FormatUtil.formatNumber(getBill().getBuffetDeposit()));
                } else {
                    view.getDepositMoney().setText("0");
                }
            }
        }
    }

    /**
     * Fetches the full bill for mPointId and passes it to onBillChanged. On a timeout or
     * connection failure it asks the view to retry instead of showing the error.
     */
    public void loadBill() {
        view.showLoading();
        QueryOrderAllRequest request;
        // The last argument is true only while payCountIndex is 1, which means before any
        // successful load. The two 1 arguments are fixed.
        request = new QueryOrderAllRequest(mPointId, 1, 1, payCountIndex == 1);
        BaseUserParamsRequest<QueryOrderAllRequest> billRequest = new BaseUserParamsRequest<>();
        billRequest.setParams(request);
        BuffetClient.getInstance()
            .getWaiterService()
            .queryOrderAll(billRequest)
            .flatMap(ResponseFlatMap::result)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<QueryOrderAllResponse>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onNext(QueryOrderAllResponse bill) {
                    view.dismissLoading();
                    // A successful load ends the first-load state; a failure leaves payCountIndex
                    // at 1, so the next attempt still sends the first-load flag.
                    payCountIndex = 2;
                    onBillChanged(bill);
                    // After a successful operateCheckBill, the reload prompts the waiter to print
                    // the pre-settle bill; printSettleBill clears the flag again.
                    if (isMaiDone) {
                        view.checkPrintPreBill();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.dismissLoading();
                    if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                        view.retrySettle();
                    } else {
                        view.showMessage(e.getMessage());
                    }
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * The order matters: the manager's request is refreshed first because onPriceChanged reads its
     * figures from the manager. The bill is also published to PointBillInstance before the view is
     * told the service fee may have changed.
     */
    public void onBillChanged(QueryOrderAllResponse bill) {
        settleManager.updateRequest(bill);
        PointBillInstance.getInstance().setBill(bill);
        onPriceChanged();
        view.serviceFeeChange();
    }

    /**
     * Sends the shared settle request for final settlement. The authCode argument overwrites any
     * code from an earlier attempt.
     */
    public void settle(String authCode) {
        view.showLoading();
        SettleManager.get().getRequest().getParams().setAuthCode(authCode);
        // When the deposit is editable, the request's deposit total is forced to 0 before sending.
        if (getBill().getBuffetDepositEdit() != null && getBill().getBuffetDepositEdit()) {
            SettleManager.get().getRequest().getParams().setDepositTotal(0d);
        }
        BuffetClient.getInstance()
                .getWaiterService()
                .settle(SettleManager.get().getRequest())
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SettleResponse>() {
                    @Override
                    public void onSubscribe(Disposable api) {
                        addDisposable(api);
                    }

                    @Override
                    public void onNext(SettleResponse settleResponse) {
                        view.dismissLoading();
                        view.settleSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // A bill that is already settled or closed ends the flow through
                        // settleFinish with an empty second argument rather than a plain error
                        // message.
                        if (e instanceof PadException.SettledException) {
                            view.settleFinish(e.getMessage(), "");
                        } else if (e instanceof PadException.ClosedException) {
                            view.settleFinish(e.getMessage(), "");
                        } else if (e instanceof PadException.AuthErrorException) {
                            // On an authorization error the view asks for a code and calls settle
                            // again with it, so the whole request is resent with the new code.
                            view.inputAuthCode(e.getMessage(), PayPresenter.this::settle);
                        } else {
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 扫码支付预结账
     *
     * @param payId
     * @param isMultiplePay 是否多种支付方式
     */
    public void preSettleScanCode(long payId, boolean isMultiplePay) {
        // Scan-code pre-settle. With multiple pay ways, the manager builds a dedicated multi-pay
        // request; otherwise the scan pay is marked on the shared request and that request is
        // sent.
        BaseUserParamsRequest<SettleRequest> request;
        if (isMultiplePay) {
            request = settleManager.setMultiplePrePay(payId);
        } else {
            SettleManager.get().setScanOnlinePay(payId);
            request = settleManager.getRequest();
        }
        preSettle(request);
    }

    /**
     * 新增预结账-点击现金支付
     */
    public void preSettleCash(long payId, double realTotal, double receiveTotal) {
        // Cash pre-settle passes the real and received amounts, with null CRM info.
        BaseUserParamsRequest<SettleRequest> request;
        request = settleManager.setMultipleInputPrePay(payId, realTotal, receiveTotal, null);
        preSettle(request);
    }

    /**
     * 新增预结账- 点击挂账
     */
    public void preSettleReason(PayWay payWay, double realTotal, double giveChange) {
        // The charge-account variant passes the PayWay object itself, with the change given, and
        // null CRM info.
        BaseUserParamsRequest<SettleRequest> request;
        request = settleManager.setMultipleInputPrePay(payWay, realTotal, giveChange, null);
        preSettle(request);
    }

    /**
     * 新增预结账-点击会员支付
     */
    public void preSettleCrm(long payId, double realTotal, double receiveTotal, SelectPayWayBean.CrmInfo crmInfo) {
        // Member pre-settle is the same as the cash path, but it carries the member's CRM info.
        BaseUserParamsRequest<SettleRequest> request;
        request = settleManager.setMultipleInputPrePay(payId, realTotal, receiveTotal, crmInfo);
        preSettle(request);
    }

    /**
     * 预结账-新增优惠券支付
     */
    public void preSettleCoupon(SelectPayWayBean data) {
        BaseUserParamsRequest<SettleRequest> request;
        request = settleManager.createCouponPreSettleRequest(data);
        // From protocol 33 on, coupons use a separate endpoint and the request must carry the
        // coupon's pay way id; older versions use the general pre-settle endpoint.
        if (ProtocalVersion.isBeyond33()) {
            request.getParams().setPaywayId(data.getPaywayId());
            preSettleCoupon(request);
        } else {
            preSettle(request);
        }
    }

    /**
     * preSettle and preSettleCoupon below differ only in the endpoint; both hand their observable
     * to preSettleObservable.
     */
    private void preSettle(BaseUserParamsRequest<SettleRequest> request) {
        Observable<BaseResponse<PreSettleResponse>> o;
        o = BuffetClient.getInstance().getWaiterService().preSettle(request);
        preSettleObservable(o);
    }

    private void preSettleCoupon(BaseUserParamsRequest<SettleRequest> request) {
        Observable<BaseResponse<PreSettleResponse>> o;
        o = BuffetClient.getInstance().getWaiterService().preSettleCoupon(request);
        preSettleObservable(o);
    }

    /**
     * Shared handling for every pre-settle response. It shows loading until the response arrives,
     * then records the server's ids or resyncs on failure.
     */
    public void preSettleObservable(Observable<BaseResponse<PreSettleResponse>> o) {
        view.showLoading();
        o.flatMap(ResponseFlatMap::result)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<PreSettleResponse>(getCompositeDisposable()) {
                @Override
                public void onNext(PreSettleResponse response) {
                    view.dismissLoading();
                    // The returned pay way id and page serial number are stored on the shared
                    // settle request, so later settle and cancelPreSettle calls send them.
                    settleManager.getRequest().getParams().setTsPaywayId(response.getTsPaywayId());
                    settleManager.getRequest().getParams().setPageSerialNo(response.getPageSerialNo());
                    // Local pays are dropped because the pre-settled pay is now held on the
                    // server.
                    settleManager.clearLocalPay();
                    view.preSettleSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissLoading();
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                    // On failure the screen is treated as a deleted pay and the bill is reloaded,
                    // so the displayed pays match the server again.
                    view.deletePayWaySuccess();
                    loadBill();
                }
            });
    }

    /**
     * True only when the pre-settle pays and all three discount lists are empty.
     */
    public boolean isPayWayOrDiscountEmpty() {
        return ListUtil.isEmpty(getBill().getPreSettlePaywayList())
                && ListUtil.isEmpty(getBill().getDiscPlanList())
                && ListUtil.isEmpty(getBill().getDiscTypeAllList())
                && ListUtil.isEmpty(getBill().getDiscTypeSingleList());
    }

    /**
     * 支付方式与优惠 判断支付互斥
     */
    public void checkPayWayMutex(PayWay data) {
        // The candidate pay way id is sent twice: first in prePaywayIds, next to the existing
        // pays, and again as newPaywayId.
        CheckMutexRequest request = new CheckMutexRequest();
        request.setPrePaywayIds(createPayList(data));
        request.setSelectedPlans(createSelectedPlanList());
        request.setNewPaywayId(data.getId());
        BaseUserParamsRequest<CheckMutexRequest> mutexRequest = new BaseUserParamsRequest<>();
        mutexRequest.setParams(request);
        Observable<BaseResponse<CheckMutexResponse>> o = BuffetClient.getInstance().getWaiterService().checkMutex(mutexRequest);
        o.flatMap(ResponseFlatMap::result)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<CheckMutexResponse>(getCompositeDisposable()) {
                @Override
                public void onNext(CheckMutexResponse response) {
                    // When the server reports a conflict, only its message is shown and
                    // checkMutexSuccess is not called.
                    if (response.getMutex()) {
                        view.showMessage(response.getMsg());
                    } else {
                        view.checkMutexSuccess(data);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                }
            });
    }

    /**
     * The new id comes first, followed by each existing pay id in list order, with duplicates
     * kept. For example, new id 3 with existing pays [1, 3] gives [3, 1, 3].
     */
    private List<Long> createPayList(PayWay data) {
        List<Long> prePayIds = new ArrayList<>();
        prePayIds.add(data.getId());
        if (!ListUtil.isEmpty(getPayWayList())) {
            for (SelectPayWayBean bean : getPayWayList()) {
                prePayIds.add(bean.getPaywayId());
            }
        }
        return prePayIds;
    }

    /**
     * Flattens the bill's plan list, whole-bill discount list and single-item discount list, in
     * that order, into id/type pairs. The lists are iterated directly, so all three must be
     * non-null.
     */
    private List<SelectedPlanBean> createSelectedPlanList() {
        List<SelectedPlanBean> list = new ArrayList<>();
        for (DiscPlanInfo bean : getBill().getDiscPlanList()) {
            SelectedPlanBean planBean = new SelectedPlanBean(bean.getId(), bean.getType());
            list.add(planBean);
        }

        for (DiscPlanInfo bean : getBill().getDiscTypeAllList()) {
            SelectedPlanBean planBean = new SelectedPlanBean(bean.getId(), bean.getType());
            list.add(planBean);
        }

        for (DiscPlanInfo bean : getBill().getDiscTypeSingleList()) {
            SelectedPlanBean planBean = new SelectedPlanBean(bean.getId(), bean.getType());
            list.add(planBean);
        }
        return list;
    }

    /**
     * 条码在线支付
     *
     * @param authCode
     * @param codeType 条码类型
     */
    public void onlineBarSettle(long payWayId, String authCode, int codeType) {
        // Charges the full amount still to pay at call time through a scanned barcode. A failure
        // goes to payScanBarFailed rather than to a plain message.
        view.showLoading();
        PayBarCodeRequest request = new PayBarCodeRequest(getBill().getBsId(), mPointId, payWayId, settleManager.getMoneyToPay(), authCode, codeType);
        BaseUserParamsRequest<PayBarCodeRequest> barCodeRequest = new BaseUserParamsRequest<>();
        barCodeRequest.setParams(request);
        BuffetClient.getInstance()
                .getWaiterService()
                .onlinePayBarCode(barCodeRequest)
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Object>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        view.onlineSettleSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.payScanBarFailed(e.getMessage());
                    }
                });
    }

    /**
     * Decides whether a pay way is already in use. The PAY_ID_MT id always returns false. With
     * multiple settlement on and protocol 37 or later, only the SKIP type checks the pay list.
     * With 29_100 up to 37, online, cash and CRM types may repeat. Below 29_100, online and cash
     * may repeat. For example, with multiple settlement on and protocol 30, a cash way returns
     * false even if cash is already added.
     */
    public boolean isPayExist(PayWay payWay) {
        if (payWay.getId() == Constants.PAY_ID_MT) return false;
        if (SettingPreference.isEnableMultipleSettlement()) {
            if (ProtocalVersion.isBeyond29_100()) {
                if (ProtocalVersion.isBeyond37()) {
                    if (payWay.getTypeId() == Constants.PAY_TYPEID_SKIP) {
                        return settleManager.hasPay(payWay.getId());
                    } else {
                        return false;
                    }
                } else {
                    if (payWay.getTypeId() == Constants.PAY_TYPEID_ONLINE || payWay.getTypeId() == Constants.PAY_TYPEID_CASH || payWay.getTypeId() == Constants.PAY_TYPEID_CRM) {
                        return false;
                    } else {
                        return settleManager.hasPay(payWay.getId());
                    }
                }
            } else {
                if (payWay.getTypeId() == Constants.PAY_TYPEID_ONLINE || payWay.getTypeId() == Constants.PAY_TYPEID_CASH) {
                    return false;
                } else {
                    return settleManager.hasPay(payWay.getId());
                }
            }
        } else {
            // With multiple settlement off, every pay way except the PAY_ID_MT one is checked
            // against the existing pays.
            return settleManager.hasPay(payWay.getId());
        }

    }

    /**
     * True when the manager's pay list has at least one entry.
     */
    public boolean hasPay() {
        return !ListUtil.isEmpty(getPayWayList());
    }

    public SelectPayWayBean hasPayAlone() {
        return settleManager.hasPayAlone();
    }


    public boolean hasOtherPayWay() {
        return settleManager.hasOtherPayWay();
    }

    /**
     * Must run before setBill or loadBill, since both read the point id.
     */
    public void setPointId(long pointId) {
        this.mPointId = pointId;
    }

    public void queryBsState(final SelectPayWayBean bean) {
        view.showLoading();
        // Queries the state of a pay using the bill id and that pay's page serial number.
        QueryBsStateRequest request = new QueryBsStateRequest(getBill().getBsId(), bean.getPageSerialNo());
        BaseUserParamsRequest<QueryBsStateRequest> stateRequest = new BaseUserParamsRequest<>();
        stateRequest.setParams(request);
        Observable<BaseResponse<QueryBsStateResponse>> o = BuffetClient.getInstance().getWaiterService().queryBsState(stateRequest);
        o.flatMap(ResponseFlatMap::result)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<QueryBsStateResponse>(getCompositeDisposable()) {
                @Override
                public void onNext(QueryBsStateResponse queryBsStateResponse) {
                    view.dismissLoading();
                    // Only state 1 is passed to the view as true; any other value gives false.
                    view.queryBsState(queryBsStateResponse.getState() == 1, bean);
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissLoading();
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                }
            });
    }

    /**
     * Builds the delete request for a non-CRM pay. Both the last total and the take money are set
     * to the pay's take money, change is 0, and the pay's online order and pay-type ids are
     * copied.
     */
    private BaseUserParamsRequest<DeletePayWayRequest> createDeleteRequest(SelectPayWayBean bean) {
        DeletePayWayRequest request = new DeletePayWayRequest();
        request.setBsId(getBill().getBsId());
        request.setPointId(mPointId);
        request.setLastTotal(bean.getTakeMoney());
        request.setTakeMoney(bean.getTakeMoney());
        request.setTsPaywayId(bean.getTsPaywayId());
        request.setPaywayId(bean.getPaywayId());
        request.setGiveChange(0.0);
        request.setWuuorderid(bean.getWuuorderid());
        request.setWuupaytypeid(bean.getWuupaytypeid());
        BaseUserParamsRequest<DeletePayWayRequest> deleteRequest = new BaseUserParamsRequest<>();
        deleteRequest.setParams(request);
        return deleteRequest;
    }

    /**
     * Returns payWayList unchanged. As a side effect, it removes from the not-pre-settled list
     * each entry whose type id and pay way id both equal those of a pay in the shared pay list.
     * Both ids are compared with equals, so they must be non-null.
     */
    private List<SelectPayWayBean> createCancelCrmRequest(List<SelectPayWayBean> payWayList) {
        if (ListUtil.isEmpty(getNotPrePayWayList())) {
            return payWayList;
        }

        for (SelectPayWayBean payWay : getPayWayList()) {
            for (SelectPayWayBean payWayNotPre : getNotPrePayWayList()) {
                if (payWay.getPaywayTypeId().equals(payWayNotPre.getPaywayTypeId()) && payWay.getPaywayId().equals(payWayNotPre.getPaywayId())) {
                    getNotPrePayWayList().remove(payWayNotPre);
                }
            }
        }
        return payWayList;
    }

    /**
     * The CRM pay is removed from the shared pay list before the request is sent, so the request's
     * pay way list holds only the remaining pays; the removal stays even if the delete later
     * fails.
     */
    private BaseUserParamsRequest<DeletePayWayRequest> createDeleteCrmRequest(SelectPayWayBean bean) {
        DeletePayWayRequest request = new DeletePayWayRequest();
        request.setBsId(getBill().getBsId());
        request.setPointId(mPointId);
        request.setLastTotal(bean.getTakeMoney());
        request.setTakeMoney(bean.getTakeMoney());
        request.setTsPaywayId(bean.getTsPaywayId());
        request.setPaywayId(bean.getPaywayId());
        request.setPwDetailId(bean.getPwDetailId());
        request.setGiveChange(0.0);
        getPayWayList().remove(bean);
        request.setPaywayList(createCancelCrmRequest(getPayWayList()));
        BaseUserParamsRequest<DeletePayWayRequest> deleteRequest = new BaseUserParamsRequest<>();
        deleteRequest.setParams(request);
        return deleteRequest;
    }

    /**
     * From protocol 33 on, only the pay with this id is deleted, and nothing happens if it is not
     * found; older versions cancel the whole pre-settlement instead.
     */
    public void deleteSinglePayWay(long payWayId) {
        if (ProtocalVersion.isBeyond33()) {
            SelectPayWayBean rmPayWayBean = settleManager.findPayWay(payWayId);
            if (rmPayWayBean != null) {
                deletePayWay(rmPayWayBean);
            }
        } else {
            cancelPreSettle();
        }
    }

    /**
     * Cancels the pre-settlement described by the shared settle request. Because retryWhen sits
     * after the cancel call and before resultNullData, network errors resubscribe the whole chain,
     * including rebuilding the request, while business errors raised by resultNullData are not
     * retried.
     */
    public void cancelPreSettle() {
        view.showLoading();
        getCancelPreSettleRequest()
            .flatMap(request -> BuffetClient.getInstance().getWaiterService().cancelPreSettle(request))
            .retryWhen(new RetryWithDelay(2, 3000))
            .flatMap(ResponseFlatMap::resultNullData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                @Override
                public void onNext(String str) {
                    view.dismissLoading();
                    view.deletePayWaySuccess();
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
     * The request is built inside Observable.create, so the shared settle request is read at
     * subscription time and again on each retry, not when this method is called.
     */
    private Observable<BaseUserParamsRequest<CancelPreSettleRequest>> getCancelPreSettleRequest() {
        return Observable.create(subscriber -> {
            BaseUserParamsRequest<CancelPreSettleRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();
            SettleRequest originParams = settleManager.getRequest().getParams();
            CancelPreSettleRequest params = new CancelPreSettleRequest();
            baseUserParamsRequest.setParams(params);
            params.setBsId(originParams.getBsId());
            params.setPointId(originParams.getPointId());
            params.setGiveChange(originParams.getGiveChange());
            params.setLastTotal(originParams.getLastTotal());
            params.setOrderCode(originParams.getOrderCode());
            params.setSaleType(originParams.getSaleType());
            params.setTakeMoney(originParams.getTakeMoney());
            // The pre-settled pay way id is sent only when multiple settlement is enabled.
            if (SettingPreference.isEnableMultipleSettlement()) {
                params.setTsPaywayId(originParams.getTsPaywayId());
            }
            subscriber.onNext(baseUserParamsRequest);
        });
    }

    /**
     * CRM pays use the CRM delete request, which also trims the local lists; every other type uses
     * the plain request. On success the bill is reloaded, and a timeout or connection failure asks
     * the view to retry.
     */
    public void deletePayWay(final SelectPayWayBean data) {
        view.showLoading();

        BaseUserParamsRequest<DeletePayWayRequest> request = data.getPaywayTypeId() == Constants.PAY_TYPEID_CRM ? createDeleteCrmRequest(data) : createDeleteRequest(data);
        BuffetClient.getInstance()
            .getWaiterService()
            .deletePayWay(request)
            .flatMap(ResponseFlatMap::resultNullData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                @Override
                public void onNext(String s) {
                    view.dismissLoading();
                    view.deletePayWaySuccess();
                    loadBill();
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissLoading();
                    e.printStackTrace();
                    if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                        view.retrySettle();
                    } else {
                        view.showMessage(e.getMessage());
                    }
                }
            });
    }

    /**
     * Checks whether a pay can be refunded online in part. The order id is also set to the bill
     * code, the refund amount is the pay's paid money, and the returned refund detail is kept for
     * onlinePartRefund.
     */
    public void isFitPartRefund(final SelectPayWayBean bean) {
        CanOnlineRefundRequest request = new CanOnlineRefundRequest();
        request.setFrom(1);
        request.setBsCode(getBill().getBsCode());
        request.setOrderId(getBill().getBsCode());
        request.setTsPaywayId(bean.getTsPaywayId());
        request.setRefundMoney(bean.getPayMoney());
        BaseUserParamsRequest<CanOnlineRefundRequest> refundRequest = new BaseUserParamsRequest<>();
        refundRequest.setParams(request);
        Observable<BaseResponse<CanOnlineRefundResponse>> o = BuffetClient.getInstance().getWaiterService().canOnlineRefund(refundRequest);
        o.flatMap(ResponseFlatMap::result)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<CanOnlineRefundResponse>(getCompositeDisposable()) {
                @Override
                public void onNext(CanOnlineRefundResponse response) {
                    view.dismissLoading();
                    partRefundDetail = response.getRefundDetail();
                    view.isFitOnlineRefund(response.isOnlinePayRefund(), bean);
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissLoading();
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                }
            });
    }

    /**
     * Refunds the given amount using the detail kept by isFitPartRefund and the refund order id
     * from the previous refund; the reason parameter is not sent. On success the bill is reloaded.
     */
    public void onlinePartRefund(double money, String reason) {
        view.showLoading();
        OnlineRefundRequest request = new OnlineRefundRequest();
        request.setFrom(1);
        request.setBsId(getBill().getBsId());
        request.setMoney(money);
        request.setRfOrderId(partRefundOrderId);
        request.setRefundDetail(partRefundDetail);
        BaseUserParamsRequest<OnlineRefundRequest> refundRequest = new BaseUserParamsRequest<>();
        refundRequest.setParams(request);
        Observable<BaseResponse<OnlineRefundResponse>> o = BuffetClient.getInstance().getWaiterService().onlineRefund(refundRequest);
        o.flatMap(ResponseFlatMap::result)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<OnlineRefundResponse>(getCompositeDisposable()) {
                @Override
                public void onNext(OnlineRefundResponse onlineRefundResponse) {
                    view.dismissLoading();
                    partRefundOrderId = onlineRefundResponse.getRfOrderId();
                    view.deletePayWaySuccess();
                    loadBill();
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissLoading();
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                }
            });
    }

    /**
     * True when any pay in the manager's list is an exchange certificate.
     */
    public boolean isContainExchangeCertificate() {
        for (SelectPayWayBean b : settleManager.getPayList()) {
            if (b.isExchangeCertificate()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the server how many of this coupon can be used and their value, using a request built
     * by the manager.
     */
    public void requestTicketNum(final PayWay data) {
        view.showLoading();
        BuffetClient.getInstance()
            .getWaiterService()
            .getTicketData(settleManager.getTicketNumRequest(data))
            .flatMap(ResponseFlatMap::result)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<GetTicketDataResponse>(getCompositeDisposable()) {
                @Override
                public void onNext(GetTicketDataResponse getTicketDataResponse) {
                    view.dismissLoading();
                    // A usable count of 0 stops the flow with a message, and the coupon dialog is
                    // not opened.
                    if (getTicketDataResponse.getUseNum() == 0) {
                        view.showMessage("该券最多能用0张");
                    } else {
                        // The offered amount is capped at what is still owed. For example, a
                        // usable value of 50 with 30 to pay offers 30. The usable count is cast to
                        // int.
                        view.useCoupon(data, Math.min(getTicketDataResponse.getUsePrice(), settleManager.getMoneyToPay()), (int) getTicketDataResponse.getUseNum(), getTicketDataResponse);
                    }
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
     * Adding a coupon is just a coupon pre-settle.
     */
    public void addCouponPay(SelectPayWayBean couponBean) {
        preSettleCoupon(couponBean);
    }

    /**
     * Only when multiple settlement is off does a coupon pay already in the list require the
     * member pay to come first; with it on, this always returns false.
     */
    public boolean crmShouldBeFirst() {
        if (!SettingPreference.isEnableMultipleSettlement()) {
            return settleManager.hasPayType(Constants.PAY_TYPEID_COUPON);
        } else {
            return false;
        }
    }

    /**
     * Uses the pointId argument rather than mPointId.
     */
    public void queryServiceFeeInfo(long pointId) {
        view.showLoading();
        ServerFeeRequest request = new ServerFeeRequest();
        request.setPointId(pointId);
        BaseUserParamsRequest<ServerFeeRequest> feeRequest = new BaseUserParamsRequest<>();
        feeRequest.setParams(request);
        Observable<BaseResponse<ServiceFeeResponse>> o = BuffetClient.getInstance().getWaiterService().queryServiceFee(feeRequest);
        o.flatMap(ResponseFlatMap::result)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<ServiceFeeResponse>(getCompositeDisposable()) {
                @Override
                public void onNext(ServiceFeeResponse response) {
                    view.dismissLoading();
                    view.querySuccess(response);
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissLoading();
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                }
            });
    }

    /**
     * Locks the bill with the current local pays, using the bill's last total as both last total
     * and take money. The point id comes from PointBillInstance rather than mPointId.
     */
    public void operateCheckBill() {
        view.showLoading();
        BaseParamsRequest<SettleLockParams> request = new BaseParamsRequest<>();
        SettleLockParams params = new SettleLockParams();
        params.setPaywayList(settleManager.getPayList());
        params.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        params.setBsId(getBill().getBsId());
        params.setLastTotal(getBill().getLastTotal());
        params.setTakeMoney(getBill().getLastTotal());
        request.setParams(params);
        BuffetClient.getInstance()
            .getBuffetService()
            .checkBillWithPayWay(request)
            .flatMap(ResponseFlatMap::resultNullData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                @Override
                public void onNext(String s) {
                    view.dismissLoading();
                    view.checkBillSuccess(true);
                    // After a successful lock, local pays are cleared and isMaiDone is set. The
                    // reload that follows then prompts printing the pre-settle bill.
                    settleManager.clearLocalPay();
                    view.showMessage(s);
                    isMaiDone = true;
                    loadBill();
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissLoading();
                    e.printStackTrace();
                    view.showMessage(e.getMessage());
                }
            });
    }

    /**
     * Unlocks the bill, sending the device id and code along with the auth code. The flag 0 asks
     * the server not to remove online pay ways.
     */
    public void operateBackCheckBill(String authCode) {
        view.showLoading();
        BaseParamsRequest<SettleLockFreeParams> req = new BaseParamsRequest<>();
        req.setParams(new SettleLockFreeParams());
        req.getParams().setBsId(getBill().getBsId());
        req.getParams().setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        req.getParams().setIsRmOnLinePayway(0);
        req.getParams().setLastTotal(getBill().getLastTotal());
        req.getParams().setTakeMoney(getBill().getLastTotal());
        req.getParams().setAuthCode(authCode);
        req.setDevId(SettingPreference.getDevId());//     设备id
        req.setDevCode(SettingPreference.getDevCode());//     设备code
        BuffetClient.getInstance().getBuffetService().settleLockFree(req)
            .flatMap(ResponseFlatMap::resultNullData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                @Override
                public void onNext(String s) {
                    view.dismissLoading();
                    view.checkBillSuccess(false);
                    view.showMessage(s);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.dismissLoading();
                    if (e instanceof PadException.AuthErrorException) {
                        // On an authorization error the view asks for a code and calls this method
                        // again with it.
                        view.inputAuthCode(e.getMessage(), PayPresenter.this::operateBackCheckBill);
                    } else {
                        view.showMessage(e.getMessage());
                    }
                }
            });
    }

    /**
     * Pre-settle is always enabled when the new buffet plan or pre-settle bill printing is on;
     * otherwise the caller's default is returned.
     */
    public boolean isPreSettleEnable(boolean defaultValue) {
        if (SettingPreference.isNewBuffetPlanEnable()) {
            return true;
        } else if (SettingPreference.isCanPrintPreSettleBill()) {
            return true;
        }
        return defaultValue;
    }

    /**
     * True only when the new buffet plan is on and the stored deposit setting has edit value 1.
     */
    public boolean isShowDeposit() {
        return SettingPreference.isNewBuffetPlanEnable() && SettingPreference.getDepositBean().getDepositEdit() == 1;
    }

    /**
     * Prints the pre-settle bill with the deposit split out. On success it clears isMaiDone, so
     * the reload does not prompt to print again.
     */
    public void printSettleBill() {
        view.showLoading();
        BaseUserParamsRequest<PrintPreSettleBillRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();
        PrintPreSettleBillRequest request = new PrintPreSettleBillRequest();
        request.setBsId(getBill().getBsId());
        request.setPointId(mPointId);
        request.setSplitDepositParam(createSplitDepositPreSettle());
        baseUserParamsRequest.setParams(request);
        BuffetClient.getInstance()
                .getWaiterService()
                .printPreSettleBill(baseUserParamsRequest)
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                    @Override
                    public void onNext(String s) {
                        view.dismissLoading();
                        view.showMessage("打印成功");
                        isMaiDone = false;
                        loadBill();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Control mode is fixed at 1. The last total is the bill's final total, while take money is
     * its original total. The deposit entry uses the bill's deposit id and buffet deposit amount,
     * or 0 when that amount is null.
     */
    private PrintPreSettleBillRequest.SplitDepositPreSettle createSplitDepositPreSettle() {
        PrintPreSettleBillRequest.SplitDepositPreSettle request = new PrintPreSettleBillRequest.SplitDepositPreSettle();
        request.setPointId(mPointId);
        request.setControlMode(1);
        request.setLastTotal(getBill().getLastTotal());
        request.setTakeMoney(getBill().getOrigTotal());
        request.setPaywayList(getBill().getPreSettlePaywayList());
        PrintPreSettleBillRequest.SplitDepositPreSettle.DepositPreSettle deposit = new PrintPreSettleBillRequest.SplitDepositPreSettle.DepositPreSettle();
        deposit.setId(getBill().getDepositId());
        if (getBill().getBuffetDeposit() != null) {
            deposit.setPayMoney(getBill().getBuffetDeposit());
        } else {
            deposit.setPayMoney(0d);
        }
        deposit.setPaywayName("押金");
        request.setDepositParam(deposit);
        return request;
    }
}
