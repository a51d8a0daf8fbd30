/*
 * Loads the history of temporary methods from the waiter service, keeps the list in
 * tempAllMethodList and publishes it through tempData for the popup to observe. The other public
 * methods read and mark that cached list. isHistorySelectionChanged sets each entry's isSelected
 * flag by matching it against the current tags, and isNeedToSendToHistory and getHistoryMethodBean
 * then read those flags. loadHistoryTempMethod must have delivered before these calls see
 * anything. Until then the list is null, so they return false, true for a non-empty name, or null.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.HistoryTempMethodRequest
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse
import cn.com.pelribex.pad7.model.http.bean.response.HistoryTempMethodResponse
import cn.com.pelribex.pad7.model.http.bean.response.data.TempMethod
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class TagTempMethodViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds the list after filterTempPrice. It is set from onNext, which runs on the main thread.
     */
    var tempData = MutableLiveData<List<TempMethod>>()
    /**
     * When true, loaded entries are narrowed to those with a fee of exactly 0.0. It must be set
     * before the response arrives to have any effect.
     */
    var isArrangeType = false
    /**
     * Holds the list as last loaded, after filtering. The selection methods read and change the
     * isSelected flags of its entries.
     */
    private var tempAllMethodList: List<TempMethod>? = null

    /**
     * 加载历史备注
     */
    fun loadHistoryTempMethod() {
        showLoading(true)

        val historyTempMethodRequest = HistoryTempMethodRequest()
        historyTempMethodRequest.type = 1
        val baseUserParamsRequest = BaseUserParamsRequest<HistoryTempMethodRequest>()
        baseUserParamsRequest.params = historyTempMethodRequest
        BuffetClient.getInstance().waiterService
            .updateTempMethod(baseUserParamsRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseResponse<HistoryTempMethodResponse>> {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is passed to addDisposable from BaseViewModel for tracking.
                    addDisposable(d)
                }

                override fun onNext(historyTempMethodResponseBaseResponse: BaseResponse<HistoryTempMethodResponse>) {
                    showLoading(false)
                    // Each response replaces the cached list, which drops any isSelected marks
                    // made on the previous one.
                    tempAllMethodList = filterTempPrice(historyTempMethodResponseBaseResponse.data.methodList)
                    tempData.value = tempAllMethodList
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showLoading(false)
                    // On failure the previous list stays in place and only the exception message
                    // is passed on.
                    messageObserver.value = e.message
                }

                override fun onComplete() {}
            })
    }

    /**
     * Example: with fees [0.0, 5.0, 0.0] and isArrangeType true, the two zero-fee entries are
     * returned. With it false, the list is returned unchanged.
     */
    private fun filterTempPrice(list: List<TempMethod>): List<TempMethod> {
        if (!isArrangeType) {
            return list
        }
        val result = ArrayList<TempMethod>()
        for (method in list) {
            if (method.fee == 0.0) {
                result.add(method)
            }
        }
        return result
    }

    /**
     * Marks every cached entry as selected or not. With a non-empty tempMethodList, an entry is
     * selected if it matches any of those tags; otherwise it is compared with bean alone. Each
     * match writes its id into bean.tempMethodId, so when several entries match, the last one in
     * list order wins. Returns true if at least one entry matched.
     */
    fun isHistorySelectionChanged(bean: TempMethodBean, tempMethodList: List<TempMethodBean>?): Boolean {
        var isSelectionChanged = false

        if (!ListUtil.isEmpty(tempAllMethodList)) {
            for (temp in tempAllMethodList!!) {
                var isSame = false
                if (!ListUtil.isEmpty(tempMethodList)) {
                    for (tag in tempMethodList!!) {
                        isSame = isMethodSame(tag, temp)
                        if (isSame) {
                            break
                        }
                    }
                } else {
                    isSame = isMethodSame(bean, temp)
                }
                if (isSame) {
                    isSelectionChanged = true
                    bean.tempMethodId = temp.id
                }
                temp.isSelected = isSame
            }
        }
        return isSelectionChanged
    }

    /**
     * 判断标签是否相同
     */
    private fun isMethodSame(tag: TempMethodBean, temp: TempMethod): Boolean {
        // A null customMethod never matches. For the fee, feeType 2 compares feePercentage, and
        // any other feeType compares tempPrice with fee.
        return tag.customMethod != null &&
                tag.customMethod == temp.name &&
                tag.isNeedFee == temp.isNeedFee &&
                tag.feeType == temp.feeType &&
                if (tag.feeType == 2) tag.feePercentage == temp.feePercentage else tag.tempPrice == temp.fee
    }

    /**
     * 判断是否需要保存到历史备注
     */
    fun isNeedToSendToHistory(bean: TempMethodBean): Boolean {
        // Returns false at once when the name is empty. Otherwise it returns true only while no
        // cached entry is marked selected.
        var isNeedToSendToHistory = !bean.customMethod.isNotEmpty()
        if (isNeedToSendToHistory) {
            return false
        }
        isNeedToSendToHistory = true
        if (!ListUtil.isEmpty(tempAllMethodList)) {
            for (temp in tempAllMethodList!!) {
                if (temp.isSelected) {
                    isNeedToSendToHistory = false
                    break
                }
            }
        }
        return isNeedToSendToHistory
    }

    /**
     * Returns the last selected entry in list order. Returns null when nothing is selected or
     * nothing has been loaded.
     */
    fun getHistoryMethodBean(): TempMethod? {
        var bean: TempMethod? = null
        if (!ListUtil.isEmpty(tempAllMethodList)) {
            for (temp in tempAllMethodList!!) {
                if (temp.isSelected) {
                    bean = temp
                }
            }
        }
        return bean
    }
}
