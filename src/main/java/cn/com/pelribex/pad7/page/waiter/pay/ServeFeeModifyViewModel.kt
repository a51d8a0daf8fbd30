/*
 * Sends a new service fee amount, along with the point, bsId and auth code, to the waiter service
 * on the IO thread, and posts true to modifyState on the main thread when the call succeeds.
 * Loading is shown before the call and cleared in both outcomes. On an error its message goes to
 * messageObserver and modifyState is left untouched.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.ServerFeeModifyRequest
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ServeFeeModifyViewModel(application: Application):BaseViewModel(application) {
    val modifyState = MutableLiveData<Boolean>()
    fun modifyServeFee(fee: Double,pointId:Long,bsId:Long,authCode:String){
        showLoading(true)
        val requestData = ServerFeeModifyRequest().apply {
            this.authCode = authCode
            this.pointId = pointId
            this.bsId = bsId
            this.money = fee
        }
        val request = BaseUserParamsRequest<ServerFeeModifyRequest>()
        request.params = requestData
        BuffetClient.getInstance().waiterService.modifyServiceFee(request)
                .flatMap { ResponseFlatMap.result(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite){
                    // The response payload is ignored; only the fact that the call succeeded is
                    // reported.
                    override fun onNext(t: Any) {
                        showLoading(false)
                        modifyState.value = true
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }
}
