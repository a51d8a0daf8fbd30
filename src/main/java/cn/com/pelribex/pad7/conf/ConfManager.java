/*
 * Prepares on-disk storage. create makes each folder listed in ConfParams.initialFolders, and
 * copyAssets copies an asset tree from the application's assets onto disk recursively.
 */
package cn.com.pelribex.pad7.conf;

import cn.com.pelribex.pad7.PadApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ConfManager {

    public static void create() {
        for (String path : ConfParams.initialFolders) {
            File file = new File(path);
            // mkdir makes only one level, so this relies on parents appearing before children in
            // initialFolders; a failed mkdir is not reported.
            if (!file.exists()) {
                file.mkdir();
            }
        }
    }

    //复制Assets里面的文件夹
    public static void copyAssets(String oldPath, String newPath) {
        try {
            String fileNames[] = PadApplication.getInstance().getAssets().list(oldPath);// 获取assets目录下的所有文件及目录名
            // A name with children counts as a directory; a file, or an empty asset directory,
            // lists nothing and goes to the copy branch.
            if (fileNames.length > 0) {// 如果是目录
                File file = new File(newPath);
                file.mkdirs();// 如果文件夹不存在，则递归
                for (String fileName : fileNames) {
                    // Example: copying "a" with child "b.png" to "/x/a" makes /x/a, then copies
                    // "a/b.png" to "/x/a/b.png".
                    copyAssets(oldPath + "/" + fileName, newPath + "/" + fileName);
                }
            } else {// 如果是文件
                // 输入流to文件输出流 复制文件
                InputStream inStream = PadApplication.getInstance().getAssets().open(oldPath);
                try {
                    FileOutputStream outStream = new FileOutputStream(new File(newPath));
                    try {
                        byte[] buffer = new byte[1024];
                        int byteCount = 0;
                        while ((byteCount = inStream.read(buffer)) != -1) {
                            outStream.write(buffer, 0, byteCount);
                        }
                        outStream.flush();
                    } finally {
                        // The nested finally blocks close the output before the input, even when
                        // the copy throws.
                        outStream.close();
                    }
                } finally {
                    inStream.close();
                }
            }
        } catch (Exception e) {
            // Every failure is only printed, so a partial copy can be left behind and callers get
            // no signal.
            e.printStackTrace();
        }
    }
}
