// Stand-in for the log feedback SDK (cloud upload, not served here): collects the given log file and the feedback text into a local "feedback" folder beside it.
package com.tcsl.logfeedback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFeedBackManager {
    public static final int ERROR_NO_FILE = 1;
    public static final int ERROR_IO = 2;

    private static final LogFeedBackManager INSTANCE = new LogFeedBackManager();

    public interface OnUploadListener {
        void onUploadFinish(OnUploadListener listener);

        void onUploadFailed(OnUploadListener listener, int errCode, String errMsg);
    }

    public static LogFeedBackManager getInstance() {
        return INSTANCE;
    }

    public void uploadLog(FeedBackInfo info, OnUploadListener listener) {
        File source = info.getFilePath() == null ? null : new File(info.getFilePath());
        if (source == null || !source.isFile()) {
            listener.onUploadFailed(listener, ERROR_NO_FILE, "日志文件不存在: " + info.getFilePath());
            return;
        }
        File folder = new File(source.getParentFile(), "feedback");
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        try {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            copy(source, new File(folder, stamp + "_" + source.getName()));
            try (OutputStream out = new FileOutputStream(new File(folder, stamp + "_info.txt"))) {
                out.write(info.describe().getBytes(Charset.forName("UTF-8")));
            }
        } catch (IOException e) {
            listener.onUploadFailed(listener, ERROR_IO, "日志收集失败: " + e.getMessage());
            return;
        }
        listener.onUploadFinish(listener);
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
