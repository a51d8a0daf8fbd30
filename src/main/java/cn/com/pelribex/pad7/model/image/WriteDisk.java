/*
 * Writes an OkHttp response body to a file, either directly or wrapped in an Observable, and
 * reports whether the whole body reached disk. Completeness is judged by comparing the file's
 * length with the body's declared content length. On a mismatch the partial file is deleted and
 * the result is false.
 */
package cn.com.pelribex.pad7.model.image;

import cn.com.pelribex.pad7.utils.DebugLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public final class WriteDisk {

    private WriteDisk() {
    }

    public static Observable<Boolean> saveFile(final ResponseBody body, final String filePatch) {

        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> subscriber) throws Exception {
                // The write happens when the Observable is subscribed, on the subscribing thread,
                // and the single boolean result is emitted.
                subscriber.onNext(writeResponseBodyToDisk(body, filePatch));
            }
        });
    }

    public static boolean writeResponseBodyToDisk(ResponseBody body, String filePatch) {
        DebugLog.download("start " + filePatch);
        InputStream is = null;
        OutputStream os = null;
        File file = new File(filePatch);
        // This is read before streaming. OkHttp reports -1 when the length is unknown, and that
        // can never equal a file length, so such a body ends up deleted and reported as
        // incomplete.
        long contentLength = body.contentLength();
        boolean complete = true;
        try {
            // Copies in 4 KB chunks until read returns -1.
            byte[] data = new byte[1024 * 4];
            is = body.byteStream();
            os = new FileOutputStream(file);
            int len;
            while ((len = is.read(data)) != -1) {
                os.write(data, 0, len);
            }
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // The finally block still runs before this false is returned, so a partial file is
            // removed as well.
            return false;
        } finally {
            // 文件大小与内容长度不一致时删除不完整的文件
            long lastTotal = file.length();
            DebugLog.download(filePatch + " contentLength=" + contentLength + ", lastTotal=" + lastTotal);
            if (lastTotal != contentLength) {
                DebugLog.download("delete " + filePatch);
                file.delete();
                complete = false;
            }
            // The streams are closed only after the length check, and each close goes through
            // CloseUtils.closed.
            CloseUtils.closed(is);
            CloseUtils.closed(os);
        }

        return complete;
    }
}
