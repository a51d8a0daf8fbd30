/*
 * Fetches service-fee details for a point, fills in time limits on each pause entry, and publishes
 * the result through serveFeeInfo. queryServiceFeeInfo passes the response through
 * ResponseFlatMap.result and then convertPauseList. It turns loading on before the call and off on
 * both success and error, and posts error messages to messageObserver.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.ServerFeeRequest
import cn.com.pelribex.pad7.model.http.bean.response.ServiceFeeResponse
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.utils.FormatUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat

/**
 * FileName : PauseTimeSectionViewModel
 * Note : 暂停时间段 ViewModel
 */
class PauseTimeSectionViewModel constructor(application: Application) : BaseViewModel(application) {

    /**
     * Holds the latest response with its pause limits already set; it is only updated on success,
     * so the previous value stays after an error.
     */
    val serveFeeInfo = MutableLiveData<ServiceFeeResponse>()

    /**
     * 查询服务费信息
     */
    fun queryServiceFeeInfo(pointId: Long) {
        showLoading(true)
        val params = ServerFeeRequest()
        params.pointId = pointId

        //请求主体
        val request = BaseUserParamsRequest<ServerFeeRequest>()
        request.params = params

        // subscribeOn applies to the upstream wherever it is placed, so the request and the
        // conversion run on the io scheduler, while observeOn delivers onNext and onError on the
        // main thread, where LiveData values can be set directly.
        BuffetClient.getInstance().waiterService
                .queryServiceFee(request)
                .flatMap { o -> ResponseFlatMap.result(o) }
                .flatMap { o -> convertPauseList(o) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<ServiceFeeResponse>(composite) {

                    override fun onNext(info: ServiceFeeResponse) {
                        showLoading(false)
                        serveFeeInfo.value = info
                    }

                    // A parse failure in convertPauseList also arrives here, since
                    // Observable.create passes exceptions thrown from its body to onError.
                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

    /**
     * 转换暂停列表
     */
    fun convertPauseList(response:ServiceFeeResponse):Observable<ServiceFeeResponse>{
        // Emits the same response object, changed in place; if serviceFeeInfo or pauseTimeList is
        // null, it is emitted unchanged, and an empty list leaves it untouched.
        return Observable.create { emitter ->
            run {
                val serviceFeeInfo = response.serviceFeeInfo
                if (null != serviceFeeInfo) {
                    val pauseTimeList = serviceFeeInfo.pauseTimeList
                    if (null != pauseTimeList) {
                        val size = pauseTimeList.size
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        var i = 0
                        // Example: service 10:00–14:00 with pauses [11:00–11:30, 12:00–no end].
                        // The first pause gets start limits 10:00 and 11:30 and end limits 11:00
                        // and 12:00. The second gets start limits 10:00 and 14:00 and end limits
                        // 12:00 and 14:00.
                        for (info in pauseTimeList) {
                            info.startTopLimit = dateFormat.parse(FormatUtil.formatIsoTimeContainsDate(serviceFeeInfo.beginTime))
                            if (null != info.endTime) {
                                info.startBottomLimit = dateFormat.parse(FormatUtil.formatIsoTimeContainsDate(info.endTime))
                            } else {
                                info.startBottomLimit = dateFormat.parse(FormatUtil.formatIsoTimeContainsDate(serviceFeeInfo.endTime))
                            }

                            info.endTopLimit = dateFormat.parse(FormatUtil.formatIsoTimeContainsDate(info.beginTime))
                            // 最后一个元素取服务结束时间，其余取下一个暂停的开始时间
                            if (i >= size - 1) {
                                info.endBottomLimit = dateFormat.parse(FormatUtil.formatIsoTimeContainsDate(serviceFeeInfo.endTime))
                            } else {
                                info.endBottomLimit = dateFormat.parse(FormatUtil.formatIsoTimeContainsDate(pauseTimeList[i + 1].beginTime))
                            }
                            i++
                        }
                    }
                }
                emitter.onNext(response)
                emitter.onComplete()
            }
        }
    }

}
