/*
 * Sets up process-wide state for the tablet ordering app when the process starts. It keeps a
 * static reference to itself, opens the greenDAO database through the nested PadHelper, and starts
 * crash reporting, leak and stall detection, analytics and push. A static cached HTTP proxy is
 * built on first request and then reused. Activity lifecycle callbacks track live activities so
 * the download service is stopped when the last one is destroyed. Static helpers build a device
 * identifier from the IMEI, MAC address or Android ID, and PadHelper migrates older database
 * schemas step by step up to the current one.
 */
package cn.com.pelribex.pad7;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.com.pelribex.pad7.model.db.entity.AreaDao;
import cn.com.pelribex.pad7.model.db.entity.DaoMaster;
import cn.com.pelribex.pad7.model.db.entity.DaoSession;
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBeanDao;
import cn.com.pelribex.pad7.model.db.entity.FeastDefItemDao;
import cn.com.pelribex.pad7.model.db.entity.HotpotDao;
import cn.com.pelribex.pad7.model.db.entity.HotpotItemDao;
import cn.com.pelribex.pad7.model.db.entity.ImageFileRecordDao;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemMethodDao;
import cn.com.pelribex.pad7.model.db.entity.ItemMoreEatDao;
import cn.com.pelribex.pad7.model.db.entity.ItemPlanDao;
import cn.com.pelribex.pad7.model.db.entity.MenuDetailDao;
import cn.com.pelribex.pad7.model.db.entity.MenuModelDao;
import cn.com.pelribex.pad7.model.db.entity.MenuPageDao;
import cn.com.pelribex.pad7.model.db.entity.MethodClassDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupItemDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMenuDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMethodDao;
import cn.com.pelribex.pad7.model.db.entity.MethodLimitBeanDao;
import cn.com.pelribex.pad7.model.db.entity.MethodMenuDao;
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao;
import cn.com.pelribex.pad7.model.db.entity.PartAssociatedClassDao;
import cn.com.pelribex.pad7.model.db.entity.PayWayDao;
import cn.com.pelribex.pad7.model.db.entity.PointDao;
import cn.com.pelribex.pad7.model.db.entity.PointGroupDao;
import cn.com.pelribex.pad7.model.db.entity.PointGroupItemDao;
import cn.com.pelribex.pad7.model.db.entity.ReasonCancelDao;
import cn.com.pelribex.pad7.model.db.entity.ReasonCheckDao;
import cn.com.pelribex.pad7.model.db.entity.ReasonEntertainDao;
import cn.com.pelribex.pad7.model.db.entity.ReasonGiftDao;
import cn.com.pelribex.pad7.model.db.entity.ReasonSkipDao;
import cn.com.pelribex.pad7.model.db.entity.RecommendDao;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeAssignBeanDao;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBeanDao;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeHideBeanDao;
import cn.com.pelribex.pad7.model.db.entity.SelfFreePlanBeanDao;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeTicketBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.db.entity.SetMealItemDao;
import cn.com.pelribex.pad7.model.db.entity.Shop;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.model.db.entity.StaffDao;
import cn.com.pelribex.pad7.model.db.entity.StaffDutyDao;
import cn.com.pelribex.pad7.model.db.entity.SystemClassDao;
import cn.com.pelribex.pad7.model.db.entity.ToOrderBeanDao;
import cn.com.pelribex.pad7.model.db.entity.UnitDao;
import cn.com.pelribex.pad7.model.exception.CrashHandler;
import cn.com.pelribex.pad7.model.image.DownloadService;
import cn.com.pelribex.pad7.model.order.LocalOrder;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.AppBlockCanaryContext;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.PadLogger;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.utils.StateBarUtils;
import cn.jpush.android.api.JPushInterface;

import com.danikula.videocache.HttpProxyCacheServer;
import com.github.moduth.blockcanary.BlockCanary;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Single application object; getInstance, getDbParent and getDbPath all read the static instance,
 * so they only work once onCreate has run.
 */
public class PadApplication extends Application {

