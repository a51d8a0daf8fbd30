package cn.com.pelribex.pad7.testutil;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.screen.ScreenActivity;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.server.PosServer;
import cn.com.pelribex.pad7.server.Shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Bill operations: the pad registered with its master data, waiter 001 (the manager) signed in, tables opened on the server, the bill page. */
public final class BillOpsSteps {
    public static final long WAITER = 1;
    private final PosServer server;

    public BillOpsSteps(PosServer server) {
        this.server = server;
    }

    /** Registers the pad, runs the data update, signs the manager in with his rights. */
    public BillOpsSteps signedIn() {
        try {
            PosTestBase.registerDevice();
        } catch (AssertionError firstStartTooSlow) { // the first start in a JVM can outlast the wait
            PosTestBase.registerDevice();
        }
        Robolectric.buildActivity(ScreenActivity.class).setup();
        PosTestBase.waitFor("archive update", () -> SettingPreference.isArchiveSuccess()
                && PadApplication.getInstance().getDaoSession().getPointDao().count() > 0);
        // the shop's settings, as the home screen saves them (WaitPresenter.saveConfigs)
        SettingPreference.setQueryConfig(BuffetClient.getInstance().getBuffetService()
                .queryConfig(new cn.com.pelribex.pad7.model.http.bean.request.QueryConfigRequest()).blockingFirst().getData());
        SettingPreference.setLoginUserId(WAITER);
        SettingPreference.setSystemAuth(BuffetClient.getInstance().getWaiterService()
                .querySystemAuth(new BaseUserParamsRequest<>()).blockingFirst().getData());
        return this;
    }

    /** Opens the table on the server with these dishes ("itemId:qty,..."); returns its bsId. */
    public long openTable(long pointId, String dishes) {
        long bsId = call("opentable", "{pointId:" + pointId + ",peopleQty:2,waiterId:" + WAITER + "}").getAsJsonObject().get("bsId").getAsLong();
        StringBuilder items = new StringBuilder();
        for (String d : dishes.split(",")) {
            if (d.isEmpty()) continue;
            String[] p = d.split(":");
            items.append(items.length() == 0 ? "" : ",").append("{itemId:").append(p[0]).append(",qty:").append(p[1]).append("}");
        }
        if (items.length() > 0) call("addorder", "{pointId:" + pointId + ",items:[" + items + "]}");
        return bsId;
    }

    /** The bill page of the table, as the table map opens it (the point chosen, then OrderActivity), its bill loaded. */
    public OrderActivity openBill(long pointId, String name) {
        PointStatus point = new PointStatus();
        point.setPointId(pointId);
        point.setPointCode(name);
        point.setPointName(name);
        point.setPointState(2);
        point.setBsId(bill(pointId).get("bsId").getAsLong());
        PointBillInstance.getInstance().setPoint(point);
        PointBillInstance.getInstance().setBill(null); // the app's statics outlive a test; bill numbers start again with each shop
        OrderActivity order = PosTestBase.open(OrderActivity.class);
        PosTestBase.waitFor("bill", () -> PointBillInstance.getInstance().getBill() != null
                && PointBillInstance.getInstance().getBill().getBsId() == point.getBsId());
        return order;
    }

    /** Taps the view showing this text (an operation on the bill page, a row, a button). */
    public static void tap(Activity activity, String text) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View[] found = new View[1];
        PosTestBase.waitFor("\"" + text + "\" in " + activity.getClass().getSimpleName(), () -> { // the page fills its operations after the bill loads
            for (View root : roots(activity)) if (found[0] == null) found[0] = find(root, text);
            for (View root : roots(activity)) if (found[0] == null) found[0] = scrollTo(root, text);
            return found[0] != null;
        });
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        Reach.tappable(v).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen the last tap started (its intent as the app made it), created, started and resumed. */
    public static <T extends Activity> T started(Activity from, Class<T> cls) {
        PosTestBase.waitFor(cls.getSimpleName() + " to start", () -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null); // it can start a moment after the tap
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError(cls.getSimpleName() + " not started, but " + intent);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen opened again with the same intent (the waiter comes back to it). */
    public static <T extends Activity> T started(Activity from, Class<T> cls, android.content.Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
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

    /** Taps the view of that id in the list row showing this text (a row's own button). */
    public static void tapIn(Activity activity, String rowText, int id) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View[] found = new View[1];
        PosTestBase.waitFor("a row showing \"" + rowText + "\"", () -> { // the list fills once the bill loads
            for (View root : roots(activity)) if (found[0] == null) found[0] = find(root, rowText);
            for (View root : roots(activity)) if (found[0] == null) found[0] = scrollTo(root, rowText);
            return found[0] != null;
        });
        View v = found[0];
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        Reach.tappable(v.findViewById(id)).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static boolean shows(Activity activity, String text) {
        for (View root : roots(activity)) if (find(root, text) != null || scrollTo(root, text) != null) return true;
        return false;
    }

    /** The screen's window and its open dialogs' windows, the topmost first. */
    private static java.util.List<View> roots(Activity activity) {
        java.util.List<View> roots = new java.util.ArrayList<>();
        if (activity instanceof android.support.v4.app.FragmentActivity) dialogs(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager(), roots);
        java.util.Collections.reverse(roots);
        roots.add(activity.getWindow().getDecorView());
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

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The table's open bill as the server holds it. */
    public JsonObject bill(long pointId) {
        return call("querybillbytotal", "{pointId:" + pointId + "}").getAsJsonObject();
    }

    /** A call on the shop as the manager makes it. */
    public JsonElement call(String name, String params) {
        return callAs(WAITER, name, params);
    }

    /** A call on the shop as that staff member makes it (another waiter's pad). */
    public JsonElement callAs(long staffId, String name, String params) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", staffId);
        body.add("params", new JsonParser().parse(params));
        synchronized (server.shop) {
            return server.shop.call(name, new Shop.Req(body));
        }
    }
}
