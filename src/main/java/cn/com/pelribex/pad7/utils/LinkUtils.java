/*
 * Builds full image urls from the server address and port kept in SettingPreference; the
 * constructor throws, so the class is never instantiated.
 */
package cn.com.pelribex.pad7.utils;

import cn.com.pelribex.pad7.model.pref.SettingPreference;

public final class LinkUtils {

    private LinkUtils() throws Exception{
        throw new Exception("the class no instance");
    }

    public static String imgFullLike(String imgUrl){
        String address = SettingPreference.getIP();
        return address.contains("http") ? address.concat(imgUrl) : ("http://".concat(address))
                .concat(":").concat(SettingPreference.getPort()).concat(imgUrl);
    }
}
