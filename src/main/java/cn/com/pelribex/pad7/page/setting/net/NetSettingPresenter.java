/*
 * Runs the connection test for the network settings screen as an RxJava chain. The typed address
 * is turned into a base URL, BuffetClient is pointed at it, and a test-connect request is sent. On
 * success the device code, shop id and related values are stored, then the server version is
 * fetched and saved. When ProtocalVersion.isBeyond2 holds, an access-token request follows, and a
 * shop id change is reported to the view. Failures point the client back at the stored address and
 * show the error.
 */
package cn.com.pelribex.pad7.page.setting.net;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.AccessTokenRequest;
import cn.com.pelribex.pad7.model.http.bean.request.GetVersionRequest;
import cn.com.pelribex.pad7.model.http.bean.request.TestConnectRequest;
import cn.com.pelribex.pad7.model.http.bean.response.AccessTokenResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.GetVersionResponse;
import cn.com.pelribex.pad7.model.http.bean.response.TestConnectResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class NetSettingPresenter extends BasePresenter<NetSettingView> {

    private BuffetClient mBuffetClient;

    @Override
    public void onCreate(NetSettingView viewCallback) {
        super.onCreate(viewCallback);
        mBuffetClient = BuffetClient.getInstance();
    }

    public void testConnect(String ip) {
        // In demo mode the test is refused with a message and no loading indicator is shown.
        if (DemoManager.isDemoMode()) {
            view.showMessage("当前是演示模式，请关闭后再进行测试连接");
            return;
        }
        view.showLoading();
        // The shop id is read before the chain runs, so getAccessToken can tell whether the test
        // changed it.
        String shopId = SettingPreference.getShopId();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String url = ip;
            if (url.contains("http")) {
                url = url.concat("/cy7");
            } else {
                if (FormatUtil.judgeContainsStr(url)) {
                    url = "http://" + url.concat("/cy7");
                } else {
                    url = "http://" + url.concat(":").concat(Constants.PORT).concat("/cy7");
                }
            }

            // Switches the client before the request so the test goes to the new address. If the
            // chain then fails, the client is switched back to the stored address.
            BuffetClient.getInstance().onBaseUrlChanged(url);
            emitter.onNext(url);
        }).flatMap(new Function<String, ObservableSource<BaseResponse<TestConnectResponse>>>() {
            @Override
            public ObservableSource<BaseResponse<TestConnectResponse>> apply(String s) throws Exception {
                // The request carries the device type, the stored device id and a fixed app
                // version string.
                TestConnectRequest testConnectRequest = new TestConnectRequest();
                testConnectRequest.setDevType(Constants.DEV_TYPE);
                testConnectRequest.setDevId(SettingPreference.getDevId());
                testConnectRequest.setAppVersion("6.3.0");
                return mBuffetClient.getBuffetService().testConncet(testConnectRequest);
            }
        }).flatMap((Function<BaseResponse<TestConnectResponse>, ObservableSource<TestConnectResponse>>)
                testConnectResultBaseResponse -> ResponseFlatMap.result(testConnectResultBaseResponse))
                .flatMap(new Function<TestConnectResponse, ObservableSource<BaseResponse<GetVersionResponse>>>() {
                    @Override
                    public ObservableSource<BaseResponse<GetVersionResponse>> apply(TestConnectResponse testConnectResponse) throws Exception {
                        // Settings are saved after the test response is accepted but before the
                        // version request. A failure in the version step therefore leaves the new
                        // IP, device code and shop id stored. The timeout is always reset to 15.
                        SettingPreference.setIP(ip);
                        SettingPreference.setTimeOut(15);
                        SettingPreference.setDevCode(testConnectResponse.getDevCode());
                        SettingPreference.setShopId(testConnectResponse.getShopId());
                        SettingPreference.setExtranetDomain(testConnectResponse.getExtranetDomain());
                        GetVersionRequest request = new GetVersionRequest();
                        request.setDevType(Constants.DEV_TYPE);
                        return BuffetClient.getInstance().getBuffetService().getVersion(request);
                    }
                }).flatMap((Function<BaseResponse<GetVersionResponse>, ObservableSource<GetVersionResponse>>)
                getVersionResponseBaseResponse -> ResponseFlatMap.result(getVersionResponseBaseResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<GetVersionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GetVersionResponse getVersionResponse) {
                        SettingPreference.setCy7Version(getVersionResponse.getCyVersion());
                        SettingPreference.setProtocolVersion(getVersionResponse.getProtocolVersion());
                        SettingPreference.setDevRandom(getVersionResponse.getDevRandom());
                        BuffetClient.createAccessKey();
                        // When a token request follows, the loading indicator stays up and
                        // getAccessToken dismisses it; otherwise it is dismissed here with a
                        // success message.
                        if (ProtocalVersion.isBeyond2()) {
                            getAccessToken(shopId);
                        } else {
                            view.dismissLoading();
                            view.showMessage("测试连接成功");
                        }
                        // Runs in both branches, right after the token request is started, and
                        // shows the device code stored by the test step.
                        view.showDeviceCode(SettingPreference.getDevCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        String storedIp = SettingPreference.getIP();
                        // Points the client back at the stored address. If the failure came after
                        // setIP, that address is already the newly tested one. With no stored IP,
                        // the client keeps the tested URL.
                        if (storedIp != null && !storedIp.isEmpty()) {
                            BuffetClient.getInstance().onBaseUrlChanged(SettingPreference.getFullBaseUrl().concat("/cy7"));
                        }
                        view.showMessage("[测试连接失败]" + e.getMessage());
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests an access token with an empty request and stores it. It then compares the current
     * shop id, written by the test step, with oldShopId, captured before the test.
     */
    private void getAccessToken(String oldShopId){
        BuffetClient.getInstance().getBuffetService().accessToken(new AccessTokenRequest())
                .flatMap((Function<BaseResponse<AccessTokenResponse>, ObservableSource<AccessTokenResponse>>)
                        accessTokenResponseBaseResponse -> ResponseFlatMap.result(accessTokenResponseBaseResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<AccessTokenResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AccessTokenResponse s) {
                        view.dismissLoading();
                        SettingPreference.setAccessToken(s.getAccessToken());
                        view.showMessage("测试连接成功，获取token成功" );
                        String currentShopId = SettingPreference.getShopId();
                        // A null current id, or one equal to the old id, triggers nothing. For
                        // example, old "A" and new "B" calls onShopChanged, which makes the
                        // fragment reconnect its socket service.
                        if(currentShopId != null &&  !currentShopId.equals(oldShopId)){
                            view.onShopChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A token failure only shows the error and dismisses loading; the settings
                        // stored by the test step are kept.
                        view.showMessage("[获取token失败]" + e.getMessage());
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
