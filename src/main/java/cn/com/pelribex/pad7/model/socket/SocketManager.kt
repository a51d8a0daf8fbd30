/*
 * Starts the websocket connection for a given subscriber. It sets the library's global config,
 * builds the endpoint URL from stored settings and subscribes the subscriber to the socket
 * observable. It also keeps a reference to that subscriber so that dispose can later end the same
 * subscription.
 */
package cn.com.pelribex.pad7.model.socket

import android.text.TextUtils

import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.DebugLog

import com.dhh.websocket.Config
import com.dhh.websocket.RxWebSocket
import com.dhh.websocket.WebSocketSubscriber

import java.util.concurrent.TimeUnit

class SocketManager {

    var isWorking: Boolean = false

    var subscriber: WebSocketSubscriber? = null

    fun startWith(subscriber: WebSocketSubscriber) {
        this.isWorking = true
        this.subscriber = subscriber
        val config = Config.Builder()
            .setShowLog(DebugLog.isDebug)
            .setReconnectInterval(1, TimeUnit.HOURS)
            .build()
        // The config is set globally on RxWebSocket before get is called, so it applies to this
        // connection.
        RxWebSocket.setConfig(config)

        val wsUrl = getWsUrl()
        val socketObservable = RxWebSocket.get(wsUrl, 10L, TimeUnit.SECONDS)
        socketObservable.subscribe(subscriber)
    }

    private fun getWsUrl(): String {
        // With no extranet domain, the URL is built from the stored IP and port with the ws
        // scheme. Otherwise the domain is used as given, so it must already carry its scheme.
        val wsUrl = if (TextUtils.isEmpty(SettingPreference.getExtranetDomain())) {
            "ws://${SettingPreference.getIP()}:${SettingPreference.getPort()}/cy7/websocket/onlinearchive"
        } else {
            SettingPreference.getExtranetDomain() + "/cy7/websocket/onlinearchive"
        }
        DebugLog.e("getWsUrl: $wsUrl")
        return wsUrl
    }

    fun dispose() {
        subscriber?.dispose()
    }

}
