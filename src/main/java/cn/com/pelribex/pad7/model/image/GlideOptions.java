package cn.com.pelribex.pad7.model.image;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.DebugLog;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideOptions {

    public static RequestOptions getWaitOptions() {
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.ic_bg);
        options.dontAnimate();
        return options;
    }

    public static RequestOptions getItemOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_item_def);
        options.error(R.drawable.ic_item_def);
        options.dontAnimate();
        return options;
    }

    /**
     * 获取竖图路径
     *
     * @param item    商品
     * @param options 当需要根据文件最后修改时间判断是否刷新界面时，options传入非null
     * @return 路径
     */
    public static String getVerticalImagePath(ItemBean item, RequestOptions options) {
        return getItemImagePath(item, options, true, false);
    }

    /**
     * 获取缩小图路径
     *
     * @param item    商品
     * @param options 当需要根据文件最后修改时间判断是否刷新界面时，options传入非null
     * @return 路径
     */
    public static String getSmallImagePath(ItemBean item, RequestOptions options) {
        return getItemImagePath(item, options, false, false);
    }

    /**
     * 获取大图路径
     *
     * @param item 商品
     * @return 路径
     */
    public static String getBigImagePath(ItemBean item) {
        return getItemImagePath(item, null, false, true);
    }

    /**
     * 获取商品图片路径
     *
     * @param item       商品
     * @param options    当需要根据文件最后修改时间判断是否刷新界面时，options传入非null
     * @param isVertical 是否为竖图
     * @param isBig      是否为大图
     * @return 路径
     */
    public static String getItemImagePath(ItemBean item, RequestOptions options, boolean isVertical, boolean isBig) {
        if (item == null) {
            return null;
        }
        String result = null;
        String gifPath = null;
        if (item.getIsHasGifPic()) {
            if (DemoManager.isDemoMode()) {
                return ImageUrlProvider.getDemoItemGifDiskPath(item.getId());
            }
            gifPath = ImageUrlProvider.getItemGifDiskPath(item.getId());
        }
        // gif未下载时返回gif的网络地址；已下载时只加载静态普通的图片
        if (gifPath != null) {
            // Only the GIF's presence is tested here; once it exists, the code falls through and
            // returns the static image, as the comment above says.
            File gif = new File(gifPath);
            if (!gif.exists()) {
                result = item.getGifPicUrl();
                return result;
            }
        }
        if (DemoManager.isDemoMode()) {
            // Demo paths depend on isVertical alone, so a big request and a small request both
            // resolve to the demo horizontal file.
            result = "file://" + ImageUrlProvider.getDemoItemDiskPath(item.getId(), isVertical);
        } else {
            if (ProtocalVersion.isBeyond6_1()) {
                // 版本>6.1支持根据各种标志决定要不要显示
                if (isVertical && !item.getHasPicVertical()) {
                    return null;
                }
                if (isBig && !item.getHasPicHorizontalBig()) {
                    return null;
                }
                if (!isVertical && !isBig && !item.getHasPicHorizontalSmall()) {
                    return null;
                }
            }
            // If the file is missing, result stays null and becomes "" below.
            if (ImageUrlProvider.isFileExisted(item.getId(), isVertical, isBig)) {
                result = "file://" + ImageUrlProvider.getItemDiskPath(item.getId(), isVertical, isBig);
                if (options != null) {
                    // 以文件最后修改时间作为签名，文件更新后Glide会重新加载
                    String path = ImageUrlProvider.getItemDiskPath(item.getId(), isVertical, isBig);
                    setFileSignature(options, path);
                }
            }
        }
        // Turns a not-found result into "" so that the explicit null returns above keep their own
        // meaning.
        if (result == null) {
            result = "";
        }
        DebugLog.e("result=" + result);
        return result;
    }

    /**
     * 给RequestOptions设置一个动态签名：文件最后修改时间
     */
    public static void setFileSignature(RequestOptions options, String path) {
        Key key = getFileSignature(path);
        if (key != null) {
            options.signature(key);
        }
    }

    /**
     * 为Glide提供判断文件是否发生改变的签名参数
     *
     * @param path 文件路径
     * @return Key
     */
    public static Key getFileSignature(String path) {
        // The result is null for a null path, an http URL or a missing file, and setFileSignature
        // then leaves the options unchanged.
        if (path == null) {
            return null;
        }
        if (path.startsWith("http")) {
            return null;
        }
        String filePath = path;
        if (path.startsWith("file://")) {
            filePath = path.substring(7);
        }
        File file = new File(filePath);
        if (file.exists()) {
            // A rewritten file gets a new timestamp and therefore a key that no longer equals the
            // cached one.
            return new GlideStringKey(String.valueOf(file.lastModified()));
        }
        return null;
    }

}
