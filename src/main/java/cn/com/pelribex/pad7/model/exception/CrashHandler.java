/*
 * A single shared instance becomes the process-wide default handler when init is called, and it
 * records nothing before that call. init stores the application context and the previously
 * installed default handler. uncaughtException later builds a report from both and forwards the
 * crash. The logging step is wrapped so that any failure inside it still lets the previous handler
 * run.
 */
package cn.com.pelribex.pad7.model.exception;

import android.content.Context;
import android.os.Build;

import cn.com.pelribex.pad7.model.service.LogWriter;
import cn.com.pelribex.pad7.utils.AppUtils;

import android.content.pm.PackageInfo;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Catches exceptions no thread handles: writes the app version, the device and the stack trace to
 * the log file, then hands the exception on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Only the application context is kept, so the static singleton never holds on to an
        // Activity passed in by a caller.
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // This skips storing itself when init runs a second time. Otherwise defaultHandler would
        // point to this object and uncaughtException would call itself without end.
        if (current != this) {
            defaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            LogWriter.getInstance().log(crashReport(thread, ex));
        } catch (Throwable ignored) {
            // the report must never hide the crash itself
        }
        // When there was no earlier handler, nothing in this method ends the process: it logs the
        // report and returns.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private String crashReport(Thread thread, Throwable ex) {
        StringBuilder sb = new StringBuilder("[CRASH]");
        // The context is null if init never ran. Then the version part is left out, but the
        // device, thread and stack trace are still written.
        PackageInfo info = context == null ? null : AppUtils.getPackageInfo(context);
        if (info != null) {
            sb.append("[version]").append(info.versionName).append("(").append(info.versionCode).append(")");
        }
        sb.append("[device]").append(Build.MANUFACTURER).append(" ").append(Build.MODEL)
                .append(" Android ").append(Build.VERSION.RELEASE).append("\n");
        sb.append("[thread]").append(thread.getName()).append("\n");
        // printStackTrace writes the whole trace, including any "Caused by" chains, into the
        // StringWriter, and that text ends the report.
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        sb.append(writer);
        return sb.toString();
    }
}
