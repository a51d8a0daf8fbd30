/*
 * Answers whether the protocol version stored in settings has reached a given release, by
 * comparing the string from SettingPreference.getProtocolVersion() against one of the dotted
 * constants. Each isBeyond method reads the stored version fresh on every call and passes it to
 * compareVersion, so nothing is cached and results follow any change to the setting. The isEquals
 * methods use exact string equality instead of the numeric comparison. Every isBeyond call writes
 * two DebugLog.e lines: the two inputs from compareVersion, then the boolean result.
 */
package cn.com.pelribex.pad7.model.version;

import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.DebugLog;

/**
 * Holds only static constants and static checks, so callers use it without creating an instance.
 */
public class ProtocalVersion {

    public static final String VERSION_1 = "1.1.1";
    public static final String VERSION_2 = "1.1.2";
    public static final String VERSION_6 = "1.1.6";
    public static final String VERSION_6_1 = "1.1.6.1";
    public static final String VERSION_7 = "1.1.7";
    public static final String VERSION_8 = "1.1.8";
    public static final String VERSION_20 = "1.2.0";
    public static final String VERSION_21 = "1.2.1";
    public static final String VERSION_22 = "1.2.2";
    public static final String VERSION_23 = "1.2.3";
    public static final String VERSION_23_1 = "1.2.3.1";
    public static final String VERSION_24 = "1.2.4";
    public static final String VERSION_25 = "1.2.5";
    public static final String VERSION_26 = "1.2.6";
    public static final String VERSION_27 = "1.2.7";
    public static final String VERSION_28 = "1.2.8";
    public static final String VERSION_29 = "1.2.9";
    public static final String VERSION_29_100 = "1.2.9.100";
    public static final String VERSION_32 = "1.3.2";


    public static final String VERSION_33 = "1.3.3";

    public static final String VERSION_34 = "1.3.4";

    public static final String VERSION_35 = "1.3.5";

    public static final String VERSION_36 = "1.3.6";

    public static final String VERSION_37 = "1.3.7";

    public static final String VERSION_38 = "1.3.8";

    public static final String VERSION_38_1 = "1.3.8.1";

    public static final String VERSION_39 = "1.3.9";
    public static final String VERSION_40 = "1.4.0";
    public static final String VERSION_41 = "1.4.1";
    public static final String VERSION_42 = "1.4.2";
    public static final String VERSION_43 = "1.4.3";
    public static final String VERSION_44 = "1.4.4";
    public static final String VERSION_44_1 = "1.4.4.1";
    public static final String VERSION_45 = "1.4.5";
    public static final String VERSION_47 = "1.4.7";
    public static final String VERSION_48 = "1.4.8";
    public static final String VERSION_49 = "1.4.9";
    public static final String VERSION_51 = "1.5.1";
    public static final String VERSION_52 = "1.5.2";
    public static final String VERSION_52_1 = "1.5.2.1";
    public static final String VERSION_53 = "1.5.3";

    public static final String VERSION_54 = "1.5.4";





