/*
 * Drives a hotpot ordering screen. It reads pot types and their candidate items from the local
 * database, turns them into view beans, refreshes their sold-out and limit flags from the server,
 * keeps the guest's picks in memory and submits them as one order. Loading runs as RxJava chains
 * that query on the io scheduler and call the view on the main thread. Every step shares the
 * current pot in mCurrentHotpot and the pick list orderList: loadHotpotItems chooses a pot, picks
 * are added and removed against it, and addOrder fetches a token before building the request from
 * both. The pot's hotpadtype chooses single items (1) or a set meal (any other value), and it also
 * caps the number of picks.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.Hotpot;
import cn.com.pelribex.pad7.model.db.entity.HotpotDao;
import cn.com.pelribex.pad7.model.db.entity.HotpotItem;
import cn.com.pelribex.pad7.model.db.entity.HotpotItemDao;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.db.entity.SetMealItem;
import cn.com.pelribex.pad7.model.db.entity.SetMealItemDao;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.ItemUpdateRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderItem;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderMethod;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderParams;
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderSetMealItem;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.AddOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.response.AddOrderResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemUpdateResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.ItemUpdate;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.order.PrintPresenter;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

import com.bumptech.glide.load.Key;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotpotPresenter extends BasePresenter<HotpotView> {

    /**
     * Pot whose items are on screen. loadHotpotItems sets it, and the pick, submit and
     * request-building code read it. It stays null until a pot has been loaded.
     */
    private Hotpot mCurrentHotpot;
    private ItemModel itemModel;
    private BuffetPoint buffetPoint;
    /**
     * Mode set by definePageType. requestToken uses it to choose self ordering (0) or the waiter
     * path (any other value).
     */
    private int pageType;

    /**
     * Token from the server that goes into the add-order request. Once it is non-empty it is kept,
     * so later calls to requestToken reuse the first token received.
     */
    private String tokenId;
    /**
     * Picks for the current pot, one entry per pick, so two picks of the same item give two
     * entries. Its size drives the order count and the pick cap, and its prices make up the total.
     */
    private List<HotpotOrderItem> orderList;

    public HotpotPresenter() {
        itemModel = new ItemModel();
        orderList = new ArrayList<>();
    }

    /**
     * 0：首页点击菜单类型
     * 1：我就是要点餐类型（台卡号）
     * 2：开台点餐
     */
    public void definePageType(BuffetPoint buffetPoint) {
        this.buffetPoint = buffetPoint;
        // A null point means entry by table card and gives 1. Otherwise the point's isFromHome
        // flag gives 0 when true and 2 when false. The chosen value is also written to
        // SettingPreference.
        if (buffetPoint == null) {
            pageType = 1;
        } else {
            if (buffetPoint.isFromHome()) {
                pageType = 0;
            } else {
                pageType = 2;
            }
        }
        SettingPreference.setBuffetPageType(pageType);
    }

    /**
     * Point id for the order and print requests. It is -1 when no point was given, which is the
     * table-card mode.
     */
    private long getPointId() {
        return buffetPoint == null ? -1 : buffetPoint.getPointId();
    }

    public Hotpot getCurrentHotpot() {
        return mCurrentHotpot;
    }

    /**
     * Loads every pot type, drops those with nothing orderable, shows the rest and opens the first
     * one. subscribeOn applies to the whole chain, so both the query and the filter run on the io
     * scheduler; onNext runs on the main thread.
     */
    public void loadPots() {
        getHotpots()
                .flatMap(new Function<List<Hotpot>, ObservableSource<List<Hotpot>>>() {
                    @Override
                    public ObservableSource<List<Hotpot>> apply(List<Hotpot> hotpots) throws Exception {
                        return filterHotpots(hotpots);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<List<Hotpot>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(List<Hotpot> hotpots) {
                        view.showHotpots(hotpots);
                        // An empty result leaves mCurrentHotpot as it was, so if it was never set,
                        // addOrder later reports that no pot is available.
                        if (hotpots.size() > 0) {
                            loadHotpotItems(hotpots.get(0));
                            view.showHotpotInfo(hotpots.get(0));
                        }
                        // Refreshes the counter and total from orderList, which is not cleared
                        // here.
                        updateOrderCount();
                        updateOrderPrice();

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Reads all pots sorted by hotpadtype ascending. Each pot then gets its HotpotItem rows whose
     * hotpotType equals that pot's hotpadtype, which costs one extra query per pot.
     */
    private Observable<List<Hotpot>> getHotpots() {
        return Observable.create(new ObservableOnSubscribe<List<Hotpot>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Hotpot>> emitter) throws Exception {
                List<Hotpot> hotpots = getDaoSession().getHotpotDao().queryBuilder()
                        .orderAsc(HotpotDao.Properties.Hotpadtype)
                        .build().list();
                for (Hotpot hotpot : hotpots) {
                    hotpot.setItemidList(getDaoSession().getHotpotItemDao().queryBuilder()
                            .where(HotpotItemDao.Properties.HotpotType.eq(hotpot.getHotpadtype()))
                            .build().list());
                }
                emitter.onNext(hotpots);
                emitter.onComplete();
            }
        });
    }

    /**
     * A single-item pot (hotpadtype 1) is kept when it has at least one item. Any other pot is
     * treated as a set meal whose first item id is the package id. It is kept only when at least
     * one SetMealItem row has that pkgId, so getSetItems, parseDeal and getItems can rely on a
     * first item for the pots this returns.
     */
    private ObservableSource<List<Hotpot>> filterHotpots(List<Hotpot> hotpots) {
        return new ObservableSource<List<Hotpot>>() {
            @Override
            public void subscribe(Observer<? super List<Hotpot>> observer) {
                List<Hotpot> list = new ArrayList<>();
                for (Hotpot hotpot : hotpots) {
                    if (hotpot.getHotpadtype() == 1) {
                        if (!ListUtil.isEmpty(hotpot.getItemidList())) {
                            list.add(hotpot);
                        }
                        continue;
                    }
                    // For example, a pot with hotpadtype 2 whose first item id matches no
                    // SetMealItem pkgId is dropped from the list.
                    if (hotpot.getItemidList().size() > 0) {
                        if (getDaoSession().getSetMealItemDao().queryBuilder()
                                .where(SetMealItemDao.Properties.PkgId.eq(hotpot.getItemidList().get(0).getItemid()))
                                .buildCount().count() > 0) {
                            list.add(hotpot);
                        }
                    }
                }
                observer.onNext(list);
                observer.onComplete();
            }
        };
    }

    /**
     * Makes the pot current and loads its items, branching on hotpadtype: 1 loads single items,
     * any other value loads a set meal. Picks already in orderList stay in place.
     */
    public void loadHotpotItems(Hotpot hotpot) {
        mCurrentHotpot = hotpot;
        updateOrderCount();
        if (hotpot.getHotpadtype() == 1) { //单品
            loadSingleItems(hotpot);
        } else { //套餐
            loadSetItems(hotpot);
        }
    }

    //region 单品

    private void loadSingleItems(Hotpot hotpot) {
        // Single-item path. It keeps the pot's items that appear in the pad relation table, builds
        // view beans and shows them. It then asks the server for current limit and sold-out data
        // and applies it to those same bean objects.
        getSingleItems(hotpot)
                .flatMap(new Function<List<HotpotItem>, ObservableSource<List<ItemViewBean>>>() {
                    @Override
                    public ObservableSource<List<ItemViewBean>> apply(List<HotpotItem> hotpotItems) throws Exception {
                        return toSingleViewItems(hotpotItems);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<List<ItemViewBean>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(List<ItemViewBean> itemViewBeans) {
                        view.showHotpotSingleItems(itemViewBeans);
                        checkItemUpdate(itemViewBeans, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    private Observable<List<HotpotItem>> getSingleItems(Hotpot hotpot) {
        return Observable.create(new ObservableOnSubscribe<List<HotpotItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HotpotItem>> emitter) throws Exception {
                // Keeps only items that have a row in the pad relation table, in the order of the
                // pot's item list.
                List<HotpotItem> list = hotpot.getItemidList();
                List<HotpotItem> items = new ArrayList<>();
                for (HotpotItem item : list) {
                    if (isInPadRelation(item.getItemid())) {
                        items.add(item);
                    }
                }
                emitter.onNext(items);
                emitter.onComplete();
            }
        });
    }

    private ObservableSource<List<ItemViewBean>> toSingleViewItems(List<HotpotItem> hotpotItems) {
        return new ObservableSource<List<ItemViewBean>>() {
            @Override
            public void subscribe(Observer<? super List<ItemViewBean>> observer) {
                List<ItemViewBean> viewBeans = new ArrayList<>();
                for (HotpotItem hotpotItem : hotpotItems) {
                    // Each item bean is looked up by id, one query per item.
                    ItemBean itemBean = getDaoSession().getItemBeanDao().queryBuilder()
                            .where(ItemBeanDao.Properties.Id.eq(hotpotItem.getItemid()))
                            .build().unique();

                    SizeRelations relations = null;
                    // An itemSizeId of -1 means the plain item is shown. Any other size id looks
                    // up the SizeRelations row matching both the item id and the size id. If that
                    // row is missing, relations stays null and the item falls back to the unsized
                    // branch of convertToItemViewBeans.
                    if (hotpotItem.getItemSizeId() != -1) {
                        relations = getDaoSession().getSizeRelationsDao().queryBuilder()
                                .where(SizeRelationsDao.Properties.ItemId.eq(hotpotItem.getItemid()))
                                .where(SizeRelationsDao.Properties.Id.eq(hotpotItem.getItemSizeId()))
                                .build().unique();
                    }

                    // A null result means the size row has no linked size bean, and that item is
                    // left out of the list.
                    List<ItemViewBean> list = convertToItemViewBeans(itemBean, relations);
                    if (list != null) {
                        viewBeans.addAll(list);
                    }
                }
                observer.onNext(viewBeans);
                observer.onComplete();
            }
        };
    }

    /**
     * Builds one view bean, returned as a one-element list, from an item and an optional size.
     * With a size, the limit, sold-out flag, price and method presence come from the size row;
     * without one, they come from the item itself. The sold-out flag is true only when the stored
     * flag equals 1. Returns null when the size row's linked size bean is null.
     */
    private List<ItemViewBean> convertToItemViewBeans(ItemBean bean, SizeRelations sizeBean) {
        List<ItemViewBean> list = new ArrayList<>();
        // The image path and signature key are computed once from the item and used by either
        // branch.
        final String imgPath = GlideOptions.getSmallImagePath(bean, null);
        final Key signatureKey = GlideOptions.getFileSignature(imgPath);

        if (sizeBean != null) {
            if (sizeBean.getSizeBean() == null) {
                return null;
            }

            ItemViewBean viewBean;
            viewBean = new ItemViewBean();
            viewBean.setBean(bean);
            viewBean.setImageUrl(imgPath);
            viewBean.setFileSignatureKey(signatureKey);
            viewBean.setHotpotItemLimit(sizeBean.getLimitQuantity());
            viewBean.setHotpotItemSoldOut(sizeBean.getSelloutFlg() == 1);
            viewBean.setSizeBean(sizeBean);
            viewBean.setItemPrice(itemModel.loadItemPrice(bean.getId(), sizeBean.getId(), -1));
            viewBean.setHasSelection(itemModel.isItemSizeHasMethod(bean.getId(), sizeBean.getId()));
            FormatUtil.formatDisplayPrice(viewBean, sizeBean);
            list.add(viewBean);
        } else {
            ItemViewBean viewBean;
            viewBean = new ItemViewBean();
            viewBean.setBean(bean);
            viewBean.setImageUrl(imgPath);
            viewBean.setFileSignatureKey(signatureKey);
            viewBean.setItemPrice(itemModel.loadItemPrice(bean.getId(), -1, -1));
            viewBean.setHotpotItemLimit(bean.getLimitQuantity());
            viewBean.setHotpotItemSoldOut(bean.getSelloutFlg() == 1);
            viewBean.setHasSelection(itemModel.isItemHasMethod(bean == null ? -1 : bean.getId()));

            FormatUtil.formatDisplayPrice(viewBean, bean);
            list.add(viewBean);
        }
        return list;
    }

    //endregion

    //region 火锅套餐

    private void loadSetItems(Hotpot hotpot) {
        // Set-meal path. It reads the package's sub-items, keeps those in the pad relation table
        // and wraps them as SetmealItemExtend. It shows them, then refreshes limits and sold-out
        // flags from the server.
        getSetItems(hotpot)
                .flatMap(new Function<List<SetMealItem>, ObservableSource<List<SetmealItemExtend>>>() {
                    @Override
                    public ObservableSource<List<SetmealItemExtend>> apply(List<SetMealItem> setMealItems) throws Exception {
                        return toSetViewItems(setMealItems);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<List<SetmealItemExtend>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(List<SetmealItemExtend> extendList) {
                        view.showHotpotItems(extendList);
                        checkItemUpdate(null, extendList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    private Observable<List<SetMealItem>> getSetItems(Hotpot hotpot) {
        return Observable.create(new ObservableOnSubscribe<List<SetMealItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SetMealItem>> emitter) throws Exception {
                // The package id is the first entry of the pot's item list. filterHotpots keeps a
                // set-meal pot only when that entry exists and its package has sub-items.
                emitter.onNext(getDaoSession().getSetMealItemDao().queryBuilder()
                        .where(SetMealItemDao.Properties.PkgId.eq(hotpot.getItemidList().get(0).getItemid()))
                        .build().list());
                emitter.onComplete();
            }
        });
    }

    private ObservableSource<List<SetmealItemExtend>> toSetViewItems(List<SetMealItem> setMealItems) {
        return new ObservableSource<List<SetmealItemExtend>>() {
            @Override
            public void subscribe(Observer<? super List<SetmealItemExtend>> observer) {
                List<SetmealItemExtend> list = new ArrayList<>();
                // The DAO is fetched once for the whole loop below.
                SizeRelationsDao sizeRelationsDao = getDaoSession().getSizeRelationsDao();

                for (SetMealItem item : setMealItems) {
                    if (isInPadRelation(item.getItemId())) {
                        String imgPath = GlideOptions.getSmallImagePath(item.getItemBean(), null);
                        Key signatureKey = GlideOptions.getFileSignature(imgPath);

                        SetmealItemExtend extend = new SetmealItemExtend();
                        extend.setImageUrl(imgPath);
                        extend.setFileSignatureKey(signatureKey);
                        extend.setSetMealItem(item);
                        extend.setHasMethod(itemModel.isItemSizeHasMethod(item.getItemId(), item.getItemSizeId(), true));

                        // A size id of -1 means an unsized sub-item, whose limit and sold-out flag
                        // come from its ItemBean. Otherwise the matching SizeRelations row
                        // supplies them. A sub-item whose row is missing is skipped by the
                        // continue and never reaches the screen.
                        if (item.getItemSizeId() == -1) {
                            extend.setLimit(item.getItemBean().getLimitQuantity());
                            extend.setSoldOut(item.getItemBean().getSelloutFlg() == 1);
                        } else {
                            SizeRelations sizeRelations = sizeRelationsDao.queryBuilder()
                                    .where(SizeRelationsDao.Properties.ItemId.eq(item.getItemId()))
                                    .where(SizeRelationsDao.Properties.Id.eq(item.getItemSizeId()))
                                    .build().unique();
                            if (sizeRelations == null) {
                                continue;
                            }
                            extend.setSizeBean(sizeRelations);
                            extend.setLimit(sizeRelations.getLimitQuantity());
                            extend.setSoldOut(sizeRelations.getSelloutFlg() == 1);
                        }
                        list.add(extend);
                    }
                }
                observer.onNext(list);
                observer.onComplete();
            }
        };
    }

    /**
     * 根据商品平板关系表进行过滤
     */
    private boolean isInPadRelation(long itemId) {
        // An item is shown only when at least one row in the pad relation table has its id. The
        // count query avoids loading the rows.
        return getDaoSession().getItemRelationsPadDao().queryBuilder()
                .where(ItemRelationsPadDao.Properties.ItemId.eq(itemId))
                .buildCount().count() > 0;
    }

    //endregion

    /**
     * 限量、估清信息
     */
    private void checkItemUpdate(final List<ItemViewBean> singleList, final List<SetmealItemExtend> setSubList) {
        // Asks the server for the current sold-out and limit lists using the device id and code.
        // It applies them to the given beans in place and re-shows the list when anything was
        // applied. Each caller here passes one list and null for the other. On failure a message
        // is shown and the locally loaded flags stay on screen.
        ItemUpdateRequest request = new ItemUpdateRequest();
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        BuffetClient.getInstance().getBuffetService().itemUpdate(request)
                .flatMap(response -> ResponseFlatMap.result(response))
                .flatMap(new Function<ItemUpdateResponse, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(ItemUpdateResponse response) throws Exception {
                        return handleItemUpdate(response, singleList, setSubList);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Boolean>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Boolean itemUpdate) {
                        // The view gets back the same list objects it already holds, now changed
                        // by handleItemUpdate.
                        if (itemUpdate) {
                            if (singleList != null) {
                                view.showHotpotSingleItems(singleList);
                            }
                            if (setSubList != null) {
                                view.showHotpotItems(setSubList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage("查询限量、沽清信息失败");
                    }
                });
    }

    private ObservableSource<Boolean> handleItemUpdate(final ItemUpdateResponse response,
                                                       final List<ItemViewBean> singleList,
                                                       final List<SetmealItemExtend> setSubList) {
        return new ObservableSource<Boolean>() {
            @Override
            public void subscribe(Observer<? super Boolean> observer) {
                // Lookup keys have the form itemId_sizeId: item 12 unsized gives "12_-1", and item
                // 12 with size 5 gives "12_5". Sold-out entries map to true, and limit entries map
                // to their quantity.
                boolean isUpdate = false;
                Map<String, Boolean> soldOutMap = new HashMap<>();
                Map<String, Double> limitMap = new HashMap<>();

                if (response.getSelloutList() != null) {
                    for (ItemUpdate update : response.getSelloutList()) {
                        soldOutMap.put(update.getItemId() + "_" + update.getItemSizeId(), true);
                    }
                }

                if (response.getLimitList() != null) {
                    for (ItemUpdate update : response.getLimitList()) {
                        limitMap.put(update.getItemId() + "_" + update.getItemSizeId(), update.getQty());
                    }
                }

                // Beans are changed only when the server returned at least one entry, and then
                // every bean is reset. A key found in soldOutMap marks the bean sold out, and any
                // other key clears the flag. A key missing from limitMap sets the limit to -1,
                // which isLimitNotPass treats as no limit. When both lists are empty, isUpdate
                // stays false and the local values stand.
                if (soldOutMap.size() > 0 || limitMap.size() > 0) {
                    isUpdate = true;
                    if (singleList != null) {
                        for (ItemViewBean bean : singleList) {
                            // A single bean without a size bean gets the literal -1 appended, so
                            // an unsized item becomes itemId_-1.
                            String id = String.valueOf(bean.getBean().getId());
                            if (bean.getSizeBean() == null) {
                                id += "_-1";
                            } else {
                                id += "_" + bean.getSizeBean().getId();
                            }

                            if (soldOutMap.get(id) == null) {
                                bean.setHotpotItemSoldOut(false);
                            } else {
                                bean.setHotpotItemSoldOut(true);
                            }

                            Double count = limitMap.get(id);
                            if (count == null) {
                                bean.setHotpotItemLimit(-1);
                            } else {
                                bean.setHotpotItemLimit(count);
                            }
                        }
                    }

                    if (setSubList != null) {
                        for (SetmealItemExtend extend : setSubList) {
                            // Sub-items use their stored size id directly, which is already -1
                            // when unsized.
                            String id = extend.getSetMealItem().getItemId() + "_" + extend.getSetMealItem().getItemSizeId();
                            if (soldOutMap.get(id) == null) {
                                extend.setSoldOut(false);
                            } else {
                                extend.setSoldOut(true);
                            }

                            Double count = limitMap.get(id);
                            if (count == null) {
                                extend.setLimit(-1);
                            } else {
                                extend.setLimit(count);
                            }
                        }
                    }
                }
                observer.onNext(isUpdate);
                observer.onComplete();
            }
        };
    }

    /**
     * item可能是ItemViewBean，也可能是SetmealItemExtend
     */
    public void addHotpotItem(Object item) {
        // hotpadtype is also the maximum number of picks, so a pot with hotpadtype 2 refuses a
        // third pick with a message. mCurrentHotpot must be set before this is called.
        if (orderList.size() >= mCurrentHotpot.getHotpadtype()) {
            view.showMessage(mCurrentHotpot.getName() + "只能选择" + mCurrentHotpot.getHotpadtype() + "种锅型");
            return;
        }

        // Either argument type becomes a new HotpotOrderItem with no id. The pick is bound to the
        // bean it came from, so count changes can be written back to that bean. Any other object
        // type is ignored.
        if (item instanceof ItemViewBean) {
            HotpotOrderItem order = new HotpotOrderItem();
            ItemViewBean viewBean = (ItemViewBean) item;
            order.setBindViewData(viewBean);
            order.setItemBean(viewBean.getBean());
            // An unsized item is stored with size id -1, the same marker the limit lookups and the
            // request use.
            if (viewBean.getSizeBean() == null) {
                order.setSizeId(-1);
            } else {
                order.setSizeId(viewBean.getSizeBean().getId());
            }
            order.setName(viewBean.getName());
            // A single item is charged at the price it shows (its size's price for a sized item). A
            // set-meal sub-item is charged its raise price, meaning the extra charge on top of the
            // package. updateOrderPrice adds up these per-pick prices.
            order.setPrice(viewBean.getItemPrice().getPresentPrice());
            order.setPriceText(viewBean.getPriceText());
            order.setSubItem(false);

            // The check adds one to the number of picks of the same item and size already in
            // orderList. With a limit of 2 and two such picks, 2 + 1 = 3 > 2, so the pick is
            // refused.
            if (isLimitNotPass(order.getItemBean(), order.getSizeId(), viewBean.getHotpotItemLimit(), 1)) {
                return;
            }

            // An item with selectable methods is handed to the view to choose methods instead of
            // being inserted here. Otherwise it goes straight into the list.
            if (viewBean.isHasSelection()) {
                view.selectItemMethod(order);
            } else {
                insertOrUpdateOrder(order);
            }
        } else if (item instanceof SetmealItemExtend) {
            HotpotOrderItem order = new HotpotOrderItem();
            SetmealItemExtend extend = (SetmealItemExtend) item;
            order.setBindViewData(extend);
            order.setItemBean(extend.getSetMealItem().getItemBean());
            order.setSizeId(extend.getSetMealItem().getItemSizeId());
            order.setName(extend.getSetMealItem().getItemBean().getName());
            order.setPrice(extend.getSetMealItem().getRaisePrice());
            order.setPriceText(FormatUtil.formatSmallPrice(order.getPrice()));
            order.setSubItem(true);

            if (isLimitNotPass(order.getItemBean(), order.getSizeId(), extend.getLimit(), 1)) {
                return;
            }

            if (extend.isHasMethod()) {
                view.selectItemMethod(order);
            } else {
                insertOrUpdateOrder(order);
            }
        }
    }

    /**
     * Shows the limit message and returns true when adding opCount would exceed limit. A limit of
     * -1 means unlimited and always passes. The count comes from orderList picks, not from the
     * bean's count field.
     */
    private boolean isLimitNotPass(ItemBean itemBean, long sizeId, double limit, double opCount) {
        if (limit != -1) {
            if (getOrderCount(itemBean.getId(), sizeId) + opCount > limit) {
                view.showMessage(itemBean.getName() + "限量" + FormatUtil.formatNumber(limit) + itemBean.getUnitName());
                return true;
            }
        }
        return false;
    }

    /**
     * Hands an existing pick back to the view for method editing. The pick keeps its id, so
     * insertOrUpdateOrder treats it as an update.
     */
    public void editOrderItem(HotpotOrderItem item) {
        view.selectItemMethod(item);
    }

    /**
     * 添加菜品
     */
    public void insertOrUpdateOrder(HotpotOrderItem order) {
        // The method text is rebuilt on every call, so an edited pick shows its new methods.
        order.setMethodText(MemoryOrder.parseMethodText(order.getMethodList(),
                order.getPubMethodList(), order.getTempMethodBean()));

        // No id means a new pick. It gets the current time in milliseconds as its id, is appended,
        // and adds one to the bound bean's count. A pick that has an id is already in the list, so
        // only its text and the totals are refreshed.
        if (order.getId() == null) {
            order.setId(String.valueOf(System.currentTimeMillis()));
            orderList.add(order);
            if (order.getBindViewData() instanceof ItemViewBean) {
                ItemViewBean item = (ItemViewBean) order.getBindViewData();
                item.setCount(item.getCount() + 1);
            } else if (order.getBindViewData() instanceof SetmealItemExtend) {
                SetmealItemExtend item = (SetmealItemExtend) order.getBindViewData();
                item.setCount(item.getCount() + 1);
            }
        }

        view.showOrders(orderList);
        updateOrderCount();
        updateOrderPrice();
    }

    /**
     * 删除菜品
     */
    public void deleteOrderItem(HotpotOrderItem item) {
        // Undoes, on the bound bean, the count that insertOrUpdateOrder added, then removes the
        // pick with List.remove, which matches by equals.
        if (item.getBindViewData() instanceof ItemViewBean) {
            ItemViewBean viewBean = (ItemViewBean) item.getBindViewData();
            viewBean.setCount(viewBean.getCount() - 1);
        } else if (item.getBindViewData() instanceof SetmealItemExtend) {
            SetmealItemExtend extend = (SetmealItemExtend) item.getBindViewData();
            extend.setCount(extend.getCount() - 1);
        }
        orderList.remove(item);
        view.showOrders(orderList);
        updateOrderCount();
        updateOrderPrice();
    }

    private void updateOrderCount() {
        view.setOrderCount(String.valueOf(ListUtil.getSize(orderList)));
    }

    /**
     * The total is the plain sum of per-pick prices: picks priced 12.5 and 3 give 15.5, which is
     * then formatted for display.
     */
    private void updateOrderPrice() {
        double price = 0;
        for (HotpotOrderItem order : orderList) {
            price += order.getPrice();
        }
        view.setOrderPrice(FormatUtil.formatSmallPrice(price));
    }

    /**
     * Counts picks with the same item id and size id. Each pick counts as one, matching the
     * quantity 1 set on every request line.
     */
    private double getOrderCount(long itemId, long sizeId) {
        double count = 0;
        for (HotpotOrderItem orderItem : orderList) {
            if (orderItem.getItemBean().getId() == itemId &&
                    orderItem.getSizeId() == sizeId) {
                count++;
            }
        }
        return count;
    }

    /**
     * Resets each bound bean's count to zero rather than decrementing it, empties the list, then
     * refreshes the counter and total.
     */
    public void clearOrders() {
        for (HotpotOrderItem order : orderList) {
            if (order.getBindViewData() instanceof ItemViewBean) {
                ItemViewBean item = (ItemViewBean) order.getBindViewData();
                item.setCount(0);
            } else if (order.getBindViewData() instanceof SetmealItemExtend) {
                SetmealItemExtend item = (SetmealItemExtend) order.getBindViewData();
                item.setCount(0);
            }
        }
        orderList.clear();
        updateOrderCount();
        updateOrderPrice();
    }

    /**
     * Submission needs a current pot and at least hotpadtype picks. addHotpotItem refuses more
     * than that, so a submitted list holds exactly hotpadtype picks. For example, hotpadtype 2
     * with one pick shows the must-choose message.
     */
    public void addOrder() {
        if (mCurrentHotpot == null) {
            view.showMessage("没有选择可用锅型，请检查档案设置");
            return;
        }
        if (orderList.size() < mCurrentHotpot.getHotpadtype()) {
            view.showMessage(mCurrentHotpot.getName() + "必须选择" + mCurrentHotpot.getHotpadtype() + "种锅型");
            return;
        }

        requestToken(); //获取tokenId
    }

    /**
     * Fetches a token, then submits through the self-order path when pageType is 0 and the waiter
     * path otherwise. The loading indicator shown here is dismissed by whichever callback ends the
     * flow. A socket timeout offers a retry that repeats the whole token request.
     */
    private void requestToken() {
        view.showLoading();
        BuffetClient.getInstance().getBuffetService().getToken(new BaseRequest())
                .flatMap(response -> ResponseFlatMap.result(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A plain Observer is used here, so its disposable is registered with the
                        // presenter by hand.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (TextUtils.isEmpty(tokenId)) {
                            tokenId = s;
                        }

                        if (pageType == 0) { // 自己使用
                            addOrderBySelf();
                        } else { // 服务员使用
                            addOrderByWaiter();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        if (e instanceof SocketTimeoutException) {
                            view.showRetry("获取token超时，请重试", () -> requestToken());
                        } else {
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 自己使用点单
     */
    private void addOrderBySelf() {
        // Self-order path. It builds the buffet request, posts it through the buffet service and
        // unwraps the response. On success it only closes the loading state and notifies the view.
        getBuffetRequest()
                .flatMap(request -> BuffetClient.getInstance().getBuffetService().addOrder(request))
                .flatMap(response -> ResponseFlatMap.result(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<AddOrderResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(AddOrderResponse addOrderResponse) {
                        view.dismissLoading();
                        view.addOrderSuccess();  //点单成功，不打印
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
     * 服务员上单时使用
     */
    private void addOrderByWaiter() {
        // Waiter path, the same flow through the waiter service with the waiter's login id in the
        // request. On success it also asks PrintPresenter to print using the returned bsId and the
        // current point id.
        getWaiterRequest()
                .flatMap(request -> BuffetClient.getInstance().getWaiterService().addOrder(request))
                .flatMap(response -> ResponseFlatMap.result(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<cn.com.pelribex.pad7.model.http.bean.response.waiter.AddOrderResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(cn.com.pelribex.pad7.model.http.bean.response.waiter.AddOrderResponse response) {
                        view.dismissLoading();
                        view.addOrderSuccess();
                        PrintPresenter.getInstance().requestPrint(response.getBsId(), getPointId(), false);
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
     * The request is built inside the chain, so Long.parseLong on tokenId and the read of
     * orderList happen at subscription time on the io thread. A token that is not a number makes
     * parseLong throw. Observable.create routes that to onError, which shows the error message.
     * The emitter emits once without completing.
     */
    private Observable<BaseParamsRequest<AddOrderParams>> getBuffetRequest() {
        return Observable.create(new ObservableOnSubscribe<BaseParamsRequest<AddOrderParams>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseParamsRequest<AddOrderParams>> emitter) throws Exception {
                BaseParamsRequest<AddOrderParams> request = new BaseParamsRequest<>();
                AddOrderParams params = new AddOrderParams();
                request.setParams(params);

                params.setPointId(getPointId());
                params.setOrderSource(3);
                params.setTokenId(Long.parseLong(tokenId));
                params.setItemList(getItems());
                emitter.onNext(request);
            }
        });
    }

    /**
     * Same construction as getBuffetRequest with the waiter's login id added. The params type
     * differs, and the items go through setItems instead of setItemList.
     */
    private Observable<BaseUserParamsRequest<AddOrderRequest>> getWaiterRequest() {
        return Observable.create(new ObservableOnSubscribe<BaseUserParamsRequest<AddOrderRequest>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseUserParamsRequest<AddOrderRequest>> emitter) throws Exception {
                BaseUserParamsRequest<AddOrderRequest> request = new BaseUserParamsRequest<>();
                AddOrderRequest params = new AddOrderRequest();
                request.setParams(params);

                params.setPointId(getPointId());
                params.setTokenId(Long.parseLong(tokenId));
                params.setAddOrderWaiterId(SettingPreference.getLoginUserId());
                params.setOrderSource(3);
                params.setItems(getItems());
                emitter.onNext(request);
            }
        });
    }

    /**
     * A single-item pot sends each pick as its own top-level line. A set-meal pot sends one
     * package line with every pick as a child in its pkgList, so hotpadtype 2 with two picks gives
     * one parent holding two children.
     */
    private List<AddOrderItem> getItems() {
        List<AddOrderItem> items = new ArrayList<>();
        if (mCurrentHotpot.getHotpadtype() == 1) {
            for (HotpotOrderItem order : orderList) {
                AddOrderItem item = new AddOrderItem();
                parseItem(item, order);

                items.add(item);
            }
        } else { //对应套餐 每次添加对应同一个套餐
            // parseDeal builds the parent line from the pot's package id.
            AddOrderItem parent = new AddOrderItem();
            parseDeal(parent, mCurrentHotpot);
            items.add(parent);

            for (HotpotOrderItem order : orderList) {
                AddOrderSetMealItem child = new AddOrderSetMealItem();
                parseItem(child, order);
                parent.getPkgList().add(child);
            }
        }
        return items;
    }

    /**
     * The package line always has size -1 and quantity 1. It starts with an empty pkgList, which
     * getItems then fills.
     */
    private void parseDeal(AddOrderItem item, Hotpot hotpot) {
        item.setItemType(1);
        item.setItemId(hotpot.getItemidList().get(0).getItemid());
        item.setItemSizeId(-1);
        item.setQty(1);
        item.setServeWayId(getServeWayId());
        item.setPkgList(new ArrayList<AddOrderSetMealItem>());
    }

    /**
     * Fills the line for one pick with quantity 1 and collects its methods from three sources in
     * order: item methods, public methods, then free text. getItems also passes AddOrderItem here,
     * so it is accepted where AddOrderSetMealItem is expected.
     */
    private void parseItem(AddOrderSetMealItem item, HotpotOrderItem order) {
        item.setItemType(1);
        item.setItemId(order.getItemBean().getId());
        item.setItemSizeId(order.getSizeId());
        item.setQty(1);
        item.setMethodList(new ArrayList<AddOrderMethod>());

        if (!ListUtil.isEmpty(order.getMethodList())) {
            for (ItemMethod itemMethod : order.getMethodList()) {
                AddOrderMethod method = new AddOrderMethod();
                method.setId(itemMethod.getId());
                // A method is marked as counting with quantity only when its isRelaCount flag
                // equals 1.
                method.setRelaCount(itemMethod.getIsRelaCount() == 1);
                method.setName(itemMethod.getName());
                method.setRaisePrice(itemMethod.getFee());
                item.getMethodList().add(method);
            }
        }

        if (!ListUtil.isEmpty(order.getPubMethodList())) {
            for (MethodPublic methodPublic : order.getPubMethodList()) {
                AddOrderMethod method = new AddOrderMethod();
                method.setId(methodPublic.getId());
                method.setRelaCount(methodPublic.getIsRelaCount() == 1);
                method.setName(methodPublic.getName());
                method.setRaisePrice(methodPublic.getFee());
                item.getMethodList().add(method);
            }
        }

        // A free-text method is added only when its text is non-empty, with id -1 and no extra
        // charge. getTempMethodBean must not return null here.
        if (!TextUtils.isEmpty(order.getTempMethodBean().getCustomMethod())) {
            AddOrderMethod method = new AddOrderMethod();
            method.setId(-1);
            method.setName(order.getTempMethodBean().getCustomMethod());
            method.setRaisePrice(0);
            item.getMethodList().add(method);
        }
        item.setServeWayId(getServeWayId());

        // Only set-meal sub-items carry the apportion flag from their SetMealItem row; single
        // items leave it unset.
        if (order.getBindViewData() instanceof SetmealItemExtend) {
            item.setApportionFlg(((SetmealItemExtend) order.getBindViewData()).getSetMealItem().getApportionFlg());
        }
    }

    /**
     * 默认上菜方式--即起
     */
    private long getServeWayId() {
        // Looks up the serve way by its stored name and uses the first match. Any failure returns
        // -1, including no matching row, where get(0) throws. It is called once per line built, so
        // each line runs the query again.
        try {
            return PadApplication.getInstance().getDaoSession().getServeWayDao().queryBuilder()
                    .where(ServeWayDao.Properties.Name.eq("即起"))
                    .build().list().get(0).getId();
        } catch (Exception e) {
            return -1;
        }
    }
}
