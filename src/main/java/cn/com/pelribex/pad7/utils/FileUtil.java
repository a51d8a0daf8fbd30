package cn.com.pelribex.pad7.utils;

import cn.com.pelribex.pad7.PadApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * A picture counts as present only when the file exists and is not empty (an interrupted
     * download leaves an empty file).
     */
    public static boolean isPicExists(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    /**
     * Deletes every file below dir, at any depth, and keeps dir and its sub folders.
     */
    public static void deleteFilesExceptFolder(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFilesExceptFolder(file);
            } else {
                file.delete();
            }
        }
    }

    /**
     * True when the file is gone afterwards (deleted now or never there).
     */
    public static boolean deleteFile(File file) {
        return file == null || !file.exists() || file.delete();
    }

    public static String getAssetsJson(String fileName) {
        return AssetsUtil.getAssetsJson(fileName);
    }

    /**
     * Copies file over the app's database file (PadApplication.getDbPath()). False when the copy
     * failed; the database file is then left as it was.
     */
    public static boolean replaceDatabase(File file) {
        File target = new File(PadApplication.getDbPath());
        File temp = new File(target.getPath() + ".tmp");
        try {
            copy(file, temp);
            if (!temp.renameTo(target)) {
                throw new IOException("rename failed: " + temp);
            }
            return true;
        } catch (IOException e) {
            temp.delete();
            e.printStackTrace();
            return false;
        }
    }

    static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        }
    }
}
