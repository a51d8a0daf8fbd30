/*
 * Turns image and video URLs into DownloadItem objects whose target path is a configured directory
 * plus a file name. For the item categories (normal, vertical, big, gif), it also hands each item
 * straight to the Downloader singleton's newTask. Those categories pair a directory with
 * getDownloadItem, which names the file by the ItemBean id plus the URL's extension. Screen-saver,
 * home, self-mode and order-background items take their names from FormatUtil helpers instead.
 * Those items are only built here, not queued.
 */
package cn.com.pelribex.pad7.model.http.download;

import android.text.TextUtils;

import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageDownloadProvider {

    public static void downloadNormal(String url, ItemBean data){
        // A null URL yields a null item, which downloadItem then skips, so nothing is queued.
        downloadItem(getNormalDownloadItem(url, data));
    }
    public static DownloadItem getNormalDownloadItem(String url, ItemBean data){
      return   getDownloadItem(ConfParams.DIR_IMG_ITEM, url, data);
    }

    public static void downloadVertical(String url, ItemBean data) {
        downloadItem(getVerticalDownloadItem(url, data));
    }

    public static DownloadItem getVerticalDownloadItem(String url, ItemBean data) {
       return getDownloadItem(ConfParams.DIR_IMG_ITEM_VER, url, data);
    }

    public static void downloadBig(String url, ItemBean data) {
        downloadItem(getBigDownloadItem(url, data));
    }

    public static DownloadItem getBigDownloadItem(String url, ItemBean data) {
        return getDownloadItem(ConfParams.DIR_IMG_ITEM_BIG, url, data);
    }

    //getScreenPicItem 屏保相关
    public static List<DownloadItem> getScreenPicItem(List<String> urls) {
        // Returns null, not an empty list, when there are no URLs; see getDownloadPic.
        return getDownloadPic(ConfParams.DIR_SCREEN_IMG, urls);
    }

    public static List<DownloadItem> getHomePicItem(List<String> urls) {
        return getDownloadPic(ConfParams.DIR_HOME_IMG, urls);
    }

    /**
     * 屏保下载
     *
     * @param url String
     * @return DownloadItem
     */
    public static DownloadItem getScreenVideoItem(String url) {

        // Type 1 selects the screen-saver video naming in getDownloadVideo.
        return getDownloadVideo(ConfParams.DIR_SCREEN_VIDEO, url,1);
    }

    /**
     * 自定义下载
     *
     * @param url String
     * @return DownloadItem
     */
    public static DownloadItem getSelfVideoItem(String url) {
        // Any type other than 1 selects the self-mode video naming in getDownloadVideo.
        return getDownloadVideo(ConfParams.DIR_SELF_VIDEO, url,2);
    }
    //自定义模式相关
    public static List<DownloadItem> getSelfPicItem(List<String> urls) {
        return getDownloadSelfModePic(ConfParams.DIR_SELF_IMAGE, urls);
    }


    public static DownloadItem getOrderBgItem(String url) {
        return getDownloadOrderBgPic(ConfParams.DIR_ORDER_BG_IMAGE, url);
    }

    //gif相关
    public static void downloadGif(String url, ItemBean data) {
        downloadItem(getGifDownloadItem(url, data));
    }

    public static DownloadItem getGifDownloadItem(String url, ItemBean data){
        return    getDownloadItem(ConfParams.DIR_IMG_ITEM_GIF, url, data);
    }
    //基础方法
    private static DownloadItem getDownloadItem(String dir, String url, ItemBean data) {
        // Only null is rejected here. An empty URL still produces an item, named for example
        // 42.jpg for id 42, because getExtra falls back to .jpg. data must be non-null since its
        // id is read below.
        if (url == null) {
            return null;
        }
        DownloadItem item = new DownloadItem();
        item.setUrl(url);
        // The same id and extension always give the same path; for example id 42 with a URL ending
        // in a.png?v=3 targets dir/42.png.
        item.setTargetPath(dir + "/" + (data.getId() + getExtra(url)));
        return item;
    }

    private static void downloadItem(DownloadItem item) {
        if (item == null) {
            return;
        }
        // Queuing is delegated to the Downloader singleton; the other builders in this class only
        // return items.
        Downloader.getInstance().newTask(item);
    }

    private static List<DownloadItem> getDownloadPic(String dir, List<String> urls) {
        // Callers must null-check the result, because null rather than an empty list is returned
        // when there are no URLs. Individual URLs in the list are not checked.
        if (ListUtil.isEmpty(urls)) return null;
        List<DownloadItem> list = new ArrayList<>();
        for (String url : urls) {
            DownloadItem item = new DownloadItem();
            item.setUrl(url);
            // Each file is named only by FormatUtil.getPicName(url), so two URLs that map to the
            // same name share one target path.
            item.setTargetPath(dir + "/" + FormatUtil.getPicName(url));
            list.add(item);
        }
        return list;
    }

    private static List<DownloadItem> getDownloadSelfModePic(String dir, List<String> urls) {
        if (ListUtil.isEmpty(urls)) return null;
        List<DownloadItem> list = new ArrayList<>();
        for (String url : urls) {
            DownloadItem item = new DownloadItem();
            item.setUrl(url);
            // Same as getDownloadPic except that names come from FormatUtil.getSelfPicName.
            item.setTargetPath(dir + "/" + FormatUtil.getSelfPicName(url));
            list.add(item);
        }
        return list;
    }

    private static DownloadItem getDownloadOrderBgPic(String dir, String url) {
        // Unlike getDownloadItem, an empty URL is rejected here as well as null.
        if (TextUtils.isEmpty(url)) return null;
        DownloadItem item = new DownloadItem();
        item.setUrl(url);
        item.setTargetPath(dir + "/" + FormatUtil.getOrderBgName(url));
        return item;
    }

    /**
     * type=1屏保  2自定义模式
     *
     * @param dir  String
     * @param url  String
     * @param type int
     * @return DownloadItem
     */
    private static DownloadItem getDownloadVideo(String dir, String url,int type) {
        if (TextUtils.isEmpty(url)) return null;
        DownloadItem item = new DownloadItem();
        item.setUrl(url);
        // Any type other than 1 falls through to the self-mode naming.
        if(type==1){
            item.setTargetPath(dir + "/" + FormatUtil.getVideoName(url));
        }else{
            item.setTargetPath(dir + "/" + FormatUtil.getSelfVideoName(url));
        }
        return item;

    }

    private static String getExtra(String url) {
        String ext = ".jpg";
        // The extension is taken from the last path segment, without any query or fragment.
        // ".jpg" is kept when that segment has no extension.
        String name = url.replaceAll("[?#].*", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            ext = name.substring(dot);
        }

        return ext;


    }
}
