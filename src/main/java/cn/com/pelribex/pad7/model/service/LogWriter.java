package cn.com.pelribex.pad7.model.service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to one file a day in FileWay.LOG_PATH (yyyyMMdd.trace), each line starting
 * with its time.
 */
public class LogWriter {

    private static volatile LogWriter instance;

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

    public static LogWriter getInstance() {
        if (instance == null) {
            synchronized (LogWriter.class) {
                if (instance == null) {
                    instance = new LogWriter();
                }
            }
        }
        return instance;
    }

    /**
     * Failures to write are printed and otherwise ignored, so logging never stops the caller.
     */
    public synchronized void log(String message) {
        Date now = new Date();
        File dir = new File(FileWay.LOG_PATH);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, dayFormat.format(now) + FileWay.LOG_NAME_SUFFIX);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), Charset.forName("UTF-8"))) {
            writer.write(timeFormat.format(now) + " " + message + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
