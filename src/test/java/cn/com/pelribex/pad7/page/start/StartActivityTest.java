/*
 * Runs the start screen on a pad that is already registered and checks that it finishes into home.
 * The port and device random are blanked first, so their values afterwards can only come from the
 * start screen. The test then checks the stored port, a fresh token, the server's version fields
 * and the demo pictures with their version.
 */
package cn.com.pelribex.pad7.page.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;

public class StartActivityTest extends PosTestBase {

    /** The start screen sets the port, copies the demo pictures, fetches a new token and the version, then goes home. */
    @Test
    public void startPreparesTheDeviceAndGoesHome() {
        registerDevice(); // a pad set up before: the settings hold the server's IP
        String oldToken = SettingPreference.getAccessToken();
        SettingPreference.setPort("");
        SettingPreference.setDevRandom("");

        StartActivity start = open(StartActivity.class);
        waitFor("the home screen", start::isFinishing);
        // Finishing alone would also pass if the screen quit somewhere else, so the next started
        // activity must be home.
        assertEquals(WaitActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        assertEquals("7001", SettingPreference.getPort());
        assertTrue(SettingPreference.getAccessToken().startsWith("AT") && !SettingPreference.getAccessToken().equals(oldToken));
        // The expected values come from the test shop's own getversion answer, so the checks
        // follow that answer instead of fixed strings.
        JsonObject version = server.shop.call("getversion", new Shop.Req(new JsonObject())).getAsJsonObject();
        assertEquals(version.get("devRandom").getAsString(), SettingPreference.getDevRandom());
        assertEquals(version.get("protocolVersion").getAsString(), SettingPreference.getProtocolVersion());
        assertTrue(new File(ConfParams.DIR_IMG_DEMO_VER, "1001.jpg").isFile());
        assertEquals("5", SettingPreference.getDemoImageVersion());
    }
}
