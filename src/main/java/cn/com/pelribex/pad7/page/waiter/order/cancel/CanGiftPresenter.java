/*
 * Asks the server for the current point's bill filtered by gift type, turns the reply into a flat
 * list of class rows each followed by its item rows, and hands that list to the screen. In
 * queryItems the network call runs on the io scheduler, the bill id is kept from the reply,
 * toViewItems builds the rows with toOrderItem filling each item row, and the result arrives on
 * the main thread. Loading shows before the call and is dismissed on both a result and an error;
 * the error message goes to a confirm dialog.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.arch.lifecycle.MutableLiveData;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderItems;
import cn.com.pelribex.pad7.model.order.GroupModel;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean;
import cn.com.pelribex.pad7.view.viewbean.CancelClass;
import cn.com.pelribex.pad7.view.viewbean.CancelOrderItem;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one tab of the gift page: gift type 1 lists the items not yet gifted, 2 the gifted ones,
 * grouped by class, one row per bill line (GiftOrderPresenter sends every keyed row). The list is
 * posted to mViewList.
 */
public class CanGiftPresenter extends BasePresenter {
    /**
     * queryItems compares the tab's type to this value: 1 means the gift tab, and any other value
     * means the gifted tab.
     */
    public static final int TYPE_CAN_GIFT = 1;
    /**
     * Set with setValue inside onNext, which runs on the main thread because of observeOn, as
     * LiveData requires for setValue.
     */
    public final MutableLiveData<List<Object>> mViewList = new MutableLiveData<>();
    /**
     * Passed unchanged to the grouping step in toViewItems.
     */
    private boolean isSystemPlan;
    /**
     * Bill id from the latest reply; 0 until a load succeeds, and written on the io thread inside
     * the chain.
     */
    private long mBsId;

    public void setSystemPlan(boolean isSystemPlan) {
        this.isSystemPlan = isSystemPlan;
    }

    public long getBsId() {
        return mBsId;
    }

    public void queryItems(int giftType) {
        view.showLoading();
        // The point comes from the shared point instance, so a point must be current before this
        // call.
        QueryOrderRequest request = new QueryOrderRequest(PointBillInstance.getInstance().getPoint().getPointId(), giftType);
        BuffetClient.getInstance().getWaiterService()
                .queryOrder(new BaseUserParamsRequest<>(request))
                .flatMap(ResponseFlatMap::result)
                .flatMap(response -> {
                    mBsId = response.getBsId();
                    return toViewItems(response.getItems(), giftType == TYPE_CAN_GIFT);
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
                        mViewList.setValue(list);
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
     * The gift tab keeps the items not gifted, the other tab the gifted ones; items with nothing
     * left are dropped.
     */
    private Observable<List<Object>> toViewItems(List<QueryOrderItems> items, boolean canGift) {
        return Observable.create(emitter -> {
            List<QueryOrderItems> kept = new ArrayList<>();
            if (items != null) {
                for (QueryOrderItems item : items) {
                    // Example: on the gift tab (canGift true) an item with isPresent false and
                    // lastQty 2 is kept, while the same item with lastQty null or 0 is dropped.
                    if (item.isPresent() != canGift && item.getLastQty() != null && item.getLastQty() > 0) kept.add(item);
                }
            }
            // Items are grouped by item id, and each group in groupSet yields one class row.
            GroupModel.GroupResult<QueryOrderItems> result = new GroupModel<QueryOrderItems>().group(kept, QueryOrderItems::getItemId, isSystemPlan);
            List<Object> list = new ArrayList<>();
            for (ClassGroupBean group : result.groupSet) {
                CancelClass cancelClass = new CancelClass();
                cancelClass.setBean(group);
                // The child key list starts empty and collects the key of every item row placed
                // under this class, in list order.
                cancelClass.setChildKeyList(new ArrayList<>());
                list.add(cancelClass);
                for (QueryOrderItems item : result.findItems(group)) {
                    // Each item row carries its group's class id, which ties it to the class row
                    // above it.
                    CancelOrderItem<QueryOrderItems> orderItem = toOrderItem(item, group.getItemClassId());
                    cancelClass.getChildKeyList().add(orderItem.getItemKey());
                    list.add(orderItem);
                }
            }
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    private CancelOrderItem<QueryOrderItems> toOrderItem(QueryOrderItems item, long classId) {
        CancelOrderItem<QueryOrderItems> orderItem = new CancelOrderItem<>();
        orderItem.setBean(item);
        orderItem.setClassId(classId);
        // The key is the bill line id as text, so two lines of the same item stay separate rows.
        orderItem.setItemKey(String.valueOf(item.getScId()));
        // A size shows only when its id is set and above 0 and its name is non-empty; for example,
        // size Large with item Soup gives (Large)Soup.
        if (item.getItemSizeId() != null && item.getItemSizeId() > 0 && item.getItemSizeName() != null && !item.getItemSizeName().isEmpty()) {
            orderItem.setName("(" + item.getItemSizeName() + ")" + item.getItemName());
        } else {
            orderItem.setName(item.getItemName());
        }
        // The row's number is the remaining quantity, not the line's original quantity.
        orderItem.setNumber(item.getLastQty());
        orderItem.setDiscFlg(item.getDiscFlg());
        orderItem.setItemUnit(item.getUnitName());
        orderItem.setMethodText(FormatUtil.formatMethodText(item.getMethodText()));
        // The assist id is taken only when it is above 0 and a name is present; otherwise -1 is
        // stored.
        long assistId = item.getAuxiliaryUnitId() > 0 && item.getAuxiliaryUnitName() != null ? item.getAuxiliaryUnitId() : -1;
        orderItem.setAssistUnitBean(new AssistUnitBean(assistId, item.getAuxiliaryUnitQty(), item.getAuxiliaryUnitName()));
        orderItem.setAssistMaxQty(item.getAuxiliaryUnitQty());
        return orderItem;
    }
}
