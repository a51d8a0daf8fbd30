/*
 * Drives the cancel screen. queryItems fetches the whole bill for the current point, keeps its
 * bill id and builds class rows, item rows and package sub rows; queryReasons reads the cancel
 * reasons from the local database; cancelOrder gets a token and posts the cancel request. The view
 * fills the two check maps and the reason id, and cancelOrder reads them together with the last
 * row list, so it must run after queryItems has delivered. Every request is added as a disposable,
 * runs on the io scheduler and reports back on the main thread.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.ReasonCancel;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CancelRequest;
import cn.com.pelribex.pad7.model.http.bean.response.order.PkgDetail;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.order.GroupModel;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean;
import cn.com.pelribex.pad7.view.viewbean.CancelClass;
import cn.com.pelribex.pad7.view.viewbean.CancelOrderItem;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the current bill's items grouped by class and the cancel reasons, and sends the cancel
 * request for the checked items with the quantities chosen on screen.
 */
public class CancelPresenter extends BasePresenter<CancelView> {
    /**
     * Passed unchanged to the grouping step in toViewItems.
     */
    private boolean isSystemPlan;
    /**
     * Sent as text and stays 0 if setReasonId was never called.
     */
    private long mReasonId;
    /**
     * Bill id of the latest loaded bill, sent with the cancel request; it is 0 before any load.
     */
    private long mBsId;
    /**
     * Holds the rows last shown. getCancelRequest walks this list, so it must match what the user
     * checked.
     */
    private List<Object> mViewList = new ArrayList<>();
    /**
     * Check state by class id; the view writes it through the getter.
     */
    private Map<Long, Boolean> mClassCheckMap = new HashMap<>();
    /**
     * Check state by item key; a missing key counts as unchecked in getCancelRequest.
     */
    private Map<String, Boolean> mItemCheckMap = new HashMap<>();

    public void setSystemPlan(boolean isSystemPlan) {
        this.isSystemPlan = isSystemPlan;
    }

    public Map<Long, Boolean> getClassCheckMap() {
        return mClassCheckMap;
    }

    public Map<String, Boolean> getItemCheckMap() {
        return mItemCheckMap;
    }

    public void setReasonId(long reasonId) {
        mReasonId = reasonId;
    }

