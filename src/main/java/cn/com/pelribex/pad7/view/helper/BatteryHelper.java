/*
 * Keeps a battery icon and a percentage text in step with the system battery broadcast.
 * bindBatteryView stores the two views and registers a receiver. For each intent the receiver
 * reads level, scale and status and passes them to onBatteryChanged, which formats the text and
 * picks the icon. onDestroy, given the same context, undoes the registration.
 */
package cn.com.pelribex.pad7.view.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.receiver.BatterySignalChange;

/**
 * 电量显示：监听电量广播，图标显示电量等级（充电时为充电图标），文字显示百分比
 */
public class BatteryHelper implements BatterySignalChange {

    private ImageView ivBattery;
    private TextView tvBattery;
    private BroadcastReceiver receiver;

    public void bindBatteryView(Context context, ImageView ivBattery, TextView tvBattery) {
        this.ivBattery = ivBattery;
        this.tvBattery = tvBattery;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Missing extras default to level 0 and scale 100, which shows 0%.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                // A full battery also counts as charging, so the charging icon shows when status
                // is full as well.
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL;
                onBatteryChanged(level, scale, isCharging);
            }
        };
        // The battery broadcast is sticky, so registering also delivers the current state.
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onBatteryChanged(int level, int scale, boolean isCharging) {
        // The percentage is an integer: level 45 with scale 50 gives 90. A scale of 0 or less
        // shows 0 instead of dividing by zero.
        int percent = scale > 0 ? level * 100 / scale : 0;
        if (tvBattery != null) {
            tvBattery.setText(percent + "%");
        }
        if (ivBattery != null) {
            // The image resource is set before the level, so setImageLevel applies to the drawable
            // just chosen.
            ivBattery.setImageResource(isCharging ? R.drawable.ic_battery_charging : R.drawable.ic_battery_level);
            ivBattery.setImageLevel(percent);
        }
    }

    public void onDestroy(Context context) {
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, and that case is ignored. Clearing receiver makes a second call do
                // nothing.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignore) {
            }
            receiver = null;
        }
    }
}
