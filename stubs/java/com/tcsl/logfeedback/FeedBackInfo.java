// Stand-in for the log feedback SDK (cloud upload, not served here): what a feedback carries.
package com.tcsl.logfeedback;

public class FeedBackInfo {
    private final String appVersion;
    private final String shopName;
    private final String appName;
    private final String devId;
    private final String content;
    private final String filePath;

    public FeedBackInfo(String appVersion, String shopName, String appName, String devId, String content,
            String filePath) {
        this.appVersion = appVersion;
        this.shopName = shopName;
        this.appName = appName;
        this.devId = devId;
        this.content = content;
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The feedback as text, one field a line. */
    String describe() {
        return "appName=" + appName + "\nappVersion=" + appVersion + "\nshopName=" + shopName + "\ndevId=" + devId
                + "\ncontent=" + content + "\nfile=" + filePath + "\n";
    }
}
