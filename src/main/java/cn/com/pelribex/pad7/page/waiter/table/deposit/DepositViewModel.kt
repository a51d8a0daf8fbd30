/*
 * Loads the deposit list shown to waiters, narrows it locally by keyword and sends print, revoke
 * and shift-list requests to the backend. Each call builds a request, runs it on the io scheduler,
 * unwraps the response through ResponseFlatMap and posts the result or error message to LiveData
 * on the main thread. Two lateinit caches hold shared state: depositList stores the last filtered
 * load, which queryOrderByKey searches, and shiftResponse stores the shift list, which getShiftId
 * reads. So loadDeposit must deliver before keyword search does anything, and getShift must
 * succeed before getShiftId is called.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.PrintDepositBillRequest
import cn.com.pelribex.pad7.model.http.bean.request.QueryDepositRequest
import cn.com.pelribex.pad7.model.http.bean.request.RelationPointRequest
import cn.com.pelribex.pad7.model.http.bean.response.QueryDepositBean
import cn.com.pelribex.pad7.model.http.bean.response.ShiftBean
import cn.com.pelribex.pad7.model.http.bean.response.ShiftResponse
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat

class DepositViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Produces day-only strings, so the defaults in loadDeposit ask for a range that begins and
     * ends on today's date.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Set only in loadDeposit's onNext, so it always holds the server list after the state filter,
     * not the keyword-filtered view.
     */
    private lateinit var depositList: List<QueryDepositBean>
    /**
     * Read by getShiftId without an initialization check, so calling that before getShift succeeds
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var shiftResponse: ShiftResponse

    val shiftData = MutableLiveData<ShiftResponse>()
    val depositData = MutableLiveData<List<QueryDepositBean>>()
    /**
     * Set to true after a successful revoke, so the observer can reload instead of having this
     * class change the list.
     */
    val reloadData = MutableLiveData<Boolean>()
    /**
     * Every filter defaults to -1, which queryDeposit sends as null; calling with no arguments
     * asks for all of today's deposits.
     */
    fun loadDeposit(beginTime: String = dateFormat.format(System.currentTimeMillis()), endTime: String = dateFormat.format(System.currentTimeMillis()),
                    shiftId: Long = -1, state: Int = -1, depositStatus: Int = -1, depositLabel: Int = -1, depositType: Int = -1) {
        showLoading(true)
        queryDeposit(beginTime, endTime, shiftId, state, depositStatus, depositLabel, depositType)
                .flatMap { convertDepositList(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<QueryDepositBean>>(getComposite()) {
                    override fun onNext(t: List<QueryDepositBean>) {
                        showLoading(false)
                        depositList = t
                        depositData.value = t
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

    /**
     * Runs inside the flatMap, so the filtering happens on the io thread before the list reaches
     * the main thread; an empty input emits an empty list rather than an error.
     */
    private fun convertDepositList(list: List<QueryDepositBean>): Observable<List<QueryDepositBean>> {
        return Observable.create { e ->
            val filterList = mutableListOf<QueryDepositBean>()
            for (temp in list) {
                // keep only registered deposits
                if (temp.state == 1) {
                    filterList.add(temp)
                }
            }
            // Emits exactly one list and then completes, so the subscriber's onNext runs once per
            // load.
            e.onNext(filterList)
            e.onComplete()
        }
    }

    fun getShift() {
        BuffetClient.getInstance().buffetService.queryShiftList(BaseRequest())
                .flatMap { ResponseFlatMap.result(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<ShiftResponse>(getComposite()) {
                    override fun onNext(t: ShiftResponse) {
                        shiftResponse = t
                        // Adds a leading entry with id -1 and isSelected true, so a pick of it is
                        // sent by queryDeposit as no shift filter.
                        val bean = ShiftBean(-1, "全部", "", true)
                        // Mutates the same list that shiftResponse references, so getShiftId also
                        // sees this extra entry; each call receives a fresh response, so entries
                        // do not pile up.
                        t.shiftList.add(0, bean)
                        shiftData.value = t
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }

    private fun queryDeposit(beginTime: String, endTime: String, shiftId: Long, state: Int, depositStatus: Int, depositLabel: Int, depositType: Int): Observable<List<QueryDepositBean>> {
        val request = QueryDepositRequest()
        request.beginTime = beginTime
        request.endTime = endTime
        // Turns the -1 sentinels into null, so every field left at its default is sent as null.
        request.shiftId = if (shiftId == -1L) null else shiftId
        request.state = if (state == -1) null else state
        request.depositStatus = if (depositStatus == -1) null else depositStatus
        request.depositLabel = if (depositLabel == -1) null else depositLabel
        request.depositType = if (depositType == -1) null else depositType
        val request1 = BaseUserParamsRequest<QueryDepositRequest>()
        request1.params = request
        return BuffetClient.getInstance().waiterService.queryDepositDetail(request1)
                .flatMap { ResponseFlatMap.resultDataList(it) }
    }

    /**
     * Maps fixed positions 2, 3 and 4 to the first shift whose name contains the substring tested
     * for that position; positions 0 and 1, or no match, give -1, meaning all shifts.
     */
    fun getShiftId(position: Int): Long {
        for (bean in shiftResponse.shiftList) {
            if (position == 2 && bean.name.contains("早市")) {
                return bean.id
            } else if (position == 3 && bean.name.contains("午市")) {
                return bean.id
            } else if (position == 4 && bean.name.contains("晚市")) {
                return bean.id
            }
        }
        return -1
    }

    fun queryOrderByKey(keyword: String) {
        // Until loadDeposit has delivered once there is nothing to filter, and its pending load is kept.
        if (!::depositList.isInitialized) {
            return
        }
        // Clears compositeDisposable, which drops the subscriptions it holds before the list is
        // replaced locally.
        compositeDisposable.clear()
        // A keyword of only spaces counts as empty and restores the full cached list, but a
        // non-blank keyword is matched untrimmed and case-sensitively.
        if (TextUtils.isEmpty(keyword.trim())) {
            depositData.value = depositList
        } else {
            val list = mutableListOf<QueryDepositBean>()
            depositList.forEachIndexed { _, bean ->
                when {
                    bean.code.contains(keyword) -> list.add(bean)
                    bean.relationPointName?.contains(keyword) == true -> list.add(bean)
                    bean.remark?.contains(keyword) == true -> list.add(bean)
                    bean.contactTel?.contains(keyword) == true -> list.add(bean)
                    bean.operatorName.contains(keyword) -> list.add(bean)
                }
            }
            depositData.value = list
        }
    }

    /**
     * isLoading false lets a caller print without the loading indicator; both callbacks hide it
     * only when it was shown.
     */
    fun rePrintDepositBill(id: Long, depositType: Int?, isLoading: Boolean = true) {
        if (isLoading) {
            showLoading(true)
        }
        val request = PrintDepositBillRequest(id, depositType)
        val request1 = BaseUserParamsRequest<PrintDepositBillRequest>()
        request1.params = request
        BuffetClient.getInstance().waiterService.printDepositBill(request1)
                .flatMap { ResponseFlatMap.resultNull(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(getComposite()) {
                    override fun onNext(t: Any) {
                        if (isLoading) {
                            showLoading(false)
                        }
                        messageObserver.value = "打印成功"
                    }

                    override fun onError(e: Throwable) {
                        if (isLoading) {
                            showLoading(false)
                        }
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }


    fun revokeRelationPoint(id: Long, code: String, pointId: String) {
        showLoading(true)
        val request = RelationPointRequest(id, code, pointId)
        val request1 = BaseUserParamsRequest<RelationPointRequest>()
        request1.params = request
        BuffetClient.getInstance().waiterService.revokeRelationPoint(request1)
                .flatMap { ResponseFlatMap.resultNull(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(getComposite()) {
                    override fun onNext(t: Any) {
                        showLoading(false)
                        // Does not change depositList; the observer of reloadData is expected to
                        // call loadDeposit again.
                        reloadData.value = true
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

    /**
     * All three checks must hold: a protocol version past the tested one, the new buffet plan
     * setting, and a confiscateDepositAuth value of exactly 1.
     */
    fun isConfiscateEnable(): Boolean {
        return ProtocalVersion.isBeyond52() && SettingPreference.isNewBuffetPlanEnable() && SettingPreference.getSystemAuth().confiscateDepositAuth == 1
    }

}
