/*
 * Fetches kitchen remark data for one bsId and publishes it to the screen. getKitchenInfo wraps
 * the id in a KitchenNotifyRequest inside a BaseUserParamsRequest, calls getInfoRemarkList,
 * unwraps the reply through ResponseFlatMap.result and delivers the result on the main thread.
 * Success lands in kitchenNotify and failure text in messageObserver, and both paths turn off the
 * loading indicator that the call switched on.
 */
package cn.com.pelribex.pad7.page.waiter.order.kitchen

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.KitchenNotifyRequest
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.http.bean.response.waiter.KitchenNotifyResponse
import cn.com.pelribex.pad7.model.observer.SimpleObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KitchenNotifyViewModel(application: Application): BaseViewModel(application) {
    /**
     * Observed by the screen; it is set only from onNext on the main thread, so each successful
     * call replaces the previous value.
     */
    val kitchenNotify: MutableLiveData<KitchenNotifyResponse> = MutableLiveData()
    fun getKitchenInfo(bsId: Long){
        showLoading(true)
        val request = KitchenNotifyRequest()
        request.setBsId(bsId)
        val params: BaseUserParamsRequest<KitchenNotifyRequest> = BaseUserParamsRequest()
        params.setParams(request)
        // subscribeOn puts the request on the io scheduler, while observeOn moves results to the
        // main thread, which the direct .value assignment in onNext relies on.
        BuffetClient.getInstance().getWaiterService().getInfoRemarkList(params)
                .flatMap { ResponseFlatMap.result(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<KitchenNotifyResponse>(composite) {
                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        // Throwable.message can be null, so the screen may receive a null message;
                        // the stack trace only goes to the log.
                        messageObserver.setValue(e.message)
                    }

                    override fun onNext(response: KitchenNotifyResponse) {
                        showLoading(false)
                        kitchenNotify.value = response
                    }
                })
    }


}
