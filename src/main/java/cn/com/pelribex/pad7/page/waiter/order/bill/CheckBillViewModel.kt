/*
 * Loads the log of one bill from the waiter service and passes the result to the UI through
 * LiveData. getBillsInfo wraps bsId in a request and turns the loading indicator on. It then posts
 * either the response to checkBill or the error message to messageObserver, and turns loading off
 * in both cases. isUseCanYinTypeAndSeat lets the view decide whether to show the table count.
 */
package cn.com.pelribex.pad7.page.waiter.order.bill

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.CheckBillsRequest
import cn.com.pelribex.pad7.model.http.bean.response.CheckBillsResponse
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckBillViewModel(application: Application) : BaseViewModel(application) {

    val checkBill = MutableLiveData<CheckBillsResponse>()

    fun getBillsInfo(bsId: Long) {
        showLoading(true)

        // The bill id goes into a CheckBillsRequest, which is then carried as the params of the
        // user request wrapper.
        var request = CheckBillsRequest()
        request.bsId = bsId
        var requestBean = BaseUserParamsRequest<CheckBillsRequest>()
        requestBean.params = request

        val checkBills = BuffetClient.getInstance().getWaiterService().checkBills(requestBean)

        // subscribeOn runs the call on the io scheduler, and observeOn delivers the callbacks on
        // the main thread, where assigning a LiveData value is allowed.
        checkBills.flatMap { it -> ResponseFlatMap.result(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<CheckBillsResponse>(composite) {
                override fun onNext(t: CheckBillsResponse) {
                    showLoading(false)
                    checkBill?.value = t

                }

                override fun onError(e: Throwable) {
                    showLoading(false)
                    e.printStackTrace()
                    // A Throwable's message can be null, and the fragment's message observer
                    // ignores null values.
                    messageObserver?.value = e.message
                }
            })
    }


    /**
     * Returns true only when both the protocol-version check and the seat setting are true.
     */
    fun isUseCanYinTypeAndSeat(): Boolean {
        return ProtocalVersion.isBeyond42() && SettingPreference.isUseSeat()
    }

}
