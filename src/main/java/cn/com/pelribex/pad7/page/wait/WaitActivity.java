/*
 * Runs the idle screen of an ordering tablet and sends staff or guests into the next flow:
 * self-service ordering, code ordering, waiter login with table opening, or settings. On create it
 * clears the previous session state, binds the Wi-Fi and battery indicators and wires app-update
 * downloads to an install prompt. Each onResume refreshes the table label, demo badge, entry
 * visibility and background, and asks WaitPresenter for configs and the point name. Clicks set
 * forceNoMenu and index before calling the presenter, which answers through the IWait callbacks;
 * those read the same fields, build the next Intent and usually finish this screen. Every touch
 * resets the presenter's countdown.
 */
package cn.com.pelribex.pad7.page.wait;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.image.GlideStringKey;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.hotpot.HotpotActivity;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.page.buffet.main.BuffetDarkActivity;
import cn.com.pelribex.pad7.page.buffet.main.VideoAdActivity;
import cn.com.pelribex.pad7.page.buffet.main.code.CodeOrderActivity;
import cn.com.pelribex.pad7.page.screen.ScreenActivity;
import cn.com.pelribex.pad7.page.setting.SettingActivity;
import cn.com.pelribex.pad7.page.update.DataUpdateActivity;
import cn.com.pelribex.pad7.page.update.UpdatingDialog;
import cn.com.pelribex.pad7.page.vip.VipLoginDialog;
import cn.com.pelribex.pad7.page.waiter.login.LoginFragment;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.dialog.InputDialogFragment;
import cn.com.pelribex.pad7.view.helper.BatteryHelper;
import cn.com.pelribex.pad7.view.helper.WifiHelper;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.io.File;

/**
 * Serves as the IWait view of WaitPresenter, so presenter results come back through the overridden
 * interface methods below.
 */
public class WaitActivity extends DataUpdateActivity<WaitPresenter> implements IWait {
    /**
     * These view fields are filled in by WaitActivity_ViewBinding and set back to null by its
     * unbind, so nothing may touch them after that.
     */
    ImageView ivHead;
    Banner lmbanner;
    ImageView ivWifi;
    ImageView ivBattery;
    TextView tvBattery;
    TextView tvTable;
    TextView tvDemoMode;
    ViewGroup groupTable;
    Button btnNoMenu;
    Button btnSettingQuick;
    Button btnLoginQuick;
    Button btnLoad;
    Button btnCode;
    //营业
    LinearLayout groupBuffet;

    private RequestOptions waitOptions;

    private WifiHelper wifiHelper;
    private BatteryHelper batteryHelper;
    //更新
    private DownloadPresenter downloadPresenter;
    private UpdatingDialog downloadDialog;
    //直接跳转按钮
    private boolean forceNoMenu;
    /**
     * Holds the member number from the last successful VIP login and stays null until one happens;
     * it is sent as waiter_vip_no.
     */
    private String mLoginVipNo;
    /**
     * Set to 1 by the self-ordering entry and 0 by the waiter entry; isCodeOrderMode needs 1, and
     * VideoAdActivity receives it as from_index.
     */
    private int index;
    @Override
    protected WaitPresenter createPresenter() {
        return new WaitPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_wait;
    }

    @Override
    protected boolean isApplyRotate() {
        return true;
    }

    @Override
    protected void onSubCreate() {
        super.onSubCreate();
        //非编码点菜模式下清除登录用户
        if (!SettingPreference.isAndroidPadCodeOrder()) {
            SettingPreference.setLoginUserId(null);
        }

        // Clears the serve-way flag and the shared PointBillInstance every time this screen is
        // created.
        SettingPreference.setServeWayNeedToByPoint(false);
        PointBillInstance.getInstance().destroy();
        // Runtime permission requests exist only from API 23 on, so older devices skip this; 1 is
        // just the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED)
            {
                // 没有相机权限，申请相机权限
                requestPermissions(new String[]{Manifest.permission.CAMERA},1);
            }
        }

        wifiHelper = new WifiHelper();
        wifiHelper.bindWifiView(this, ivWifi);

        batteryHelper = new BatteryHelper();
        batteryHelper.bindBatteryView(this, ivBattery, tvBattery);

        initBanner();

