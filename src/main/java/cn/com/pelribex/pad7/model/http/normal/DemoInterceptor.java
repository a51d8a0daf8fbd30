/*
 * Acts as an OkHttp interceptor. While DemoManager reports demo mode, it answers every request
 * locally with a 200 JSON response read from assets, without calling the network. The asset is
 * named by the last path piece of the URL. Outside demo mode it passes the request on unchanged.
 */
package cn.com.pelribex.pad7.model.http.normal;

import android.text.TextUtils;

import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.utils.AssetsUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DemoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (DemoManager.isDemoMode()) {
            String[] urls = request.url().toString().split("/");
            return getHttpSuccessResponse(request, urls[urls.length - 1]);
        } else {
            return chain.proceed(request);
        }
    }


    private Response getHttpSuccessResponse(Request request, String file) {
        // With no file name, a bare 500 response without a body is returned.
        if (TextUtils.isEmpty(file)) {
            return new Response.Builder()
                    .code(500)
                    .protocol(Protocol.HTTP_1_0)
                    .request(request)
                    .build();
        }
        // The asset name also serves as the status message of the response.
        return new Response.Builder()
                .code(200)
                .message(file)
                .request(request)
                .protocol(Protocol.HTTP_1_0)
                .addHeader("Content-Type", "application/json")
                .body(ResponseBody.create(
                        MediaType.parse("application/json"),
                        AssetsUtil.getAssetsJson(file)
                )).build();
    }



}
