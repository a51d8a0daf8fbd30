/*
 * Talks to the waiter service for the deposit dialog: it loads the current deposit record,
 * registers a deposit and prepares a scan payment, and reports each outcome through LiveData. Each
 * call shows the loading state, runs the request on the io scheduler and delivers on the main
 * thread, so LiveData values can be set directly; on error it hides loading, prints the trace and
 * posts the message to messageObserver. loadDepositRecord must succeed before registerDeposit,
 * because it stores depositResponse, which registerDeposit reads for the id and code and publishes
 * again on success.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.DepositPrePayScanRequest
import cn.com.pelribex.pad7.model.http.bean.request.DepositRequest
import cn.com.pelribex.pad7.model.http.bean.request.PayWayDeposit
import cn.com.pelribex.pad7.model.http.bean.request.RegisterDepositRequest
import cn.com.pelribex.pad7.model.http.bean.response.DepositPayWay
import cn.com.pelribex.pad7.model.http.bean.response.DepositResponse
import cn.com.pelribex.pad7.model.http.bean.response.InitDepositRecord
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DepositRegisterViewModel(application: Application) : BaseViewModel(application) {

    // 根据版本来确认是新押金还是老押金
    private val depositType = if (!ProtocalVersion.isBeyond49() && SettingPreference.isNewBuffetPlanEnable()) 0 else 1
    /**
     * 初始押金数据
     */
    val depositData = MutableLiveData<DepositResponse>()
    /**
     * Emits true once the pre-settle request succeeds, which tells the fragment to open the pay
     * scan screen.
     */
    val preState = MutableLiveData<Boolean>()
    /**
     * Emits the loaded deposit record, not the server reply, once registration succeeds.
     */
    val buffetData = MutableLiveData<InitDepositRecord>()
    private lateinit var depositResponse: DepositResponse

    /**
     * 获取当前正在使用的押金
     */
    fun loadDepositRecord() {
        showLoading(true)
        val userId = SettingPreference.getLoginUserId()
        val request = DepositRequest(depositType, userId)
        val baseRequest = BaseUserParamsRequest<DepositRequest>()
        baseRequest.params = request
        BuffetClient.getInstance()
                .waiterService
                .initDepositRecord(baseRequest)
                .flatMap { response -> ResponseFlatMap.result(response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<DepositResponse>(composite) {
                    override fun onNext(t: DepositResponse) {
                        showLoading(false)
                        // Kept so registerDeposit can reuse the id, code and record without
                        // another load.
                        depositResponse = t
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
     * 注册押金订单
     */
    fun registerDeposit(payMoney: Double, payWay: DepositPayWay, remark: String) {
        showLoading(true)
        // Throws if loadDepositRecord has not yet delivered a record, since depositResponse is
        // lateinit.
        val id = depositResponse.buffetDeposit.id
        val code = depositResponse.buffetDeposit.code
        var payWayList = getPayWayList(payMoney, payWay)
        val request = RegisterDepositRequest(id, code, depositType, remark, payMoney, payWayList)
        val baseRequest = BaseUserParamsRequest<RegisterDepositRequest>()
        baseRequest.params = request
        BuffetClient.getInstance().waiterService
                .registerDeposit(baseRequest)
                .flatMap { response -> ResponseFlatMap.result(response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(t: Any) {
                        showLoading(false)
                        // The reply body t is not used; success alone triggers the emission.
                        buffetData.value = depositResponse.buffetDeposit
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

    private fun getPayWayList(payMoney: Double, payWay: DepositPayWay): MutableList<PayWayDeposit> {
        var list = mutableListOf<PayWayDeposit>()
        // Exactly one entry, carrying the whole amount on the chosen pay way.
        list.add(PayWayDeposit(payMoney, payWay.id, "1"))
        return list
    }

    /**
     * 预备支付
     */
    fun preDepositSettle(deposit: InitDepositRecord, payMoney: Double, remark: String) {
        showLoading(true)
        // A relation point id of 0 is sent as null, so 0L becomes null while 15L stays 15.
        val relationPointId = if (deposit.relationPointId == 0L) null else deposit.relationPointId
        val request = DepositPrePayScanRequest(deposit.id, deposit.code, depositType, payMoney, deposit.peopleQty.toInt(), relationPointId, remark)
        val baseRequest = BaseUserParamsRequest<DepositPrePayScanRequest>()
        baseRequest.params = request
        BuffetClient.getInstance().waiterService
                .preRegisterDeposit(baseRequest)
                .flatMap { response -> ResponseFlatMap.resultNull(response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(t: Any) {
                        showLoading(false)
                        // Set on the main thread, so observers are notified at once.
                        preState.setValue(true)
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }
}
