/*
 * Builds one OkHttpClient per instance with body-level logging, the subclass's optional
 * interceptors and a shared timeout, then builds a Retrofit over that client and passes it to the
 * subclass so it can create its service proxies. The subclass hooks are called from this
 * constructor, so overrides run before the subclass constructor body and must not depend on state
 * that body sets. onBaseUrlChanged builds a new Retrofit on the same OkHttpClient, so interceptors
 * and timeouts stay as they were.
 */
package cn.com.pelribex.pad7.model.http;

import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class BaseHttpClient {
    private final boolean isDebug;
    private OkHttpClient client;
    HttpLoggingInterceptor logInterceptor;
    /**
     * Timeout in milliseconds (25000) for connect, write and read; it is read only in the
     * constructor, so a change affects only clients built afterwards.
     */
    protected static int mTimeOut = 25 * 1000;

    public BaseHttpClient() {
        isDebug = true;
        // Every line the logging interceptor produces is routed through logResponse.
        logInterceptor = new HttpLoggingInterceptor(this::logResponse);
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The logger is added first, so it logs the request before later interceptors change it;
        // headers they add do not appear in the logged request.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(logInterceptor);
        // Each getter is called twice, once to test and once to add, so it should return the same
        // non-null value on both calls.
        if (getHeaderInterceptors() != null) builder.addInterceptor(getHeaderInterceptors());
        if (getLogInterceptors() != null) builder.addInterceptor(getLogInterceptors());
        if (getDemoInterceptors() != null) builder.addInterceptor(getDemoInterceptors());

        builder.connectTimeout(mTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(mTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(mTimeOut, TimeUnit.MILLISECONDS);

        client = builder.build();

        createRetrofit(getBaseUrl());
    }

    protected abstract Interceptor getHeaderInterceptors();

    protected abstract String getBaseUrl();

    protected abstract void createService(Retrofit retrofit);

    protected abstract Converter.Factory getConverterFactory();

    public Interceptor getLogInterceptors(){
        return null;
    }

    public abstract Interceptor getDemoInterceptors();

    protected void createRetrofit(String baseUrl) {
        if (!baseUrl.endsWith("/")) baseUrl = baseUrl.concat("/");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(getConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        // Handing over the new Retrofit lets the subclass replace its service proxies whenever the
        // base URL changes.
        createService(retrofit);
    }

    public void onBaseUrlChanged(String baseUrl) {
        createRetrofit(baseUrl);
    }

    private void logResponse(String message) {
        // Lines starting with "{" are tried as JSON, and if pretty-printing throws, the raw line
        // is logged instead.
        if (message != null && message.startsWith("{")) {
            try {
                Logger.json(message);
            } catch (Exception e) {
                Logger.d(message);
            }
        } else {
            Logger.d(message);
        }
    }
}
