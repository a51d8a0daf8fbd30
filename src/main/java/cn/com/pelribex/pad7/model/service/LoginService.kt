/*
 * Background service that listens to two sockets and turns their events into CheckResult objects
 * sent over RxBus. Table-state pushes are forwarded directly as table_status results. Each
 * online-order push triggers an HTTP fetch of the order list, which countOrder reduces to bill
 * counts and a reminder flag. The online-order socket only starts when
 * ProtocalVersion.isBeyond20() and the online-order setting both hold, while the table socket
 * always starts. onDestroy clears the pending requests and closes both sockets.
 */
package cn.com.pelribex.pad7.model.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.response.CheckWuuOrderListResponse
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.socket.MessageSubscriber
import cn.com.pelribex.pad7.model.socket.PushWuuOrder
import cn.com.pelribex.pad7.model.socket.SocketManager
import cn.com.pelribex.pad7.model.socket.TableInfoSocketManager
import cn.com.pelribex.pad7.model.sound.PadSoundPool
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.RxBus
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

/**
 * 监听在线订单与桌位状态推送，并通过RxBus分发刷新结果
 */
class LoginService : Service() {
    private val socketManager: SocketManager = SocketManager()
    private val tableSocketManager: TableInfoSocketManager = TableInfoSocketManager()

    var onNewOrderListener: OnNewOrderListener? = null
    private val composite: CompositeDisposable = CompositeDisposable()
    /**
     * Bills with a table id are only counted when that id is in this list, and while it is null
     * none of them are.
     */
    var allValidTables: List<PointStatus>? = null

    override fun onBind(intent: Intent): IBinder? {
        DebugLog.e()
        // Binding clients get the service instance itself, so they can reach its public members
        // such as allValidTables.
        return MyBinder(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        DebugLog.e()
        // Runs on every start request, not only the first.
        init()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun init() {
        if (ProtocalVersion.isBeyond20() && SettingPreference.isUseOnlineOrder()) {
            initSocket()
        }
        initTableSocket()
    }

    private fun initSocket() {
        socketManager.startWith(object : MessageSubscriber() {
            override fun onReceiveWuuOrder(order: PushWuuOrder) {
                checkWuuOrder()
            }
        })
    }

    private fun initTableSocket() {
        tableSocketManager.startWebSocketConnect()
        tableSocketManager.setOnPointStateChangeListener(object : TableInfoSocketManager.PointStateChangeListener {
            override fun onPointStateChangeListener(refreshData: TableInfoSocketManager.RefreshData) {
                // Table pushes carry an empty order response and zero counts, so only refreshData
                // matters for this type.
                setRefresh(CheckResult("table_status", true, 0, 0, CheckWuuOrderListResponse(), refreshData))
            }
        })
    }

    fun checkWuuOrder() {
        // The request and countOrder run on an io thread, while onNext, the sound and the RxBus
        // send run on the main thread.
        val observable = BuffetClient.getInstance()
                .waiterService.checkWuOrderList(BaseUserParamsRequest())
                .flatMap { ResponseFlatMap.result(it) }
                .flatMap { countOrder(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        observable.subscribe(object : SimpleObserver<CheckResult>(composite) {
            override fun onNext(checkResult: CheckResult) {
                if (checkResult!!.notify)
                    voiceReminder(true)
                setRefresh(checkResult)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }
        })
    }

    private fun setRefresh(checkResult: CheckResult) {
        RxBus.getInstance().send(checkResult)
    }

    //判断桌位是否在可用桌位列表中
    private fun isValidTable(pointId: Long): Boolean {
        if (null != allValidTables) {
            for (table in allValidTables!!) {
                table.pointId?.let {
                    if (pointId == it) return true
                }
            }
        }
        return false
    }


    /**
     * Bills without a table id are always counted, and bills on valid tables are counted too.
     * Among the valid-table bills, those with isdownsuccess == 2 also add to ableToDownCount,
     * which is passed on as notOrderedCount.
     */
    private fun countOrder(checkResponse: CheckWuuOrderListResponse): ObservableSource<CheckResult> {
        return ObservableSource { observer ->
            val newRvTime = checkResponse.newRvTime
            var notifyCount = 0
            var ableToDownCount = 0
            checkResponse.bills?.forEach {
                if (null != it.pointId) {
                    if (isValidTable(it.pointId!!)) {
                        notifyCount++
                        if (it.isdownsuccess == 2) {
                            ableToDownCount++
                        }
                    }
                } else {
                    //没有桌号的订单直接计数
                    notifyCount++
                }
            }

            // Reminds only when the server time differs from the stored one and something was
            // counted. For example, stored T1 and a response of T2 with 3 bills reminds and stores
            // T2, so the next T2 response still reports 3 but stays silent. Both other branches
            // give false.
            val needReminder = if (newRvTime != SettingPreference.getRvTime() && notifyCount > 0) {
                true
            } else if (newRvTime == SettingPreference.getRvTime() && notifyCount > 0) {
                false
            } else {
                false
            }
            if (needReminder) {
                SettingPreference.setRvTime(newRvTime)
            }

            observer.onNext(CheckResult("online_order", needReminder, notifyCount, ableToDownCount, checkResponse, null))
            observer.onComplete()
        }
    }

    private fun voiceReminder(remind:Boolean) {
        if(remind) {
            // A new sound pool is created for each reminder.
            PadSoundPool().playNewOrder()
        }
    }

    override fun onDestroy() {
        DebugLog.e()
        // Disposes whatever the composite holds, then shuts down both sockets.
        composite.clear()
        socketManager.dispose()
        tableSocketManager.closeObserver()
        super.onDestroy()
    }


    class MyBinder(val service: LoginService) : Binder()

    interface OnNewOrderListener {
        fun onNewOrder(count: Int, response: CheckWuuOrderListResponse)
    }

    /**
     * Serializable, which lets OnlineNewOrderReceiver read it back with getSerializableExtra.
     * typeIndex is online_order or table_status, and response and refreshData are filled according
     * to that type.
     */
    class CheckResult(
            var typeIndex: String,
            var notify: Boolean,
            var count: Int,
            var notOrderedCount: Int,
            var response: CheckWuuOrderListResponse,
            var refreshData: TableInfoSocketManager.RefreshData?) : Serializable

}
