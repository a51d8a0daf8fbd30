/*
 * Background service that opens a push socket through XJSocketManager when started and keeps the
 * point id passed by its starter. Each pushed message is logged, and those with action cancelOrder
 * and a matching point id are forwarded onto RxBus for other components. Binding returns a binder
 * that exposes the service instance itself. Destroying the service clears the disposable container
 * and tells the socket manager to close its observer.
 */
package cn.com.pelribex.pad7.model.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import cn.com.pelribex.pad7.model.socket.XJSocketManager
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.RxBus

import io.reactivex.disposables.CompositeDisposable

class XiJiangVoiceService : Service() {

    private var pointId : String? = null
    private val socketManager = XJSocketManager()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Read again on every start; a null intent leaves the id null.
        pointId = intent?.getStringExtra("point_id")
        initXJService()
        return super.onStartCommand(intent,flags,startId)
    }

    // 当Activity与Service取得联系时，系统调用这个方法传递Binder对象
    override fun onBind(intent: Intent?): IBinder? {
        DebugLog.e()
        return MyBinder(this)
    }
    class MyBinder(service: XiJiangVoiceService):Binder(){
        val service  = service
    }

    private val composite = CompositeDisposable()
    private fun initXJService(){
        socketManager.startWebSocketConnect()
        socketManager.setOnXJVoiceListener(object: XJSocketManager.XJVoiceListener{
            override fun onXJVoiceListener(mData: XJSocketManager.PushData) {
                DebugLog.e("PointSocket---->"+mData)
                LogWriter.getInstance().log("[PointSocket]-$mData")
                // Other actions, and pushes for other points, are logged above but not forwarded.
                if(mData.pushAction == CLOSE && pointId == mData.data.pointId) refreshPoint(mData)
            }
        })
    }

    private val CLOSE = "cancelOrder"

    private fun refreshPoint(mData: XJSocketManager.PushData) {
        RxBus.getInstance().send(mData)
    }

    override fun onDestroy() {
        composite.clear()
        socketManager.closeObserver()
        super.onDestroy()
    }
}
