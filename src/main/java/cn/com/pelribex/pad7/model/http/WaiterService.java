/*
 * Declares the waiter-side remote calls, grouped under the Chinese section comments by area of
 * work. Most methods wrap a typed payload in BaseUserParamsRequest and read a BaseResponse, whose
 * type argument fixes how the returned payload is parsed. A few take a bare request object or a
 * BaseParamsRequest instead, and queryDepositDetail alone reads a BaseListResponse. Many request
 * and response types are shared by several calls, so changing one of them changes every call that
 * names it. The interface itself holds no state and puts no order on its calls.
 */
package cn.com.pelribex.pad7.model.http;

import cn.com.pelribex.pad7.model.http.bean.request.AddLabelRequest;
import cn.com.pelribex.pad7.model.http.bean.request.AddWuuOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CancelAllBillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CancelDepositRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ChangePWDRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CheckBillsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CheckPointServiceFeeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CloseBillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ConfiscateDepositRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CrmDiscountRequest;
import cn.com.pelribex.pad7.model.http.bean.request.DepositPrePayScanRequest;
import cn.com.pelribex.pad7.model.http.bean.request.DepositRequest;
import cn.com.pelribex.pad7.model.http.bean.request.DoReserveTeamRequest;
import cn.com.pelribex.pad7.model.http.bean.request.FeastOnlineRequest;
import cn.com.pelribex.pad7.model.http.bean.request.GetTicketDataRequest;
import cn.com.pelribex.pad7.model.http.bean.request.HistoryTempMethodRequest;
import cn.com.pelribex.pad7.model.http.bean.request.LoginRequest;
import cn.com.pelribex.pad7.model.http.bean.request.MemberLabelRequest;
import cn.com.pelribex.pad7.model.http.bean.request.MergeBillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ModifyDealRequest;
import cn.com.pelribex.pad7.model.http.bean.request.OpenRequest;
import cn.com.pelribex.pad7.model.http.bean.request.PauseServiceFeeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.PointStatusListRequest;
import cn.com.pelribex.pad7.model.http.bean.request.PrintCrmSellChargeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.PrintDepositBillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryDepositRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryMemberCardRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryTableInfoRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryTableInfoResponse;
import cn.com.pelribex.pad7.model.http.bean.request.RegisterDepositRequest;
import cn.com.pelribex.pad7.model.http.bean.request.RelationPointRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ReserveBillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ReserveVirtualRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ServerFeeChangeTimeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ServerFeeModifyRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ServerFeeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.SettleRequest;
import cn.com.pelribex.pad7.model.http.bean.request.SmsCodeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.SwitchItemRequest;
import cn.com.pelribex.pad7.model.http.bean.request.UpdateRemarkRequest;
import cn.com.pelribex.pad7.model.http.bean.request.UpdateTableRequest;
import cn.com.pelribex.pad7.model.http.bean.request.UpdateTeamBillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VerifyVipRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VipConsumeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VipQueryRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VipRuleRequest;
import cn.com.pelribex.pad7.model.http.bean.request.WipeZeroRequest;
import cn.com.pelribex.pad7.model.http.bean.request.WuuOrderDetailRequest;
import cn.com.pelribex.pad7.model.http.bean.request.WuuOrderIdRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.PointIdBean;
import cn.com.pelribex.pad7.model.http.bean.request.data.PointQueryParams;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.AbandonRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.AddKitchenRemarkRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.AddOrderLockRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.AddOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ArrangeEditRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ArrangeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.BillStateRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CallUpRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CanOnlineRefundRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CancelPreSettleRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ChangePointRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ChangePriceRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CheckMutexRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ConfirmWeighRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CrmLoginRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.DeleteOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.DeletePayWayRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.DiscountRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.FastForceSettleRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.FixDiscRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CancelRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.GiveRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.HastenRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.KitchenNotifyRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.LimitRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ManageTeamRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ManualPayRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ModifyItemMethodRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.OnlineRefundRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.OpenTeamTableRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.PayBarCodeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.PointIdRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.PrintPreSettleBillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.PrintSellOutItemsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryBsStateRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryCallUpRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryDisCountRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryOperateRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryServeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QuerySingleDiscListRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryTempRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryUpdateItemsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryWeighConfirmRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ReadOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SaveOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SellOutRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ServeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SettleLockRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SubChangeLimitRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SubChangeLimitResponse;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SubmitChangedFeastRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.TeamFormRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.UnLockOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.UpdateScanCodePayMoneyRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BaseListResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BillStateResponse;
import cn.com.pelribex.pad7.model.http.bean.response.CheckBillsResponse;
import cn.com.pelribex.pad7.model.http.bean.response.CheckOrderResponse;
import cn.com.pelribex.pad7.model.http.bean.response.CheckPointServiceFeeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.CheckWuuOrderListResponse;
import cn.com.pelribex.pad7.model.http.bean.response.CrmDiscountResponse;
import cn.com.pelribex.pad7.model.http.bean.response.CrmMemberLabelResponse;
import cn.com.pelribex.pad7.model.http.bean.response.DepositResponse;
import cn.com.pelribex.pad7.model.http.bean.response.DoReserveTeamResponse;
import cn.com.pelribex.pad7.model.http.bean.response.FeastOnlineResponse;
import cn.com.pelribex.pad7.model.http.bean.response.GetTicketDataResponse;
import cn.com.pelribex.pad7.model.http.bean.response.GetTimeNowResponse;
import cn.com.pelribex.pad7.model.http.bean.response.HistoryTempMethodResponse;
import cn.com.pelribex.pad7.model.http.bean.response.LoginResponse;
import cn.com.pelribex.pad7.model.http.bean.response.OpenTableResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointLocationResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointQueryResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointStatusListResponse;
import cn.com.pelribex.pad7.model.http.bean.response.QueryDepositBean;
import cn.com.pelribex.pad7.model.http.bean.response.QueryMemberCardResponse;
import cn.com.pelribex.pad7.model.http.bean.response.QuerySingleDiscListResponse;
import cn.com.pelribex.pad7.model.http.bean.response.QueryWeighConfirmResponse;
import cn.com.pelribex.pad7.model.http.bean.response.RecoveryFeeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReserveBillResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReserveResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReserveSortResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReserveVirtualResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ServerFeeModifyResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ServiceFeeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SettleResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ShareTableResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SystemAuthReponse;
import cn.com.pelribex.pad7.model.http.bean.response.TeamTableInitResponse;
import cn.com.pelribex.pad7.model.http.bean.response.TempOnlineResponse;
import cn.com.pelribex.pad7.model.http.bean.response.VipConsumeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.VipResponse;
import cn.com.pelribex.pad7.model.http.bean.response.VipRuleResponse;
import cn.com.pelribex.pad7.model.http.bean.response.WuuOrderDetailResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.AddLabelResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.AddOrderResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CanOnlineRefundResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CheckArrangeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CheckMutexResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CrmLoginStateResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CrmLoginUrlResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.DiscountResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.KitchenNotifyResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.OnlineRefundResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.PreSettleResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.PrintRequest;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryBsStateResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryCallUpResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryDiscountResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryLimitResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QuerySellOutResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryServeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryTempResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryUpdateItemsResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.ReadOrderResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.ServeProgressResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.ServeRecordResponse;
import cn.com.pelribex.pad7.page.waiter.arrange.home.response.OrderDetailInfoResponse;
import cn.com.pelribex.pad7.page.waiter.arrange.home.response.OrderInfoResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Waiter-side calls, implemented by Retrofit in BuffetClient.createService. Like BuffetService, each
 * method POSTs its body as JSON to canyin/ordererreceive/mobiledevices/<name> and returns a cold
 * Observable that sends the request on every subscription.
 */
