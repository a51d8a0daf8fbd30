package cn.com.pelribex.pad7.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.setting.SettingActivity;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.AndroidServices;
import cn.com.pelribex.pad7.testutil.WaiterSteps;
import cn.com.pelribex.pad7.utils.RxBus;

import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** With online orders on, the table map's service hears the shop's online orders and table changes and passes them to the map (RxBus). */
@Config(shadows = AndroidServices.Binds.class) // a bind gets the service running then, as on Android
public class LoginServiceTest extends WaiterSteps {
    private final List<LoginService.CheckResult> results = new CopyOnWriteArrayList<>();
    private Disposable bus;

    @After
    public void stopListening() {
        if (bus != null) bus.dispose();
    }

    @Test
    public void onlineOrderRingsOnceAndTableChangesReachTheTableMap() throws Exception {
        // the app drops online-order pushes within 2 s of the last one by the uptime clock, which
        // Robolectric starts afresh for each test
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        bus = RxBus.getInstance().subscribe(LoginService.CheckResult.class, results::add);
        SettingActivity settings = registerDevice();
        click(settings, R.id.sw_sale_plan); // 启用销售方案
        click(settings, R.id.sw_online_order); // 启用线上订单
        TableActivity map = tableMap();
        AndroidServices.run(); // Android starts the service the table map asked for
        LoginService.CheckResult order = await(r -> r.getTypeIndex().equals("online_order"));
        assertTrue("a new online order rings", order.getNotify());
        assertEquals(1, order.getCount());
        assertEquals(1, order.getNotOrderedCount());
        results.clear();
        assertFalse("the same batch rings once", await(r -> r.getTypeIndex().equals("online_order")).getNotify()); // the shop repeats its news

        Thread.sleep(2000); // the table socket is open too (a change pushed before that is not for this pad)
        JsonObject open = new JsonObject();
        open.addProperty("pointId", 101);
        open.addProperty("peopleQty", 2);
        synchronized (server.shop) {
            server.shop.call("openbillbyself", new Shop.Req(open));
        }
        LoginService.CheckResult table = await(r -> r.getTypeIndex().equals("table_status"));
        assertEquals("point", table.getRefreshData().getMethodName());
        assertEquals(101, table.getRefreshData().getData().get(0).getId());
        assertEquals(2, table.getRefreshData().getData().get(0).getState());
        assertTrue("a table push carries an empty order list, which the online-order page takes", table.getResponse().getBills().isEmpty());

        click(map, R.id.rl_back); // 退出登录
        tap(dialog(map, "ConfirmCancelFragment").findViewById(R.id.tv_confirm)); // 是
        assertEquals(WaitActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName()); // the map goes home
        closeFollowed(); // Android destroys the finished map, which stops its service
        AndroidServices.run();
        results.clear();
        tableMap(); // a new login: a new service, bound by the new map, counts the order waiting on its table
        AndroidServices.run();
        assertEquals(1, await(r -> r.getTypeIndex().equals("online_order")).getNotOrderedCount());
    }

    private LoginService.CheckResult await(Predicate<LoginService.CheckResult> wanted) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); // the app's clock goes on as time passes (it drops a push within 2 s of the last)
            for (LoginService.CheckResult r : results) if (wanted.test(r)) return r;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing reached the table map");
    }
}
