/*
 * Turns a URL into an Observable that fetches it through the download service from ImageClient and
 * writes the body to disk with WriteDisk. One form emits the write result, and the other emits the
 * DownloadItem marked with that result.
 */
package cn.com.pelribex.pad7.model.http.download;

import android.text.TextUtils;

import cn.com.pelribex.pad7.model.http.DownloadService;
import cn.com.pelribex.pad7.model.http.ImageClient;
import cn.com.pelribex.pad7.model.image.WriteDisk;

import io.reactivex.Observable;

public class DownLoadFile {
    private DownloadService service;

    public DownLoadFile() {
        service = ImageClient.getInstance().getDownloadService();
    }

    public Observable<Boolean> downLoad(String targetPath, String url) {
        // A null URL skips the network call and emits false once.
        if(url == null) return Observable.create(emitter -> emitter.onNext(false));
        return service.download(url).map(body -> WriteDisk.writeResponseBodyToDisk(body, targetPath));
    }

    public Observable<DownloadItem> downLoad(DownloadItem item) {
        // An empty or null URL emits the item unchanged, so its success flag keeps whatever value
        // it had, which is false on a new item.
        if(TextUtils.isEmpty(item.getUrl())) return Observable.create(emitter -> emitter.onNext(item));
        return service.download(item.getUrl()).flatMap(responseBody -> {
            boolean success = WriteDisk.writeResponseBodyToDisk(responseBody, item.getTargetPath());
            // The outcome is stored on the same item that is then emitted, so subscribers read it
            // from isSuccess().
            item.setSuccess(success);
            return Observable.create(emitter -> emitter.onNext(item));
        });
    }

}