public interface WaiterService {

    // 登录/权限

    @POST("canyin/ordererreceive/mobiledevices/login")
    Observable<BaseResponse<LoginResponse>> login(@Body LoginRequest request);

    /**
     * Takes the raw BaseUserParamsRequest type, so the compiler checks nothing about its payload.
     * The result is parsed as SystemAuthReponse.
     */
    @POST("canyin/ordererreceive/mobiledevices/querysystemauth")
    Observable<BaseResponse<SystemAuthReponse>> querySystemAuth(@Body BaseUserParamsRequest request);

    /**
     * The ChangePWDRequest travels inside BaseUserParamsRequest. With Object as the result type,
     * callers get no typed payload back to read.
     */
    @POST("canyin/ordererreceive/mobiledevices/changepwd")
    Observable<BaseResponse<Object>> changePWD(@Body BaseUserParamsRequest<ChangePWDRequest> request);

    // 台位

    @POST("canyin/ordererreceive/mobiledevices/querypointlist")
    Observable<BaseResponse<PointStatusListResponse>> getPointsStatus(@Body BaseUserParamsRequest<PointStatusListRequest> request);

    /**
     * The payload comes back as a JSON array, read into a List of PointLocationResponse rather
     * than one object. The body payload is typed Object, so any value compiles.
     */
    @POST("canyin/ordererreceive/mobiledevices/pointlocation")
    Observable<BaseResponse<List<PointLocationResponse>>> pointLocation(@Body BaseUserParamsRequest<Object> request);

    /**
     * The response type QueryTableInfoResponse is imported from the request bean package, not the
     * response package, so look there when it needs changing.
     */
    @POST("canyin/ordererreceive/mobiledevices/querytableinfo")
    Observable<BaseResponse<QueryTableInfoResponse>> queryTableInfo(@Body BaseUserParamsRequest<QueryTableInfoRequest> request);

    /**
     * The body payload is PointQueryParams from the request.data package rather than a class named
     * as a request.
     */
    @POST("canyin/ordererreceive/mobiledevices/querypointstatus")
    Observable<BaseResponse<PointQueryResponse>> queryPointStatus(@Body BaseUserParamsRequest<PointQueryParams> request);

    /**
     * Uses BaseParamsRequest instead of BaseUserParamsRequest, so this call is built without the
     * user wrapper that most methods here take.
     */
    @POST("canyin/ordererreceive/mobiledevices/gettimenow")
    Observable<BaseResponse<GetTimeNowResponse>> getTimeNow(@Body BaseParamsRequest<Object> request);

    /**
     * Takes PointIdRequest as the whole body, with no BaseUserParamsRequest around it. The payload
     * comes back as a String.
     */
    @POST("canyin/ordererreceive/mobiledevices/clean")
    Observable<BaseResponse<String>> clean(@Body PointIdRequest request);

    /**
     * The body payload is typed Object, so any value compiles. The result is parsed as
     * CheckArrangeResponse.
     */
    @POST("canyin/ordererreceive/mobiledevices/checkarrange")
    Observable<BaseResponse<CheckArrangeResponse>> checkArrange(@Body BaseUserParamsRequest<Object> request);

    /**
     * The CheckPointServiceFeeRequest goes in and the CheckPointServiceFeeResponse comes out, both
     * wrapped in the usual user and base envelopes.
     */
    @POST("canyin/ordererreceive/mobiledevices/checkpointservicefee")
    Observable<BaseResponse<CheckPointServiceFeeResponse>> checkPointServiceFee(@Body BaseUserParamsRequest<CheckPointServiceFeeRequest> request);

    // 开台/改台/团队

    @POST("canyin/ordererreceive/mobiledevices/opentable")
    Observable<BaseResponse<OpenTableResponse>> openTable(@Body BaseUserParamsRequest<OpenRequest> request);

    /**
     * Sends the same OpenRequest type as openTable but reads ShareTableResponse, so a field added
     * to OpenRequest reaches both calls.
     */
    @POST("canyin/ordererreceive/mobiledevices/sharepoint")
    Observable<BaseResponse<ShareTableResponse>> sharePoint(@Body BaseUserParamsRequest<OpenRequest> request);

