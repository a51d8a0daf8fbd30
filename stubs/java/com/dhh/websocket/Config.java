// Stand-in for RxWebSocket (com.dhh, not served here): settings shared by every socket.
package com.dhh.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class Config {
    final boolean showLog;
    final long reconnectInterval;
    final TimeUnit reconnectIntervalTimeUnit;
    final OkHttpClient client;

    private Config(Builder builder) {
        showLog = builder.showLog;
        reconnectInterval = builder.reconnectInterval;
        reconnectIntervalTimeUnit = builder.reconnectIntervalTimeUnit;
        client = builder.client != null ? builder.client : new OkHttpClient();
    }

    public static class Builder {
        private boolean showLog;
        private long reconnectInterval = 1;
        private TimeUnit reconnectIntervalTimeUnit = TimeUnit.SECONDS;
        private OkHttpClient client;

        public Builder setShowLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        /** How long to wait before connecting again after the socket failed or went quiet. */
        public Builder setReconnectInterval(long reconnectInterval, TimeUnit timeUnit) {
            this.reconnectInterval = reconnectInterval;
            this.reconnectIntervalTimeUnit = timeUnit;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
