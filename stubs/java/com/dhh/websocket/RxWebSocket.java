// Stand-in for RxWebSocket (com.dhh, not served here): WebSockets over OkHttp 3 as shared Observables, reconnecting after a failure or silence.
package com.dhh.websocket;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class RxWebSocket {
    private static final String TAG = "RxWebSocket";
    private static volatile Config sConfig = new Config.Builder().build();
    private static final Map<String, Observable<WebSocketInfo>> sObservables = new ConcurrentHashMap<>();
    private static final Map<String, WebSocket> sSockets = new ConcurrentHashMap<>();

    private RxWebSocket() {
    }

    public static void setConfig(Config config) {
        sConfig = config;
    }

    /**
     * The events of the socket at url, shared by all its subscribers; the socket opens with the first
     * subscriber and closes when the last one disposes. No message for timeout: the socket is dropped
     * and opened again after the reconnect interval, as after a failure.
     */
    public static Observable<WebSocketInfo> get(final String url, long timeout, TimeUnit timeUnit) {
        Observable<WebSocketInfo> observable = sObservables.get(url);
        if (observable == null) {
            final Config config = sConfig;
            final boolean[] connectedBefore = {false};
            observable = Observable.<WebSocketInfo>create(emitter -> {
                        if (connectedBefore[0]) {
                            emitter.onNext(WebSocketInfo.reconnect());
                        }
                        connectedBefore[0] = true;
                        connect(config, url, emitter);
                    })
                    .timeout(timeout, timeUnit)
                    .retryWhen(errors -> errors.flatMap(error -> {
                        log(config, "connection to " + url + " lost: " + error);
                        return Observable.timer(config.reconnectInterval, config.reconnectIntervalTimeUnit);
                    }))
                    .doOnNext(info -> {
                        if (info.isOnOpen()) {
                            sSockets.put(url, info.getWebSocket());
                        }
                    })
                    .doFinally(() -> {
                        sObservables.remove(url);
                        sSockets.remove(url);
                    })
                    .share()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            sObservables.put(url, observable);
        } else {
            WebSocket webSocket = sSockets.get(url);
            if (webSocket != null) {
                observable = observable.startWith(WebSocketInfo.open(webSocket));
            }
        }
        return observable;
    }

    /** Sends text on the open socket of url; throws when it is not open. */
    public static void send(String url, String msg) {
        WebSocket webSocket = sSockets.get(url);
        if (webSocket == null) {
            throw new IllegalStateException("The WebSocket is not open: " + url);
        }
        webSocket.send(msg);
    }

    private static void connect(final Config config, final String url, final ObservableEmitter<WebSocketInfo> emitter) {
        log(config, "connecting to " + url);
        final WebSocket webSocket = config.client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                log(config, "open " + url);
                if (!emitter.isDisposed()) {
                    emitter.onNext(WebSocketInfo.open(webSocket));
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                log(config, url + " <- " + text);
                if (!emitter.isDisposed()) {
                    emitter.onNext(WebSocketInfo.message(webSocket, text));
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(WebSocketInfo.message(webSocket, bytes));
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                log(config, "closed " + url + " " + code + " " + reason);
                sSockets.remove(url, webSocket);
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sSockets.remove(url, webSocket);
                if (!emitter.isDisposed()) {
                    emitter.tryOnError(t);
                }
            }
        });
        emitter.setCancellable(() -> {
            sSockets.remove(url, webSocket);
            webSocket.close(1000, "disposed");
        });
    }

    private static void log(Config config, String message) {
        if (config.showLog) {
            Log.d(TAG, message);
        }
    }
}