    /**
     * The UpdateTableRequest payload is wrapped for the user. The result payload is read as a
     * plain String.
     */
    @POST("canyin/ordererreceive/mobiledevices/updatetable")
    Observable<BaseResponse<String>> updateTable(@Body BaseUserParamsRequest<UpdateTableRequest> request);

    /**
     * AddOrderResponse is also the result type of addWuuOrderBill, so a change to it affects both
     * calls.
     */
    @POST("canyin/ordererreceive/mobiledevices/addorder")
    Observable<BaseResponse<AddOrderResponse>> addOrder(@Body BaseUserParamsRequest<AddOrderRequest> request);

    /**
     * The body payload is PointIdBean from the request.data package, which is not the
     * PointIdRequest that clean takes.
     */
    @POST("canyin/ordererreceive/mobiledevices/initteamtablelist")
    Observable<BaseResponse<TeamTableInitResponse>> initTeamTableList(@Body BaseUserParamsRequest<PointIdBean> request);

    /**
     * Reads OpenTableResponse, the same result type as openTable, although its body is
     * OpenTeamTableRequest.
     */
    @POST("canyin/ordererreceive/mobiledevices/openteambill")
    Observable<BaseResponse<OpenTableResponse>> openTeamBill(@Body BaseUserParamsRequest<OpenTeamTableRequest> request);

    /**
     * The Object result type gives callers no typed payload, so only the envelope itself can be
     * checked.
     */
    @POST("canyin/ordererreceive/mobiledevices/updateteambill")
    Observable<BaseResponse<Object>> updateTeamBill(@Body BaseUserParamsRequest<UpdateTeamBillRequest> request);

    /**
     * Sends a TeamFormRequest. Like manageTeam, it returns an untyped Object payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/maketeam")
    Observable<BaseResponse<Object>> makeTeam(@Body BaseUserParamsRequest<TeamFormRequest> request);

    /**
     * The ManageTeamRequest goes in wrapped, and an untyped Object payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/manageteam")
    Observable<BaseResponse<Object>> manageTeam(@Body BaseUserParamsRequest<ManageTeamRequest> request);

    // 预订

    @POST("canyin/ordererreceive/mobiledevices/getwuureservelist")
    Observable<BaseResponse<ReserveResponse>> getReserveList(@Body BaseParamsRequest request);

    /**
     * The ReserveBillRequest payload is wrapped for the user, and ReserveBillResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/reservebill")
    Observable<BaseResponse<ReserveBillResponse>> reserveBill(@Body BaseUserParamsRequest<ReserveBillRequest> request);

    /**
     * The DoReserveTeamRequest goes in, and DoReserveTeamResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/doreserveteam")
    Observable<BaseResponse<DoReserveTeamResponse>> doReserveTeam(@Body BaseUserParamsRequest<DoReserveTeamRequest> request);

    /**
     * Shares both its request type and its response type with doReserveVirtualPointChange. Only
     * the path tells the two apart.
     */
    @POST("canyin/ordererreceive/mobiledevices/doreservevirtualpoint")
    Observable<BaseResponse<ReserveVirtualResponse>> doReserveVirtualPoint(@Body BaseUserParamsRequest<ReserveVirtualRequest> request);

    /**
     * Uses the same ReserveVirtualRequest and ReserveVirtualResponse as doReserveVirtualPoint,
     * posted to the path ending in change.
     */
    @POST("canyin/ordererreceive/mobiledevices/doreservevirtualpointchange")
    Observable<BaseResponse<ReserveVirtualResponse>> doReserveVirtualPointChange(@Body BaseUserParamsRequest<ReserveVirtualRequest> request);

    /**
     * Takes the raw BaseUserParamsRequest, so any payload compiles, and reads ReserveSortResponse.
     */
    @POST("canyin/ordererreceive/mobiledevices/findbookingmenu")
    Observable<BaseResponse<ReserveSortResponse>> findBookingMenu(@Body BaseUserParamsRequest request);

    // 账单操作

    @POST("canyin/ordererreceive/mobiledevices/querybillbytotal")
    Observable<BaseResponse<QueryOrderAllResponse>> queryOrderAll(@Body BaseUserParamsRequest<QueryOrderAllRequest> request);

    /**
     * Posts to querybillbyorder, whereas queryOrderAll posts to querybillbytotal. Searching by
     * path will not find these method names.
     */
    @POST("canyin/ordererreceive/mobiledevices/querybillbyorder")
    Observable<BaseResponse<QueryOrderResponse>> queryOrder(@Body BaseUserParamsRequest<QueryOrderRequest> request);

    /**
     * The AddOrderLockRequest goes in, and the result payload is a String.
     */
    @POST("canyin/ordererreceive/mobiledevices/checkandlock")
    Observable<BaseResponse<String>> checkAndLock(@Body BaseUserParamsRequest<AddOrderLockRequest> request);

    /**
     * The UnLockOrderRequest is wrapped for the user, and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/unlockorder")
    Observable<BaseResponse<String>> unLockOrder(@Body BaseUserParamsRequest<UnLockOrderRequest> request);

    /**
     * The name is written in lower case, as closebill, unlike its neighbours. The CloseBillRequest
     * goes in and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/closebill")
    Observable<BaseResponse<String>> closebill(@Body BaseUserParamsRequest<CloseBillRequest> request);

    /**
     * Sends an AbandonRequest from the waiter request package and reads a String payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/abandonbill")
    Observable<BaseResponse<String>> abandonBill(@Body BaseUserParamsRequest<AbandonRequest> request);

    /**
     * Sends a CancelAllBillRequest from the base request package, which is a different type from
     * the CancelRequest used by cancelOrder.
     */
    @POST("canyin/ordererreceive/mobiledevices/cancelallbill")
    Observable<BaseResponse<String>> cancelAllBill(@Body BaseUserParamsRequest<CancelAllBillRequest> request);

