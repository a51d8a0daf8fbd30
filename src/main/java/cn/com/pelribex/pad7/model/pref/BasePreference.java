/*
 * Wraps one private SharedPreferences file, named by SETTING_FILE, behind static typed getters and
 * setters for subclasses to build named settings on. Every call looks the file up again through
 * the application instance, so no state is cached here. Readers fall back to a fixed default when
 * a key is missing, and writers commit each value on its own.
 */
package cn.com.pelribex.pad7.model.pref;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.com.pelribex.pad7.PadApplication;

public class BasePreference {

    /**
     * Both the name passed to getSharedPreferences and the file name built in getSharedPreference
     * come from this constant, so changing it moves every stored setting to a new, empty file.
     */
    protected static final String SETTING_FILE = "Pad7";

    /**
     * Builds the on-disk path of the preferences file from the app data directory, which is the
     * parent of the cache directory: for a data directory D it yields D/shared_prefs/Pad7.xml.
     */
    public static String getSharedPreference() {
        return PadApplication.getInstance().getCacheDir().getParent() + "/shared_prefs/" + SETTING_FILE + ".xml";
    }

    /**
     * Returns the empty string, not null, when the key is absent.
     */
    protected static final String getString(String name) {
        SharedPreferences preferences = PadApplication.getInstance().getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        return preferences.getString(name, "");
    }

    /**
     * commit() writes synchronously on the calling thread and its success flag is discarded;
     * Activity.MODE_PRIVATE is the constant inherited from Context, so readers and writers open
     * the same file in the same mode.
     */
    protected static final void setString(String name, String value) {
        SharedPreferences mySharedPreferences = PadApplication.getInstance().getSharedPreferences(SETTING_FILE,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString(name, value);
        editor.commit();
    }

    /**
     * A missing key reads as 0.0f.
     */
    protected static final float getFloat(String name) {
        return getFloat(name, 0.0f);
    }

    protected static final float getFloat(String name, float defaultValue) {
        SharedPreferences preferences = PadApplication.getInstance().getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        return preferences.getFloat(name, defaultValue);
    }

    protected static final void setFloat(String name, float value) {
        SharedPreferences mySharedPreferences = PadApplication.getInstance().getSharedPreferences(SETTING_FILE,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putFloat(name, value);
        editor.commit();
    }

    /**
     * A missing key reads as -1, so callers cannot tell an absent key from a stored -1.
     */
    protected static final int getInt(String name) {
        SharedPreferences preferences = PadApplication.getInstance().getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        return preferences.getInt(name, -1);
    }

    protected static final int getInt(String name, int defaultValue) {
        SharedPreferences preferences = PadApplication.getInstance().getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        return preferences.getInt(name, defaultValue);
    }

    protected static final void setInt(String name, int value) {
        SharedPreferences mySharedPreferences = PadApplication.getInstance().getSharedPreferences(SETTING_FILE,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt(name, value);
        editor.commit();
    }

    /**
     * A missing key reads as -1L, as with getInt.
     */
    protected static final long getLong(String name) {
        SharedPreferences preferences = PadApplication.getInstance().getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        return preferences.getLong(name, -1);
    }

    protected static final void setLong(String name, long value) {
        SharedPreferences mySharedPreferences = PadApplication.getInstance().getSharedPreferences(SETTING_FILE,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putLong(name, value);
        editor.commit();
    }

    /**
     * A missing key reads as false.
     */
    protected static final boolean getBoolean(String name) {
        SharedPreferences preferences = PadApplication.getInstance().getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        return preferences.getBoolean(name, false);
    }

    protected static final boolean getBoolean(String name, boolean defaultValue) {
        SharedPreferences preferences = PadApplication.getInstance().getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        return preferences.getBoolean(name, defaultValue);
    }

    protected static final void setBoolean(String name, boolean value) {
        SharedPreferences mySharedPreferences = PadApplication.getInstance().getSharedPreferences(SETTING_FILE,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean(name, value);
        editor.commit();
    }


}
