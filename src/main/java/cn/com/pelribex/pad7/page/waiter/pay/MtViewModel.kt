/*
 * Runs a coupon check-and-redeem screen. A coupon code is checked with the server, and the
 * response fills the observable texts and LiveData the view binds to. The user can then change the
 * ticket count or the chosen item before verifying. checkCoupon must succeed first, because
 * updateCount reuses mCouponNo, and the price, count and verify steps all read couponData or
 * mTicketResponse. verifyCoupon gets a token and builds a request from this state plus the
 * payments held in SettleManager. It then reports through verifySuccess or verifyError.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.conf.TextConstants
import cn.com.pelribex.pad7.ext.formatNumber
import cn.com.pelribex.pad7.ext.handleResultError
import cn.com.pelribex.pad7.ext.toSmallPrice
import cn.com.pelribex.pad7.model.bean.MtCoupon
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.helper.SettleManager
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CheckTicketItem
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CheckTicketRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CheckTicketResponse
import cn.com.pelribex.pad7.model.http.bean.request.waiter.OtherParams
import cn.com.pelribex.pad7.model.http.bean.request.waiter.OtherPayWay
import cn.com.pelribex.pad7.model.http.bean.request.waiter.VerifyTicketPayWay
import cn.com.pelribex.pad7.model.http.bean.request.waiter.VerifyTicketRequest
import cn.com.pelribex.pad7.utils.DoubleUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class MtViewModel(application: Application) : BaseViewModel(application) {
    var toPayText = ObservableField<String>()
    var payedText = ObservableField<String>()
    var totalCountText = ObservableField<String>()

    var couponVisibility = ObservableInt(View.GONE)
    var couponData = MutableLiveData<CheckTicketResponse>()
    var ticketBean = MutableLiveData<MtCoupon>()
    //查券失败时清空券号
    var clearCouponNo = MutableLiveData<Boolean>()
    //券数量选择成功
    var onCountChanged = MutableLiveData<Int>()
    //美团验券成功
    var verifySuccess = MutableLiveData<Boolean>()
    var verifyError = MutableLiveData<Boolean>()

    var bsId = 0L
    var pointId: Long = 0
    var bsCode = ""
    /**
     * Read from SettleManager when the view model is built. Later changes there are not seen
     * unless this var is reassigned.
     */
    var moneyToPay = SettleManager.get().moneyToPay
    /**
     * Holds the latest successful check, whether from checkCoupon or updateCount. couponData is
     * set only by checkCoupon.
     */
    var mTicketResponse: CheckTicketResponse? = null

    /**
     * Kept so that updateCount can query the same code again with a new count.
     */
    var mCouponNo: String? = null

    //优惠券数量
    private var mCouponCount: Int = 1
    //已选择的优惠菜品位置
    private var mItemSelection: Int = 0

    fun checkCoupon(couponNo: String) {
        // An empty code only shows a prompt, and no request is sent.
        if (couponNo.isEmpty()) {
            messageObserver.value = resource.getString(R.string.input_coupon_no)
            return
        }
        mCouponNo = couponNo
        // A new coupon always starts from one ticket, whatever count the last coupon reached.
        mCouponCount = 1
        // A failed check shows the common error and asks the view to clear the code field.
        // postValue is used because the handler may run off the main thread.
        val noneExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                dispatchCommonError(exception)
                clearCouponNo.postValue(true)
            }
        }
        launchSingleThread(
                {
                    val checkTicketRequest = CheckTicketRequest(
                            bsId = bsId.toString(), ticketCode = couponNo, count = mCouponCount, giveChange = moneyToPay)
                    val response = ktService.checkTicket(checkTicketRequest)
                    // Any result other than 1 becomes an exception, which ends up in the handler
                    // above.
                    if (response.result != 1)
                        throw handleResultError(response.errorCode, response.msg)
                    else
                        response.data
                },
                noneExceptionHandler, true, {
            couponVisibility.set(View.VISIBLE)
            ticketBean.value = MtCoupon(TextConstants.getMtCouponTypeText(it.ticketType), it.ticketType, it.ticketValue.toSmallPrice(), it.ticketName
                    ?: "", couponNo)
            toPayText.set(moneyToPay.formatNumber())
            payedText.set(countPrice(it).formatNumber())
            totalCountText.set("顾客共有${it.count}张券可验证")
            // Stored before couponData is published, so observers reacting to couponData see a
            // matching mTicketResponse.
            mTicketResponse = it
            couponData.value = it
        })
    }

    /**
     * These two types redeem one chosen item instead of a face value.
     */
    fun isItemPart(data: CheckTicketResponse): Boolean = data.ticketType == Constants.MT_TYPE_SET || data.ticketType == Constants.MT_TYPE_ITEM

    fun updateItemPosition(position: Int) {
        mItemSelection = position
        // Recomputes the shown amount for the newly chosen item without asking the server again.
        couponData.value?.let { payedText.set(countPrice(it).formatNumber()) }
    }

    //计算优惠价
    private fun countPrice(response: CheckTicketResponse): Double {
        // If the selected index is out of range or the list is null, the runCatching and elvis
        // give 0.0. Class tickets add up every item price. Other types use face value times count;
        // for example, 20 x 3 = 60, which the min below cuts to 50 when moneyToPay is 50.
        val usePrice = when (response.ticketType) {
            Constants.MT_TYPE_SET, Constants.MT_TYPE_ITEM -> runCatching { response.itemList?.get(mItemSelection)?.price }.getOrNull()
                    ?: 0.0
            Constants.MT_TYPE_CLASS -> response.itemList?.sumOf { it.price } ?: 0.0
            else -> DoubleUtil.mul(response.ticketValue, mCouponCount.toDouble())
        }
        return min(moneyToPay, usePrice)
    }

    /**
     * The limit is the response's count, or maxCount for class tickets. With no coupon loaded the
     * limit is 0, so every count is invalid. With withWarning the reason is shown as a message;
     * without it, this is only the range test 1..maxCount.
     */
    fun isValidCount(count: Int, withWarning: Boolean = false): Boolean {
        var maxCount = couponData.value?.count ?: 0
        if (couponData.value?.ticketType == Constants.MT_TYPE_CLASS) {
            maxCount = couponData.value?.maxCount ?: 0
        }
        return if (withWarning) {
            when {
                count < 1 -> {
                    showMessage(resource.getString(R.string.mt_min_count))
                    false
                }
                count > maxCount -> {
                    showMessage(String.format(resource.getString(R.string.mt_max_count), maxCount.toString()))
                    false
                }
                else -> true
            }
        } else count in 1..maxCount
    }

    //是否到达最大值
    fun isReachToMax(count: Int): Boolean {
        // Uses the same limit as isValidCount. With no coupon loaded the limit is 0, so any
        // non-negative count counts as reached.
        val maxCount = if (couponData.value?.ticketType == Constants.MT_TYPE_CLASS) couponData.value?.maxCount ?: 0 else couponData.value?.count ?: 0
        return count >= maxCount
    }

    fun plusCount() {
        // Adding is refused once the shown redeemed amount covers the amount to pay. If either
        // text is unset or fails to parse, the exception is swallowed and this check is skipped.
        try {
            val currentPrice = payedText.get()!!.toDouble()
            val payAmount = toPayText.get()!!.toDouble()
            if (currentPrice >= payAmount) {
                messageObserver.value = resource.getString(R.string.mt_pay_enough)
                return
            }
        } catch (t: Throwable) {
        }
        var maxCount = couponData.value?.count ?: 0
        if (couponData.value?.ticketType == Constants.MT_TYPE_CLASS) {
            maxCount = couponData.value?.maxCount ?: 0
        }
        val newCount = mCouponCount + 1
        // Example: count 2 with a limit of 2 gives newCount 3, which shows the max-count message
        // instead of querying.
        if (newCount <= maxCount) updateCount(newCount)
        else messageObserver.value = String.format(resource.getString(R.string.mt_max_count), maxCount.toString())
    }

    fun minusCount() {
        val newCount = mCouponCount - 1
        // The count never goes below 1; at 1 this does nothing.
        if (newCount >= 1) updateCount(newCount)
    }

    /**
     * The server is asked again with the new count. mCouponCount, mTicketResponse and payedText
     * change only after it answers with result 1, so a failed request leaves the old count in
     * place.
     */
    fun updateCount(count: Int) {
        launchSingleThread(
                {
                    val checkTicketRequest = CheckTicketRequest(
                            bsId = bsId.toString(), ticketCode = mCouponNo ?: "", count = count, giveChange = moneyToPay)
                    val response = ktService.checkTicket(checkTicketRequest)
                    if (response.result != 1)
                        throw handleResultError(response.errorCode, response.msg)
                    else
                        response.data
                },
                showLoading = false) {
            mTicketResponse = it
            mCouponCount = count
            payedText.set(countPrice(it).formatNumber())
            onCountChanged.value = count
        }
    }

    fun verifyCoupon(selectedItem: List<CheckTicketItem>?) {
        // Does nothing until a coupon has been checked.
        couponData.value?.let { ticket ->
            val tokenFlow = flow<String> {
                val tokenRequest = ktService.getToken(BaseRequest())
                if (tokenRequest.result != 1)
                    throw handleResultError(tokenRequest.errorCode, tokenRequest.msg)
                else emit(tokenRequest.data)

            }
            val requestFlow = tokenFlow.map {
                createVerifyRequest(ticket, selectedItem, it)
            }
            val verify = requestFlow.map {
                val response = ktService.verifyTicket(it)
                if (response.result != 1)
                    throw handleResultError(response.errorCode, response.msg)
                else response.data
            }
            // Any failure in the chain goes to disPatchTimeOutError.
            launchFlowThread(verify, {
                disPatchTimeOutError(it)
            }, true, {
                verifySuccess.value = true
            })
        }
    }

    private fun disPatchTimeOutError(throwable: Throwable) {
        // Only a verify error sets verifyError; other exceptions leave it unchanged here.
        if (throwable is PadException.VerifyErrorException) {
            verifyError.value = true
        }
    }

    private fun createVerifyRequest(ticket: CheckTicketResponse, items: List<CheckTicketItem>?, token: String): VerifyTicketRequest {
        val moneyTotal = SettleManager.get().moneyTotal
        val moneyPayed = SettleManager.get().moneyPayed

        val payList = createMtPayWayList()
        // Class tickets send the item list from the latest check, which reflects the current
        // count. Other types send the items the caller picked.
        val mtItemList = if (ticket.ticketType == Constants.MT_TYPE_CLASS) {
            mTicketResponse?.itemList
        } else {
            items
        }
        val otherPayList = createOtherPayWayList()
        val request = VerifyTicketRequest(
                bsId = bsId.toString(),
                bsCode = bsCode,
                pointId = pointId,
                token_id = token,
                dealId = ticket.dealId,
                ticketCode = ticket.ticketCode,
                ticketCount = mCouponCount,
                giveChange = moneyToPay,
                lastTotal = moneyTotal,
                takeMoney = moneyPayed,
                modifyTime = System.currentTimeMillis(),
                mtPaywayList = payList,
                itemList = mtItemList?.toMutableList(),
                paywayList = otherPayList.toMutableList()
        )
        return request
    }

    /**
     * Builds one entry whose take_money is parsed back from payedText, so it matches the redeemed
     * amount on screen. payedText must already be set by a check, or the !! throws.
     */
    private fun createMtPayWayList(): List<VerifyTicketPayWay> {
        val mtPayList = mutableListOf<VerifyTicketPayWay>()
        mtPayList.add(VerifyTicketPayWay().apply {
            take_money = payedText.get()!!.toDouble()
            payway_id = "9"
            payway_name = "美团点评团购"
            payway_type_id = "509"
            give_change = 0
            is_deposit = 0
            sort_order = 1
        })
        return mtPayList
    }

    private fun createOtherPayWayList(): List<OtherPayWay> {
        val payList = mutableListOf<OtherPayWay>()
        // Copies every payment already recorded in SettleManager into the request form.
        SettleManager.get().payList.forEach {
            val wayBean = OtherPayWay()
            wayBean.apply {
                payMoney = it.payMoney
                takeMoney = it.takeMoney
                paywayId = it.paywayId
                payWayTypeId = it.paywayTypeId
                paywayName = it.name
                giveChange = it.noGiveChan
                isDeposit = it.isDeposit
                sortOrder = it.sortOrder

                // Only these two type ids get extra params. Every other payment is sent without
                // paramsMap.
                if (payWayTypeId == 508L) {
                    val params = OtherParams()
                    params.crmrs = it.crmrs
                    paramsMap = params
                } else if (payWayTypeId == 506L) {
                    val params = OtherParams()
                    params.noGiveChan = it.noGiveChan
                    // ticketNum is sent as a string in the params, unlike the numeric fields
                    // around it.
                    params.ticketCount = it.ticketNum.toString()
                    params.ticketValue = it.ticketValue
                    paramsMap = params
                }
            }
            payList.add(wayBean)
        }
        return payList
    }
}