    /**
     * The ChangePointRequest goes in, and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/changepoint")
    Observable<BaseResponse<String>> changePoint(@Body BaseUserParamsRequest<ChangePointRequest> request);

    /**
     * Returns CheckOrderResponse rather than a response type named after merging.
     */
    @POST("canyin/ordererreceive/mobiledevices/mergebill")
    Observable<BaseResponse<CheckOrderResponse>> mergeBill(@Body BaseUserParamsRequest<MergeBillRequest> request);

    /**
     * The SwitchItemRequest goes in, and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/switchitem")
    Observable<BaseResponse<String>> switchItem(@Body BaseUserParamsRequest<SwitchItemRequest> request);

    /**
     * Sends a GiveRequest and reads an untyped Object payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/giveorder")
    Observable<BaseResponse<Object>> giveOrder(@Body BaseUserParamsRequest<GiveRequest> request);

    /**
     * Its body is CancelRequest from the waiter package, not CancelAllBillRequest or
     * CancelPreSettleRequest.
     */
    @POST("canyin/ordererreceive/mobiledevices/cancelorder")
    Observable<BaseResponse<Object>> cancelOrder(@Body BaseUserParamsRequest<CancelRequest> request);

    /**
     * The ModifyItemMethodRequest goes in, and an Object payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/modifyitemmethods")
    Observable<BaseResponse<Object>> modifyItemMethods(@Body BaseUserParamsRequest<ModifyItemMethodRequest> request);

    /**
     * The QueryUpdateItemsRequest goes in, and QueryUpdateItemsResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/queryupdateitems")
    Observable<BaseResponse<QueryUpdateItemsResponse>> queryUpdateItems(@Body BaseUserParamsRequest<QueryUpdateItemsRequest> request);

    /**
     * The ChangePriceRequest goes in, and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/changeprice")
    Observable<BaseResponse<String>> changePrice(@Body BaseUserParamsRequest<ChangePriceRequest> request);

    /**
     * The path is queryweighitems, while its types are named QueryWeighConfirmRequest and
     * QueryWeighConfirmResponse.
     */
    @POST("canyin/ordererreceive/mobiledevices/queryweighitems")
    Observable<BaseResponse<QueryWeighConfirmResponse>> queryWeighItems(@Body BaseUserParamsRequest<QueryWeighConfirmRequest> request);

    /**
     * Sends a ConfirmWeighRequest and reads a String payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/confirmweighitems")
    Observable<BaseResponse<String>> confirmWeighItems(@Body BaseUserParamsRequest<ConfirmWeighRequest> request);

    /**
     * The CheckBillsRequest goes in, and CheckBillsResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/checkbills")
    Observable<BaseResponse<CheckBillsResponse>> checkBills(@Body BaseUserParamsRequest<CheckBillsRequest> request);

    /**
     * The PauseServiceFeeRequest goes in, and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/pauseservicefee")
    Observable<BaseResponse<String>> pauseServiceFee(@Body BaseUserParamsRequest<PauseServiceFeeRequest> request);

    /**
     * Its body type, PrintRequest, is imported from the response.waiter package even though it is
     * sent as a request.
     */
    @POST("canyin/ordererreceive/mobiledevices/print")
    Observable<BaseResponse<Object>> print(@Body BaseUserParamsRequest<PrintRequest> request);

    // 叫起/上菜/厨房

    @POST("canyin/ordererreceive/mobiledevices/querycallupitems")
    Observable<BaseResponse<QueryCallUpResponse>> queryCallUpItems(@Body BaseUserParamsRequest<QueryCallUpRequest> request);

    /**
     * Sends a CallUpRequest, the write side of queryCallUpItems, and reads a String payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/callupitems")
    Observable<BaseResponse<String>> callUpItems(@Body BaseUserParamsRequest<CallUpRequest> request);

    /**
     * Sends a HastenRequest and reads an untyped Object payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/hasten")
    Observable<BaseResponse<Object>> hasten(@Body BaseUserParamsRequest<HastenRequest> request);

    /**
     * Posts to querybillbyserving. It shares QueryServeRequest with queryServeProgress, so one
     * request type feeds both calls.
     */
    @POST("canyin/ordererreceive/mobiledevices/querybillbyserving")
    Observable<BaseResponse<QueryServeResponse>> queryServe(@Body BaseUserParamsRequest<QueryServeRequest> request);

    /**
     * Uses the same QueryServeRequest as queryServe but reads ServeProgressResponse.
     */
    @POST("canyin/ordererreceive/mobiledevices/queryserveprogress")
    Observable<BaseResponse<ServeProgressResponse>> queryServeProgress(@Body BaseUserParamsRequest<QueryServeRequest> request);

    /**
     * The ServeRequest goes in, and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/serving")
    Observable<BaseResponse<String>> serving(@Body BaseUserParamsRequest<ServeRequest> request);

    /**
     * Takes the raw BaseUserParamsRequest, so the compiler checks nothing about its payload. The
     * result is parsed as ServeRecordResponse.
     */
    @POST("canyin/ordererreceive/mobiledevices/getserverecords")
    Observable<BaseResponse<ServeRecordResponse>> getServeRecords(@Body BaseUserParamsRequest request);

    /**
     * Sends a KitchenNotifyRequest and reads a KitchenNotifyResponse, both paired with the path
     * getinforemarklist.
     */
    @POST("canyin/ordererreceive/mobiledevices/getinforemarklist")
    Observable<BaseResponse<KitchenNotifyResponse>> getInfoRemarkList(@Body BaseUserParamsRequest<KitchenNotifyRequest> request);

