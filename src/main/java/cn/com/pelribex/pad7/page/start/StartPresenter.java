/*
 * Runs the start screen's setup in three tracks plus a one-second poll that decides when to leave.
 * initialize prepares local data on an IO thread and then sets isPrepareDataDone. getAccessToken
 * and getVersion call the server when an IP is stored. Each keeps its Disposable in
 * tokenDisposable or versionDisposable until a result or an error clears it. Each timer tick reads
 * this shared state and calls goToWait once the data is ready: after a short wait when both
 * requests have settled, or after a longer wait when one is still open.
 */
package cn.com.pelribex.pad7.page.start;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.conf.ConfManager;
import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.AccessTokenRequest;
import cn.com.pelribex.pad7.model.http.bean.request.GetVersionRequest;
import cn.com.pelribex.pad7.model.http.bean.response.AccessTokenResponse;
import cn.com.pelribex.pad7.model.http.bean.response.GetVersionResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.DBExportor;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class StartPresenter extends BasePresenter<IStartView> {

    /**
     * Written on the main thread after preparation emits and read by the timer on every tick; it
     * stays false if preparation fails.
     */
    private boolean isPrepareDataDone;

    /**
     * Non-null only while the matching request is in flight; it stays null when no request is made
     * because no IP is stored.
     */
    private Disposable tokenDisposable, versionDisposable;

    public void prepare() {
        startTimer();
        // 准备数据
        initialize();
        // 获取accessToken
        getAccessToken();
        // 获取版本信息
        getVersion();
    }

    private void startTimer() {
        // interval counts ticks from 0, with the first tick one second after subscribing, so tick
        // n arrives about n+1 seconds after start.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the timer to the composite lets compositeDisposable.clear() stop
                        // further ticks.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        DebugLog.e(aLong + "");
                        // Example: data ready at tick 1 and both requests settled means leaving at
                        // tick 2 (about 3 s). If a request is still open, the screen leaves at
                        // tick 5 (about 6 s). If data finishes late, say at tick 7, the screen
                        // leaves on that same tick.
                        if (isPrepareDataDone) {
                            // 没有进行中的网络请求
                            if ((tokenDisposable == null) && (versionDisposable == null)) {
                                // 两秒之后跳转
                                if (aLong >= 2) {
                                    view.goToWait();
                                    // Clearing disposes the timer and any pending requests, so
                                    // goToWait runs only once.
                                    compositeDisposable.clear();
                                }
                            } else {
                                // 网络超时，跳转
                                if (aLong >= 5) {
                                    // The requests are disposed by the clear below, so their
                                    // callbacks will not null these fields themselves.
                                    tokenDisposable = null;
                                    versionDisposable = null;
                                    view.goToWait();
                                    compositeDisposable.clear();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 数据加载
     */
    private void initialize() {
        // Preparation runs on an IO thread and its result is delivered on the main thread;
        // subscribeOn still affects upstream even though it is placed after observeOn.
        prepareData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        DebugLog.e("isPrepareDataDone");
                        // Services start before the flag is set, so the timer cannot navigate
                        // before they are launched.
                        view.startServices();
                        isPrepareDataDone = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The flag stays false here, so no timer tick will leave the screen.
                        view.showMessage("初始化失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Emits one marker object after every step has finished and never calls onComplete. An
     * exception thrown by any step is routed to onError by Observable.create.
     */
    private Observable prepareData() {
        return Observable.create(e -> {
            view.postMessage("正在初始化设备数据...");
            /* 设置监听端口 */
            SettingPreference.setPort(Constants.PORT);
            ConfManager.create();

            /*
            1、首次使用迁移
            2、SD卡路径有变
            3、更新版本后首次启动（应用内模拟数据更新）
             */
            if (isDemoImageEmpty() || !"5".equals(SettingPreference.getDemoImageVersion())) {
                view.postMessage("正在创建演示数据...");
                FileUtil.deleteFilesExceptFolder(new File(ConfParams.DIR_IMG_DEMO));
                ConfManager.copyAssets("img/demo", ConfParams.DIR_IMG_DEMO);
                // The marker is written last, so a copy that throws part way is redone on the next
                // start.
                SettingPreference.setDemoImageVersion("5");
            }
            /* 导入数据库 */
            DBExportor.execute();
            e.onNext(new Object());
        });
    }

    public void getAccessToken() {
        // Without an IP no request is made, and tokenDisposable stays null, so the timer treats
        // the token as settled.
        if (!TextUtils.isEmpty(SettingPreference.getIP())) {
            DebugLog.e("isGetAccessStarted");
            BuffetClient.getInstance().getBuffetService().accessToken(new AccessTokenRequest())
                    .flatMap(ResponseFlatMap::result)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<AccessTokenResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Recording the disposable marks the request as in flight for the
                            // timer, and adding it to the composite lets the timer cancel it.
                            tokenDisposable = d;
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(AccessTokenResponse accessTokenResponse) {
                            SettingPreference.setAccessToken(accessTokenResponse.getAccessToken());
                            // Clearing the field marks the request as settled, which lets the
                            // timer use the shorter threshold.
                            tokenDisposable = null;
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // A failed request also counts as settled, so a failure leads to
                            // leaving at about 3 s rather than 6 s.
                            tokenDisposable = null;
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    public void getVersion() {
        // 自行读取本地key
        BuffetClient.createAccessKey();
        // In demo mode with no stored IP, a placeholder address is saved so the version request is
        // still sent. getAccessToken has already run by this point, so on that launch the token
        // request was skipped.
        if (DemoManager.isDemoMode() && TextUtils.isEmpty(SettingPreference.getIP())) {
            SettingPreference.setIP("192.168.0.0");
        }
        if (!TextUtils.isEmpty(SettingPreference.getIP())) {
            GetVersionRequest request = new GetVersionRequest();
            request.setDevType(Constants.DEV_TYPE);
            BuffetClient.getInstance().getBuffetService().getVersion(request)
                    .flatMap(ResponseFlatMap::result)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<GetVersionResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            versionDisposable = d;
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(GetVersionResponse response) {
                            SettingPreference.setCy7Version(response.getCyVersion());
                            SettingPreference.setProtocolVersion(response.getProtocolVersion());
                            SettingPreference.setDevRandom(response.getDevRandom());
                            // 根据后台返回的信息重新生成AccessKey
                            BuffetClient.createAccessKey();
                            versionDisposable = null;
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            versionDisposable = null;
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Returns true when the demo directory does not exist, cannot be listed (File.list returns
     * null), or holds no entries.
     */
    public boolean isDemoImageEmpty() {
        String[] files = new File(ConfParams.DIR_IMG_DEMO_VER).list();
        return files == null || files.length == 0;
    }
}
