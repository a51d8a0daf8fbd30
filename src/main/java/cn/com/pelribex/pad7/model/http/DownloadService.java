/*
 * Declares a single streaming GET whose full target URL is supplied per call and whose raw body is
 * emitted through an Observable.
 */
package cn.com.pelribex.pad7.model.http;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface  DownloadService{
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);
}