    /**
     * Sends an AddKitchenRemarkRequest and reads a String payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/addkitchenremark")
    Observable<BaseResponse<String>> addKitchenRemark(@Body BaseUserParamsRequest<AddKitchenRemarkRequest> request);

    // 购物车/临时菜/宴会

    @POST("canyin/ordererreceive/mobiledevices/saveorder")
    Observable<BaseResponse<String>> saveOrder(@Body BaseUserParamsRequest<SaveOrderRequest> request);

    /**
     * The ReadOrderRequest goes in, and ReadOrderResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/readorder")
    Observable<BaseResponse<ReadOrderResponse>> readOrder(@Body BaseUserParamsRequest<ReadOrderRequest> request);

    /**
     * The DeleteOrderRequest goes in, and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/deleteorder")
    Observable<BaseResponse<String>> deleteOrder(@Body BaseUserParamsRequest<DeleteOrderRequest> request);

    /**
     * The QueryTempRequest goes in, and QueryTempResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/querytempitems")
    Observable<BaseResponse<QueryTempResponse>> queryTempItems(@Body BaseUserParamsRequest<QueryTempRequest> request);

    /**
     * Sends TempItem, a class from the response.data package, so the same bean is used both to
     * read and to write a temporary item.
     */
    @POST("canyin/ordererreceive/mobiledevices/updatetempitem")
    Observable<BaseResponse<String>> updateTempItem(@Body BaseUserParamsRequest<TempItem> request);

    /**
     * Sends a HistoryTempMethodRequest and reads a HistoryTempMethodResponse.
     */
    @POST("canyin/ordererreceive/mobiledevices/updatetempmethod")
    Observable<BaseResponse<HistoryTempMethodResponse>> updateTempMethod(@Body BaseUserParamsRequest<HistoryTempMethodRequest> request);

    /**
     * The FeastOnlineRequest goes in, and FeastOnlineResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/feastonline")
    Observable<BaseResponse<FeastOnlineResponse>> feastOnline(@Body BaseUserParamsRequest<FeastOnlineRequest> request);

    /**
     * The path is edititempkgbill, while its body is SubmitChangedFeastRequest. An Object payload
     * comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/edititempkgbill")
    Observable<BaseResponse<Object>> editItemPkgBill(@Body BaseUserParamsRequest<SubmitChangedFeastRequest> request);

    /**
     * Its response type, SubChangeLimitResponse, is imported from the request.waiter package.
     */
    @POST("canyin/ordererreceive/mobiledevices/menutempnewbychange")
    Observable<BaseResponse<SubChangeLimitResponse>> menuTempNewByChange(@Body BaseUserParamsRequest<SubChangeLimitRequest> request);

    /**
     * Sends a ModifyDealRequest and reads an untyped Object payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/commitmodifydeal")
    Observable<BaseResponse<Object>> commitModifyDeal(@Body BaseUserParamsRequest<ModifyDealRequest> request);

    // 排台

    @POST("canyin/ordererreceive/mobiledevices/menutemps")
    Observable<BaseResponse<OrderInfoResponse>> menutemps(@Body BaseUserParamsRequest request);

    /**
     * Takes the raw BaseUserParamsRequest and reads a List of OrderDetailInfoResponse, a type from
     * the page.waiter.arrange package.
     */
    @POST("canyin/ordererreceive/mobiledevices/findmenudetail")
    Observable<BaseResponse<List<OrderDetailInfoResponse>>> findmenudetail(@Body BaseUserParamsRequest request);

    /**
     * Takes the raw BaseUserParamsRequest, and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/domenutempremove")
    Observable<BaseResponse<String>> domenutempremove(@Body BaseUserParamsRequest request);

    /**
     * Takes the raw BaseUserParamsRequest. The result is read as a String.
     */
    @POST("canyin/ordererreceive/mobiledevices/menutempprint")
    Observable<BaseResponse<String>> menutempprint(@Body BaseUserParamsRequest request);

    /**
     * Takes the raw BaseUserParamsRequest, so any payload compiles, and reads a String payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/sendkitchenmenu")
    Observable<BaseResponse<String>> sendKitchenMenu(@Body BaseUserParamsRequest request);

    /**
     * Nests a whole BaseUserParamsRequest inside BaseParamsRequest, so the body has two envelopes
     * rather than one.
     */
    @POST("canyin/ordererreceive/mobiledevices/tempviewonline")
    Observable<BaseResponse<TempOnlineResponse>> tempViewOnline(@Body BaseParamsRequest<BaseUserParamsRequest> request);

    /**
     * The ArrangeRequest goes in, and an Object payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/newarrangeorder")
    Observable<BaseResponse<Object>> newArrangeOrder(@Body BaseUserParamsRequest<ArrangeRequest> request);

    /**
     * Uses ArrangeEditRequest, a different type from the ArrangeRequest that newArrangeOrder
     * takes.
     */
    @POST("canyin/ordererreceive/mobiledevices/updatearrangeorder")
    Observable<BaseResponse<Object>> updateArrangeOrder(@Body BaseUserParamsRequest<ArrangeEditRequest> request);

    // 线上订单

    @POST("canyin/ordererreceive/mobiledevices/checkwuorderlist")
    Observable<BaseResponse<CheckWuuOrderListResponse>> checkWuOrderList(@Body BaseUserParamsRequest<Object> request);

    /**
     * The WuuOrderDetailRequest goes in, and WuuOrderDetailResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/querywuuorderdetail")
    Observable<BaseResponse<WuuOrderDetailResponse>> queryWuuOrderDetail(@Body BaseUserParamsRequest<WuuOrderDetailRequest> request);

    /**
     * Returns AddOrderResponse, the same result type as addOrder.
     */
    @POST("canyin/ordererreceive/mobiledevices/addwuuorderbill")
    Observable<BaseResponse<AddOrderResponse>> addWuuOrderBill(@Body BaseUserParamsRequest<AddWuuOrderRequest> request);

