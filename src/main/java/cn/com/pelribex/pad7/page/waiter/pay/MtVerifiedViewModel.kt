/*
 * Fetches the verified tickets for bsId and turns them into display-ready MtCoupon items.
 * loadCoupons builds a flow that sends the request and emits the raw list. toViewItems maps that
 * list, and launchFlowThread runs the flow with a loading dialog and writes the result into
 * coupons. bsId must be set before loadCoupons runs, because the flow reads it only when it
 * executes.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.conf.TextConstants
import cn.com.pelribex.pad7.ext.handleResultError
import cn.com.pelribex.pad7.ext.toSmallPrice
import cn.com.pelribex.pad7.model.bean.MtCoupon
import cn.com.pelribex.pad7.model.http.bean.request.VerifiedTicketItem
import cn.com.pelribex.pad7.model.http.bean.request.VerifiedTicketRequest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * 描述：美团代金券核销界面ViewModel
 */
class MtVerifiedViewModel(application: Application) : BaseViewModel(application) {


    var bsId = 0L

    var coupons = MutableLiveData<List<MtCoupon>>()

    fun loadCoupons(){
        val flow = flow {

            // bsId is read here when the flow runs, not when loadCoupons is called.
            val request = VerifiedTicketRequest(bsId.toString())

            val response = ktService.getVerifiedTickets(request)
            // Only result 1 counts as success. Any other value throws, so coupons keeps its
            // previous value.
            if (response.result == 1){
                emit(response.data)
            } else {
                // A missing errorCode is passed on as 0.
                throw handleResultError(response.errorCode ?: 0, response.msg)
            }
        }

        launchFlowThread(flow.map { toViewItems(it) }, isShowLoadingDialog = true){
            coupons.value = it
        }
    }

    /**
     * A null list becomes an empty list. A missing verify_type becomes -1, which is both given to
     * the type text lookup and stored. A missing value, name or code becomes "".
     */
    private fun toViewItems(list: List<VerifiedTicketItem>?):List<MtCoupon>{
        return list?.map {
            MtCoupon(
                TextConstants.getMtCouponTypeText(it.verify_type ?: -1),
                it.verify_type ?: -1,
                it.ticket_value?.toSmallPrice() ?: "",
                it.ticketName ?: "",
                it.ticket_code ?: ""
            )
        } ?: listOf()

    }
}
