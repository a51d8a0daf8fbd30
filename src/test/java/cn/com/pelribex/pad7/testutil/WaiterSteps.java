package cn.com.pelribex.pad7.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The waiter's steps from the app's start, for page tests of the waiter's screens: the home screen's
 * 服务员 tile, the login dialog, the table map it leads to; screens the app starts with an intent
 * are followed with {@link #follow(Activity)}, and closed after the test. The steps are static, so that the shared
 * steps of other pages (a bill, the pay dialog) start from the app's start the same way.
 */
public abstract class WaiterSteps extends PosTestBase {

    private static final List<ActivityController<?>> followed = new ArrayList<>();

    @After
    public void closeFollowed() {
        for (int i = followed.size() - 1; i >= 0; i--) {
            try {
                followed.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        followed.clear();
    }

    /** Registers the device, then on the home screen taps 服务员 and logs in; returns the home screen (its dialog shows errors). */
    public static WaitActivity login(String user, String password) {
        registerDevice();
        WaitActivity home = open(WaitActivity.class);
        // the home screen runs the data update after the registration; the waiter taps once it is done
        waitFor("the data update", () -> SettingPreference.isArchiveSuccess()
                && PadApplication.getInstance().getDaoSession().getPointDao().count() > 0);
        click(home, R.id.group_waiter);
        Dialog dialog = dialog(home, "CommonDialogFragment");
        ShadowLooper.idleMainLooper();
        ((EditText) Reach.reachable(dialog.findViewById(R.id.et_user))).setText(user);
        ((EditText) Reach.reachable(dialog.findViewById(R.id.et_pwd))).setText(password);
        tap(dialog.findViewById(R.id.tv_ok));
        return home;
    }

    /** A person's tap on the view, a moment after the last (the app ignores taps within 1 s of another). */
    public static void tap(View v) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Reach.tappable(v).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Logs in as 001/000 (the shop's manager) and returns the table map once it shows the shop's tables. */
    public static TableActivity tableMap() {
        return tableMap("001", "000");
    }

    /** Logs in as that waiter and returns the table map once it shows the shop's tables. */
    public static TableActivity tableMap(String user, String password) {
        WaitActivity home = login(user, password);
        waitFor("the table map", () -> shadowOf(home).peekNextStartedActivity() != null);
        TableActivity map = (TableActivity) follow(home);
        waitFor("the tables", () -> tables(map).getAdapter() != null && tables(map).getAdapter().getItemCount() > 0);
        return map;
    }

    /** The table map's waiter menu (tap the waiter's name): taps the entry with the id (R.id.tv_password, tv_team_open, ...). */
    public static void menu(TableActivity map, int entry) {
        tap(map.findViewById(R.id.ll_waiter));
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) throw new AssertionError("no waiter menu");
        View item = popup.getContentView().findViewById(entry);
        if (item == null || item.getVisibility() != View.VISIBLE) throw new AssertionError("the waiter menu has no " + map.getResources().getResourceEntryName(entry));
        tap(item);
    }

    /** Starts the screen the given one asked for (its next started intent); it is closed after the test. */
    public static Activity follow(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(from.getClass().getSimpleName() + " to start a screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Intent intent = started[0];
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            followed.add(c);
            ShadowLooper.idleMainLooper();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Asks the shop directly (as another pad or the POS would), e.g. shop("querypointstatus", "{pointId:101}"). */
    protected com.google.gson.JsonObject shop(String call, String params) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("userId", BillSteps.WAITER);
        body.add("params", new com.google.gson.JsonParser().parse(params));
        synchronized (server.shop) {
            return server.shop.call(call, new cn.com.pelribex.pad7.server.Shop.Req(body)).getAsJsonObject();
        }
    }

    /** The point's state on the server (1 free, 2 in use, 3 checked, 4 reserved, 5 locked, 8 to clean). */
    protected int pointState(long pointId) {
        return shop("querypointstatus", "{pointId:" + pointId + "}").get("pointState").getAsInt();
    }

    public static RecyclerView tables(Activity map) {
        return map.findViewById(R.id.rv_tables);
    }

    /** Taps (or long-presses) the table showing the name on the table map. */
    public static void tapTable(Activity map, String name, boolean longPress) {
        waitFor("the table " + name + " on the map", () -> findShowing(tables(map), name) != null);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // settled first: a map refilled meanwhile binds its cells to other tables
        View cell = findShowing(tables(map), name);
        if (longPress) Reach.tappable(cell).performLongClick();
        else Reach.tappable(cell).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The child of the list whose views show the text (the list as the screen lays it out). */
    public static View findShowing(RecyclerView list, String text) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** A finger's tap on the text shown inside the root (a list is laid out first): the touch goes to whatever view takes it there. */
    public static void tapText(View root, String text) {
        waitFor("\"" + text + "\" shown", () -> textView(root, text) != null); // a list can fill a moment later
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View v = Reach.tappable(textView(root, text));
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        for (View p = v; p != root; p = (View) p.getParent()) {
            x += p.getLeft() - ((View) p.getParent()).getScrollX();
            y += p.getTop() - ((View) p.getParent()).getScrollY();
        }
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Whether the screen shows the text somewhere (lists laid out as they are). */
    public static boolean textShown(Activity screen, String text) {
        return textView(screen.getWindow().getDecorView(), text) != null;
    }

    private static View textView(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The dialog of the dialog fragment shown under the tag (waits for it). */
    public static Dialog dialog(FragmentActivity activity, String tag) {
        waitFor("dialog " + tag, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null;
        });
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }
}
