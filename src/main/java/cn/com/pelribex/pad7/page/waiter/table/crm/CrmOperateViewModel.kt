/*
 * Turns a JSON string posted by the CRM web page into a print request and sends it to the waiter
 * service. getRequest parses and adjusts the request inside an Observable. print chains that
 * request to the service call and reports the outcome through messageObserver.
 */
package cn.com.pelribex.pad7.page.waiter.table.crm

import android.app.Application

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.PrintCrmSellChargeRequest
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CrmOperateViewModel(application: Application) : BaseViewModel(application) {

    private fun getRequest(pageInfo: String): Observable<BaseUserParamsRequest<PrintCrmSellChargeRequest>> {
        return Observable.create { emitter ->
            val request = Gson().fromJson(pageInfo, PrintCrmSellChargeRequest::class.java)
            val baseRequestParam = BaseUserParamsRequest<PrintCrmSellChargeRequest>()
            // The test looks at the whole raw JSON text, not at one field. If 售卡 appears anywhere,
            // operationType is 0; otherwise it is 1.
            when {
                pageInfo.contains("售卡") -> request.operationType = 0
                else -> request.operationType = 1
            }
            // The tsType fields override the payWay fields only when they are present.
            if (!request.tsTypeName.isNullOrEmpty()) {
                request.payWayName = request.tsTypeName
            }
            if (request.tsTypeId != null) {
                request.payWayId = request.tsTypeId
            }
            baseRequestParam.params = request

            emitter.onNext(baseRequestParam)
            emitter.onComplete()
        }
    }

    fun print(info: String) {
        getRequest(info)
                .flatMap { waiterService().printCrmSellOrCharge(it) }
                .flatMap { ResponseFlatMap.resultNull(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(compositeDisposable) {

                    override fun onNext(any: Any) {
                        messageObserver.value = "打印成功"
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // The exception message may be null, and it is then posted as is.
                        messageObserver.value = e.message;
                    }
                })
    }
}
