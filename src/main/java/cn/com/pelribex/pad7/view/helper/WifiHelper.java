/*
 * Shows Wi-Fi signal strength on an ImageView by setting its image level. bindWifiView sets the
 * drawable and registers a WifiReceiver for RSSI, network-state and Wi-Fi-state changes; the
 * receiver is built with this helper as its callback. onWifiSignalChanged applies the level, and
 * onDestroy unregisters the receiver.
 */
package cn.com.pelribex.pad7.view.helper;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.receiver.WifiReceiver;
import cn.com.pelribex.pad7.view.receiver.WifiSignalChange;

/**
 * WiFi信号显示：监听信号强度和网络状态广播，图标显示0到4格
 */
public class WifiHelper implements WifiSignalChange {

    private ImageView ivWifi;
    private WifiReceiver receiver;

    public void bindWifiView(Context context, ImageView ivWifi) {
        this.ivWifi = ivWifi;
        ivWifi.setImageResource(R.drawable.ic_wifi_level);
        receiver = new WifiReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onWifiSignalChanged(int level) {
        // ivWifi is null until bindWifiView has run, so a callback before binding is ignored.
        if (ivWifi != null) {
            ivWifi.setImageLevel(level);
        }
    }

    public void onDestroy(Context context) {
        if (receiver != null) {
            try {
                // A receiver that is not registered makes this throw IllegalArgumentException,
                // which is ignored. Clearing receiver turns repeat calls into no-ops.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignore) {
            }
            receiver = null;
        }
    }
}
