/*
 * Fetches the feast list from ktService inside launchSingleThread and publishes the result on
 * feastMainData. When the fetch fails, the exception goes to dispatchCommonError and feastMainData
 * is not updated. When it succeeds, the list is filtered and entries whose id equals the requested
 * id get isSelected set.
 */
package cn.com.pelribex.pad7.page.buffet.feast

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.ext.handleResultError
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.response.waiter.FeastInfo
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryFeastInfoResponse
import cn.com.pelribex.pad7.model.pref.SettingPreference

import kotlinx.coroutines.CoroutineExceptionHandler

class ReplaceFeastViewModel(application: Application) : BaseViewModel(application) {

    val feastMainData = MutableLiveData<List<FeastInfo>>()

    fun queryFeastInfo(id: Long) {
        launchSingleThread(
            {
                val baseUserParamsRequest = BaseUserParamsRequest<Any>()
                val response = ktService.getFeastInfoList(baseUserParamsRequest)
                // Result 1 passes the response data to the success block. Any other code throws
                // the error built by handleResultError.
                when (response.result) {
                    1 ->
                        response.data
                    else -> throw handleResultError(response.errorCode, response.msg)
                }
            },
            CoroutineExceptionHandler { _, exception ->
                dispatchCommonError(exception)
            },
            true,
            {
                // With id 5 and entries 3, 5 and 7, only entry 5 is flagged. This block sets flags
                // but never clears them.
                val feastMainData = filterFeastInfo(it)
                feastMainData.forEach { info ->
                    if (id == info.id) {
                        info.isSelected = true
                    }
                }
                this.feastMainData.value = feastMainData
            }
        )
    }

    /**
     * With sales plans enabled, every tempItem is kept. Otherwise only entries whose id appears
     * among the itemRelationsPadDao rows are kept, in response order. For example, local ids 3 and
     * 7 keep entries 3 and 7 out of 3, 5 and 7.
     */
    private fun filterFeastInfo(queryFeastInfoResponse: QueryFeastInfoResponse): List<FeastInfo> {
        return if (SettingPreference.isEnableSalesPlan()) {
            queryFeastInfoResponse.tempItems
        } else {
            mutableListOf<FeastInfo>().also { res ->
                val list = mutableListOf<Long>()
                daoSession.itemRelationsPadDao.queryBuilder().list().forEach { padItem ->
                    list.add(padItem.itemId)
                }
                queryFeastInfoResponse.tempItems.forEach { feastInfo ->
                    if (list.contains(feastInfo.id))
                        res.add(feastInfo)
                }
            }
        }
    }

}
