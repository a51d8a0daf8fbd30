/*
 * Maps an item id to the local paths of its small, big, vertical and GIF images, in both the
 * normal and the demo directories, and expands a relative server path into a full URL. Each local
 * name is the item id followed by .jpg or .gif.
 */
package cn.com.pelribex.pad7.model.image;

import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.pref.SettingPreference;

import java.io.File;

public class ImageUrlProvider {
    /**
     * 判断本地文件是否已下载
     */
    public static boolean isFileExisted(long itemId, boolean isVertical, boolean isBig) {
        File file = new File(getItemDiskPath(itemId, isVertical, isBig));
        return file.exists();
    }

    public static String getItemGifDiskPath(long itemId) {
        String dir = ConfParams.DIR_IMG_ITEM_GIF;
        return dir + "/" + itemId + ".gif";
    }

    public static String getDemoItemGifDiskPath(long itemId) {
        String dir = ConfParams.DIR_IMG_DEMO_GIF;
        return dir + "/" + itemId + ".gif";
    }

    /**
     * 磁盘的文件地址
     */
    public static String getItemDiskPath(long itemId, boolean isVertical, boolean isBig) {
        String prePath = null;
        // Small is the case where neither flag is set. With both flags set the big directory wins,
        // because its assignment runs last, e.g. id 42 gives DIR_IMG_ITEM_BIG + "/42.jpg".
        if (!isVertical && !isBig) {
            prePath = ConfParams.DIR_IMG_ITEM + "/" + itemId + ".jpg";
        } else {
            if (isVertical) {
                prePath = ConfParams.DIR_IMG_ITEM_VER + "/" + itemId + ".jpg";
            }
            if (isBig) {
                prePath = ConfParams.DIR_IMG_ITEM_BIG + "/" + itemId + ".jpg";
            }
        }
        return prePath;
    }

    /**
     * 磁盘的文件地址
     */
    public static String getDemoItemDiskPath(long itemId, boolean isVertical) {
        String dir = isVertical ? ConfParams.DIR_IMG_DEMO_VER : ConfParams.DIR_IMG_DEMO;
        return dir + "/" + itemId + ".jpg";
    }

    /**
     * 图片在HTTP服务器的完整地址
     */
    public static String getItemHttpPath(String url) {
        try {
            // Drops one leading slash, e.g. "/img/1.jpg" becomes the full domain followed by
            // "img/1.jpg". Any exception, including one from a null url, makes the method return
            // null.
            if (url.startsWith("/")) {
                url = url.substring(1);
            }
            return SettingPreference.getFullDomain() + url;
        } catch (Exception e) {
            return null;
        }
    }

}
