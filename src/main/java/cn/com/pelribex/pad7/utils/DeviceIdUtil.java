package cn.com.pelribex.pad7.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.pref.SettingPreference;

import java.util.UUID;

/**
 * One id per installation: made once, stored, and the same on every later call.
 */
public class DeviceIdUtil {

    private static final String FILE = "device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * Makes and stores the id unless one is stored already, and puts it in the settings.
     */
    public static synchronized void createDeviceId() {
        SharedPreferences preferences = preferences();
        if (TextUtils.isEmpty(preferences.getString(KEY_DEVICE_ID, ""))) {
            String id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DEVICE_ID, id).commit();
        }
        // The app sends the id it reads from its settings (key_dev_id).
        if (TextUtils.isEmpty(SettingPreference.getDevId())) {
            SettingPreference.setDevId(preferences.getString(KEY_DEVICE_ID, ""));
        }
    }

    public static synchronized String getDeviceId() {
        createDeviceId();
        return preferences().getString(KEY_DEVICE_ID, "");
    }

    private static SharedPreferences preferences() {
        return PadApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
