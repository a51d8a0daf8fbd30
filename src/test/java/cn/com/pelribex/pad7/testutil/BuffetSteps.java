package cn.com.pelribex.pad7.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.setting.SettingActivity;
import cn.com.pelribex.pad7.page.wait.WaitActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Self-service steps as a guest's tablet is set up and used: settings (register, self-service mode, the
 * bound table), home, 自助点餐, the guest count, and the menu screen it opens.
 */
public final class BuffetSteps {
    private BuffetSteps() {
    }

    /** Settings: registered, self-service mode chosen, master data updated (on the home screen), table bound. */
    public static WaitActivity setUpSelfService(String pointCode) {
        SettingActivity setting = PosTestBase.registerDevice();
        PosTestBase.click(setting, R.id.tv_pad_mode);
        tapInDialog(setting, R.id.group_self);
        tapInDialog(setting, R.id.tv_ok);
        WaitActivity home = PosTestBase.open(WaitActivity.class);
        PosTestBase.waitFor("archive update", () -> SettingPreference.isArchiveSuccess()
                && PadApplication.getInstance().getDaoSession().getPointDao().count() > 0);
        PosTestBase.type(setting, R.id.et_point_code, pointCode);
        PosTestBase.click(setting, R.id.tv_bind_point);
        return home;
    }

    /** Home → 自助点餐 → n guests → 确定; returns the screen the home screen starts (opened). */
    public static Activity startOrdering(WaitActivity home, int guests) {
        PosTestBase.click(home, R.id.group_buffet);
        PosTestBase.waitFor("guest count", () -> findText(home, guests + "人") != null);
        tapText(home, guests + "人");
        tapInDialog(home, R.id.tv_ok);
        return next(home);
    }

    /** The activity the given one started, opened as Android would. */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        PosTestBase.waitFor("next screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> cls = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, started[0]).setup().get();
            PosTestBase.waitFor("screen settles", () -> true);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A waiter's add-order at A01, a table open at the POS: login, the table map, A01, 加单; returns the menu it opens. */
    public static cn.com.pelribex.pad7.page.buffet.main.BuffetActivity addOrderMenu(cn.com.pelribex.pad7.server.PosServer server) {
        Activity bill = BillSteps.openBill(server, 101, "A01");
        BillSteps.tap(bill.findViewById(R.id.tv_add_order));
        return BillSteps.started(bill, cn.com.pelribex.pad7.page.buffet.main.BuffetActivity.class);
    }

    /** The server's answer to one of the app's calls, e.g. ask("querypointstate", "pointId", 101). */
    public static com.google.gson.JsonObject ask(cn.com.pelribex.pad7.server.PosServer server, String call, Object... kv) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        for (int i = 0; i < kv.length; i += 2) body.add((String) kv[i], new com.google.gson.Gson().toJsonTree(kv[i + 1]));
        synchronized (server.shop) {
            return server.shop.call(call, new cn.com.pelribex.pad7.server.Shop.Req(body)).getAsJsonObject();
        }
    }

    /** The text a view of the screen shows. */
    public static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into the field with this id in one of the dialogs the screen shows. */
    public static void typeInDialog(Activity a, int id, String text) {
        View v = null;
        for (View root : dialogRoots(a)) if (v == null) v = root.findViewById(id);
        if (v == null) throw new AssertionError("no dialog field " + a.getResources().getResourceEntryName(id));
        ShadowLooper.idleMainLooper();
        ((TextView) Reach.reachable(v)).setText(text);
    }

