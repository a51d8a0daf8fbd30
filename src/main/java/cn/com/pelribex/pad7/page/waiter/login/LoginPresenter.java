/*
 * Sends a waiter login to the server, and when ProtocalVersion.isBeyond8 is true it also fetches
 * the user's system permissions before the login counts as done. Results arrive on the main
 * thread. On success, fields of the login response are saved into SettingPreference and the view
 * is told; on error, the message is shown. Each subscription's Disposable goes to addDisposable
 * from BasePresenter. The view is used straight away for showLoading, so it must be set before
 * login is called.
 */
package cn.com.pelribex.pad7.page.waiter.login;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.LoginRequest;
import cn.com.pelribex.pad7.model.http.bean.response.LoginResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SystemAuthReponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView>{

    public void login(String user, String password) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setDevType(Constants.DEV_TYPE);
        loginRequest.setUserName(user);
        loginRequest.setPassword(password);
        loginRequest.setAppVersion("6.3.0");
        // The shop menu preference is sent as 1 when enabled and 0 otherwise.
        loginRequest.setShopMenuFlg(SettingPreference.isEnableShopMenu() ? 1 : 0);
        view.showLoading();

        // Saved permissions are cleared first, so a failed login or an older protocol leaves no
        // permissions from an earlier user behind.
        SettingPreference.setSystemAuth(null);

        Observable<LoginResponse> observable = BuffetClient
                .getInstance()
                .getWaiterService()
                .login(loginRequest)
                .flatMap(response -> ResponseFlatMap.result(response));

        if (ProtocalVersion.isBeyond8()) {
            // Chains the permission query after the login, so onNext below runs only after both
            // requests have finished without error.
            observable = observable.flatMap(loginResponse -> queryAuth(loginResponse));
        }

        // Network work runs on an io thread and the callbacks run on the main thread, where the
        // view can be touched.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        view.dismissLoading();
                        SettingPreference.setLoginUserId(loginResponse.getId());
                        SettingPreference.setPosId(loginResponse.getPosId());
                        // Saves the name as the user typed it, not a value from the server;
                        // LoginFragment reads it back to fill in its user field.
                        SettingPreference.setLoginCode(user);
                        SettingPreference.setLoginUserName(loginResponse.getName());
                        // Each flag counts as on only when it is exactly 1; 0, or any other value
                        // such as 2, saves false.
                        SettingPreference.setEnableMemberPrice(loginResponse.getMemberPriceFlg() == 1);
                        SettingPreference.setHaveMemberQueryAuth(loginResponse.getIsHaveMemberQueryAuth() == 1);
                        SettingPreference.setHaveMemberDetailAuth(loginResponse.getIsHaveMemberDetailAuth() == 1);
                        SettingPreference.setHaveEditLabelAuth(loginResponse.getIsHaveEditLabelAuth() == 1);
                        view.loginSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Loading is dismissed on error too, and the throwable's message is what
                        // the user sees.
                        throwable.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps the permission request in a new Observable that emits the same LoginResponse it was
     * given, once the permissions from the server have been saved.
     */
    private Observable<LoginResponse> queryAuth(LoginResponse loginResponse) {
        return Observable.create(emitter -> {
            BaseUserParamsRequest request = new BaseUserParamsRequest<>();
            // The permission request is keyed on the user id returned by the login.
            request.setUserId(loginResponse.getId());
            BuffetClient.getInstance()
                    .getWaiterService()
                    .querySystemAuth(request)
                    .flatMap(systemAuthReponse -> ResponseFlatMap.result(systemAuthReponse))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<SystemAuthReponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addDisposable(disposable);
                        }

                        @Override
                        public void onNext(SystemAuthReponse systemAuthResponse) {
                            SettingPreference.setSystemAuth(systemAuthResponse);
                            // Permissions are saved before the login response is passed on, so
                            // onNext in login runs with them already stored.
                            emitter.onNext(loginResponse);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed permission query fails the whole login and reaches onError
                            // in login.
                            emitter.onError(throwable);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
    }
}
