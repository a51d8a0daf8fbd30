/*
 * Drives an online payment screen for a buffet table. It loads the table's bill from the waiter
 * service and flattens it into display rows grouped by item class. Unless demo mode is on, it then
 * pre-settles the bill, fetches a payment URL, renders it as a QR code and polls the settle status
 * until the bill is paid or moved to another table. The SettleManager singleton carries the settle
 * request and pay list between these steps. setPoint and loadPayWay must run before queryBill, and
 * queryBill must succeed before the manual pay, force-settle and cancel calls, which all read the
 * stored bill.
 */
package cn.com.pelribex.pad7.page.buffet.pay.online;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.model.db.entity.PayWayDao;
import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.RetryWithDelay;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.pad7.model.http.bean.request.SettleQueryRequest;
import cn.com.pelribex.pad7.model.http.bean.request.SettleRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.QrCodeParams;
import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean;
import cn.com.pelribex.pad7.model.http.bean.request.data.SettleLockFreeParams;
import cn.com.pelribex.pad7.model.http.bean.request.data.SettlePayWay;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CancelPreSettleRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.FastForceSettleRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ManualPayRequest;
import cn.com.pelribex.pad7.model.http.bean.response.QrCodeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SettleQueryResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.BillMethod;
import cn.com.pelribex.pad7.model.http.bean.response.order.PkgDetail;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.PreSettleResponse;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.GroupComparator;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.QrCodeUtil;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.PayBillViewItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Presenter bound to an IPayView. Each network chain subscribes on the io scheduler, delivers its
 * result on the Android main thread and registers its subscription with the base presenter's
 * disposables.
 */
public class PayPresenter extends BasePresenter<IPayView> {

    /**
     * Table being paid. It is set by setPoint, and its point id is read by the bill query, the QR
     * request, the cancel request and the status check.
     */
    private BuffetPoint buffetPoint;

    /**
     * Pay way row loaded by loadPayWay. Its id and type id feed the pre-settle, manual pay and
     * cancel-check requests.
     */
    private PayWay payWay;

    /**
     * Last bill returned by queryBill. It stays null until that query succeeds, and cancelBill
     * checks for that null to decide it can exit without waiting.
     */
    private QueryOrderAllResponse mBillResponse;

    /**
     * Looks up the pay way with the given id and keeps the first match, so a matching row must
     * exist in the local database before this is called.
     */
    public void loadPayWay(int payWayId) {
        List<PayWay> list = PadApplication.getInstance().getDaoSession()
                .getPayWayDao().queryBuilder().where(PayWayDao.Properties.Id.eq(payWayId)).build().list();
        payWay = list.get(0);
    }

