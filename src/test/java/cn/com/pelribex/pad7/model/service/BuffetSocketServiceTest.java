package cn.com.pelribex.pad7.model.service;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.server.PosServer;
import cn.com.pelribex.pad7.utils.PadLogger;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** Job 90: support asks the pads over the push channel for their logs; the pad zips and uploads them. */
@RunWith(RobolectricTestRunner.class)
public class BuffetSocketServiceTest {
    private PosServer server;
    private ServiceController<BuffetSocketService> service;

    @Before
    public void setUp() throws Exception {
        server = PosServer.start();
        SettingPreference.setIP("127.0.0.1");
        SettingPreference.setPort("7001");
        SettingPreference.setShopId("1001");
        SettingPreference.setDevId("PADTEST0001");
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) service.destroy();
        server.stop();
    }

    @Test
    public void logUploadPushZipsAndUploadsTheLogs() throws Exception {
        PadLogger.log("test", "a line support wants to read");
        service = Robolectric.buildService(BuffetSocketService.class, new Intent()).create().startCommand(0, 1);

        long end = System.currentTimeMillis() + 10_000;
        while (server.askLogUpload() == 0) {
            assertTrue("the pad never joined the push channel", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
        File feedback = new File(ConfParams.DIR_LOG, "feedback");
        while (!uploaded(feedback)) {
            assertTrue("the logs were not uploaded", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    private static boolean uploaded(File feedback) {
        File[] files = feedback.listFiles((dir, name) -> name.endsWith("TCSLLOGS.zip"));
        return files != null && files.length > 0;
    }
}
