package cn.com.pelribex.pad7.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Android's part in running the app's services, which Robolectric only records: the services the app
 * starts are created and given their start commands, the ones it stops are destroyed, and a bind
 * gets the service's own binder. Call {@link #install()} before the first activity, {@link #run()}
 * after each step (with {@link Binds} among the shadows).
 */
public final class AndroidServices {
    private static final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    private static int startId;
    private static final Set<Intent> binds = Collections.newSetFromMap(new IdentityHashMap<>());

    private AndroidServices() {
    }

    /** Answers binds to each service of the manifest with the binder of its running instance. */
    public static void install() throws Exception {
        running.clear();
        binds.clear();
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        if (services == null) return;
        for (ServiceInfo info : services) {
            Class<?> cls;
            try {
                cls = Class.forName(info.name);
            } catch (ClassNotFoundException notBuiltYet) {
                continue;
            }
            if (IntentService.class.isAssignableFrom(cls)) continue; // not bound by the app
            controller(new Intent().setComponent(new ComponentName(app, cls)));
        }
    }

    /** Carries out the starts and stops the app asked for since the last call. */
    public static void run() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (binds.remove(intent)) continue; // Robolectric lists a bind among the starts: Android gives it no start command
            controller(intent).withIntent(intent).startCommand(0, ++startId);
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> c = running.remove(intent.getComponent().getClassName());
            if (c != null) c.destroy();
        }
    }

    /** Destroys the services still running, as Android does when the app's process ends (each test is one run of the app). */
    public static void destroyAll() {
        for (ServiceController<? extends Service> c : running.values()) {
            try {
                c.destroy();
            } catch (RuntimeException alreadyGone) {
                // stopped itself
            }
        }
        running.clear();
    }

    private static ServiceController<? extends Service> controller(Intent intent) {
        String cls = intent.getComponent().getClassName();
        ServiceController<? extends Service> c = running.get(cls);
        if (c == null) {
            try {
                c = Robolectric.buildService(Class.forName(cls).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            running.put(cls, c);
            // a service started again after it stopped is a new instance: binds get its binder, as on Android
            ComponentName name = intent.getComponent();
            IBinder binder = c.get() instanceof IntentService ? null : c.get().onBind(new Intent().setComponent(name));
            if (binder != null) shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, binder);
        }
        return c;
    }

    /** Notes the app's binds, which Robolectric also lists as started services, and creates the service a bind asks for. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Binds extends ShadowContextImpl {
        @Implementation
        @Override
        protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
            binds.add(service);
            if ((flags & Context.BIND_AUTO_CREATE) != 0) controller(service); // a service not running is created for the bind
            return super.bindService(service, conn, flags);
        }

        @Implementation
        @Override
        protected boolean bindService(Intent service, int flags, Executor executor, ServiceConnection conn) {
            binds.add(service);
            if ((flags & Context.BIND_AUTO_CREATE) != 0) controller(service); // a service not running is created for the bind
            return super.bindService(service, flags, executor, conn);
        }
    }
}
