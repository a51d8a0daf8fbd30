/*
 * Loads the current bill's items for price changes and submits the changed prices. queryItems
 * fetches the items, keeps the raw list in itemList, and groups them into header and item rows for
 * the view. confirm builds a change request from itemList that holds only the items whose
 * updatePrice differs from lastPrice. It sends the request and then reports success, asks the view
 * for an auth code on an auth error, or shows the error message. Both calls do their work on the
 * io scheduler and report back on the main thread.
 */
package cn.com.pelribex.pad7.page.waiter.order.update;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.db.green.ItemDaoGreenImpl;
import cn.com.pelribex.pad7.model.db.rxdao.ItemDaoRx;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ChangePriceRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryUpdateItemsRequest;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryUpdateItemsResponse;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.GroupModel;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UpdatePresenter extends BasePresenter<UpdateView> {

    private ItemDaoRx itemDao = new ItemDaoGreenImpl();
    /**
     * Set when a load result arrives and read by getRequest; it stays null until the first load
     * succeeds.
     */
    private List<QueryUpdateItemsResponse.UpdateItem> itemList;
    private boolean isSystemPlan;

    public void setSystemPlan(boolean systemPlan) {
        isSystemPlan = systemPlan;
    }

    public void queryItems() {
        QueryUpdateItemsRequest request = new QueryUpdateItemsRequest();
        // A bill must be set in PointBillInstance; its bsId is the only parameter set on this
        // request.
        request.setBsId(PointBillInstance.getInstance().getBill().getBsId());
        BaseUserParamsRequest<QueryUpdateItemsRequest> requestBase = new BaseUserParamsRequest<>();
        requestBase.setParams(request);
        view.showLoading();
        // Each response is unwrapped by ResponseFlatMap.result before grouping. A failure at any
        // step reaches onError, which hides the loading state and shows the message.
        BuffetClient.getInstance().getWaiterService().queryUpdateItems(requestBase)
                .flatMap(response -> ResponseFlatMap.result(response))
                .flatMap(response -> toViewItems(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<List<Object>>(getCompositeDisposable()) {
            @Override
            public void onNext(List<Object> list) {
                view.dismissLoading();
                view.showItems(list);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.dismissLoading();
                view.showMessage(e.getMessage());
            }
        });
    }

    private ObservableSource<List<Object>> toViewItems(QueryUpdateItemsResponse response) {
        // Assigned when flatMap invokes this method, before the returned source is subscribed, so
        // confirm sees the raw item list even though grouping happens later.
        itemList = response.getItemList();
        return observer -> {
            // Items are grouped by itemId with isSystemPlan passed through, which is why
            // setSystemPlan must run before the load.
            GroupModel.GroupResult data = new GroupModel<QueryUpdateItemsResponse.UpdateItem>().group(response.getItemList(), i -> i.getItemId(), isSystemPlan);
            List<Object> dataList = new ArrayList<>();
            for (Object group : data.groupSet) {
                ClassGroupBean classGroupBean = (ClassGroupBean) group;
                dataList.add(classGroupBean);
                // Each header is added just before its own items, giving the flat order the
                // adapter expects.
                List<QueryUpdateItemsResponse.UpdateItem> itemList = data.findItems(classGroupBean);
                for (QueryUpdateItemsResponse.UpdateItem item : itemList) {
                    // Every listed item starts with updatePrice equal to lastPrice, so rows open
                    // unchanged.
                    item.setUpdatePrice(item.getLastPrice());
                    dataList.add(item);
                }
            }
            observer.onNext(dataList);
            observer.onComplete();
        };
    }

    public void confirm(String authCode) {
        view.showLoading();
        // The request is built on the io thread and then sent, and its reply is unwrapped by
        // ResponseFlatMap.resultNullData.
        getRequest(authCode).flatMap(requestBase -> BuffetClient.getInstance().getWaiterService().changePrice(requestBase))
                .flatMap(response -> ResponseFlatMap.resultNullData(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                    @Override
                    public void onNext(String s) {
                        view.dismissLoading();
                        view.changeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // An auth error does not end the flow: the view collects a code and calls
                        // confirm again with it. Errors from getRequest, such as having no changed
                        // items, take the else branch.
                        if (e instanceof PadException.AuthErrorException) {
                            view.inputAuthCode(e.getMessage());
                        } else {
                            view.confirmMessage(e.getMessage());
                        }
                    }
                });
    }

    private Observable<BaseUserParamsRequest<ChangePriceRequest>> getRequest(String authCode) {
        return Observable.create(emitter -> {
            BaseUserParamsRequest<ChangePriceRequest> requestBase = new BaseUserParamsRequest<>();
            ChangePriceRequest request = new ChangePriceRequest();
            requestBase.setParams(request);
            // When ListUtil.isEmpty reports no items, for example before any load has succeeded,
            // the stream ends with an error instead of a request.
            if (ListUtil.isEmpty(itemList)) {
                emitter.onError(new Exception("无变价品项"));
                return;
            }
            List<ChangePriceRequest.ChangeItem> changeItems = new ArrayList<>();
            for (QueryUpdateItemsResponse.UpdateItem item : itemList) {
                // Only edited items are sent. An item with lastPrice 20 and updatePrice 18 becomes
                // a ChangeItem with changePrice 18 and price 20; an item still at 20 is skipped.
                if (item.getLastPrice() != item.getUpdatePrice()) {
                    ChangePriceRequest.ChangeItem changeItem = request.new ChangeItem();
                    changeItem.setChangePrice(item.getUpdatePrice());
                    changeItem.setItemId(item.getItemId());
                    changeItem.setItemSizeId(item.getItemSizeId());
                    changeItem.setScId(item.getScId());
                    changeItem.setItemSmallClassId(item.getSmallClassId());
                    changeItem.setPrice(item.getLastPrice());
                    changeItems.add(changeItem);
                }
            }
            // If every item still has its last price, nothing is sent and the same error is
            // raised.
            if (changeItems.size() == 0) {
                emitter.onError(new Exception("无变价品项"));
                return;
            }
            request.setItemList(changeItems);
            // authCode is null on the first attempt and holds the entered code on a retry.
            request.setAuthCode(authCode);
            request.setBsId(PointBillInstance.getInstance().getBill().getBsId());
            request.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
            emitter.onNext(requestBase);
            emitter.onComplete();
        });
    }
}
