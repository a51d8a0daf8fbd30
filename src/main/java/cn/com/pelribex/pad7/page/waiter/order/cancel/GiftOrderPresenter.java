/*
 * Handles the data side of the gift screen: loading gift reasons from the local database and
 * sending gift or gift-cancel requests to the waiter service. Both flows run their work on the io
 * scheduler, deliver results on the main thread, and register each subscription through
 * addDisposable. The reason id chosen in the screen is kept here between the setReasonId and
 * giveOrder calls. giveOrder checks its input, builds the request with getGiftRequest, posts it,
 * and reports success, an auth error, or any other error message back to the view.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.ReasonGift;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.GiveRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderItems;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.view.viewbean.CancelOrderItem;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GiftOrderPresenter extends BasePresenter<GiftView> {

    //原因id
    private long mReasonId;

    public void queryReasons() {
        Observable.create((ObservableOnSubscribe<List<ReasonGift>>) emitter -> {
            // Loads every stored ReasonGift row on the io thread and emits the whole list once.
            emitter.onNext(PadApplication.getInstance().getDaoSession().getReasonGiftDao().loadAll());
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ReasonGift>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ReasonGift> list) {
                        view.showCancelReasons(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is only printed, and the view gets no reasons.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setReasonId(long reasonId) {
        mReasonId = reasonId;
    }

    public void giveOrder(String authCode, long bsId, Map<String, Boolean> itemMap, List<Object> viewList, final boolean isPresent) {
        // An empty selection map stops the request with a message, whether gifting or cancelling.
        if (itemMap.keySet().size() == 0) {
            view.showMessage("未选择可赠品项");
            return;
        }

        // Only gifting needs a reason. Cancelling a gift goes ahead with mReasonId still 0.
        if (isPresent && mReasonId == 0) {
            view.showMessage("请选择赠单原因");
            return;
        }

        view.showLoading();
        getGiftRequest(authCode, bsId, itemMap, viewList, isPresent)
                .flatMap(new Function<BaseUserParamsRequest<GiveRequest>, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(BaseUserParamsRequest<GiveRequest> giveRequest) {
                        return BuffetClient.getInstance().getWaiterService().giveOrder(giveRequest);
                    }
                })
                .flatMap(response -> ResponseFlatMap.resultNullData(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The view picks its message from isPresent: the gift message when
                        // gifting, the cancel message otherwise.
                        view.dismissLoading();
                        view.giftOrderSuccess(isPresent ? "赠单成功" : "取消赠单成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // An AuthErrorException sends the view to authorisation. Any other error
                        // is shown to the user with its message.
                        if (e instanceof PadException.AuthErrorException) {
                            view.authError();
                        } else {
                            e.printStackTrace();
                            view.confirmMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the request when subscribed, so it runs on the io thread that giveOrder subscribes
     * on. The reason id is read at that moment.
     */
    private Observable<BaseUserParamsRequest<GiveRequest>> getGiftRequest(final String authCode,
                                                                          final long bsId, final Map<String, Boolean> itemMap,
                                                                          final List<Object> viewList, boolean isPresent) {
        return Observable.create(emitter -> {
            GiveRequest request = new GiveRequest();
            BaseUserParamsRequest<GiveRequest> userParamsRequest = new BaseUserParamsRequest<>();
            userParamsRequest.setParams(request);
            request.setBsId(bsId);
            request.setAuthCode(authCode);
            request.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
            request.setItems(new ArrayList<>());
            // Sent as a string even when it is 0, which is the case when a gift is cancelled
            // without a reason.
            request.setReasonId(String.valueOf(mReasonId));

            // Only CancelOrderItem entries are used. Other objects in viewList are skipped.
            for (Object o : viewList) {
                if (o instanceof CancelOrderItem) {
                    CancelOrderItem item = (CancelOrderItem) o;
                    // An item is included when its key has any non-null entry in itemMap, whether
                    // true or false. For example, a map of {"a": false} still includes item "a".
                    if (itemMap.get(item.getItemKey()) != null) {
                        GiveRequest.GiveItem giveItem = new GiveRequest.GiveItem();
                        final QueryOrderItems bean = (QueryOrderItems) item.getBean();
                        giveItem.setScId(bean.getScId());
                        giveItem.setItemId(bean.getItemId());
                        // The operated quantity is narrowed to float for the request.
                        giveItem.setQty((float) item.getOperateQty());
                        if (ProtocalVersion.isBeyond27()) {
                            // Auxiliary-unit fields are sent only for protocol beyond 27, and only
                            // when the assist unit id is not -1.
                            if (item.getAssistUnitBean().getAssistUnitId() != -1) {
                                giveItem.setAuxiliaryUnitId(item.getAssistUnitBean().getAssistUnitId());
                                giveItem.setAuxiliaryUnitName(item.getAssistUnitBean().getAssistUnitName());
                                giveItem.setAuxiliaryUnitQty(item.getOperateAssistQty());
                            }
                        }
                        if (ProtocalVersion.isBeyond23()) {
                            // Type 0 marks a gift and 1 marks a gift cancellation, sent only for
                            // protocol beyond 23.
                            giveItem.setType(isPresent ? 0 : 1);
                        }
                        request.getItems().add(giveItem);
                    }
                }
            }
            emitter.onNext(userParamsRequest);
        });
    }
}
