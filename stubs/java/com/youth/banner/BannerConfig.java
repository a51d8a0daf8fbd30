// Stand-in for youth Banner (not served here): banner styles.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
