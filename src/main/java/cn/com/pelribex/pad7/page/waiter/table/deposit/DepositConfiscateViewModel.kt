/*
 * Confiscates a deposit through up to three chained network calls: it fetches a token, refunds
 * part of the deposit with that token, then confiscates the deposit, and reports the outcome
 * through LiveData. The token string flows from getToken into returnMoney. Each later step starts
 * only when the step before it emits, so an error in any step skips the rest and goes straight to
 * onError. A zero refund skips the refund request and emits a placeholder, so the chain still
 * reaches confiscation. Work is subscribed on the io scheduler and results are observed on the
 * main thread.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.CancelDepositRequest
import cn.com.pelribex.pad7.model.http.bean.request.ConfiscateDepositRequest
import cn.com.pelribex.pad7.model.http.bean.response.QueryDepositBean
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DepositConfiscateViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set to true only after both the refund step and the confiscation have emitted; nothing here
     * ever sets it to false.
     */
    val returnState = MutableLiveData<Boolean>()

    private fun getToken(): Observable<String> {
        // Maps the raw token response through ResponseFlatMap.result to get the token string that
        // returnMoney parses.
        return BuffetClient.getInstance().buffetService.getToken(BaseRequest())
            .flatMap { return@flatMap ResponseFlatMap.result(it) }
    }

    private fun returnMoney(
        bean: QueryDepositBean,
        money: Double,
        tokenId: String,
    ): Observable<Any> {
        // An exact zero means nothing is refunded: no request is sent and a single "0" item is
        // emitted, which is enough for the next flatMap to call confiscateMoney.
        return if (money == 0.0) {
            Observable.create { emitter: ObservableEmitter<Any> -> emitter.onNext("0") }
        } else {
            // A relationPointId of 0 is sent as null; any other id is sent as its decimal string,
            // e.g. 15 becomes "15".
            val pointId = if (bean.relationPointId == 0L) null else bean.relationPointId.toString()
            val cancel =
                CancelDepositRequest(bean.id, bean.code, bean.bsId, money, pointId, tokenId.toLong())
            val request = BaseUserParamsRequest<CancelDepositRequest>()
            request.params = cancel
            BuffetClient.getInstance().waiterService.cancelDeposit(request)
                .flatMap { return@flatMap ResponseFlatMap.resultNull(it) }
        }
    }

    private fun confiscateMoney(
        bean: QueryDepositBean,
    ): Observable<Any> {
        // Same point rule as the refund: 0 becomes null.
        val pointId = if (bean.relationPointId == 0L) null else bean.relationPointId.toString()
        val cancel =
            ConfiscateDepositRequest(bean.id, pointId)
        val request = BaseUserParamsRequest<ConfiscateDepositRequest>()
        request.params = cancel
        return BuffetClient.getInstance().waiterService.confiscateDeposit(request)
            .flatMap { return@flatMap ResponseFlatMap.resultNull(it) }
    }

    /**
     * money is the amount refunded before confiscation, e.g. 0.0 skips the refund call and goes
     * straight to confiscation.
     */
    fun confiscateDeposit(bean: QueryDepositBean, money: Double) {
        showLoading(true)
        getToken()
            .flatMap {
                returnMoney(bean, money, it)
            }
            .flatMap {
                confiscateMoney(bean)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object :
                SimpleObserver<Any>(composite) {
                // Runs for each item confiscateMoney emits; it clears loading, flags returnState
                // and posts the success message.
                override fun onNext(metaBean: Any) {
                    showLoading(false)
                    returnState.value = true
                    messageObserver.value = "罚没押金成功"
                }

                // Any failing step lands here, so when only confiscation fails, the refund may
                // already have been sent.
                override fun onError(e: Throwable) {
                    showLoading(false)
                    e.printStackTrace()
                    messageObserver.value = e.message
                }
            })
    }
}
