/*
 * Builds and sends the waiter's batch of item sell-out or quantity-limit changes, and requests a
 * printout of sold-out items. itemSubmit turns on loading, gets a request Observable from
 * packageSubmitService and reports the outcome through submit, messageObserver or inputAuthCode.
 * packageSubmitService picks the limit or sell-out request by fromIndex. The request builders turn
 * the added and removed ItemOperateBean lists into LimitItem or SellOutItem lists. fromIndex is
 * the shared mode switch, so setFromIndex must run before itemSubmit for the limit request to be
 * chosen.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.bean.ItemOperateBean
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.LimitItem
import cn.com.pelribex.pad7.model.http.bean.request.waiter.LimitRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.PrintSellOutItemsRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SellOutItem
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SellOutRequest
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import cn.com.pelribex.pad7.utils.ListUtil

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Locale

class OperateSelectedViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Mode switch read by packageSubmitService: only 1 selects the limit request, while null or
     * any other value, such as 2, selects the sell-out request.
     */
    private var fromIndex: Int? = null
    /**
     * Receives a retry listener after an authorization failure; calling it with a new code
     * resubmits the same add and delete lists.
     */
    var inputAuthCode = MutableLiveData<InputAuthFragment.OnInputListener>()

    /**
     * Set to true after each successful submit; nothing here ever sets it to false.
     */
    val submit = MutableLiveData<Boolean>()

    /**
     * 估清，限量提交
     */
    fun itemSubmit(itemAddList: List<ItemOperateBean>,
                   itemDelList: List<ItemOperateBean>, authCode: String) {
        showLoading(true)
        packageSubmitService(itemAddList, itemDelList, authCode)
                .compose(applySchedulers())
                .subscribe(object : SimpleObserver<Any>(compositeDisposable) {
                    // Loading is cleared in both onNext and onError, so the indicator does not
                    // stay on once the request ends.
                    override fun onNext(responseNull: Any) {
                        showLoading(false)
                        submit.value = true
                        messageObserver.value = "提交菜品成功"
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        // An authorization error shows no message; instead it publishes a listener
                        // that reruns itemSubmit with the original lists and whatever code it is
                        // given, so every further auth failure publishes a fresh listener.
                        when (e) {
                            is PadException.AuthErrorException -> {
                                inputAuthCode.value = InputAuthFragment.OnInputListener {
                                    itemSubmit(itemAddList, itemDelList, it)
                                }
                            }
                            else -> {
                                messageObserver.value = e.message
                            }
                        }
                    }
                })
    }

    /**
     * Both branches map the raw response through ResponseFlatMap.resultNull, so itemSubmit gets
     * the same Observable<Any> shape whichever endpoint is used.
     */
    private fun packageSubmitService(itemAddList: List<ItemOperateBean>,
                                     itemDelList: List<ItemOperateBean>,
                                     authCode: String): Observable<Any> {
        return if (fromIndex != null && fromIndex == 1) {
            waiterService().itemLimitSubmit(BaseUserParamsRequest<LimitRequest>()
                    .apply {
                        params = createLimitRequest(itemAddList, itemDelList, authCode)
                    })
                    .flatMap { ResponseFlatMap.resultNull(it) }
        } else {
            waiterService().itemSellOutsSubmit(BaseUserParamsRequest<SellOutRequest>()
                    .apply {
                        params = createSellOutRequest(itemAddList, itemDelList, authCode)
                    })
                    .flatMap { ResponseFlatMap.resultNull(it) }
        }
    }

    private fun createSellOutRequest(itemAddList: List<ItemOperateBean>,
                                      itemDelList: List<ItemOperateBean>,
                                      authCode: String): SellOutRequest {
        return SellOutRequest()
                .apply {
                    // The timestamp is the device's current time when the request is built, with
                    // Chinese year, month and day markers and 24-hour time.
                    maxModifyTime = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.SIMPLIFIED_CHINESE).format(System.currentTimeMillis())
                    this.authCode = authCode
                    // Additions and deletions go through the same conversion, so both lists carry
                    // itemId, itemSizeId and sellOutType.
                    newItemSellouts = createSellOutList(itemAddList)
                    ids = createSellOutList(itemDelList)
                }
    }

    /**
     * An empty input gives an empty list. Every item must have a non-null itemId and itemSizeId,
     * or !! throws before any request is sent.
     */
    private fun createSellOutList(itemList: List<ItemOperateBean>): List<SellOutItem> {
        val sellOutList: MutableList<SellOutItem> = mutableListOf()
        if (!ListUtil.isEmpty(itemList)) {
            itemList.forEach {
                sellOutList.add(SellOutItem().apply {
                    itemId = it.itemId!!
                    itemSizeId = it.itemSizeId!!
                    type = it.sellOutType
                })
            }
        }
        return sellOutList
    }

    private fun createLimitRequest(itemAddList: List<ItemOperateBean>,
                                    itemDelList: List<ItemOperateBean>,
                                    authCode: String): LimitRequest {
        return LimitRequest()
                .apply {
                    // Uses the same timestamp format as the sell-out request; isFullUpload is set
                    // to 1 on every limit request.
                    maxModifyTime = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.SIMPLIFIED_CHINESE).format(System.currentTimeMillis())
                    isFullUpload = 1
                    this.authCode = authCode
                    newItemLimits = createLimitAddList(itemAddList)
                    ids = createLimitDelList(itemDelList)
                }
    }

    /**
     * Every added item must have a non-null itemId, itemSizeId, restQuantity and isPackage, or !!
     * throws while the request is being built.
     */
    private fun createLimitAddList(itemAddList: List<ItemOperateBean>): MutableList<LimitItem> {
        val limitAddList = mutableListOf<LimitItem>()
        if (!ListUtil.isEmpty(itemAddList)) {
            itemAddList.forEach {
                limitAddList.add(LimitItem().apply {
                    itemId = it.itemId!!
                    sizeId = it.itemSizeId!!
                    type = it.type
                    isAutoRestore = it.isAutoRestore
                    salesQuantity = it.salesQuantity
                    restQuantity = it.restQuantity!!
                    limitQuantity = it.limitQuantity
                    isPackage = it.isPackage!!
                })
            }
        }
        return limitAddList
    }

    /**
     * Deleted items send only ids and quantities; type, isAutoRestore and isPackage keep the
     * defaults LimitItem has.
     */
    private fun createLimitDelList(itemDelList: List<ItemOperateBean>): MutableList<LimitItem> {
        val limitDelList = mutableListOf<LimitItem>()
        if (!ListUtil.isEmpty(itemDelList)) {
            itemDelList.forEach {
                limitDelList.add(LimitItem().apply {
                    itemId = it.itemId!!
                    sizeId = it.itemSizeId!!
                    salesQuantity = it.salesQuantity
                    restQuantity = it.restQuantity!!
                    limitQuantity = it.limitQuantity
                })
            }
        }
        return limitDelList
    }

    /**
     * Sends an empty PrintSellOutItemsRequest. Unlike itemSubmit, every error, including an
     * authorization error, is only shown as a message and is not retried.
     */
    fun printSellOutItems() {
        showLoading(true)
        waiterService().printSellOutItems(BaseUserParamsRequest<PrintSellOutItemsRequest>()
                .apply {
                    params = PrintSellOutItemsRequest()
                })
                .flatMap { ResponseFlatMap.resultNull(it) }
                .compose(applySchedulers())
                .subscribe(object : SimpleObserver<Any>(compositeDisposable) {
                    override fun onNext(t: Any) {
                        showLoading(false)
                        messageObserver.value = "打印成功"
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

    fun setFromIndex(fromIndex: Int) {
        this.fromIndex = fromIndex
    }
}
