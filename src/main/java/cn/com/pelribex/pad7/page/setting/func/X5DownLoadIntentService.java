/*
 * Background service that sets up the QbSdk web core when started. It allows downloading without
 * Wi-Fi, passes two init options, registers a download/install listener and then starts
 * environment initialisation. Progress and install messages are posted as strings on the
 * LiveDataBus channel named after the service. isDownLoad, set by a successful install callback,
 * decides whether the init callback also shows a success toast and the core version. The init
 * result is saved to SettingPreference whatever it is.
 */
package cn.com.pelribex.pad7.page.setting.func;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.LiveDataBus;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;
import java.util.Map;

public class X5DownLoadIntentService extends IntentService {

    public static final String TAG = "X5DownLoadIntentService";

    /**
     * Written in onInstallFinish and read in onViewInitFinished; it stays false if no install
     * reports 200 or 232 before initialisation finishes.
     */
    private boolean isDownLoad = false;

    public X5DownLoadIntentService() {
        super("X5DownLoadIntentService");
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        // The Intent's contents are not read; every start repeats the whole set-up.
        initTencentX5();
    }

    /** 初始化X5 */
    public void initTencentX5() {
        Log.e("X5-initTencentX5","initTencentX5");
        QbSdk.setDownloadWithoutWifi(true);//非wifi条件下允许下载X5内核
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // 监听进度
        QbSdk.setTbsListener(new TbsListener() {
            /**
             * 下载结果回调
             *
             * @param stateCode 下载结果
             */
            @Override
            public void onDownloadFinish(int stateCode) {
                Log.e(TAG, "X5-onDownloadFinished:" + stateCode);
            }

            /**
             * 安装结果回调
             *
             * @param stateCode 安装结果
             */
            @Override
            public void onInstallFinish(int stateCode) {
                Log.e(TAG, "X5-onInstallFinish:" + stateCode);
                processTips("X5-onInstallFinish:" + stateCode);
                // Every install code is posted as a tip first; only these two codes also set
                // isDownLoad and post the completion tip.
                if (stateCode == 200 || stateCode == 232) {
                    isDownLoad = true;
                    processTips("下载完成");
                }

            }

            /**
             * 下载进度回调
             *
             * @param progress 下载进度
             */
            @Override
            public void onDownloadProgress(int progress) {
                Log.e(TAG, "X5-onDownloadProgress:" + progress);
                processTips("下载进度：" + progress + "%");
            }
        });
        //预加载X5
        QbSdk.initX5Environment(this.getApplication(), new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5) {
                // Saved on both outcomes, so code reading this flag sees false after a failed
                // initialisation.
                SettingPreference.setIsInitX5(isX5);
                Log.e(TAG, "X5初始化" + (isX5 ? "成功" : "失败"));
                if (isX5) {
                    // Without an install reported in this run, a successful initialisation is only
                    // logged.
                    if (isDownLoad){
                        Toast.makeText(X5DownLoadIntentService.this, "X5内核启用成功", Toast.LENGTH_SHORT).show();
                        processTips("内核版本号："+ QbSdk.getTbsVersion(X5DownLoadIntentService.this.getApplication()));
                    }
                } else {
                    Toast.makeText(X5DownLoadIntentService.this, "X5加载失败，请重试", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCoreInitFinished() {

            }
        });
    }

    private void processTips(String tips){
        // postValue can be called from any callback thread; LiveData keeps only the latest pending
        // value, so fast progress tips may reach observers merged.
        LiveDataBus.get().with("X5DownLoadIntentService").postValue(tips);
    }
}
