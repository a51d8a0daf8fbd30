/*
 * Holds the state for changing the service-fee time of a charge plan and sends that change to the
 * server. setSelectPlan or setAddRuleValue publishes the plan's two add-rule flags and charge
 * interval through LiveData. changeServeFeeTime later reads both flags back into the request, so
 * one of those setters must have run, and its posted values must have been delivered, before it is
 * called. Otherwise the !! reads throw. The request runs on an IO thread and reports on the main
 * thread: success sets changeTimeState to true, failure puts the error text in messageObserver,
 * and both clear the loading indicator.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.ServerFeeChangeTimeRequest
import cn.com.pelribex.pad7.model.http.bean.response.data.ChargePlan
import cn.com.pelribex.pad7.model.http.bean.response.data.PauseTimeInfo
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangeTimeViewModel(application: Application) : BaseViewModel(application){
    val  changeTimeState = MutableLiveData<Boolean>()
    val  chargeInterval = MutableLiveData<Int>()
    val  addRulesFlg1 = MutableLiveData<Int>()
    val  addRulesFlg2 = MutableLiveData<Int>()
    /**
     * Argument order matters: value1 goes to the first flag, value2 to the second and value3 to
     * the charge interval. postValue delivers later on the main thread, so .value can still hold
     * the old value right after this call.
     */
    fun setAddRuleValue(value1:Int,value2:Int,value3:Int){
        addRulesFlg1.postValue(value1)
        addRulesFlg2.postValue(value2)
        chargeInterval.postValue(value3)
    }
    fun changeServeFeeTime(pointId: Long,
                           bsId: Long,
                           authCode: String,
                           chargeId: Long,
                           beginTime: String,
                           endTime: String,
                           isModifyEndTime: Boolean,
                           list: List<PauseTimeInfo>
    ){
        showLoading(true)
        val con= ServerFeeChangeTimeRequest()
        con.pointId=pointId
        con.bsId=bsId
        con.authCode=authCode
        con.chargePlanId=chargeId
        con.beginTime=beginTime
        con.endTime=endTime
        con.pauseTimeList=list
        con.isModifyEndTime=isModifyEndTime
        // chargeInterval is published for observers but is not part of the request; only the two
        // flags are sent.
        con.addRulesFlg1=addRulesFlg1.value!!
        con.addRulesFlg2=addRulesFlg2.value!!
        val query = BaseUserParamsRequest<ServerFeeChangeTimeRequest>()
        query.params = con
        BuffetClient.getInstance().waiterService.changeServiceFeeTime(query).flatMap { ResponseFlatMap.result<Any>(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<Any>(composite) {
                override fun onNext(t: Any) {
                    showLoading(false)
                    changeTimeState.value=true
                }
                override fun onError(e: Throwable) {
                    showLoading(false)
                    e.printStackTrace()
                    messageObserver.value = e.message
                }
            })

    }

    fun setSelectPlan(chargePlan: ChargePlan) {
        addRulesFlg1.postValue(chargePlan.addRulesFlg1)
        addRulesFlg2.postValue(chargePlan.addRulesFlg2)
        chargeInterval.postValue(chargePlan.chargeInterval)
    }

}
