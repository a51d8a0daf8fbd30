/*
 * Places buffet orders from the code-order page and keeps the page in step with the server.
 * orderBuffet gets a token, reusing tokenId when it is set, then builds the request through
 * BuffetOrderModel and posts addOrder. It runs codeCheckItemUpdate before reporting success. From
 * onResume an item-update poll runs every 60 seconds, and the extraHandle hooks copy sold-out and
 * limit lists into the CodeUpdateModel singleton. checkPointStateRunning polls the status of
 * checkPointId each minute and turns locked, prepaid or settled states into view messages until
 * closeCheckPoint or onDestroy stops it. Network work runs on the io scheduler and view calls run
 * on the main thread.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import android.text.TextUtils;

import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.ArchiveModel;
import cn.com.pelribex.pad7.model.helper.MethodStatusInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.ArchRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ItemUpdateRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.PointQueryParams;
import cn.com.pelribex.pad7.model.http.bean.response.AddOrderResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointQueryResponse;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.ItemUpdate;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.BuffetOrderModel;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.main.item.ItemsPresenter;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CodeOrderPresenter extends ItemsPresenter<ICodeOrderView> {

    /**
     * Subscription of the point-status poll, captured in onSubscribe. Each checkPointStateRunning
     * call disposes and replaces it, and closeCheckPoint disposes it.
     */
    private Disposable timeDisposable;
    private BuffetOrderModel orderModel = new BuffetOrderModel();
    private ArchiveModel archiveModel = new ArchiveModel();
    /**
     * Point queried by the status poll. It is read on every tick, so setting a new id changes the
     * next query without restarting the poll.
     */
    private long checkPointId;

    /**
     * Token that getToken reuses while it is non-empty. It is saved before the order request is
     * built and reset to empty only after a successful order, so a failed or timed-out attempt
     * retries with the same token.
     */
    private String tokenId;

    public long getCheckPointId() {
        return checkPointId;
    }

    public void setCheckPointId(long checkPointId) {
        this.checkPointId = checkPointId;
    }

    @Override
    protected ItemViewBean findViewItem(long id) {
        return null;
    }

    @Override
    protected void onDynamicParamsChanged() {

    }

    @Override
    protected void onClassLoaded() {

    }

    @Override
    protected void extraHandleClear(List<ItemUpdate> selloutResultsBeans) {
        // Raising the flag makes filterSellOutAndLimit apply the list; the list reference is
        // stored as given.
        CodeUpdateModel.getInstance().setSelloutUpdate(true);
        CodeUpdateModel.getInstance().setSelloutList(selloutResultsBeans);
    }

    @Override
    protected void extraHandleLimit(List<ItemUpdate> limitsBeans) {
        // As with sold-out items, the flag turns on the limit pass in filterSellOutAndLimit.
        CodeUpdateModel.getInstance().setLimitUpdate(true);
        CodeUpdateModel.getInstance().setLimitList(limitsBeans);
    }

    @Override
    protected void onTimePriceChanged(List<TimeItem> timeItems) {

    }

    @Override
    protected void onClearChanged(int count) {

    }

    @Override
    public int findPageClassIndex(int id) {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        startCheckItemUpdate();
    }

    @Override
    protected void startCheckItemUpdate() {
        // The null check keeps each later onResume from starting a second poll. The first tick
        // fires at once (delay 0), then every 60 seconds, and each tick refreshes without the
        // order-success message; the subscription joins compositeDisposable.
        if (itemUpdateDisposable == null) {
            itemUpdateDisposable = Observable.interval(0,
                    60, TimeUnit.SECONDS)
                    .subscribe(l -> {
                        codeCheckItemUpdate(false);
                    });
            compositeDisposable.add(itemUpdateDisposable);
        }

    }

    public String getTotalOrderCount() {
        // Total item count of the shared in-memory order, formatted for display.
        return FormatUtil.formatNumber(MemoryOrder.getInstance().getTotalCount());
    }

    /**
     * On failure, loading is dismissed in onError below; on success, only when codeCheckItemUpdate
     * finishes. The token fetch, request building, addOrder and unwrapping run on the io
     * scheduler, and results arrive on the main thread.
     */
    public void orderBuffet(long pointId) {
        view.showLoading();
        getToken()
                .flatMap(s -> {
                    // Saved before the request is built so that a retry after a timeout reuses
                    // this token.
                    saveTokenId(s);
                    //构建请求参数
                    return orderModel.getOrderBuffetRequest(pointId, s,
                            null, "", true);

                }).flatMap(addOrderRequest ->
                //发起网络请求
                BuffetClient.getInstance()
                        .getBuffetService()
                        .addOrder(addOrderRequest))
                .flatMap(response -> {
                    //网络请求返回处理
                    return ResponseFlatMap.result(response);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<AddOrderResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(AddOrderResponse addOrderResponse) {
                        // A successful order spends the token; emptying it makes the next order
                        // fetch a fresh one.
                        CodeOrderPresenter.this.tokenId = "";
                        // Refreshes sold-out and limit data first; true tells the view to show the
                        // success message once that refresh emits.
                        codeCheckItemUpdate(true);
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Settled or closed points send the view back to waiting, a socket timeout
                        // offers a retry, and any other error shows the failure message.
                        view.dismissLoading();
                        //错误处理
                        if (throwable instanceof PadException.SettledException) {
                            view.showBackToWait(throwable.getMessage());
                        } else if (throwable instanceof PadException.ClosedException) {
                            view.showBackToWait(throwable.getMessage());
                        } else if (throwable instanceof SocketTimeoutException) {
                            view.showRetry("加单超时，请重试", () -> {
                                // Re-runs the whole chain for the same pointId. tokenId still
                                // holds the saved token, so no new token is requested.
                                orderBuffet(pointId);
                            });
                        } else {
                            view.showAddOrderFailed(throwable.getMessage());
                        }

                    }
                });
    }

    /**
     * Requests item updates for this device and hands the unwrapped response to handleItemUpdate
     * from the base presenter. For each UpdateResult it dismisses loading and passes
     * isShowOrderSuccess to the view. A failed refresh only dismisses loading and logs, so no
     * success message appears.
     */
    private void codeCheckItemUpdate(boolean isShowOrderSuccess) {
        ItemUpdateRequest itemUpdateRequest = new ItemUpdateRequest();
        itemUpdateRequest.setDevId(SettingPreference.getDevId());
        itemUpdateRequest.setDevCode(SettingPreference.getDevCode());
        BuffetClient.getInstance()
                .getBuffetService().itemUpdate(itemUpdateRequest)
                .flatMap(response -> {
                    return ResponseFlatMap.result(response);
                }).flatMap(itemUpdateResponse -> {
            return handleItemUpdate(itemUpdateResponse);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UpdateResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UpdateResult updateResult) {
                        view.dismissLoading();
                        view.showAddOrderSuccess(isShowOrderSuccess);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the cached tokenId as a one-item stream when it is non-empty. A null or empty
     * tokenId triggers a getToken request with an empty BaseRequest, unwrapped by ResponseFlatMap.
     */
    private Observable<String> getToken() {
        //如果有TokenId直接使用
        if (TextUtils.isEmpty(tokenId)) {
            return BuffetClient.getInstance().getBuffetService()
                    .getToken(new BaseRequest())
                    .flatMap(ResponseFlatMap::result);
        } else {
            return Observable.create(emitter -> {
                emitter.onNext(tokenId);
                emitter.onComplete();
            });
        }
    }

    private void saveTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void clearOrder() {
        // Empties the shared MemoryOrder singleton that getTotalOrderCount reads.
        MemoryOrder.getInstance().clear();
    }

    /**
     * Maps the point state to an outcome. State 5 or 6 fails with PointNotAvailableException
     * naming locked or prepaid, 8 or 1 fails with SettledException, and any other state emits an
     * empty string; for example, state 6 gives the prepaid message.
     */
    private ObservableSource<String> checkPointStatus(PointQueryResponse rsp) {
        return Observable.create(emitter -> {
            if (rsp.getPointState() == 5 ||
                    rsp.getPointState() == 6) {

                String status = rsp.getPointState() == 5 ? "锁定" : "预付";
                emitter.onError(new PadException.PointNotAvailableException("客位处于" + status + "状态，请联系服务员"));

            } else if (rsp.getPointState() == 8 ||
                    rsp.getPointState() == 1) {
                emitter.onError(new PadException.SettledException("该客位已结账，您可以开启新的点餐之旅啦！"));
            } else {
                emitter.onNext("");
            }
            emitter.onComplete();
        });
    }

    private Observable<PointQueryResponse> queryPointStatus(long pointId) {
        // Builds a query for pointId carrying the device id and code from SettingPreference;
        // ResponseFlatMap unwraps the response.
        BaseParamsRequest<PointQueryParams> request = new BaseParamsRequest<>();
        request.setParams(new PointQueryParams());
        request.getParams().setPointId(pointId);
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        return BuffetClient.getInstance().getBuffetService()
                .queryPointStatus(request)
                .flatMap(ResponseFlatMap::result);
    }

    /**
     * 客位状态检测  锁定 预付
     */
    public void checkPointStateRunning() {
        // Disposing the previous poll first keeps a single status poll running. The first query
        // comes one minute after this call, then one each minute.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        CodeOrderPresenter that = this;
        Observable.interval(1, 1, TimeUnit.MINUTES)
                .flatMap(aLong -> {
                    return queryPointStatus(getCheckPointId());
                })
                .flatMap(new Function<PointQueryResponse, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(PointQueryResponse rsp) throws Exception {
                        return that.checkPointStatus(rsp);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // subscribe with an Observer returns nothing, so the disposable is kept
                        // here for closeCheckPoint and the next restart.
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error ends the interval, so polling stops until
                        // checkPointStateRunning is called again. Settled or closed points send
                        // the view back to waiting; locked, prepaid and network errors go to
                        // confirmMessage.
                        e.printStackTrace();
                        view.dismissLoading();
                        if (e instanceof PadException.SettledException) {
                            view.showBackToWait(e.getMessage());
                        } else if (e instanceof PadException.ClosedException) {
                            view.showBackToWait(e.getMessage());
                        } else {
                            view.confirmMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 检测版本
     */
    public void checkArchUpdate() {
        // Sends the device id and code, unwraps the archive response and lets ArchiveModel decide
        // whether an update exists. Failures are only logged, so the view is not told.
        ArchRequest request = new ArchRequest();
        request.setDevCode(SettingPreference.getDevCode());
        request.setDevId(SettingPreference.getDevId());
        BuffetClient.getInstance().getBuffetService()
                .getArchCode(request)
                .flatMap(ResponseFlatMap::result)
                .flatMap(archResponse -> archiveModel.isHasArchUpdate(archResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Boolean>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Boolean has) {
                        view.checkArch(has);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void closeCheckPoint() {
        // Does nothing if the poll was never started.
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
    }


    @Override
    public void onDestroy() {
        // Stops the status poll and drops the MemoryOrder and MethodStatusInstance singletons
        // before the base presenter's cleanup.
        closeCheckPoint();
        MemoryOrder.destroyInstance();
        MethodStatusInstance.destroy();
        super.onDestroy();

    }
}
