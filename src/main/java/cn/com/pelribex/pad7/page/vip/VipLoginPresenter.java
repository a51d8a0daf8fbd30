/*
 * Drives the VIP login screen through two routes that both end in VipLoginView.loginSuccess with a
 * card number. In the SMS route, sendSmsCode requests a code. Then smsVerify checks it and chains
 * into loginVip, which looks the member up by mobile and, unless the point id is -1, also verifies
 * the card against the point and bsId. In the QR route, getCodeUrl fetches a login URL and then
 * startTimer polls getLoginState until the server reports state 101 with member data. The SMS
 * route keeps the found card number in mVipNumber, and the polling timer's Disposable is kept so
 * that a restart replaces the old timer.
 */
package cn.com.pelribex.pad7.page.vip;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.SmsCodeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VerifyVipRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VipQueryRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CrmLoginRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.VipResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CrmLoginStateResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CrmLoginUrlResponse;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.DebugLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VipLoginPresenter extends BasePresenter<VipLoginView> {
    /**
     * Card number of the last member found by loginVip. It is written inside the request chain
     * before that chain emits its string, and smsVerify's onNext reads it.
     */
    private String          mVipNumber;
    /**
     * Subscription of the current polling timer, or null before startTimer first runs. startTimer
     * disposes it before starting a new timer, so this field never tracks more than one poll loop.
     */
    private Disposable      timerDisable;

    /**
     * Lets the caller dispose the polling subscription and so stop the repeated login-state
     * requests.
     */
    public Disposable getTimerDisable() {
        return timerDisable;
    }

    /**
     * True only when both checks pass: the protocol version is the 44_1 case or beyond 53, and the
     * QR code sign setting is on. Either check alone gives false.
     */
    public boolean isRegisterable(){
        boolean isBusinessSupport = ProtocalVersion.isEquals44_1() || ProtocalVersion.isBeyond53();
        boolean isSelfMachineEnable = SettingPreference.isQrCodeSignEnable();
        return isBusinessSupport && isSelfMachineEnable;
    }

    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     */
    public void sendSmsCode(String mobile) {
        // Asks for an SMS code for this mobile with the wuuSms flag set, wrapped in the
        // user-params envelope that the waiter service takes.
        SmsCodeRequest request = new SmsCodeRequest();
        request.setMobile(mobile);
        request.setWuuSms(true);

        BaseUserParamsRequest<SmsCodeRequest> params = new BaseUserParamsRequest<>();
        params.setParams(request);

        // 发起请求
        BuffetClient.getInstance().getWaiterService()
                .sendsmscode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    // No result check sits before this subscriber, so every emitted response shows
                    // its msg and is reported to the view through sendSmsSuccess.
                    @Override
                    public void onNext(BaseResponse o) {
                        view.showMessage(o.getMsg());
                        view.sendSmsSuccess();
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

    /**
     * 验证短信验证码
     *
     * @param mobile 手机号
     * @param smsCode 验证码
     * @param pointId 点位Id
     * @param bsId bsId
     */
    public void smsVerify(final String mobile, final String smsCode, final long pointId, final long bsId) {
        // Both onNext and onError dismiss this loading view, so either terminal path of the
        // subscriber hides it again.
        view.showLoading();

        SmsCodeRequest request = new SmsCodeRequest();
        request.setMobile(mobile);
        request.setSmsCode(smsCode);
        BaseUserParamsRequest params = new BaseUserParamsRequest<>();
        params.setParams(request);
        BuffetClient.getInstance().getWaiterService()
                .smsverify(params)
                .flatMap(new Function<BaseResponse<Object>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseResponse<Object> response) throws Exception {
                        // Turns the verify response into a stream through
                        // ResponseFlatMap.resultNullData. The member login below starts only for
                        // what this emits.
                        return ResponseFlatMap.resultNullData(response);
                    }
                })
                .flatMap(new Function<Object, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Object o) throws Exception {
                        // Runs only after the code step emits. The mobile, pointId and bsId
                        // captured from the method arguments carry into the member lookup.
                        return loginVip(mobile, pointId, bsId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String o) {
                        view.dismissLoading();
                        view.showMessage(o);
                        // loginVip set mVipNumber before this string was emitted, so here it holds
                        // the card number from this same chain.
                        view.loginSuccess(mVipNumber);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 从crm数据库查询vip信息
     *
     * @param mobile 手机号
     * @param pointId 点位Id
     * @return Observable<VipResponse>
     */
    private Observable<VipResponse> queryVip(String mobile, long pointId) {
        // The mobile number is sent as paramValue together with the point id.
        // ResponseFlatMap.result unwraps the reply, so callers receive the VipResponse itself.
        VipQueryRequest request = new VipQueryRequest();
        request.setParamValue(mobile);
        request.setPointId(pointId);

        BaseUserParamsRequest<VipQueryRequest> params = new BaseUserParamsRequest<>(request);
        return BuffetClient.getInstance()
                .getWaiterService()
                .queryVipInfo(params)
                .flatMap(new Function<BaseResponse<VipResponse>, ObservableSource<VipResponse>>() {
                    @Override
                    public ObservableSource<VipResponse> apply(BaseResponse<VipResponse> response) throws Exception {
                        return ResponseFlatMap.result(response);
                    }
                });
    }

    /**
     * 登录vip
     *
     * @param mobile 手机号
     * @param pointId 点位Id
     * @param bsId bsId
     * @return Observable<String>
     */
    private Observable<String> loginVip(final String mobile, final long pointId, final long bsId) {
        // With point id -1 the chain stops after the lookup. It stores the card number and emits
        // the fixed query_crm_success text, with no verifyVip call.
        if (pointId == -1) { // 点位为-1时只查询会员，不做验证
            return this.queryVip(mobile, pointId)
                    .flatMap(new Function<VipResponse, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(VipResponse response) throws Exception {
                            mVipNumber = response.getCrmMemberInfo().getCardNo();
                            return Observable.just(getString(R.string.query_crm_success));
                        }
                    });
        }
        // For any other point id, for example 12, the found card number goes into a
        // VerifyVipRequest with point 12 and the bsId. The chain then emits whatever
        // resultNullData yields for the verify response.
        return this.queryVip(mobile, pointId)
                .flatMap(new Function<VipResponse, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(VipResponse response) throws Exception {
                        VerifyVipRequest request = new VerifyVipRequest();
                        // The card number is stored before the verify request is sent, so it stays
                        // set even when verification fails.
                        mVipNumber = response.getCrmMemberInfo().getCardNo();
                        request.setCardNo(mVipNumber);
                        request.setPointId(pointId);
                        request.setBsId(bsId);
                        BaseUserParamsRequest verifyVipBaseRequest = new BaseUserParamsRequest(request);
                        return BuffetClient.getInstance()
                                .getWaiterService()
                                .verifyVip(verifyVipBaseRequest)
                                .flatMap(new Function<BaseResponse<Object>, ObservableSource<String>>() {
                                    @Override
                                    public ObservableSource<String> apply(BaseResponse<Object> verifyVipResponseBaseResponse) throws Exception {
                                        return ResponseFlatMap.resultNullData(verifyVipResponseBaseResponse);
                                    }
                                });
                    }
                });
    }

    /**
     * 获取跳转url
     */
    public void getCodeUrl() {
        // Sends an empty CrmLoginRequest. When a URL comes back, the view shows it and polling of
        // the login state begins.
        CrmLoginRequest request = new CrmLoginRequest();
        final BaseUserParamsRequest params = new BaseUserParamsRequest<>();
        params.setParams(request);
        BuffetClient.getInstance()
                .getWaiterService()
                .getCrmLoginUrl(params)
                .flatMap(new Function<BaseResponse<CrmLoginUrlResponse>, ObservableSource<CrmLoginUrlResponse>>() {
                    @Override
                    public ObservableSource<CrmLoginUrlResponse> apply(BaseResponse<CrmLoginUrlResponse> response) throws Exception {
                        return ResponseFlatMap.result(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<CrmLoginUrlResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(CrmLoginUrlResponse crmLoginUrlResponse) {
                        view.getCodeUrlSuccess(crmLoginUrlResponse.getUrl());
                        // Polling starts only once a URL is shown. Calling getCodeUrl again
                        // restarts the timer instead of adding a second one.
                        startTimer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.getCodeUrlFailure();
                        // An error whose message contains the phone-number-not-set text only
                        // triggers getCodeUrlFailure. Any other message is also shown, and a null
                        // message is passed to showMessage as null.
                        if (e.getMessage() == null || !e.getMessage().contains("没有设置手机号")) {
                            view.showMessage(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 账户是否注册成功
     */
    private void getLoginState() {
        // Sends a request with no params. Each call is one poll tick issued from startTimer.
        final BaseParamsRequest<Object> data = new BaseParamsRequest<>();
        BuffetClient.getInstance()
                .getWaiterService()
                .getLoginState(data)
                .flatMap(new Function<BaseResponse<CrmLoginStateResponse>, ObservableSource<CrmLoginStateResponse>>() {
                    @Override
                    public ObservableSource<CrmLoginStateResponse> apply(BaseResponse<CrmLoginStateResponse> response) throws Exception {
                        return ResponseFlatMap.result(response);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<CrmLoginStateResponse>(getCompositeDisposable()) {

                    @Override
                    public void onNext(CrmLoginStateResponse crmLoginStateResponse) {
                        // Only state 101 with crm data present leads to loginSuccess; any other
                        // reply is ignored and the next tick asks again. Nothing here stops the
                        // timer, so polling continues until the caller disposes getTimerDisable().
                        if (crmLoginStateResponse.getState() == 101 && crmLoginStateResponse.getCrmData() != null) { // 账户是否注册成功
                            view.loginSuccess(crmLoginStateResponse.getCrmData().getCardNo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failing tick shows its message but leaves the timer running, so each
                        // later failure shows a message again.
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * 创建定时器
     */
    public void startTimer() {
        // Disposing the old timer first keeps repeated startTimer calls from stacking poll loops.
        if (timerDisable != null) {
            timerDisable.dispose();
            timerDisable = null;
        }
        // The first tick comes after 1 second and then one every 2 seconds, so ticks 0, 1 and 2
        // fire at 1s, 3s and 5s, each issuing one getLoginState request.
        Observable.interval(1, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SimpleObserver<Long>(getCompositeDisposable()) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                // Stored after the super call so that getTimerDisable and the next
                                // startTimer can cancel this timer.
                                timerDisable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                DebugLog.e("timer--->" + aLong);
                                getLoginState();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                view.showMessage(e.getMessage());
                            }
                        }
                );
    }
}