    /**
     * File name of the SQLite database. The helper opens this name and getDbPath appends the same
     * name to its path, so both stay in step.
     */
    public static final String DB_NAME = "pad7-db";
    public static final boolean ENCRYPTED = false;
    /**
     * Kept so recreateDb can close the open connection before a new session is built on a fresh
     * one.
     */
    private PadHelper helper;
    /**
     * Replaced each time createDaoSession runs, so callers should fetch it through getDaoSession
     * rather than keep an old copy across recreateDb.
     */
    private DaoSession daoSession;
    /**
     * Activities that have been created and not yet destroyed, in creation order; filled and
     * emptied only by the lifecycle callbacks registered in onCreate.
     */
    private List<Activity> activityList;
    /**
     * Assigned as the first step of onCreate and never cleared, so it is null only before the
     * application is created.
     */
    private static PadApplication instance;
    /**
     * Built lazily by getProxy and shared by every later caller for the life of the process.
     */
    private HttpProxyCacheServer proxy;

    public static PadApplication getInstance() {
        return instance;
    }

    /**
     * Reads the proxy from the application object behind any context, creating it on the first
     * call and returning the same object afterwards. The cast requires that the context's
     * application context is this class.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        PadApplication app = (PadApplication) context.getApplicationContext();
        HttpProxyCacheServer proxy;
        if ((proxy = app.proxy) == null) {
            proxy = app.newProxy();
            app.proxy = proxy;
        }
        return proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called in attachBaseContext, the earliest hook, so classes held in secondary dex files
        // can load before onCreate runs.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else because the static helpers and getInstance callers reached from
        // later steps depend on it.
        instance = this;
        // Resets this stored flag to false on every process start.
        SettingPreference.setIsInitX5(false);
        activityList = new ArrayList<>();
        // Drops any LocalOrder instance left from before this start; onTerminate makes the same
        // call.
        LocalOrder.destroyInstance();
        DebugLog.e(getDeviceInfo(this));
        DebugLog.e("screen width:" + ScreenUtils.getScreenWidth(this));
        DebugLog.e("screen height:" + ScreenUtils.getScreenHeight(this));
        // Must come before getShopName below, which queries the shop table through the session
        // this creates.
        createDaoSession();
        //处理应用异常信息
        CrashHandler.getInstance().init(this);
        CrashReport.initCrashReport(this);
        //内存泄露分析
        LeakCanary.install(this);
        //线程卡顿分析
        BlockCanary.install(this, new AppBlockCanaryContext()).start();

        // Per-app crash reporting settings: a channel label and a 10000 ms delay before the SDK
        // starts processing reports.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel("示例科技-Android平板点餐");
        strategy.setAppReportDelay(10000);//设置SDK处理延时，毫秒

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy); //初始化SDK
        // Attaches login, shop and device identifiers to every crash report so reports can be
        // matched to a shop and a device; all values are read from saved settings or the database
        // at startup.
        CrashReport.putUserData(this, "UserId", String.valueOf(SettingPreference.getLoginUserId()));
        CrashReport.putUserData(this, "ShopName", getShopName());
        CrashReport.putUserData(this, "Version", "6.3.0");
        CrashReport.putUserData(this, "devId", SettingPreference.getDevId());
        CrashReport.putUserData(this, "devCode", SettingPreference.getDevCode());

        //友盟统计
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);

        // Keeps activityList in step with the activity stack; only the created and destroyed
        // callbacks do any work.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                DebugLog.e(activity.getClass().getName());
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                DebugLog.e(activity.getClass().getName());
                // The check runs before the removal, so it holds only when the activity being
                // destroyed is the single one left. For example, with activities A and B open,
                // destroying B leaves [A]; destroying A then finds size 1 and stops the download
                // service.
                if (activityList.size() == 1 && activityList.get(0) == activity) {//要销毁最后一个
                    stopAllService(activity);
                }
                activityList.remove(activity);
            }
        });

        // Without an installed handler, RxJava 2 passes errors that cannot be delivered to a
        // subscriber to the thread's uncaught exception handler, which ends the process. Here they
        // are printed and logged instead.
        RxJavaPlugins.setErrorHandler(throwable -> {
            throwable.printStackTrace();
            PadLogger.crmlog("RxJavaPlugins", throwable.getMessage());
            DebugLog.e(PadApplication.class.getSimpleName() + " " +throwable.getMessage());
        });
        // Push setup runs last, after the database and reporting SDKs are ready.
        initJPush();
    }

    private void initJPush() {
        // Debug logging for push is turned off before init so init itself runs quietly.
        JPushInterface.setDebugMode(false);    // 关闭调试日志
        JPushInterface.init(this);     		// 初始化 JPush
    }

    //获取门店名
    private String getShopName() {
        // Loads every shop row and uses the first one's name.
        List<Shop> shopList = getDaoSession().getShopDao().queryBuilder().list();
        if (ListUtil.isEmpty(shopList)) {
            // With no shop stored yet, for example before the first data sync, a fixed default
            // name is reported instead.
            return "天才大酒店";
        }
        return shopList.get(0).getName();
    }

    @Override
    public void onTerminate() {
        LocalOrder.destroyInstance();
        super.onTerminate();
    }

    private void createDaoSession() {
        // Opening the writable database makes the helper create every table on a fresh install or
        // run onUpgrade when the stored schema version is older.
        helper = new PadHelper(this, PadApplication.DB_NAME);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
        // Makes greenDAO query builders log their SQL text and bound values.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    /**
     * Closes the current connection and opens a new one with the same name, replacing daoSession;
     * DAOs taken from the old session should not be used afterwards.
     */
    public void recreateDb() {
        helper.close();
        createDaoSession();
    }

