/*
 * Backs the pay-way dialog. hasPayWay looks up a pay way by id in the local database, and
 * getCrmInfo loads member-card settings from the server. onCreate must run before getCrmInfo
 * because it creates the CrmModel used in the request chain. Results reach PayWayView on the main
 * thread.
 */
package cn.com.pelribex.pad7.page.buffet.pay;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.Crm7Params;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.model.db.entity.PayWayDao;
import cn.com.pelribex.pad7.model.helper.CrmModel;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.GetCrmRequest;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.pref.SettingPreference;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayWayPresenter extends BasePresenter<PayWayView>{
    private CrmModel crmModel;

    @Override
    public void onCreate(PayWayView payWayView) {
        super.onCreate(payWayView);
        crmModel = new CrmModel();
    }

    public boolean hasPayWay(int payWayId){
        PayWay payWay = PadApplication.getInstance().getDaoSession().getPayWayDao().queryBuilder()
                .where(PayWayDao.Properties.Id.eq(payWayId))
                .build()
                .unique();
        // True only when a PayWay row with this id exists; unique() expects at most one match.
        return payWay != null;
    }

    public void getCrmInfo(){
        view.showLoading();
        // The stored Crm7Params is cleared before the fetch, so a value from an earlier fetch is
        // not kept when this one fails.
        SettingPreference.setCrm7Params(null);
        GetCrmRequest request = new GetCrmRequest();
        // The self-service flag is true only when the use-mode setting is 1.
        request.setSelfService(SettingPreference.getUseMode() == 1);
        // The server response goes through ResponseFlatMap.result and then
        // crmModel.fetchCrm7Params. The work runs on io, and callbacks run on the main thread.
        BuffetClient.getInstance().getBuffetService()
                .getCrmInfo(request)
                .flatMap(response -> ResponseFlatMap.result(response))
                .flatMap(baseResponse -> crmModel.fetchCrm7Params(baseResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Crm7Params>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Crm7Params crm7Params) {
                        view.dismissLoading();
                        // The Crm7Params value is not read here; the view is only told to move on.
                        view.goToCrmPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                        // Re-enables the member-card entry that PayWayFragment disabled on tap, so
                        // the user can retry.
                        view.setCrmEnable();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
