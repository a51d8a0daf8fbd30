/*
 * Writes a set of files and folders into one zip archive. zipFiles opens a single ZipOutputStream
 * and hands it to zipFile for each top-level item, which walks folders recursively and adds
 * entries to that shared stream. Each entry name is the path below the item passed in, e.g. folder
 * /sdcard/logs holding a.txt gives "logs/a.txt", and a plain file /sdcard/b.txt gives "b.txt".
 */
package cn.com.pelribex.pad7.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Packs the files (folders with their contents) into zipFile, each under its own name.
     */
    public static void zipFiles(Collection<File> files, File zipFile) throws IOException {
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                zipFile(file, "", zos, zipFile);
            }
        }
    }

    private static void zipFile(File file, String parent, ZipOutputStream zos, File zipFile) throws IOException {
        // Missing items are skipped, and so is the archive itself, so zipping a folder that
        // contains zipFile never reads the file being written.
        if (file == null || !file.exists() || file.equals(zipFile)) {
            return;
        }
        String name = parent + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null || children.length == 0) {
                // An empty folder, or one whose listing fails and returns null, still gets an
                // entry, and the trailing slash marks it as a directory, e.g. "logs/".
                zos.putNextEntry(new ZipEntry(name + "/"));
                zos.closeEntry();
                return;
            }
            for (File child : children) {
                zipFile(child, name + "/", zos, zipFile);
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
        }
        zos.closeEntry();
    }
}
