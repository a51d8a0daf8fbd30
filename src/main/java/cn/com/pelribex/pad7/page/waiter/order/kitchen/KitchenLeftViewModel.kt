/*
 * Turns the kitchen notice form into an AddKitchenRemarkRequest and sends it through the waiter
 * service, reporting the outcome through LiveData. The fragment first builds the remark string
 * with formatRemarkList, then calls uploadKitchenInfo. The loading indicator is switched on before
 * the call and off in both the success and error callbacks. Success posts a message and sets
 * uploadListener; failure posts the error message.
 */
package cn.com.pelribex.pad7.page.waiter.order.kitchen

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.data.KitchenRemarkInfo
import cn.com.pelribex.pad7.model.http.bean.request.waiter.AddKitchenRemarkRequest
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KitchenLeftViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Only ever set to true, on a successful upload.
     */
    val uploadListener = MutableLiveData<Boolean>()

    /**
     * Names are joined with "|" and the free input is appended with no separator, e.g. names A and
     * B with input x give "A|Bx"; an empty list yields just the input.
     */
    fun formatRemarkList(list: List<KitchenRemarkInfo>, input: String): String {
        val builder = StringBuilder()
        for ((index, info) in list.withIndex()) {
            if (index > 0) { builder.append("|") }
            builder.append(info.name)
        }
        return builder.append(input).toString()
    }

    fun uploadKitchenInfo(bsId: Long, code: String, remark: String, isAllPrinter: Boolean, list: List<String>, allList: List<String>) {
        showLoading(true)
        // When all printers are selected, the full printer list is sent in place of the selection.
        val addKitchenRemarkRequest = if(isAllPrinter) AddKitchenRemarkRequest(bsId, code, remark, isAllPrinter, allList) else AddKitchenRemarkRequest(bsId, code, remark, isAllPrinter, list)
        val request = BaseUserParamsRequest<AddKitchenRemarkRequest>()
        request.setParams(addKitchenRemarkRequest)

        // The request runs on the io scheduler while results are observed on the main thread,
        // which LiveData's value setter requires.
        BuffetClient.getInstance().waiterService.addKitchenRemark(request)
                .flatMap { ResponseFlatMap.resultNullData(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(t: Any) {
                        showLoading(false)
                        messageObserver.value = "提交成功"
                        uploadListener.value = true
                    }

                    // The dialog is dismissed here too, so a failed upload does not leave loading
                    // shown.
                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

}
