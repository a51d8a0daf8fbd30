/*
 * Reads a whole asset file through the application's AssetManager into memory in 8 KB chunks and
 * decodes it as UTF-8. A read failure is logged and returns an empty string, the same result an
 * empty file gives.
 */
package cn.com.pelribex.pad7.utils;

import cn.com.pelribex.pad7.PadApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

    /**
     * The text of the asset file of that name (UTF-8); "" when it can't be read.
     */
    public static String getAssetsJson(String fileName) {
        try (InputStream in = PadApplication.getInstance().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            DebugLog.e("asset " + fileName + ": " + e.getMessage());
            return "";
        }
    }
}