    /**
     * True when the stored version is at or above 1.1.1. For example, "1.1.0" gives a difference
     * of -1 in the third part and returns false, while "1.1.1" gives 0 and returns true.
     */
    public static boolean isBeyond1() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_1) >= 0;
        // The boolean is turned into a string and logged at error level on every call, in addition
        // to the input log inside compareVersion.
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond2() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_2) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }


    public static boolean isBeyond6() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_6) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    /**
     * A stored "1.1.6" becomes {1,1,6,0} against {1,1,6,1}, giving -1 and false. A stored "1.1.7"
     * is true because the third part already differs by +1.
     */
    public static boolean isBeyond6_1() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_6_1) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond7() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_7) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond8() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_8) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond20() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_20) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond21() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_21) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond22() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_22) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond23() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_23) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond24() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_24) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond25() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_25) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond26() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_26) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond27() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_27) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond28() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_28) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond29() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_29) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond29_100() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_29_100) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond32() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_32) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond33() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_33) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond34() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_34) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond35() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_35) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond36() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_36) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }


    public static boolean isBeyond37() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_37) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }
    public static boolean isBeyond38() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_38) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond38_1() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_38_1) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isEquals38_1() {
        return SettingPreference.getProtocolVersion().equals(VERSION_38_1);
    }
    /**
     * Same exact-string rule as isEquals38_1. Unlike isBeyond44_1, a later version such as "1.4.5"
     * returns false.
     */
    public static boolean isEquals44_1() {
        return SettingPreference.getProtocolVersion().equals(VERSION_44_1);
    }

    public static boolean isBeyond39() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_39) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond40() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_40) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond41() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_41) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond42() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_42) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond43() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_43) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond44() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_44) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond44_1() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_44_1) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond45() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_45) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond47() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_47) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond48() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_48) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond49() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_49) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond51() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_51) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isBeyond52() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_52) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    public static boolean isEquals52_1() {
        return SettingPreference.getProtocolVersion().equals(VERSION_52_1);
    }

    public static boolean isBeyond53() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_53) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    /**
     * Compares against the highest constant defined here. Stored versions above it, such as
     * "1.6.0", also pass, because only the first differing part matters.
     */
    public static boolean isBeyond54() {
        boolean isBeyond = compareVersion(SettingPreference.getProtocolVersion(), VERSION_54) >= 0;
        DebugLog.e(isBeyond+"");
        return isBeyond;
    }

    // Compares up to four dot-separated numeric parts; parsing stops at the first invalid part
    // and missing parts count as 0.
    private static int compareVersion(String currentVersion, String baseVersion) {
        // Logs both inputs before parsing, so each isBeyond call leaves this trace even when
        // parsing fails.
        DebugLog.e("localVersion " + currentVersion + ", targetVersion " + baseVersion);
        // Both arrays start at zero, so missing parts count as 0. For example, "1.2" parses to
        // {1,2,0,0} and compares equal to "1.2.0".
        int[] vers1 = {0, 0, 0, 0};
        int[] vers2 = {0, 0, 0, 0};
        try {
            // split takes a regular expression, so the dot must be escaped. If currentVersion is
            // null, split throws, the outer catch swallows it, and the version stays {0,0,0,0}.
            // Every isBeyond check then returns false, because each constant has a positive part.
            String[] vs1 = currentVersion.split("\\.");
            for (int i = 0; i < vs1.length; i++) {
                try {
                    if (i < 4) {
                        vers1[i] = Integer.parseInt(vs1[i]);
                    }
                } catch (Exception e) {
                    // Stops at the first part that is not an integer and keeps the parts parsed
                    // before it. For example, "1.2.x.9" becomes {1,2,0,0}, and "1.3-beta" becomes
                    // {1,0,0,0} because "3-beta" fails to parse.
                    break;
                }
            }
        } catch (Exception e) {

        }

        try {
            // Applies the same parsing rules to the base version. All callers here pass one of the
            // constants above.
            String[] vs2 = baseVersion.split("\\.");
            for (int i = 0; i < vs2.length; i++) {
                try {
                    if (i < 4) {
                        vers2[i] = Integer.parseInt(vs2[i]);
                    }
                } catch (Exception e) {
                    break;
                }
            }
        } catch (Exception e) {

        }
        // Walks the parts from most to least significant and stops at the first non-zero
        // difference. Only the sign of the result is meaningful to callers. For example, "1.4.2"
        // against "1.3.9" stops at the second part with 4 - 3 = 1, even though the third part is
        // smaller.
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result = vers1[i] - vers2[i];
            if (result != 0) {
                break;
            }
        }
        // Returns 0 when all four parts match, so the isBeyond checks, which test for a result of
        // zero or more, count an equal version as reached.
        return result;
    }

}
