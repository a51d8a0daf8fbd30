/*
 * Gives the shared server base addresses used for requests, images and payment, and reports demo
 * mode by reading the saved setting through SettingPreference each time it is asked.
 */
package cn.com.pelribex.pad7.model.demo;

import cn.com.pelribex.pad7.model.pref.SettingPreference;

/**
 * @desc 数据掌管着
 */

public class DemoManager {

    public static final String BASE_URL = "http://192.168.8.206:8080/BuffetServer/";
    public static final String BASE_IMG_URL = "http://192.168.8.206:8080/BuffetServer/";

    public static final String BASE_PAY_URL = "http://payment.example:666/api/";
    /*
     *demo模型标示
     */
    private static boolean isDemoMode = false;
    /**
     * 当前是否是演示版本
     */
    public static boolean isDemoMode() {
        return SettingPreference.getShowModel();
    }
}
