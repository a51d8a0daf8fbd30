/*
 * Declares the app's Retrofit endpoints. Each is a suspend function that POSTs its argument as the
 * request body and returns the decoded reply. Callers must invoke them from a coroutine. Retrofit
 * throws on an I/O failure or a non-2xx status, so a response envelope only reaches the caller for
 * a successful HTTP reply. Most paths are relative and resolve under the base URL's path, but the
 * two beginning with "/cy7/" resolve from the host root instead. Replies come in three envelopes:
 * BaseResponse for most calls, BaseJuHeResponse for the aggregated-ticket calls, and
 * BaseListResponse for the verified-ticket list.
 */
package cn.com.pelribex.pad7.model.http

import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.CheckOrderRequest
import cn.com.pelribex.pad7.model.http.bean.request.QueryTicketDetailRequest
import cn.com.pelribex.pad7.model.http.bean.request.VerifiedTicketItem
import cn.com.pelribex.pad7.model.http.bean.request.VerifiedTicketRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CheckTicketRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CheckTicketResponse
import cn.com.pelribex.pad7.model.http.bean.request.waiter.JudgePayWayAuthRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryFormFeastMainRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryFormFeastMainResponse
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryJuHeTicketRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SubmitFormFeastRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.VerifyJuHeTicketRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.VerifyTicketRequest
import cn.com.pelribex.pad7.model.http.bean.response.BaseJuHeResponse
import cn.com.pelribex.pad7.model.http.bean.response.BaseListResponse
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse
import cn.com.pelribex.pad7.model.http.bean.response.CheckOrderResponse
import cn.com.pelribex.pad7.model.http.bean.response.QueryTicketDetailResponse
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryFeastInfoResponse
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryJuHeTicketResponse
import cn.com.pelribex.pad7.page.waiter.order.callup.NewCallUpRequest
import cn.com.pelribex.pad7.page.waiter.order.stop.StopFoodRequest
import cn.com.pelribex.pad7.page.waiter.order.stop.StopFoodResponse
import cn.com.pelribex.pad7.page.waiter.order.stop.SubmitFoodRequest
import cn.com.pelribex.pad7.page.waiter.order.stop.SubmitFoodResponse
import cn.com.pelribex.pad7.view.viewbean.CallUpClass
import cn.com.pelribex.pad7.view.viewbean.CallUpParam

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Most endpoints wrap their payload in BaseUserParamsRequest, while getToken and every ticket call
 * send their request type directly. Two ticket families sit side by side. The checkmtticket,
 * getmtticket and verifymtticket paths use BaseResponse or BaseListResponse. The queryticket,
 * getticketdetails and verifyticket paths use BaseJuHeResponse, and queryJuHeTicket and
 * verifyJuHeTicket share QueryJuHeTicketResponse as their payload. Calls whose payload is typed
 * Any, such as submitFormFeast, judgePayWayHasAuth and verifyTicket, impose no shape on the
 * returned data. Changing a path string or a parameter type changes the request on the wire, and
 * nothing checks it against the server at compile time.
 */
interface KtService {
    /**
     * 获取Token
     */
    @POST("canyin/ordererreceive/mobiledevices/gettoken")
    suspend fun getToken(@Body request: BaseRequest): BaseResponse<String>

    /**
     * 校验房台券
     */
    @POST("canyin/ordererreceive/mobiledevices/checkmtticket")
    suspend fun checkTicket(@Body request: CheckTicketRequest): BaseResponse<CheckTicketResponse>

    /**
     * 叫起界面
     */
    @POST("canyin/ordererreceive/mobiledevicesbill/callupview")
    suspend fun getCallUpView(@Body requestParam: BaseUserParamsRequest<CallUpParam>): BaseResponse<CallUpClass>

    /**
     * 提交叫起
     */
    @POST("canyin/ordererreceive/mobiledevices/callupitem")
    suspend fun submitCallUp(@Body param: BaseUserParamsRequest<NewCallUpRequest>): BaseResponse<String>

    /**
     * 停菜信息
     */
    @POST("canyin/ordererreceive/mobiledevices/stopfoodview")
    suspend fun getStopFoodView(@Body requestParam: BaseUserParamsRequest<StopFoodRequest>): BaseResponse<StopFoodResponse>

    /**
     * 获取标品信息
     */
    @POST("canyin/ordererreceive/mobiledevicesbill/tempitems")
    suspend fun getFeastInfoList(@Body requestParam: BaseUserParamsRequest<Any>): BaseResponse<QueryFeastInfoResponse>

    /**
     * 提交停菜
     */
    @POST("canyin/ordererreceive/mobiledevices/stopfood")
    suspend fun submitStopFood(@Body requestParam: BaseUserParamsRequest<SubmitFoodRequest>): BaseResponse<SubmitFoodResponse>

    /**
     * 并单界面
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/mergebillview")
    suspend fun mergeBillView(@Body requestParam: BaseUserParamsRequest<CheckOrderRequest>): BaseResponse<CheckOrderResponse>

    /**
     * 拼凑主品界面加载
     */
    @POST("canyin/ordererreceive/mobiledevicesbill/makeuppkgview")
    suspend fun getDefaultMainFeast(@Body requestParam: BaseUserParamsRequest<QueryFormFeastMainRequest>): BaseResponse<QueryFormFeastMainResponse>

    /**
     * 拼凑主品
     */
    @POST("canyin/ordererreceive/mobiledevicesbill/makeuppkg")
    suspend fun submitFormFeast(@Body requestParam: BaseUserParamsRequest<SubmitFormFeastRequest>): BaseResponse<Any>

    /**
     * 判断支付方式是否有权限
     */
    @POST("canyin/ordererreceive/mobiledevices/judgeempifhaspaywayopset")
    suspend fun judgePayWayHasAuth(@Body requestParam: BaseUserParamsRequest<JudgePayWayAuthRequest>): BaseResponse<Any>

    /**
     * 查询聚合券详情
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/getticketdetails")
    suspend fun getTicketDetails(@Body requestParam: QueryTicketDetailRequest): BaseJuHeResponse<QueryTicketDetailResponse>

    /**
     * 聚合券核销
     */
    @POST("canyin/ordererreceive/mobiledevicesbill/verifyticket")
    suspend fun verifyJuHeTicket(@Body requestParam: VerifyJuHeTicketRequest): BaseJuHeResponse<QueryJuHeTicketResponse>

    /**
     * 获取已核销的券
     */
    @POST("canyin/ordererreceive/mobiledevices/getmtticket")
    suspend fun getVerifiedTickets(@Body requestParam: VerifiedTicketRequest): BaseListResponse<VerifiedTicketItem>

    /**
     * 核销券
     */
    @POST("canyin/ordererreceive/mobiledevices/verifymtticket")
    suspend fun verifyTicket(@Body requestParam: VerifyTicketRequest): BaseResponse<Any>

    /**
     * 查询聚合券
     */
    @POST("canyin/ordererreceive/mobiledevicesbill/queryticket")
    suspend fun queryJuHeTicket(@Body requestParam: QueryJuHeTicketRequest): BaseJuHeResponse<QueryJuHeTicketResponse>
}
