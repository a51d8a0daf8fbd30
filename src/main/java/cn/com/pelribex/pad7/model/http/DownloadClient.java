/*
 * Builds a Retrofit DownloadService on a fresh OkHttp client for each instance, so each
 * DownloadClient has its own connection settings. The constructor wires everything, and
 * getDownloadService only returns the result. A ProgressInterceptor built from the listener is
 * added after the logging interceptor, and only when a listener is supplied. Requests go through
 * the logging interceptor first, then through the progress interceptor when there is one.
 */
package cn.com.pelribex.pad7.model.http;

import cn.com.pelribex.pad7.model.http.progress.ProgressInterceptor;
import cn.com.pelribex.pad7.model.http.progress.ProgressListener;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadClient {
    /**
     * Assigned once at the end of the constructor and never replaced.
     */
    private DownloadService downloadService;

    public DownloadService getDownloadService() {
        return downloadService;
    }

    /**
     * listener may be null; a null listener produces a client with no progress interceptor.
     */
    public DownloadClient(ProgressListener listener) {
        // This logger drops every message, so the HEADERS level set below produces no output.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        //设置解析的拦截器级别
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        OkHttpClient client;
        // Both branches add the same logging interceptor, so the only difference is the progress
        // interceptor.
        if (listener!=null){
            ProgressInterceptor progressInterceptor = new ProgressInterceptor(listener);
            client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .addInterceptor(progressInterceptor)
                    .build();
        }
        else{
            client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .build();
        }
        // The RxJava2 adapter lets service methods return Observable, and Gson handles any typed
        // bodies. The base URL applies only to relative paths passed to download.
        Retrofit build = new Retrofit.Builder()
                .baseUrl("http://download.example:666/api/tcsl/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        downloadService = build.create(DownloadService.class);
    }


}
