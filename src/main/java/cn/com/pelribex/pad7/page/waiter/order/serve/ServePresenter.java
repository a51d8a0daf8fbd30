/*
 * Loads the current point's dishes that are waiting to be served or already served, groups them by
 * class, and feeds class tabs and two item lists to a ServeView. loadData calls the server, keeps
 * the returned bs id, and rebuilds three list fields on the io thread before the main thread reads
 * them. changeClass filters those stored lists by class without a new request. It relies on
 * loadData having filled them. itemStatusChanged sends a serve or revert for one item with the
 * stored bs id, then calls loadData again.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryServeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ServeItems;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ServeRequest;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryServeItems;
import cn.com.pelribex.pad7.model.order.GroupModel;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ServePresenter extends BasePresenter<ServeView> {
    /**
     * Class tabs, with the all-classes entry first and then one per group.
     */
    private List<ClassGroupBean> mClassList;
    /**
     * Items not yet served, in group order; replaced on every load, like mServedList below.
     */
    private List<ServeItem> mServingList;
    private List<ServeItem> mServedList;
    /**
     * Id returned by the last query and sent back with each serve request.
     */
    private long mBsId;
    private boolean isSystemPlan;

    /**
     * Marks the synthetic all-classes tab and means no filtering.
     */
    private final long CLASS_ALL_ID = -1;
    /**
     * Kept across reloads, so the chosen tab's filter is applied again after each serve.
     */
    private long mCurrentClassId = CLASS_ALL_ID;

    public void loadData() {
        view.showLoading();

        QueryServeRequest requestBean = new QueryServeRequest();
        requestBean.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        BaseUserParamsRequest<QueryServeRequest> request = new BaseUserParamsRequest<>();
        request.setParams(requestBean);

        // subscribeOn puts the request and grouping on the io scheduler wherever it appears in the
        // chain, while observeOn moves the results to the main thread for the view.
        BuffetClient.getInstance().getWaiterService()
                .queryServe(request)
                .flatMap(ResponseFlatMap::result)
                .flatMap(response -> {
                    mBsId = response.getBsId();
                    return toViewItems(response.getItems());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object s) {
                        // The emitted object carries nothing; results are read from the fields set
                        // in toViewItems.
                        view.dismissLoading();
                        view.showClasses(mClassList);

                        // A tab other than all narrows both lists; otherwise the full lists are
                        // shown directly.
                        if (mCurrentClassId != CLASS_ALL_ID) {
                            filterCurrentClass();
                        } else {
                            view.showFromList(mServingList);
                            view.showToList(mServedList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // Load errors go through confirmMessage, whereas serve errors use
                        // showMessage.
                        view.confirmMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Groups items by itemId through GroupModel, then walks the groups in groupSet order,
     * attaching each item's class and placing it in the serving or served list by its flag. The
     * observable emits one placeholder and never completes, so onComplete is never reached.
     */
    private Observable<Object> toViewItems(List<QueryServeItems> list) {
        return Observable.create(e -> {
            GroupModel.GroupResult<QueryServeItems> result = new GroupModel<QueryServeItems>()
                    .group(list, queryServeItems -> queryServeItems.getItemId(), isSystemPlan);

            mClassList = new ArrayList<>();
            mServingList = new ArrayList<>();
            mServedList = new ArrayList<>();

            for (ClassGroupBean classBean : result.groupSet) {
                mClassList.add(classBean);
                for (QueryServeItems beans : result.findItems(classBean)) {
                    ServeItem item = toOrderItem(beans);
                    // Each item gets a copy of its group's class fields so filterCurrentClass can
                    // compare class ids.
                    item.setClassBean(new ItemClassBean(classBean.getItemClassId(), classBean.getItemCode(), classBean.getItemClassName(), classBean.getSortOrder()));
                    if (item.isServed()) {
                        mServedList.add(item);
                    } else {
                        mServingList.add(item);
                    }
                }
            }

            ClassGroupBean allClass = new ClassGroupBean();
            allClass.setItemClassId(CLASS_ALL_ID);
            allClass.setItemCode("000000");
            allClass.setItemClassName("全部");
            // Inserted at index 0 after the loop so the all tab comes first, which is also the
            // index ServeClassAdapter selects by default.
            mClassList.add(0,allClass);

            e.onNext(new Object());
        });
    }

    private ServeItem toOrderItem(QueryServeItems serveItems) {
        ServeItem item = new ServeItem();
        item.setBean(serveItems);
        item.setMethodText(FormatUtil.formatMethodText(serveItems.getMethodText()));
        // A size id of -1 means no size; otherwise the size name is prefixed, e.g. size "Large"
        // and name "Soup" give "(Large)Soup".
        if (serveItems.getItemSizeId() == -1) {
            item.setName(serveItems.getItemName());
        } else {
            item.setName("(" + serveItems.getItemSizeName() + ")" + serveItems.getItemName());
        }
        item.setNumber(FormatUtil.formatNumber(serveItems.getQty()));
        // Serving type 0 means waiting to be served; any other value counts as served.
        if (serveItems.getServingType() == 0) {
            item.setServed(false);
        } else {
            item.setServed(true);
        }
        return item;
    }

    /**
     * isServing selects serve or revert, and number is sent unchanged as the quantity, independent
     * of the item's ordered qty.
     */
    public void itemStatusChanged(ServeItem item, boolean isServing, double number) {
        view.showLoading();

        getRequest(item, isServing, number)
                .flatMap(request -> BuffetClient.getInstance().getWaiterService().serving(new BaseUserParamsRequest<>(request)))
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
                        // On success the message matches the action, then both lists are reloaded
                        // from the server instead of being changed locally.
                        if (isServing) {
                            view.showMessage("上菜成功");
                        } else {
                            view.showMessage("撤销成功");
                        }
                        loadData();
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
     * Builds new lists instead of changing the stored ones, so switching to another class still
     * sees every item. For example, with a current class id of 5, only items whose class bean id
     * is 5 are kept in each list.
     */
    private void filterCurrentClass() {
        List<ServeItem> fromList = new ArrayList<>();
        for (ServeItem item : mServingList) {
            if (!item.isServed()) {
                if (mCurrentClassId == CLASS_ALL_ID || mCurrentClassId == item.getClassBean().getId()) {
                    fromList.add(item);
                }
            }
        }

        List<ServeItem> toList = new ArrayList<>();
        for (ServeItem item : mServedList) {
            if (item.isServed()) {
                if (mCurrentClassId == CLASS_ALL_ID || mCurrentClassId == item.getClassBean().getId()) {
                    toList.add(item);
                }
            }
        }

        view.showFromList(fromList);
        view.showToList(toList);
    }

    public void changeClass(ClassGroupBean item) {
        // The all tab carries CLASS_ALL_ID, so choosing it removes the filter.
        mCurrentClassId = item.getItemClassId();
        filterCurrentClass();
    }

    private Observable<ServeRequest> getRequest(ServeItem item, boolean isServing, double num) {
        // Built inside the chain, so it is created on the io thread at subscription time and uses
        // mBsId as it is then.
        return Observable.create(e -> {
            ServeRequest request = new ServeRequest();
            request.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
            request.setBsId(mBsId);
            // Serving sends type 0 and revert sends 1.
            request.setServingType(isServing ? 0 : 1);
            request.setServings(new ArrayList<>());

            // One entry is sent, with item id, size id, sc id and times copied from the response
            // bean alongside the chosen quantity.
            ServeItems requestItem = new ServeItems();
            requestItem.setItemId(item.getBean().getItemId());
            requestItem.setItemSizeId(item.getBean().getItemSizeId());
            requestItem.setQty(num);
            requestItem.setScId(item.getBean().getScId());
            requestItem.setTimes(item.getBean().getTimes());
            request.getServings().add(requestItem);
            e.onNext(request);
        });
    }
}