    /**
     * Shares WuuOrderIdRequest with printWuuOrderBill. Both read a String payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/cancelwuuorderbill")
    Observable<BaseResponse<String>> cancelWuuOrderBill(@Body BaseUserParamsRequest<WuuOrderIdRequest> request);

    /**
     * Uses the same WuuOrderIdRequest as cancelWuuOrderBill.
     */
    @POST("canyin/ordererreceive/mobiledevices/printwuuorderbill")
    Observable<BaseResponse<String>> printWuuOrderBill(@Body BaseUserParamsRequest<WuuOrderIdRequest> request);

    // 估清/限量

    @POST("canyin/ordererreceive/mobiledevices/queryitemlimit")
    Observable<BaseResponse<QueryLimitResponse>> queryItemLimit(@Body BaseUserParamsRequest<QueryOperateRequest> request);

    /**
     * Shares QueryOperateRequest with queryItemLimit but reads QuerySellOutResponse.
     */
    @POST("canyin/ordererreceive/mobiledevices/queryitemsellout")
    Observable<BaseResponse<QuerySellOutResponse>> queryItemSellOut(@Body BaseUserParamsRequest<QueryOperateRequest> request);

    /**
     * Sends a LimitRequest and reads an untyped Object payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/itemlimitsubmit")
    Observable<BaseResponse<Object>> itemLimitSubmit(@Body BaseUserParamsRequest<LimitRequest> request);

    /**
     * Sends a SellOutRequest. The path ends in itemselloutssubmit.
     */
    @POST("canyin/ordererreceive/mobiledevices/itemselloutssubmit")
    Observable<BaseResponse<Object>> itemSellOutsSubmit(@Body BaseUserParamsRequest<SellOutRequest> request);

    /**
     * The PrintSellOutItemsRequest goes in, and an Object payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/printselloutitems")
    Observable<BaseResponse<Object>> printSellOutItems(@Body BaseUserParamsRequest<PrintSellOutItemsRequest> request);

    // 结账

    @POST("canyin/ordererreceive/mobiledevices/settlelock")
    Observable<BaseResponse<String>> settleLock(@Body BaseUserParamsRequest<SettleLockRequest> request);

    /**
     * Shares SettleLockRequest with settleLock and manualUnlock. Each of the three reads a String
     * payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/removesettlelock")
    Observable<BaseResponse<String>> removeSettleLock(@Body BaseUserParamsRequest<SettleLockRequest> request);

    /**
     * Sends the same SettleLockRequest as settleLock and removeSettleLock.
     */
    @POST("canyin/ordererreceive/mobiledevices/manualunlock")
    Observable<BaseResponse<String>> manualUnlock(@Body BaseUserParamsRequest<SettleLockRequest> request);

    /**
     * Shares SettleRequest with preSettleCoupon and settle, so a field added to SettleRequest is
     * sent on all three calls.
     */
    @POST("canyin/ordererreceive/mobiledevices/presettle")
    Observable<BaseResponse<PreSettleResponse>> preSettle(@Body BaseUserParamsRequest<SettleRequest> request);

    /**
     * Uses the same SettleRequest and PreSettleResponse as preSettle, posted to a different path.
     */
    @POST("canyin/ordererreceive/mobiledevices/presettlecoupon")
    Observable<BaseResponse<PreSettleResponse>> preSettleCoupon(@Body BaseUserParamsRequest<SettleRequest> request);

    /**
     * Because a new subscription sends the POST again, retrying this Observable, for example with
     * RetryWithDelay, submits the settlement again.
     */
    @POST("canyin/ordererreceive/mobiledevices/settle")
    Observable<BaseResponse<SettleResponse>> settle(@Body BaseUserParamsRequest<SettleRequest> request);

    /**
     * The CancelPreSettleRequest goes in, and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/cancelpresettle")
    Observable<BaseResponse<String>> cancelPreSettle(@Body BaseUserParamsRequest<CancelPreSettleRequest> request);

    /**
     * The DeletePayWayRequest goes in, and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/deletepayway")
    Observable<BaseResponse<String>> deletePayWay(@Body BaseUserParamsRequest<DeletePayWayRequest> request);

    /**
     * The CheckMutexRequest goes in, and CheckMutexResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/checkmutex")
    Observable<BaseResponse<CheckMutexResponse>> checkMutex(@Body BaseUserParamsRequest<CheckMutexRequest> request);

    /**
     * The GetTicketDataRequest goes in, and GetTicketDataResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/getticketdata")
    Observable<BaseResponse<GetTicketDataResponse>> getTicketData(@Body BaseUserParamsRequest<GetTicketDataRequest> request);

    /**
     * Sends a PrintPreSettleBillRequest and reads a String payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/printpresettlebill")
    Observable<BaseResponse<String>> printPreSettleBill(@Body BaseUserParamsRequest<PrintPreSettleBillRequest> request);

    /**
     * The method name and the path are both spelled crmdiscont, while the types use the spelling
     * CrmDiscount.
     */
    @POST("canyin/ordererreceive/mobiledevices/crmdiscont")
    Observable<BaseResponse<CrmDiscountResponse>> crmDiscont(@Body BaseUserParamsRequest<CrmDiscountRequest> request);

    // 线上支付

    @POST("canyin/ordererreceive/mobiledevices/onlinepaybarcode")
    Observable<BaseResponse<String>> onlinePayBarCode(@Body BaseUserParamsRequest<PayBarCodeRequest> request);

    /**
     * The QueryBsStateRequest goes in, and QueryBsStateResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/querybsstate")
    Observable<BaseResponse<QueryBsStateResponse>> queryBsState(@Body BaseUserParamsRequest<QueryBsStateRequest> request);

    /**
     * Takes BillStateRequest as the whole body, with no BaseUserParamsRequest wrapper.
     */
    @POST("canyin/ordererreceive/mobiledevices/getbillsettlestate")
    Observable<BaseResponse<BillStateResponse>> getBillSettleState(@Body BillStateRequest request);

