package cn.com.pelribex.pad7.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.socket.XJSocketManager;
import cn.com.pelribex.pad7.server.PosServer;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.utils.RxBus;

import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** Job 92: a bill voided at the POS reaches the self-service screen of its table as "cancelOrder". */
@RunWith(RobolectricTestRunner.class)
public class XiJiangVoiceServiceTest {
    private PosServer server;
    private ServiceController<XiJiangVoiceService> service;
    private final List<XJSocketManager.PushData> pushes = new CopyOnWriteArrayList<>();
    private Disposable bus;

    @Before
    public void setUp() throws Exception {
        server = PosServer.start();
        SettingPreference.setIP("127.0.0.1");
        SettingPreference.setPort("7001");
        bus = RxBus.getInstance().subscribe(XJSocketManager.PushData.class, pushes::add);
        // as BuffetActivity starts it for its table
        Intent intent = new Intent().putExtra("point_id", "101");
        service = Robolectric.buildService(XiJiangVoiceService.class, intent).create().startCommand(0, 1);
    }

    @After
    public void tearDown() throws Exception {
        bus.dispose();
        service.destroy();
        server.stop();
    }

    @Test
    public void voidedBillOfThisTableReachesTheScreenAndOthersDoNot() throws Exception {
        Thread.sleep(2000); // the voice socket is open (a push sent before that is not for this pad)
        voidBillAt(103);
        Thread.sleep(20); // pushes are told apart by their time
        voidBillAt(101);
        long end = System.currentTimeMillis() + 10_000;
        while (pushes.isEmpty()) {
            assertTrue("no cancelOrder reached the screen", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pushes.size());
        assertEquals("cancelOrder", pushes.get(0).getPushAction());
        assertEquals("101", pushes.get(0).getData().getPointId());
    }

    private void voidBillAt(long pointId) {
        JsonObject open = new JsonObject();
        open.addProperty("pointId", pointId);
        open.addProperty("peopleQty", 2);
        JsonObject cancel = new JsonObject();
        cancel.addProperty("pointId", pointId);
        synchronized (server.shop) {
            server.shop.call("openbillbyself", new Shop.Req(open));
            server.shop.call("abandonbill", new Shop.Req(cancel));
        }
    }
}