        // The download callbacks may arrive off the main thread, so the two that touch the dialog
        // post to the UI thread; a finished download asks for confirmation and then hands the file
        // to installApk.
        downloadPresenter = new DownloadPresenter(new DownloadView() {
            @Override
            public Context getContext() {
                return WaitActivity.this;
            }

            @Override
            public void downloadSuccess(final File file) {
                WaitActivity.this.showConfirm("新版本已下载完毕，请更新",
                        new ConfirmDialogFragment.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                installApk(file);
                            }
                        });
            }

            @Override
            public void downloadFailed(String message) {
            }

            @Override
            public void notifyUiShowDownloading() {
                WaitActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadDialog = new UpdatingDialog();
                        downloadDialog.show(getSupportFragmentManager(), "WaitActivity");
                    }
                });
            }

            @Override
            public void dismissDownloading() {
                // downloadDialog exists only after notifyUiShowDownloading has run, so the check
                // covers a dismiss that comes before any download started.
                if (downloadDialog != null) {
                    downloadDialog.dismissAllowingStateLoss();
                }
            }

            @Override
            public void notifyUiUpdateProgress(final Integer progress) {
                WaitActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Relies on notifyUiShowDownloading having already created downloadDialog.
                        downloadDialog.setLodingMessage("正在下载应用程序");
                        downloadDialog.updateProgress(progress);
                    }
                });
            }
        });

        DebugLog.e("screen height = " + ScreenUtils.getScreenHeight());
    }

    //无菜单直接营业
    private void onBuffetClick(View view) {
        forceNoMenu = true;
        presenter.goBuffet();
    }

    //设置按钮
    private void onSettingClick(View view) {
        goToSetting();
    }

    private void onQuickLoginClick(View view) {
        quickLogin();
    }

    private void onLoadTestClick(View view) {
        presenter.loadTestArchive();
    }

    private void onCodeModeClick(View view) {
        // Flips the stored preference and then reads it back for the label, e.g. off becomes on
        // and the button shows "编码模式-开".
        SettingPreference.setAndroidPadCodeOrder(!SettingPreference.isAndroidPadCodeOrder());
        btnCode.setText(SettingPreference.isAndroidPadCodeOrder() ? "编码模式-开" : "编码模式-关");
    }

    private void updateTableGroup() {
        // Waiter mode uses INVISIBLE, which keeps the layout space; other modes show the stored
        // point code.
        if (SettingPreference.getUseMode() == Constants.USE_MODE_WAITER) {
            groupTable.setVisibility(View.INVISIBLE);
        } else {
            tvTable.setText(SettingPreference.getPointCode());
            groupTable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        updateTableGroup();
        // Demo mode skips the update check and the background-image fetch and only shows the demo
        // badge.
        if (DemoManager.isDemoMode()) {
            tvDemoMode.setVisibility(View.VISIBLE);
        } else {
            tvDemoMode.setVisibility(View.GONE);
            downloadPresenter.onResume();
            presenter.loadBackImg();
        }
      //设置隐藏营业入口
        groupBuffet.setVisibility(SettingPreference.isHideGoOrderEntrance()? View.INVISIBLE: View.VISIBLE);

        presenter.queryConfigs();

        presenter.setPointName();

        // Assumes getDevId never returns null. In JPush's setAlias the int argument is the
        // sequence number that is echoed back in the result callback.
        if (!SettingPreference.getDevId().isEmpty()) {
            //上报极光设备id
            JPushInterface.setAlias(PadApplication.getInstance(), 7, SettingPreference.getDevId());
        }

        super.onResume();
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "cn.com.pelribex.pad7.fileProvider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    private void initBanner() {
        // The banner runs with no indicator and auto-plays, switching every 5000 ms (5 seconds).
        waitOptions = GlideOptions.getWaitOptions();
        //设置图片加载器
        lmbanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
            }
        });
        //设置banner样式
        lmbanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置自动轮播
        lmbanner.isAutoPlay(true);
        //设置轮播时间
        lmbanner.setDelayTime(5000);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before normal dispatch on every touch anywhere in the window, so the presenter's
        // countdown always starts again from the last touch.
        presenter.resetCountdown();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        // downloadPresenter is created in onSubCreate, and the null checks here and in onDestroy
        // guard against it not existing yet.
        if (downloadPresenter != null){
            downloadPresenter.onPause();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (downloadPresenter != null){
            downloadPresenter.onDestroy();
        }
        if (wifiHelper != null){
            wifiHelper.onDestroy(this);
        }
        if (batteryHelper != null){
            batteryHelper.onDestroy(this);
        }
        super.onDestroy();
    }

    /**
     * The click bindings route group_table, group_buffet, group_setting and group_waiter here;
     * group_table has no case and does nothing. Clicks count only when ClickUtil.isSingleClick
     * returns true.
     */
    public void onClick(View v) {
        if (ClickUtil.isSingleClick()) {
            switch (v.getId()) {
                case R.id.group_buffet:
                    //点菜按钮
                    //营业或者点菜
                    forceNoMenu = false;
                    //index=1代表的是点菜app
                    index =1;
                    // index must be set before this, because isCodeOrderMode checks index == 1. In
                    // code-order mode the presenter first checks the point; otherwise it goes
                    // straight to goBuffet.
                    presenter.setCodeOrderMode(isCodeOrderMode());
                    if (isCodeOrderMode()) {
                        presenter.checkPoint();
                    } else {
                        //正常营业流程
                        presenter.goBuffet();
                    }
                    break;
                case R.id.group_waiter:
                    //服务员点菜
                    index =0;
                    // With index 0, isCodeOrderMode is always false, so the waiter path always
                    // stores false and logs in with type 0, which ends on the table page.
                    presenter.setCodeOrderMode(isCodeOrderMode());
                    //服务员点菜传递index=0标志服务员点菜
                    normalLogin(0);

                    break;
                case R.id.group_setting:
                    //设置
                    inputPassword();
                    break;
            }
        }
    }

    private void quickLogin() {
        // Opens the same login dialog filled with fixed credentials, using type 0.
        login("001", "000",0);
    }

    private boolean isCodeOrderMode() {
        // True only when all three hold. For example, with the preference on and buffet use mode,
        // a waiter click (index 0) still gives false.
        return SettingPreference.isAndroidPadCodeOrder() && SettingPreference.getUseMode() == Constants.USE_MODE_BUFFET&&index==1;
    }

    private void normalLogin(int type) {
        login(null, null, type);
    }

    private void login(String workNo, String code, int type) {
        // The access key is created lazily, only when BuffetClient has none yet.
        if (BuffetClient.accessKey == null){
            BuffetClient.createAccessKey();
        }
        LoginFragment fragment = new LoginFragment();
        fragment.setQuickLogin(workNo, code);
        fragment.setOnLoginListener(() -> {
            // If the archive has not downloaded successfully, the presenter runs executeDocVersion
            // first and continues to afterLoginSuccess only through its callback; type is captured
            // by the lambdas.
            if (!SettingPreference.isArchiveSuccess()){
                presenter.executeDocVersion(() -> afterLoginSuccess(type));
            }else {
                //选人开台
                afterLoginSuccess(type);
            }
        });
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("服务员登录");
        dialog.setContentFragment(fragment);
        dialog.setShowConfirm("登录");
        dialog.show(getSupportFragmentManager(), "CommonDialogFragment");
    }

    private void afterLoginSuccess(int type) {
        // Type 1 comes only from userCodeMode; together with code-order mode it leads to choosing
        // the number of people, and every other case opens the table page.
        if (type == 1 && isCodeOrderMode()) {
            selectPerson();
        } else {
            startToTablePage();
        }
    }

    /**
     * 开台页
     */
    private void startToTablePage() {
        Intent intent = new Intent().setClass(this, TableActivity.class);
        intent.putExtra("extra_add_order", false);
        startActivity(intent);
        // finish removes this screen, so pressing Back on the table page does not return here.
        finish();
    }

    private void inputPassword() {
        InputDialogFragment inputDialog = new InputDialogFragment();
        inputDialog.setMessage("请输入密码");
        inputDialog.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputDialog.setOnConfirmListener(new InputDialogFragment.OnConfirmListener() {
            @Override
            public boolean checkInput(String text) {
                // presenter.checkPassword checks the typed text; onConfirm then opens settings.
                return presenter.checkPassword(text);
            }

            @Override
            public void onConfirm(String text) {
                goToSetting();
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.show(getSupportFragmentManager(), "InputDialogFragment");
    }

    private void goToSetting() {
        Intent intent = new Intent(WaitActivity.this, SettingActivity.class);
        startActivity(intent);
    }

    /**
     * 选人
     * */
    @Override
    public void selectPerson(){
        PersonFragment personFragment =new PersonFragment();
        personFragment.setOnPersonSelectListener(new PersonFragment.OnPersonSelectListener(){
            @Override
            public void onSelectPerson(int num) {
                // The chosen number of people goes to presenter.openPoint.
                presenter.openPoint(num);
            }
        });
        //弹窗显示
        CommonDialogFragment commonDialog = new CommonDialogFragment.Builder()
                .setTitle("选择人数")
                .setContentFragment(personFragment)
                .build();
        //为了兼容不同的设备高度做个高度适配
        commonDialog.setHeight(getResources().getDimensionPixelSize(R.dimen.select_person));
        commonDialog.show(getSupportFragmentManager(), "PersonFragment");
    }

    private void startBuffetActivity(boolean isHotpot, boolean isNoMenu,
                                     BuffetPoint point, String vipNo) {
        Intent intent = new Intent();
        //广告页面
        if (SettingPreference.getIsVideoPlay()) {
            intent.setClass(this, VideoAdActivity.class);
            intent.putExtra("next_hotpot", isHotpot);
            //index为0=服务员点菜 为1=自助点菜
            intent.putExtra("from_index",index);
        } else if (isCodeOrderMode()) {
            intent.setClass(this, CodeOrderActivity.class);
        } else if (isHotpot) {
            intent.setClass(this, HotpotActivity.class);
        } else {
            if (SettingPreference.isUseDarkModel()) {
                //深色模式开启的时候
                intent.setClass(this, BuffetDarkActivity.class);
            } else {
                intent.setClass(this, BuffetActivity.class);
            }
        }
        intent.putExtra("point_data", point);
        intent.putExtra("key_no_menu", isNoMenu);
        intent.putExtra("waiter_vip_no", vipNo);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWarning(String msg) {
        showConfirm(msg);
    }

    @Override
    public void showScreen() {
        Intent intent = new Intent(this, ScreenActivity.class);
        intent.putExtra("from_state", 1);
        startActivity(intent);
    }

    @Override
    public void showHomePic(String url, String homePageCode) {
        //加载图片
        AppGlide.with(this)
                .load(url)
                .error(R.drawable.ic_bg)
                .centerCrop()
                .signature(new GlideStringKey(homePageCode))
                .into(ivHead);
    }

    @Override
    public void resetHomePic() {
        // Posted to the UI thread so the presenter can call this from any thread.
        runOnUiThread(() -> {
            ivHead.setImageResource(R.drawable.ic_bg);
        });
    }

    @Override
    public void buffetWithBill(boolean isHotpot, BuffetPoint point) {
        // Combines the point chosen by the presenter with the flags and VIP number stored on this
        // activity.
        startBuffetActivity(isHotpot, forceNoMenu, point, mLoginVipNo);
    }

    @Override
    public void loginMember(BuffetPoint point, boolean isHotpot) {
        //弹出会员登录弹窗
        VipLoginDialog vipLoginDialog = new VipLoginDialog();
        vipLoginDialog.setSupportRegister(false);
        // A null point opens the dialog without point or business data.
        if (point != null){
            vipLoginDialog.setData(point.getPointId(), point.getBsId());
        }
        vipLoginDialog.show(getSupportFragmentManager(), "vip_login");
        vipLoginDialog.setActionListener(new VipLoginDialog.ActionListener() {
            @Override
            public void onLoginSuccess(String vipNo) {
                // Login and skip both continue to readyToBuffet; only a successful login stores
                // the VIP number that buffetWithBill passes on.
                mLoginVipNo = vipNo;
                presenter.readyToBuffet(point, isHotpot);
            }

            @Override
            public void onJumpToNext() {
                presenter.readyToBuffet(point, isHotpot);
            }

            @Override
            public void onClose() {

            }
        });
    }

    @Override
    public void userCodeMode(int type, BuffetPoint point) {
        // Type 1 shows the waiter login with type 1, which in code-order mode leads on to
        // selectPerson; any other type opens CodeOrderActivity directly with the point.
        if (type == 1) {
            normalLogin(type);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, CodeOrderActivity.class);
            intent.putExtra("point_data", point);
            startActivity(intent);
            finish();
        }
    }
}
