/*
 * Opens the wait screen, fakes a Wi-Fi connection with an RSSI of -70 through Robolectric shadows,
 * broadcasts an RSSI change, and checks that the iv_wifi icon's drawable level equals the
 * platform's 5-level bucket for that signal.
 */
package cn.com.pelribex.pad7.view.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

/** The home screen's Wi-Fi icon follows the signal the Wi-Fi receiver hears. */
public class WifiReceiverTest extends PosTestBase {

    @Test
    public void wifiIconShowsTheSignalLevel() {
        Application app = RuntimeEnvironment.getApplication();
        WaitActivity home = open(WaitActivity.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(-70);
        // The connection info has to be set before the broadcast, because the broadcast intent
        // carries no RSSI extra.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        app.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        // Robolectric delivers broadcasts on the main looper, so the looper is idled before the
        // icon is checked.
        ShadowLooper.idleMainLooper();

        assertEquals(WifiManager.calculateSignalLevel(-70, 5), ((ImageView) home.findViewById(R.id.iv_wifi)).getDrawable().getLevel());
    }
}
