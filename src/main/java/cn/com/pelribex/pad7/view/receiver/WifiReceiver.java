/*
 * Broadcast receiver that, on each broadcast it receives, reads the current Wi-Fi connection's
 * signal strength and passes it as a coarse level to the callback given at construction.
 */
package cn.com.pelribex.pad7.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public class WifiReceiver extends BroadcastReceiver {
    private WifiSignalChange callback;

    public WifiReceiver(WifiSignalChange callback){
        this.callback = callback;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int strength = wifiManager.getConnectionInfo().getRssi();
        // Turns the raw RSSI into one of five levels, 0 to 4.
        strength = WifiManager.calculateSignalLevel(strength, 5);
        callback.onWifiSignalChanged(strength);
    }
}
