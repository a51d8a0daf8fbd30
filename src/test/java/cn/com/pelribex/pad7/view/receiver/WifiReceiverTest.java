package cn.com.pelribex.pad7.view.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

import cn.com.pelribex.pad7.view.helper.WifiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

/** Job 96: the Wi-Fi icon of the home and self-service screens follows the signal the Wi-Fi receiver hears. */
@RunWith(RobolectricTestRunner.class)
public class WifiReceiverTest {

    @Test
    public void wifiIconShowsTheSignalLevel() {
        Application app = RuntimeEnvironment.getApplication();
        ImageView icon = new ImageView(app);
        WifiHelper helper = new WifiHelper();
        helper.bindWifiView(app, icon); // as WaitActivity and BuffetActivity bind their iv_wifi
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(-70);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        app.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();

        assertEquals(WifiManager.calculateSignalLevel(-70, 5), icon.getDrawable().getLevel());
        helper.onDestroy(app);
    }
}
