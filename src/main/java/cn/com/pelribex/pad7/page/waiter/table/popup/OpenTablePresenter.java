/*
 * Drives the open-table popup: it checks the people count, waiter and salesman codes against the
 * chosen table and the local staff table, then sends open, share or update requests to the waiter
 * service and reports each result to the view. When an arrange order is set and arranging is not
 * routed to the cart, a successful open, share or update goes on to executeArrange, which gets and
 * caches a token, submits the order, keeps the returned bill id and triggers auto printing.
 * setTable must be called before any method that validates, because checkInput reads mTable.
 * checkInput fills mPerson, mWaiter and mSalesman, and the request builders read them afterwards.
 * Network work subscribes on the io scheduler and its callbacks run on the main thread, tracked by
 * the composite disposable.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean;
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBeanDao;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.db.entity.StaffDao;
import cn.com.pelribex.pad7.model.db.entity.ToOrderBean;
import cn.com.pelribex.pad7.model.db.entity.ToOrderBeanDao;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.OpenRequest;
import cn.com.pelribex.pad7.model.http.bean.request.UpdateTableRequest;
import cn.com.pelribex.pad7.model.http.bean.response.OpenTableResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ShareTableResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.AddOrderResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CheckArrangeResponse;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.ArrangeOrderInstance;
import cn.com.pelribex.pad7.model.order.BuffetOrderModel;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.order.PrintPresenter;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTemps;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.UpdateBillBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OpenTablePresenter extends BasePresenter<OpenTableView> {
    /**
     * People count parsed by checkInput on every validation and copied into each request.
     */
    protected int mPerson;
    /**
     * Set by searchWaiter, which leaves it null when no staff row has the code or the query
     * throws; updateTable does not refresh it, so it keeps what an earlier lookup left.
     */
    protected Staff mWaiter;
    protected PointStatus mTable;
    /**
     * Cleared to null by checkInput when the salesman code is empty, so requests then omit the
     * salesman id.
     */
    protected Staff mSalesman;
    /**
     * When true, checkInput accepts a people count below 1, for example 0.
     */
    private boolean isBanquetOpeningMode;
    /**
     * Stored by openTable and shareTable before arrange runs, so that arrange's callbacks can
     * report open success after the order finishes or fails.
     */
    private long mOpenedWaiterId;
    private BuffetPoint mOpenedPoint;
    /**
     * Created in onCreate and used by executeArrange, so onCreate must run before any arrange.
     */
    private BuffetOrderModel orderModel;
    /**
     * Null means no arrange order: opening ends at the open result and executeArrange emits false
     * without a request.
     */
    private BizMenuTemps arrangeOrder;
    /**
     * 排菜下单返回的单据id BSID
     */
    private Long bsId;
    /**
     * Token cached by executeArrange; getToken reuses it while it is non-empty, so only the first
     * arrange in this presenter's life fetches one.
     */
    private String tokenId;

    @Override
    public void onCreate(OpenTableView view) {
        super.onCreate(view);
        // Built here rather than at the field, so it exists only after the view is attached.
        orderModel = new BuffetOrderModel();
    }

    public void setBanquetOpeningMode(boolean banquetOpeningMode) {
        isBanquetOpeningMode = banquetOpeningMode;
    }

    /**
     * Validates with isOpenTable true, so a waiter code is required and mWaiter is non-null below;
     * the authCode argument is not read here.
     */
    public void openTable(String person, String waiter, String salesman, String authCode, final String remark,
                          final boolean continued, final DinnerTypeBean dinnerTypeBean, final Integer tableType, final Integer tableQty) {
        if (!checkInput(person, waiter, salesman, true)) {
            return;
        }
        final OpenRequest openRequest = new OpenRequest();
        openRequest.setPeopleQty(mPerson);
        openRequest.setPointId(mTable.getPointId());
        openRequest.setMemberPriceFlg(false);
        openRequest.setContinuedBill(continued);
        openRequest.setWaiterId(mWaiter.getId());
        if (mSalesman != null) {
            openRequest.setSalesmanId(mSalesman.getId());
        }
        // The remark is sent only when the protocol version check passes; otherwise the field
        // stays unset.
        if (ProtocalVersion.isBeyond23()) {
            openRequest.setRemark(remark);
        }
        // With no dinner type chosen, the request carries a null id.
        openRequest.setDinnerTypeId(dinnerTypeBean != null ? dinnerTypeBean.getId() : null);
        openRequest.setTableType(tableType);
        openRequest.setTableQty(tableQty);

        view.showLoading();

        BaseUserParamsRequest<OpenRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();
        baseUserParamsRequest.setParams(openRequest);
        BuffetClient.getInstance().getWaiterService()
                .openTable(baseUserParamsRequest)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<OpenTableResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(OpenTableResponse openTableResponse) {
                        BuffetPoint buffetPoint = new BuffetPoint();
                        buffetPoint.setPointId(mTable.getPointId());
                        buffetPoint.setPointName(mTable.getPointName());
                        buffetPoint.setBsId(openTableResponse.getBsId());
                        buffetPoint.setBsCode(openTableResponse.getBsCode());
                        // The price flag comes from local point data for this point id, not from
                        // the response.
                        buffetPoint.setPriceFlag(new PointModel().loadPriceFlag(mTable.getPointId()));
                        //开台成功，先清除该客位的缓存的点菜数据
                        clearDbToOrderString();
                        //设置确认人数
                        SettingPreference.setConfirmSeatNum(tableQty);
                        // With no arrange order, success is reported at once. In cart mode the
                        // view gets isEnterCartShop true and handles the set menu itself.
                        // Otherwise the waiter and point are kept and arrange runs while the
                        // loading view stays up until arrange calls back.
                        if (arrangeOrder == null) {
                            view.dismissLoading();
                            view.openSuccess(mWaiter.getId(), buffetPoint, false);
                        } else {
                            if (SettingPreference.isArrangeIntoCartShop()) {
                                //进套餐点菜
                                view.openSuccess(mWaiter.getId(), buffetPoint, true);
                            } else {
                                mOpenedWaiterId = mWaiter.getId();
                                mOpenedPoint = buffetPoint;
                                arrange(mTable.getPointId(), null, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // A closed-shift error gets its own view call; other errors go to a
                        // confirm dialog.
                        if (e instanceof PadException.ClosedException) {
                            view.shiftClosed();
                        } else {
                            view.confirmMessage(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Finds the single cached to-order record for this point, deletes it by key, then detaches all
     * cached entities so the DAO cannot hand back the deleted row.
     */
    private void clearDbToOrderString() {
        ToOrderBean unique = PadApplication.getInstance().getDaoSession().getToOrderBeanDao().queryBuilder()
                .where(ToOrderBeanDao.Properties.PointId.eq(mTable.getPointId())).build().unique();
        if (unique != null) {
            getDaoSession().getToOrderBeanDao().deleteByKey(unique.getUniqueId());
            getDaoSession().getToOrderBeanDao().detachAll();
        }
    }

    /**
     * True only when the protocol version check passes and seat use is enabled in settings.
     */
    public boolean isUseCanYinTypeAndSeat() {
        return ProtocalVersion.isBeyond42() && SettingPreference.isUseSeat();
    }

    /**
     * Runs executeArrange and reports success as shared or opened. On an auth error it asks the
     * view for a code and runs arrange again with it, leaving loading visible. Other errors show
     * the message but still report open success, since the table is already open by then.
     */
    private void arrange(final long pointId, String authCode, final boolean isShare) {
        executeArrange(pointId, authCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Boolean>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.dismissLoading();
                        if (isShare) {
                            view.shareTableSuccess();
                        } else {
                            view.openSuccess(mOpenedWaiterId, mOpenedPoint, false);
                        }
                        // bsId is written by executeArrange when an arrange order is placed;
                        // printing is requested only when it holds a value.
                        if (bsId != null) {
                            // 自动打印
                            PrintPresenter.getInstance().requestPrint(bsId, pointId, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof PadException.AuthErrorException) {
                            view.inputAuthCode(inputCode -> arrange(pointId, inputCode, isShare));
                        } else {
                            view.showMessage(e.getMessage());
                            view.dismissLoading();
                            view.openSuccess(mOpenedWaiterId, mOpenedPoint, false);
                        }
                    }
                });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a message. A count that does
     * not parse, such as "" or "abc", fails first. A capacity of 0 turns that limit off; with max
     * 10, "12" fails, and with min 2, "1" fails.
     */
    protected boolean checkInput(String personStr, String waiterCode, String salesmanCode, Boolean isOpenTable) {
        try {
            mPerson = Integer.parseInt(personStr);
        } catch (Exception e) {
            view.showMessage("请输入正确的人数");
            return false;
        }
        if (mTable.getBean().getMaxCapacity() > 0 && mPerson > mTable.getBean().getMaxCapacity()) {
            view.showMessage("该客位最大容量为" + mTable.getBean().getMaxCapacity() + "人");
            return false;
        }
        if (mTable.getBean().getMinCapacity() > 0 && mPerson < mTable.getBean().getMinCapacity()) {
            view.showMessage("该客位最小容量为" + mTable.getBean().getMinCapacity() + "人");
            return false;
        }
        if (!isBanquetOpeningMode && mPerson < 1) {
            view.showMessage("开台人数至少为1");
            return false;
        }

        // Only when isOpenTable is true is the waiter code required and looked up; otherwise
        // mWaiter is left as it was.
        if (TextUtils.isEmpty(waiterCode) && isOpenTable) {
            view.showMessage("请输入服务员");
            return false;
        } else if (isOpenTable && !TextUtils.isEmpty(waiterCode)) {
            searchWaiter(waiterCode);
            if (mWaiter == null) {
                view.showMessage("服务员不存在");
                return false;
            }
        }

        // An empty salesman code skips the lookup and clears mSalesman, so the request carries no
        // salesman.
        if (!TextUtils.isEmpty(salesmanCode)) {
            searchSalesman(salesmanCode);
            if (mSalesman == null) {
                view.showMessage("营销员不存在");
                return false;
            }
        } else {
            mSalesman = null;
        }
        return true;
    }

    /**
     * Must be called before checkInput or any request method, all of which read this point.
     */
    public void setTable(PointStatus mTable) {
        this.mTable = mTable;
    }

    /**
     * Validates with isOpenTable false, so the waiter code may be empty. The update request runs
     * first, then executeArrange, and onNext fires with false when there is no arrange order.
     * Empty codes make the server clear the salesman or waiter.
     */
    public void updateTable(String person, String waiterCode, String salesmanCode, final UpdateBillBean updateBillBean, String authCode, String remark, final boolean isContinuedBill,
                            final DinnerTypeBean dinnerTypeBean, final Integer tableType, final Integer tableQty, Integer banquetOpeningMode) {
        if (!checkInput(person, waiterCode, salesmanCode, false)) {
            return;
        }
        UpdateTableRequest updateTableRequest = new UpdateTableRequest();
        updateTableRequest.setPeopleQty(mPerson);
        updateTableRequest.setPointId(mTable.getPointId());
        updateTableRequest.setBsId(updateBillBean.getBsId());
        // The waiter id comes from whatever an earlier searchWaiter call left, because checkInput
        // does no waiter lookup in this path.
        if (mWaiter != null && mWaiter.getId() != null) {
            updateTableRequest.setWaiterId(mWaiter.getId());
        }
        updateTableRequest.setAuthCode(authCode);
        if (mSalesman != null) {
            updateTableRequest.setSalesmanId(mSalesman.getId());
        }
        // A null banquet mode leaves the field unset in the request.
        if (banquetOpeningMode != null) {
            updateTableRequest.setBanquetOpeningMode(banquetOpeningMode);
        }
        if (ProtocalVersion.isBeyond23()) {
            updateTableRequest.setRemark(remark);
        }
        updateTableRequest.setContinuedBill(isContinuedBill);
        updateTableRequest.setDinnerTypeId(dinnerTypeBean != null ? dinnerTypeBean.getId() : null);
        updateTableRequest.setTableType(tableType);
        updateTableRequest.setTableQty(tableQty);
        // An empty code gives flag 1, for example "" gives 1 and "S01" gives 0.
        updateTableRequest.setClearSalesmanFlag(salesmanCode.isEmpty() ? 1 : 0);
        updateTableRequest.setClearWaiterFlag(waiterCode.isEmpty() ? 1 : 0);

        view.showLoading();

        BaseUserParamsRequest<UpdateTableRequest> requestBaseUserParamsRequest = new BaseUserParamsRequest<>();
        requestBaseUserParamsRequest.setParams(updateTableRequest);
        BuffetClient.getInstance().getWaiterService().updateTable(requestBaseUserParamsRequest)
                .flatMap(ResponseFlatMap::resultNullData)
                .flatMap(aVoid -> executeArrange(mTable.getPointId(), authCode))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.dismissLoading();
                        //设置确认人数
                        SettingPreference.setConfirmSeatNum(tableQty);
                        view.updateSuccess();
                        if (bsId != null) {
                            // 自动打印
                            PrintPresenter.getInstance().requestPrint(bsId, mTable.getPointId(), false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // The entered code reruns the whole updateTable with the original
                        // arguments, so validation and the update request repeat before arrange.
                        if (e instanceof PadException.AuthErrorException) {
                            view.showMessage(e.getMessage());
                            view.inputAuthCode(authCode1 -> updateTable(person, waiterCode, salesmanCode, updateBillBean, authCode1, remark, isContinuedBill, dinnerTypeBean,
                                    tableType, tableQty, banquetOpeningMode));
                        } else {
                            view.confirmMessage(e.getMessage());
                        }
                    }

                    // Nothing to do here; the single onNext already handled the result.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 查找服务员对象
     *
     * @param waiterCode 服务员工号
     */
    public void searchWaiter(String waiterCode) {
        try {
            mWaiter = getDaoSession().getStaffDao().queryBuilder().where(StaffDao.Properties.Code.eq(waiterCode))
                    .build().unique();
        } catch (Exception e) {
            mWaiter = null;
        }
    }

    /**
     * 查找营销员对象
     *
     * @param salesmanCode 营销员工号
     */
    public void searchSalesman(String salesmanCode) {
        try {
            mSalesman = getDaoSession().getStaffDao().queryBuilder().where(StaffDao.Properties.Code.eq(salesmanCode))
                    .build().unique();
        } catch (Exception e) {
            mSalesman = null;
        }
    }

    public Staff getWaiter() {
        return mWaiter;
    }

    public Staff getSalesman() {
        return mSalesman;
    }

    /**
     * True when the query config's put-items mode is 0.
     */
    private boolean isFeastArrange() {
        return SettingPreference.getQueryConfig().getPutItemsMode() == 0;
    }

    /**
     * In other modes it goes straight to arranging. Otherwise it first fetches the default
     * template and stores its id in settings; a null-data error becomes a confirm dialog telling
     * the user to choose a set-menu template in the arrange settings.
     */
    public void checkDefaultArrange() {
        if (!isFeastArrange()) {
            view.goToArrange();
            return;
        }

        view.showLoading();
        BuffetClient.getInstance().getWaiterService()
                .checkArrange(new BaseUserParamsRequest<>())
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<CheckArrangeResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(CheckArrangeResponse response) {
                        SettingPreference.setArrangeDefTemplate(response.getId());
                        view.dismissLoading();
                        view.goToArrange();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (e instanceof PadException.NullDataException) {
                            view.confirmMessage("请先到系统设置-营业设置-排菜设置中指定套餐模版");
                        } else {
                            view.showMessage(e.getMessage());
                        }
                    }
                });
    }

    public void setArrangeOrder(BizMenuTemps arrangeOrder) {
        this.arrangeOrder = arrangeOrder;
    }

    public BizMenuTemps getArrangeOrder() {
        return arrangeOrder;
    }

    /**
     * Emits a single false when there is no arrange order or arranging goes to the cart. Otherwise
     * it gets a token, builds the add-order request from the arrange order and items held by the
     * singleton, submits it, unwraps the result, then stores bsId, destroys the singleton and
     * emits true.
     */
    private Observable<Boolean> executeArrange(long pointId, String authCode) {
        if (arrangeOrder == null) {
            return Observable.create(emitter -> {
                emitter.onNext(false);
                emitter.onComplete();
            });
        }
        if (SettingPreference.isArrangeIntoCartShop()) {
            //进套餐点菜
            return Observable.create(emitter -> {
                emitter.onNext(false);
                emitter.onComplete();
            });
        }

        return getToken()
                .flatMap(token -> {
                    tokenId = token;
                    return orderModel.convertArrangeRequest(pointId, token, ArrangeOrderInstance.getInstance().getOrder(),
                            authCode, ArrangeOrderInstance.getInstance().getItems());
                })
                .flatMap(baseUserParamsRequest -> BuffetClient.getInstance().getWaiterService().addOrder(baseUserParamsRequest))
                .flatMap(ResponseFlatMap::result)
                .flatMap((Function<AddOrderResponse, ObservableSource<Boolean>>) addOrderResponse -> {
                    // These side effects run only when the result is subscribed to, that is after
                    // addOrder succeeds.
                    return observer -> {
                        bsId = addOrderResponse.getBsId();
                        ArrangeOrderInstance.destroy();
                        observer.onNext(true);
                        observer.onComplete();
                    };
                });
    }

    /**
     * Fetches a token from the buffet service only while none is cached; otherwise it emits the
     * cached one.
     */
    private Observable<String> getToken() {
        if (TextUtils.isEmpty(tokenId)) {
            return BuffetClient.getInstance().getBuffetService()
                    .getToken(new BaseRequest())
                    .flatMap(ResponseFlatMap::result);
        } else {
            return Observable.create(emitter -> {
                emitter.onNext(tokenId);
                emitter.onComplete();
            });
        }
    }

    /**
     * Like openTable but calls sharePoint, sends no dinner type or table type, and sends the table
     * count only when isUseCanYinTypeAndSeat is true.
     */
    public void shareTable(String person, String waiter, String salesman, String authCode, final String remark, final boolean continued, int tableQty) {
        if (!checkInput(person, waiter, salesman, true)) {
            return;
        }
        final OpenRequest openRequest = new OpenRequest();
        openRequest.setPeopleQty(mPerson);
        openRequest.setPointId(mTable.getPointId());
        openRequest.setMemberPriceFlg(false);
        openRequest.setWaiterId(mWaiter.getId());
        if (mSalesman != null) {
            openRequest.setSalesmanId(mSalesman.getId());
        }
        if (ProtocalVersion.isBeyond23()) {
            openRequest.setRemark(remark);
        }
        openRequest.setContinuedBill(continued);
        if (isUseCanYinTypeAndSeat()) {
            openRequest.setTableQty(tableQty);
        }
        view.showLoading();

        BaseUserParamsRequest<OpenRequest> baseUserParamsRequest = new BaseUserParamsRequest<>();
        baseUserParamsRequest.setParams(openRequest);
        BuffetClient.getInstance().getWaiterService()
                .sharePoint(baseUserParamsRequest)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<ShareTableResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(ShareTableResponse shareTableResponse) {
                        // With an arrange order, the point id, bill id and code come from the
                        // share response, and the order is placed on the point that response
                        // names.
                        if (arrangeOrder == null) {
                            view.dismissLoading();
                            view.shareTableSuccess();
                        } else {
                            BuffetPoint buffetPoint = new BuffetPoint();
                            buffetPoint.setPointId(shareTableResponse.getPointId());
                            buffetPoint.setBsId(shareTableResponse.getBsId());
                            buffetPoint.setBsCode(shareTableResponse.getBsCode());
                            buffetPoint.setPriceFlag(new PointModel().loadPriceFlag(mTable.getPointId()));
                            mOpenedWaiterId = mWaiter.getId();
                            mOpenedPoint = buffetPoint;
                            arrange(shareTableResponse.getPointId(), null, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Returns null instead of throwing when loading fails.
     */
    public List<DinnerTypeBean> getDinnerTypes() {
        try {
            return getDaoSession().getDinnerTypeBeanDao().loadAll();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gives the first stored dinner type, or the built-in default when the list is null or empty.
     */
    public DinnerTypeBean getDinnerTypeBean() {
        List<DinnerTypeBean> list = getDinnerTypes();
        if (!ListUtil.isEmpty(list)) {
            return list.get(0);
        } else {
            return getTypeBean();
        }
    }

    /**
     * An id with no row, or a failing query, also gives the built-in default.
     */
    public DinnerTypeBean getDinnerTypeBean(Long dinnerTypeId) {
        try {
            DinnerTypeBean unique = getDaoSession().getDinnerTypeBeanDao().queryBuilder()
                    .where(DinnerTypeBeanDao.Properties.Id.eq(dinnerTypeId)).unique();
            if (unique != null) {
                return unique;
            } else {
                return getTypeBean();
            }
        } catch (Exception e) {
            return getTypeBean();
        }
    }

    /**
     * The default has a null id, so a request built from it sends a null dinner type id.
     */
    private DinnerTypeBean getTypeBean() {
        DinnerTypeBean dinnerTypeBean = new DinnerTypeBean();
        dinnerTypeBean.setName("普通就餐");
        dinnerTypeBean.setId(null);
        return dinnerTypeBean;
    }

    /**
     * Scans every cached point and keeps the last one whose id equals targetId; null when none
     * matches.
     */
    public PointStatus getTargetPoint(Long targetId) {
        PointStatus targetPoint = null;
        for (PointStatus pointStatus : PointBillInstance.getInstance().getPointStatusList()) {
            if (pointStatus.getPointId().equals(targetId)) {
                targetPoint = pointStatus;
            }
        }
        return targetPoint;
    }
}
