/*
 * Declares the server's POST endpoints as Retrofit methods. Each one sends a Gson-serialized body
 * and returns an RxJava Observable that emits one BaseResponse wrapping the typed data. The
 * proxies come from BuffetClient, which attaches the token headers, so no method declares headers
 * of its own. The observable created by RxJava2CallAdapterFactory.create() does nothing until it
 * is subscribed and runs the call on the subscribing thread, so callers pick the threads with
 * subscribeOn and observeOn. Most paths are relative to the base URL, which ends in "/cy7/", and a
 * few are written as absolute paths.
 */
package cn.com.pelribex.pad7.model.http;

import cn.com.pelribex.pad7.model.http.bean.request.AccessTokenRequest;
import cn.com.pelribex.pad7.model.http.bean.request.AppUpdateRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ArchRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CallWaiterRequest;
import cn.com.pelribex.pad7.model.http.bean.request.GetCrmRequest;
import cn.com.pelribex.pad7.model.http.bean.request.GetVersionRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ItemUpdateRequest;
import cn.com.pelribex.pad7.model.http.bean.request.MethodClearRequest;
import cn.com.pelribex.pad7.model.http.bean.request.PaywayRequest;
import cn.com.pelribex.pad7.model.http.bean.request.PicupRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryConfigRequest;
import cn.com.pelribex.pad7.model.http.bean.request.SettleQueryRequest;
import cn.com.pelribex.pad7.model.http.bean.request.TestConnectRequest;
import cn.com.pelribex.pad7.model.http.bean.request.TimePriceRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderParams;
import cn.com.pelribex.pad7.model.http.bean.request.data.OpenPointParams;
import cn.com.pelribex.pad7.model.http.bean.request.data.PointQueryParams;
import cn.com.pelribex.pad7.model.http.bean.request.data.QrCodeParams;
import cn.com.pelribex.pad7.model.http.bean.request.data.SettleLockFreeParams;
import cn.com.pelribex.pad7.model.http.bean.request.data.SettleLockParams;
import cn.com.pelribex.pad7.model.http.bean.response.AccessTokenResponse;
import cn.com.pelribex.pad7.model.http.bean.response.AddOrderResponse;
import cn.com.pelribex.pad7.model.http.bean.response.AppUpdateResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ArchResponse;
import cn.com.pelribex.pad7.model.http.bean.response.AreaResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BillRemarkResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BillResponse;
import cn.com.pelribex.pad7.model.http.bean.response.DailyBuffetListResponse;
import cn.com.pelribex.pad7.model.http.bean.response.DinnerTypeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.FeastItemResponse;
import cn.com.pelribex.pad7.model.http.bean.response.GetCrmInfoResponse;
import cn.com.pelribex.pad7.model.http.bean.response.GetVersionResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemMethodResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemPlanResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemSizeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemUpdateResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MenuDetailResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MenuMethodGroupResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MenuModelResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MenuPageResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MethodClassResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MethodClearResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MethodGroupResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MethodPublicResponse;
import cn.com.pelribex.pad7.model.http.bean.response.OpenPointResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PackageResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PadCustomClassResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PadCustomItemResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PartAssociatedClassResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PayWayReponse;
import cn.com.pelribex.pad7.model.http.bean.response.PicupResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointGroupItemResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointGroupResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointQueryResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointTypeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PubMethodLimitBySmallClassResponse;
import cn.com.pelribex.pad7.model.http.bean.response.QrCodeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.QueryConfigResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReasonResponse;
import cn.com.pelribex.pad7.model.http.bean.response.RecommendResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ServeWayResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SettleQueryResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ShiftResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ShopResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SizeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.StaffDutyResponse;
import cn.com.pelribex.pad7.model.http.bean.response.StaffResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SystemClassResponse;
import cn.com.pelribex.pad7.model.http.bean.response.TestConnectResponse;
import cn.com.pelribex.pad7.model.http.bean.response.TimePriceResponse;
import cn.com.pelribex.pad7.model.http.bean.response.UnitResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.HotpotResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.ItemMoreEatResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BuffetService {

    /**
     * This is the only path under apiauth rather than ordererreceive, and it goes through the same
     * header interceptor, so it carries whatever access token is stored at the time.
     */
    @POST("canyin/apiauth/accesstoken/getaccesstokenforinside")
    Observable<BaseResponse<AccessTokenResponse>> accessToken(@Body AccessTokenRequest request);

    @POST("canyin/ordererreceive/mobiledevices/getversion")
    Observable<BaseResponse<GetVersionResponse>> getVersion(@Body GetVersionRequest request);

    /**
     * The data payload is a bare string rather than a bean, so Gson reads it as text.
     */
    @POST("canyin/ordererreceive/mobiledevices/gettoken")
    Observable<BaseResponse<String>> getToken(@Body BaseRequest request);

    /**
     * testConncet posts to the regdev path with its own request type.
     */
    @POST("canyin/ordererreceive/mobiledevices/regdev")
    Observable<BaseResponse<TestConnectResponse>> testConncet(@Body TestConnectRequest request);

    /**
     * This call and the other list calls that take a plain BaseRequest differ only in path and
     * response bean, so adding another means a new path plus a response class.
     */
    @POST("canyin/ordererreceive/mobiledevices/unit")
    Observable<BaseResponse<UnitResponse>> unit(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/shoplist")
    Observable<BaseResponse<ShopResponse>> shopInfo(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/arealist")
    Observable<BaseResponse<AreaResponse>> areas(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/pointlist")
    Observable<BaseResponse<PointResponse>> pointInfo(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/menupagelist")
    Observable<BaseResponse<MenuPageResponse>> menuPage(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/menudetaillist")
    Observable<BaseResponse<MenuDetailResponse>> menuDetail(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/menumodelist")
    Observable<BaseResponse<MenuModelResponse>> menuMode(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/pointandgrouprelation")
    Observable<BaseResponse<PointGroupResponse>> pointGroup(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/itemandgrouprelation")
    Observable<BaseResponse<PointGroupItemResponse>> pointGroupItem(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/methodgrouplist")
    Observable<BaseResponse<MethodGroupResponse>> methodGroup(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/sizelist")
    Observable<BaseResponse<SizeResponse>> sizes(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/itemlist")
    Observable<BaseResponse<ItemResponse>> itemInfo(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/itemclasslist")
    Observable<BaseResponse<SystemClassResponse>> systemClass(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/padcustomclasslist")
    Observable<BaseResponse<PadCustomClassResponse>> itemClassInfo(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/padcustomitemlist")
    Observable<BaseResponse<PadCustomItemResponse>> padItemInfo(@Body BaseRequest request);

    /**
     * The payment-way list takes PaywayRequest rather than a plain BaseRequest.
     */
    @POST("canyin/ordererreceive/mobiledevices/paywaylist")
    Observable<BaseResponse<PayWayReponse>> payWay(@Body PaywayRequest paywayRequest);

    @POST("canyin/ordererreceive/mobiledevices/servewaylist")
    Observable<BaseResponse<ServeWayResponse>> serveWays(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/pointtypelist")
    Observable<BaseResponse<PointTypeResponse>> pointTypeInfo(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/emplist")
    Observable<BaseResponse<StaffResponse>> getStaff(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/dutylist")
    Observable<BaseResponse<StaffDutyResponse>> getStaffDuty(@Body BaseRequest request);

    /**
     * Operation calls wrap their parameters in BaseParamsRequest, and the type argument decides
     * which parameter fields Gson writes inside the wrapper.
     */
    @POST("canyin/ordererreceive/mobiledevices/openbillbyself")
    Observable<BaseResponse<OpenPointResponse>> openPoint(@Body BaseParamsRequest<OpenPointParams> params);

    /**
     * Uses the same wrapper pattern as openPoint, with AddOrderParams.
     */
    @POST("canyin/ordererreceive/mobiledevices/addorderbyself")
    Observable<BaseResponse<AddOrderResponse>> addOrder(@Body BaseParamsRequest<AddOrderParams> params);

    /**
     * Bill lookup uses its own BillRequest instead of the wrapper.
     */
    @POST("canyin/ordererreceive/mobiledevices/querybill")
    Observable<BaseResponse<BillResponse>> queryBill(@Body BillRequest request);

    @POST("canyin/ordererreceive/mobiledevices/recommenditemlist")
    Observable<BaseResponse<RecommendResponse>> recommendItems(@Body BaseRequest request);

    /**
     * settleLock and checkBillWithPayWay share SettleLockParams but post to different paths,
     * checkbill and checkbillwithpayway, and both return only a string payload.
     */
    @POST("canyin/ordererreceive/mobiledevices/checkbill")
    Observable<BaseResponse<String>> settleLock(@Body BaseParamsRequest<SettleLockParams> params);

    @POST("canyin/ordererreceive/mobiledevices/checkbillwithpayway")
    Observable<BaseResponse<String>> checkBillWithPayWay(@Body BaseParamsRequest<SettleLockParams> params);

    /**
     * The settle state is read from getbillsettlestate with its own request type.
     */
    @POST("canyin/ordererreceive/mobiledevices/getbillsettlestate")
    Observable<BaseResponse<SettleQueryResponse>> querySettle(@Body SettleQueryRequest request);

    @POST("canyin/ordererreceive/mobiledevices/reasonlist")
    Observable<BaseResponse<ReasonResponse>> getReasonInfo(@Body BaseRequest request);

    /**
     * settleLockFree posts to backcheckbill, and its data is a plain string.
     */
    @POST("canyin/ordererreceive/mobiledevices/backcheckbill")
    Observable<BaseResponse<String>> settleLockFree(@Body BaseParamsRequest<SettleLockFreeParams> params);

    /**
     * The QR code request is wrapped in BaseParamsRequest with QrCodeParams.
     */
    @POST("canyin/ordererreceive/mobiledevices/getqrcodeurl")
    Observable<BaseResponse<QrCodeResponse>> getQrCode(@Body BaseParamsRequest<QrCodeParams> params);

    @POST("canyin/ordererreceive/mobiledevices/queryconfig")
    Observable<BaseResponse<QueryConfigResponse>> queryConfig(@Body QueryConfigRequest request);

    @POST("canyin/ordererreceive/mobiledevices/methodlist")
    Observable<BaseResponse<MethodPublicResponse>> methodInfo(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/methodclasslist")
    Observable<BaseResponse<MethodClassResponse>> methodClass(@Body BaseRequest request);

    /**
     * methodUpdate posts MethodClearRequest to the methodselloutupdate path.
     */
    @POST("canyin/ordererreceive/mobiledevices/methodselloutupdate")
    Observable<BaseResponse<MethodClearResponse>> methodUpdate(@Body MethodClearRequest request);

    @POST("canyin/ordererreceive/mobiledevices/itemmethodlist")
    Observable<BaseResponse<ItemMethodResponse>> itemMethodInfo(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/itemplanlist")
    Observable<BaseResponse<ItemPlanResponse>> itemPlans(@Body BaseRequest request);

    /**
     * Point status uses the params wrapper with PointQueryParams rather than a plain BaseRequest.
     */
    @POST("canyin/ordererreceive/mobiledevices/querypointstate")
    Observable<BaseResponse<PointQueryResponse>> queryPointStatus(@Body BaseParamsRequest<PointQueryParams> params);

    /**
     * CRM info, picupdate, itemupdate, itemtimeprice, appupdate and archupdate each have a
     * dedicated request class instead of BaseRequest.
     */
    @POST("canyin/ordererreceive/mobiledevices/getcrminfo")
    Observable<BaseResponse<GetCrmInfoResponse>> getCrmInfo(@Body GetCrmRequest request);

    @POST("canyin/ordererreceive/mobiledevices/picupdate")
    Observable<BaseResponse<PicupResponse>> getPicupInfo(@Body PicupRequest request);

    @POST("canyin/ordererreceive/mobiledevices/billremarklist")
    Observable<BaseResponse<BillRemarkResponse>> fullMark(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/itemsizelist")
    Observable<BaseResponse<ItemSizeResponse>> itemSize(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/itemupdate")
    Observable<BaseResponse<ItemUpdateResponse>> itemUpdate(@Body ItemUpdateRequest request);

    @POST("canyin/ordererreceive/mobiledevices/itemtimeprice")
    Observable<BaseResponse<TimePriceResponse>> timePriceUpdate(@Body TimePriceRequest request);

    @POST("canyin/ordererreceive/mobiledevices/appupdate")
    Observable<BaseResponse<AppUpdateResponse>> checkAppUpdate(@Body AppUpdateRequest request);

    @POST("canyin/ordererreceive/mobiledevices/itemmoreeat")
    Observable<BaseResponse<ItemMoreEatResponse>> itemMoreEat(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/pkglist")
    Observable<BaseResponse<PackageResponse>> setMealItem(@Body BaseRequest request);

    /**
     * Response beans for this call and itemmoreeat come from the waiter sub-package rather than
     * the response package root.
     */
    @POST("canyin/ordererreceive/mobiledevices/huoguolist")
    Observable<BaseResponse<HotpotResponse>> hotpot(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/yhpkglist")
    Observable<BaseResponse<FeastItemResponse>> feastItem(@Body BaseRequest request);

    @POST("/cy7/canyin/ordererreceive/mobiledevices/dailybuffetlist")
    Observable<BaseResponse<DailyBuffetListResponse>> dailyBuffetList(@Body BaseRequest request);

    @POST("canyin/ordererreceive/mobiledevices/archupdate")
    Observable<BaseResponse<ArchResponse>> getArchCode(@Body ArchRequest request);

    /**
     * This path is under mobiledevicesarch, not mobiledevices, and it is also absolute.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesarch/architempartassociatedclass")
    Observable<BaseResponse<PartAssociatedClassResponse>> getArchItemPartAndClass(@Body BaseRequest request);

    /**
     * This call and the next two are absolute like dailyBuffetList, so their "/cy7" prefix does
     * not come from the base URL.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/shiftlist")
    Observable<BaseResponse<ShiftResponse>> queryShiftList(@Body BaseRequest request);

    @POST("/cy7/canyin/ordererreceive/mobiledevices/dinnertypelist")
    Observable<BaseResponse<DinnerTypeResponse>> getDinnerTypeList(@Body BaseRequest request);

    @POST("/cy7/canyin/ordererreceive/mobiledevices/methodgrouplistformenu")
    Observable<BaseResponse<MenuMethodGroupResponse>> getMethodGroupListForMenu(@Body BaseRequest request);

    /**
     * The raw BaseResponse gives Gson no type for the data payload; the body's parameters are a
     * CallWaiterRequest inside the wrapper, and the path is under mobiledevicesbill.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevicesbill/callbell")
    Observable<BaseResponse> callWaiter(@Body BaseParamsRequest<CallWaiterRequest> params);

    /**
     * Also absolute, so moving the service off "/cy7" means changing this path along with the base
     * URL.
     */
    @POST("/cy7/canyin/ordererreceive/mobiledevices/getarchclassmt")
    Observable<BaseResponse<PubMethodLimitBySmallClassResponse>> getArchClassMt(@Body BaseRequest request);
}
