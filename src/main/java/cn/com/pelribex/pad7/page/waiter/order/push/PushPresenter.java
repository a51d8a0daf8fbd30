/*
 * Loads the current point's order with reminder details and flattens it into one list of class
 * rows, main item rows and package-detail rows for the hasten screen, then hastens either the
 * checked rows or the whole point. queryItems runs the request and toViewItems on an io thread,
 * then on the main thread resets both check maps and stores the list. pushOrder later reads that
 * stored list, the item check map the view fills through getItemCheckMap, and the bill id saved
 * during the query, so it relies on a query having finished. Errors from either request reach the
 * view as a confirm message.
 */
package cn.com.pelribex.pad7.page.waiter.order.push;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.HastenRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderItems;
import cn.com.pelribex.pad7.model.order.GroupModel;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.PushClass;
import cn.com.pelribex.pad7.view.viewbean.PushOrderItem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the point's ordered items with their reminder counts, grouped by class, and hastens the
 * checked ones or the whole point.
 */
public class PushPresenter extends BasePresenter<PushView> {
    /**
     * Passed to GroupModel.group as its flag when the response arrives, so it must be set before
     * queryItems returns.
     */
    private boolean isSystemPlan;
    /**
     * Bill id of the latest loaded order; it is 0 until a query response arrives and is sent with
     * every hasten request.
     */
    private long mBsId;
    /**
     * Replaced on each successful query. Before the first load it is empty, so pushOrder finds
     * nothing to send and shows the no-selection message.
     */
    private List<Object> mViewList = new ArrayList<>();
    private Map<Long, Boolean> mClassCheckMap = new HashMap<>();
    /**
     * Keyed by itemKey; pushOrder treats a row as checked whenever its key has any entry, so
     * unchecking must remove the key rather than store false.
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

    public void queryItems() {
        view.showLoading();
        // haveReminder 1 asks for the reminder counts and durations shown on each row.
        QueryOrderRequest request = new QueryOrderRequest(PointBillInstance.getInstance().getPoint().getPointId(), 0, 1);
        // The request and toViewItems run on an io thread, and results are observed on the main
        // thread.
        BuffetClient.getInstance().getWaiterService()
                .queryOrder(new BaseUserParamsRequest<>(request))
                .flatMap(ResponseFlatMap::result)
                .flatMap(response -> {
                    // Saved before the list is built so that a later pushOrder sends the bill this
                    // list came from.
                    mBsId = response.getBsId();
                    return toViewItems(response.getItems());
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
                        // Keys are rebuilt from the new response, so old checks are dropped rather
                        // than left to match rows in the new list.
                        mClassCheckMap.clear();
                        mItemCheckMap.clear();
                        mViewList = list;
                        view.showOrder(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the previous list and checks stay in place; only the loading
                        // state and the message change.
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
     * Each class row holds its main items; a package's details follow it as sub rows keyed under
     * the main item's key, and the main item lists their keys.
     */
    private Observable<List<Object>> toViewItems(List<QueryOrderItems> items) {
        return Observable.create(emitter -> {
            // Rows with a null or non-positive remaining quantity are left out, and a null item
            // list is handled like an empty one.
            List<QueryOrderItems> left = new ArrayList<>();
            if (items != null) {
                for (QueryOrderItems item : items) {
                    if (item.getLastQty() != null && item.getLastQty() > 0) left.add(item);
                }
            }
            // Items are grouped by item id. Each group becomes a class row followed by its items,
            // in the order groupSet and findItems give.
            GroupModel.GroupResult<QueryOrderItems> result = new GroupModel<QueryOrderItems>().group(left, QueryOrderItems::getItemId, isSystemPlan);
            List<Object> list = new ArrayList<>();
            for (ClassGroupBean group : result.groupSet) {
                PushClass pushClass = new PushClass();
                pushClass.setBean(group);
                pushClass.setChildList(new ArrayList<>());
                list.add(pushClass);
                for (QueryOrderItems item : result.findItems(group)) {
                    // A main row's key is its scId as text, so scId 305 gives "305".
                    PushOrderItem main = toOrderItem(item, group.getItemClassId(), String.valueOf(item.getScId()));
                    pushClass.getChildList().add(main);
                    list.add(main);
                    if (item.getPkgs() != null && !item.getPkgs().isEmpty()) {
                        main.setChildList(new ArrayList<>());
                        for (int i = 0; i < item.getPkgs().size(); i++) {
                            QueryOrderItems.QueryOrderPkg pkg = item.getPkgs().get(i);
                            // Each detail key appends the detail's index to the main key, so the
                            // third detail of "305" is "305_2". Details share the main row's class
                            // id.
                            PushOrderItem sub = toOrderItem(pkg, group.getItemClassId(), main.getItemKey() + "_" + i);
                            // toOrderItem stored the detail as the bean. It is replaced with the
                            // main item, and the detail moves to subBean, which pushOrder reads
                            // for sub rows. The name and quantity still come from the detail.
                            sub.setBean(item);
                            sub.setSubBean(pkg);
                            sub.setSub(true);
                            sub.setParent(main);
                            // The main row keeps its details' keys rather than the rows, matching
                            // the keys used in the check map.
                            main.getChildList().add(sub.getItemKey());
                            list.add(sub);
                        }
                    }
                }
            }
            // The whole list is emitted once, so onNext runs once per query.
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    /**
     * Builds a display row. When the size id is positive and the size name is non-empty, the size
     * is put before the name, so size "Large" and name "Soup" give "(Large)Soup". A null remaining
     * quantity becomes 0.
     */
    private PushOrderItem toOrderItem(QueryOrderItems item, long classId, String key) {
        PushOrderItem orderItem = new PushOrderItem();
        orderItem.setBean(item);
        orderItem.setClassId(classId);
        orderItem.setItemKey(key);
        if (item.getItemSizeId() != null && item.getItemSizeId() > 0 && item.getItemSizeName() != null && !item.getItemSizeName().isEmpty()) {
            orderItem.setName("(" + item.getItemSizeName() + ")" + item.getItemName());
        } else {
            orderItem.setName(item.getItemName());
        }
        orderItem.setDiscFlg(item.getDiscFlg());
        orderItem.setMethodText(FormatUtil.formatMethodText(item.getMethodText()));
        orderItem.setOperateQty(item.getLastQty() == null ? 0 : item.getLastQty());
        return orderItem;
    }

    /**
     * false hastens the checked items; true hastens the whole point (every item on it).
     */
    public void pushOrder(boolean isPointHasten) {
        HastenRequest request = new HastenRequest();
        request.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        request.setBsId(mBsId);
        request.setPointHasten(isPointHasten);
        request.setHastens(new ArrayList<>());
        for (Object o : mViewList) {
            if (!(o instanceof PushOrderItem)) continue;
            PushOrderItem item = (PushOrderItem) o;
            // A checked package detail goes alone only when its main item is not checked.
            boolean checked = mItemCheckMap.get(item.getItemKey()) != null
                    && (!item.isSub() || mItemCheckMap.get(item.getParent().getItemKey()) == null);
            // When hastening checked rows, unchecked rows are skipped. When hastening the whole
            // point, every main row is sent, detail rows never are, and checks are ignored. For
            // example, with main A checked and detail B_1 checked under unchecked B, checked mode
            // sends A and B_1.
            if (!isPointHasten && !checked || isPointHasten && item.isSub()) continue;
            // Detail rows send the detail's ids, main rows send the item's own ids, and null ids
            // go out as 0.
            QueryOrderItems bean = item.isSub() ? item.getSubBean() : item.getBean();
            HastenRequest.HastenItem hastenItem = new HastenRequest.HastenItem();
            hastenItem.setScId(bean.getScId() == null ? 0 : bean.getScId());
            hastenItem.setItemId(bean.getItemId() == null ? 0 : bean.getItemId());
            hastenItem.setItemSizeId(bean.getItemSizeId() == null ? 0 : bean.getItemSizeId());
            request.getHastens().add(hastenItem);
        }
        // No request is made when nothing qualifies, as when nothing is checked or no list has
        // been loaded yet.
        if (request.getHastens().isEmpty()) {
            view.showMessage("未选择催单品项");
            return;
        }
        view.showLoading();
        BuffetClient.getInstance().getWaiterService()
                .hasten(new BaseUserParamsRequest<>(request))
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
                        // On success the view is told; the presenter does not reload the list
                        // itself.
                        view.dismissLoading();
                        view.pushOrderSuccess();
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
}
