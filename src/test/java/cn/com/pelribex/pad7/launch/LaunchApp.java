package cn.com.pelribex.pad7.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.com.pelribex.pad7.testutil.AndroidServices;
import cn.com.pelribex.pad7.testutil.Reach;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way the launcher does: resolves the MAIN/LAUNCHER activity from the manifest,
 * starts it, prints its view tree and writes a PNG of its window; then follows the steps given in
 * -Dlaunch.steps=step,step,... (or as arguments): "click:id" clicks the view with that id (entry name),
 * "type:id=text" types text into it, "text:T" taps what shows the text T (a table, a dish, a row), "long:T"
 * holds it, "plus:T" taps the + of the dish cell showing T (or of a dialog's count beside the label T; "minus:T" its -), "key:T" types T as key events and then Enter into the window in
 * front (the dialog on top, else the screen: the QR scanner stand-in takes them as a scanned code), "js:Bridge.method(args)"
 * makes the call the page in a WebView makes into the object the app gave it under that name (args as JSON values, e.g.
 * js:JsCRM7.calcPrice("8001","3"); the CRM's pages can't load here), "show" prints the screen as it is now, "back" presses back, "wait:N" lets N seconds pass; it follows any
 * activity a step starts. Views are looked up in the screen, then in the dialogs it shows (a text, first in the dialogs over it). Every step that acts on a view
 * keeps the tap rule ({@link Reach}): it fails when a person could not see or reach the view. A PNG is written of each
 * screen, and of each dialog and popup window it shows after a step; a toast's text is printed.
 * Run: mvn -B -q test-compile exec:exec@launch -Dlaunch.steps=click:iv_waiter   (or mvn -B -q test -Dtest=LaunchApp)
 * Not picked by the default surefire run (name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = {AndroidServices.Binds.class, cn.com.pelribex.pad7.testutil.ShadowTextToast.class}) // a text toast has its view, as on the tablet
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
        for (String step : steps.split(",(?![^(]*\\))")) { // a bridge call's arguments keep their commas
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.equals("back")) {
                current.onBackPressed();
            } else if (step.startsWith("wait:")) { // let N seconds pass: the app's delayed moves and its calls to the server
                for (int i = Integer.parseInt(step.substring(5)); i > 0; i--) {
                    Thread.sleep(1000);
                    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                    AndroidServices.run();
                    current = follow(current);
                }
                windows(current);
                continue;
            } else if (step.equals("show")) { // print the screen as it is now, and the dialogs it shows, with a PNG
                dump(current.getWindow().getDecorView(), "  ");
                if (current instanceof android.support.v4.app.FragmentActivity)
                    for (android.support.v4.app.DialogFragment f : dialogs(((android.support.v4.app.FragmentActivity) current).getSupportFragmentManager()))
                        dump(f.getDialog().getWindow().getDecorView(), "  [dialog] ");
                screenshot(current.getWindow().getDecorView(), new File("target/launch/" + current.getClass().getSimpleName() + "-shown.png"));
                windows(current);
                continue;
            } else if (step.startsWith("dialog:")) { // tap the view of that id in the dialog shown on top (the screen has one of the same id beneath it)
                View v = null;
                if (current instanceof android.support.v4.app.FragmentActivity)
                    for (android.support.v4.app.DialogFragment f : dialogs(((android.support.v4.app.FragmentActivity) current).getSupportFragmentManager()))
                        if (v == null && f.getDialog().isShowing()) v = f.getDialog().findViewById(current.getResources().getIdentifier(step.substring(7), "id", pkg));
                if (v == null) throw new AssertionError("no dialog with @id/" + step.substring(7) + " in " + current.getClass().getSimpleName());
                dump(v.getRootView(), "  [dialog] ");
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                Reach.tappable(v).performClick();
            } else if (step.startsWith("key:")) { // keys typed into the window in front, then Enter (the QR scanner stand-in reads them as a scan)
                View front = front(current);
                KeyCharacterMap keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
                for (KeyEvent e : keys.getEvents(step.substring(4).toCharArray())) front.dispatchKeyEvent(e);
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            } else if (step.startsWith("js:")) { // the call a web page makes into the object the app gave its WebView: js:Bridge.method(args as JSON)
                String call = step.substring(3);
                String bridge = call.substring(0, call.indexOf('.')), method = call.substring(call.indexOf('.') + 1, call.indexOf('('));
                bridge(current, bridge, method, new com.google.gson.JsonParser().parse("[" + call.substring(call.indexOf('(') + 1, call.lastIndexOf(')')) + "]").getAsJsonArray());
            } else if (step.startsWith("plus:") || step.startsWith("minus:")) { // tap the + (or -) of the dish's cell on a menu (the cell around the dish's name holds the number group), or of a dialog's count beside its label
                String label = step.substring(step.indexOf(':') + 1);
                View v = findText(current.getWindow().getDecorView(), label);
                if (v == null && current instanceof android.support.v4.app.FragmentActivity)
                    for (android.support.v4.app.DialogFragment f : dialogs(((android.support.v4.app.FragmentActivity) current).getSupportFragmentManager()))
                        if (v == null) v = findText(f.getDialog().getWindow().getDecorView(), label);
                if (v == null) throw new AssertionError("no dish \"" + label + "\" in " + current.getClass().getSimpleName());
                while (v.findViewById(cn.com.pelribex.pad7.R.id.group_num) == null && v.getParent() instanceof View) v = (View) v.getParent();
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                Reach.tappable(((ViewGroup) v.findViewById(cn.com.pelribex.pad7.R.id.group_num)).getChildAt(step.startsWith("plus:") ? 2 : 0)).performClick();
            } else if (step.startsWith("text:") || step.startsWith("long:")) { // tap (or hold) what shows this text: a table, a dish, a list row
                View v = null; // a shown dialog lies over the screen: what it shows is what a person taps (a table in the team dialog, not the map's beneath)
                if (current instanceof android.support.v4.app.FragmentActivity) {
                    for (android.support.v4.app.DialogFragment f : dialogs(((android.support.v4.app.FragmentActivity) current).getSupportFragmentManager())) {
                        if (v == null && f.getDialog().isShowing()) v = findText(f.getDialog().getWindow().getDecorView(), step.substring(5));
                    }
                }
                if (v == null) v = findText(current.getWindow().getDecorView(), step.substring(5));
                if (v == null) throw new AssertionError("no view showing \"" + step.substring(5) + "\" in " + current.getClass().getSimpleName());
                while (!(step.startsWith("long:") ? v.isLongClickable() : v.isClickable()) && v.getParent() instanceof View) v = (View) v.getParent();
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                Reach.tappable(v);
                if (step.startsWith("long:")) v.performLongClick();
                else v.performClick();
            } else {
                String arg = step.substring(step.indexOf(':') + 1);
                String name = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
                int id = current.getResources().getIdentifier(name, "id", pkg);
                View v = id == 0 ? null : find(current, id);
                if (v == null) throw new AssertionError("no view @id/" + name + " in " + current.getClass().getSimpleName());
                if (step.startsWith("type:")) ((EditText) Reach.reachable(v)).setText(arg.substring(arg.indexOf('=') + 1));
                else if (step.startsWith("swipe:")) Reach.reachable(v).scrollBy(v.getWidth(), 0); // to the next page of a paged list (the pay dialog's pay ways)
                else {
                    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // a person's tap comes a moment later
                    Reach.tappable(v).performClick();
                }
            }
            ShadowLooper.idleMainLooper();
            AndroidServices.run();
            current = follow(current);
            windows(current);
        }
    }

    private static int toasts;

    /** A PNG of each dialog and popup window the screen shows now, as a person sees them over it (and the text of a toast shown since). */
    private static void windows(Activity current) throws IOException {
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            System.out.println("   toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        String screen = current.getClass().getSimpleName();
        java.util.Set<String> named = new java.util.HashSet<>();
        // Robolectric lists a dialog again each time it is shown (a DialogFragment shows its dialog anew when its screen comes back)
        for (android.app.Dialog d : new java.util.LinkedHashSet<>(org.robolectric.shadows.ShadowDialog.getShownDialogs())) {
            if (!d.isShowing() || d.getOwnerActivity() != null && d.getOwnerActivity() != current) continue;
            String name = screen + "-" + windowName(current, d);
            for (int n = 2; !named.add(name); n++) name = name.replaceFirst("(-\\d+)?$", "-" + n); // a dialog over one of its class (a confirm over the pay dialog)
            screenshot(d.getWindow().getDecorView(), new File("target/launch/" + name + ".png"));
        }
        android.widget.PopupWindow popup = popup(current);
        if (popup != null) screenshot(popup.getContentView().getRootView(), new File("target/launch/" + screen + "-popup.png"));
    }

    /** The decor view of the window in front: the dialog on top, else the screen. */
    private static View front(Activity current) {
        if (current instanceof android.support.v4.app.FragmentActivity)
            for (android.support.v4.app.DialogFragment f : dialogs(((android.support.v4.app.FragmentActivity) current).getSupportFragmentManager()))
                if (f.getDialog().isShowing()) return f.getDialog().getWindow().getDecorView();
        return current.getWindow().getDecorView();
    }

    /**
     * As the page in a WebView calls the object the app added under that name (addJavascriptInterface): the shown WebView
     * holding it (in the dialogs, then the screen), its method of that name and number of arguments marked
     * {@code @JavascriptInterface}, called on a thread of its own as the page's calls come (a JSON object or number passed
     * to a String is its text).
     */
    private static void bridge(Activity current, String name, String method, com.google.gson.JsonArray args) throws Exception {
        java.util.List<View> windows = new java.util.ArrayList<>();
        windows.add(front(current));
        windows.add(current.getWindow().getDecorView());
        Object page = null;
        for (View w : windows) if (page == null) page = bridge(w, name);
        if (page == null) throw new AssertionError("no shown WebView with a bridge \"" + name + "\" in " + current.getClass().getSimpleName());
        for (java.lang.reflect.Method m : page.getClass().getMethods()) {
            if (!m.getName().equals(method) || m.getParameterCount() != args.size() || !m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) continue;
            Object[] values = new Object[args.size()];
            for (int i = 0; i < values.length; i++) {
                com.google.gson.JsonElement a = args.get(i);
                values[i] = m.getParameterTypes()[i] == String.class ? (a.isJsonPrimitive() ? a.getAsString() : a.toString())
                        : new com.google.gson.Gson().fromJson(a, m.getParameterTypes()[i]);
            }
            m.setAccessible(true);
            Throwable[] failed = new Throwable[1];
            Object target = page;
            Thread js = new Thread(() -> {
                try {
                    m.invoke(target, values);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    failed[0] = e.getCause();
                } catch (ReflectiveOperationException e) {
                    failed[0] = e;
                }
            }, "JavaBridge");
            js.start();
            js.join();
            if (failed[0] != null) throw new AssertionError(name + "." + method + " failed", failed[0]);
            return;
        }
        throw new AssertionError(name + " has no @JavascriptInterface " + method + " taking " + args.size() + " argument(s)");
    }

    /** The object a shown WebView inside v was given under the name, or null. */
    private static Object bridge(View v, String name) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getJavascriptInterface(name) != null) {
            View page = v;
            while (page.getParent() instanceof View && ((View) page.getParent()).getId() == v.getId()) page = (View) page.getParent(); // the TBS view around it, under its id
            Reach.reachable(page); // the page is where a person sees and uses it
            return shadowOf((android.webkit.WebView) v).getJavascriptInterface(name);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Object found = bridge(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        return null;
    }

    /** The dialog fragment's class that shows the dialog (else the dialog's class). */
    private static String windowName(Activity current, android.app.Dialog d) {
        if (current instanceof android.support.v4.app.FragmentActivity)
            for (android.support.v4.app.DialogFragment f : dialogs(((android.support.v4.app.FragmentActivity) current).getSupportFragmentManager()))
                if (f.getDialog() == d) return f.getClass().getSimpleName();
        return d.getClass().getSimpleName();
    }

    /** The popup window the screen shows (one left showing by a page that has closed went with that page's window). */
    private static android.widget.PopupWindow popup(Activity current) {
        android.widget.PopupWindow popup = shadowOf(current.getApplication()).getLatestPopupWindow();
        android.content.Context c = popup == null ? null : popup.getContentView().getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return popup != null && popup.isShowing() && (c == current || !(c instanceof Activity)) ? popup : null;
    }

    /** The view with this id in the screen, or else in a dialog or popup menu the screen shows. */
    private static View find(Activity activity, int id) {
        View v = activity.findViewById(id);
        android.widget.PopupWindow popup = popup(activity);
        if (v == null && popup != null && (v = popup.getContentView().findViewById(id)) != null) dump(popup.getContentView(), "  [popup] ");
        if (v != null || !(activity instanceof android.support.v4.app.FragmentActivity)) return v;
        for (android.support.v4.app.DialogFragment f : dialogs(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager())) {
            v = f.getDialog().findViewById(id);
            if (v != null) {
                dump(v.getRootView(), "  [dialog] ");
                return v;
            }
        }
        return null;
    }

    /** The dialogs shown, those shown from within a dialog (a pay dialog's cash dialog) first, as they lie on top. */
    private static java.util.List<android.support.v4.app.DialogFragment> dialogs(android.support.v4.app.FragmentManager fm) {
        java.util.List<android.support.v4.app.DialogFragment> found = new java.util.ArrayList<>();
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (f.isAdded()) found.addAll(0, dialogs(f.getChildFragmentManager()));
            if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null) found.add((android.support.v4.app.DialogFragment) f);
        }
        return found;
    }

    /** The shown view whose text is this, first in the tree. */
    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screens opened, the shown one last, as Android's back stack holds them. */
    private static final java.util.Deque<ActivityController<? extends Activity>> stack = new java.util.ArrayDeque<>();

    /** After a step: the screen it started, or, when the shown one finished, the one beneath it (given its result). */
    private static Activity follow(Activity current) throws Exception {
        Intent next = shadowOf(current).getNextStartedActivity();
        ShadowActivity.IntentForResult forResult = shadowOf(current).getNextStartedActivityForResult(); // every start is logged in both
        if (next != null && next.getComponent() == null) { // names no screen of this app (the system installer): a device hands it to another app
            System.out.println("== intent for another app: " + next.toInsecureString());
            return current;
        }
        if (next != null) {
            if (forResult != null && forResult.requestCode >= 0) results.put(next, forResult);
            if (current.isFinishing()) stack.pop().pause().stop().destroy();
            else stack.peek().pause().stop();
            return start(next);
        }
        while (current.isFinishing() && stack.size() > 1) {
            ActivityController<? extends Activity> done = stack.pop();
            int code = shadowOf(current).getResultCode();
            Intent data = shadowOf(current).getResultIntent();
            done.pause().stop().destroy();
            ActivityController<? extends Activity> below = stack.peek();
            ShadowActivity.IntentForResult asked = results.remove(current.getIntent());
            if (asked != null) shadowOf(below.get()).receiveResult(asked.intent, code, data);
            below.restart().resume();
            current = below.get();
            ShadowLooper.idleMainLooper();
            System.out.println("== back to " + current.getClass().getName());
            dump(current.getWindow().getDecorView(), "  ");
            screenshot(current.getWindow().getDecorView(), new File("target/launch/" + current.getClass().getSimpleName() + ".png"));
        }
        return current;
    }

    private static final java.util.Map<Intent, ShadowActivity.IntentForResult> results = new java.util.IdentityHashMap<>();

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup().visible();
        stack.push(c);
        Activity a = c.get();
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
