/*
 * Runs the revoke flow for a payment on the waiter pay screen. queryTicketDetails loads the
 * tickets for a bill and pay way into ticketData. cancelSettle sends the delete request that
 * createDeleteRequest builds and reports the result through cancelData, messageObserver or
 * inputAuth. When authorization fails, inputAuth carries a callback. The view calls it with an
 * entered code, and cancelSettle runs again with the same arguments. Loading is shown before each
 * delete request and hidden in both the success and error paths.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.QueryTicketDetailRequest
import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean
import cn.com.pelribex.pad7.model.http.bean.request.waiter.DeletePayWayRequest
import cn.com.pelribex.pad7.model.http.bean.response.QueryTicketInfo
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler

class JuHeRevokeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Updated only when the query returns code 1; any other code leaves the previous list in
     * place.
     */
    val ticketData = MutableLiveData<MutableList<QueryTicketInfo>>()

    /**
     * True after a successful revoke and false only for a partial-revoke error; other errors leave
     * it unchanged.
     */
    val cancelData = MutableLiveData<Boolean>()

    /**
     * Set only on an authorization error; the listener it holds starts a new cancelSettle with the
     * code the user enters.
     */
    val inputAuth = MutableLiveData<InputAuthFragment.OnInputListener>()

    fun queryTicketDetails(bsId: Long, paywayId: Long) {

        val handler = CoroutineExceptionHandler { _, e ->
            dispatchCommonError(e)
        }

        val request = QueryTicketDetailRequest(bsId, paywayId, -2)

        // The !! turns a response without data into an exception instead of passing null to
        // onResponse.
        launchSingleThread(block = {
            ktService.getTicketDetails(request).data!!
        }, exception = handler, isShowProgress = true, onResponse = {
            if (it.code == 1) {
                it.data.getTicketList().also { ticketList ->
                    // a single ticket is preselected
                    if (ticketList.size == 1) {
                        // For example, a one-ticket result arrives already selected, while a list
                        // of two or more tickets is passed on with its selection flags untouched.
                        ticketList[0].isSelected = true
                    }
                    ticketData.value = ticketList as MutableList<QueryTicketInfo>
                }
            } else {
                messageObserver.value = it.msg
            }
        })
    }

    fun cancelSettle(
        authCode: String,
        bsId: Long,
        pointId: Long,
        payWay: SelectPayWayBean,
        ticketList: MutableList<MutableMap<String, Any>>,
        ifCheckTicketTimeOut: Boolean
    ) {

        // Turned on here and turned off in both onNext and onError, so every outcome clears the
        // spinner.
        showLoading(true)

        val request: BaseUserParamsRequest<DeletePayWayRequest> =
            createDeleteRequest(authCode, bsId, pointId, payWay, ticketList, ifCheckTicketTimeOut)

        // The request runs on the io scheduler and its results come back on the main thread, which
        // lets the callbacks below set LiveData values directly.
        val delObservable = BuffetClient.getInstance().waiterService
            .deletePayWay(request)
            .flatMap(ResponseFlatMap.resultNullData())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        delObservable.subscribe(object : SimpleObserver<String>(composite) {
            override fun onNext(t: String) {
                showLoading(false)
                cancelData.value = true
            }

            override fun onError(e: Throwable) {
                showLoading(false)
                e.printStackTrace()
                // Only the authorization branch retries; the other two branches just report the
                // message.
                when (e) {
                    is PadException.AuthErrorException -> {
                        // retry with the entered authorization code
                        inputAuth.value = InputAuthFragment.OnInputListener { code ->
                            cancelSettle(
                                code,
                                bsId,
                                pointId,
                                payWay,
                                ticketList,
                                ifCheckTicketTimeOut
                            )
                        }
                    }
                    is PadException.JuHeTicketRevokePartException -> {
                        // Setting false here lets the view tell a partial revoke apart from a full
                        // success while still showing the server message.
                        cancelData.value = false
                        messageObserver.value = e.message
                    }
                    else -> {
                        messageObserver.value = e.message
                    }
                }

            }
        })

    }

    /**
     * Builds the delete payload from the chosen pay way. Both lastTotal and takeMoney take
     * bean.takeMoney, giveChange is always 0.0, and the request is always marked as a new-style
     * cancel.
     */
    private fun createDeleteRequest(
        authCode: String,
        bsId: Long,
        pointId: Long,
        bean: SelectPayWayBean,
        ticketList: MutableList<MutableMap<String, Any>>,
        ifCheckTicketTimeOut: Boolean
    ): BaseUserParamsRequest<DeletePayWayRequest> {
        val p = DeletePayWayRequest()
        p.bsId = bsId
        p.pointId = pointId
        p.lastTotal = bean.takeMoney
        p.takeMoney = bean.takeMoney
        p.tsPaywayId = bean.getTsPaywayId()
        p.paywayId = bean.paywayId
        p.giveChange = 0.0

        // The caller's list is stored as is, not copied, so later changes to it are sent on a
        // retry.
        p.unsettleTicketDetails = ticketList
        p.setIfNewCancel(true)
        p.setAuthCode(authCode)
        p.setIfCheckTicketTimeOut(ifCheckTicketTimeOut)
        // The employee id is read from preferences on every call, so a retry uses whoever is
        // logged in at that moment.
        p.setEmpId(SettingPreference.getLoginUserId())


        val request: BaseUserParamsRequest<DeletePayWayRequest> = BaseUserParamsRequest()
        request.setParams(p)

        return request
    }

}
