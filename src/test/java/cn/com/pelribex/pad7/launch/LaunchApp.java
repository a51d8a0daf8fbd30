package cn.com.pelribex.pad7.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.com.pelribex.pad7.testutil.AndroidServices;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way the launcher does: resolves the MAIN/LAUNCHER activity from the manifest,
 * starts it, prints its view tree and writes a PNG of its window; then follows the steps given in
 * -Dlaunch.steps=step,step,... (or as arguments): "click:id" clicks the view with that id (entry name),
 * "type:id=text" types text into it, "back" presses back, "wait:N" lets N seconds pass; it follows any
 * activity a step starts. Views are looked up in the screen, then in the dialogs it shows.
 * Run: mvn -B -q test-compile exec:exec@launch -Dlaunch.steps=click:iv_waiter   (or mvn -B -q test -Dtest=LaunchApp)
 * Not picked by the default surefire run (name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LaunchApp {

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("launch.steps", String.join(",", args));
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest of " + pkg);
        // As a tablet's user would: every permission the manifest asks for is granted before the start.
        String[] wanted = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (wanted != null) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wanted);
        AndroidServices.install();
        Activity current = start(intent);
        String steps = System.getProperty("launch.steps", "");
        for (String step : steps.split(",")) {
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.equals("back")) {
                current.onBackPressed();
            } else if (step.startsWith("wait:")) { // let N seconds pass: the app's delayed moves and its calls to the server
                for (int i = Integer.parseInt(step.substring(5)); i > 0; i--) {
                    Thread.sleep(1000);
                    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                    AndroidServices.run();
                    Intent next = shadowOf(current).getNextStartedActivity();
                    if (next != null) current = start(next);
                }
                continue;
            } else {
                String arg = step.substring(step.indexOf(':') + 1);
                String name = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
                int id = current.getResources().getIdentifier(name, "id", pkg);
                View v = id == 0 ? null : find(current, id);
                if (v == null) throw new AssertionError("no view @id/" + name + " in " + current.getClass().getSimpleName());
                if (step.startsWith("type:")) ((EditText) v).setText(arg.substring(arg.indexOf('=') + 1));
                else {
                    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // a person's tap comes a moment later
                    v.performClick();
                }
            }
            ShadowLooper.idleMainLooper();
            AndroidServices.run();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) current = start(next);
        }
    }

    /** The view with this id in the screen, or else in a dialog the screen shows. */
    private static View find(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v != null || !(activity instanceof android.support.v4.app.FragmentActivity)) return v;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null) {
                v = ((android.support.v4.app.DialogFragment) f).getDialog().findViewById(id);
                if (v != null) {
                    dump(v.getRootView(), "  [dialog] ");
                    return v;
                }
            }
        }
        return null;
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        AndroidServices.run();
        View root = a.getWindow().getDecorView();
        System.out.println("== " + cls.getName() + "  title=\"" + a.getTitle() + "\"");
        dump(root, "  ");
        screenshot(root, new File("target/launch/" + cls.getSimpleName() + ".png"));
        return a;
    }

    private static void dump(View v, String indent) {
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() > 0) {
            try {
                line.append(" @id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
            .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) line.append(" (hidden)");
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static void screenshot(View root, File png) throws IOException {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }
}
