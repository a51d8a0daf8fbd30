/*
 * Opens a websocket to a server address built from saved settings, turns incoming text frames into
 * PushData objects and hands new ones to one registered listener on the main thread.
 * startWebSocketConnect subscribes through RxWebSocket and sends each frame through flatSocket.
 * The first frame triggers a ping and a repeating ping timer, and later frames other than "pong"
 * are parsed with Gson. isConnect, lastTimeMillis and the two disposables are shared state, and
 * closeObserver cancels both subscriptions and clears isConnect.
 */
package cn.com.pelribex.pad7.model.socket

import android.text.TextUtils
import cn.com.pelribex.pad7.model.pref.SettingPreference
import com.dhh.websocket.Config
import com.dhh.websocket.RxWebSocket
import com.dhh.websocket.WebSocketInfo
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class XJSocketManager {

    private var webSocketUrl : String? = null
    /**
     * Timestamp of the last push passed to the listener, compared in onNext to drop repeats.
     */
    private var lastTimeMillis : String = ""
    /**
     * Stays false until the first frame arrives, so flatSocket treats that frame as the connection
     * signal rather than as data.
     */
    private var isConnect = false
    private var pingPongDisposable: Disposable? = null
    var observer: Disposable? = null
    private var listener : XJVoiceListener? = null

    init {
        setWsConfig()
    }

    private fun setWsConfig(){
        observer?.dispose()
        val config = Config.Builder()
                .setShowLog(false)// 是否日志打印
                .setReconnectInterval(
                        10,
                        TimeUnit.SECONDS)// 设置断开后的重连间隔
                .build()
        RxWebSocket.setConfig(config)
    }

    fun startWebSocketConnect() {
        webSocketUrl = getWsUrl()
        // Each library event maps to at most one PushData, and frames that yield nothing are
        // simply not forwarded.
        RxWebSocket.get(webSocketUrl,16,TimeUnit.SECONDS)
                .flatMap { flatSocket(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<PushData>{
                    override fun onSubscribe(d: Disposable) {
                        // Kept so closeObserver can cancel the connection.
                        observer = d
                    }

                    override fun onNext(pushData: PushData) {//监听socket数据
                        // Only one timestamp is stored, so only back-to-back repeats are dropped:
                        // pushes timed 5, 5, 6, 5 deliver 5, 6, 5.
                        if (!lastTimeMillis.equals(pushData.currentTimeMillis)){
                            //跳过时间戳相同的重复推送
                            lastTimeMillis = pushData.currentTimeMillis
                            listener?.onXJVoiceListener(pushData)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                    }
                })
    }

    private fun flatSocket(info: WebSocketInfo): Observable<PushData> {
        return Observable.create<PushData> { e ->
            if (!isConnect) {//首次收到消息：发送ping并开始心跳
                RxWebSocket.send(webSocketUrl,"ping")
                isConnect = true
                startPingPong()
            } else {//之后服务器向客户端发送的消息
                if (info.string != null && info.string != "pong") { //业务数据
                    // A frame that fails to parse is logged and skipped, and onComplete still ends
                    // this inner Observable.
                    try {
                        val data: PushData = Gson().fromJson(info.string, PushData::class.java)
                        e.onNext(data)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    e.onComplete()
                }
            }
        }
    }

    private fun startPingPong() {
        // Disposing the old timer first keeps repeated first-frame handshakes from stacking ping
        // loops.
        if (pingPongDisposable != null)
            pingPongDisposable!!.dispose()
        // The first ping goes out after 1 second, then one every 5 seconds until disposed.
        pingPongDisposable = Observable.interval(1,5, TimeUnit.SECONDS).subscribe {
            try {
                RxWebSocket.send(webSocketUrl, "ping")
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    private fun getWsUrl(): String {
        return if (TextUtils.isEmpty(SettingPreference.getExtranetDomain())) {
            "ws://" + SettingPreference.getIP() + ":" + SettingPreference.getPort() + "/cy7/websocket/androidpanelwebsocketserver"
        } else SettingPreference.getExtranetDomain() + "/cy7/websocket/androidpanelwebsocketserver"
    }

    fun closeObserver(){
        pingPongDisposable?.dispose()
        observer?.dispose()
        // After this, the first frame of the next connection sends ping and restarts the timer
        // again.
        isConnect = false
    }

    /**
     * 小酒voice推送
     */
    data class PushData(var pushAction: String, var data: XJVoicePush, var currentTimeMillis: String)

    data class XJVoicePush(var id: String, var displayName: String, var pointIndex: Int, var pointId: String, var type: String, var  speechType : String)

    interface XJVoiceListener{
        fun onXJVoiceListener(data: PushData)
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    fun setOnXJVoiceListener(listener: XJVoiceListener){
        this.listener = listener
    }
}
