/*
 * Keeps one RxWebSocket connection to the point-status channel of this POS and passes point
 * changes to a single listener. startWebSocketConnect builds the address from SettingPreference
 * and sends every WebSocketInfo through flatSocket. flatSocket treats the first WebSocketInfo as
 * the handshake and every later text as a JSON array of RefreshData. The isConnect flag is shared
 * by flatSocket and closeObserver, and the handshake starts a ping every five seconds. Results
 * arrive on the Android main thread, and messages that come in while no listener is set are
 * dropped.
 */
package cn.com.pelribex.pad7.model.socket

import android.text.TextUtils
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.service.LogWriter
import cn.com.pelribex.pad7.utils.DebugLog
import com.dhh.websocket.Config
import com.dhh.websocket.RxWebSocket
import com.dhh.websocket.WebSocketInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 监听点位信息变化
 * */
class TableInfoSocketManager {
    /**
     * Set in onSubscribe; disposing it ends the socket stream.
     */
    private var observer: Disposable? = null//socket
    /**
     * Handle of the ping timer; it is replaced on each handshake so that only one timer runs.
     */
    private var pingPongDisposable: Disposable? = null
    /**
     * Only one listener is held; a later call to setOnPointStateChangeListener replaces it.
     */
    private var listener: PointStateChangeListener? = null
    /**
     * False until the first WebSocketInfo of a connection is seen; flatSocket uses it to tell the
     * handshake from data.
     */
    private var isConnect = false
    /**
     * Kept so that flatSocket and the ping timer send to the same address the connection was
     * opened with.
     */
    private var webSocketUrl: String? = null

    init {
        setWsConfig()
    }

    private fun setWsConfig() {
        // At init observer is still null, so nothing is disposed then.
        observer?.dispose()
        // setConfig is called on the RxWebSocket class rather than on one connection: logging is
        // off and a dropped connection is retried every 10 seconds.
        val config = Config.Builder()
                .setShowLog(false)
                .setReconnectInterval(10, TimeUnit.SECONDS)
                .build()
        RxWebSocket.setConfig(config)
    }

