/*
 * Sends the waiter's service-fee requests for one table point to the server and reports each
 * outcome to the attached ServiceView. The four public methods share one pattern: build a
 * ServerFeeRequest or ServerFeeModifyRequest, wrap it in BaseUserParamsRequest, call the matching
 * method on BuffetClient's waiter service, pass the reply through a ResponseFlatMap step, and
 * subscribe an observer. The three change operations show a loading indicator first and dismiss it
 * in onNext or onError; the query shows none.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ServerFeeModifyRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ServerFeeRequest;
import cn.com.pelribex.pad7.model.http.bean.response.RecoveryFeeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ServerFeeModifyResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ServiceFeeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ServerFeePresenter extends BasePresenter<ServiceView> {
    /**
     * 请求 服务费 信息
     */
    public void queryServiceFeeInfo(long pointId) {
        // The query sends only the point id, while waive, recover and modify also set bsId.
        ServerFeeRequest request = new ServerFeeRequest();
        request.setPointId(pointId);

        BaseUserParamsRequest<ServerFeeRequest> data = new BaseUserParamsRequest<>();
        data.setParams(request);

        // Despite its name, this observer handles the fee query; onComplete stays empty because
        // all view updates happen in onNext or onError.
        Observer<ServiceFeeResponse> cartAddObserver = new Observer<ServiceFeeResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription goes to BasePresenter's addDisposable instead of being kept
                // locally.
                addDisposable(d);
            }

            @Override
            public void onNext(ServiceFeeResponse response) {
                view.querySuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // No dismissLoading is needed here because this query never showed the loading
                // indicator.
                view.confirmMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        // subscribeOn(Schedulers.io()) runs the request off the main thread wherever it sits in
        // the chain, while observeOn(mainThread()) delivers the observer callbacks on the main
        // thread so they can touch views.
        BuffetClient.getInstance().getWaiterService()
                .queryServiceFee(data)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(cartAddObserver);

    }

    /**
     * 免服务费 操作
     */
    public void offServiceFee(long pointId, long bsId, String authCode) {
        // Because loading is shown before the call, both onNext and onError below must call
        // dismissLoading.
        view.showLoading();
        ServerFeeRequest request = new ServerFeeRequest();
        request.setPointId(pointId);
        request.setBsId(bsId);
        request.setAuthCode(authCode);
        BaseUserParamsRequest<ServerFeeRequest> data = new BaseUserParamsRequest<>();
        data.setParams(request);
        // A raw Observer is used and onNext ignores its argument; the emission only marks success.
        Observer cartAddObserver = new Observer() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object response) {
                view.dismissLoading();
                view.showMessage("免服务费成功");
                view.offServiceSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                // An AuthErrorException is reported with showMessage and then authError(), so the
                // view can handle the rejected authorization code; any other failure is logged and
                // sent to confirmMessage.
                if (e instanceof PadException.AuthErrorException) {
                    view.showMessage(e.getMessage());
                    view.authError();
                } else {
                    e.printStackTrace();
                    view.confirmMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };

        // resultNullData is used instead of result, matching the untyped observer that never reads
        // the response.
        BuffetClient.getInstance().getWaiterService()
                .offServiceFee(data)
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(cartAddObserver);

    }

    /**
     * 恢复服务费 操作
     */
    public void recoveryServiceFee(long pointId, long bsId) {
        view.showLoading();
        ServerFeeRequest request = new ServerFeeRequest();
        request.setPointId(pointId);
        request.setBsId(bsId);
        BaseUserParamsRequest<ServerFeeRequest> data = new BaseUserParamsRequest<>();
        data.setParams(request);
        Observer<RecoveryFeeResponse> cartAddObserver = new Observer<RecoveryFeeResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RecoveryFeeResponse response) {
                view.dismissLoading();
                view.showMessage("恢复服务费成功");
                // The restored fee from RecoveryFeeResponse.getOrigFee() is handed to the view.
                view.recoverServiceSuccess(response.getOrigFee());
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                e.printStackTrace();
                view.confirmMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        // Recovery goes through the onServiceFee endpoint with the same point and bsId fields as
        // the waiver, but no authorization code.
        BuffetClient.getInstance().getWaiterService()
                .onServiceFee(data)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(cartAddObserver);

    }

    /**
     * 修改服务费
     *
     * @param scale    服务费比例
     */
    public void modifyServiceFee(long pointId, long bsId, double money, String authCode, Double scale) {
        view.showLoading();
        ServerFeeModifyRequest request = new ServerFeeModifyRequest();
        request.setAuthCode(authCode);
        request.setBsId(bsId);
        request.setPointId(pointId);
        request.setMoney(money);
        request.setScale(scale);

        BaseUserParamsRequest<ServerFeeModifyRequest> data = new BaseUserParamsRequest<>();
        data.setParams(request);
        // SimpleObserver receives the presenter's composite disposable, so no onSubscribe override
        // is written here; only onNext and onError are overridden.
        Observer<ServerFeeModifyResponse> cartAddObserver = new SimpleObserver<ServerFeeModifyResponse>(getCompositeDisposable()) {
            @Override
            public void onNext(ServerFeeModifyResponse response) {
                view.dismissLoading();
                // Unlike waive and recover, success shows no message; only the fee from
                // getOrig_fee() goes to the view.
                view.modifyServiceSuccess(response.getOrig_fee());
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                if (e instanceof PadException.AuthErrorException) {
                    view.showMessage(e.getMessage());
                    view.authError();
                } else {
                    e.printStackTrace();
                    view.confirmMessage(e.getMessage());
                }
            }
        };

        BuffetClient.getInstance().getWaiterService()
                .modifyServiceFee(data)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(cartAddObserver);

    }

}
