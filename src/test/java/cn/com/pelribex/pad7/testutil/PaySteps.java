package cn.com.pelribex.pad7.testutil;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowLooper;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.page.waiter.pay.PayFragment;
import cn.com.pelribex.pad7.server.PosServer;
import cn.com.pelribex.pad7.server.Shop;

/** Payment steps: an occupied table's bill page reached from the app's start, 结账 (the bill locked for settling) and the pay dialog's grid. */
public final class PaySteps {
    private PaySteps() {
    }

    /** Calls the shop as waiter 001 (the manager) would. */
    public static JsonObject call(PosServer server, String name, String params) {
        return callAs(server, BillSteps.WAITER, name, params);
    }

    /** Calls the shop as that waiter's pad would. */
    public static JsonObject callAs(PosServer server, long waiter, String name, String params) {
        return BillSteps.callAs(server, waiter, name, params).getAsJsonObject();
    }

    /** Table A01 open on the server with 宫保鸡丁 38 + 酸菜鱼 68, as another pad would have opened it. */
    public static void occupiedTable(PosServer server) {
        occupiedTable(server, 101);
    }

    /** The same at another table (牡丹厅 201 charges a 10% service fee, 芙蓉厅 202 by time). */
    public static void occupiedTable(PosServer server, long pointId) {
        BillSteps.openTable(server, pointId, 1001, 1, 1002, 1);
    }

    /** A back-office setting of the shop (queryconfig), which the pad fetches on its home screen. */
    public static void shopSetting(PosServer server, String name, int value) {
        synchronized (server.shop) {
            server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty(name, value);
        }
    }

    /** Waiter 001 logs in and taps the table on the map: the table's bill page, its bill loaded. */
    public static OrderActivity billPage(String table) {
        return billPage("001", "000", table);
    }

    /** The waiter logs in and taps the table on the map: the table's bill page, its bill loaded. */
    public static OrderActivity billPage(String user, String password, String table) {
        OrderActivity bill = BillSteps.billOf(WaiterSteps.tableMap(user, password), table);
        idle();
        return bill;
    }

    /** Taps 结账 on the bill page and returns the pay dialog it opens once the server has locked the bill. */
    public static PayFragment settle(OrderActivity bill) {
        PosTestBase.click(bill, R.id.tv_pay);
        PosTestBase.waitFor("the pay dialog", () -> find(bill.getSupportFragmentManager(), PayFragment.class) != null);
        idle();
        return find(bill.getSupportFragmentManager(), PayFragment.class);
    }

    /** Lets the server's answers arrive and the screen's clock move on past the double-tap guards. */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        PosTestBase.freshTaps();
    }

    public static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    public static void tap(Fragment f, int id) {
        ShadowLooper.idleMainLooper();
        Reach.tappable(f.getView().findViewById(id)).performClick();
        idle();
    }

    /** A person's tap on the view (a row's remove icon, a paid line). */
    public static void tap(View v) {
        ShadowLooper.idleMainLooper();
        Reach.tappable(v).performClick();
        idle();
    }

    /** Taps the + of the count beside the label (the number group in the label's row). */
    public static void plus(Fragment f, String label) {
        View v = withText(f.getView(), label);
        if (v == null) throw new AssertionError("no \"" + label + "\" shown");
        while (v.findViewById(R.id.group_num) == null && v.getParent() instanceof View) v = (View) v.getParent();
        tap(((android.view.ViewGroup) v.findViewById(R.id.group_num)).getChildAt(2));
    }

    /** Types into a text field of a page's fragment. */
    public static void enter(Fragment f, int id, String text) {
        ShadowLooper.idleMainLooper();
        ((TextView) Reach.reachable(f.getView().findViewById(id))).setText(text);
    }

    /** Taps what shows that text (the row or cell around it that takes taps). */
    public static void tapText(Fragment f, String text) {
        PosTestBase.waitFor("\"" + text + "\" shown", () -> withText(f.getView(), text) != null); // a list can fill a moment later
        ShadowLooper.idleMainLooper(); // settled first: a list refilled meanwhile binds its rows to others
        View v = withText(f.getView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        Reach.tappable(v).performClick();
        idle();
    }

    /** Whether the screen tells that text: the last toast, or a view of any fragment (dialogs included) under fm. */
    public static boolean tells(FragmentManager fm, String text) {
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null && toast.contains(text)) return true;
        for (Fragment f : fm.getFragments()) {
            if (f.getView() != null && containing(f.getView(), text)) return true;
            if (f.isAdded() && tells(f.getChildFragmentManager(), text)) return true;
        }
        return false;
    }

    private static boolean containing(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (containing(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    public static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the pay way of that name in the pay dialog's grid. */
    public static void choose(PayFragment pay, String name) {
        RecyclerView grid = pay.getView().findViewById(R.id.rv_pay);
        for (int page = 0; page < 3; page++) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                if (name.equals(((TextView) cell.findViewById(R.id.tv_name)).getText().toString())) {
                    Reach.tappable(cell).performClick();
                    idle();
                    return;
                }
            }
            Reach.reachable(grid).scrollBy(grid.getWidth(), 0); // the next page of the grid
            idle();
        }
        throw new AssertionError("no pay way " + name);
    }

    /** The fragment of that type shown from the pay dialog (or any dialog under it). */
    public static <T extends Fragment> T opened(Fragment pay, Class<T> type) {
        T f = find(pay.getChildFragmentManager(), type);
        if (f == null) throw new AssertionError("no " + type.getSimpleName() + " open");
        return f;
    }

    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
