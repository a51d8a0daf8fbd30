/*
 * Sends a password change to the server and reports the result through LiveData. commitPWD sets
 * loading on, wraps the three values in a request and calls waiterService.changePWD. The call runs
 * on the io scheduler and delivers results on the main thread. Success clears loading, posts a
 * message and sets changeState to true; an error clears loading and posts the exception message.
 */
package cn.com.pelribex.pad7.page.waiter.table.password

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.ChangePWDRequest
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ModifyPassViewModel(application: Application) : BaseViewModel(application) {

    val changeState = MutableLiveData<Boolean>()

    fun commitPWD(origin: String, `new`: String, confirm: String) {
        showLoading(true)

        var changePWDRequest = ChangePWDRequest(origin, `new`, confirm)
        // The server request carries the password values inside the params field of
        // BaseUserParamsRequest.
        val baseParamsRequest = BaseUserParamsRequest<ChangePWDRequest>()
        baseParamsRequest.params = changePWDRequest


        // The network call runs on io, and results come back on the main thread because LiveData's
        // value setter must be called there.
        BuffetClient.getInstance()
                .waiterService
                .changePWD(baseParamsRequest)
                .flatMap { responseBody -> ResponseFlatMap.resultNull(responseBody) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(jsonObject: Any) {
                        showLoading(false)
                        messageObserver.value = "修改密码成功"
                        changeState.value = true
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        // The exception message can be null; the fragment's message observer skips
                        // null values.
                        messageObserver.value = e.message
                    }
                })
    }
}
