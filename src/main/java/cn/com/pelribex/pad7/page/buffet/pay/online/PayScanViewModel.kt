/*
 * Runs the scan-code and manual payment screen of a buffet order and reports each outcome to the
 * view through LiveData. Callers first inject the point, the settle request, the pay way and the
 * multiple-pay flag; each network method then reads these lateinit fields, so calling one before
 * its setter throws. Requests are wrapped in BaseUserParamsRequest, sent through BuffetClient's
 * waiterService on the io scheduler and answered on the main thread. Two one-second pollers, for
 * the settle state and the payment state, share timeDisposable, so starting one cancels the other.
 * Both give up after about thirty ticks.
 */
package cn.com.pelribex.pad7.page.buffet.pay.online

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.db.entity.PayWay
import cn.com.pelribex.pad7.model.db.entity.PayWayDao
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.QueryOrderAllRequest
import cn.com.pelribex.pad7.model.http.bean.request.SettleRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.BillStateRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CancelPreSettleRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.FastForceSettleRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ManualPayRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.PayBarCodeRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryBsStateRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.UpdateScanCodePayMoneyRequest
import cn.com.pelribex.pad7.model.http.bean.response.BillStateResponse
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryBsStateResponse
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.PayBillViewItem

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class PayScanViewModel(application: Application) : BaseViewModel(application) {
    val showBillList: MutableLiveData<List<Any>> = MutableLiveData()
    val settleState: MutableLiveData<Boolean> = MutableLiveData()
    val billStateFail: MutableLiveData<Boolean> = MutableLiveData()
    val cancelPreSettle: MutableLiveData<Boolean> = MutableLiveData()
    val parBarCode: MutableLiveData<Boolean> = MutableLiveData()
    val updateMoney: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Besides the listed codes, manualPay and fastForceSettle post 4 when they succeed in
     * multiple-pay mode.
     */
    val payState: MutableLiveData<Int> = MutableLiveData()//0等待支付结果  1成功  2失败  3未知
    lateinit var payWay:PayWay//支付方式
        private set
    /**
     * Only checkBillPayState changes this, setting it to 1, and queryBsStateInfo branches on it to
     * choose between a single answer and polling.
     */
    private var billPayStateIndex: Int = 0  //0刚进入查单  1.中途
    /**
     * fastForceSettle posts a listener here when the server rejects the auth code. Invoking the
     * listener retries fastForceSettle with the newly entered code.
     */
    val authCodeListener: MutableLiveData<InputAuthFragment.OnInputListener> = MutableLiveData()
    private lateinit var pointData: BuffetPoint
    private lateinit var settleRequest: SettleRequest
    private var isMultiplePay = false
    /**
     * This is shared by checkBillSettleState and checkBillPayState, so at most one polling timer
     * is held. Both response handlers dispose it on success.
     */
    private lateinit var timeDisposable: Disposable

    fun setPointData(data: BuffetPoint) {
        this.pointData = data
    }

    fun setSettleRequest(data: SettleRequest) {
        settleRequest = data
    }

    /**
     * This takes the first row matching the id. An id with no row makes list()[0] throw
     * IndexOutOfBoundsException, and payWay then stays uninitialized.
     */
    fun setPayWayId(id:Long) {
        payWay = PadApplication.getInstance().daoSession.payWayDao.queryBuilder().where(PayWayDao.Properties.Id.eq(id)).build().list()[0]
    }
    fun setIsMultiplePayState(isMultiple:Boolean) {
        this.isMultiplePay = isMultiple
    }

    /**
     * Needs setPointData first. The converted rows reach showBillList; a failure instead sends its
     * message to messageObserver.
     */
    fun queryBillInfo() {
        showLoading(true)
        val request = QueryOrderAllRequest(pointData.pointId, 1, 1, true)
        val waiterRequest = BaseUserParamsRequest<QueryOrderAllRequest>()
        waiterRequest.setParams(request)
        BuffetClient.getInstance()
                .waiterService
                .queryOrderAll(waiterRequest)
                .flatMap { ResponseFlatMap.result(it) }
                .flatMap { convertToViewItem(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<Any>>(composite) {
                    override fun onNext(t: List<Any>) {
                        showLoading(false)
                        showBillList.value = t
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }

    /**
     * Flattens the order into display rows: each dish is followed directly by its package details,
     * so the list can be longer than itemList. A null itemList still emits an empty list. Only
     * onNext is called.
     */
    private fun convertToViewItem(billResponse: QueryOrderAllResponse): ObservableSource<MutableList<PayBillViewItem>> {
        return Observable.create { emitter ->
            val list = mutableListOf<PayBillViewItem>()
            billResponse.itemList?.let {
                // The setting is read once per conversion, so every row in one list uses the same
                // price format.
                var hidePriceSymbol = SettingPreference.isHidePriceSymbol()
                for (item in it) {
                    val viewItem = PayBillViewItem()
                    list.add(viewItem)
                    // This is a 1-based number taken from indexOf, which returns the first equal
                    // element. For example, the third dish gets 3. Detail rows get no index, so
                    // the numbering counts only dishes.
                    viewItem.index = it.indexOf(item) + 1
                    viewItem.isOrdered = true
                    viewItem.count = item.quantity
                    viewItem.itemId = item.itemId
                    viewItem.name = item.itemName
                    viewItem.unit = item.unitName

                    if (hidePriceSymbol) {
                        viewItem.price = FormatUtil.formatPriceNoExtra(item.subTotal.toDouble())
                        viewItem.singlePrice = FormatUtil.formatPriceNoExtra(item.price.toDouble())
                    } else {
                        viewItem.price = FormatUtil.formatSymbolPriceWithoutSpace(item.subTotal.toDouble())
                        viewItem.singlePrice = FormatUtil.formatSymbolPriceWithoutSpace(item.price.toDouble())
                    }
                    viewItem.sizeMethods = item.methodText
                    //套餐  0普通菜 1套餐主菜 2套餐明细
                    if (item.pkgList.isNullOrEmpty()) {
                        viewItem.type = 0
                    } else {
                        viewItem.type = 1
                    }
                    // Detail rows go right after their dish and point back to it through
                    // parentItemId, which lets the view group them under the dish.
                    item.pkgList?.let {
                        for (detail in it) {
                            val detailViewItem = PayBillViewItem()
                            list.add(detailViewItem)
                            detailViewItem.type = 2
                            detailViewItem.parentItemId = viewItem.itemId
                            detailViewItem.isOrdered = true
                            detailViewItem.count = detail.quantity.toDouble()
                            detailViewItem.name = detail.name
                            detailViewItem.unit = detail.unitName
                            if (hidePriceSymbol) {
                                detailViewItem.price = FormatUtil.formatPriceNoExtra(item.subTotal.toDouble())
                                detailViewItem.singlePrice = FormatUtil.formatPriceNoExtra(item.price.toDouble())
                            } else {
                                detailViewItem.price = FormatUtil.formatSymbolPriceWithoutSpace(item.subTotal.toDouble())
                                detailViewItem.singlePrice = FormatUtil.formatSymbolPriceWithoutSpace(item.price.toDouble())
                            }
                            detailViewItem.sizeMethods = detail.methodText
                        }
                    }
                }
            }
            emitter.onNext(list)
        }
    }

    //查询结账结果
    private fun queryBillSettleInfo(isShow:Boolean) {
        if (isShow)showLoading(true)
        val settleRequest = BillStateRequest(pointData.bsId)
        BuffetClient.getInstance()
                .waiterService
                .getBillSettleState(settleRequest)
                .flatMap { ResponseFlatMap.result(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<BillStateResponse>(composite){
                    override fun onNext(response: BillStateResponse) {
                        if (isShow)showLoading(false)
                        // On success the timer is stopped. Otherwise it keeps polling, and
                        // settleState is posted on every response, false included.
                        if (response.isSettled == 1) {//结账成功
                            if (!timeDisposable.isDisposed){
                                timeDisposable.dispose()
                            }
                        }
                        settleState.value = response.isSettled == 1
                    }

                    override fun onError(e: Throwable) {
                        if (isShow)showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }

    /**
     * Needs setPointData and setPayWayId. In multiple-pay mode it also needs setSettleRequest,
     * because the serial number and pay-flow id are copied from settleRequest.
     */
    fun manualPay() {
        showLoading(true)
        val request = ManualPayRequest(pointData.bsId, pointData.bsCode, payWay.id)
        if (isMultiplePay) {//是否为多付
            request.pageSerialNo = settleRequest.pageSerialNo
            request.tsPaywayId = settleRequest.tsPaywayId.toString()
        }
        val waiterRequest = BaseUserParamsRequest<ManualPayRequest>()
        waiterRequest.setParams(request)
        BuffetClient.getInstance()
                .waiterService
                .manualPay(waiterRequest)
                .flatMap { ResponseFlatMap.result(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(response: Any) {
                        showLoading(false)
                        // A multiple-pay success only posts payState 4. It does not mark the bill
                        // settled, so the view decides what comes next.
                        if (isMultiplePay) {
                            payState.value = 4
                        } else {
                            settleState.value = true
                        }
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }

    /**
     * The auth code is sent with the point's bill id and code. The multiple-pay fields are copied
     * from settleRequest the same way as in manualPay.
     */
    fun fastForceSettle(authCode:String) {
        showLoading(true)
        val request = FastForceSettleRequest(pointData.bsId,pointData.bsCode,"1",authCode)
        if (isMultiplePay) {
            request.pageSerialNo = settleRequest.pageSerialNo
            request.tsPaywayId = settleRequest.tsPaywayId
        }
        val waiterRequest = BaseUserParamsRequest<FastForceSettleRequest>()
        waiterRequest.setParams(request)
        BuffetClient.getInstance()
                .waiterService
                .fastEnForceSettle(waiterRequest)
                .flatMap { ResponseFlatMap.result(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(response: Any) {
                        showLoading(false)
                        if (isMultiplePay) {
                            payState.value = 4
                        }else {
                            settleState.value = true
                        }
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        // An auth rejection does not show the error message. Instead it offers a
                        // new input whose callback re-enters this method, so the user can retry
                        // until the code is accepted or another error occurs.
                        if (e is PadException.AuthErrorException) {
                            authCodeListener.value = InputAuthFragment.OnInputListener {
                                fastForceSettle(it)
                            }
                        }else {
                            showLoading(false)
                            messageObserver.value = e.message
                        }
                    }

                })
    }

    /**
     * Polls the settle state once per second. interval emits 0 after one second, then 1, 2 and so
     * on, so ticks 0 to 29 each send a query. Tick 30, about 31 seconds in, stops the timer and
     * posts billStateFail.
     */
    fun checkBillSettleState() {
        showLoading(true)
        //每秒循环查询一次
        if (::timeDisposable.isInitialized) timeDisposable.dispose()
        timeDisposable = Observable.interval(1L,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.toInt() >= 30) {//30秒取消
                        timeDisposable.dispose()
                        showLoading(false)
                        billStateFail.value = true
                    }else {
                        queryBillSettleInfo(false)
                    }
                }
        // Adding the timer to composite lets it be disposed together with the other subscriptions.
        composite.add(timeDisposable)
    }

    /**
     * Polls the payment state through queryBsStateInfo. The check here is > 30, so ticks 0 to 30
     * query, 31 requests in all, and tick 31, about 32 seconds in, stops the timer and posts
     * payState 3.
     */
    fun checkBillPayState() {
        // This must be set before the first tick, so that queryBsStateInfo takes the polling
        // branch and may dispose the timer.
        billPayStateIndex = 1
        showLoading(true)
        if (::timeDisposable.isInitialized) timeDisposable.dispose()
        timeDisposable = Observable.interval(1L,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.toInt() > 30) {//30秒取消
                        timeDisposable.dispose()
                        showLoading(false)
                        payState.value = 3
                    }else {
                        queryBsStateInfo()
                    }
                }
        composite.add(timeDisposable)
    }

    /**
     * Needs setSettleRequest. It copies the bill, point, change, total, order code, sale type and
     * taken money from settleRequest.
     */
    fun cancelPreSettle() {
        showLoading(true)
        val request = BaseUserParamsRequest<CancelPreSettleRequest>()
        val cancelPreSettleRequest = CancelPreSettleRequest()
        request.setParams(cancelPreSettleRequest)
        cancelPreSettleRequest.bsId = settleRequest.bsId//订单ID
        cancelPreSettleRequest.pointId = settleRequest.pointId//结账台ID
        cancelPreSettleRequest.giveChange = settleRequest.giveChange//找零金额
        cancelPreSettleRequest.lastTotal = settleRequest.lastTotal//账单金额
        cancelPreSettleRequest.orderCode = settleRequest.orderCode//订单号
        cancelPreSettleRequest.saleType = settleRequest.saleType//点单模式
        cancelPreSettleRequest.takeMoney = settleRequest.takeMoney//实收金额
        // The pay-flow id is sent only in multiple-pay mode. Otherwise the request leaves that
        // field as CancelPreSettleRequest sets it.
        if (isMultiplePay)
            cancelPreSettleRequest.tsPaywayId = settleRequest.tsPaywayId//支付流水id 多方式结账使用
        BuffetClient.getInstance()
                .waiterService
                .cancelPreSettle(request)
                .flatMap { ResponseFlatMap.resultNullData(it)}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<String>(composite) {
                    override fun onNext(t: String) {
                        showLoading(false)
                        cancelPreSettle.value = true
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }

    /**
     * Needs setSettleRequest and setPayWayId. The scanned code and the amount are sent together
     * with settleRequest.state, which queryBsStateInfo refreshes from each state response.
     */
    fun onlineBarCodePay(money:Double, barCode:String) {
        showLoading(true)
        val payBarCodeRequest = PayBarCodeRequest(settleRequest.bsId,
                settleRequest.pointId,
                payWay.id,
                money,
                barCode,
                settleRequest.state)
        payBarCodeRequest.pageSerialNo = settleRequest.pageSerialNo
        // Unlike manualPay, the serial number and pay-flow id are sent whether or not the flag for
        // multiple pay is set.
        payBarCodeRequest.tsPaywayId = settleRequest.tsPaywayId.toString()//支付流水id 多方式结账使用
        val waiterRequest = BaseUserParamsRequest<PayBarCodeRequest>()
        waiterRequest.setParams(payBarCodeRequest)
        BuffetClient.getInstance()
                .waiterService
                .onlinePayBarCode(waiterRequest)
                .flatMap { ResponseFlatMap.resultNullData(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(t: Any) {
                        showLoading(false)
                        parBarCode.value = true
                    }

                    // Posting false as well as true lets the view leave its waiting state on
                    // failure, not just on success.
                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                        parBarCode.value = false
                    }

                })
    }

    /**
     * Called once directly after the screen opens, when billPayStateIndex is 0. In that mode one
     * response decides payState: state 1 gives 1 and any other state gives 2.
     */
    fun queryBsStateInfo() {
        val request = QueryBsStateRequest(settleRequest.bsId,settleRequest.pageSerialNo)
        val waiterRequest = BaseUserParamsRequest<QueryBsStateRequest>()
        waiterRequest.setParams(request)
        BuffetClient.getInstance()
                .waiterService
                .queryBsState(waiterRequest)
                .flatMap { ResponseFlatMap.result(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<QueryBsStateResponse>(composite) {
                    override fun onNext(t: QueryBsStateResponse) {
                        // The latest state is stored back into settleRequest, so the next
                        // onlineBarCodePay sends it.
                        settleRequest.state = t.state
                        if (billPayStateIndex == 0) {//刚进入
                            if (t.state == 1) {//查账单成功
                                payState.value = 1
                            }else {
                                payState.value = 2
                            }
                        }else {
                            if (t.state == 1) {
                                if (!timeDisposable.isDisposed) {
                                    timeDisposable.dispose()
                                    payState.value = 1
                                }
                            }
                        }
                    }

                    // An error posts 3 but does not stop the timer, so later ticks can still post
                    // 1.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        messageObserver.value = e.message
                        payState.value = 3
                    }

                })
    }

    /**
     * Needs setSettleRequest. It sends the new amount with the bill id, serial number and pay-flow
     * id. A failure only shows the message, and updateMoney is not set to false.
     */
    fun updatePayMoney(money:Double) {
        showLoading(true)
        val payMoneyRequest = UpdateScanCodePayMoneyRequest(settleRequest.bsId,
                settleRequest.pageSerialNo, settleRequest.tsPaywayId.toString(), money)
        val request = BaseUserParamsRequest<UpdateScanCodePayMoneyRequest>()
        request.setParams(payMoneyRequest)
        BuffetClient.getInstance()
                .waiterService
                .updateScanCodePayMoney(request)
                .flatMap { ResponseFlatMap.resultNullData(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<Any>(composite) {
                    override fun onNext(response: Any) {
                        showLoading(false)
                        updateMoney.value = true
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }

}
