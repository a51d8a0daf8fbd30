/*
 * Runs the network calls behind card switching. queryOtherCardInfo fetches every card of a member
 * and passes the list to the view. refreshHome chains three steps: look up member info by card
 * number, add the card rule info on newer protocol versions, then check that the member may dine
 * at the point when a point id is set. On success the stored member info goes to the view, and
 * each subscription is registered through addDisposable.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryMemberCardRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VerifyVipRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VipQueryRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VipRuleRequest;
import cn.com.pelribex.pad7.model.http.bean.response.QueryMemberCardResponse;
import cn.com.pelribex.pad7.model.http.bean.response.VipResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmMemberInfo;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CardsPresenter extends AbsVipChildPresenter<ICardsView> {

    private CrmMemberInfo crmMemberInfo;

    public void queryOtherCardInfo(String memberId) {
        BaseUserParamsRequest<QueryMemberCardRequest> request = new BaseUserParamsRequest<>();
        QueryMemberCardRequest param = new QueryMemberCardRequest();
        param.setMemberId(memberId);
        request.setParams(param);
        // With buffet page type 1 the request carries a null user id. Every request built in this
        // class applies the same rule.
        if (SettingPreference.getBuffetPageType() == 1) {
            request.setUserId(null);
        }
        BuffetClient.getInstance().getWaiterService().memberallcards(request)
                .flatMap(ResponseFlatMap::result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryMemberCardResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(QueryMemberCardResponse queryMemberCardResponse) {
                        view.queryCardSuccess(queryMemberCardResponse.getMemberAllCards().getCardList());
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
     * 切换卡号后,重新拿会员信息,进入首页
     */
    public void refreshHome(String cardNo) {
        // The loading dialog shown here is dismissed in both onNext and onError.
        view.showLoading();

        VipQueryRequest request = new VipQueryRequest();
        request.setParamValue(cardNo);
        request.setPointId(pointId);

        // subscribeOn puts the subscription, including the nested requests, on the io scheduler
        // wherever it sits in the chain. observeOn moves the callbacks to the main thread.
        BuffetClient.getInstance().getWaiterService().queryVipInfo(new BaseUserParamsRequest<>(request))
                .flatMap(ResponseFlatMap::result)
                .flatMap(vipResponse -> queryVipCardCount(cardNo, vipResponse))
                .flatMap(vipResponse -> afterQuerySuccess(vipResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String result) {
                        view.dismissLoading();//先取消loading框，再跳转
                        // Sends the member info kept by afterQuerySuccess, not the result string.
                        view.refreshSuccess(crmMemberInfo);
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
     * Stores the response's member info in the field first, so the field is set even when the
     * later verification fails. A null member info ends the chain with an error whose message the
     * view shows. With pointId -1 no verification runs, and a fixed "success" string is emitted
     * instead.
     */
    private ObservableSource<String> afterQuerySuccess(VipResponse vipResponse) {
        crmMemberInfo = vipResponse.getCrmMemberInfo();
        if (vipResponse.getCrmMemberInfo() != null) {
            CrmMemberInfo memberInfo = vipResponse.getCrmMemberInfo();
            if (pointId != -1) {//调用是否可就餐接口,验证该会员是否可以在有效状态下进行操作
                return verifyVip(memberInfo.getCardNo());
            } else {
                return Observable.create(e -> {
                    e.onNext("success");
                    e.onComplete();
                });
            }
        } else {
            return Observable.error(new Exception("会员信息异常"));
        }
    }

    /**
     * 按手机号查询会员规则信息并补充到会员信息中
     */
    private ObservableSource<VipResponse> queryVipCardCount(String mobile, VipResponse vipResponse) {
        // When ProtocalVersion.isBeyond24() holds, the member card info from the rule lookup
        // replaces memberCardInfo on the response's member info, and the same response is passed
        // on. Otherwise the response passes through unchanged.
        if (ProtocalVersion.isBeyond24()) {
            BaseUserParamsRequest<VipRuleRequest> request = new BaseUserParamsRequest<>();
            VipRuleRequest param = new VipRuleRequest();
            param.setMobile(mobile);
            request.setParams(param);
            if (SettingPreference.getBuffetPageType() == 1) {
                request.setUserId(null);
            }
            return BuffetClient.getInstance().getWaiterService().querycrmmemberandrule(request)
                    .flatMap(ResponseFlatMap::result)
                    .map(ruleResponse -> {
                        vipResponse.getCrmMemberInfo().setMemberCardInfo(ruleResponse.getCrmRuleMemberInfo());
                        return vipResponse;
                    });
        } else {
            return Observable.create(e -> {
                e.onNext(vipResponse);
                e.onComplete();
            });

        }
    }

    /**
     * 会员是否可就餐接口
     */
    private Observable<String> verifyVip(String cardNo) {
        BaseUserParamsRequest<VerifyVipRequest> request = new BaseUserParamsRequest<>();
        VerifyVipRequest param = new VerifyVipRequest();
        param.setCardNo(cardNo);
        param.setPointId(pointId);
        param.setBsId(bsId);
        request.setParams(param);
        if (SettingPreference.getBuffetPageType() == 1) {
            request.setUserId(null);
        }
        // resultNullData flattens the response into the String that reaches onNext in refreshHome.
        return BuffetClient.getInstance().getWaiterService().verifyVip(request)
                .flatMap(ResponseFlatMap::resultNullData);
    }
}
