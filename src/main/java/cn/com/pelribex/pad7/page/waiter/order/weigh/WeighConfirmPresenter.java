/*
 * Loads the items awaiting weigh confirmation for one pointId/bsId pair, turns them into a single
 * display list, and later sends the operator's edited quantities back. queryWeighItems fetches the
 * items, and convertWeighOrder groups them by item class into a flat list where each
 * WeighGroupBean header is followed by its own items; the view receives this list through
 * showWeighOrder. submitWeighItems maps the edited items to SubmitWeighItem and posts them.
 * isSystemPlan is read during grouping, so setSystemPlan must be called before queryWeighItems.
 * Both requests call showLoading first and dismissLoading in onNext or onError.
 */
package cn.com.pelribex.pad7.page.waiter.order.weigh;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ConfirmWeighRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryWeighConfirmRequest;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.GroupModel;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.SubmitWeighItem;
import cn.com.pelribex.pad7.view.viewbean.WeighConfirmItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WeighConfirmPresenter extends BasePresenter<WeighView> {

    /**
     * Passed as the third argument to GroupModel.group; it stays false if setSystemPlan is never
     * called.
     */
    private boolean isSystemPlan;

    public void setSystemPlan(boolean systemPlan) {
        isSystemPlan = systemPlan;
    }

    public void queryWeighItems(long pointId, long bsId) {
        view.showLoading();
        QueryWeighConfirmRequest params = new QueryWeighConfirmRequest();
        params.setBsId(bsId);
        params.setPointId(pointId);
        BaseUserParamsRequest<QueryWeighConfirmRequest> request = new BaseUserParamsRequest<>();
        request.setParams(params);

        // subscribeOn(io) runs the request and the grouping off the main thread, and
        // observeOn(mainThread) delivers the list to the view. The response from
        // ResponseFlatMap.result supplies getItems() to convertWeighOrder.
        BuffetClient.getInstance().getWaiterService()
                .queryWeighItems(request)
                .flatMap(ResponseFlatMap::result)
                .flatMap(response -> convertWeighOrder(response.getItems()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<List<Object>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(List<Object> itemList) {
                        view.dismissLoading();
                        view.showWeighOrder(itemList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query only dismisses loading and prints the trace, so the view
                        // shows no message; submit failures do show one.
                        view.dismissLoading();
                        e.printStackTrace();
                    }

                });
    }

    /**
     * Emits exactly one list and then completes. Example: group A holds a1 and a2, and group B
     * holds b1, so the emitted list is [A, a1, a2, B, b1], with each header wrapped in a
     * WeighGroupBean.
     */
    private Observable<List<Object>> convertWeighOrder(List<WeighConfirmItem> weighItemList) {
        return Observable.create(emitter -> {
            //group
            GroupModel.GroupResult<WeighConfirmItem> groupResult
                    = new GroupModel<WeighConfirmItem>()
                    .group(weighItemList,
                            WeighConfirmItem::getItemId,
                            isSystemPlan
                    );

            List<Object> allItems = new ArrayList<>();

            for (ClassGroupBean classGroupBean : groupResult.groupSet) {

                // Each header gets its own fresh list, which the loop below fills, so the header
                // and the flat list refer to the same item objects.
                WeighGroupBean weighGroupBean = new WeighGroupBean();
                weighGroupBean.setItemList(new ArrayList<>());
                weighGroupBean.setBean(classGroupBean);

                allItems.add(weighGroupBean);

                List<WeighConfirmItem> classItems = groupResult.findItems(classGroupBean);

                for (WeighConfirmItem classItem : classItems) {
                    // Seeds the editable counts from the server's lastQty and auxiliaryUnitQty, so
                    // an item the operator never touches is submitted with its original
                    // quantities.
                    classItem.setOperateCount(classItem.getLastQty());
                    classItem.setAssistOperateCount(classItem.getAuxiliaryUnitQty());
                    classItem.setOperateCountShow(FormatUtil.formatNumber(classItem.getLastQty()));

                    // Copies the group's class id onto the item, which lets the item be matched to
                    // its header later.
                    classItem.setItemClassId(classGroupBean.getItemClassId());

                    weighGroupBean.getItemList().add(classItem);
                    allItems.add(classItem);

                }
            }

            emitter.onNext(allItems);
            emitter.onComplete();
        });
    }


    /**
     * The items are converted on the calling thread before the request is built; the result string
     * from the server is passed on to view.submitSuccess.
     */
    public void submitWeighItems(long pointId, long bsId, List<WeighConfirmItem> items) {

        view.showLoading();

        ConfirmWeighRequest params = new ConfirmWeighRequest();
        params.setBsId(bsId);
        params.setPointId(pointId);
        params.setItems(convertItemList(items));

        BaseUserParamsRequest<ConfirmWeighRequest> request = new BaseUserParamsRequest<>();
        request.setParams(params);

        BuffetClient.getInstance().getWaiterService()
                .confirmWeighItems(request)
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                    @Override
                    public void onNext(String result) {
                        view.dismissLoading();
                        view.submitSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // Unlike the query, a failed submit shows the error message to the user.
                        view.showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                });
    }

    /**
     * Returns true as soon as any item has an operateCount equal to 0, and false for an empty
     * list. Example: counts 2, 0 and 1.5 give true.
     */
    public boolean isQtyErrorList(List<WeighConfirmItem> items) {
        for (WeighConfirmItem item : items) {
            if (item.getOperateCount() == 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Produces one SubmitWeighItem per input item, in the same order. The item's id is sent as
     * scId and its operateCount as qty.
     */
    private List<SubmitWeighItem> convertItemList(List<WeighConfirmItem> items) {
        List<SubmitWeighItem> result = new ArrayList<>();

        for (WeighConfirmItem item : items) {
            SubmitWeighItem weighConfirmItem = new SubmitWeighItem();
            weighConfirmItem.setScId(item.getId());
            weighConfirmItem.setItemId(item.getItemId());
            weighConfirmItem.setQty(item.getOperateCount());
            // The auxiliary unit id, name and quantity are copied only when the item has an
            // auxiliary unit name; otherwise those fields keep their defaults.
            if (item.getAuxiliaryUnitName() != null) {
                weighConfirmItem.setAuxiliaryUnitId(item.getAuxiliaryUnitId());
                weighConfirmItem.setAuxiliaryUnitName(item.getAuxiliaryUnitName());
                weighConfirmItem.setAuxiliaryUnitQty(item.getAssistOperateCount());
            }
            result.add(weighConfirmItem);
        }

        return result;
    }
}
