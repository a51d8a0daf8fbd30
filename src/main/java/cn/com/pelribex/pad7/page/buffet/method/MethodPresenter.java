/*
 * Builds the lists of method headers and method rows that a MethodView shows, from local database
 * tables, and keeps a map of chosen quantities for each method id. loadMethods and loadMethodGroup
 * run their queries on the IO scheduler. They hand a single List<Object> to view.showMethods on
 * the main thread; the list mixes MethodTitle headers with MethodFullBean rows. A normal-item load
 * also stores the item it read, and isSpecialMultiSelect reads that item; a temp load clears it.
 * createMethodQtyMap fills the quantity map from the selected side item's current methods.
 * addHistoryTempMethod posts a new temporary method name to the waiter service, showing a loading
 * state while it runs.
 */
package cn.com.pelribex.pad7.page.buffet.method;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.ItemMethodDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroup;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupItem;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupItemDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMethodDao;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.HistoryTempMethodRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.HistoryTempMethodResponse;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean;
import cn.com.pelribex.pad7.view.viewbean.MethodTitle;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class MethodPresenter extends BasePresenter<MethodView> {

    /**
     * Holds item-specific and public method ids as keys in one map, so a public method with the
     * same id as an item method overwrites the item method's entry.
     */
    private Map<Long, Double> methodQtyMap = new HashMap<>();
    /**
     * Set by the last non-temp loadMethods call; null before any load and after a temp load.
     */
    private ItemBean mItemBean;

    /**
     * Multi-select is allowed unless a loaded normal item has isSingleMethod exactly 1; for
     * example, before any load this returns true.
     */
    public boolean isSpecialMultiSelect() {
        return mItemBean == null || mItemBean.getIsSingleMethod() != 1;
    }

    public MethodPresenter() {
    }

    /**
     * Rebuilds the map from scratch. A memory item contributes both its item-specific and public
     * lists, and a temp item only its public list. Any other type, including null, leaves the map
     * empty.
     */
    public void createMethodQtyMap(OrderSideItem selectedSideItem) {
        methodQtyMap.clear();
        if (selectedSideItem instanceof MemoryOrderItem) {
            MemoryOrderItem memoryOrderItem = (MemoryOrderItem) selectedSideItem;
            toMethodQtyMap(memoryOrderItem.getMethodList(), memoryOrderItem.getPubMethodList());
        } else if (selectedSideItem instanceof TempOrderItem) {
            TempOrderItem tempOrderItem = (TempOrderItem) selectedSideItem;
            toMethodQtyMap(tempOrderItem.getMethodList());
        }
    }

    public void toMethodQtyMap(List<MethodPublic> methodPublics) {
        toMethodQtyMap(null, methodPublics);
    }

    /**
     * A null list is skipped. A stored quantity of 0 is recorded as 1, so every listed method
     * counts as chosen at least once: qty 0 gives 1 and qty 2.5 stays 2.5. Public methods are
     * written second, so on an equal id the public quantity wins.
     */
    private void toMethodQtyMap(List<ItemMethod> itemMethods, List<MethodPublic> methodPublics) {
        if (itemMethods != null) {
            for (ItemMethod method : itemMethods) {
                double qty = method.getQty();
                if (qty == 0) qty = 1;
                methodQtyMap.put(method.getId(), qty);
            }
        }

        if (methodPublics != null) {
            for (MethodPublic method : methodPublics) {
                double qty = method.getQty();
                if (qty == 0) qty = 1;
                methodQtyMap.put(method.getId(), qty);
            }
        }
    }

    public Map<Long, Double> getMethodQtyMap() {
        return methodQtyMap;
    }

    public void clearMethodQty() {
        methodQtyMap.clear();
    }

    /**
     * For a temp item the itemId is ignored and no item-specific section is built. freeOnly keeps
     * only methods whose fee equals zero. On failure the stack trace is only printed, and the view
     * gets no call.
     */
    public void loadMethods(long itemId, boolean isTemp, boolean freeOnly) {
        Observable<List<Object>> observable = null;
        if (isTemp) {
            mItemBean = null;
            observable = queryTempItemMethods(freeOnly);
        } else {
            observable = queryNormalItemMethods(itemId, freeOnly);
        }

        if (observable != null) {
            // The queries run on the IO scheduler and the result reaches the view on the main
            // thread. The disposable is handed to addDisposable so the base presenter can track
            // the subscription.
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<List<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(List<Object> objects) {
                            view.showMethods(objects);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Reads the item by id and stores it in mItemBean, a field write that happens on the IO
     * thread. It then chains into queryMethods using the item's own id.
     */
    private Observable<List<Object>> queryNormalItemMethods(long itemId, boolean freeOnly) {
        return Observable.<ItemBean>create(emitter -> {
            ItemBean unique = PadApplication.getInstance().getDaoSession().getItemBeanDao().queryBuilder()
                    .where(ItemBeanDao.Properties.Id.eq(itemId)).build().unique();
            emitter.onNext(unique);
        }).flatMap((Function<ItemBean, ObservableSource<List<Object>>>) itemBean -> {
            mItemBean = itemBean;
            return queryMethods(mItemBean.getId(), freeOnly);
        });
    }

    private Observable<List<Object>> queryTempItemMethods(boolean freeOnly) {
        // -1 is the value queryMethods checks to skip the item-specific section.
        return queryMethods(-1, freeOnly);
    }

    /**
     * Emits one flat list. It starts with a fixed title and the item's own methods (parent id -1)
     * when there are any. Public methods follow, each under a MethodTitle for its parent class. A
     * public method is skipped if its id already appeared among the item's own methods or if it
     * has no parent.
     */
    private Observable<List<Object>> queryMethods(long itemId, boolean freeOnly) {
        return Observable.create(emitter -> {
            // Detaching cached entities makes the queries below return fresh instances, so
            // resetting their quantity to zero does not change objects kept from an earlier load.
            getDaoSession().getItemMethodDao().detachAll();
            getDaoSession().getMethodPublicDao().detachAll();
            List<Object> objects = new ArrayList<>();
            Map<Long, Boolean> characterMethodIds = new HashMap<>();
            // Boxed zero used as the value for both fee equality filters.
            Integer feeEq0 = 0;

            if (itemId != -1) {
                QueryBuilder<ItemMethod> characterMethodQuery = PadApplication.getInstance().getDaoSession().getItemMethodDao()
                        .queryBuilder()
                        .where(ItemMethodDao.Properties.ItemId.eq(itemId));
                if (freeOnly)
                    characterMethodQuery.where(ItemMethodDao.Properties.Fee.eq(feeEq0));
                List<ItemMethod> characterList = characterMethodQuery.build().list();
                if (characterList.size() > 0) {
                    MethodTitle<String> title = new MethodTitle<>();
                    title.setTitle("专用做法");
                    objects.add(title);

                    for (ItemMethod method : characterList) {
                        // Quantities start at zero on every load; the amounts actually chosen are
                        // kept in methodQtyMap.
                        method.setQty((double) 0);
                        MethodFullBean methodFullBean = new MethodFullBean();
                        methodFullBean.setItemMethod(method);
                        methodFullBean.setNeedFee(method.getIsNeedFee());
                        methodFullBean.setParentId(-1L);
                        objects.add(methodFullBean);
                        // Recorded so the same id is not listed a second time among the public
                        // methods.
                        characterMethodIds.put(method.getId(), true);
                    }
                }
            }

            QueryBuilder<MethodPublic> normalMethodQuery = PadApplication.getInstance().getDaoSession().getMethodPublicDao()
                    .queryBuilder()
                    .orderAsc(MethodPublicDao.Properties.ParentId);
            if (freeOnly)
                normalMethodQuery.where(MethodPublicDao.Properties.Fee.eq(feeEq0));
            List<MethodPublic> normalMethodList = normalMethodQuery.build().list();

            MethodTitle methodTitle = null;
            for (MethodPublic method : normalMethodList) {
                method.setQty((double) 0);
                Boolean aBoolean1 = characterMethodIds.get(method.getId());
                if (aBoolean1 != null && aBoolean1)
                    continue;
                if (method.getParent() == null) continue;
                if (methodTitle == null || method.getParentId() != methodTitle.getMethodClassId()) {
                    methodTitle = new MethodTitle<>();
                    methodTitle.setMethodClassId(method.getParentId());
                    methodTitle.setTitle(method.getParent().getName());
                    methodTitle.setBean(method.getParent());
                    methodTitle.setChildren(new ArrayList<>());
                    objects.add(methodTitle);
                }

                MethodFullBean methodFullBean = new MethodFullBean();
                // Each row goes into its title's children and also into the flat list right after
                // the earlier rows. It points back to its title through setParent.
                methodTitle.getChildren().add(methodFullBean);
                methodFullBean.setPublicMethod(method);
                methodFullBean.setNeedFee(method.getIsNeedFee());
                methodFullBean.setParent(methodTitle);
                methodFullBean.setParentId(method.getParentId());
                // Always 0 here, because the quantity was reset at the top of the loop.
                methodFullBean.setCount(method.getQty());
                objects.add(methodFullBean);
            }

            emitter.onNext(objects);
        });
    }

    /**
     * Lists the method groups set up for one item and size. Threading and delivery work the same
     * way as in loadMethods.
     */
    public void loadMethodGroup(long itemId, long itemSizeId, boolean freeOnly) {
        queryMethodGroup(itemId, itemSizeId, freeOnly).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Object> objects) {
                        view.showMethods(objects);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds one title per linked group and sorts the titles by group code. It then follows each
     * title with that group's methods in SortOrder, and drops any title that ends up with no rows.
     */
    private Observable<List<Object>> queryMethodGroup(long itemId, long itemSizeId, boolean freeOnly) {
        return Observable.create(emitter -> {
            List<Object> objects = new ArrayList<>();
            Map<Long, Boolean> freeMethodIds = new HashMap<>();
            List<MethodGroupItem> itemList = getDaoSession()
                    .getMethodGroupItemDao()
                    .queryBuilder()
                    .where(MethodGroupItemDao.Properties.ItemId.eq(itemId))
                    .where(MethodGroupItemDao.Properties.ItemSizeId.eq(itemSizeId))
                    .build().list();
            MethodGroupDao methodGroupDao = getDaoSession().getMethodGroupDao();

            List<MethodTitle<MethodGroup>> methodTitles = new ArrayList<>();
            // The group name gets up to three suffixes: one for the selection mode (model 0 or any
            // other value), one when the group is required, and a limit suffix holding the
            // formatted limited quantity when that is present.
            for (MethodGroupItem item : itemList) {
                MethodGroup methodGroup = methodGroupDao.queryBuilder()
                        .where(MethodGroupDao.Properties.GroupId.eq(item.getGroupId()))
                        .build().unique();
                MethodTitle<MethodGroup> title = new MethodTitle<>();
                title.setChildren(new ArrayList<>());
                title.setBean(methodGroup);
                String name = methodGroup.getGroupName();
                if (methodGroup.getSelectModel() == 0) {
                    name = name + "（单选）";
                } else {
                    name = name + "（多选）";
                }
                if (methodGroup.getIsNeed()) {//是否必选
                    name = name + "（必选）";
                }
                if (methodGroup.getLimitedQty() != null) {
                    name = name + "（限" + FormatUtil.formatNumber(methodGroup.getLimitedQty() + "") + "）";
                }
                title.setTitle(name);
                title.setMethodClassId(methodGroup.getGroupId());
                methodTitles.add(title);
            }

            // Sorting happens before anything is added, so the flat list follows group-code order.
            Collections.sort(methodTitles, new MethodGroupComparator());

            for (MethodTitle<MethodGroup> title : methodTitles) {
                objects.add(title);
                boolean added = false;

                List<MethodGroupMethod> list = getDaoSession().getMethodGroupMethodDao()
                        .queryBuilder()
                        .where(MethodGroupMethodDao.Properties.GroupId.eq(title.getBean().getGroupId()))
                        .orderAsc(MethodGroupMethodDao.Properties.SortOrder)
                        .build()
                        .list();
                MethodPublicDao methodPublicDao = getDaoSession().getMethodPublicDao();

                for (MethodGroupMethod method : list) {
                    MethodPublic publicMethod = methodPublicDao.queryBuilder()
                            .where(MethodPublicDao.Properties.Id.eq(method.getMethodId()))
                            .build()
                            .unique();
                    publicMethod.setQty((double) 0);

                    // In free-only mode a method is dropped if it has a positive fee or needs a
                    // fee. For example, fee 0 with isNeedFee true is still dropped, which is
                    // stricter than the fee-equals-zero filter in queryMethods.
                    if (freeOnly && (publicMethod.getFee() > 0 || publicMethod.getIsNeedFee())) {
                        continue;
                    }

                    MethodFullBean methodFullBean = new MethodFullBean();
                    title.getChildren().add(methodFullBean);
                    methodFullBean.setPublicMethod(publicMethod);
                    methodFullBean.setNeedFee(publicMethod.getIsNeedFee());
                    methodFullBean.setParent(title);
                    methodFullBean.setParentId(title.getBean().getGroupId());
                    objects.add(methodFullBean);
                    added = true;
                }

                // A group left with no rows, for example when freeOnly filtered out every method,
                // would leave a bare header, so its title is taken back out of the flat list.
                if (!added) {
                    objects.remove(title);
                }
            }

            emitter.onNext(objects);
        });
    }

    /**
     * Orders group titles by comparing their group codes with compareTo.
     */
    private class MethodGroupComparator implements Comparator<MethodTitle<MethodGroup>> {
        @Override
        public int compare(MethodTitle<MethodGroup> o1, MethodTitle<MethodGroup> o2) {
            return o1.getBean().getGroupCode().compareTo(o2.getBean().getGroupCode());
        }
    }

    /**
     * Sends the name as a temporary method with no fee requirement, a standard price of 0 and type
     * 0, wrapped in a user-params request. The response body is not read: on success the loading
     * indicator is hidden, and on failure it is hidden and the error message is shown.
     */
    public void addHistoryTempMethod(String name) {
        view.showLoading();
        HistoryTempMethodRequest request = new HistoryTempMethodRequest();
        request.setName(name);
        request.setNeedFee(false);
        request.setStdPrice(0d);
        request.setType(0);
        BaseUserParamsRequest<HistoryTempMethodRequest> param = new BaseUserParamsRequest<>();
        param.setParams(request);
        BuffetClient.getInstance().getWaiterService()
                .updateTempMethod(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<HistoryTempMethodResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<HistoryTempMethodResponse> historyTempMethodResponseBaseResponse) {
                        view.dismissLoading();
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
}
