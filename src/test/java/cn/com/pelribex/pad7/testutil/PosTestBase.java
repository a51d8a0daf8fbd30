package cn.com.pelribex.pad7.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.ConfManager;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.setting.SettingActivity;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.DeviceIdUtil;
import cn.com.pelribex.pad7.server.PosServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base for page tests: starts the stand-in POS server in-process on 127.0.0.1:7001 before each test
 * (a fresh shop from shop.json) and stops it after; grants the manifest's permissions as the
 * tablet's user would. registerDevice() points the app at the server through its own settings
 * screen (IP 127.0.0.1, test connection), which registers the device (its id made as the home screen makes it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public abstract class PosTestBase {

    protected PosServer server;

    @Before
    public void startPosServer() throws Exception {
        for (int tries = 0; server == null; tries++) {
            try {
                server = PosServer.start();
            } catch (java.net.BindException busy) { // the port is still held (a server just stopped, or another run on this machine)
                if (tries == 240) throw busy;
                Thread.sleep(500);
            }
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String[] wanted = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (wanted != null) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wanted);
        AndroidServices.install(); // a bind gets the service's own binder, as on Android
        freshTaps();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(live);
    }

    public static void freshTaps() {
        // Each test is a fresh app start, but Robolectric keeps the app's statics between tests while
        // its clock and main looper start again: the last tap (its time, its pending end, ButterKnife's pending re-enable) must not reach into the next test's taps.
        try {
            java.lang.reflect.Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
            java.lang.reflect.Field lastCheck = ClickUtil.class.getDeclaredField("lastFastCheckTime");
            lastCheck.setAccessible(true);
            lastCheck.setLong(null, 0L);
            java.lang.reflect.Field sameTap = ClickUtil.class.getDeclaredField("sameTap");
            sameTap.setAccessible(true);
            sameTap.setBoolean(null, false);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopPosServer() throws Exception {
        // The screens opened are closed, so their polling (archive update every minute) ends with the test.
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        opened.clear();
        // and so are those the app or the test started by other ways: their polling (data update, bill, sell-outs)
        // would otherwise run on into the next test, against its server and its settings.
        for (int i = live.started.size() - 1; i >= 0; i--) {
            try {
                new android.app.Instrumentation().callActivityOnDestroy(live.started.get(i));
            } catch (RuntimeException alreadyGone) {
                // destroyed half-way by the app itself
            }
        }
        live.started.clear();
        AndroidServices.destroyAll();
        if (server != null) server.stop();
        // The next test is a fresh app start: the table and bill (and settlement) this one held must not look loaded there,
        cn.com.pelribex.pad7.model.helper.PointBillInstance.getInstance().destroy();
        cn.com.pelribex.pad7.model.helper.SettleManager.destroy();
        cn.com.pelribex.pad7.model.order.LocalOrder.destroyInstance();
        cn.com.pelribex.pad7.model.helper.MethodStatusInstance.destroy();
        // nor its carts (menus not closed leave theirs on the stack) and the sell-outs the code ordering heard
        java.lang.reflect.Field carts = cn.com.pelribex.pad7.model.order.MemoryOrder.class.getDeclaredField("instanceStack");
        carts.setAccessible(true);
        ((java.util.List<?>) carts.get(null)).clear();
        java.lang.reflect.Field sellouts = cn.com.pelribex.pad7.page.buffet.main.code.CodeUpdateModel.class.getDeclaredField("mInstance");
        sellouts.setAccessible(true);
        sellouts.set(null, null);
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screens created in this test and not yet destroyed. */
    private final LiveScreens live = new LiveScreens();

    private static final class LiveScreens implements android.app.Application.ActivityLifecycleCallbacks {
        final List<Activity> started = new ArrayList<>();

        @Override public void onActivityCreated(Activity a, android.os.Bundle state) { started.add(a); }
        @Override public void onActivityDestroyed(Activity a) { started.remove(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle state) { }
    }

    /** Starts a screen as the app would (created, started, resumed); it is closed after the test. */
    public static <T extends Activity> T open(Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        opened.add(c);
        return c.get();
    }

    /** Runs the main looper until cond holds (the app's calls answer on io threads); fails after 60 s. */
    public static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 60000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what
                    + " (last message shown: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Settings screen: enter IP 127.0.0.1 and test the connection; returns once the device is registered and has its token. */
    public static SettingActivity registerDevice() {
        SettingPreference.setPort(Constants.PORT); // the port and folders, as the start screen sets them (StartPresenter)
        ConfManager.create();
        DeviceIdUtil.createDeviceId(); // as the home screen does on create (WaitPresenter)
        SettingActivity activity = open(SettingActivity.class);
        type(activity, R.id.edit_input_ip, "127.0.0.1");
        click(activity, R.id.tv_test_connect);
        waitFor("device registration", () -> !isEmpty(SettingPreference.getDevCode())
                && !isEmpty(SettingPreference.getAccessToken()));
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ShadowLooper.idleMainLooper();
        ((EditText) Reach.reachable(activity.findViewById(id))).setText(text);
    }

    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        // A person's tap comes a moment after the screen shows (the app ignores taps within 1 s of another).
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Reach.tappable(v).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
