/*
 * Drives the waiter's move-table popup. It resolves a typed table code against the local Point
 * table, then asks the server for a whole-table change, a reserved virtual-table change, a
 * service-fee scheme check or a bill merge, and reports the outcome through ChangeTableView.
 * mTargetTable is the shared state: searchTable and updateTargetTable fill it, and the request
 * methods reuse it once set. setTable must come before changeTable, doReserveVirtualChange,
 * checkPointServiceFee or mergeBill, since they read mTable. Each request runs on the io
 * scheduler, delivers its callbacks on the Android main thread and registers its Disposable with
 * the presenter.
 */
package cn.com.pelribex.pad7.page.waiter.order.popup;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.db.entity.PointDao;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CheckPointServiceFeeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.MergeBillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ReserveVirtualRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.MergeItem;
import cn.com.pelribex.pad7.model.http.bean.request.data.PointQueryParams;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ChangePointRequest;
import cn.com.pelribex.pad7.model.http.bean.response.CheckOrderResponse;
import cn.com.pelribex.pad7.model.http.bean.response.CheckPointServiceFeeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointQueryResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReserveVirtualResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.ListUtil;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChangeTablePresenter extends BasePresenter<ChangeTableView> {
    /**
     * Cached target table. While non-null, virtualChange, checkPointServiceFee and mergeBill use
     * it as is and ignore the code they are passed, so it only changes through searchTable or
     * updateTargetTable.
     */
    private Point mTargetTable;     //目标客位
    /**
     * Status of the table being moved from; supplies the source point id and, for virtual changes,
     * the reservation id and pid.
     */
    private PointStatus mTable;
    /**
     * Business session id sent by changeTable; the other request methods take theirs as a
     * parameter.
     */
    private long mBsId;
    /**
     * Last token fetched by doReserveVirtualChange and passed on to virtualChange.
     */
    private String tokenId;

    public void setTable(PointStatus table) {
        mTable = table;
    }

    public void setBsId(long bsId) {
        mBsId = bsId;
    }

    /**
     * Moves the whole current bill to the table with the given code, sending authCode as the
     * authorization and isSame as the target-point-fee flag.
     */
    public void changeTable(String targetTableCode, String authCode, boolean isSame) {
        Point targetTable;
        // Any lookup failure, such as no row with that code, shows the not-found message and
        // returns before loading is shown; the found table stays local and mTargetTable is left
        // untouched.
        try {
            targetTable = PadApplication.getInstance().getDaoSession().getPointDao().queryBuilder()
                    .where(PointDao.Properties.Code.eq(targetTableCode))
                    .build()
                    .uniqueOrThrow();
        } catch (Exception e) {
            view.showMessage("目标客位不存在");
            return;
        }
        view.showLoading();
        ChangePointRequest params = new ChangePointRequest(mTable.getPointId(), mBsId, targetTable.getId(), authCode);
        // The fee flag is only set when the protocol version is beyond 32; otherwise the request
        // goes without it.
        if (ProtocalVersion.isBeyond32()) {
            params.setTargetPointFee(isSame);
        }
        BuffetClient.getInstance()
                .getWaiterService()
                .changePoint(new BaseUserParamsRequest<>(params))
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
                        view.changeSuccess(targetTable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // An authorization failure reopens the code prompt with the server's
                        // message, and the entered code re-runs changeTable with the same target
                        // and flag, so the cycle repeats until success or another error.
                        if (e instanceof PadException.AuthErrorException) {
                            view.inputAuthCode(e.getMessage(), newAuthCode -> changeTable(targetTableCode, newAuthCode, isSame));
                        } else {
                            view.confirmMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches a token first and only then performs the virtual change. Loading stays shown until
     * virtualChange finishes or the token request fails.
     */
    public void doReserveVirtualChange(String targetTableCode, PointStatus pointStatus) {
        view.showLoading();

        BuffetClient.getInstance()
                .getBuffetService()
                .getToken(new BaseRequest())
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new SimpleObserver<String>(getCompositeDisposable()) {
                            @Override
                            public void onNext(String s) {
                                tokenId = s;
                                virtualChange(tokenId, targetTableCode, pointStatus);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                view.dismissLoading();
                                view.showMessage(e.getMessage());
                            }
                        }
                );

    }

    /**
     * Checks run in order: resolve the target if none is cached, reject a missing or zero-id
     * target, then reject a target equal to mTable's pid. Each rejection hides the loading that
     * doReserveVirtualChange showed.
     */
    private void virtualChange(String tokenId, String targetTableCode, PointStatus pointStatus) {
        if (mTargetTable == null) {
            searchTable(targetTableCode);
        }
        if (mTargetTable == null || mTargetTable.getId() == 0) {
            view.dismissLoading();
            view.showMessage("请输入正确的目标客位编码");
            return;
        } else if (mTargetTable.getId() == mTable.getPid()) {
            view.dismissLoading();
            view.showMessage("目标客位是当前客位");
            return;
        }

        ReserveVirtualRequest params = new ReserveVirtualRequest();
        // The reservation id, token and dinner type arrive as strings and are parsed to long here,
        // so a token "1024" becomes 1024L.
        params.setReserveId(Long.parseLong(mTable.getBookOrderId()));
        params.setPointId(mTargetTable.getId());
        params.setTokenId(Long.parseLong(tokenId));

        params.setTableQty(pointStatus.getLocationData().getTableQty());
        params.setBookType(Long.parseLong(pointStatus.getLocationData().getDinnerTypeId()));
        // The salesman id is only sent when the location data carries one.
        if (pointStatus.getLocationData().getBookMarketEmpId() != null) {
            params.setSalesmanId(pointStatus.getLocationData().getBookMarketEmpId());
        }

        BaseUserParamsRequest<ReserveVirtualRequest> request = new BaseUserParamsRequest<>();
        request.setParams(params);
        BuffetClient.getInstance()
                .getWaiterService()
                .doReserveVirtualPointChange(request)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new SimpleObserver<ReserveVirtualResponse>(getCompositeDisposable()) {
                               @Override
                               public void onNext(ReserveVirtualResponse reserveVirtualResponse) {
                                   view.dismissLoading();
                                   view.changeVirtualSuccess();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   view.dismissLoading();
                                   e.printStackTrace();
                                   view.showMessage(e.getMessage());
                               }
                           }
                );


    }

    /**
     * Sets mTargetTable from the local row with this code, or to null when none matches. When the
     * query throws, as codes can repeat, repeatTable reports it and mTargetTable keeps its
     * previous value.
     */
    public void searchTable(String tableCode) {
        //查看相同客位代码的台案信息，客位代码有可能重复
        try {
            mTargetTable = PadApplication.getInstance().getDaoSession().getPointDao().queryBuilder()
                    .where(PointDao.Properties.Code.eq(tableCode))
                    .build()
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
            repeatTable();
        }
    }

    public void repeatTable() {
        view.showMessage("客位代码有重复数据，请检查档案设置");
    }

    /**
     * Validates the cached target against the point held by PointBillInstance. On protocol
     * versions beyond 24, the target's server state decides via getPointStatus; otherwise the view
     * switches straight away.
     */
    public void confirmTargetTable() {
        if (mTargetTable == null) {
            view.showMessage("请输入正确的目标客位编码");
        } else if (mTargetTable.getId() == PointBillInstance.getInstance().getPoint().getPointId().longValue()) {
            view.showMessage("目标客位是当前客位");
        } else if (ProtocalVersion.isBeyond24()) {
            getPointStatus(mTargetTable.getId());
        } else {
            view.switchToTable(mTargetTable);
        }
    }

    /**
     * Empty string when no target is cached, so it can go into messages without a null check.
     */
    public String getTableCode() {
        return mTargetTable == null ? "" : mTargetTable.getCode();
    }

    /**
     * A status with a positive pid yields a Point built from its own fields without touching the
     * database. Otherwise the row is read by point id; if none exists mTargetTable becomes null,
     * which the request methods then report as an invalid target code.
     */
    public void updateTargetTable(PointStatus pointStatus) throws Exception {
        if (pointStatus.getPid() > 0) {
            mTargetTable = new Point();
            mTargetTable.setAreaId(pointStatus.getAreaId());
            mTargetTable.setCode(pointStatus.getPointCode());
            mTargetTable.setId(pointStatus.getPointId());
            mTargetTable.setName(pointStatus.getPointName());
        } else {
            mTargetTable = PadApplication.getInstance().getDaoSession().getPointDao().queryBuilder()
                    .where(PointDao.Properties.Id.eq(pointStatus.getPointId()))
                    .build()
                    .unique();
        }
    }

    /**
     * Asks the server for the target's current state before a single-item move is allowed.
     */
    private void getPointStatus(long pointId) {
        PointQueryParams params = new PointQueryParams();
        params.setPointId(pointId);
        BaseUserParamsRequest<PointQueryParams> request = new BaseUserParamsRequest<>();
        request.setParams(params);
        BuffetClient.getInstance()
                .getWaiterService()
                .queryPointStatus(request)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<PointQueryResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(PointQueryResponse pointQueryResponse) {
                        int pointStatus = pointQueryResponse.getPointState();
                        // Only states 2 and 6 let the switch go ahead. Any other state is named
                        // through Constants.getPointStatusText in the refusal, and the typed code
                        // is cleared.
                        if (pointStatus == 2 || pointStatus == 6) {
                            view.switchToTable(mTargetTable);
                        } else {
                            view.confirmMessage("单品转台失败，客位[" + getTableCode() + "]处于" +
                                    Constants.getPointStatusText(pointStatus) + "状态，不能执行该操作");
                            view.clearInputTable();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        view.confirmMessage(t.getMessage());
                    }
                });
    }

    /**
     * Asks whether the source and target tables share a service-fee scheme and hands the answer to
     * isSchemeSame. It validates the target like virtualChange, but compares it with the
     * PointBillInstance point.
     */
    public void checkPointServiceFee(long bsId, String targetTableCode) {
        if (mTargetTable == null) {
            searchTable(targetTableCode);
        }
        if (mTargetTable == null || mTargetTable.getId() == 0) {
            view.showMessage("请输入正确的目标客位编码");
            return;
        } else if (mTargetTable.getId() == PointBillInstance.getInstance().getPoint().getPointId().longValue()) {
            view.showMessage("目标客位是当前客位");
            return;
        }
        view.showLoading();
        CheckPointServiceFeeRequest params = new CheckPointServiceFeeRequest();
        params.setPointId(mTable.getPointId());
        params.setTargetPointId(mTargetTable.getId());
        params.setBsId(bsId);
        BaseUserParamsRequest<CheckPointServiceFeeRequest> request = new BaseUserParamsRequest<>();
        request.setParams(params);
        BuffetClient.getInstance()
                .getWaiterService()
                .checkPointServiceFee(request)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<CheckPointServiceFeeResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(CheckPointServiceFeeResponse response) {
                        view.dismissLoading();
                        view.isSchemeSame(response.isSame());
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissLoading();
                        t.printStackTrace();
                        view.showMessage(t.getMessage());
                    }
                });
    }

    /**
     * Parses the JSON order in attachData and makes one merge item per order item, copying id,
     * name, quantity and size. Each scId string is parsed to long, so "15" becomes 15L. An empty
     * or missing item list gives an empty result.
     */
    private List<MergeItem> convertItems(String attachData) {
        List<MergeItem> mergeItems = new ArrayList<>();
        QueryOrderAllResponse allResponse = new Gson().fromJson(attachData, QueryOrderAllResponse.class);
        if (!ListUtil.isEmpty(allResponse.getItemList())) {
            for (QueryOrderItem item : allResponse.getItemList()) {
                MergeItem mergeItem = new MergeItem();
                mergeItem.setScId(Long.parseLong(item.getScId()));
                mergeItem.setItemId(item.getItemId());
                mergeItem.setItemName(item.getItemName());
                mergeItem.setQty(item.getQuantity());
                mergeItem.setItemSizeId(item.getItemSizeId());
                mergeItems.add(mergeItem);
            }
        }
        return mergeItems;
    }

    /**
     * Merges the listed items into the target table's bill. Unlike checkPointServiceFee, it does
     * not reject a target with id 0.
     */
    public void mergeBill(long bsId, String targetTableCode, String attachData, String authCode) {
        if (mTargetTable == null) {
            searchTable(targetTableCode);
        }
        if (mTargetTable == null) {
            view.showMessage("请输入正确的目标客位编码");
            return;
        }
        if (mTargetTable.getId() == PointBillInstance.getInstance().getPoint().getPointId().longValue()) {
            view.showMessage("目标客位是当前客位");
            return;
        }
        view.showLoading();
        MergeBillRequest params = new MergeBillRequest();
        params.setAuthCode(authCode);
        params.setFromPointId(mTable.getPointId());
        params.setPointId(mTargetTable.getId());
        params.setBsId(bsId);
        params.setItems(convertItems(attachData));
        BaseUserParamsRequest<MergeBillRequest> requestBody = new BaseUserParamsRequest<>();
        requestBody.setParams(params);
        BuffetClient.getInstance()
                .getWaiterService()
                .mergeBill(requestBody)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<CheckOrderResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(CheckOrderResponse checkOrderResponse) {
                        view.dismissLoading();
                        view.changeSuccess(mTargetTable);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        view.dismissLoading();
                        if (t instanceof PadException.AuthErrorException) {
                            // As in changeTable, an authorization failure re-prompts, and the new
                            // code re-runs the merge with the same arguments.
                            view.inputAuthCode(t.getMessage(), newAuthCode -> mergeBill(bsId, targetTableCode, attachData, newAuthCode));
                        } else {
                            view.confirmMessage(t.getMessage());
                        }
                    }
                });
    }
}
