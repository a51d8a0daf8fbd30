/*
 * Formats log entries and hands them to the LogWriter singleton, with some also sent to DebugLog
 * for console output. logHttp assembles a tagged multi-line block from a LogData. log prefixes a
 * tag and returns the text, so logAndDebug and crmlog can reuse it, and logTrace flattens an
 * exception's stack into one entry. The deprecated Context overload instead starts
 * WriteLogIntentService with the text in an intent.
 */
package cn.com.pelribex.pad7.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.pelribex.pad7.model.http.normal.LogData;
import cn.com.pelribex.pad7.model.service.LogWriter;
import cn.com.pelribex.pad7.model.service.WriteLogIntentService;

/**
 * writes log messages and related information to the log file
 * <br>
 * <br>
 */
public class PadLogger {
    public static void logHttp(LogData logData) {
        StringBuffer sb = new StringBuffer("[HTTP]");
        sb.append("[");
        sb.append(logData.getTag());
        sb.append("]\n");
        sb.append("[url]");
        sb.append(logData.getUrl());
        sb.append("\n");
        sb.append("[request-time]");
        sb.append(logData.getRequestTime());
        sb.append("\n");
        sb.append("[request]");
        sb.append(logData.getRequest());
        // Optional sections are appended only when non-empty, each on its own line, so every block
        // has the tag, url, request time, request and response.
        if (!TextUtils.isEmpty(logData.getEncryptRequest())) {
            sb.append("\n");
            sb.append("[encrypt-request]");
            sb.append(logData.getEncryptRequest());
        }
        if (!TextUtils.isEmpty(logData.getSystype())) {
            sb.append("\n");
            sb.append("[systype]");
            sb.append(logData.getSystype());
        }
        sb.append("\n");
        sb.append("[response]");
        sb.append(logData.getResponse());
        if (!TextUtils.isEmpty(logData.getException())) {
            sb.append("\n");
            sb.append("[exception]");
            sb.append(logData.getException());
        }
        String log = sb.toString();
        DebugLog.e(log);
        LogWriter.getInstance().log(log);
    }

    public static void crmlog(String tag, String logMessage) {
        log(tag, logMessage);
    }

    public static String log(String tag, String logMessage) {
        String log = "[" + tag + "]" + logMessage;
        LogWriter.getInstance().log(log);
        return log;
    }

    public static void logAndDebug(String tag, String logMessage) {
        String log = log(tag, logMessage);
        DebugLog.e(log);
    }

    public static void logTrace(String tag, String logMessage, Throwable ex) {
        // The exception message follows the caller's text, then each stack frame is appended with
        // a newline after it. The first frame therefore sits on the same line as the message.
        StringBuffer traceBuffer = new StringBuffer(logMessage + ": " + ex.getMessage());
        StackTraceElement[] traceElements = ex.getStackTrace();
        if (traceElements != null) {
            for (StackTraceElement tl : traceElements) {
                traceBuffer.append(tl.toString());
                traceBuffer.append("\n");
            }
        }
        crmlog(tag, traceBuffer.toString());
    }

    @Deprecated
    public static void log(Context ctx, String tag, String log) {
        Intent i = new Intent(ctx, WriteLogIntentService.class);
        // The text travels in the "msg" extra with a fixed prefix, and the service is started with
        // that intent.
        i.putExtra("msg", "[buffet]--[" + tag + "]" + log);
        ctx.startService(i);
    }

}
