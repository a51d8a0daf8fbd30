/*
 * Loads the dishes for one bsId, merges the on-sale and stopped lists into one flat list of
 * StopFoodItem, and publishes that list and the count of each group through LiveData.
 * submitFoodRequest sends the selected ids as dishes to resume or to stop. After a successful
 * submit, search mode refreshes only one row of the search view, and normal mode reloads the whole
 * list. processSearch filters the last loaded list in memory and passes the result to the same
 * view. setStopFoodSearchView must run before processSearch or any submit in search mode.
 */
package cn.com.pelribex.pad7.page.waiter.order.stop

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.ext.handleResultError
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import kotlinx.coroutines.flow.flow
import java.util.Locale

class StopFoodViewModel(application: Application) : BaseViewModel(application) {
    val stopFood = MutableLiveData<StopFoodResponse>()

    val searchStopFoodList = MutableLiveData<MutableList<StopFoodItem>>()
    val stopCount = MutableLiveData<Int>()
    val unStopCount = MutableLiveData<Int>()
    val isError = MutableLiveData<Boolean>()
    /**
     * This is lateinit, so reading it before setStopFoodSearchView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stopFoodView: StopFoodSearchView// 显示view

    fun getStopFoodList(bsId: Long) {
        launchFlowThread(flow {
            val response = ktService.getStopFoodView(BaseUserParamsRequest(StopFoodRequest(bsId)))
            // A result of 1 counts as success, and any other result is turned into an exception
            // and thrown inside the flow.
            if (response.result == 1) {
                emit(response.data)
            } else {
                throw handleResultError(response.errorCode, response.msg)
            }
        },handle = { data: StopFoodResponse ->
            val tempList = mutableListOf<StopFoodItem>()
            val unStopList = data.unStopFoodList?.map {
                stopFoodItem(it, false)
            }
            val stopFoodList = data.stopFoodList?.map {
                stopFoodItem(it, true)
            }
            if (unStopList != null) {
                // On-sale dishes come first, then stopped ones. For example, 3 on-sale and 2
                // stopped give a list of 5, unStopCount 3 and stopCount 2. A null list counts as
                // 0.
                tempList.addAll(unStopList)
                unStopCount.value = unStopList.size
            }else{
                unStopCount.value = 0
            }
            if (stopFoodList != null) {
                tempList.addAll(stopFoodList)
                stopCount.value = stopFoodList.size
            }else{
                stopCount.value = 0
            }
            searchStopFoodList.value = tempList
            stopFood.value = data

        })
    }

    private fun stopFoodItem(stopFood: StopFood, isStop: Boolean): StopFoodItem {
        // Copies the dish fields in order, adds the stop flag, and always passes false as the last
        // argument.
        return StopFoodItem(
            stopFood.createTime,
            stopFood.id,
            stopFood.itemCode,
            stopFood.itemName,
            stopFood.itemPinyin,
            stopFood.lasyQty,
            stopFood.sort,
            stopFood.unitName,
            isStop,
            false
        )
    }

    fun submitStopFood(
        selectIds: ArrayList<String>,
        stopFood: StopFoodResponse,
        isStop: Int,
        clickStatus: Int,
        position: Int,
        isSearch: Boolean
    ) {
        showLoading(true)
        var submitFoodRequest: SubmitFoodRequest? = null
        when (isStop) {
            // The ids go in the unStop list and the stop list stays empty.
            1 -> {//恢复售卖 将要恢复售卖的菜品
                submitFoodRequest = SubmitFoodRequest(
                    stopFood.bsId,
                    stopFood.kitchenEnable,
                    clickStatus, selectIds, arrayListOf()
                )
            }
            // The ids go in the stop list and the unStop list stays empty.
            2 -> {//停售 将要停售的菜品
                submitFoodRequest = SubmitFoodRequest(
                    stopFood.bsId,
                    stopFood.kitchenEnable,
                    clickStatus, arrayListOf(), selectIds
                )
            }
        }

        launchFlowThread(flow {
            val response = ktService.submitStopFood(BaseUserParamsRequest(submitFoodRequest))
            if (response.result == 1) {
                emit(response.data)
            } else {
                throw handleResultError(response.errorCode, response.msg)
            }
        },handle = { submitFoodResponse: SubmitFoodResponse ->
            showMessage(submitFoodResponse.msg)
            if (isSearch) {
                stopFoodView.refreshItem(position)
            } else {
                getStopFoodList(stopFood.bsId)
            }
            showLoading(false)
        })
    }

    fun processSearch(key: String) {
        // Clears pending subscriptions before filtering starts.
        compositeDisposable.clear()
        if (TextUtils.isEmpty(key)) {
            // An empty key shows the whole last loaded list again.
            stopFoodView.showItems(searchStopFoodList.value)
        } else {
            val searchTemp = mutableListOf<StopFoodItem>()
            searchStopFoodList.value?.forEach {
                // Each item is added at most once, at its first match. The code and name checks
                // are case-sensitive. Pinyin is lowercased on both sides with Locale.ROOT, so the
                // key "GB" matches the pinyin "gbjd".
                if (it.itemCode.contains(key)) {
                    searchTemp.add(it)
                } else if (it.itemPinyin!!.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) {
                    searchTemp.add(it)
                } else if (it.itemName.contains(key)) {
                    searchTemp.add(it)
                }
            }
            stopFoodView.showItems(searchTemp)
        }
    }

    fun setStopFoodSearchView(stopFoodSearchView: StopFoodSearchView) {
        stopFoodView = stopFoodSearchView
    }
}
