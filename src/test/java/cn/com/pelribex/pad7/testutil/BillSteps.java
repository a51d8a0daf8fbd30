package cn.com.pelribex.pad7.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Steps of the waiter's bill pages: a registered pad with the master data, a logged-in waiter, an occupied table's bill. */
public final class BillSteps {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private BillSteps() {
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

    /** The page the activity started last, started as Android would (with its intent); closed by closeAll. */
    public static <T extends Activity> T started(Activity from, Class<T> cls) {
        PosTestBase.waitFor(cls.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    /** Closes the pages started by started(). */
    public static void closeAll() {
        for (ActivityController<?> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        OPENED.clear();
    }

    /** A person's tap a moment after the screen shows (the app ignores taps within 1 s of another), on v or the row holding it. */
    public static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Reach.tappable(v).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The root view of the dialog the activity shows under that tag. */
    public static View dialog(android.support.v4.app.FragmentActivity page, String tag) {
        PosTestBase.waitFor("dialog " + tag, () -> page.getSupportFragmentManager().findFragmentByTag(tag) != null);
        android.support.v4.app.DialogFragment d = (android.support.v4.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
        return d.getDialog().getWindow().getDecorView();
    }

    /** Types the code into the authorisation dialog the page shows and confirms it. */
    public static void authCode(android.support.v4.app.FragmentActivity page, String code) {
        View dialog = dialog(page, "InputAuthFragment");
        ((TextView) Reach.reachable(dialog.findViewById(R.id.et_auth))).setText(code);
        tap(dialog.findViewById(R.id.tv_auth));
    }

    /** waitFor, printing the page's views and last message when the wait fails. */
    public static void until(Activity page, String what, java.util.function.BooleanSupplier cond) {
        try {
            PosTestBase.waitFor(what, cond);
        } catch (AssertionError e) {
            System.out.println("message: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            dump(page.getWindow().getDecorView(), "");
            if (page instanceof android.support.v4.app.FragmentActivity)
                for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) page).getSupportFragmentManager().getFragments())
                    if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null)
                        dump(((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView(), "[" + f.getTag() + "] ");
            throw e;
        }
    }

    private static void dump(View v, String indent) {
        String id = v.getId() > 0 ? " @" + v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                + " " + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() != View.VISIBLE ? " hidden" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** The view under root showing exactly the text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Registers the pad, copies the master data and logs staff waiterId in (his rights as the login stores them). */
    public static void loginWithMasterData(long waiterId) {
        try {
            PosTestBase.registerDevice();
        } catch (AssertionError firstStartTooSlow) { // the first start in a JVM can outlast the wait
            PosTestBase.registerDevice();
        }
        PosTestBase.open(ScreenActivity.class);
        PosTestBase.waitFor("archive update", () -> SettingPreference.isArchiveSuccess()
                && PadApplication.getInstance().getDaoSession().getItemBeanDao().count() > 0);
        SettingPreference.setProtocolVersion("1.5.4");
        SettingPreference.setLoginUserId(waiterId);
        SettingPreference.setSystemAuth(BuffetClient.getInstance().getWaiterService()
                .querySystemAuth(new BaseUserParamsRequest<>()).blockingFirst().getData());
    }

    /** Opens the table on the server for 2 guests with the dishes (itemId, qty pairs) ordered, and its bill page as the table map does. */
    public static OrderActivity openBill(PosServer server, long pointId, String code, long... itemQty) {
        call(server, "opentable", "{pointId:" + pointId + ", peopleQty:2, waiterId:1}");
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < itemQty.length; i += 2)
            items.append(i == 0 ? "" : ",").append("{itemId:").append(itemQty[i]).append(", qty:").append(itemQty[i + 1]).append("}");
        if (itemQty.length > 0) call(server, "addorder", "{pointId:" + pointId + ", items:[" + items + "]}");
        PointStatus point = new PointStatus();
        point.setPointId(pointId);
        point.setPointCode(code);
        point.setPointName(code);
        point.setPointState(2);
        point.setBean(PadApplication.getInstance().getDaoSession().getPointDao().load(pointId)); // the table's master data, as the table map gives it
        point.setBsId(bill(server, pointId).get("bsId").getAsLong());
        PointBillInstance.getInstance().setPoint(point);
        OrderActivity page = PosTestBase.open(OrderActivity.class);
        PosTestBase.waitFor("the bill", () -> PointBillInstance.getInstance().getBill() != null
                && PointBillInstance.getInstance().getBill().getBsId() == point.getBsId()
                && ((RecyclerView) page.findViewById(R.id.rv_order_operate)).getAdapter() != null); // the page has shown it
        return page;
    }

    /** The table's open bill as the server holds it. */
    public static JsonObject bill(PosServer server, long pointId) {
        return call(server, "querybillbytotal", "{pointId:" + pointId + "}").getAsJsonObject();
    }

    /** A call to the server's shop as the manager (staff 1). */
    public static JsonElement call(PosServer server, String name, String params) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", 1);
        body.add("params", new JsonParser().parse(params));
        synchronized (server.shop) {
            return server.shop.call(name, new Shop.Req(body));
        }
    }
}
