/*
 * Callback receiving a Wi-Fi signal level; WifiReceiver passes values 0–4.
 */
package cn.com.pelribex.pad7.view.receiver;

public interface WifiSignalChange {
    void onWifiSignalChanged(int level);
}
