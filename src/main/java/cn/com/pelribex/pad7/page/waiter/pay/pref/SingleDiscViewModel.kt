/*
 * Fetches the order's items from the waiter service for a point and bs id, and publishes through
 * itemList only those that allow a discount. Each kept item starts at a scale of 100 percent, with
 * discSum equal to its orig_subtotal; these are the values the dialog's rows show first. The
 * loading indicator is shown for the request and cleared on success or error, and errors go to
 * messageObserver.
 */
package cn.com.pelribex.pad7.page.waiter.pay.pref

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QuerySingleDiscListRequest
import cn.com.pelribex.pad7.model.http.bean.response.QuerySingleDiscListResponse
import cn.com.pelribex.pad7.model.http.bean.response.SingleItem
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver

class SingleDiscViewModel(application: Application) : BaseViewModel(application) {
    var itemList = MutableLiveData<List<SingleItem>>()

    fun getDiscOrderList(pointId: Long,bsId:Long) {
        showLoading(true)
        val request = QuerySingleDiscListRequest(pointId,bsId)
        waiterService().querySingleDiscList(BaseUserParamsRequest<QuerySingleDiscListRequest>().apply { params = request })
                .compose(applySchedulers())
                .flatMap { ResponseFlatMap.result(it) }
                .subscribe(object : SimpleObserver<QuerySingleDiscListResponse>(composite) {
                    override fun onNext(t: QuerySingleDiscListResponse) {
                        showLoading(false)
                        //过滤
                        var list = mutableListOf<SingleItem>()
                        for (item in t.bsItems) {
                            // Items with is_can_discount false are dropped and never reach the
                            // dialog.
                            if (!item.is_can_discount) continue
                            //设置默认百分比 100%
                            item.discScale = 100.0
                            //设置默认折扣金额
                            item.discSum = item.orig_subtotal * item.discScale * 0.01
                            list.add(item)
                        }
                        // An empty list is still posted when no item qualifies, and the dialog
                        // then refuses to confirm.
                        itemList.value = list
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        // The exception message is shown to the user through messageObserver.
                        messageObserver.value = e.message
                    }
                })
    }
}
