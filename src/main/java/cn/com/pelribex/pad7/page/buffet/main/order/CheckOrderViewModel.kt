/*
 * Loads the bill for one bsId and pointId and publishes it through orderData. It also turns the
 * nested item list into the flat list that CheckOrderAdapter displays. The request runs inside
 * launchSingleThread. Its block either returns the response data or throws, and the final lambda
 * writes the value it receives into orderData. Exceptions go to a handler that forwards them to
 * dispatchCommonError.
 */
package cn.com.pelribex.pad7.page.buffet.main.order

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.ext.handleResultError
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.CheckOrderRequest
import cn.com.pelribex.pad7.model.http.bean.response.CheckOrderItem
import cn.com.pelribex.pad7.model.http.bean.response.CheckOrderResponse
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.utils.ListUtil

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

class CheckOrderViewModel(application: Application): BaseViewModel(application) {
    val orderData = MutableLiveData<CheckOrderResponse>()
    /**
     * Computed once, when the ViewModel is constructed, from the protocol version and the
     * sales-plan setting.
     */
    private var isSystemPlan = loadSystemPlan()

    private fun loadSystemPlan() = ProtocalVersion.isBeyond26()&&SettingPreference.isEnableSalesPlan()

    fun loadOrderInfo(bsId:Long,pointId:Long){
        launchSingleThread({
            val params = CheckOrderRequest().apply {
                this.bsId = bsId
                this.pointId = pointId
            }
            val baseResponse = ktService.mergeBillView(BaseUserParamsRequest<CheckOrderRequest>().apply {
                this.params = params
            })
            // Any result other than 1 is turned into an exception. That exception takes the
            // handler path instead of reaching orderData.
            if(baseResponse.result!=1){
                throw handleResultError(baseResponse.errorCode,baseResponse.msg)
            }
            baseResponse.data
        },object: CoroutineExceptionHandler,AbstractCoroutineContextElement(CoroutineExceptionHandler){
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                dispatchCommonError(exception)
            }
        },true,{
            orderData.value = it
        })
    }

    /**
     * Each item is followed directly by its package sub-items, which are marked isPkgSub. For
     * example, A with a package of [a1, a2] followed by B gives [A, a1, a2, B]. The flags are set
     * on the caller's objects. Only one level of pkgList is walked, and no ClassGroupBean headers
     * are added.
     */
    fun convertList(itemList: List<CheckOrderItem>): List<Any> {
        var list = ArrayList<Any>()
        itemList.forEach {
            list.add(it)
            if (!ListUtil.isEmpty(it.pkgList)){
                it.pkgList.forEach {
                    it.isPkgSub = true
                    list.add(it)
                }
            }
        }
        return list
    }
}
