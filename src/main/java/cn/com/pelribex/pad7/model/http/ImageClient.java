/*
 * Holds one process-wide DownloadService whose OkHttp client writes each outgoing request URL to
 * DebugLog.download before sending it. The instance is created lazily with double-checked locking.
 * The constructor must assign client before it calls createRetrofit, because createRetrofit reads
 * that field.
 */
package cn.com.pelribex.pad7.model.http;

import cn.com.pelribex.pad7.utils.DebugLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ImageClient {
    /**
     * Declared volatile so that a second thread in getInstance never sees a reference to a partly
     * built instance.
     */
    private static volatile ImageClient instance;
    private DownloadService downloadService;
    private OkHttpClient client;

    public static ImageClient getInstance() {
        if (instance == null) {
            // The second null check inside the lock ensures that two threads racing past the first
            // check still build only one instance.
            synchronized (ImageClient.class) {
                if (instance == null) {
                    instance = new ImageClient();
                }
            }
        }
        return instance;
    }

    private ImageClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        //设置解析的拦截器级别
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        DebugLog.download(request.url().toString());
                        return chain.proceed(request);
                    }
                })
                .build();
        createRetrofit();
    }

    /**
     * Reads the client field and replaces downloadService with a new proxy built on it.
     */
    protected void createRetrofit() {
        Retrofit build = new Retrofit.Builder()
                .baseUrl("http://download.example:666/api/tcsl/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        downloadService = build.create(DownloadService.class);
    }

    public DownloadService getDownloadService() {
        return downloadService;
    }
}
