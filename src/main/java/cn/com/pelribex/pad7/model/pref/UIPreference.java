/*
 * Stores UI layout state in the shared settings file: the last screen orientation, which defaults
 * to landscape, and the saved x and y position of the rotate button.
 */
package cn.com.pelribex.pad7.model.pref;

import android.content.pm.ActivityInfo;

import cn.com.pelribex.pad7.utils.ScreenUtils;

public class UIPreference extends BasePreference {
    public static void setLastOrientation(int value) {
        setInt("ui_screen_rotate", value);
    }

    public static int getLastOrientation() {
        return getInt("ui_screen_rotate", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void setRotateButtonX(float x) {
        setFloat("ui_btn_rotate_x", x);
    }

    public static float getRotateButtonX() {
        return getFloat("ui_btn_rotate_x");
    }

    public static void setRotateButtonY(float y) {
        setFloat("ui_btn_rotate_y", y);
    }

    public static float getRotateButtonY() {
        // An unsaved y defaults to 160 dp above the bottom of the screen, converted to pixels,
        // while an unsaved x reads as 0.
        return getFloat("ui_btn_rotate_y", ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(160.0F));
    }

}
