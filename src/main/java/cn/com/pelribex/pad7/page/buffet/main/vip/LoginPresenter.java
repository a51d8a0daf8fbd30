/*
 * Runs member login and QR sign-up for the VIP pages and reports the results to a LoginView.
 * login() chains three server steps: a member lookup, an optional card-rule lookup and an optional
 * verification. It then hands the view the member kept in crmMemberInfo. The sign-up path fetches
 * a URL for the view to show, then startTimer polls the login state every two seconds, and a state
 * of 101 starts a member lookup by the returned mobile and memberId. Requests run on the io
 * scheduler and deliver on the Android main thread; login's subscription goes to addDisposable and
 * the others pass the composite disposable to SimpleObserver.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.db.entity.StaffDao;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VerifyVipRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VipQueryRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VipRuleRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CrmLoginRequest;
import cn.com.pelribex.pad7.model.http.bean.response.VipResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmMemberInfo;
import cn.com.pelribex.pad7.model.http.bean.response.vip.MemberCardInfo;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CrmLoginStateResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CrmLoginUrlResponse;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginPresenter extends AbsVipChildPresenter<LoginView> {
    /**
     * Member from the latest login. afterQuerySuccess sets it inside the chain, before observeOn,
     * and onNext reads it on the main thread, so the view gets the object as it stood after the
     * card-rule step.
     */
    private CrmMemberInfo crmMemberInfo;
    private Staff mStaff;
    /**
     * When true and pointId is not -1, login adds the verifyVip request; setNeedVerify(false)
     * skips that request.
     */
    private boolean isNeedVerify = true;
    /**
     * Handle of the polling interval, returned by getTimerDisable. It is null before the first
     * startTimer, and startTimer disposes it before starting a new one so only one poll sequence
     * runs.
     */
    private Disposable timerDisable;

    public Disposable getTimerDisable() {
        return timerDisable;
    }

    public void setNeedVerify(boolean needVerify) {
        isNeedVerify = needVerify;
    }

    /**
     * Looks up the member by the typed input, which serves as the query value here and as the
     * mobile in the card-rule step, then runs queryVipCardCount and afterQuerySuccess in turn.
     * Success reports crmMemberInfo; a failure shows its message and reports null.
     */
    public void login(String input) {
        view.showLoading();

        VipQueryRequest request = new VipQueryRequest();
        request.setParamValue(input);
        request.setPointId(pointId);

        // ResponseFlatMap::result unwraps each reply before the next step; an error from any step
        // skips the remaining steps and lands in onError.
        BuffetClient.getInstance().getWaiterService()
        .queryVipInfo(new BaseUserParamsRequest<>(request))
        .flatMap(ResponseFlatMap::result)
        .flatMap(vipResponse -> queryVipCardCount(input, vipResponse))
        .flatMap(this::afterQuerySuccess)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String o) {
                // The emitted string is ignored; the view gets the stored member instead.
                view.dismissLoading();
                view.loginResult(crmMemberInfo);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.dismissLoading();
                view.showMessage(e.getMessage());
                // null tells the view that login failed.
                view.loginResult(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Stores the member for onNext, then picks the last step. With no member, the chain fails with
     * an exception whose message onError shows. With pointId set (not -1) and verification needed,
     * it goes through verifyVip. Otherwise it emits a single "success" at once.
     */
    private ObservableSource<String> afterQuerySuccess(VipResponse vipResponse) {
        crmMemberInfo = vipResponse.getCrmMemberInfo();
        if (vipResponse.getCrmMemberInfo() != null) {
            if (pointId != -1L && isNeedVerify)
                return verifyVip(vipResponse.getCrmMemberInfo().getCardNo());
            else return observer -> {
                observer.onNext("success");
                observer.onComplete();
            };
        }else {
            return Observable.error(new Exception("会员信息异常"));
        }
    }

    /**
     * Applies only to protocol versions beyond 24: it queries the member-and-rule endpoint with
     * the input as mobile, copies the returned rule info into the member's card info and passes
     * the same VipResponse on. Older versions get the response back unchanged from an inline
     * source that emits it once and completes.
     */
    private ObservableSource<VipResponse> queryVipCardCount(String input, final VipResponse vipResponse) {
        if (ProtocalVersion.isBeyond24()) {
            BaseUserParamsRequest<VipRuleRequest> request = new BaseUserParamsRequest<>();
            VipRuleRequest vipRuleRequest = new VipRuleRequest();
            vipRuleRequest.setMobile(input);
            request.setParams(vipRuleRequest);
            // 该页面类型下不传员工id
            if (SettingPreference.getBuffetPageType() == 1) {
                request.setUserId(null);
            }

            return BuffetClient.getInstance().getWaiterService()
                    .querycrmmemberandrule(request)
                    .flatMap(ResponseFlatMap::result)
                    .map(vipRuleResponse -> {
                        // Mutates the member held by vipResponse, so afterQuerySuccess and the
                        // view both see the attached card info.
                        vipResponse.getCrmMemberInfo().setMemberCardInfo(vipRuleResponse.getCrmRuleMemberInfo());
                        return vipResponse;
                    });
        } else {
            return observer -> {
                observer.onNext(vipResponse);
                observer.onComplete();
            };
        }
    }

    /**
     * Asks the server to verify the card number for the current pointId and bsId; the unwrapped
     * reply is the string that login's onNext receives.
     */
    private Observable<String> verifyVip(String cardNo) {
        BaseUserParamsRequest<VerifyVipRequest> request = new BaseUserParamsRequest<>();
        VerifyVipRequest verfiVipRequest = new VerifyVipRequest();
        verfiVipRequest.setCardNo(cardNo);
        verfiVipRequest.setPointId(pointId);
        verfiVipRequest.setBsId(bsId);
        request.setParams(verfiVipRequest);
        // 该页面类型下不传员工id
        if (SettingPreference.getBuffetPageType() == 1) {
            request.setUserId(null);
        }

        return BuffetClient.getInstance().getWaiterService()
                .verifyVip(request)
                .flatMap(ResponseFlatMap::resultNullData);
    }

    /**
     * Loads the logged-in staff from the local database by the id saved in settings. unique()
     * gives null when no row matches, and mStaff keeps its old value when no id is saved.
     */
    public void loadStaff() {
        Long staffId = SettingPreference.getLoginUserId();
        if (staffId != null) {
            mStaff = getDaoSession().getStaffDao().queryBuilder()
                    .where(StaffDao.Properties.Id.eq(staffId))
                    .build()
                    .unique();
        }
    }

    /**
     * Sign-up is offered only on protocol version 44_1 exactly or beyond 53, and only when QR
     * sign-up is enabled in settings.
     */
    public boolean isRegisterable() {
        return (ProtocalVersion.isEquals44_1() || ProtocalVersion.isBeyond53())
                && SettingPreference.isQrCodeSignEnable();
    }

    /**
     * Fetches the sign-up URL with an empty request, shows it and starts polling; on failure it
     * only shows the message and starts no polling.
     */
    public void getRegisterUrl() {
        view.showLoading();
        CrmLoginRequest request = new CrmLoginRequest();

        BaseUserParamsRequest<CrmLoginRequest> params = new BaseUserParamsRequest<>();
        params.setParams(request);
        BuffetClient.getInstance().getWaiterService()
                .getCrmLoginUrl(params)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<CrmLoginUrlResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(CrmLoginUrlResponse crmLoginUrlResponse) {
                        view.dismissLoading();
                        view.showRegisterUrl(crmLoginUrlResponse.getUrl());
                        startTimer();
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
     * One poll. State 101 with member data starts queryCrmInfo, and any other state is ignored
     * until the next tick asks again. A failed poll shows its message without stopping the
     * interval, which is a separate subscription.
     */
    private void getLoginState() {
        BuffetClient.getInstance().getWaiterService()
                .getLoginState(new BaseParamsRequest<>())
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<CrmLoginStateResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(CrmLoginStateResponse response) {
                        if (response.getState() == 101 && response.getCrmData() != null) {
                            queryCrmInfo(response.getCrmData().getMobile(), response.getCrmData().getMemberId());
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
     * Looks up the member by the mobile from the login state and attaches a card info holding only
     * memberId before reporting it, skipping the card-rule and verification steps that login uses.
     */
    private void queryCrmInfo(String mobile, String memberId) {
        VipQueryRequest request = new VipQueryRequest();
        request.setParamValue(mobile);
        request.setPointId(pointId);
        BuffetClient.getInstance().getWaiterService()
                .queryVipInfo(new BaseUserParamsRequest<>(request))
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<VipResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(VipResponse response) {
                        MemberCardInfo memberCardInfo = new MemberCardInfo();
                        memberCardInfo.setMemberId(memberId);
                        response.getCrmMemberInfo().setMemberCardInfo(memberCardInfo);
                        view.loginResult(response.getCrmMemberInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Restarts polling: getLoginState first runs after 1 second and then every 2 seconds (1s, 3s,
     * 5s, ...) until timerDisable is disposed.
     */
    public void startTimer() {
        if (timerDisable != null){
            timerDisable.dispose();
            timerDisable = null;
        }
        Observable.interval(1,2,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Long>(getCompositeDisposable()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps SimpleObserver's own subscribe handling, which was given the
                        // composite disposable, before remembering the handle for the next
                        // restart.
                        super.onSubscribe(d);
                        timerDisable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        getLoginState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }
}