    /** Taps the view with this id in one of the dialogs the screen shows. */
    public static void tapInDialog(Activity a, int id) {
        View[] found = new View[1];
        PosTestBase.waitFor("a dialog's " + a.getResources().getResourceEntryName(id), () -> {
            for (View root : dialogRoots(a)) if (found[0] == null) found[0] = root.findViewById(id);
            return found[0] != null;
        }); // a dialog can show a moment after the tap that opens it
        View v = found[0];
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Reach.tappable(v).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the clickable view showing this text (screen or dialog), as a guest taps a dish or a row. */
    public static void tapText(Activity a, String text) {
        PosTestBase.waitFor("\"" + text + "\" shown", () -> findText(a, text) != null); // a list can fill a moment later
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // settled first: a list refilled meanwhile binds its cells to other rows
        View v = findText(a, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        Reach.tappable(v).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the + of the dish's cell on the menu (the cell around the dish name holds the number group). */
    public static void plus(Activity a, String dish) {
        PosTestBase.waitFor("the dish " + dish + " on the menu", () -> findText(a, dish) != null); // the menu fills from the local db
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // settled first: a list refilled meanwhile binds its cells to other dishes
        View v = findText(a, dish);
        while (v.findViewById(R.id.group_num) == null) v = (View) v.getParent();
        ViewGroup num = v.findViewById(R.id.group_num);
        Reach.tappable(num.getChildAt(2)).performClick();
        PosTestBase.waitFor("the tap", () -> true);
    }

    /** Taps the view with this id once its scrolling column has brought it on screen, as a person scrolls to a switch below the fold. */
    public static void scrollAndTap(Activity a, int id) {
        View v = a.findViewById(id);
        ShadowLooper.idleMainLooper();
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        PosTestBase.click(a, id);
    }

    /** Taps the menu's 购物车 handle when the cart lies closed at the side, so its list and 确认下单 show. */
    public static void openCart(Activity menu) {
        cn.com.pelribex.pad7.view.widget.MyDrawer cart = menu.findViewById(R.id.drawer_order);
        if (cart.isOpen()) return;
        PosTestBase.click(menu, R.id.group_handle);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // it slides open
        PosTestBase.waitFor("the cart's rows", () -> ((android.support.v7.widget.RecyclerView) menu.findViewById(R.id.rv_toorder)).getAdapter() != null);
    }

    /** Taps the - of the dish's cell on the menu. */
    public static void minus(Activity a, String dish) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View v = findText(a, dish);
        while (v.findViewById(R.id.group_num) == null) v = (View) v.getParent();
        Reach.tappable(((ViewGroup) v.findViewById(R.id.group_num)).getChildAt(0)).performClick();
        PosTestBase.waitFor("the tap", () -> true);
    }

    /** Taps the - of the row showing the dish in the dialog on top (a dialog's row holds a number group: -, count, +). */
    public static void minusInDialog(Activity a, String dish) {
        View[] row = new View[1];
        PosTestBase.waitFor("the dialog's row " + dish, () -> {
            row[0] = null;
            for (View root : dialogRoots(a)) if (row[0] == null) row[0] = findText(root, dish);
            return row[0] != null;
        });
        View v = row[0];
        while (v.findViewById(R.id.group_num) == null) v = (View) v.getParent();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Reach.tappable(((ViewGroup) v.findViewById(R.id.group_num)).getChildAt(0)).performClick();
        PosTestBase.waitFor("the tap", () -> true);
    }

    /** The page closed with its result: the screen that started it gets the result, as Android hands it back. */
    public static void returned(Activity page, Activity below) {
        PosTestBase.waitFor(page.getClass().getSimpleName() + " to close", page::isFinishing);
        shadowOf(below).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    public static View findText(Activity a, String text) {
        View v = findText(a.getWindow().getDecorView(), text);
        for (View root : dialogRoots(a)) if (v == null) v = findText(root, text);
        return v;
    }

    private static java.util.List<View> dialogRoots(Activity a) {
        java.util.List<View> roots = new java.util.ArrayList<>();
        if (a instanceof FragmentActivity) collect(((FragmentActivity) a).getSupportFragmentManager().getFragments(), roots);
        return roots;
    }

    private static void collect(java.util.List<Fragment> fragments, java.util.List<View> roots) {
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
            if (f.isAdded()) collect(f.getChildFragmentManager().getFragments(), roots);
        }
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
