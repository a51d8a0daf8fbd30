/*
 * Loads online pre-orders from the waiter service and polls for them every two minutes, starting
 * as soon as it is constructed. Each successful response replaces the cached list and is published
 * through orderList. Searches and the not-ordered count read the cache, so they reflect the last
 * successful load. Both subscriptions are added to composite.
 */
package cn.com.pelribex.pad7.page.waiter.online

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.response.CheckWuuOrderListResponse
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.utils.PadLogger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class OnlineLeftViewModel(application: Application) : BaseViewModel(application) {

    val orderList: MutableLiveData<List<CheckWuuOrderListResponse.WuuOrderItem>> = MutableLiveData()
    /**
     * Cache of the last successful load; orderList publishes the response list itself, not this
     * one.
     */
    val list = mutableListOf<CheckWuuOrderListResponse.WuuOrderItem>()
    var searchList = mutableListOf<CheckWuuOrderListResponse.WuuOrderItem>()

    init {
        startOrderListLooper()
    }
    /**
     * The loading indicator is turned off in both onNext and onError.
     */
    fun getWuuOrderList(){
        showLoading(true)
        BuffetClient.getInstance().waiterService
            .checkWuOrderList(BaseUserParamsRequest())
            .flatMap { response ->  ResponseFlatMap.result(response) }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<CheckWuuOrderListResponse>(composite) {
                override fun onNext(t: CheckWuuOrderListResponse) {
                    showLoading(false)
                    // Clearing and refilling keeps the same list instance, so an empty bills list
                    // leaves the cache empty.
                    list.clear()
                    list.addAll(t.bills)
                    orderList.value = t.bills
                }
                override fun onError(e: Throwable) {
                    showLoading(false)
                    e.printStackTrace()
                    messageObserver.value = e.message
                }
            })
    }

    fun startOrderListLooper(){
        // The initial delay of 0 makes the first load happen at once, then again at 2, 4, 6
        // minutes and so on.
        Observable.interval(0, 2, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<Long>(composite) {
                override fun onNext(t: Long) {
                    getWuuOrderList()
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    messageObserver.value = "线上预点单计时失败，请上传日志"
                    PadLogger.logAndDebug("OnlineLeftViewModel", e.message)
                }
            })
    }

    fun searchOrderByKey(key: String): MutableList<CheckWuuOrderListResponse.WuuOrderItem>{
        searchList.clear()
        // Substring match on contact, mobile or code as text, case-sensitive. Code 4130 matches
        // key "13", and an empty key matches every order.
        searchList = list.filter {
            it.contact.contains(key) || it.mobile.contains(key) || it.code.toString().contains(key)
        }.toMutableList()
        return searchList
    }

    /**
     * Counts orders with state 2, the state the adapter labels as not ordered.
     */
    fun getNotOrderedCount(): Int{
        var count = 0
        list.forEach {
            if (it.isdownsuccess == 2){
                count++
            }
        }
        return count
    }
}
