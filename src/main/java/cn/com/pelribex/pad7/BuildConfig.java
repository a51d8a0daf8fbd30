package cn.com.pelribex.pad7;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.com.pelribex.pad7";
  public static final String BUILD_TYPE = "release";
  public static final String h5Url = "http://h5.example:81/#/compage";
  public static final String newH5Url = "https://h5new.example/#/compage";
  public static final int VERSION_CODE = 135;
  public static final String VERSION_NAME = "6.3.0";
  public static final String URL_EXTRA = "/cy7";
  public static final int CY7_PORT = 7001;
  public static final String BuglyAppId = "YOUR_BUGLY_APP_ID";
  public static final boolean enableDebug = false;
  public static final String h5MemberDetailUrl = "http://h5.example:81/#/memberDetail";
  public static final boolean isAutoDevOps = false;
}
