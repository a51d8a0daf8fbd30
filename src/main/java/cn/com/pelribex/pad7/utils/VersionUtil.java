/*
 * Reads the installed app's version name, falling back to "0.0" when the package is not found. It
 * also compares dotted version strings part by part as numbers.
 */
package cn.com.pelribex.pad7.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.com.pelribex.pad7.PadApplication;

/**
 * version utilities, include get-current-version compare-version ,etc.
 * <br>
 */
public class VersionUtil {

    /**
     * get current version by packageInfo in device
     */
    public static String getAppVersion() {
        String version = "0.0";
        try {
            PackageManager manager = PadApplication.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(PadApplication.getInstance().getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * compare version, to check which version is newer
     *
     * @return 0 if local = target, positive if local > target, negative if local < target
     */
    public static int compareVersion(String localStr, String targetStr) {
        DebugLog.e("localVersion " + localStr + ", targetVersion " + targetStr);
        int localV[] = {0, 0, 0, 0};
        int targetV[] = {0, 0, 0, 0};
        try {
            String[] localS = localStr.split("\\.");
            for (int i = 0; i < localS.length; i++) {
                if (i < 4) {
                    int vNo = Integer.parseInt(localS[i]);
                    localV[i] = vNo;
                }
            }
        } catch (Exception e) {
        }
        try {
            String[] targetS = targetStr.split("\\.");
            for (int i = 0; i < targetS.length; i++) {
                if (i < 4) {
                    int vNo = Integer.parseInt(targetS[i]);
                    targetV[i] = vNo;
                }
            }
        } catch (Exception e) {
        }

        // Returns the difference at the first unequal part, not just its sign: "1.2.10" against
        // "1.2.9" gives 1, and "1.5" against "1.2" gives 3.
        int c = 0;
        for (int i = 0; i < 4; i++) {
            c = localV[i] - targetV[i];
            if (c != 0) {
                break;
            }
        }
        return c;
    }
}