    public void queryItems() {
        view.showLoading();
        QueryOrderAllRequest request = new QueryOrderAllRequest(PointBillInstance.getInstance().getPoint().getPointId(), 0);
        BuffetClient.getInstance().getWaiterService()
                .queryOrderAll(new BaseUserParamsRequest<>(request))
                .flatMap(ResponseFlatMap::result)
                .flatMap(bill -> {
                    // Written on the io thread before the rows are built, so a later cancel uses
                    // this bill.
                    mBsId = bill.getBsId();
                    return toViewItems(bill.getItemList());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Object> list) {
                        view.dismissLoading();
                        // A reload starts with nothing checked.
                        mClassCheckMap.clear();
                        mItemCheckMap.clear();
                        // Replaced only on success; after an error the previous rows and bill id
                        // stay.
                        mViewList = list;
                        view.showOrder(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.confirmMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Items with nothing left to cancel are skipped. Each class row lists the keys of its items,
     * and a package's details follow it as sub rows.
     */
    private Observable<List<Object>> toViewItems(List<QueryOrderItem> items) {
        return Observable.create(emitter -> {
            List<QueryOrderItem> cancelable = new ArrayList<>();
            if (items != null) {
                for (QueryOrderItem item : items) {
                    // Example: a line with quantity 2 is kept and a line with quantity 0 is
                    // skipped.
                    if (item.getQuantity() > 0) cancelable.add(item);
                }
            }
            GroupModel<QueryOrderItem> model = new GroupModel<>();
            // Lines are grouped by item id, and each group becomes one class row.
            GroupModel.GroupResult<QueryOrderItem> result = model.group(cancelable, QueryOrderItem::getItemId, isSystemPlan);
            List<Object> list = new ArrayList<>();
            for (ClassGroupBean group : result.groupSet) {
                CancelClass cancelClass = new CancelClass();
                cancelClass.setBean(group);
                // Only top-level item keys are collected here; package sub rows are not added to
                // the class's child keys.
                cancelClass.setChildKeyList(new ArrayList<>());
                list.add(cancelClass);
                for (QueryOrderItem item : result.findItems(group)) {
                    CancelOrderItem<QueryOrderItem> orderItem = toOrderItem(item, group.getItemClassId());
                    cancelClass.getChildKeyList().add(orderItem.getItemKey());
                    list.add(orderItem);
                    if (!ListUtil.isEmpty(item.getPkgList())) {
                        for (PkgDetail detail : item.getPkgList()) {
                            CancelOrderItem<PkgDetail> sub = new CancelOrderItem<>();
                            // Sub rows get no number or assist unit, and getCancelRequest skips
                            // them, so they are shown but never sent on their own.
                            sub.setSub(true);
                            sub.setBean(detail);
                            sub.setClassId(group.getItemClassId());
                            // Example: parent key 1024 and detail id 7 give the key 1024_7.
                            sub.setItemKey(orderItem.getItemKey() + "_" + detail.getId());
                            sub.setName(detail.getName());
                            sub.setDiscFlg(detail.getDiscFlg());
                            sub.setMethodText(FormatUtil.formatMethodText(detail.getMethodText()));
                            list.add(sub);
                        }
                    }
                }
            }
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    private CancelOrderItem<QueryOrderItem> toOrderItem(QueryOrderItem item, long classId) {
        CancelOrderItem<QueryOrderItem> orderItem = new CancelOrderItem<>();
        orderItem.setBean(item);
        orderItem.setClassId(classId);
        // The bill line id is the key used in the item check map and in the class's child key
        // list.
        orderItem.setItemKey(item.getScId());
        // A size shows only when its id is above 0 and its name is non-empty, for example
        // (Large)Soup; otherwise the plain name is used.
        if (item.getItemSizeId() > 0 && item.getItemSizeName() != null && !item.getItemSizeName().isEmpty()) {
            orderItem.setName("(" + item.getItemSizeName() + ")" + item.getItemName());
        } else {
            orderItem.setName(item.getItemName());
        }
        // The row's number is the line's current quantity.
        orderItem.setNumber(item.getQuantity());
        orderItem.setDiscFlg(item.getDiscFlg());
        orderItem.setOrderType(item.getOrderType());
        orderItem.setItemUnit(item.getUnitName());
        orderItem.setMethodText(FormatUtil.formatMethodText(item.getMethodText()));
        // Without an assist unit the id is -1, which hides the assist row.
        long assistId = item.getAuxiliaryUnitId() > 0 && item.getAuxiliaryUnitName() != null ? item.getAuxiliaryUnitId() : -1;
        orderItem.setAssistUnitBean(new AssistUnitBean(assistId, item.getAuxiliaryUnitQty(), item.getAuxiliaryUnitName()));
        orderItem.setAssistMaxQty(item.getAuxiliaryUnitQty());
        return orderItem;
    }

    public void queryReasons() {
        // Reads every stored reason from the local dao, and subscribeOn moves the read off the
        // main thread.
        Observable.create((ObservableOnSubscribe<List<ReasonCancel>>) emitter -> {
            emitter.onNext(PadApplication.getInstance().getDaoSession().getReasonCancelDao().loadAll());
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ReasonCancel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ReasonCancel> list) {
                        view.showCancelReasons(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, so on failure the view gets neither reasons nor
                        // a message.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the checked items with a quantity above 0; the server answers for the choice and the
     * reason. A token is taken first so that the server handles a repeated request only once.
     */
    public void cancelOrder(String authCode) {
        // Built before the token call from the rows and checks as they stand now, so changes made
        // after this point are not included.
        CancelRequest request = getCancelRequest(authCode);
        view.showLoading();
        BuffetClient.getInstance().getBuffetService()
                .getToken(new BaseRequest())
                .flatMap(ResponseFlatMap::result)
                .flatMap(token -> {
                    // A token that is not a number throws here and reaches onError like any other
                    // failure.
                    request.setTokenId(Long.parseLong(token));
                    return BuffetClient.getInstance().getWaiterService().cancelOrder(new BaseUserParamsRequest<>(request));
                })
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        view.cancelOrderSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // An auth failure gets its own callback instead of the generic message
                        // dialog, and nothing is printed for it.
                        if (e instanceof PadException.AuthErrorException) {
                            view.authError();
                        } else {
                            e.printStackTrace();
                            view.confirmMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Collects one cancel item per qualifying top-level row. If nothing qualifies, the request
     * goes out with an empty item list.
     */
    private CancelRequest getCancelRequest(String authCode) {
        CancelRequest request = new CancelRequest();
        request.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        request.setBsId(mBsId);
        request.setAuthCode(authCode);
        request.setReasonId(String.valueOf(mReasonId));
        request.setItems(new ArrayList<>());
        for (Object o : mViewList) {
            // Class rows and package sub rows are skipped. Only top-level item rows carry a
            // QueryOrderItem bean, which is what makes the cast below hold.
            if (!(o instanceof CancelOrderItem) || ((CancelOrderItem) o).isSub()) continue;
            CancelOrderItem<QueryOrderItem> item = (CancelOrderItem<QueryOrderItem>) o;
            Boolean checked = mItemCheckMap.get(item.getItemKey());
            // Example: a checked row whose chosen quantity is 0 is left out, and so is any row
            // with no entry in the map.
            if (checked == null || !checked || item.getOperateQty() <= 0) continue;
            QueryOrderItem bean = item.getBean();
            CancelRequest.CancelItem cancelItem = new CancelRequest.CancelItem();
            cancelItem.setScId(bean.getScId());
            cancelItem.setItemId(bean.getItemId());
            // The quantity sent is the one chosen on screen, not the line's full quantity.
            cancelItem.setQty(item.getOperateQty());
            cancelItem.setItemSizeId(bean.getItemSizeId());
            cancelItem.setDiscFlg(bean.getDiscFlg());
            cancelItem.setUnitId(bean.getUnitId());
            cancelItem.setItemType(bean.getItemType());
            cancelItem.setMethodText(bean.getMethodText());
            cancelItem.setChangePrice(bean.getIsChangePrice());
            cancelItem.setServeWayId(bean.getServeWayId());
            cancelItem.setRzFreeId(bean.getRzFreeId());
            cancelItem.setTempItemName(bean.getTempItemName());
            // Sends 1 when the line has no package details and 0 when it has some.
            cancelItem.setPkgFlg(ListUtil.isEmpty(bean.getPkgList()) ? 1 : 0);
            // Assist unit fields are added only when the protocol check passes and the row has an
            // assist unit, whose absence toOrderItem marks with id -1.
            if (ProtocalVersion.isBeyond27() && item.getAssistUnitBean().getAssistUnitId() != -1) {
                cancelItem.setAuxiliaryUnitId(item.getAssistUnitBean().getAssistUnitId());
                cancelItem.setAuxiliaryUnitName(item.getAssistUnitBean().getAssistUnitName());
                cancelItem.setAuxiliaryUnitQty(item.getOperateCancelAssistQty());
            }
            request.getItems().add(cancelItem);
        }
        return request;
    }
}
