/*
 * Looks up CRM members and builds links to the CRM web pages. queryCrmInfo looks up a member by
 * the entered number and posts the result to crmInfoData. getCrmInfo fetches the CRM connection
 * settings, keeps them in crm7Params and posts them to getCrmData. getUrl builds its address from
 * those saved settings, so getCrmInfo must have succeeded before it is called. Both requests run
 * on an IO thread, deliver on the main thread, turn the loading state off and send error messages
 * to messageObserver.
 */
package cn.com.pelribex.pad7.page.waiter.table.crm

import android.app.Application
import android.net.Uri
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.GetCrmRequest
import cn.com.pelribex.pad7.model.http.bean.request.VipQueryRequest
import cn.com.pelribex.pad7.model.http.bean.response.GetCrmInfoResponse
import cn.com.pelribex.pad7.model.http.bean.response.VipResponse
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmSubCardInfo
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class QueryCrmInfoViewModel(application: Application) : BaseViewModel(application) {
    val crmInfoData = MutableLiveData<VipResponse>()
    val getCrmData = MutableLiveData<GetCrmInfoResponse>()
    /**
     * Set only in getCrmInfo's onNext; reading it before that throws
     * UninitializedPropertyAccessException, which getUrl would do.
     */
    lateinit var crm7Params: GetCrmInfoResponse

    fun queryCrmInfo(number: String) {
        showLoading(true)
        // The entered number travels as paramValue inside a BaseUserParamsRequest wrapper.
        val codeRequest = VipQueryRequest().apply {
            paramValue = number
        }

        val request = BaseUserParamsRequest<VipQueryRequest>().apply {
            params = codeRequest
        }
        // subscribeOn places the network call on the IO scheduler wherever it sits in the chain,
        // while observeOn makes onNext and onError run on the main thread, where setting
        // LiveData.value is allowed.
        val observable = BuffetClient.getInstance().waiterService
            .queryVipInfo(request).flatMap { ResponseFlatMap.result(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        observable.subscribe(object : SimpleObserver<VipResponse>(compositeDisposable) {
            override fun onNext(t: VipResponse) {
                // Loading is turned off on both success and error, so the indicator does not stay
                // up after a failed lookup.
                showLoading(false)
                crmInfoData.value = t
            }

            override fun onError(e: Throwable) {
                showLoading(false)
                e.printStackTrace()
                messageObserver.value = e.message
            }

        })
    }

    fun getCrmInfo() {
        showLoading(true)
        val observable: Observable<GetCrmInfoResponse> = BuffetClient.getInstance().buffetService
            .getCrmInfo(GetCrmRequest().apply {
                // isSelfService is true only when the saved use mode equals
                // Constants.USE_MODE_BUFFET.
                this.isSelfService = SettingPreference.getUseMode() == Constants.USE_MODE_BUFFET
            })
            .flatMap { ResponseFlatMap.result(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        observable.subscribe(object : SimpleObserver<GetCrmInfoResponse>(compositeDisposable) {
            override fun onNext(t: GetCrmInfoResponse) {
                showLoading(false)
                // Saved before posting, so observers of getCrmData can call getUrl as soon as they
                // receive the value.
                crm7Params = t
                getCrmData.value = t
            }

            override fun onError(e: Throwable) {
                showLoading(false)
                e.printStackTrace()
                messageObserver.value = e.message
            }

        })
    }

    /**
     * Every field comes from crm7Params, and only values are URL-encoded. Example: cardNo "123"
     * with type 2 gives crm7Params.url + "/crm7tocy7mobile/index.html?" + the joined pairs +
     * "#/recharge". Any type other than 1 or 2 adds no fragment.
     */
    fun getUrl(cardNo: String, type: Int): String {
        val map: HashMap<String, String> = HashMap()

        map["companyId"] = crm7Params.companyId
        map["appId"] = crm7Params.appId
        map["pubKey"] = crm7Params.pubKey
        map["shopId"] = crm7Params.shopId
        map["terminalCode"] = crm7Params.terminalCode
        map["accessToken"] = crm7Params.accessToken
        map["ssoEmpId"] = crm7Params.ssoEmpId

        // Booleans and counts are sent as their toString() text.
        map["isHaveCrmChargeAuth"] = crm7Params.charge.toString()
        map["definedCharge"] = crm7Params.definedChargeCount.toString()

        map["sellECard"] = crm7Params.sellECard.toString()
        map["sellEntityCard"] = crm7Params.sellEntityCard.toString()
        map["otherAmount"] = crm7Params.otherCharge.toString()

        map["isPad"] = "2"
        // An empty cardNo leaves the cardNo key out of the query.
        if (cardNo.isNotEmpty()) {
            map["cardNo"] = cardNo
        }

        val params = parseParam(map)
        var url = crm7Params.url + "/crm7tocy7mobile/index.html?" + params

        // 1: open the sell-card page, 2: open the recharge page
        when (type) {
            1 -> url += "#/sellcard"
            2 -> url += "#/recharge"
        }
        return url
    }

    /**
     * Joins pairs as key=value with "&". Because HashMap has no fixed order, parameter order in
     * the URL can vary; a value "a b" becomes "a%20b".
     */
    private fun parseParam(map: HashMap<String, String>): String {
        val list = ArrayList<String>()
        map.forEach { (key, value) ->
            list.add(key + "=" + Uri.encode(value))
        }
        return TextUtils.join("&", list)
    }

    /**
     * Changes the given list in place and returns that same list. Only the card whose cardId
     * equals currentCardId ends up selected, so a no-match id clears every flag.
     */
    fun filterCardList(list: List<CrmSubCardInfo>, currentCardId: String): List<CrmSubCardInfo> {
        list.forEach {
            it.isSelected = it.cardId == currentCardId
        }
        return list
    }
}
