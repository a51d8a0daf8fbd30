/*
 * Places a prepared order on a table the waiter picks, choosing the path from the table's state.
 * An occupied table is ordered on directly. A free table is opened first, with that table and the
 * logged-in user, and then ordered on. A reserved table is handed to the view. Ordering reuses a
 * cached token, builds the request from the ArrangeOrderInstance singleton's order and items,
 * sends addOrder, stores the returned bsId, clears the singleton and asks for a print. Later steps
 * read the table stored by selectTable, so that call must come first; an auth error asks the user
 * for a code and retries.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import android.text.TextUtils;

import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.OpenRequest;
import cn.com.pelribex.pad7.model.http.bean.response.OpenTableResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.AddOrderResponse;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.ArrangeOrderInstance;
import cn.com.pelribex.pad7.model.order.BuffetOrderModel;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.order.PrintPresenter;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTemps;
import cn.com.pelribex.pad7.page.waiter.table.TablePresenter;
import cn.com.pelribex.pad7.page.waiter.table.TableView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SortSelectPresenter extends TablePresenter {

    /**
     * Set by selectTable and read by arrange's callbacks and by executeArrange, so it must be set
     * before arrange runs.
     */
    private PointStatus pointStatus;
    private BuffetOrderModel orderModel = new BuffetOrderModel();
    /**
     * Order id from the last successful addOrder; a print is requested only when it is non-null
     * and not zero.
     */
    private Long bsId;
    /**
     * Cached by executeArrange after the first fetch, so later calls, including auth-code retries,
     * skip the token request.
     */
    private String tokenId;
    /**
     * Only checked for null here; the order content sent comes from ArrangeOrderInstance instead.
     */
    private BizMenuTemps arrangeOrder;

    private SortSelectView sortSelectView;

    public SortSelectPresenter(BizMenuTemps arrangeOrder, SortSelectView sortSelectView) {
        this.arrangeOrder = arrangeOrder;
        this.sortSelectView = sortSelectView;
    }

    /**
     * Returns true only for states 1, 2 and 4, and false for every other value.
     */
    @Override
    protected boolean isStateAvailable(int state) {
        switch (state) {
            case 1:
            case 2:
            case 4:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void selectTable(PointStatus pointStatus) {
        this.pointStatus = pointStatus;
        switch (pointStatus.getPointState()) {
            case Constants.POINT_STATUS_OCCUPY: {
                // opened=false makes arrange show the loading indicator itself.
                arrange(null, false);
                break;
            }

            case Constants.POINT_STATUS_FREE: {
                //空闲状态，直接开台
                openTable(pointStatus, SettingPreference.getLoginUserId());
                break;
            }

            case Constants.POINT_STATUS_ORDER: {
                // No request is made for this state; the view takes over from here.
                sortSelectView.openSelectReserveTable(pointStatus);
                break;
            }

            default:
                break;
        }
    }

    /**
     * People count is fixed at 2 and member price is off. The loading indicator shown here stays
     * up through arrange, which dismisses it.
     */
    public void openTable(final PointStatus status, final long waiterId) {
        OpenRequest request = new OpenRequest();
        request.setPeopleQty(2);
        request.setPointId(status.getPointId());
        request.setMemberPriceFlg(false);
        request.setWaiterId(waiterId);

        view.showLoading();

        BaseUserParamsRequest<OpenRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();
        baseUserParamsRequest.setParams(request);

        BuffetClient.getInstance().getWaiterService().openTable(baseUserParamsRequest)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<OpenTableResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(OpenTableResponse openTableResponse) {
                        // opened=true skips a second showLoading, because this method already
                        // shows it.
                        arrange(null, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed open dismisses loading, shows the message and never reaches
                        // arrange.
                        e.printStackTrace();
                        view.dismissLoading();
                        view.confirmMessage(e.getMessage());
                    }
                });
    }

    /**
     * authCode is null on the first try and is filled in on a retry after an auth error.
     */
    public void arrange(String authCode, boolean opened) {
        if (!opened) {
            view.showLoading();
        }
        executeArrange(authCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Boolean>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.dismissLoading();
                        sortSelectView.arrangeSuccess(pointStatus);
                        // The print request uses the table stored by selectTable together with the
                        // new order id.
                        if (bsId != null && !bsId.equals(0L))
                            PrintPresenter.getInstance().requestPrint(bsId, pointStatus.getPointId(), false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (e instanceof PadException.AuthErrorException) {
                            // The retry passes opened=false so loading shows again, and it reuses
                            // the cached tokenId.
                            sortSelectView.inputAuthCode(value -> arrange(value, false));
                        } else {
                            sortSelectView.arrangeFailure(e.getMessage());
                        }
                    }
                });
    }


    private Observable<Boolean> executeArrange(String authCode) {
        // With no arrangeOrder, this emits false and completes without any network call.
        if (arrangeOrder == null) {
            return Observable.create(emitter -> {
                emitter.onNext(false);
                emitter.onComplete();
            });
        }

        return getToken()
                .flatMap(tokenId -> {
                    // The token is cached before the conversion, so it stays even if the later
                    // steps fail.
                    this.tokenId = tokenId;
                    // The singleton's order and items are read when this step runs, not when
                    // executeArrange is called.
                    return orderModel.convertArrangeRequest(pointStatus.getPointId(), this.tokenId, ArrangeOrderInstance.getInstance().getOrder(), authCode, ArrangeOrderInstance.getInstance().getItems());
                })
                .flatMap(request -> BuffetClient.getInstance().getWaiterService().addOrder(request))
                .flatMap(ResponseFlatMap::result)
                .flatMap(new Function<AddOrderResponse, ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> apply(AddOrderResponse response) throws Exception {
                        // Runs only after addOrder succeeds; bsId is stored and the singleton is
                        // destroyed before true is emitted.
                        return observer -> {
                            bsId = response.getBsId();
                            ArrangeOrderInstance.destroy();
                            observer.onNext(true);
                            observer.onComplete();
                        };
                    }
                });
    }

    private Observable<String> getToken() {
        // Fetches a token when none is cached, null included; the fetched value is stored by
        // executeArrange, not here.
        if (TextUtils.isEmpty(tokenId)) {
            return BuffetClient.getInstance().getBuffetService().getToken(new BaseRequest())
                    .flatMap(ResponseFlatMap::result);
        } else {
            return Observable.create(emitter -> {
                emitter.onNext(tokenId);
                emitter.onComplete();
            });
        }
    }

}