    /**
     * 建立ws连接
     * */
    fun startWebSocketConnect() {
        webSocketUrl = getWsUrl()
        // 16 seconds is the timeout passed to RxWebSocket.get; the work runs on the io scheduler.
        RxWebSocket.get(webSocketUrl, 16, TimeUnit.SECONDS)
                .flatMap { info -> flatSocket(info) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<List<RefreshData>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Saved so that closeObserver can end the connection.
                        observer = d
                    }

                    override fun onNext(push: List<RefreshData>) {
                        // Only the first RefreshData of a batch reaches the listener. An empty
                        // list gives a null methodName and is ignored, as are other method names.
                        when (push.firstOrNull()?.methodName) {
                            "point", "pointdelete" -> listener?.onPointStateChangeListener(push[0])
                        }
                    }

                    override fun onError(e: Throwable) {
                        // After onError the stream has ended, so startWebSocketConnect must be
                        // called again to keep listening.
                        e.printStackTrace()
                    }
                })
    }

    /**
     * 解析ws数据
     * */
    private fun flatSocket(info: WebSocketInfo): Observable<List<RefreshData>> {
        return Observable.create<List<RefreshData>> {
            // The first WebSocketInfo is not parsed; it only sends a ping and starts the timer,
            // and this inner Observable emits nothing.
            if (!isConnect) {
                RxWebSocket.send(webSocketUrl, "ping")
                isConnect = true
                startPingPong()
            } else {
                if (info.string != null) {
                    DebugLog.e("point------------>${info.string}")
                    // "pong" replies to the pings are printed by DebugLog but are not written to
                    // LogWriter or passed on.
                    if (info.string != "pong") {
                        LogWriter.getInstance().log("[TableInfoSocket]${info.string}")
                        val type = object : TypeToken<List<RefreshData>>() {}.type
                        // Text that is not a JSON array of RefreshData is skipped, so one bad
                        // message does not end the whole subscription.
                        try {
                            val data: MutableList<RefreshData> = Gson().fromJson(info.string, type)
                            // Example: the text [{"methodName":"point",...}] emits a one-element
                            // list, which onNext hands to the listener.
                            it.onNext(data)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        // Completing lets flatMap drop this inner Observable after its one
                        // message.
                        it.onComplete()
                    }
                }
            }
        }
    }

    /**
     * 每5秒发送一次ping，保持ws连接
     * */
    private fun startPingPong() {
        pingPongDisposable?.dispose()
        // The first ping goes out 1 second after the handshake, then one every 5 seconds. A failed
        // send is caught so that the timer keeps running.
        pingPongDisposable = Observable.interval(1, 5, TimeUnit.SECONDS)
                .subscribe {
                    try {
                        RxWebSocket.send(webSocketUrl, "ping")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
    }

    /**
     * 获取ws地址
     * */
    private fun getWsUrl() =
            if (TextUtils.isEmpty(SettingPreference.getExtranetDomain())) {
                "ws://${SettingPreference.getIP() + ":" + SettingPreference.getPort()}/cy7/websocket/channel/${SettingPreference.getPosId()}/${SettingPreference.getPosId()}"
            } else {
                "${SettingPreference.getExtranetDomain()}/cy7/websocket/channel/${SettingPreference.getPosId()}/${SettingPreference.getPosId()}"
            }


    fun closeObserver() {
        pingPongDisposable?.dispose()
        observer?.dispose()
        // Reset so that the first WebSocketInfo of the next connection is treated as the handshake
        // again.
        isConnect = false
    }

    /**
     * 点位状态改变监听
     * */
    interface PointStateChangeListener {
        /**
         * Called on the main thread with the first RefreshData of a "point" or "pointdelete"
         * message.
         */
        fun onPointStateChangeListener(refreshData: RefreshData)
    }

    fun setOnPointStateChangeListener(listener: PointStateChangeListener) {
        this.listener = listener
    }

    /**
     * 广播数据实体
     * */
    data class RefreshData(
            var isExistsPos: Boolean,//异店
            var methodName: String,
            var data: MutableList<PointBean>// 点位信息
    )

    /**
     * 点位信息
     * */
    data class PointBean(
            var id: Long,//点位pid
            var pid: Long?,//点位pid，老pid字段
            var code: String,//点位号
            var name: String,//点位名称
            var bsId: String,//主账单Id 空闲时=0
            var state: Int,//点位状态 FREE(0, "空闲")，USE(1, "点餐中"), BILL(2, "已下单"),  HOLD(3, "保留"), TIP(4, "加钟"),  CLEAR(5, "待清台")
            var lastTotal: Double,//已消费金额
            var callState: String,//点位状态 “N(0)","Y(-1)"  M(-2) C(-3)
            var team_name: String?,//团队名称
            var teamId: String?,//团队Pid，空闲时：0
            var deposit: Double,// 所有押金总和（包括锁定状态押金）
            var defCapacity: Int,//点位默认容纳人数
            var peopleqty: Int,//点位实际就座人数
            var isVIP: Boolean,//是否是VIP点位 1-是，0-非
            var spendTime: String,//点位时长 xx:xx:xx
            var billAmount: Double?,
            var isContinuedBill: Boolean,// 点位是否已续单
            var openTime: String,// 点位 开台时间 xxxx-xx-xx
            var have_item: Int,// 是否加点（0：没有，1：有）
            var addFlag: Int,//加钟标记: 0-未加钟, 1-长营业类型计费项目加钟, 2-长营业类型计费项目加时超过24小时收费限额
            var tableQty: Int,//多台点位的台数
            var bookPerson: String?,//预订人
            var billRemark: String,//点位备注信息（仅预订人）
            var upStatus: String?,//上台状态显示（"":"暂未开台"，"AlreadyUp":"已上台"）
            var progressOfServingDishes: String?,//上菜进度（"0"：未上过菜，如未上过菜不传值，"1"："部分上菜"，"2"："全部上菜"）
            var salesmanName: String?,//点位售卖员（酒水售卖员的名称）(如果没有售卖员则返回null)
            var advanceBalance: Double,//预交余额（有预交时，才传大于0的值）
            var billingStatus: Int?,//计费状态(-1:未开始计费，0:计费中,1:暂停计费)
            var billingBeginTime: String?,//计费开始时间 yyyy-MM-dd HH:mm:ss
            var billingPauseTime: String?,//计费暂停时间 yyyy-MM-dd HH:mm:ss
            var billingTime: Int?,//计费时间(单位：分钟)（如果无计费项则值为null）
            var mainPointFlg: Int = 0,//是否是主点位：0-否，1-是（默认为否）
            var reservePointMap: ReservePoint?//锁台信息
    )

    /**
     * Gson reads this from the reservePointMap of a PointBean; every field is a String, even the
     * counts and hours.
     */
    data class ReservePoint(
            var reserveDate: String,//预订到店时间
            var reservePeopleQty: String,//预订人数
            var marketEmpId: String,//销售员Id
            var reservePointCount: String,//锁台个数
            var marketEmpName: String,//售卖员
            var bookPerson: String,//客人姓名
            var contactTel: String,//联系电话
            var bookingTimes: String//预订时长（小时数）
    )
}
