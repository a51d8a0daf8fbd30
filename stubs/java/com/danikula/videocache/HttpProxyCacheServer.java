// Stand-in for AndroidVideoCache (not served here): plays a video from the local cache once it has been downloaded, and fetches it into the cache (OkHttp) in the background the first time.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";

    private final File cacheRoot;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService downloader = Executors.newSingleThreadExecutor();
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<String>());

    public HttpProxyCacheServer(Context context) {
        cacheRoot = new File(context.getCacheDir(), "video-cache");
    }

    /** A file URL when url is cached, else url itself (and the download into the cache starts). */
    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File cached = cacheFile(url);
        if (cached.isFile()) {
            return Uri.fromFile(cached).toString();
        }
        if (downloading.add(url)) {
            downloader.execute(() -> {
                try {
                    download(url, cached);
                } catch (IOException e) {
                    Log.w(TAG, "caching " + url + " failed", e);
                } finally {
                    downloading.remove(url);
                }
            });
        }
        // Until the file is cached, the url comes back unchanged, so the player reads from the
        // network while a separate download fills the cache; the library instead returns a local
        // proxy URL that streams and caches in one pass.
        return url;
    }

    /**
     * Nothing here limits the cache's total size, unlike the library, which evicts old files past
     * a default limit.
     */
    private void download(String url, File target) throws IOException {
        if (!cacheRoot.isDirectory() && !cacheRoot.mkdirs()) {
            throw new IOException("cannot create " + cacheRoot);
        }
        File partial = new File(target.getPath() + ".download");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
        if (!partial.renameTo(target)) {
            partial.delete();
            throw new IOException("cannot move " + partial + " to " + target);
        }
    }

    private File cacheFile(String url) {
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            name = Integer.toHexString(url.hashCode());
        }
        int dot = url.lastIndexOf('.');
        String extension = dot > url.lastIndexOf('/') && url.length() - dot <= 5 ? url.substring(dot) : "";
        return new File(cacheRoot, name + extension);
    }
}
