/*
 * Fixes each on-disk location the app uses, all under one base folder on external storage. It also
 * lists the folders that ConfManager.create makes, in an order that method depends on.
 */
package cn.com.pelribex.pad7.conf;

import android.os.Environment;

public class ConfParams {
    public final static String DEMO_IMAGE_VERSION = "5";
    /**
     * Read once when the class loads. Every other path is built from it by plain string joining;
     * for example, DIR_IMG_ITEM_BIG becomes APP_BASE + "/img/items/big".
     */
    public final static String APP_BASE = Environment.getExternalStorageDirectory() + "/tcsl_pad7";

    public final static String DIR_IMG = APP_BASE + "/img";

    public final static String DIR_IMG_DEMO = DIR_IMG + "/demo";//demo图目录
    public final static String DIR_IMG_DEMO_VER = DIR_IMG_DEMO + "/vertical";//竖图
    public final static String DIR_IMG_DEMO_GIF = DIR_IMG_DEMO + "/gif";//动态gif图
    public final static String DIR_IMG_ITEM = DIR_IMG + "/items";//菜品图目录
    public final static String DIR_IMG_ITEM_VER = DIR_IMG_ITEM + "/vertical";//竖图
    public final static String DIR_IMG_ITEM_BIG = DIR_IMG_ITEM + "/big";//竖图大图
    public final static String DIR_IMG_ITEM_GIF = DIR_IMG_ITEM + "/gif";//动态gif图

    public final static String DIR_SCREEN_IMG = APP_BASE + "/screen";//屏保图片目录
    public final static String DIR_HOME_IMG = APP_BASE + "/home";
    public final static String DIR_SCREEN_VIDEO = APP_BASE + "/screen_video";//屏保视频目录
    public final static String DIR_SELF_VIDEO = APP_BASE + "/self_video";//自助视频目录
    public final static String DIR_SELF_IMAGE = APP_BASE + "/self_image"; //自主点菜Item的动图

    public final static String DIR_ORDER_BG_IMAGE = APP_BASE + "/order_bg";


    public final static String DIR_EXPORT = APP_BASE + "/export";//export导出目录
    public final static String DIR_APK = APP_BASE + "/apk";//APK目录
    public final static String DIR_LOG = APP_BASE + "/log";//日志目录
    public final static String DIR_OTHER = APP_BASE + "/other";//其他目录
    /**
     * This is a file inside DIR_OTHER, not a folder, so it is not in initialFolders.
     */
    public final static String FILE_OTHER_DB = DIR_OTHER + "/pad7-db";


    /**
     * Order matters: each parent comes before its children, because ConfManager.create makes one
     * level at a time with mkdir.
     */
    public final static String[] initialFolders = {
            APP_BASE, DIR_IMG, DIR_IMG_DEMO, DIR_IMG_DEMO_VER,
            DIR_IMG_ITEM, DIR_IMG_ITEM_VER, DIR_IMG_ITEM_BIG, DIR_IMG_ITEM_GIF,
            DIR_EXPORT, DIR_APK, DIR_LOG, DIR_OTHER,
            DIR_SCREEN_IMG,DIR_HOME_IMG,DIR_SCREEN_VIDEO,DIR_SELF_VIDEO,DIR_SELF_IMAGE,DIR_ORDER_BG_IMAGE

    };

    /**
     * A file directly under APP_BASE; create does not make it.
     */
    public final static String FILE_CODE = APP_BASE + "/code.properties";//pad设备信息

}
