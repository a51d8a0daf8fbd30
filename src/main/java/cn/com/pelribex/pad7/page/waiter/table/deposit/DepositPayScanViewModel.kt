/*
 * Submits a deposit payment for a scanned code, then polls the deposit's payment state once a
 * second until a query succeeds or 30 ticks pass. Results reach the screen through two LiveData
 * flags: settleState on success and billStateFail on timeout. Errors go out through
 * messageObserver. manualConfirm and forceSettle resend the request built by depositPayScan, so
 * that call must come first. Requests and the polling timer are registered with the base class's
 * composite.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.DepositPayStateRequest
import cn.com.pelribex.pad7.model.http.bean.request.DepositPyaScanRequest
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class DepositPayScanViewModel(application: Application): BaseViewModel(application) {

    private var depositId = 0L
    /**
     * Built by depositPayScan and reused as the body by manualConfirm and forceSettle; reading it
     * before depositPayScan runs throws UninitializedPropertyAccessException.
     */
    private lateinit var payScanRequest: DepositPyaScanRequest
    /**
     * Holds the current polling subscription. It is disposed when the limit is reached or when a
     * status query succeeds.
     */
    private lateinit var timeDisposable: Disposable

    /**
     * Set to true when polling reaches its limit without a successful status reply.
     */
    val billStateFail = MutableLiveData<Boolean>()
    /**
     * Set to true once the deposit counts as paid, whether by polling, manual confirm or force
     * settle.
     */
    val settleState = MutableLiveData<Boolean>()

    fun setDepositId(id: Long) {
        this.depositId = id
    }

    /**
     * 押金支付扫码
     */
    fun depositPayScan(id: Long, paywayId: String, code: String, payMoney: Double, barCode: String) {
        // The loading indicator stays on through the submit and the whole polling phase. It is
        // cleared on a submit error, on timeout or on success.
        showLoading(true)
        payScanRequest = DepositPyaScanRequest(
            id,
            paywayId,
            code,
            payMoney,
            barCode
        )

        val request = BaseUserParamsRequest<Any>()
        request.params = payScanRequest

        BuffetClient.getInstance().waiterService.depositPay(request)
                .flatMap { t -> ResponseFlatMap.resultNull(t) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(t: Any) {
                        // A successful submit does not mean the money has arrived, so it only
                        // starts polling with the same deposit id.
                        checkBillSettleState(id)
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        // On a submit error no polling starts; only the message reaches the
                        // screen.
                        messageObserver.value = e.message
                    }
                })
    }

    /**
     * 每隔1秒请求后台看单据是否支付完成
     * 超过30秒置为超时
     *
     * @param id 押金 ID
     */
    fun checkBillSettleState(id: Long) {
        // interval emits 0, 1, 2, … with the first value after one second. Ticks 0 to 29 each send
        // one status query, which makes 30 queries, and tick 30, about 31 seconds in, ends
        // polling. Queries are not awaited, so a slow reply can overlap later ticks.
        timeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // 5 * 6 = 30 is the tick count at which polling gives up.
                    if (it.toInt() >= 5 * 6) {
                        showLoading(false)
                        timeDisposable.dispose()
                        showLoading(false)
                        billStateFail.value = true
                    }else {
                        queryBillSettleInfo(id)
                    }

                }
        // Registering the timer in composite puts it with the request subscriptions.
        composite.add(timeDisposable)
    }

    private fun queryBillSettleInfo(depositId: Long) {
        val stateRequest = DepositPayStateRequest(depositId)
        val request = BaseUserParamsRequest<Any>()
        request.params = stateRequest

        // subscribeOn still puts the request on the io scheduler even though it is written after
        // observeOn; the callbacks run on the main thread.
        BuffetClient.getInstance().waiterService.depositPayState(request)
                .flatMap {response -> ResponseFlatMap.resultNull(response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    // Any successful reply counts as paid. It stops the timer so no further
                    // queries are sent.
                    override fun onNext(t:Any) {
                        showLoading(false)
                        timeDisposable.dispose()
                        settleState.value =true
                    }

                    // Errors are ignored, so the next tick simply queries again until the limit.
                    override fun onError(e: Throwable) {
                    }
                })
    }

    /**
     * 手动确认付款结果
     */
    fun manualConfirm() {
        // Sends the original scan request to the manual-check endpoint. On success the deposit is
        // marked settled directly, without polling.
        showLoading(true)
        val request = BaseUserParamsRequest<Any>()
        request.params = payScanRequest
        BuffetClient.getInstance().waiterService.depositManualCheck(request)
                .flatMap { response -> ResponseFlatMap.resultNull(response)}
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SimpleObserver<Any>(composite) {
                    override fun onNext(t:Any) {
                        showLoading(false)
                        settleState.value = true
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

    /**
     * 强制支付
     */
    fun forceSettle() {
        // Same payload and result handling as manualConfirm, sent to the force-settle endpoint
        // instead.
        showLoading(true)
        val request = BaseUserParamsRequest<Any>()
        request.params = payScanRequest
        BuffetClient.getInstance().waiterService.depositForceSettle(request)
                .flatMap { response -> ResponseFlatMap.resultNull(response)}
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SimpleObserver<Any>(composite) {
                    override fun onNext(t:Any) {
                        showLoading(false)
                        settleState.value = true
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }
}