    /**
     * The loading indicator stays up after a successful query. The QR step started from onNext
     * dismisses it once the code is shown or has failed.
     */
    public void queryBill() {
        view.showLoading();
        QueryOrderAllRequest request = new QueryOrderAllRequest( buffetPoint.getPointId(),
                1, 1,true);
        BaseUserParamsRequest<QueryOrderAllRequest> baseParamsRequest = new BaseUserParamsRequest<>();
        baseParamsRequest.setParams(request);
        BuffetClient.getInstance().getWaiterService().queryOrderAll(baseParamsRequest)
                .flatMap(rp -> ResponseFlatMap.result(rp))//业务请求
                .flatMap(response -> {//请求转换成展示数据
                    // The response is stored before conversion because the QR request, status
                    // polling and cancel requests all read the bill id and total from it. The
                    // total is also pushed to SettleManager as the discount money.
                    this.mBillResponse = response;
                    SettleManager.get().updateDiscountMoney(mBillResponse.getLastTotal());
                    return convertToViewItem(response);
                })
                .flatMap(items -> convertOrderList(items))//转换分组列表
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Object> items) {
                        // Shows the grouped rows and then the amount from getRealPrice. Only after
                        // that does it start the pre-settle and QR code step, which depends on the
                        // bill stored above.
                        view.showBillItems(items);
                        view.getTvMoney().setText(FormatUtil.formatPrice(getRealPrice(), false));
                        getQrCode();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // A settled or closed bill sends the view back to the waiting screen; any
                        // other failure is reported as a failed bill query with the error message
                        // appended.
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

    /**
     * Prefers the amount SettleManager reports as still to pay. When that is zero or negative it
     * falls back to the bill total; for example, moneyToPay 0 with lastTotal 88.5 yields 88.5.
     */
    private double getRealPrice() {
        double price = SettleManager.get().getMoneyToPay();
        if (price > 0) {
            return price;
        } else {
            return mBillResponse.getLastTotal().doubleValue();
        }
    }

    /**
     * Flattens the bill into rows. Each ordered item gets a 1-based index and type 0, or type 1
     * when it has package details. In that case one type 2 row per detail follows it directly,
     * linked by parentItemId. The list is emitted once without completing, which is enough for the
     * enclosing flatMap.
     */
    private ObservableSource<List<PayBillViewItem>> convertToViewItem(QueryOrderAllResponse response) {
        return observer -> {
            List<PayBillViewItem> items = new ArrayList<>();
            List<QueryOrderItem> its = response.getItemList();
            if (!ListUtil.isEmpty(its)) {
                // The setting is read once per conversion, so every row in one bill uses the same
                // one of the two price formats.
                boolean hidePriceSymbol = SettingPreference.isHidePriceSymbol();
                for (int i = 0; i < its.size(); i++) {
                    QueryOrderItem it = its.get(i);
                    PayBillViewItem item = new PayBillViewItem();
                    items.add(item);
                    item.setIndex(i + 1);
                    item.setOrdered(true);//确认点餐的
                    item.setCount(it.getQuantity());
                    item.setItemId(it.getItemId());
                    item.setName(it.getItemName());
                    item.setUnit(it.getUnitName());
                    item.setItemType(it.getItemType());
                    if (hidePriceSymbol) {
                        item.setPrice(FormatUtil.formatPriceNoExtra(it.getSubTotal()));
                        item.setSinglePrice(FormatUtil.formatPriceNoExtra(it.getPrice()));
                    } else {
                        item.setPrice(FormatUtil.formatSymbolPriceWithoutSpace(it.getSubTotal()));
                        item.setSinglePrice(FormatUtil.formatSymbolPriceWithoutSpace(it.getPrice()));
                    }
                    item.setSizeMethods(it.getMethodText());
                    List<PkgDetail> pkgDetails = it.getPkgList();
                    if (ListUtil.isEmpty(pkgDetails)) {
                        item.setType(0);
                    } else {
                        item.setType(1);
                        for (PkgDetail detail : pkgDetails) {
                            PayBillViewItem subItem = new PayBillViewItem();
                            items.add(subItem);
                            // Package component rows carry no index or item id of their own;
                            // getGroupRangeList places them through parentItemId.
                            subItem.setType(2);
                            subItem.setParentItemId(item.getItemId());
                            subItem.setOrdered(true);//确认点餐的
                            subItem.setCount(detail.getQuantity());
                            subItem.setName(detail.getName());
                            subItem.setUnit(detail.getUnitName());
                            if (hidePriceSymbol) {
                                subItem.setPrice(FormatUtil.formatPriceNoExtra(detail.getSubTotal()));
                                subItem.setSinglePrice(FormatUtil.formatPriceNoExtra(detail.getPrice()));
                            } else {
                                subItem.setPrice(FormatUtil.formatSymbolPriceWithoutSpace(detail.getSubTotal()));
                                subItem.setSinglePrice(FormatUtil.formatSymbolPriceWithoutSpace(detail.getPrice()));
                            }
                            subItem.setSizeMethods(detail.getMethodText());
                        }
                    }
                }
            }
            observer.onNext(items);
        };
    }


    /**
     * Joins method names by prepending the separator before each name and then dropping the first
     * character. For example, names A and B give "、A、B" and then "A、B"; a null or empty list gives
     * "".
     */
    private String parseSizeMethods(List<BillMethod> methods) {
        StringBuffer methodText = new StringBuffer();
        if (!ListUtil.isEmpty(methods)) {
            for (int m = 0; m < methods.size(); m++) {
                methodText.append("、");
                methodText.append(methods.get(m).getName());
            }
        }
        String sol = methodText.toString();
        return sol.length() > 0 ? sol.substring(1) : sol;
    }

    /**
     * In demo mode the payment is reported as successful at once, with no network call. Otherwise
     * pre-settle, QR request and bitmap rendering run in that order.
     */
    private void getQrCode() {
        if (DemoManager.isDemoMode()) {//演示模式，直接支付成功
            view.dismissLoading();
            view.paySuccess();
            return;
        }
        preSettle()
                .flatMap(response -> getQrCodeRequest())
                .flatMap(response -> {
                    return toUrlBitmap(response.getPayUrl());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Bitmap response) {
                        // The code is shown before polling starts, so the customer can scan while
                        // startQueryPay waits for the settle result.
                        view.showQrCode(response);
                        view.dismissLoading();
                        startQueryPay();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // Unlike the bill query, failures other than settled or closed go to
                        // getQrCodeFailed with the bare message.
                        if (e instanceof PadException.SettledException) {
                            view.showBackToWait(e.getMessage());
                        } else if (e instanceof PadException.ClosedException) {
                            view.showBackToWait(e.getMessage());
                        } else {
                            view.getQrCodeFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Renders the payment URL as a square bitmap sized to the view's QR image size. A null or
     * empty URL, or an exception from the generator, ends the stream with an error that getQrCode
     * reports.
     */
    private ObservableSource<Bitmap> toUrlBitmap(String urlBitmap) {
        return observer -> {
            Bitmap result = null;
            int qrCodeImageSize = view.getQrCodeImageSize();
            if (!TextUtils.isEmpty(urlBitmap)) {
                try {
                    result = QrCodeUtil.generateBitmap(urlBitmap, qrCodeImageSize, qrCodeImageSize);
                    observer.onNext(result);
                    observer.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    observer.onError(e);
                }
            } else {
                observer.onError(new Exception("获取到支付二维码为空，请检查相关设置"));
            }
        };
    }

    /**
     * 触发预结
     */
    private Observable<PreSettleResponse> preSettle() {
        // A real pre-settle is sent only under the newer protocol. In that case the pay way is
        // registered on SettleManager as the scan online pay and SettleManager's shared settle
        // request is posted.
        if (ProtocalVersion.isBeyond2()) {
            SettleManager.get().setScanOnlinePay(payWay.getId());
            BaseUserParamsRequest<SettleRequest> settleRequest = SettleManager.get().getRequest();
            return BuffetClient.getInstance().getWaiterService()
                    .preSettle(settleRequest)
                    .flatMap(rp -> ResponseFlatMap.result(rp))
                    .map(response -> {
                        // The page serial number and pay way id from the response are written back
                        // into SettleManager's shared request, so later calls that read it, such
                        // as cancelPreSettle, carry them.
                        SettleManager.get().getRequest().getParams().setPageSerialNo(response.getPageSerialNo());
                        SettleManager.get().getRequest().getParams().setTsPaywayId(response.getTsPaywayId());
                        return response;
                    });
        } else {
            // Older protocols skip pre-settle. An empty response is emitted so that the following
            // QR request still runs.
            return Observable.create(emitter -> emitter.onNext(new PreSettleResponse()));
        }
    }

    /**
     * Builds the QR request from the stored bill, sending its total as both lastTotal and
     * takeMoney. Each entry of SettleManager's pay list is copied field by field into a
     * SettlePayWay. It needs queryBill to have stored the bill and setPoint to have set the table.
     */
    private Observable<QrCodeResponse> getQrCodeRequest() {
        BaseParamsRequest<QrCodeParams> baseParamsRequest = new BaseParamsRequest<>();
        baseParamsRequest.setParams(new QrCodeParams());
        baseParamsRequest.getParams().setPointId(buffetPoint.getPointId());
        baseParamsRequest.getParams().setBsId(mBillResponse.getBsId());
        baseParamsRequest.getParams().setLastTotal(mBillResponse.getLastTotal());
        baseParamsRequest.getParams().setTakeMoney(mBillResponse.getLastTotal());
        if (ProtocalVersion.isBeyond2()) {
            // This flag is set under the same protocol check as preSettle, so it is on exactly
            // when a real pre-settle was posted.
            baseParamsRequest.getParams().setWuuPosPreSettle(true);
        }
        baseParamsRequest.getParams().setPaywayList(new ArrayList<>());
        List<SelectPayWayBean> list = SettleManager.get().getPayList();
        for (SelectPayWayBean b : list) {
            SettlePayWay way = new SettlePayWay();
            way.setIsDeposit(b.getIsDeposit());
            way.setPayMoney(b.getPayMoney());
            way.setTakeMoney(b.getTakeMoney());
            way.setPaywayId(b.getPaywayId());
            way.setPaywayTypeId(b.getPaywayTypeId());
            baseParamsRequest.getParams().getPaywayList().add(way);
        }
        baseParamsRequest.setDevId(SettingPreference.getDevId());
        baseParamsRequest.setDevCode(SettingPreference.getDevCode());
        return BuffetClient.getInstance().getBuffetService().getQrCode(baseParamsRequest)
                .flatMap(response -> ResponseFlatMap.result(response));
    }

    /**
     * Fetches a pay way by id with greenDAO's unique(), which returns null when no row matches.
     */
    private PayWay getPayWay(long id) {
        return PadApplication.getInstance().getDaoSession().getPayWayDao()
                .queryBuilder().where(PayWayDao.Properties.Id.eq(id)).build().unique();
    }


    /**
     * Polls the settle status for the stored bill. decideStatus turns "not yet settled" into an
     * error, and retryWhen hands that error to RetryWithDelay (built with Integer.MAX_VALUE and
     * 3000), which decides whether and when the query is resubscribed.
     */
    private void startQueryPay() {
        SettleQueryRequest request = new SettleQueryRequest();
        request.setBsId(mBillResponse.getBsId());
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        BuffetClient.getInstance().getBuffetService().querySettle(request)
                .flatMap(response -> ResponseFlatMap.result(response))//业务请求
                .flatMap(response -> {
                    return decideStatus(response);
                })
                .retryWhen(new RetryWithDelay(Integer.MAX_VALUE, 3000))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // 1 means settled and 2 means the bill moved to another table; these are
                        // the only values decideStatus emits.
                        if (integer == 1) {
                            view.paySuccess();
                        } else if (integer == 2) {
                            view.setPointChanged("已更换台位，将回到首页");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors that reach here, other than settled or closed, are only logged,
                        // so polling ends without the view being told.
                        if (e instanceof PadException.SettledException) {
                            view.showBackToWait(e.getMessage());
                        } else if (e instanceof PadException.ClosedException) {
                            view.showBackToWait(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps a status response to 1 when settled, otherwise to 2 when its point id differs from the
     * current table, and otherwise to an error. Settled wins even if the table has also changed.
     */
    private ObservableSource<Integer> decideStatus(SettleQueryResponse response) {
        return observer -> {
            if (response.getIsSettled() == 1) {
                observer.onNext(1);
            } else if (response.getPointId() != buffetPoint.getPointId()) {
                observer.onNext(2);
            } else {
                observer.onError(new Exception("is settled: false"));
            }
        };
    }

    /**
     * Marks the stored bill as paid with the loaded pay way's id. It needs queryBill and
     * loadPayWay to have succeeded first.
     */
    public void manualPay() {
        view.showLoading();
        ManualPayRequest request = new ManualPayRequest(mBillResponse.getBsId(), mBillResponse.getBsCode(),
                payWay.getId());
        BaseUserParamsRequest<ManualPayRequest> baseParamsRequest = new BaseUserParamsRequest<>();
        baseParamsRequest.setParams(request);
        BuffetClient.getInstance().getWaiterService()
                .manualPay(baseParamsRequest)
                .flatMap(rp -> ResponseFlatMap.result(rp))//业务请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        view.paySuccess();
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
     * Force-settles the stored bill with the given authorization code.
     */
    public void fastForceSettle(String authCode) {
        view.showLoading();
        FastForceSettleRequest request = new FastForceSettleRequest(mBillResponse.getBsId(), mBillResponse.getBsCode(),
                "1", authCode);
        BaseUserParamsRequest<FastForceSettleRequest> baseParamsRequest = new BaseUserParamsRequest<>();
        baseParamsRequest.setParams(request);
        BuffetClient.getInstance().getWaiterService()
                .fastEnForceSettle(baseParamsRequest)
                .flatMap(rp -> ResponseFlatMap.result(rp))//业务请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        view.paySuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        if (e instanceof PadException.AuthErrorException) {
                            // On an authorization error the view asks for a new code and this
                            // method runs again with it, so each retry waits for user input
                            // instead of looping.
                            view.inputAuthCode(e.getMessage(), code -> {
                                fastForceSettle(code);
                            });
                        } else {
                            view.confirmMessage(e.getMessage());
                        }
                    }
                });
    }


    /**
     * Builds the lock-free request inside Observable.create, so the bill and pay way are read when
     * the chain is subscribed and any exception becomes an onError. It sets isRmOnLinePayway to 1
     * and sends one non-deposit pay way covering the whole bill total with the loaded pay way's id
     * and type id.
     */
    private Observable<BaseParamsRequest<SettleLockFreeParams>> getCancelBillRequest() {
        return Observable.create(emitter -> {
            BaseParamsRequest<SettleLockFreeParams> request = new BaseParamsRequest<>();
            request.setParams(new SettleLockFreeParams());
            request.getParams().setBsId(mBillResponse.getBsId());
            request.getParams().setPointId(buffetPoint.getPointId());
            request.getParams().setIsRmOnLinePayway(1);
            request.getParams().setLastTotal(mBillResponse.getLastTotal());
            request.getParams().setTakeMoney(mBillResponse.getLastTotal());
            request.getParams().setPaywayList(new ArrayList<>());
            SettlePayWay way = new SettlePayWay();
            way.setIsDeposit(0);
            way.setPayMoney(mBillResponse.getLastTotal());
            way.setTakeMoney(mBillResponse.getLastTotal());
            way.setPaywayId(payWay.getId());
            way.setPaywayTypeId(payWay.getTypeId());
            request.getParams().getPaywayList().add(way);
            request.setDevId(SettingPreference.getDevId());
            request.setDevCode(SettingPreference.getDevCode());
            emitter.onNext(request);
        });
    }

    /**
     * Type 1 cancels the pre-settle; any other type goes through cancelCheck. The chosen request
     * is started in both cases, before the early exit below.
     */
    public void cancelBill(int payWayTypeId) {
        if (payWayTypeId == 1) {//取消支付
            cancelPreSettle();
        } else {//取消结账挂账
            cancelCheck();
        }
        //演示模式或没有账单信息时不等待请求结果，直接退出
        if (DemoManager.isDemoMode() || mBillResponse == null) {
            view.exit();
        }
    }

    /**
     * Sends a cancel-pre-settle request built from SettleManager's shared request, then exits the
     * view on success.
     */
    private void cancelPreSettle() {
        view.showLoading();
        getCancelPreSettleRequest()
                .flatMap(request -> BuffetClient.getInstance().getWaiterService().cancelPreSettle(request))
                .retryWhen(new RetryWithDelay(2, 3000))
                .flatMap(response -> ResponseFlatMap.resultNullData(response))//业务请求
                .flatMap(response -> {
                    // The online pay is removed from SettleManager only after a successful cancel,
                    // so a failed cancel leaves the local pay list as it was.
                    return removeOnlinePay(response);
                })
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
                        view.exit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (e instanceof PadException.SettledException) {
                            view.showBackToWait(e.getMessage());
                        } else if (e instanceof PadException.ClosedException) {
                            view.showBackToWait(e.getMessage());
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
     * Cancels the CRM part through SettleManager first, then builds and posts the lock-free
     * request; the request is sent only once cancelCrm emits.
     */
    private void cancelCheck() {
        view.showLoading();
        SettleManager.get().cancelCrm()
                .flatMap(bl -> getCancelBillRequest())
                .flatMap(request -> BuffetClient.getInstance().getBuffetService().settleLockFree(request))
                .retryWhen(new RetryWithDelay(2, 3000))
                .flatMap(response -> ResponseFlatMap.resultNullData(response))//业务请求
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
                        view.exit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (e instanceof PadException.SettledException) {
                            view.showBackToWait(e.getMessage());
                        } else if (e instanceof PadException.ClosedException) {
                            view.showBackToWait(e.getMessage());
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
     * Copies bill id, point id, change, total, order code, sale type and take money from
     * SettleManager's shared settle request, reading them when the chain is subscribed.
     */
    private Observable<BaseUserParamsRequest<CancelPreSettleRequest>> getCancelPreSettleRequest() {
        return Observable.create(emitter -> {
            BaseUserParamsRequest<CancelPreSettleRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();
            SettleRequest request = SettleManager.get().getRequest().getParams();
            CancelPreSettleRequest request1 = new CancelPreSettleRequest();
            baseUserParamsRequest.setParams(request1);
            request1.setBsId(request.getBsId());
            request1.setPointId(request.getPointId());
            request1.setGiveChange(request.getGiveChange());
            request1.setLastTotal(request.getLastTotal());
            request1.setOrderCode(request.getOrderCode());
            request1.setSaleType(request.getSaleType());
            request1.setTakeMoney(request.getTakeMoney());
            emitter.onNext(baseUserParamsRequest);
        });
    }

    /**
     * Clears the online pay from SettleManager as a side effect, then passes the response string
     * on unchanged.
     */
    private ObservableSource<String> removeOnlinePay(String str) {
        return observer -> {
            SettleManager.get().removeOnlinePay();
            observer.onNext(str);
            observer.onComplete();
        };
    }

    public void setPoint(BuffetPoint point) {
        this.buffetPoint = point;
    }

    /**
     * Wraps the grouping in a source that emits the grouped list and completes; the grouping
     * queries the local database for each row.
     */
    private ObservableSource<List<Object>> convertOrderList(List<PayBillViewItem> items) {
        return observer ->{
            observer.onNext(getGroupRangeList(items));
            observer.onComplete();
        };
    }
    /**
     * Returns the class custom id from the first relation row for the item, or -1 when the item
     * has no relation row.
     */
    private long getItemClassId(long itemId) {
        List<ItemRelationsPad> list = PadApplication.getInstance().getDaoSession().getItemRelationsPadDao().queryBuilder()
                .where(ItemRelationsPadDao.Properties.ItemId.eq(itemId)).build().list();
        if (null == list || list.size() == 0) {
            return -1;
        } else {
            return list.get(0).getClassCustomId();
        }
    }

    /**
     * Returns the class row with that id, or null when none matches; getGroupRangeList then builds
     * the fallback group.
     */
    private ItemClassBean getItemClassName(long classId) {
        return PadApplication.getInstance().getDaoSession().getItemClassBeanDao()
                .queryBuilder().where(ItemClassBeanDao.Properties.Id.eq(classId)).build().unique();
    }

    /**
     * Item code given to the fallback group built for rows whose class is not found.
     */
    private static String defaultCode = "999999";

    /**
     * Builds the display list as group headers, each followed by its rows. Top-level rows get
     * their class id from the relation table plus a group header. Package components take the
     * class id of their parent item so they are listed with it. The TreeSet keeps one header among
     * those GroupComparator treats as equal and iterates them in its order.
     */
    private List<Object> getGroupRangeList(List<PayBillViewItem> list) {
        List<Object> rangeList = new ArrayList<>();
        Set<ClassGroupBean> fatherList = new TreeSet<>(new GroupComparator());
        // 所有的都加入
        for (PayBillViewItem item : list) {
            if (item.getType() != 2) {//根据分类分组

                // The class id is written onto the row so the second loop can match each row to
                // its group.
                item.setItemClassId(getItemClassId(item.getItemId()));
                // 获得itemName
                ItemClassBean itemClassBean = getItemClassName(item.getItemClassId());
                ClassGroupBean classGroupBean = new ClassGroupBean();
                if (itemClassBean == null) {
                    classGroupBean.setItemClassName("其他");
                    classGroupBean.setOther(true);
                    classGroupBean.setItemCode(defaultCode);

                } else {
                    classGroupBean.setItemClassId(item.getItemClassId());
                    classGroupBean.setItemClassName(itemClassBean.getName());
                    classGroupBean.setItemCode(itemClassBean.getCode());
                    classGroupBean.setSortOrder(itemClassBean.getSortOrder());
                }
                fatherList.add(classGroupBean);
            } else {//必然在后面
                // 子类统计
                item.setItemClassId(getItemClassId(item.getParentItemId()));
            }
        }
        // Within each group, rows keep their original order, so a package item is still followed
        // by its components.
        for (ClassGroupBean group : fatherList) {
            rangeList.add(group);
            //"其他"分组下放入 itemType 为 2 的菜
            if (group.isOther()) {
                for (PayBillViewItem dish : list) {
                    // The fallback group collects rows by itemType 2 rather than by class id.
                    if (dish.getItemType() == 2) {
                        rangeList.add(dish);
                    }
                }
            } else {
                for (PayBillViewItem dish : list) {
                    if (group.getItemClassId() == dish.getItemClassId()) {//相同分类的菜放在一起
                        rangeList.add(dish);
                    }
                }
            }
        }
        return rangeList;
    }




}
