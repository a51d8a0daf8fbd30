/*
 * Start screen that logs display metrics, asks for runtime permissions and then hands setup to
 * StartPresenter. The presenter reports back through the IStartView methods. postMessage updates
 * the status TextView and may be called from any thread. startServices launches three background
 * services. goToWait opens WaitActivity and closes this screen. Alongside the presenter,
 * X5DownLoadIntentService is started when one preference enables it and another reports it has not
 * yet been initialized.
 */
package cn.com.pelribex.pad7.page.start;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.image.DownloadService;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.service.BuffetSocketService;
import cn.com.pelribex.pad7.model.service.DelLogIntentService;
import cn.com.pelribex.pad7.page.setting.func.X5DownLoadIntentService;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ScreenUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 启动页面
 */

public class StartActivity extends BaseActivity<StartPresenter> implements IStartView {

    /**
     * Set and cleared by StartActivity_ViewBinding, so it can be null after unbinding; postMessage
     * checks for that.
     */
    TextView tvMessage;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_start;
    }

    @Override
    protected StartPresenter createPresenter() {
        return new StartPresenter();
    }

    @Override
    protected void onSubCreate() {
        DebugLog.e("smallestScreenWidthDp=" + getResources().getConfiguration().smallestScreenWidthDp);
        DebugLog.e("density="+getResources().getDisplayMetrics().density);
        DebugLog.e("densityDpi=" + getResources().getDisplayMetrics().densityDpi);
        DebugLog.e("scaledDensity=" + getResources().getDisplayMetrics().scaledDensity);
        DebugLog.e("screenWidth=" + ScreenUtils.getScreenWidth() + ", screenHeight=" + ScreenUtils.getScreenHeight());
        DebugLog.e("screen sw dp: " + getString(R.string.screen_sw_dp));

        // Setup runs on the main thread once the permission request emits, and the granted value
        // is not consulted. Only an error from the request closes the screen instead.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.READ_PHONE_STATE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> initCreate(), throwable -> {
                    throwable.printStackTrace();
                    finish();
                });
    }

    /**
     * Starts the presenter's timer, data and network tracks first, then the optional service.
     */
    private void initCreate(){
        presenter.prepare();

        initTencentX5();
    }

    @Override
    public void postMessage(String message) {
        // The presenter calls this from an IO thread while preparing data, so the text change is
        // moved to the UI thread.
        runOnUiThread(() -> {
            if (tvMessage != null) tvMessage.setText(message);
        });
    }

    @Override
    public void startServices() {
        // Called by the presenter only after local data preparation has succeeded.
        startService(new Intent(this, DelLogIntentService.class));
        startService(new Intent(this, DownloadService.class));
        startService(new Intent(this, BuffetSocketService.class));
    }

    @Override
    public void goToWait() {
        startActivity(new Intent(this, WaitActivity.class));
        // Finishing removes the start screen, so going back from the wait screen does not return
        // here.
        finish();
    }

    private void initTencentX5(){
        // Both preference checks must pass; if either fails, no extra service is started.
        if (SettingPreference.isEnableTxx5() && !SettingPreference.isInitX5())
            startService(new Intent(getApplication(), X5DownLoadIntentService.class));
    }
}
