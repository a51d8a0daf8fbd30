package cn.com.pelribex.pad7.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.server.PosServer;
import cn.com.pelribex.pad7.server.Shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Steps of the waiter's bill page from the app's start: the table opened with its dishes on the server (as another
 * pad or the POS would), the waiter's login, a tap on the table map; then the page's operations, the screens they
 * start (followed as Android starts them, the bill page paused beneath and resumed when they finish), their rows,
 * buttons and dialogs. Every tap keeps the tap rule ({@link Reach}).
 */
public final class BillSteps {
    /** Staff 001, the shop's manager, who opens the tables. */
    public static final long WAITER = 1;

    /** The screens these steps started, with their controllers; and the start of each, when it asked for a result. */
    private static final Map<Activity, ActivityController<?>> SCREENS = new WeakHashMap<>();
    private static final Map<Activity, ShadowActivity.IntentForResult> ASKED = new WeakHashMap<>();

    private BillSteps() {
    }

    /** Opens the table on the server for 2 guests with the dishes (itemId, qty pairs), as another pad would; returns its bsId. */
    public static long openTable(PosServer server, long pointId, long... itemQty) {
        long bsId = call(server, "opentable", "{pointId:" + pointId + ", peopleQty:2, waiterId:" + WAITER + "}").getAsJsonObject().get("bsId").getAsLong();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < itemQty.length; i += 2)
            items.append(i == 0 ? "" : ",").append("{itemId:").append(itemQty[i]).append(", qty:").append(itemQty[i + 1]).append("}");
        if (itemQty.length > 0) call(server, "addorder", "{pointId:" + pointId + ", items:[" + items + "]}");
        return bsId;
    }

    /** Opens the table with the dishes, then its bill page as waiter 001 reaches it: login, the table map, a tap on the table. */
    public static OrderActivity openBill(PosServer server, long pointId, String table, long... itemQty) {
        openTable(server, pointId, itemQty);
        return billOf(WaiterSteps.tableMap(), table);
    }

    /** Taps the occupied table on the map; returns its bill page once the page has shown the bill. */
    public static OrderActivity billOf(Activity map, String table) {
        WaiterSteps.tapTable(map, table, false);
        OrderActivity page = started(map, OrderActivity.class);
        until(page, "the bill", () -> PointBillInstance.getInstance().getBill() != null
                && ((RecyclerView) page.findViewById(R.id.rv_order_operate)).getAdapter() != null);
        return page;
    }

    /** Taps the bill page's operation of that name; returns the page it starts (next null: none expected). */
    public static <T extends Activity> T operate(Activity page, String name, Class<T> next) {
        View cell = operation(page, name);
        if (cell == null) throw new AssertionError("no operation " + name);
        tap(cell);
        return next == null ? null : started(page, next);
    }

    /** The bill page's operation of that name as it shows in the operations grid, or null when the waiter's rights hide it. */
    public static View operation(Activity page, String name) {
        RecyclerView grid = page.findViewById(R.id.rv_order_operate);
        View cell = null;
        for (int i = 0; cell == null && i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            cell = find(grid, name);
        }
        return cell;
    }

    /** The screen the activity started last, started as Android starts it (with its intent), the one beneath paused and stopped. */
    public static <T extends Activity> T started(Activity from, Class<T> cls) {
        PosTestBase.waitFor(cls.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null); // it can start a moment after the tap
        Intent intent = shadowOf(from).getNextStartedActivity();
        ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult(); // every start is logged in both
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        ActivityController<?> beneath = SCREENS.get(from);
        if (beneath != null && !from.isFinishing()) beneath.pause().stop();
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        SCREENS.put(c.get(), c);
        if (forResult != null && forResult.requestCode >= 0) ASKED.put(c.get(), forResult);
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /** Waits for the screen to close itself, time passing as for a person (some close a moment after their last message). */
    public static void closed(Activity screen) {
        until(screen, screen.getClass().getSimpleName() + " to close", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return screen.isFinishing();
        });
    }

    /** Once the screen on top has closed: it goes, and the page beneath comes back with its result, as Android returns to it. */
    public static void returnTo(Activity page, Activity top) {
        closed(top);
        ActivityController<?> done = SCREENS.remove(top);
        if (done != null) done.pause().stop().destroy();
        ShadowActivity.IntentForResult asked = ASKED.remove(top);
        if (asked != null) shadowOf(page).receiveResult(asked.intent, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        ActivityController<?> below = SCREENS.get(page);
        if (below != null) below.restart().resume();
        ShadowLooper.idleMainLooper();
    }

    /** A person's tap a moment after the screen shows (the app ignores taps within 1 s of another), on v or the row holding it. */
    public static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Reach.tappable(v).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps what shows this text on the screen or its dialogs (an operation, a row, a button), scrolling a list to it. */
    public static void tap(Activity screen, String text) {
        PosTestBase.waitFor("\"" + text + "\" in " + screen.getClass().getSimpleName(), () -> shown(screen, text) != null); // lists fill once the page loads
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // settled first: a list refilled meanwhile binds its rows to others
        View v = shown(screen, text);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        Reach.tappable(v).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view of that id in the list row showing this text (a row's own button). */
    public static void tapIn(Activity screen, String rowText, int id) {
        View[] found = new View[1];
        PosTestBase.waitFor("a row showing \"" + rowText + "\" with its " + screen.getResources().getResourceEntryName(id),
                () -> (found[0] = rowWith(screen, rowText, id)) != null);
        tap(found[0].findViewById(id));
    }

    /** The list row showing the text that holds a view of that id (other lists may show the text too), scrolled to. */
    private static View rowWith(Activity screen, String text, int id) {
        for (View root : roots(screen)) {
            java.util.List<View> all = new java.util.ArrayList<>();
            findAll(root, text, all);
            for (View v : all) {
                View row = v;
                while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
                if (row.getParent() instanceof RecyclerView && row.findViewById(id) != null) return row;
            }
        }
        for (View root : roots(screen)) if (scrollTo(root, text) != null) break; // found on the next look
        return null;
    }

    private static void findAll(View v, String text, java.util.List<View> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) into.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), text, into);
    }

    /** Types the text into the field of that id under root, as a person types it. */
    public static void type(View root, int id, String text) {
        ShadowLooper.idleMainLooper();
        ((TextView) Reach.reachable(root.findViewById(id))).setText(text);
    }

    /** Whether the screen or its dialogs show the text (a list scrolled to it). */
    public static boolean shows(Activity screen, String text) {
        return shown(screen, text) != null;
    }

    private static View shown(Activity screen, String text) {
        for (View root : roots(screen)) {
            View v = find(root, text);
            if (v != null) return v;
        }
        for (View root : roots(screen)) {
            View v = scrollTo(root, text);
            if (v != null) return v;
        }
        return null;
    }

    /** A list row below the fold: the list scrolled to the row its adapter binds showing the text, as a person scrolls to it. */
    @SuppressWarnings("unchecked")
    private static View scrollTo(View v, String text) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && v.isShown()) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = ((RecyclerView) v).getAdapter();
            for (int i = 0; i < a.getItemCount(); i++) {
                RecyclerView.ViewHolder h = a.createViewHolder((RecyclerView) v, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                if (find(h.itemView, text) != null) {
                    ((RecyclerView) v).scrollToPosition(i);
                    ShadowLooper.idleMainLooper();
                    return find(v, text);
                }
            }
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = scrollTo(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The screen's window and its open dialogs' windows, the topmost first. */
    private static java.util.List<View> roots(Activity screen) {
        java.util.List<View> roots = new java.util.ArrayList<>();
        if (screen instanceof android.support.v4.app.FragmentActivity) dialogs(((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager(), roots);
        java.util.Collections.reverse(roots);
        roots.add(screen.getWindow().getDecorView());
        return roots;
    }

    private static void dialogs(android.support.v4.app.FragmentManager fm, java.util.List<View> roots) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null
                    && ((android.support.v4.app.DialogFragment) f).getDialog().isShowing())
                roots.add(((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView());
            if (f.isAdded()) dialogs(f.getChildFragmentManager(), roots);
        }
    }

    /** The root view of the dialog the activity (or a fragment on it: a dialog a dialog opens) shows under that tag. */
    public static View dialog(android.support.v4.app.FragmentActivity page, String tag) {
        PosTestBase.waitFor("dialog " + tag, () -> dialog(page.getSupportFragmentManager(), tag) != null);
        ShadowLooper.idleMainLooper();
        return dialog(page.getSupportFragmentManager(), tag).getDialog().getWindow().getDecorView();
    }

    private static android.support.v4.app.DialogFragment dialog(android.support.v4.app.FragmentManager fm, String tag) {
        android.support.v4.app.Fragment f = fm.findFragmentByTag(tag);
        if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null) return (android.support.v4.app.DialogFragment) f;
        android.support.v4.app.DialogFragment found = null;
        for (android.support.v4.app.Fragment c : fm.getFragments()) if (found == null && c.isAdded()) found = dialog(c.getChildFragmentManager(), tag);
        return found;
    }

    /** Types the code into the authorisation dialog the page shows and confirms it. */
    public static void authCode(android.support.v4.app.FragmentActivity page, String code) {
        View dialog = dialog(page, "InputAuthFragment");
        type(dialog, R.id.et_auth, code);
        tap(dialog.findViewById(R.id.tv_auth));
    }

    /** waitFor, printing the page's views and last message when the wait fails. */
    public static void until(Activity page, String what, java.util.function.BooleanSupplier cond) {
        try {
            PosTestBase.waitFor(what, cond);
        } catch (AssertionError e) {
            System.out.println("message: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            for (View root : roots(page)) dump(root, "");
            throw e;
        }
    }

    private static void dump(View v, String indent) {
        String id = v.getId() > 0 ? " @" + v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                + " " + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() != View.VISIBLE ? " hidden" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** The shown view under root showing exactly the text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** The table's open bill as the server holds it. */
    public static JsonObject bill(PosServer server, long pointId) {
        return call(server, "querybillbytotal", "{pointId:" + pointId + "}").getAsJsonObject();
    }

    /** A call to the server's shop as the manager (staff 1). */
    public static JsonElement call(PosServer server, String name, String params) {
        return callAs(server, WAITER, name, params);
    }

    /** A call to the server's shop as that staff member makes it (another waiter's pad). */
    public static JsonElement callAs(PosServer server, long staffId, String name, String params) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", staffId);
        body.add("params", new JsonParser().parse(params));
        synchronized (server.shop) {
            return server.shop.call(name, new Shop.Req(body));
        }
    }
}
