package cn.com.pelribex.pad7.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.utils.RxBus;

import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** Job 91: the online-order and table-state sockets feed the table map through RxBus. */
public class LoginServiceTest extends PosTestBase {
    private ServiceController<LoginService> service;
    private final List<LoginService.CheckResult> results = new CopyOnWriteArrayList<>();
    private Disposable bus;

    @Before
    public void setUp() throws Exception {
        // the app drops online-order pushes within 2 s of the last one by the uptime clock, which
        // Robolectric starts afresh for each test
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        SettingPreference.setIP("127.0.0.1");
        SettingPreference.setPort("7001");
        SettingPreference.setPosId(9001);
        SettingPreference.setProtocolVersion("1.5.4");
        SettingPreference.setUseOnlineOrder(true);
        bus = RxBus.getInstance().subscribe(LoginService.CheckResult.class, results::add);
        service = Robolectric.buildService(LoginService.class, new Intent()).create();
        PointStatus table = new PointStatus();
        table.setPointId(103);
        service.get().setAllValidTables(Collections.singletonList(table)); // as TableActivity does when bound
        service.startCommand(0, 1);
    }

    @After
    public void tearDown() throws Exception {
        bus.dispose();
        service.destroy();
    }

    @Test
    public void onlineOrderRingsOnceAndTableChangesReachTheTableMap() throws Exception {
        LoginService.CheckResult order = await(r -> r.getTypeIndex().equals("online_order"));
        assertTrue("a new online order rings", order.getNotify());
        assertEquals(1, order.getCount());
        assertEquals(1, order.getNotOrderedCount());
        results.clear();
        service.get().checkWuuOrder();
        assertFalse("the same batch rings once", await(r -> r.getTypeIndex().equals("online_order")).getNotify());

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
    }

    private LoginService.CheckResult await(Predicate<LoginService.CheckResult> wanted) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            for (LoginService.CheckResult r : results) if (wanted.test(r)) return r;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing reached the table map");
    }
}