    /**
     * Sends a ManualPayRequest and reads an untyped Object payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/manualpay")
    Observable<BaseResponse<Object>> manualPay(@Body BaseUserParamsRequest<ManualPayRequest> request);

    /**
     * The path is fastenforcesettle, and the body is FastForceSettleRequest.
     */
    @POST("canyin/ordererreceive/mobiledevices/fastenforcesettle")
    Observable<BaseResponse<Object>> fastEnForceSettle(@Body BaseUserParamsRequest<FastForceSettleRequest> request);

    /**
     * The UpdateScanCodePayMoneyRequest goes in, and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/updatescancodepaymoney")
    Observable<BaseResponse<String>> updateScanCodePayMoney(@Body BaseUserParamsRequest<UpdateScanCodePayMoneyRequest> request);

    /**
     * The CanOnlineRefundRequest goes in, and CanOnlineRefundResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/canonlinerefund")
    Observable<BaseResponse<CanOnlineRefundResponse>> canOnlineRefund(@Body BaseUserParamsRequest<CanOnlineRefundRequest> request);

    /**
     * Like settle, a retry or a second subscription posts this refund request again.
     */
    @POST("canyin/ordererreceive/mobiledevices/onlinerefund")
    Observable<BaseResponse<OnlineRefundResponse>> onlineRefund(@Body BaseUserParamsRequest<OnlineRefundRequest> request);

    // 优惠/服务费

    @POST("canyin/ordererreceive/mobiledevices/querydiscplanlist")
    Observable<BaseResponse<QueryDiscountResponse>> queryDiscPlanList(@Body BaseUserParamsRequest<QueryDisCountRequest> request);

    /**
     * The DiscountRequest goes in, and DiscountResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/discount")
    Observable<BaseResponse<DiscountResponse>> discount(@Body BaseUserParamsRequest<DiscountRequest> request);

    /**
     * Sends a FixDiscRequest and reads an untyped Object payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/fixdisc")
    Observable<BaseResponse<Object>> fixDisc(@Body BaseUserParamsRequest<FixDiscRequest> request);

    /**
     * Sends a WipeZeroRequest and reads an Object payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/wipezero")
    Observable<BaseResponse<Object>> wipeZero(@Body BaseUserParamsRequest<WipeZeroRequest> request);

    /**
     * The QuerySingleDiscListRequest goes in, and QuerySingleDiscListResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/querysingledisclist")
    Observable<BaseResponse<QuerySingleDiscListResponse>> querySingleDiscList(@Body BaseUserParamsRequest<QuerySingleDiscListRequest> request);

    /**
     * Shares ServerFeeRequest with offServiceFee and onServiceFee. Each of the three reads a
     * different result type.
     */
    @POST("canyin/ordererreceive/mobiledevices/queryservicefee")
    Observable<BaseResponse<ServiceFeeResponse>> queryServiceFee(@Body BaseUserParamsRequest<ServerFeeRequest> request);

    /**
     * Sends the same ServerFeeRequest as queryServiceFee and reads a String payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/offservicefee")
    Observable<BaseResponse<String>> offServiceFee(@Body BaseUserParamsRequest<ServerFeeRequest> request);

    /**
     * Sends ServerFeeRequest but reads RecoveryFeeResponse.
     */
    @POST("canyin/ordererreceive/mobiledevices/onservicefee")
    Observable<BaseResponse<RecoveryFeeResponse>> onServiceFee(@Body BaseUserParamsRequest<ServerFeeRequest> request);

    /**
     * The ServerFeeModifyRequest goes in, and ServerFeeModifyResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/modifyservicefee")
    Observable<BaseResponse<ServerFeeModifyResponse>> modifyServiceFee(@Body BaseUserParamsRequest<ServerFeeModifyRequest> request);

    /**
     * Sends a ServerFeeChangeTimeRequest and reads an untyped Object payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/changeservicefeetime")
    Observable<BaseResponse<Object>> changeServiceFeeTime(@Body BaseUserParamsRequest<ServerFeeChangeTimeRequest> request);

    // 押金

    @POST("canyin/ordererreceive/mobiledevices/initdepositrecord")
    Observable<BaseResponse<DepositResponse>> initDepositRecord(@Body BaseUserParamsRequest<DepositRequest> request);

    /**
     * The path is preregisterdeposit, and the body is DepositPrePayScanRequest.
     */
    @POST("canyin/ordererreceive/mobiledevices/preregisterdeposit")
    Observable<BaseResponse<Object>> preRegisterDeposit(@Body BaseUserParamsRequest<DepositPrePayScanRequest> request);

    /**
     * Sends a RegisterDepositRequest and reads an untyped Object payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/registerdeposit")
    Observable<BaseResponse<Object>> registerDeposit(@Body BaseUserParamsRequest<RegisterDepositRequest> request);

    /**
     * Both the body payload and the result are typed Object, so the compiler checks nothing about
     * what is sent or read.
     */
    @POST("canyin/ordererreceive/mobiledevices/depositpay")
    Observable<BaseResponse<Object>> depositPay(@Body BaseUserParamsRequest<Object> request);

    /**
     * The body payload and the result are untyped Object, like depositPay.
     */
    @POST("canyin/ordererreceive/mobiledevices/depositpaystate")
    Observable<BaseResponse<Object>> depositPayState(@Body BaseUserParamsRequest<Object> request);

    /**
     * The payload is typed Object both ways, so any value compiles.
     */
    @POST("canyin/ordererreceive/mobiledevices/depositmanualcheck")
    Observable<BaseResponse<Object>> depositManualCheck(@Body BaseUserParamsRequest<Object> request);

    /**
     * Uses untyped Object for both the body payload and the result.
     */
    @POST("canyin/ordererreceive/mobiledevices/depositforcesettle")
    Observable<BaseResponse<Object>> depositForceSettle(@Body BaseUserParamsRequest<Object> request);

