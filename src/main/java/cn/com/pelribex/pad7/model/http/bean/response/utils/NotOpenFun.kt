/*
 * Builds an RxJava error handler shaped for retryWhen: each upstream error is inspected. A
 * point-not-open or settled exception triggers an open-table request, built from the order item
 * passed to the constructor and the logged-in user id. Other errors are re-emitted unchanged.
 */
package cn.com.pelribex.pad7.model.http.bean.response.utils

import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.OpenRequest
import cn.com.pelribex.pad7.model.http.bean.response.CheckWuuOrderListResponse
import cn.com.pelribex.pad7.model.pref.SettingPreference
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * info : 错误处理 如果餐台没有开台或已结账，自动去开台
 */
open class NotOpenFun(orderInfo:CheckWuuOrderListResponse.WuuOrderItem) : Function<Observable<Throwable>, ObservableSource<Any>> {
    val bean: CheckWuuOrderListResponse.WuuOrderItem = orderInfo

    override fun apply(t: Observable<Throwable>): ObservableSource<Any> {
        // flatMap handles every incoming error on its own, so each qualifying failure sends its
        // own open-table request.
        return t.flatMap(object : Function<Throwable, ObservableSource<Any>> {
            override fun apply(throwable: Throwable): ObservableSource<Any> {
                // Only these two exception types cause the table to be opened.
                if (throwable is PadException.PointNotOpenException || throwable is PadException.SettledException){
                    return BuffetClient.getInstance().getWaiterService()
                            .openTable(BaseUserParamsRequest<OpenRequest>().apply {
                                params = OpenRequest().apply {
                                    peopleQty = bean.people
                                    pointId = bean.pointId
                                    waiterId = SettingPreference.getLoginUserId()
                                }
                            }).flatMap {
                                // What ResponseFlatMap.result emits or fails with becomes this
                                // handler's signal for that error.
                                ResponseFlatMap.result(it)
                            }
                }else{
                    // Under retryWhen, this error ends retrying and passes the original failure
                    // on.
                    return Observable.error(throwable)
                }
            }
        })
    }

}
