/*
 * Fetches, cancels and restores the service fee of a point through the waiter service, and
 * publishes each outcome to LiveData. Each method follows the same steps. It wraps a
 * ServerFeeRequest in a BaseUserParamsRequest and turns loading on, then turns it off again in
 * both onNext and onError. Failures go to messageObserver as text. Cancelling is the only call
 * that can ask for an authorization code: it posts a listener to inputAuth, and that listener runs
 * the same cancel again with the code the user enters.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.ServerFeeRequest
import cn.com.pelribex.pad7.model.http.bean.response.RecoveryFeeResponse
import cn.com.pelribex.pad7.model.http.bean.response.ServiceFeeResponse
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ServeBillSchemeViewModel(application:Application): BaseViewModel(application){
    /**
     * After a successful cancel this is set to 1, and after a successful restore it is set to 2;
     * if the same outcome happens twice in a row, the same number is set again.
     */
    var serveFeeState = MutableLiveData<Int>()      //服务费的状态 1:已经取消 2:已经恢复
    var serveFeeInfo = MutableLiveData<ServiceFeeResponse>()
    /**
     * Holds the retry callback that is posted when a cancel is refused for lack of authorization.
     */
    val inputAuth = MutableLiveData<InputAuthFragment.OnInputListener?>()

    fun queryServiceFeeInfo(pointId:Long){
        showLoading(true)
        val requestData = ServerFeeRequest()
        requestData.pointId = pointId
        val request = BaseUserParamsRequest<ServerFeeRequest>()
        request.params = requestData
        // subscribeOn sends the request to the IO pool no matter where it sits in the chain, and
        // observeOn brings the callbacks back to the main thread, so LiveData.value can be
        // assigned directly.
        BuffetClient.getInstance().waiterService.queryServiceFee(request)
                .flatMap { ResponseFlatMap.result(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<ServiceFeeResponse>(composite){
                    override fun onNext(t: ServiceFeeResponse) {
                        showLoading(false)
                        this@ServeBillSchemeViewModel.serveFeeInfo.value = t
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

    /**
     * The first call sends whatever authCode the caller has. If the server rejects it, the code in
     * onError starts the prompt-and-retry loop.
     */
    fun offServiceFee(pointId:Long,bsId:Long,authCode:String){
        showLoading(true)
        val requestData = ServerFeeRequest()
        requestData.pointId = pointId
        requestData.bsId = bsId
        requestData.authCode = authCode
        val request = BaseUserParamsRequest<ServerFeeRequest>()
        request.params = requestData
        // Unlike the other two calls, this one is unwrapped with resultNullData, and onNext
        // receives a String that is never read.
        BuffetClient.getInstance().waiterService.offServiceFee(request)
                .flatMap { ResponseFlatMap.resultNullData(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<String>(composite){
                    override fun onNext(t: String) {
                        showLoading(false)
                        this@ServeBillSchemeViewModel.serveFeeState.value = 1
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        // An authorization failure shows no message. Instead a listener is posted,
                        // and each code it receives runs offServiceFee again with the same pointId
                        // and bsId, so another rejection posts a new listener.
                        if (e is PadException.AuthErrorException) {
                            this@ServeBillSchemeViewModel.inputAuth.value = object :InputAuthFragment.OnInputListener{
                                override fun onInputAuthCode(authCode: String) {
                                    offServiceFee(pointId,bsId, authCode)
                                }

                            }
                        } else {
                            messageObserver.value = e.message
                        }
                    }
                })
    }

    /**
     * No auth code is sent here, and the RecoveryFeeResponse payload is thrown away; only state 2
     * is published.
     */
    fun recoveryServiceFee(pointId:Long,bsId: Long){
        showLoading(true)
        val requestData = ServerFeeRequest()
        requestData.pointId = pointId
        requestData.bsId = bsId
        val request = BaseUserParamsRequest<ServerFeeRequest>()
        request.params = requestData
        BuffetClient.getInstance().waiterService.onServiceFee(request)
                .flatMap { ResponseFlatMap.result(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<RecoveryFeeResponse>(composite){
                    override fun onNext(t: RecoveryFeeResponse) {
                        showLoading(false)
                        this@ServeBillSchemeViewModel.serveFeeState.value = 2
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }
}
