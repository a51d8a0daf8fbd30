/*
 * Callback receiving battery level, its scale, and whether charging.
 */
package cn.com.pelribex.pad7.view.receiver;

public interface BatterySignalChange {
    void onBatteryChanged(int level,int scale,boolean isCharging);
}
