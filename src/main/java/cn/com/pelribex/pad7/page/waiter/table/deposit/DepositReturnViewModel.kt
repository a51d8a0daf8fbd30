/*
 * Refunds a deposit by chaining two network calls: it first fetches a token, then sends a
 * cancel-deposit request that carries that token. The whole chain subscribes on the io scheduler
 * and delivers its results on the main thread. Progress and outcome go out through the base
 * class's loading and message LiveData, plus returnState. The subscription is registered with the
 * base class's composite.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.CancelDepositRequest
import cn.com.pelribex.pad7.model.http.bean.response.QueryDepositBean
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DepositReturnViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This is set to true only in onNext of cancelDeposit. Failures leave it untouched.
     */
    val returnState: MutableLiveData<Boolean> = MutableLiveData()


    private fun getToken(): Observable<String> {
        return BuffetClient.getInstance().buffetService
                .getToken(BaseRequest())
                .flatMap { ResponseFlatMap.result(it) }
    }

    private fun returnMoney(queryDepositBean: QueryDepositBean, returnFee: Double, tokenId: String): Observable<Any> {

        val params = CancelDepositRequest(
                id = queryDepositBean.id,
                code = queryDepositBean.code,
                bsId = queryDepositBean.bsId,
                cancelMoney = returnFee,
                // 0 表示没有关联点位
                pointId = if (queryDepositBean.relationPointId == 0L) null else queryDepositBean.relationPointId.toString(),
                tokenId = tokenId.toLong()
        )
        val baseRequest = BaseUserParamsRequest<CancelDepositRequest>()
        baseRequest.params = params
        return BuffetClient.getInstance()
                .waiterService
                .cancelDeposit(baseRequest)
                .flatMap { ResponseFlatMap.resultNull(it) }
    }


    /**
     * 退押金：获取Token->退款
     */
    fun cancelDeposit(queryDepositBean: QueryDepositBean, returnFee: Double) {
        showLoading(true)
        // The refund request is built only after the token emits. A token failure skips it and
        // goes straight to onError.
        getToken()
                .flatMap { returnMoney(queryDepositBean, returnFee, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(any: Any) {
                        showLoading(false)
                        returnState.value = true
                        messageObserver.value = "退款成功"
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        // The exception message may be null, and it is still posted to the message
                        // observer. The fragment's null check then shows nothing.
                        messageObserver.value = e.message
                    }
                })
    }
}