    /**
     * The only method here that reads a BaseListResponse, parameterised with QueryDepositBean,
     * instead of a BaseResponse.
     */
    @POST("canyin/ordererreceive/mobiledevices/querydepositdetail")
    Observable<BaseListResponse<QueryDepositBean>> queryDepositDetail(@Body BaseUserParamsRequest<QueryDepositRequest> request);

    /**
     * The CancelDepositRequest goes in, and an Object payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/canceldeposit")
    Observable<BaseResponse<Object>> cancelDeposit(@Body BaseUserParamsRequest<CancelDepositRequest> request);

    /**
     * The ConfiscateDepositRequest goes in, and an Object payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/confiscatedeposit")
    Observable<BaseResponse<Object>> confiscateDeposit(@Body BaseUserParamsRequest<ConfiscateDepositRequest> request);

    /**
     * The body is UpdateRemarkRequest, a type whose name does not mention deposits.
     */
    @POST("canyin/ordererreceive/mobiledevices/updatedepositremark")
    Observable<BaseResponse<Object>> updateDepositRemark(@Body BaseUserParamsRequest<UpdateRemarkRequest> request);

    /**
     * The RelationPointRequest goes in, and an Object payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/revokerelationpoint")
    Observable<BaseResponse<Object>> revokeRelationPoint(@Body BaseUserParamsRequest<RelationPointRequest> request);

    /**
     * Uses untyped Object for both the body payload and the result.
     */
    @POST("canyin/ordererreceive/mobiledevices/depositwithpoint")
    Observable<BaseResponse<Object>> depositWithPoint(@Body BaseUserParamsRequest<Object> request);

    /**
     * The PrintDepositBillRequest goes in, and an Object payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/printdepositbill")
    Observable<BaseResponse<Object>> printDepositBill(@Body BaseUserParamsRequest<PrintDepositBillRequest> request);

    // 会员/CRM

    @POST("canyin/ordererreceive/mobiledevices/querycrmmemberinfo")
    Observable<BaseResponse<VipResponse>> queryVipInfo(@Body BaseUserParamsRequest<VipQueryRequest> request);

    /**
     * Posts to verifycrm. The VerifyVipRequest goes in, and a String payload comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/verifycrm")
    Observable<BaseResponse<String>> verifyVip(@Body BaseUserParamsRequest<VerifyVipRequest> request);

    /**
     * Shares SmsCodeRequest with smsverify. This one reads an Object payload, while smsverify
     * reads a String.
     */
    @POST("canyin/ordererreceive/mobiledevices/sendsmscode")
    Observable<BaseResponse<Object>> sendsmscode(@Body BaseUserParamsRequest<SmsCodeRequest> request);

    /**
     * Sends the same SmsCodeRequest as sendsmscode.
     */
    @POST("canyin/ordererreceive/mobiledevices/smsverify")
    Observable<BaseResponse<String>> smsverify(@Body BaseUserParamsRequest<SmsCodeRequest> request);

    /**
     * The CrmLoginRequest goes in, and CrmLoginUrlResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/getcrmloginurl")
    Observable<BaseResponse<CrmLoginUrlResponse>> getCrmLoginUrl(@Body BaseUserParamsRequest<CrmLoginRequest> request);

    /**
     * Uses BaseParamsRequest without the user wrapper, like getTimeNow.
     */
    @POST("canyin/ordererreceive/mobiledevices/getloginstate")
    Observable<BaseResponse<CrmLoginStateResponse>> getLoginState(@Body BaseParamsRequest<Object> request);

    /**
     * The VipRuleRequest goes in, and VipRuleResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/querycrmmemberandrule")
    Observable<BaseResponse<VipRuleResponse>> querycrmmemberandrule(@Body BaseUserParamsRequest<VipRuleRequest> request);

    /**
     * The QueryMemberCardRequest goes in, and QueryMemberCardResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/memberallcards")
    Observable<BaseResponse<QueryMemberCardResponse>> memberallcards(@Body BaseUserParamsRequest<QueryMemberCardRequest> request);

    /**
     * Posts to querycrm7memberconsumelist. The VipConsumeRequest goes in, and VipConsumeResponse
     * comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/querycrm7memberconsumelist")
    Observable<BaseResponse<VipConsumeResponse>> queryVipConsumeInfo(@Body BaseUserParamsRequest<VipConsumeRequest> request);

    /**
     * Shares MemberLabelRequest with changeMemberLabel and CrmMemberLabelResponse with
     * queryAllLabel.
     */
    @POST("canyin/ordererreceive/mobiledevices/crmmemberlabelshow")
    Observable<BaseResponse<CrmMemberLabelResponse>> crmMemberLabelShow(@Body BaseUserParamsRequest<MemberLabelRequest> request);

    /**
     * Sends the same MemberLabelRequest as crmMemberLabelShow and reads an Object payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/changememberlabel")
    Observable<BaseResponse<Object>> changeMemberLabel(@Body BaseUserParamsRequest<MemberLabelRequest> request);

    /**
     * The AddLabelRequest goes in, and AddLabelResponse comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/addmemberlabel")
    Observable<BaseResponse<AddLabelResponse>> addMemberLabel(@Body BaseUserParamsRequest<AddLabelRequest> request);

    /**
     * Its body payload is typed Object, and it reads the same CrmMemberLabelResponse type as
     * crmMemberLabelShow.
     */
    @POST("canyin/ordererreceive/mobiledevices/queryalllabel")
    Observable<BaseResponse<CrmMemberLabelResponse>> queryAllLabel(@Body BaseUserParamsRequest<Object> request);

    /**
     * Posts to printcrmsellorcharge. The body is PrintCrmSellChargeRequest, and an Object payload
     * comes back.
     */
    @POST("canyin/ordererreceive/mobiledevices/printcrmsellorcharge")
    Observable<BaseResponse<Object>> printCrmSellOrCharge(@Body BaseUserParamsRequest<PrintCrmSellChargeRequest> request);
}
