/*
 * Sends an edited remark for a deposit and reports the outcome through LiveData to the remark
 * dialog. The request wraps the deposit id and the new text. Loading is shown before the call and
 * cleared in both onNext and onError. Success sets modifyState to true, which the fragment uses as
 * the signal to close; errors go to messageObserver as the exception message.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.UpdateRemarkRequest
import cn.com.pelribex.pad7.model.http.bean.response.QueryDepositBean
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DepositModifyRemarkViewModel(application: Application) : BaseViewModel(application) {

    val modifyState = MutableLiveData<Boolean>()

    fun modifyDepositRemark(bean: QueryDepositBean, remark: String) {
        showLoading(true)
        // Only the deposit id and the remark are sent; an empty remark string is sent as is.
        val regoin= UpdateRemarkRequest(bean.id,remark)
        val request = BaseUserParamsRequest<UpdateRemarkRequest>()
        request.params = regoin
        // The request is subscribed on the io scheduler and observed on the main thread, which is
        // why the callbacks can assign LiveData.value directly.
        BuffetClient.getInstance().waiterService.updateDepositRemark(request)
            .flatMap { return@flatMap ResponseFlatMap.resultNull(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<Any>(composite) {
                override fun onNext(metaBean: Any) {
                    showLoading(false)
                    modifyState.value = true
                }

                // modifyState is left untouched on failure, so the dialog stays open for another
                // try.
                override fun onError(e: Throwable) {
                    showLoading(false)
                    e.printStackTrace()
                    messageObserver.value = e.message
                }

            })
    }
}
