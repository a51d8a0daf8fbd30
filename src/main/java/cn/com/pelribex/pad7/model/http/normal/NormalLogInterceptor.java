package cn.com.pelribex.pad7.model.http.normal;

import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.utils.PadLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * 普通接口的日志拦截器
 */

public final class NormalLogInterceptor implements Interceptor {

    private static final String METHOD = "POST";

    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogData logData = new LogData();
        // The tag is always "POST", whatever the request's method.
        logData.setTag(METHOD);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        logData.setRequestTime(sdf.format(new Date()));
        logData.setUrl(request.url().toString());
        Buffer buffer = new Buffer();
        // Requires a request body; a request without one fails here before reaching the network.
        request.body().writeTo(buffer);
        logData.setRequest(buffer.readUtf8());

        try {
            Response response = chain.proceed(request);
            // 最多保存1M的响应体：1048576 -> 1M
            logData.setResponse(response.peekBody((long) 1048576).string());
            // Demo traffic is never logged.
            if (!DemoManager.isDemoMode()) {
                PadLogger.logHttp(logData);
            }
            return response;
        } catch (IOException e) {
            // The failure is logged with its kind, then rethrown so callers still see it.
            if (e instanceof SocketTimeoutException) {
                logData.setException("[SocketTimeoutException]" + e.getMessage());
            } else {
                logData.setException("[IOException]" + e.getMessage());
            }
            if (!DemoManager.isDemoMode()) {
                PadLogger.logHttp(logData);
            }
            throw e;
        }
    }


}
