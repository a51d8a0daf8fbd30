/*
 * Turns a CRM info response into an Observable source that, once subscribed, either stores and
 * emits the CRM7 parameters or fails.
 */
package cn.com.pelribex.pad7.model.helper;

import cn.com.pelribex.pad7.model.bean.Crm7Params;
import cn.com.pelribex.pad7.model.http.bean.response.GetCrmInfoResponse;
import cn.com.pelribex.pad7.model.pref.SettingPreference;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposables;

public class CrmModel  {

    /**
     * 将响应中的CRM7参数保存到设置中并发出; 未绑定CRM7时发出错误
     */
    public ObservableSource<Crm7Params> fetchCrm7Params(GetCrmInfoResponse response) {
        // The body runs on each subscription, not when this method is called, so each subscriber
        // repeats the settings write.
        return observer -> {
            // An empty disposable means disposing does not stop the work, which runs synchronously
            // anyway.
            observer.onSubscribe(Disposables.empty());
            // Only a version of exactly 1 succeeds; for example 0 or 2 goes to onError.
            if (response.getCrmVersion() == 1) {
                Crm7Params crmInfo = new Crm7Params();
                crmInfo.setAccessToken(response.getAccessToken());
                crmInfo.setAppId(response.getAppId());
                crmInfo.setCompanyId(response.getCompanyId());
                crmInfo.setMcId(response.getMcId());
                crmInfo.setPubKey(response.getPubKey());
                crmInfo.setSsoEmpId(response.getSsoEmpId());
                crmInfo.setShopId(response.getShopId());
                crmInfo.setTerminalCode(response.getTerminalCode());
                crmInfo.setUrl(response.getUrl());
                crmInfo.setUserName(response.getUserName());
                // Saving happens before onNext, so downstream code reading the settings already
                // sees these values.
                SettingPreference.setCrm7Params(crmInfo);
                observer.onNext(crmInfo);
                observer.onComplete();
            } else {
                // The error path leaves any previously saved parameters unchanged.
                observer.onError(new Exception("餐饮端未绑定crm7"));
            }
        };
    }
}
