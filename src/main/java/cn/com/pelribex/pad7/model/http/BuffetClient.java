/*
 * Single shared client for the ordering server. It takes its base URL from stored settings, parses
 * responses with Gson and adds an accessToken header, plus an accessKey header under protocol 8
 * and above, to every request. createAccessKey must run before accessKey is sent; until then the
 * header is left out. The three service proxies are replaced each time Retrofit is rebuilt.
 */
package cn.com.pelribex.pad7.model.http;

import android.text.TextUtils;

import cn.com.pelribex.pad7.model.http.normal.DemoInterceptor;
import cn.com.pelribex.pad7.model.http.normal.NormalLogInterceptor;
import cn.com.pelribex.pad7.model.http.rsa.AESUtils;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;

import okhttp3.Interceptor;
import okhttp3.Request;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BuffetClient extends BaseHttpClient {

    private BuffetService buffetService;
    private WaiterService waiterService;
    private KtService ktService;
    private NormalLogInterceptor logInterceptor;
    private DemoInterceptor demoInterceptor;

    /**
     * Static and shared by all requests; it is null until createAccessKey succeeds, and the header
     * interceptor skips it while null.
     */
    public static String accessKey;

    private BuffetClient() {
        super();
    }

    @Override
    protected String getBaseUrl() {
        // An empty IP yields a placeholder host; otherwise "/cy7" is appended and createRetrofit
        // then adds the trailing slash.
        return TextUtils.isEmpty(SettingPreference.getIP())? "http://www.baidu.com/" : SettingPreference.getFullBaseUrl().concat("/cy7");
    }

    @Override
    protected Converter.Factory getConverterFactory() {
        return GsonConverterFactory.create();
    }

    @Override
    protected Interceptor getHeaderInterceptors() {
        return chain -> {
            Request request = chain.request();
            // The token is read from settings on each request, so a new token takes effect without
            // rebuilding the client; header() replaces any existing value, and OkHttp throws if
            // the value is null.
            String accessToken = SettingPreference.getAccessToken();
            Request.Builder builder = request.newBuilder().header("accessToken", accessToken);
            if (ProtocalVersion.isBeyond8() && accessKey != null) {
                builder.header("accessKey", accessKey);
            }
            request = builder.build();
            return chain.proceed(request);
        };
    }

    /**
     * Builds the key from part of the device id. For a random of "37", beginIndex is 3 and length
     * is 7, so it clips devId characters 3 through 9. With "312" the length is 12. Any parse or
     * range failure is only printed, and accessKey keeps its previous value.
     */
    public static void createAccessKey() {
        if (ProtocalVersion.isBeyond8()) {
            try {
                // first digit of the random is the start index, the rest is the clip length
                String random = SettingPreference.getDevRandom();
                int beginIndex = Integer.parseInt("" + random.charAt(0));
                int length = Integer.parseInt(random.substring(1));
                String devId = SettingPreference.getDevId();
                String devIdClip = devId.substring(beginIndex, beginIndex+length);
                accessKey = AESUtils.getAccessKey(devIdClip);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Interceptor getLogInterceptors() {
        // Created lazily because the base constructor calls this before the subclass body runs;
        // the cached instance makes both calls there return the same interceptor.
        if (logInterceptor == null)
            logInterceptor = new NormalLogInterceptor();
        return logInterceptor;
    }

    @Override
    public Interceptor getDemoInterceptors() {
        if (demoInterceptor == null) demoInterceptor = new DemoInterceptor();
        return demoInterceptor;
    }

    @Override
    protected void createService(Retrofit retrofit) {
        // Runs on every Retrofit rebuild; callers that keep an old proxy go on using the old base
        // URL, so fetch services through the getters each time.
        buffetService = retrofit.create(BuffetService.class);
        waiterService = retrofit.create(WaiterService.class);
        ktService = retrofit.create(KtService.class);
    }

    public BuffetService getBuffetService() {
        return buffetService;
    }

    public WaiterService getWaiterService() {
        return waiterService;
    }

    public KtService getKtService() {
        return ktService;
    }

    private static volatile BuffetClient instance;

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully constructed
     * client.
     */
    public static BuffetClient getInstance() {
        if (null == instance) {
            synchronized (BuffetClient.class) {
                if (null == instance) {
                    instance = new BuffetClient();
                }
            }
        }

        return instance;
    }
}