    /**
     * The app's data directory is the parent of its cache directory, and SQLite databases live in
     * its databases subfolder.
     */
    public static String getDbParent() {
        return getInstance().getCacheDir().getParent() + "/databases";
    }

    /**
     * Full path of the file that PadHelper opens, built from the same DB_NAME.
     */
    public static String getDbPath() {
        return getInstance().getCacheDir().getParent() + "/databases/" + DB_NAME;
    }

    public Database getDatabase() {
        return daoSession.getDatabase();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Hides the system bar only when the setting asks for it; any failure while hiding is printed
     * and ignored so the caller continues.
     */
    private void barState() {
        if (SettingPreference.isHideBottombar()) {
            try {
                StateBarUtils.hideBar();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the image download service using the activity being destroyed as the intent's context.
     */
    private void stopAllService(Activity activity) {
        DebugLog.e();
        stopService(new Intent(activity, DownloadService.class));
    }

    //获取设备信息（mac 与设备ID）
    public static String getDeviceInfo(Context context) {
        // Returns a JSON object with keys mac and device_id, or null if any step throws.
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id;
            // The IMEI is read only when the phone state permission is granted; otherwise
            // device_id starts as null and the fallbacks below apply.
            if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            } else {
                device_id = null;
            }
            String mac = getMac(context);
            json.put("mac", mac);
            // The identifier falls back in order: IMEI, then MAC address, then the Android ID. For
            // example, with the phone permission denied and an empty MAC, device_id ends up as the
            // Android ID.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取本机的Mac地址
    public static String getMac(Context context) {
        // A null context gives an empty string, never null; later steps may still return null.
        if (context == null) {
            return "";
        }
        String mac = "";
        // Below API 23 only WifiManager is asked. From API 23 the network interfaces are read
        // first, and WifiManager is used only if that gives an empty result.
        if (Build.VERSION.SDK_INT < 23) {
            mac = getMacBySystemInterface(context);
        } else {
            mac = getMacByJavaAPI();
            if (TextUtils.isEmpty(mac)) {
                mac = getMacBySystemInterface(context);
            }
        }
        return mac;
    }

    //android 6.0及以上 获取mac地址的方式
    private static String getMacByJavaAPI() {
        String strMacAddr = null;
        try {
            // Scans every network interface and stops at the first one named wlan0 or eth0; that
            // interface alone decides the result.
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            while (all.hasMoreElements()) {
                NetworkInterface nif = all.nextElement();
                if (nif.getName().equals("wlan0") || nif.getName().equals("eth0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    // If that interface reports no hardware address, null is returned at once and
                    // any other matching interface is not checked.
                    if (macBytes == null || macBytes.length == 0) {
                        return strMacAddr;
                    }
                    StringBuilder res1 = new StringBuilder();
                    // Each byte becomes two upper-case hex digits and a colon. For bytes 0x0A and
                    // 0x1B this gives 0A:1B: which becomes 0A:1B once the trailing colon is
                    // removed, and 0a:1b after lower-casing.
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    strMacAddr = res1.toString();
                    strMacAddr = strMacAddr.toLowerCase(Locale.getDefault());
                    return strMacAddr;
                }
            }
        } catch (Throwable e) {
        }
        // Reached when no interface matches or an exception is thrown; strMacAddr is still null in
        // both cases.
        return strMacAddr;
    }

    //android 6.0以下 获取mac地址的方式
    private static String getMacBySystemInterface(Context context) {
        // Returns an empty string on a null context, a missing wifi state permission, a null
        // connection info or any exception; otherwise it returns the address that WifiInfo
        // reports.
        if (context == null) {
            return "";
        }
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    return info.getMacAddress();
                }
            }
        } catch (Throwable e) {
        }
        return "";
    }

    //校验权限的方式
    public static boolean checkPermission(Context context, String permission) {
        // A null context counts as not granted.
        if (context == null) {
            return false;
        }
        // From API 23 the runtime permission check is made on Context through reflection; any
        // lookup or invocation failure counts as not granted.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", new Class[]{String.class});
                // The boxed result is compared with PERMISSION_GRANTED, so any other value,
                // including a denial, returns false.
                int ret = ((Integer) method.invoke(context, permission)).intValue();
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            } catch (Throwable e) {
                return false;
            }
        } else {
            // Below API 23 the package manager is asked whether this package holds the permission.
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * greenDAO open helper whose base class creates all tables on a fresh install; this subclass
     * supplies the step-by-step upgrade from older schema versions.
     */
    public static class PadHelper extends DaoMaster.OpenHelper {

        public PadHelper(Context context, String name) {
            super(context, name);
        }

        public PadHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            DebugLog.e(" oldVersion=" + oldVersion + ", newVersion=" + newVersion);
            // The cases have no break, so control falls through. Upgrading from version 5, for
            // example, runs the steps in case 5 and every later case down to case 32, adding each
            // missing table and column once. An oldVersion outside 1 to 32 matches no case and
            // changes nothing.
            switch (oldVersion) {
                case 1:
                    // createTable with true adds IF NOT EXISTS, so a table that is already present
                    // is left alone.
                    MethodPublicDao.createTable(db, true);
                    MethodClassDao.createTable(db, true);
                case 2:
                    AreaDao.createTable(db, true);
                    StaffDao.createTable(db, true);
                    ReasonCancelDao.createTable(db, true);
                    ReasonGiftDao.createTable(db, true);
                    // The POINT table is not created in any case here, so this column is added for
                    // every upgrade that starts at version 2 or lower.
                    db.execSQL("ALTER TABLE POINT ADD COLUMN " + PointDao.Properties.TypeId.columnName + " INTEGER");
                case 3:
                    ServeWayDao.createTable(db, true);
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.ZxjType.columnName + " INTEGER DEFAULT 0");
                case 4:
                    MenuModelDao.createTable(db, true);
                    MenuPageDao.createTable(db, true);
                    MenuDetailDao.createTable(db, true);
                case 5:
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.Intro.columnName + " TEXT");
                case 6:
                    StaffDutyDao.createTable(db, true);
                    //员工表新增职务字段
                    if (oldVersion > 2) {
                        db.execSQL("ALTER TABLE staff ADD COLUMN " + StaffDao.Properties.DutyId.columnName + " INTEGER");
                    }
                case 7:
                    ImageFileRecordDao.createTable(db, true);
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.HasPicHorizontalBig.columnName + " BOOLEAN");
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.HasPicHorizontalSmall.columnName + " BOOLEAN");
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.HasPicVertical.columnName + " BOOLEAN");
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.PicModifyTime.columnName + " TEXT");
                case 8:
                    // The areas table is also created in case 2, so the same guard applies.
                    if (oldVersion > 2) {
                        db.execSQL("ALTER TABLE areas ADD COLUMN " + AreaDao.Properties.PriceFlag.columnName + " INTEGER");
                    }
                    ItemPlanDao.createTable(db, true);
                case 9:
                    PointGroupDao.createTable(db, true);
                    PointGroupItemDao.createTable(db, true);
                case 10:
                    db.execSQL("ALTER TABLE size_relations ADD COLUMN " + SizeRelationsDao.Properties.MemberPrice.columnName + " REAL");
                case 11:
                    UnitDao.createTable(db, true);
                    SystemClassDao.createTable(db, true);
                    MethodGroupDao.createTable(db, true);
                    MethodGroupItemDao.createTable(db, true);
                    MethodGroupMethodDao.createTable(db, true);

                    if (oldVersion > 2) {
                        db.execSQL("ALTER TABLE staff ADD COLUMN " + StaffDao.Properties.Cellphone.columnName + " TEXT");
                    }

                    db.execSQL("ALTER TABLE setmeal_item ADD COLUMN " + SetMealItemDao.Properties.ApportionFlg.columnName + " BOOLEAN");
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.IsHasGifPic.columnName + " BOOLEAN");
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.IsHasVideo.columnName + " BOOLEAN");
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.GifPicUrl.columnName + " TEXT");
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.VideoUrl.columnName + " TEXT");
                case 12:
                    HotpotDao.createTable(db, true);
                    HotpotItemDao.createTable(db, true);
                    FeastDefItemDao.createTable(db, true);
                case 13:
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.AuxiliaryUnitId.columnName + " INTEGER");
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.AuxiliaryUnitName.columnName + " TEXT");
                case 14:
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.IsConfirmWeigh.columnName + " BOOLEAN");
                    // system_class is created in case 11, so its new columns are added only when
                    // the upgrade started after that step.
                    if (oldVersion > 11) {
                        db.execSQL("ALTER TABLE system_class ADD COLUMN " + SystemClassDao.Properties.IsConfirmWeigh.columnName + " BOOLEAN");
                    }
                case 15:
                    RecommendDao.createTable(db, true);
                case 16:
                    db.execSQL("ALTER TABLE item_methods ADD COLUMN " + ItemMethodDao.Properties.IsNeedFee.columnName + " BOOLEAN");
                    // methods_pub is created in case 1, so it is altered only when it existed
                    // before this upgrade.
                    if (oldVersion > 1) {
                        db.execSQL("ALTER TABLE methods_pub ADD COLUMN " + MethodPublicDao.Properties.IsNeedFee.columnName + " BOOLEAN");
                    }
                case 17:
                    if (oldVersion > 11) {
                        db.execSQL("ALTER TABLE system_class ADD COLUMN " + SystemClassDao.Properties.ServeWayId.columnName + " INTEGER DEFAULT 0");
                    }
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.ServeWayId.columnName + " INTEGER DEFAULT 0");
                    ItemMoreEatDao.createTable(db, true);
                case 18:
                    db.execSQL("ALTER TABLE PAY_WAY ADD COLUMN " + PayWayDao.Properties.TicketValue.columnName + " REAL DEFAULT 0");
                    db.execSQL("ALTER TABLE PAY_WAY ADD COLUMN " + PayWayDao.Properties.IsEnableTicketClass.columnName + " INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE PAY_WAY ADD COLUMN " + PayWayDao.Properties.IsUseAlone.columnName + " INTEGER DEFAULT 0");
                case 19:
                    // item_plan is created in case 8; starting at version 8 or lower, the new
                    // table already includes these price columns.
                    if (oldVersion > 8) {
                        db.execSQL("ALTER TABLE item_plan ADD COLUMN " + ItemPlanDao.Properties.SalePrice.columnName + " REAL DEFAULT 0");
                        db.execSQL("ALTER TABLE item_plan ADD COLUMN " + ItemPlanDao.Properties.PromotePrice.columnName + " REAL DEFAULT 0");
                        db.execSQL("ALTER TABLE item_plan ADD COLUMN " + ItemPlanDao.Properties.PriceType.columnName + " INTEGER DEFAULT 0");
                    }
                case 20:
                    SelfFreePlanBeanDao.createTable(db, true);
                    SelfFreeTicketBeanDao.createTable(db, true);
                    SelfFreeDetailBeanDao.createTable(db, true);
                case 21:
                    db.execSQL("ALTER TABLE item_methods ADD COLUMN " + ItemMethodDao.Properties.FeeType.columnName + " INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE item_methods ADD COLUMN " + ItemMethodDao.Properties.FeePercentage.columnName + " REAL DEFAULT 0");
                    if (oldVersion > 1) {
                        db.execSQL("ALTER TABLE methods_pub ADD COLUMN " + MethodPublicDao.Properties.FeeType.columnName + " INTEGER DEFAULT 0");
                        db.execSQL("ALTER TABLE methods_pub ADD COLUMN " + MethodPublicDao.Properties.FeePercentage.columnName + " REAL DEFAULT 0");
                    }
                case 22:
                    ReasonSkipDao.createTable(db, true);
                    ReasonCheckDao.createTable(db, true);
                    ReasonEntertainDao.createTable(db, true);
                case 23:
                    SelfFreeHideBeanDao.createTable(db, true);
                    // self_detail is created in case 20, so its hide flags are added only for
                    // upgrades that start after version 20.
                    if (oldVersion > 20) {
                        db.execSQL("ALTER TABLE self_detail ADD COLUMN " + SelfFreeDetailBeanDao.Properties.IsBuffetHide.columnName + " BOOLEAN");
                        db.execSQL("ALTER TABLE self_detail ADD COLUMN " + SelfFreeDetailBeanDao.Properties.IsSingleHide.columnName + " BOOLEAN");
                    }
                case 24:
                    ToOrderBeanDao.createTable(db, true);
                case 25:
                    SelfFreeAssignBeanDao.createTable(db, true);
                    if (oldVersion > 2) {
                        db.execSQL("ALTER TABLE areas ADD COLUMN " + AreaDao.Properties.IsAddServiceWhenAddorder.columnName + " BOOLEAN");
                    }
                    // Not guarded, because the POINT table is never created in this method.
                    db.execSQL("ALTER TABLE POINT ADD COLUMN " + PointDao.Properties.IsAddServiceWhenAddorder.columnName + " BOOLEAN");
                case 26:
                    DinnerTypeBeanDao.createTable(db, true);
                case 27:
                    MethodLimitBeanDao.createTable(db, true);
                    if (oldVersion > 11) {
                        db.execSQL("ALTER TABLE system_class ADD COLUMN " + SystemClassDao.Properties.ArchClassMt.columnName + " BOOLEAN");
                    }
                case 28:
                    PartAssociatedClassDao.createTable(db, true);
                    if (oldVersion > 11) {
                        db.execSQL("ALTER TABLE system_class ADD COLUMN " + SystemClassDao.Properties.IsPartClass.columnName + " BOOLEAN");
                        db.execSQL("ALTER TABLE system_class ADD COLUMN " + SystemClassDao.Properties.IsAssociatedPart.columnName + " BOOLEAN");
                    }
                case 29:
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.IsNotFollowAmount.columnName + " BOOLEAN");
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.IsQtyFollowMainPkg.columnName + " BOOLEAN");
                    db.execSQL("ALTER TABLE setmeal_item ADD COLUMN " + SetMealItemDao.Properties.SortOrder.columnName + " INTEGER DEFAULT 0");
                    // feast_item is created in case 12, so its sort column is added only when the
                    // upgrade started after version 12.
                    if (oldVersion > 12) {
                        db.execSQL("ALTER TABLE feast_item ADD COLUMN " + FeastDefItemDao.Properties.SortOrder.columnName + " INTEGER DEFAULT 0");
                    }
                case 30:
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.SaleTypeSingleItemFlg.columnName + " BOOLEAN");
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.SaleTypePackageDetailFlg.columnName + " BOOLEAN");
                    MethodGroupMenuDao.createTable(db, true);
                    MethodMenuDao.createTable(db, true);
                case 31:
                    // Neither item_classes_pad nor items_pad is created in this method, so these
                    // last steps run for every upgrade that reaches them.
                    db.execSQL("ALTER TABLE item_classes_pad ADD COLUMN " + ItemClassBeanDao.Properties.SortOrder.columnName + " INTEGER");
                case 32:
                    db.execSQL("ALTER TABLE items_pad ADD COLUMN " + ItemBeanDao.Properties.IncludeMethodPrice.columnName + " BOOLEAN");

            }

        }
    }

}
