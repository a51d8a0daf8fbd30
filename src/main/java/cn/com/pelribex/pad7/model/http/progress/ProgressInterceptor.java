/*
 * Wraps every OkHttp response body so that reading it reports progress. intercept passes the
 * request on unchanged, then rebuilds the response with a ProgressResponseBody around the original
 * body. That body creates its buffered source on the first source() call. The source wraps the
 * original in a ForwardingSource, which adds up the bytes read and calls the listener after each
 * read. Progress is therefore reported only as the body is consumed, on the thread that reads it.
 */
package cn.com.pelribex.pad7.model.http.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载进度拦截器: 响应体每读一段就把已读字节数和总长度交给 ProgressListener
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * One listener is shared by every response passing through this interceptor instance.
     */
    private final ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is sent as is; only the response body is replaced.
        Response response = chain.proceed(chain.request());
        // newBuilder keeps status and headers; body() swaps in the counting wrapper.
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }

    /**
     * contentLength is -1 when the server sends no length; done is reported once the source is
     * exhausted.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        /**
         * Cached so that repeated source() calls share one counter.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wrapped once and reused. A new wrap on each call would restart totalBytesRead at 0
            // and report wrong progress.
            if (source == null) {
                source = Okio.buffer(count(body.source()));
            }
            return source;
        }

        private Source count(Source source) {
            return new ForwardingSource(source) {
                // The running total for this one source, starting at 0.
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // The -1 returned at end of stream is not added. For example, reads of 8192,
                    // 8192, 1000 and then -1 give totals of 8192, 16384, 17384 and 17384.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // contentLength is asked again on every read. The done flag is true only on
                    // the read that returns -1, so completion comes in one extra call after the
                    // last data chunk.
                    listener.update(totalBytesRead, body.contentLength(), bytesRead == -1);
                    // Returns the raw count, including -1, so the reader still sees a normal end
                    // of stream.
                    return bytesRead;
                }
            };
        }
    }
}
