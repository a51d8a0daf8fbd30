/*
 * Drives the open-table popup when a table may be opened against a reservation: it loads
 * reservation bills, turns those for this table's point into view items, and on confirm opens the
 * table through one of three server calls or falls back to the parent's plain open-table flow.
 * Each reservation open first fetches a token into tokenId, then builds a request inside an
 * Observable subscribed on the io scheduler, posts it through the waiter service, unwraps it with
 * ResponseFlatMap and reports to the OpenReserveView on the main thread. State is shared through
 * fields: mReserveList backs getSelectedBill, buffetPoint and teamMainPointId are filled after a
 * successful open, and bsId with addOrderTokenId carry data across arrange-order attempts. Auth
 * errors re-run the same call with a code typed by the user, and timeouts on the two bill calls
 * offer a retry.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.text.TextUtils;

import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.db.entity.StaffDao;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.DoReserveTeamRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ReserveBillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ReserveSortRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ReserveVirtualRequest;
import cn.com.pelribex.pad7.model.http.bean.response.DoReserveTeamResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReserveBillResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReserveResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReserveSortResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReserveVirtualResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.ForegroundSortOrder;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.http.bean.response.data.ReserveBill;
import cn.com.pelribex.pad7.model.http.bean.response.data.ReserveSortGroup;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.BuffetOrderModel;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.order.PrintPresenter;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTemps;
import cn.com.pelribex.pad7.page.waiter.arrange.home.response.OrderDetailInfoResponse;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ReserveViewItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class OpenReservePresenter extends OpenTablePresenter {
    /**
     * Rebuilt from scratch on every conversion in convertToViewItems; it stays null until the
     * first list has loaded, which getSelectedBill checks for.
     */
    private List<ReserveViewItem> mReserveList;//查询的预订单的数据
    /**
     * Token from the last requestToken call, kept as a string and parsed with Long.parseLong when
     * a reservation request is built; a parse failure is thrown inside Observable.create and so
     * reaches the caller's onError.
     */
    private String tokenId;
    /**
     * Order token for arrange orders only: saved in executeArrange, kept through auth-code retries
     * and cleared after a successful order so the next order fetches a fresh one.
     */
    private String addOrderTokenId;
    /**
     * Set only when a team reservation response carries a team main point id; otherwise it keeps
     * its previous value, 0 before any such response.
     */
    private long teamMainPointId;

    @Override
    public OpenReserveView getView(){
        return (OpenReserveView) view;
    }

    public long getTeamMainPointId(){
        return teamMainPointId;
    }

    /**
     * 获取预订单列表
     */
    public void loadReserveOrders() {
        // Fetches the reservation bills, filters and groups them in convertToViewItems and hands
        // the list to the view; both the success and the failure path dismiss the loading
        // indicator shown here.
        view.showLoading();
        BaseParamsRequest request = new BaseParamsRequest();
        BuffetClient.getInstance().getWaiterService().getReserveList(request)
                .flatMap(response -> ResponseFlatMap.result(response))
                .flatMap(response->convertToViewItems(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ReserveViewItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ReserveViewItem> response) {
                        view.dismissLoading();
                        getView().showReserveItems(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // Failures of this call use confirmMessage, while token and booking-menu
                        // failures use showMessage.
                        view.confirmMessage("查询预订单失败："+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns a source that, when subscribed, keeps only bills whose pointId equals the table's
     * point and annotates each with every point sharing its reservation id. For example, if id 7
     * is listed for this point A and for point B, one item for A is built with relationPointName
     * "A、 B、 ", relationTeamCount 2 and relationTeam true; an id listed only for A gets count 1
     * and relationTeam false. An empty or missing bill list emits an empty list.
     */
    private ObservableSource<List<ReserveViewItem>> convertToViewItems(ReserveResponse response) {
        return emitter -> {
            mReserveList = new ArrayList<>();
            List<Long> idList = new ArrayList<>();
            if( !ListUtil.isEmpty(response.getBillList())) {
                //本餐厅单子
                for (ReserveBill reserveBill : response.getBillList()){
                    // First pass collects the ids of bills that belong to this table's point, so
                    // the second pass can recognise them.
                    if (reserveBill.getPointId() == mTable.getPointId()){//本餐厅
                        idList.add(reserveBill.getId());
                    }
                }
                // Second pass makes one view item per bill row that carries a collected id and
                // belongs to this point, so an id repeated for this point yields one item per row.
                for (ReserveBill reserveBill : response.getBillList()){//本餐厅-mainId
                    if (idList.contains(reserveBill.getId()) && reserveBill.getPointId() == mTable.getPointId()){
                        ReserveViewItem bean = new ReserveViewItem();
                        bean.setBean(reserveBill);
                        mReserveList.add(bean);
                    }
                }
                StringBuilder sb;
                int count;
                // For each kept item, every bill in the whole response with the same id is
                // counted, across all points including this one, and its point name is appended
                // followed by "、 ".
                for (ReserveViewItem bean : mReserveList){  //汇总同一预订单关联的餐厅
                    sb = new StringBuilder();
                    count = 0;
                    for (ReserveBill reserveBill : response.getBillList()){
                        if (bean.getBean().getId() == reserveBill.getId()){
                            count ++;
                            sb.append(reserveBill.getPointName());
                            sb.append("、");
                            sb.append(" ");
                            // Rewritten on each match, so after the scan it holds all the matched
                            // names in response order.
                            bean.setRelationPointName(sb.toString());
                        }
                        // Updated on every inner iteration, so after the last bill it reflects the
                        // full count; a count above 1 later sends this bill to teamReserveBill in
                        // requestToken.
                        bean.getBean().setRelationTeam( count > 1);
                        bean.setRelationTeamCount(count);
                    }
                }
            }
            // Only onNext is issued, and the emitted list is the very list held in mReserveList,
            // so getSelectedBill reads the checked state of these same items.
            emitter.onNext(mReserveList);
        };
    }

    /**
     * Chooses the opening route: a virtual point goes through a token and openVirtualReservePoint,
     * taking its point and reservation ids from pointStatus even when reserveBill is null; a real
     * point with a bill goes through a token and a reservation order; a real point without one
     * uses the parent's openTable with every argument except reserveBill, checkWaiterAuthFlg and
     * pointStatus. pointStatus must be non-null, and dinnerTypeBean must be non-null on both token
     * routes; authCode, remark and continued are used only on the plain route.
     */
    public void openTable(ReserveBill reserveBill, String person, String waiter, String salesman,
                          String authCode, String remark, boolean continued, DinnerTypeBean dinnerTypeBean,
                          Integer tableType, Integer tableQty, Integer checkWaiterAuthFlg, PointStatus pointStatus){
        if (pointStatus.isVirtualFlg()){//为虚拟餐厅
            // When checkInput returns false nothing is requested and no loading indicator is
            // shown.
            if(!checkInput(person, waiter, salesman, true)) return;
            requestToken(person, reserveBill, tableQty, tableType, checkWaiterAuthFlg, pointStatus, dinnerTypeBean.getId());
        }else {//实体普通餐厅
            if (reserveBill != null){
                if(!checkInput(person, waiter, salesman, true)) return;
                requestToken(person, reserveBill, tableQty, tableType, checkWaiterAuthFlg, null, dinnerTypeBean.getId());
            }else{
                super.openTable(person, waiter, salesman, authCode, remark, continued, dinnerTypeBean, tableType, tableQty);
            }
        }
    }

    /**
     * 获取选中的预订单
     */
    public ReserveBill getSelectedBill() {
        // Returns the bill of the first checked item in list order, or null when nothing is
        // checked or no list has been loaded yet.
        if (mReserveList == null) {
            return null;
        }
        for (ReserveViewItem item : mReserveList) {
            if (item.isChecked()) {
                return item.getBean();
            }

        }
        return null;
    }

    /**
     * Fetches a fresh token, stores it in tokenId and then dispatches: a non-null virtual
     * pointStatus goes to openVirtualReservePoint, otherwise selectedBill's relationTeam flag
     * picks teamReserveBill or reserveBill. Every route starts with an empty auth code that the
     * auth-error handlers replace. The loading indicator shown here stays up until the chosen call
     * dismisses it; a token failure dismisses it and shows the message.
     */
    private void requestToken(String person, ReserveBill selectedBill, Integer tableQty, Integer tableType, Integer checkWaiterAuthFlg, PointStatus pointStatus, Long dinnerTypeId) {
        view.showLoading();
        BuffetClient.getInstance().getBuffetService().getToken(new BaseRequest())
                .flatMap(response -> ResponseFlatMap.result(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String token) {

                        tokenId = token;
                        // pointStatus is passed as null on the real-point route, so this test
                        // alone selects the virtual call.
                        if (pointStatus != null && pointStatus.isVirtualFlg()){
                            Long staffId = null;
                            // The salesman is optional and sent as null when none is set, whereas
                            // mWaiter is dereferenced directly and must already be set.
                            if(mSalesman != null){
                                staffId = mSalesman.getId();
                            }
                            // tableQty is unboxed into an int parameter here, so it must be
                            // non-null on the virtual route, and person must parse as an int.
                            openVirtualReservePoint(pointStatus, tokenId, Integer.parseInt(person), tableQty, mWaiter.getId(), staffId, checkWaiterAuthFlg, dinnerTypeId, "");
                        }else {
                            if (selectedBill.isRelationTeam()){
                                teamReserveBill(selectedBill,person,"");
                            }else{
                                reserveBill(person,selectedBill, tableQty, tableType,"", checkWaiterAuthFlg,dinnerTypeId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the virtual-point reservation request from the arguments, posts it and reports
     * openVirtualSuccess without reading the response body; it shows the loading indicator again
     * and has no timeout retry, so errors other than an auth error only show their message.
     */
    private void openVirtualReservePoint(PointStatus dto, String tokenId, int peopleQty, int tableQty, Long waiterId, Long salesmanId, Integer checkWaiterAuthFlg, Long bookTypeId, String authCode) {
        view.showLoading();
        getReserveVirtualRequest(dto, tokenId, peopleQty, tableQty, waiterId, salesmanId, checkWaiterAuthFlg, bookTypeId, authCode)
                .flatMap(reserveVirtualRequest -> BuffetClient.getInstance().getWaiterService().doReserveVirtualPoint(reserveVirtualRequest))
                .flatMap(reserveVirtualResponse -> ResponseFlatMap.result(reserveVirtualResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<ReserveVirtualResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(ReserveVirtualResponse response) {
                        view.dismissLoading();
                        view.openVirtualSuccess();
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        if (e instanceof PadException.AuthErrorException) {
                            // The dialog callback re-runs this method with the original arguments and
                            // the code entered in place of the previous auth code.
                            view.inputAuthCode(authCode1 -> openVirtualReservePoint(dto, tokenId, peopleQty,
                                    tableQty, waiterId, salesmanId, checkWaiterAuthFlg, bookTypeId, authCode1));
                        } else {
                            view.showMessage(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 团队预订单下单
     *
     * @param selectedBill
     * @param peopleQty
     */
    private void teamReserveBill(ReserveBill selectedBill, String peopleQty, String authCode) {
        // Places the order for a reservation shared by several points, using tokenId from the last
        // requestToken. A timeout offers a retry with the same auth code, an auth error re-runs
        // with the entered code, and a NullDataException is treated as success with the table's
        // own point id, so reserveSuccess is still called.
        getTeamReserveRequest(selectedBill, tokenId, peopleQty,authCode)
                .flatMap(request -> BuffetClient.getInstance().getWaiterService().doReserveTeam(request))
                .flatMap(response -> ResponseFlatMap.result(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<DoReserveTeamResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(DoReserveTeamResponse response) {
                        view.dismissLoading();
                        // When the server names a team main point it becomes both buffetPoint's id
                        // and teamMainPointId; otherwise buffetPoint takes the response's pointId
                        // and teamMainPointId keeps its prior value. Only buffetPoint's point id
                        // changes on this route.
                        if (response.getTeamMainPointId() != null) {
                            setBuffetPoint(response.getTeamMainPointId());
                            teamMainPointId = response.getTeamMainPointId();
                        }else{
                            setBuffetPoint(response.getPointId());
                        }
                        getView().reserveSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            getView().showRetry("团队预订单下单超时，请重试", () ->
                                    teamReserveBill(selectedBill, peopleQty, authCode)
                            );
                        } else if (e instanceof PadException.AuthErrorException) {//需要输入授权码
                            view.inputAuthCode(authCode1 -> teamReserveBill(selectedBill, peopleQty, authCode1));

                        }else if (e instanceof PadException.NullDataException){
                            setBuffetPoint(mTable.getPointId());
                            getView().reserveSuccess();
                        } else {
                            view.confirmMessage("团队预订单下单失败："+e.getMessage());
                        }
                    }
                });
    }

    /**
     * 预订单下单
     *
     * @param person
     * @param selectedBill
     */
    private void reserveBill(String person, ReserveBill selectedBill, Integer tableQty, Integer tableType, String authCode, Integer checkWaiterAuthFlg, Long dinnerTypeId) {
        // Places the order for a single-point reservation with tokenId from the last requestToken;
        // on success buffetPoint is filled from the table and from the response's bill id and code
        // before reserveSuccess. A timeout retry keeps the same auth code, while an auth error
        // re-runs with the entered code, which the lambda parameter supplies in place of the old
        // one.
        getReserveRequest(selectedBill, tokenId, person, tableQty, tableType, authCode, checkWaiterAuthFlg,dinnerTypeId)
                .flatMap(request -> BuffetClient.getInstance().getWaiterService().reserveBill(request))
                .flatMap(response -> ResponseFlatMap.result(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ReserveBillResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        OpenReservePresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(ReserveBillResponse response) {
                        view.dismissLoading();

                        setBuffetPoint(response);
                        getView().reserveSuccess();

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        if (e instanceof SocketTimeoutException) {
                            getView().showRetry("预订单下单超时，请重试", () ->
                                reserveBill(person, selectedBill, tableQty, tableType, authCode, checkWaiterAuthFlg, dinnerTypeId)
                            );
                        } else if (e instanceof PadException.AuthErrorException) {//需要输入授权码
                            view.inputAuthCode(
                                    authCode -> reserveBill(person, selectedBill, tableQty, tableType, authCode, checkWaiterAuthFlg, dinnerTypeId));
                        } else {
                            view.confirmMessage("预订单下单失败："+e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取预订单下单的请求
     */
    private Observable<BaseUserParamsRequest<ReserveBillRequest>> getReserveRequest(ReserveBill bill,
                                                                                    String tokenId, String person, Integer tableQty, Integer tableType,
                                                                                    String authCode, Integer checkWaiterAuthFlg, Long bookTypeId) {
        // Builds the request only when subscribed, so a failure to parse person or tokenId
        // surfaces as onError of reserveBill's chain. The reservation id comes from the bill, but
        // the point id comes from the table.
        return Observable.create(emitter -> {
            ReserveBillRequest request = new ReserveBillRequest();
            request.setReserveId(bill.getId());
            request.setOrderSource(Constants.ORDER_SOURCE_PAD);
            request.setPointId(mTable.getPointId());
            request.setPeopleQty(Integer.parseInt(person));
            request.setTokenId(Long.parseLong(tokenId));
            request.setAuthCode(authCode);
            request.setBookType(bookTypeId);

            // Waiter and salesman ids are left unset when none is chosen.
            if (mWaiter != null) {
                request.setWaiterId(mWaiter.getId());
            }
            if (mSalesman != null) {
                request.setSalesmanId(mSalesman.getId());
            }
            request.setPeopleQty(mPerson);
            request.setTableType(tableType);
            request.setTableQty(tableQty);

            // The waiter-auth flag is sent only when one of these protocol version checks passes;
            // otherwise the field is not set at all.
            if( ProtocalVersion.isEquals44_1() || ProtocalVersion.isBeyond52()){
                request.setCheckWaiterAuthFlg(checkWaiterAuthFlg);
            }

            BaseUserParamsRequest<ReserveBillRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();
            baseUserParamsRequest.setParams(request);
            emitter.onNext(baseUserParamsRequest);
        });
    }

    /**
     * Team requests carry only the auth code, the table's point id, the token, the reservation id
     * and the people count; no waiter, salesman, table or dinner-type fields are set.
     */
    private Observable<BaseUserParamsRequest<DoReserveTeamRequest>> getTeamReserveRequest(ReserveBill bill,
                                                                                          String tokenId, String person, String authCode) {
        return Observable.create(emitter -> {
            DoReserveTeamRequest request = new DoReserveTeamRequest();
            request.setAuthCode(authCode);
            request.setPointId(mTable.getPointId());
            request.setTokenId(Long.parseLong(tokenId));
            request.setReserveId(bill.getId());
            request.setPeopleQty(Integer.parseInt(person));

            BaseUserParamsRequest<DoReserveTeamRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();
            baseUserParamsRequest.setParams(request);
            emitter.onNext(baseUserParamsRequest);
        });
    }

    /**
     * Unlike the other two builders, the point id comes from pointStatus's pid and the reservation
     * id is parsed from its book order id string, which must hold a number. The salesman id is set
     * only when non-null; the waiter id, auth flag and auth code are always set.
     */
    private Observable<BaseUserParamsRequest<ReserveVirtualRequest>> getReserveVirtualRequest(PointStatus dto, String tokenId, int peopleQty, int tableQty, Long waiterId, Long salesmanId, Integer checkWaiterAuthFlg, Long bookTypeId, String authCode) {
        return Observable.create(emitter -> {
            ReserveVirtualRequest request = new ReserveVirtualRequest();
            request.setPointId(dto.getPid());
            request.setReserveId(Long.parseLong(dto.getBookOrderId()));
            request.setTokenId(Long.parseLong(tokenId));
            request.setPeopleQty(peopleQty);
            request.setTableQty(tableQty);
            request.setBookType(bookTypeId);
            if (salesmanId != null){
                request.setSalesmanId(salesmanId);
            }
            request.setWaiterId(waiterId);
            request.setCheckWaiterAuthFlg(checkWaiterAuthFlg);
            request.setAuthCode(authCode);
            BaseUserParamsRequest<ReserveVirtualRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();
            baseUserParamsRequest.setParams(request);
            emitter.onNext(baseUserParamsRequest);
        });
    }

    //获取预订单的预定信息
    public void queryBookingMenuInfo(long orderId) {
        // Loads the booked menu and dish details of a reservation by order id and passes them,
        // reshaped by convertForegroundSortOrder, to the view; errors only show their message.
        view.showLoading();
        ReserveSortRequest request = new ReserveSortRequest();
        request.setOrderId(orderId);
        BaseUserParamsRequest baseUserParamsRequest = new BaseUserParamsRequest();
        baseUserParamsRequest.setParams(request);
        // This response is passed through ResponseFlatMap before its data goes to the converter.
        BuffetClient.getInstance().getWaiterService().findBookingMenu(baseUserParamsRequest)
                .flatMap(response -> ResponseFlatMap.result(response))
                .flatMap(data -> convertForegroundSortOrder(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ForegroundSortOrder>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ForegroundSortOrder bean) {
                        view.dismissLoading();
                        getView().getReserveSortOrder(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Copies the menu template fields (item id, price, table number, method-price flag) into a
     * BizMenuTemps only when a menu exists, so bizMenuTemps stays unset for a reservation without
     * one; the detail list is passed through unchanged, null included.
     */
    private Observable<ForegroundSortOrder> convertForegroundSortOrder(ReserveSortResponse data) {
        return Observable.create(new ObservableOnSubscribe<ForegroundSortOrder>() {
            @Override
            public void subscribe(ObservableEmitter<ForegroundSortOrder> emitter) throws Exception {
                ForegroundSortOrder bean = new ForegroundSortOrder();
                ReserveSortGroup group = data.getMenu();
                List<OrderDetailInfoResponse> orderDetailInfoResponses = data.getDetail();
                if(group != null){
                    BizMenuTemps menuTemps = new BizMenuTemps();
                    menuTemps.setItemId(group.getItemId());
                    menuTemps.setItemPrice(group.getItemPrice());
                    menuTemps.setTableNum(group.getTableNum());
                    menuTemps.setIncludeMethodPrice(group.isIncludeMethodPrice());
                    bean.setBizMenuTemps(menuTemps);
                }
                bean.setDetailList(orderDetailInfoResponses);

                emitter.onNext(bean);
            }
        });
    }

    /**
     * 安排座位
     */
    public void addSelfArrangeOrder() {
        // Sends no request; it only reports arrange success to the view.
        getView().addArrangeSuccess();
    }

    /**
     * 安排单下单
     */
    public void addArrangeOrder(ForegroundSortOrder bean, String authCode) {
        // Runs executeArrange and on success notifies the view and, when a bill id came back, asks
        // the print presenter to print it for this table's point. On an auth error the dialog
        // callback shows loading and re-runs with the new code; since addOrderTokenId is cleared
        // only on success, the retry reuses the same order token.
        view.showLoading();
        executeArrange(bean,authCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        OpenReservePresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean success) {
                        view.dismissLoading();
                        getView().addArrangeSuccess();
                        // bsId was set from this response in executeArrange just before true was
                        // emitted; a null id skips printing.
                        if(bsId != null) {
                            PrintPresenter.getInstance().requestPrint(bsId, mTable.getPointId(), false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        if (e instanceof PadException.AuthErrorException){//需要输入授权码
                            view.inputAuthCode(authCode->{
                                view.showLoading();
                                addArrangeOrder(bean, authCode);
                            });
                        }else {
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns the point id, order token, menu template, auth code and detail list into the addOrder
     * request.
     */
    private BuffetOrderModel orderModel = new BuffetOrderModel();
    /**
     * Bill id from the last successful arrange order, written in executeArrange and read in
     * addArrangeOrder's onNext.
     */
    private Long bsId;

    /**
     * Chains token, request conversion, addOrder and response unwrapping; the token is saved to
     * addOrderTokenId before the request is built, so a failure anywhere later leaves it in place
     * for the next attempt and ends in the caller's onError.
     */
    private Observable<Boolean> executeArrange(ForegroundSortOrder bean, String authCode) {
        return getToken()
                .flatMap(s1 -> {
                    addOrderTokenId = s1;
                    return orderModel.convertArrangeRequest(
                            mTable.getPointId(),
                            addOrderTokenId,
                            bean.getBizMenuTemps(),
                            authCode,
                            bean.getDetailList());
                })
                .flatMap(request -> BuffetClient.getInstance().getWaiterService().addOrder(request))
                .flatMap(ResponseFlatMap::result)
                .flatMap(response -> {
                    // Records bsId and clears the order token, then emits a single true and completes.
                    return observableEmitter -> {
                        bsId = response.getBsId();
                        addOrderTokenId = null;
                        observableEmitter.onNext(true);
                        observableEmitter.onComplete();
                    };
                });
    }

    /**
     * The server path only returns the token; it is stored in addOrderTokenId by executeArrange,
     * not here.
     */
    private Observable<String> getToken() {
        // The token is fetched once and then reused by auth-code retries of the same order.
        // addOrderTokenId is cleared when an arrange order succeeds.
        if (TextUtils.isEmpty(addOrderTokenId)) {
            return BuffetClient.getInstance().getBuffetService().getToken(new BaseRequest())
                    .flatMap(response -> ResponseFlatMap.result(response));
        } else {
            return Observable.create(emitter -> {
                emitter.onNext(addOrderTokenId);
                emitter.onComplete();
            });
        }
    }

    /**
     * Looks up the staff row with this id in the local database and stores it as mSalesman, from
     * which the virtual and single-point reservation requests take the salesman id.
     */
    public Staff loadStaff(long currentStaffId){
        mSalesman = getDaoSession().getStaffDao()
                .queryBuilder()
                .where(StaffDao.Properties.Id.eq(currentStaffId))
                .build().unique();
        return mSalesman;

    }

    /**
     * Created once and updated in place, never replaced, so fields not touched by a later setter
     * keep their earlier values.
     */
    private BuffetPoint buffetPoint = new BuffetPoint();
    public BuffetPoint getBuffetPoint(){
        return buffetPoint;
    }
    /**
     * Fills every field: point id and name from the table, bill id and code from the response, and
     * the price flag loaded through PointModel for the table's point.
     */
    public void setBuffetPoint(ReserveBillResponse response){
        buffetPoint.setPointId(mTable.getPointId());
        buffetPoint.setPointName(mTable.getPointName());
        buffetPoint.setBsId(response.getBsId());
        buffetPoint.setBsCode(response.getBsCode());
        buffetPoint.setPriceFlag(new PointModel().loadPriceFlag((mTable.getPointId())));
    }
    /**
     * Changes only the point id, leaving name, bill id, bill code and price flag as an earlier
     * call left them.
     */
    public void setBuffetPoint(Long pointId){
        buffetPoint.setPointId(pointId);
    }
}
