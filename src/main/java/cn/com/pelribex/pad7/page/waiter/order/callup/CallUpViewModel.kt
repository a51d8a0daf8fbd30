/*
 * Backs the call-up screen: it fetches the server's current date and time, loads the call-up
 * entries for a point into a flat list published through items, and submits call-up requests,
 * setting submitFlag when one succeeds. getServerTime_2 fills serverTime, currentHour and
 * currentMinute, and toUpTimeRequest builds its result from serverTime, so the time has to be
 * fetched before an up time is turned into a request value. getTopClassName builds the tabs, and
 * each tab's code matches the type number that toCallUpViewItemsAdapter gives its items.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup

import android.annotation.SuppressLint
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse
import cn.com.pelribex.pad7.model.http.bean.response.GetTimeNowResponse
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.CallUpClass
import cn.com.pelribex.pad7.view.viewbean.CallUpClassItem
import cn.com.pelribex.pad7.view.viewbean.CallUpParam
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CallUpViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Date part of the server time, set only by a successful getServerTime_2 and used as the
     * prefix in toUpTimeRequest.
     */
    var serverTime = ""
    var currentHour = 0
    var currentMinute = 0
    val systemAuth = SettingPreference.getSystemAuth()

    var items: MutableLiveData<List<CallUpClassItem>> = MutableLiveData()
    var submitFlag: MutableLiveData<Boolean> = MutableLiveData()

    @SuppressLint("CheckResult")
    fun getServerTime_2() {
        // The time is requested only when the protocol is beyond 32 and timing serving is on;
        // otherwise the three time fields keep their current values.
        if (ProtocalVersion.isBeyond32() && SettingPreference.isTimingServing()) {
            BuffetClient.getInstance().waiterService.getTimeNow(BaseParamsRequest())
                .flatMap { (ResponseFlatMap.result(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<GetTimeNowResponse>(composite) {
                    override fun onNext(t: GetTimeNowResponse) {
                        // The server time is split at the first space into a date part and a time
                        // part; for a time part of 09:05:30, currentHour becomes 9 and
                        // currentMinute becomes 5, and the seconds are dropped.
                        val temp = t.serverTime.split(" ")
                        serverTime = temp[0]
                        val date = temp[1].split(":")
                        currentHour = date[0].toInt()
                        currentMinute = date[1].toInt()
                    }

                    // Errors are shown to the user; the time fields keep their previous values.
                    override fun onError(e: Throwable) {
                        showMessage(e.message ?: e.toString())
                    }
                })
        }
    }

    fun getCallUpView(pointId: Long) {
        val param = CallUpParam(pointId, false)
        launchFlowThread(flow { emit(ktService.getCallUpView(BaseUserParamsRequest(param))) }
            .map {
                // The response is mapped to list items inside the flow, so the block passed to
                // launchFlowThread only receives the finished list.
                toCallUpViewItemsAdapter(it)
            }, showDialog = true) {
            items.value = it
        }
    }

    /**
     * The caller's request object is changed in place: point id, team flag and point call-up flag
     * are written before it is sent.
     */
    fun submitCallUp(param: NewCallUpRequest, pointId: Long, isPointCallUp: Boolean?) {
        param.pointId = pointId
        param.isTeam = false
        param.isPointCallUp = isPointCallUp
        launchFlowThread(flow {
            emit(ktService.submitCallUp(BaseUserParamsRequest(param)))
        }, showDialog = true) {
            showMessage(it.msg)
            // The server message is shown on every response, but only a result of 1 sets
            // submitFlag.
            if (it.result == 1) {
                submitFlag.value = true
            }
        }
    }

    /**
     * Builds one flat list ordered as big classes (type 3), then small classes (type 2), then
     * items (type 1). A response without data gives an empty list.
     */
    private fun toCallUpViewItemsAdapter(it: BaseResponse<CallUpClass>): List<CallUpClassItem> {
        if (it.data == null) return emptyList()

        val list = mutableListOf<CallUpClassItem>()
        // Class ids come as strings and are turned into Long with parseLong.
        it.data?.callBigClassList?.forEach { db ->
            list.add(
                CallUpClassItem(db.bigClassName,
                    db.bigClassCount, "", "", false, 3, java.lang.Long.parseLong(db.bigClassId))
            )
        }
        it.data?.callUpClassList?.forEach { db ->
            list.add(
                CallUpClassItem(db.smallClassName,
                    db.count, "", "", false, 2, java.lang.Long.parseLong(db.smallClassId))
            )
        }
        it.data?.callUpList?.forEach { queryCallUp ->
            val name = when {
                // A size name goes in front of the item name in brackets: size L and item Cola
                // give (L)Cola.
                TextUtils.isEmpty(queryCallUp.itemSizeName) -> queryCallUp.itemName
                else -> "(${queryCallUp.itemSizeName})${queryCallUp.itemName}"
            }

            val upTime = queryCallUp.upTime
            val resultUpTime = convertUpTime(upTime)

            list.add(
                CallUpClassItem(name,
                    queryCallUp.lastQty,
                    queryCallUp.fromAddTime.toString(),
                    resultUpTime,
                    false, 1, queryCallUp.scId, queryCallUp.itemId, queryCallUp.itemSizeId)
            )
        }
        return list
    }

    // Cuts the seconds off the time part of the up time
    private fun convertUpTime(upTime: String): String {
        // An empty up time becomes a single space. A value with a T is formatted by FormatUtil,
        // and the last three characters are cut off. Any other value is split at the space, and
        // its time part loses its last three characters, so 12:30:45 becomes 12:30.
        val resultUpTime: String = if (TextUtils.isEmpty(upTime)) {
            " "
        } else if (upTime.contains("T")) {
            FormatUtil.formatIsoTime(upTime).let { it.substring(0, it.length - 3) }
        } else {
            upTime.split(" ")[1].substring(0, upTime.split(" ")[1].length - 3)
        }
        return resultUpTime
    }

    fun getTopClassName(): MutableList<ClassGroupBean> {
        val classList: MutableList<ClassGroupBean> = ArrayList()
        // && binds tighter than ||, so when show model is on, this tab is added whatever the auth
        // flag and protocol version are; the same holds for the next two tabs.
        if (systemAuth.itemCallUpAuth == 1 && ProtocalVersion.isBeyond39() || SettingPreference.getShowModel()) {
            val bean = ClassGroupBean()
            bean.itemClassName = "按品项"
            bean.itemCode = "1"
            classList.add(bean)
        }
        if (systemAuth.bigClassCallUpAuth == 1 && ProtocalVersion.isBeyond39() || SettingPreference.getShowModel()) {
            val bean = ClassGroupBean()
            bean.itemClassName = "按大类"
            bean.itemCode = "3"
            classList.add(bean)
        }
        if (systemAuth.smallClassCallUpAuth == 1 && ProtocalVersion.isBeyond39() || SettingPreference.getShowModel()) {
            val bean = ClassGroupBean()
            bean.itemClassName = "按小类"
            bean.itemCode = "2"
            classList.add(bean)
        }
        return classList
    }

    // Prefixes a bare time with the server date and appends seconds
    fun toUpTimeRequest(time: String): String? {
        val trim = time.trim()
        var upTime: String? = null
        // Returns null for blank input or input that already contains serverTime; otherwise it
        // adds the seconds, so 12:30 becomes serverTime followed by 12:30:00.
        if (!TextUtils.isEmpty(trim) && !trim.contains(serverTime)) {
            upTime = "$serverTime $trim:00"
        }
        return upTime
    }

}
