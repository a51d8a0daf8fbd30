/*
 * Drives a set-meal ordering screen: it loads one package, lays its selectable dishes out as pages
 * grouped by category, seeds the default picks, and keeps the chosen dishes, counts and prices in
 * step as the user edits them. There are two loading paths. The local one runs loadLocalData, then
 * loadItems, then loadItemPages, then loadDefaultOrder. The online one runs loadOnlineItems, then
 * convertMenuData, then loadDefaultOnline. Both fill the shared classList, menuDataHelper and
 * orderPack that later edits, counts and prices read. setBuffetPoint and the flag setters must run
 * before loadFeast, because loading reads groupIdList, priceFlg, isSystemPlan, isVipPrice and
 * isModifyFeast.
 */
package cn.com.pelribex.pad7.page.buffet.feast;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.bean.ItemFilter;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.bean.PointControlData;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.MethodGroup;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupItem;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupItemDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMethodDao;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.helper.TimePriceInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.FeastOnlineRequest;
import cn.com.pelribex.pad7.model.http.bean.response.FeastOnlineResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemPkgClass;
import cn.com.pelribex.pad7.model.http.bean.response.ItemPkgPartData;
import cn.com.pelribex.pad7.model.http.bean.response.ItemPkgpartSelected;
import cn.com.pelribex.pad7.model.http.bean.response.ItemPkgpartUnSelected;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderHelperKt;
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.repository.BackgroundRepository;
import cn.com.pelribex.pad7.model.repository.ItemsRepository;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItem;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;

import com.dalvalio.view.dragonmenu.tool.MenuDataHelper;

import org.greenrobot.greendao.query.QueryBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the package choice as mutable state; most callbacks run on the Android main thread, while
 * the model and database work runs on the RxJava io scheduler.
 */
public class FeastPresenter extends BasePresenter<FeastView> {

    private ItemsRepository itemsRepository = new ItemsRepository();
    private BackgroundRepository backgroundRepository = new BackgroundRepository();
    /**
     * Created in the constructor; turns point ids into point group ids and looks up a point's
     * price flag.
     */
    private PointModel pointModel;

    private FeastModel feastModel = new FeastModel();

    /**
     * Categories shown beside the pages; replaced by loadItems or convertMenuData, and
     * computClassCount writes the per-category picked counts into these same beans.
     */
    private List<ItemClassViewBean> classList;

    /**
     * Page layout of the current menu; getClassStartPage and findPageClassIndex map between
     * category index and page index through it.
     */
    private MenuDataHelper<ItemViewBean> menuDataHelper;

    /**
     * Chosen dishes: orderList keeps the lines in order, and itemIdMap groups the same lines by
     * feastModel.getItemKey(itemId, sizeId).
     */
    private FeastModel.FeastOrderPack orderPack = feastModel.new FeastOrderPack();

    /**
     * Unit price of one package: the member or standard price, the server price on the online
     * path, or whatever onPriceChanged parsed.
     */
    private double feastPrice;
    /**
     * Number of packages ordered, held as a double; countPrice multiplies by it.
     */
    private double feastCount;

    /**
     * Price flag handed to every price lookup; -1 when no point supplies one (see loadPriceFlg).
     */
    private long priceFlg;

    private boolean isVipPrice;

    private boolean isSupportAssist;

    /**
     * Point group ids used to filter menu items and default picks; replaced as a whole by
     * setBuffetPoint.
     */
    protected List<Long> groupIdList = new ArrayList<>();
    private ItemModel itemModel = new ItemModel();
    /**
     * Read once at construction and replaceable through setUserId; a non-null value means a member
     * card is logged in.
     */
    private Long mUserId = SettingPreference.getLoginUserId();
    private boolean isFeastOnlyShowSalePlan;

    /**
     * Both order collections exist from the start, so clearOrder and fillOrderMap can run before
     * any load.
     */
    public FeastPresenter() {
        orderPack.itemIdMap = new HashMap<>();
        orderPack.orderList = new ArrayList<>();
        pointModel = new PointModel();

    }

    //修改套餐
    private boolean isModifyFeast;
    /**
     * In modify mode loadOnlineItems parses this with Long.parseLong outside the Rx chain, so a
     * null or non-numeric value throws from that method and never reaches onError.
     */
    private String modifyScId;//套餐的scId

    //系统套餐
    private boolean isSystemPlan;
    /**
     * Passed to the default-order query and to the item filter's promote id.
     */
    private long promoteId;//套餐

    public void setSystemPlan(boolean systemPlan) {
        isSystemPlan = systemPlan;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    public void setModifyFeast(boolean modifyFeast) {
        isModifyFeast = modifyFeast;
    }

    public void setModifyScId(String modifyScId) {
        this.modifyScId = modifyScId;
    }

    //只显示套餐方案
    public void setFeastOnlyShowSalePlan(boolean feastOnlyShowSalePlan) {
        isFeastOnlyShowSalePlan = feastOnlyShowSalePlan;
    }

    /**
     * Null until loadFeast has run, and still null when the package id has no local record.
     */
    public ItemBean getFeastBean() {
        return feastBean;
    }

    public FeastModel.FeastOrderPack getOrderPack() {
        return orderPack;
    }

    private BuffetPoint buffetPoint;

    /**
     * With page type 1 the ids come from the managed point data, but only when it is bound to a
     * table; otherwise the previous groupIdList is kept. With any other page type the groups come
     * from this point's id, or from an empty id list when bean is null. loadPriceFlg runs last
     * because it reads the buffetPoint just stored.
     */
    public void setBuffetPoint(BuffetPoint bean) {
        this.buffetPoint = bean;
        if (SettingPreference.getBuffetPageType() == 1) {
            PointControlData pointData = SettingPreference.getManagePoints();
            if (pointData.isBindTable()) {
                groupIdList = pointData.getPointIdList();
            }
        } else {
            List<Long> pointIds = new ArrayList<>();
            if (bean != null) {
                pointIds.add(bean.getPointId());
            }
            groupIdList = pointModel.getPointGroupIdList(pointIds);
        }

        loadPriceFlg();
    }

    /**
     * Chooses the price flag in order: the point's own flag; else, for page type 1 with a bound
     * table and a non-empty id list, the flag of the first managed point; else -1.
     */
    private void loadPriceFlg() {
        if (buffetPoint == null) {
            PointControlData pointData = SettingPreference.getManagePoints();
            if (SettingPreference.getBuffetPageType() == 1) {
                if (pointData.isBindTable() && !ListUtil.isEmpty(pointData.getPointIdList())) {
                    long pointId = pointData.getPointIdList().get(0);
                    priceFlg = pointModel.loadPriceFlag(pointId);
                } else {
                    priceFlg = -1;
                }
            } else {
                priceFlg = -1;
            }
        } else {
            priceFlg = buffetPoint.getPriceFlag();
        }
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getPriceFlg() {
        return priceFlg;
    }

    public void setVipPrice(boolean vipPrice) {
        isVipPrice = vipPrice;
    }

    /**
     * Only passed on to the default-order queries in FeastModel.
     */
    public void setIsSupportAssist(boolean supportAssist) {
        isSupportAssist = supportAssist;
    }

    //是否登录会员卡
    public boolean isUserLogin() {
        return mUserId != null;
    }

    private ItemPkgPartData feastOnlineData;

    private List<ItemPkgpartSelected> feastOnlineSelectedData;

    private ItemBean feastBean;

    //是否显示临时菜
    public boolean isShowTemp() {
        return SettingPreference.getSystemAuth().getTemporaryItemAuth() == 1;
    }

    //加载套餐
    public void loadFeast(long feastId) {
        // The local record is loaded on every path: loadLocalData needs it, and plusItem and
        // minusItem read its limits. Path choice: sale-plan-only always goes local; otherwise
        // protocol 53 or later together with a system plan goes online; everything else goes
        // local.
        feastBean = feastModel.getFeastBean(feastId);//本地查询
        if (isFeastOnlyShowSalePlan) {
            loadLocalData();
        } else {
            if (ProtocalVersion.isBeyond53() && isSystemPlan) {
                loadOnlineItems(feastId);
            } else {
                loadLocalData();
            }
        }
    }

    private void loadLocalData() {
        // Without a local record nothing is shown and no items load.
        if (feastBean == null) {
            return;
        }

        // A member price of -1 means the package has none, so the standard price is used. For
        // example, std 88 and member -1 gives 88, while member 78 gives 78.
        if (isVipPrice) {
            if (feastBean.getMemberPrice() == -1) {
                feastPrice = feastBean.getStdPrice();
            } else {
                feastPrice = feastBean.getMemberPrice();
            }
        } else {
            feastPrice = feastBean.getStdPrice();
        }

        // Starts at the package's minimum quantity when it is above 1. A minimum of 3 gives 3; a
        // minimum of 0 or 1 gives 1.
        if (feastBean.getMinAddQty() > 1) {
            feastCount = feastBean.getMinAddQty();
        } else {
            feastCount = 1;
        }

        view.setFeastTitle(feastBean.getName());
        view.setTotalCount(FormatUtil.formatNumber(feastCount));
        view.setPriceText(FormatUtil.formatNumber(feastPrice));

        loadItems();
    }

    //加载默认选中的菜
    private void loadDefaultOrder() {
        // Runs only after the pages are built, because refreshClassCount in onNext walks
        // classList. The query runs on io, and fillOrderMap indexes the results before onNext
        // swaps them in.
        feastModel.getDefOrderItems(feastBean.getId(), groupIdList, isSupportAssist, isSystemPlan, promoteId, priceFlg)
                .flatMap(list -> fillOrderMap(list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<List<FeastOrderItem>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(List<FeastOrderItem> orderItems) {
                        // Replaces the line list outright, while itemIdMap has just been appended
                        // to by fillOrderMap rather than rebuilt.
                        orderPack.orderList = orderItems;
                        view.showOrders(orderItems);
                        refreshClassCount();
                        view.notifyItemRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }


    //加载在线版套餐的默认菜品数据
    private void loadDefaultOnline(long feastId, List<ItemPkgpartSelected> list) {
        // Same flow as loadDefaultOrder, but the defaults come from the server's selected list
        // saved by loadOnlineItems instead of a local query.
        feastModel.getDefOrderItemsOnline(feastId, list, isSupportAssist, priceFlg)
                .flatMap(list1 -> fillOrderMap(list1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<List<FeastOrderItem>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(List<FeastOrderItem> orderItems) {
                        orderPack.orderList = orderItems;
                        view.showOrders(orderItems);
                        refreshClassCount();
                        view.notifyItemRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Appends each line to the bucket for its item and size key, creating the bucket the first
     * time, then emits the same list unchanged. Existing buckets are not cleared, so the map grows
     * with whatever it already held. For example, two lines of item 12 with no size both land in
     * the list under getItemKey(12, -1).
     */
    private ObservableSource<List<FeastOrderItem>> fillOrderMap(List<FeastOrderItem> orderItems) {
        return new ObservableSource<List<FeastOrderItem>>() {
            @Override
            public void subscribe(Observer<? super List<FeastOrderItem>> observer) {
                for (FeastOrderItem item : orderItems) {
                    // A missing size is keyed as -1, the same convention removeOrderItem and
                    // getSizeIdFrom use.
                    String mapIdKey = feastModel.getItemKey(item.getItemBean().getId(), item.getSizeBean() == null ? -1 : item.getSizeBean().getId());
                    List<FeastOrderItem> feastOrderList = orderPack.itemIdMap.get(mapIdKey);
                    if (feastOrderList == null) {
                        feastOrderList = new ArrayList<>();
                        orderPack.itemIdMap.put(mapIdKey, feastOrderList);
                    }
                    feastOrderList.add(item);
                }

                observer.onNext(orderItems);
                observer.onComplete();
            }
        };
    }

    private boolean loadSystemPlan() {
        return ProtocalVersion.isBeyond26() && SettingPreference.isEnableSalesPlan();
    }

    /**
     * System plans read the system category tree; other plans read the pad category list.
     */
    private Observable<List<ItemClassViewBean>> getClasses() {
        if (isSystemPlan) {
            return itemsRepository.getSystemClasses();
        } else {
            return itemsRepository.getPadClasses();
        }
    }

    /**
     * Categories load on io. When the list is empty nothing more happens, so no pages or defaults
     * are built.
     */
    private void loadItems() {
        getClasses().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ItemClassViewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A plain Observer rather than SimpleObserver, so the subscription is
                        // registered with the presenter by hand.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ItemClassViewBean> itemClassViewBeans) {
                        classList = itemClassViewBeans;
                        if (!ListUtil.isEmpty(classList)) {
                            loadItemPages();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //第五十三期加载套餐的方法
    private void loadOnlineItems(long feastId) {
        // The request carries the point id when a point is set, the package id, and in modify mode
        // the numeric scId.
        view.showLoading();
        FeastOnlineRequest requestBean = new FeastOnlineRequest();
        if (buffetPoint != null) {
            requestBean.setPointId(buffetPoint.getPointId());
        }
        requestBean.setPkgId(feastId);//套餐id

        if (isModifyFeast) {//代表是修改套餐
            requestBean.setScId(Long.parseLong(modifyScId));
        }

        BaseUserParamsRequest<FeastOnlineRequest> requestParam = new BaseUserParamsRequest<>();
        requestParam.setParams(requestBean);

        FeastPresenter feastPresenter = this;
        BuffetClient.getInstance().getWaiterService()
                .feastOnline(requestParam)
                .flatMap(result -> ResponseFlatMap.result(result))
                .map(result -> {
                    // Runs on io and stores the package header and the server-selected dishes,
                    // which onNext and loadDefaultOnline read later.
                    feastOnlineData = result.getItemPkgPartData();
                    feastOnlineSelectedData = result.getItemPkgpartListSelected();
                    return result;
                })
                .flatMap(baseResponse -> feastPresenter.convertMenuData(baseResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<MenuDataHelper<ItemViewBean>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(MenuDataHelper<ItemViewBean> menuDataHelper) {
                        view.dismissLoading();
                        FeastPresenter.this.menuDataHelper = menuDataHelper;

                        // The server price replaces any local price, and the count resets to 1
                        // whatever the package minimum is.
                        feastPrice = feastOnlineData.getPrice();
                        feastCount = 1;

                        view.setFeastTitle(feastOnlineData.getName());
                        view.setTotalCount(FormatUtil.formatNumber(feastCount));
                        view.setPriceText(FormatUtil.formatNumber(feastPrice));

                        view.showItemClasses(classList);
                        view.buildPages(menuDataHelper.getPageList(), menuDataHelper.getPageCount());


                        if (!isModifyFeast) {//修改套餐的时候不需要加载下面一段代码
                            loadDefaultOnline(feastId, feastOnlineSelectedData);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                    }
                });
    }

    //转成adapter需要的数据
    private Observable<MenuDataHelper<ItemViewBean>> convertMenuData(FeastOnlineResponse baseResponse) {
        // For each category in the response, scans every unselected dish and keeps those whose
        // small class id matches, so the cost is categories times dishes. Each kept dish becomes a
        // view bean, built from the local record when one exists and made up from response fields
        // otherwise. Each category with dishes becomes one page group, in response order. It runs
        // inside Observable.create, so an exception thrown here reaches the subscriber's onError.
        return Observable.create(emitter -> {
            int feastPageRow = Constants.getFeastPageRow(isSystemPlan);
            int feastPageCol = Constants.getFeastPageCol(isSystemPlan);

            MenuDataHelper<ItemViewBean> menuDataHelper1 = new MenuDataHelper<>();
            menuDataHelper1.start(feastPageRow, feastPageCol);

            List<ItemViewBean> detailList = new ArrayList<>();
            List<ItemClassViewBean> classList = new ArrayList<>();
            List<ItemClassViewBean> deletedClasses = new ArrayList<>();
            for (ItemPkgClass itemClass : baseResponse.getItemPkgClassList()) {//具体套餐的方案数据
                ItemClassViewBean classViewBean = new ItemClassViewBean();
                classViewBean.setId(itemClass.getId());
                classViewBean.setName(itemClass.getName());
                classViewBean.setCode(itemClass.getCode());

                classList.add(classViewBean);

                List<ItemViewBean> itemViewBeans = new ArrayList<>();

                for (ItemPkgpartUnSelected unSelectedItem : baseResponse.getItemPkgpartListUnSelected()) {
                    // Dishes with no small class id are never placed in any category.
                    if (unSelectedItem.getSmallClassId() != null && itemClass.getId() == unSelectedItem.getSmallClassId()) {//找到这个分类下面的菜品

                        ItemBean itemBean = itemsRepository.queryItemBean(unSelectedItem.getRealItemId());
                        if (itemBean == null) {//如果本地没有菜品的话，伪造一个
                            itemBean = new ItemBean();
                            itemBean.setId(unSelectedItem.getRealItemId());
                            itemBean.setName(unSelectedItem.getRealName());
                            itemBean.setPinyin(unSelectedItem.getPinyin());
                            // The unit id arrives as a string; a non-numeric value throws here and
                            // ends the stream with an error.
                            itemBean.setUnitId(Long.parseLong(unSelectedItem.getUnitId()));
                            itemBean.setUnitName(unSelectedItem.getUnitName());
                            itemBean.setSmallClassId(unSelectedItem.getSmallClassId());
                            itemBean.setCode(unSelectedItem.getCode());
                            itemBean.setServeWayId(unSelectedItem.getServeWayId());
                            if(unSelectedItem.getAuxiliaryUnitId() != null){
                                itemBean.setAuxiliaryUnitId(unSelectedItem.getAuxiliaryUnitId());
                                itemBean.setAuxiliaryUnitName(unSelectedItem.getAuxiliaryUnitName());
                            }
                            // -1 is written as the made-up dish's quantity limit.
                            itemBean.setLimitQuantity(-1);

                            // Price source by type: 1 uses the sale price, 3 the promote price,
                            // anything else the plain price. For example, type 3 with a promote
                            // price of 20 sets the standard price to 20.
                            if (unSelectedItem.getPriceType() == 1) {
                                itemBean.setStdPrice(unSelectedItem.getSalePrice());
                            } else if (unSelectedItem.getPriceType() == 3) {
                                itemBean.setStdPrice(unSelectedItem.getPromotePrice());
                            } else {
                                itemBean.setStdPrice(unSelectedItem.getPrice());
                            }

                            //转成viewBean
                            ItemViewBean itemViewBean = itemsRepository.convertToViewBean(itemBean, unSelectedItem.getSmallClassId(), priceFlg);

                            itemViewBean.setFakeBean(true);//代表是伪造出来的菜品
                            itemViewBean.setFeastDetailOnlineData(true);
                            // A made-up dish has no local image record, so its URL is built from
                            // the item id.
                            itemViewBean.setImageUrl(getFakeImageUrl(itemBean.getId()));
                            itemViewBean.setHasSize(false);

                            // The key is item id, underscore, size id, with -1 for no size. Item
                            // 101 with size 7 gives "101_7"; with no size it gives "101_-1".
                            String sizeIdStr = "-1";
                            if (unSelectedItem.getItemSizeId() != null && unSelectedItem.getItemSizeId() != -1) {
                                sizeIdStr = String.valueOf(unSelectedItem.getItemSizeId());
                                //伪造一个规格数据返回给view
                                SizeRelations fakeItemSize = itemModel.getFakeItemSize(unSelectedItem.getRealItemId(), unSelectedItem.getPrice(), unSelectedItem.getItemSizeId(), unSelectedItem.getSizeName(), unSelectedItem.getSizeCode(), unSelectedItem.getPinyin());
                                itemViewBean.setDefSizeBean(fakeItemSize);
                                // The display name is prefixed with the bracketed size name, as in
                                // "[Large]" followed by the dish name.
                                itemViewBean.setShowName("["+unSelectedItem.getSizeName()+"]" +itemViewBean.getName());
                            }

                            itemViewBean.setOrderUniqueKey(unSelectedItem.getRealItemId() + "_" + sizeIdStr);

                            //伪造价格数据
                            ItemPrice itemPrice2 = new ItemPrice(itemBean.getStdPrice(), null, false);
                            itemViewBean.setItemPrice(itemPrice2);
                            // The display price comes from the size bean when one is set,
                            // otherwise from the item.
                            if (itemViewBean.getSizeBean() == null) {
                                FormatUtil.formatDisplayPrice(itemViewBean, itemBean);
                            } else {
                                FormatUtil.formatDisplayPrice(itemViewBean, itemViewBean.getSizeBean());
                            }

                            detailList.add(itemViewBean);
                            itemViewBeans.add(itemViewBean);
                        } else {
                            // A dish that exists locally keeps its local data, but its standard
                            // price is overwritten by the same price-type rule as above.
                            ItemViewBean itemViewBean = itemsRepository.convertToViewBean(itemBean, unSelectedItem.getSmallClassId(), priceFlg);
                            itemViewBean.setFakeBean(false);
                            itemViewBean.setFeastDetailOnlineData(true);
                            itemViewBean.setHasSize(false);

                            if (unSelectedItem.getPriceType() == 1) {
                                itemViewBean.getBean().setStdPrice(unSelectedItem.getSalePrice());
                            } else if (unSelectedItem.getPriceType() == 3) {
                                itemViewBean.getBean().setStdPrice(unSelectedItem.getPromotePrice());
                            } else {
                                itemViewBean.getBean().setStdPrice(unSelectedItem.getPrice());
                            }
                            itemViewBean.setImageUrl(GlideOptions.getSmallImagePath(itemBean, null));
                            // The cache signature is derived from the image URL just set.
                            itemViewBean.setFileSignatureKey(GlideOptions.getFileSignature(itemViewBean.getImageUrl()));

                            ItemPrice itemPrice = new ItemPrice(itemViewBean.getBean().getStdPrice(), null, false);
                            itemViewBean.setItemPrice(itemPrice);

                            String sizeIdStr = "-1";
                            if (unSelectedItem.getItemSizeId() != null && unSelectedItem.getItemSizeId() != -1) {
                                sizeIdStr = String.valueOf(unSelectedItem.getItemSizeId());

                                // When the size is not in the local database, the price comes from
                                // the item and no size prefix is added, but the order key still
                                // carries the size id.
                                SizeRelations sizeRelations = itemModel.getItemSize(itemViewBean.getBean().getId(), unSelectedItem.getItemSizeId());
                                if (sizeRelations != null) {
                                    itemViewBean.setDefSizeBean(sizeRelations);

                                    FormatUtil.formatDisplayPrice(itemViewBean, sizeRelations);
                                    itemViewBean.setShowName("["+sizeRelations.getSizeBean().getName()+"]" +itemViewBean.getName());
                                } else {
                                    FormatUtil.formatDisplayPrice(itemViewBean, itemViewBean.getBean());
                                }
                            } else {
                                FormatUtil.formatDisplayPrice(itemViewBean, itemViewBean.getBean());
                            }
                            itemViewBean.setOrderUniqueKey(unSelectedItem.getRealItemId() + "_" + sizeIdStr);

                            detailList.add(itemViewBean);
                            itemViewBeans.add(itemViewBean);
                        }
                    }
                }

                // Empty categories get no page group and are dropped from classList, so category
                // positions stay aligned with page groups for getGroupStartPage and
                // findGroupIndexByPage.
                if (ListUtil.isEmpty(itemViewBeans)) {
                    deletedClasses.add(classViewBean);
                } else {
                    menuDataHelper1.addGroup(itemViewBeans);
                }
            }

            for (ItemClassViewBean deletedClass : deletedClasses) {
                classList.remove(deletedClass);
            }
            // Written on the io thread; onNext then hands the same list to the view.
            this.classList = classList;

            // Every dish of every category is registered with the shared detail manager.
            FeastDetailManager.getInstance().setDetailList(detailList);
            emitter.onNext(menuDataHelper1);
            emitter.onComplete();
        });
    }

    /**
     * For example, item 42 gives the full base URL followed by "/cy7_download_img/42-1.jpg".
     */
    private String getFakeImageUrl(long itemId) {
        String fullBaseUrl = SettingPreference.getFullBaseUrl();
        return fullBaseUrl + "/" + "cy7_download_img" + "/" + itemId + "-1.jpg";
    }

    /**
     * Page rows and columns depend on the plan type, as does the repository query used.
     */
    private Observable<MenuDataHelper<ItemViewBean>> getItemPages(ItemFilter filter) {
        int feastPageRow = Constants.getFeastPageRow(isSystemPlan);
        int feastPageCol = Constants.getFeastPageCol(isSystemPlan);

        if (isSystemPlan) {
            return itemsRepository.getRowColItemsBySystemClass(classList, feastPageRow, feastPageCol, groupIdList, priceFlg, filter);
        } else {
            return itemsRepository.getRowColItems(classList, feastPageRow, feastPageCol, groupIdList, priceFlg, filter);
        }
    }

    //是否开启了自定义商品状态
    private boolean isSupportShopMenu() {
        // All four checks must pass; the version map is null-checked before its custom-menu flag
        // is read.
        return ProtocalVersion.isBeyond44_1() && SettingPreference.isEnableShopMenu()
                && SettingPreference.getQueryConfig().getSmallVersionMap() != null
                && SettingPreference.getQueryConfig().getSmallVersionMap().getPadCustomMenu() == 1;
    }

    /**
     * Builds the item filter from this presenter's promote id, the shop-menu state and the
     * clear-table and outside-order settings. It then pages the items, sets the time-price flags,
     * shows the pages, and loads the defaults unless a package is being modified.
     */
    private void loadItemPages() {
        view.showLoading();
        ItemFilter filter = new ItemFilter();
        filter.setExcludePkg(true);
        filter.setPromoteId(promoteId);
        filter.setFeast(true);
        filter.setPkgState(isSupportShopMenu());

        //需要过滤清台菜
        if (SettingPreference.isHideClear()) {
            filter.setExcludeClear(true);
        }

        filter.setShowSelfOutsideOrder(SettingPreference.isNewBuffetPlanOutSide());

        filter.setShowSelfOutsideAssignOrder(SettingPreference.isNewBuffetPlanOutSideAssignOrder());

        getItemPages(filter)
                .flatMap(menuDataHelper -> setTimePriceFlg(menuDataHelper))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<MenuDataHelper<ItemViewBean>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(MenuDataHelper<ItemViewBean> itemViewBeanMenuDataHelper) {
                        view.dismissLoading();
                        menuDataHelper = itemViewBeanMenuDataHelper;
                        view.showItemClasses(classList);
                        view.buildPages(itemViewBeanMenuDataHelper.getPageList(), itemViewBeanMenuDataHelper.getPageCount());

                        if (!isModifyFeast) {//修改套餐的时候不需要加载下面一段代码
                            loadDefaultOrder();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Below protocol 34 the helper passes through untouched. Otherwise each bean in the helper's
     * origin index list is flagged, but only when a time-price list is present and that list is
     * non-null.
     */
    private ObservableSource<MenuDataHelper<ItemViewBean>> setTimePriceFlg(MenuDataHelper<ItemViewBean> menuDataHelper) {
        ObservableSource<MenuDataHelper<ItemViewBean>> result = Observable.just(menuDataHelper);
        if (ProtocalVersion.isBeyond34()) {
            result = new ObservableSource<MenuDataHelper<ItemViewBean>>() {
                @Override
                public void subscribe(Observer<? super MenuDataHelper<ItemViewBean>> observer) {

                    if (TimePriceInstance.INSTANCE.getList() != null && menuDataHelper.getOriginIndexList() != null) {
                        for (ItemViewBean bean : menuDataHelper.getOriginIndexList()) {
                            // Runs on the io thread inside the flatMap, before any page reaches
                            // the view.
                            updateTimePriceFlag(bean, bean.getItemPrice());
                        }
                    }
                    observer.onNext(menuDataHelper);
                    observer.onComplete();
                }
            };
        }

        return result;
    }

    private void updateTimePriceFlag(ItemViewBean viewBean, ItemPrice displayPrice) {
        // The lookup map is rebuilt from the shared list on every call, so once per dish.
        Map<String, TimeItem> timePriceMap = TimePriceInstance.INSTANCE.toTimePriceMap(TimePriceInstance.INSTANCE.getList());
        String id = String.valueOf(viewBean.getBean().getId());
        long sizeId = -1;
        if (viewBean.getDefSizeBean() != null) {
            sizeId = viewBean.getDefSizeBean().getId();
        }
        // The key follows the id_sizeId form, using the default size. Item 101 with no default
        // size looks up "101_-1".
        TimeItem timeItem = timePriceMap.get(id + "_" + sizeId);
        // The flag is set only when an entry exists and the plan's price type is not 3. An entry
        // with price type 3 gives false.
        displayPrice.setTimeFlg(timeItem != null && displayPrice.getPlan().getPriceType() != 3);
    }


    /**
     * The cap applies only when a local record has a positive maximum. With a maximum of 5 and a
     * count of 5, the next value 6 is refused with a message and nothing changes.
     */
    public void plusItem() {
        double next = feastCount + 1;
        if (feastBean != null && feastBean.getMaxAddQty() > 0 && next > feastBean.getMaxAddQty()) {
            view.showMessage("套餐最大点单量为" + FormatUtil.formatNumber(feastBean.getMaxAddQty()));
            return;
        }

        feastCount = next;
        view.setTotalCount(FormatUtil.formatNumber(feastCount));
        countPrice();
    }

    /**
     * The floor applies only when a local record has a positive minimum: with a minimum of 2 and a
     * count of 2, the next value 1 is refused. Apart from that, a result of zero or less is
     * refused silently, so a count of 1 cannot reach 0.
     */
    public void minusItem() {
        double min = feastCount - 1;
        if (feastBean != null && feastBean.getMinAddQty() > 0 && min < feastBean.getMinAddQty()) {
            view.showMessage("套餐最小点单量为" + FormatUtil.formatNumber(feastBean.getMinAddQty()));
            return;
        }

        if (min <= 0) {
            return;
        }

        feastCount = min;
        view.setTotalCount(FormatUtil.formatNumber(feastCount));
        countPrice();
    }

    public void clearOrder() {
        DebugLog.e();
        // Both structures are cleared in place, so the list object already handed to the view
        // stays the same.
        orderPack.orderList.clear();
        orderPack.itemIdMap.clear();
        refreshClassCount();
        view.showOrders(orderPack.orderList);
        view.notifyItemRefresh();
    }

    /**
     * Stops at the first problem: no dishes, then a required method group left unmet. Only then is
     * the order built on io and added to MemoryOrder.
     */
    public void addFeast() {
        if (ListUtil.isEmpty(orderPack.orderList)) {
            view.showMessage("您还没有选择菜品");
            return;
        }

        //检查选中做法的条件是否合法
        String result = checkSelectedRequestedMethod();
        if (!TextUtils.isEmpty(result)) {
            view.showMessage(result);
            return;
        }

        //存入订单
        feastModel.addFeastToOrder(feastBean, feastCount, feastPrice, orderPack.orderList, isVipPrice, isSystemPlan, promoteId, false)
                .flatMap(memoryOrderItem -> MemoryOrder.getInstance().addFeast(memoryOrderItem))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<MemoryOrderItem>(getCompositeDisposable()) {
                    @Override
                    public void onNext(MemoryOrderItem memoryOrderItem) {
                        view.addOrderSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    //检查菜品选中的做法是否合理，有做法组的情况下
    private String checkSelectedRequestedMethod() {
        // Returns the first failing message, or "" when all lines pass or the method-group setting
        // is off. A pass from isDefaultMethodPass is null, which TextUtils.isEmpty also treats as
        // empty.
        if (SettingPreference.isApplyMethodGroup()) {//如果启用了此条件
            for (FeastOrderItem feastOrderItem : orderPack.orderList) {
                boolean hasRequestedMethod = feastOrderItem.isHasRequestedMethod();
                if (hasRequestedMethod) {//有必选做法组
                    String result = isDefaultMethodPass(feastOrderItem);
                    if (!TextUtils.isEmpty(result)) {
                        return result;
                    }
                }
            }

            return "";
        }

        return "";
    }

    //必选做法组没有选中做法时返回提示，否则返回null
    private String isDefaultMethodPass(FeastOrderItem orderItem) {
        // Queries the database on the calling thread. It finds the groups linked to this item and
        // size (-1 for none). For each required group, it passes only if one of the line's public
        // methods belongs to that group; special and temporary methods are not checked. For
        // example, with a required group A and an optional group B, the line needs a public method
        // in A.
        if (SettingPreference.isApplyMethodGroup()) {
            long sizeId = orderItem.getSizeBean() == null ? -1 : orderItem.getSizeBean().getId();

            QueryBuilder<MethodGroupItem> queryBuilderGroupItem = getDaoSession().getMethodGroupItemDao().queryBuilder()
                    .where(MethodGroupItemDao.Properties.ItemId.eq(orderItem.getItemBean().getId()))
                    .where(MethodGroupItemDao.Properties.ItemSizeId.eq(sizeId));

            //查询可能有多余一个做法组
            List<MethodGroupItem> groupItemList = queryBuilderGroupItem.build().list();
            for (MethodGroupItem groupItem : groupItemList) {
                //查询做法组对象列表
                QueryBuilder<MethodGroup> queryBuilderGroup = getDaoSession().getMethodGroupDao().queryBuilder()
                        .where(MethodGroupDao.Properties.GroupId.eq(groupItem.getGroupId()));
                //分组对象唯一
                MethodGroup methodGroup = queryBuilderGroup.build().unique();
                // unique() expects at most one group row for the id; a missing group is skipped.
                if (methodGroup != null && methodGroup.getIsNeed()) {//必选做法组
                    //查询做法组下面的做法列表
                    boolean hasMethod = false;
                    if (!ListUtil.isEmpty(orderItem.getPubMethodList())) {
                        for (MethodPublic methodPublic : orderItem.getPubMethodList()) {
                            QueryBuilder<MethodGroupMethod> queryBuilderGroupMethod = getDaoSession().getMethodGroupMethodDao().queryBuilder()
                                    .where(MethodGroupMethodDao.Properties.GroupId.eq(methodGroup.getGroupId()))
                                    .where(MethodGroupMethodDao.Properties.MethodId.eq(methodPublic.getId()));

                            // A count above zero is enough, and the scan stops at the first
                            // matching method.
                            if (queryBuilderGroupMethod.buildCount().count() > 0) {
                                hasMethod = true;
                                break;
                            }
                        }
                    }

                    if (!hasMethod) {//没有选中的必选做法
                        return orderItem.getItemBean().getName() + "有必选做法，请先选择";
                    }
                }
            }
            return null;
        }

        return null;
    }

    /**
     * Input that cannot be parsed becomes 0: "" gives 0 and "12.5" gives 12.5.
     */
    public void onPriceChanged(String newPrice) {
        try {
            feastPrice = Double.parseDouble(newPrice);
        } catch (Exception e) {
            feastPrice = 0;
        }
        countPrice();
    }

    /**
     * Adds up, per line, the item, public and temporary method surcharges, each computed by the
     * helper from the line count and the final unit price. The dish's own price is not included.
     */
    public void countPrice() {
        double newPrice = 0;
        if (orderPack.orderList != null) {
            for (FeastOrderItem orderItem : orderPack.orderList) {
                OrderHelperKt.FinalResult finalPrice = OrderHelperKt.INSTANCE.calcFinalPrice(orderItem.getItemPrice(), -1, orderItem.getItemBean(), orderItem.getSizeBean(), isVipPrice);
                double price = finalPrice.getPrice();
                newPrice +=
                        OrderHelperKt.INSTANCE.countItemMethodPrice(orderItem.getMethodList(), orderItem.getCount(), price)
                                + OrderHelperKt.INSTANCE.countPubMethodPrice(orderItem.getPubMethodList(), orderItem.getCount(), price)
                                + OrderHelperKt.INSTANCE.countTempMethodPrice(orderItem.getTempMethodBean(), null, orderItem.getCount(), price);
            }
        }

        // In modify mode the add-on shown is the plain sum; otherwise it is multiplied by the
        // package count. A sum of 6 with a count of 2 shows 12, or 6 in modify mode.
        if (isModifyFeast){
            view.setAddPrice(FormatUtil.formatSmallPrice(newPrice, true));//附加价
        }else{
            view.setAddPrice(FormatUtil.formatSmallPrice(feastCount * newPrice, true));//附加价
        }

        // Base total is unit price times count. The surcharge sum is added once unless the package
        // includes method prices. For example, price 88, count 2 and surcharges 6 give 182, or 176
        // when methods are included.
        double newTotalPrice = feastPrice * feastCount;

        if (feastBean == null || !feastBean.getIncludeMethodPrice()) {//不是无做法套餐，需要加上做法价格
            newTotalPrice += newPrice;//总价
        }

        view.setTotalPrice(FormatUtil.formatSmallPrice(newTotalPrice));
    }

    //获取点击的菜品分类跳转的page
    public int getClassStartPage(int position) {
        // position is an index into classList, and menuDataHelper must already be loaded.
        return menuDataHelper.getGroupStartPage(position);
    }

    //根据页数，获取页数所在的菜单分类下标
    public int findPageClassIndex(int pageIndex) {
        return menuDataHelper.findGroupIndexByPage(pageIndex);
    }

    public double getFeastCount() {
        return feastCount;
    }

    /**
     * Updates the value and the label only; the total changes on the next countPrice.
     */
    public void setFeastCount(double feastCount) {
        this.feastCount = feastCount;
        view.setTotalCount(FormatUtil.formatNumber(feastCount));
    }

    /**
     * The model change and the category recount both run on io; the price and view refresh follow
     * on the main thread.
     */
    public void addItem(ItemViewBean itemViewBean, double count, double packageCount) {
        feastModel.addToOrder(itemViewBean, count, packageCount, orderPack)
                .flatMap(addSuccess -> refreshAddClassCount())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Boolean>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Boolean bool) {
                        countPrice();
                        view.setItemChanged(itemViewBean);
                        view.showOrders(orderPack.orderList);
                        view.notifyItemRefresh();
                        view.showItemClasses(classList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Recounts synchronously on the calling thread, then pushes the categories to the view.
     */
    public void refreshClassCount() {
        computClassCount();
        view.showItemClasses(classList);
    }

    /**
     * Wraps the recount so it runs in the io chain right after the model change.
     */
    private Observable<Boolean> refreshAddClassCount() {
        return Observable.create(emitter -> {
            computClassCount();
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    /**
     * For each category, sums the counts of the lines with the same class id into an int. Lines of
     * class 5 with counts 2 and 1 give 3. With no lines, every category is set to 0.
     */
    private void computClassCount() {
        List<FeastOrderItem> feastOrderItems = orderPack.orderList;
        for (ItemClassViewBean classViewBean : classList) {
            int count = 0;
            if (ListUtil.isEmpty(feastOrderItems)) {
                classViewBean.setCount(0);
                continue;
            }
            for (FeastOrderItem orderItem : feastOrderItems) {
                if (classViewBean.getId() == orderItem.getClassId()) {
                    count += orderItem.getCount();
                }
            }
            classViewBean.setCount(count);
        }
    }

    /**
     * Mirror of addItem: remove through the model, recount on io, then refresh price and view.
     */
    public void minusItem(ItemViewBean itemViewBean, double packageCount) {
        feastModel.minusFromOrder(itemViewBean, packageCount, orderPack)
                .flatMap(isRemove -> refreshAddClassCount())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Boolean>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Boolean bool) {
                        countPrice();
                        view.setItemChanged(itemViewBean);
                        view.showOrders(orderPack.orderList);
                        view.notifyItemRefresh();
                        view.showItemClasses(classList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Count lookups all delegate to FeastModel; the AndSize variants match by item id and an
     * explicit size id.
     */
    public double getItemOrderCount(ItemViewBean itemViewBean) {
        return feastModel.getItemOrderCount(itemViewBean, orderPack);
    }

    public double getItemOrderCountAndSize(ItemViewBean itemViewBean, long sizeId) {
        return feastModel.getItemOrderCountAndSize(itemViewBean.getBean().getId(), sizeId, orderPack);
    }

    public double getItemOrderItemCount(ItemViewBean itemViewBean) {
        return feastModel.getItemOrderItemCount(itemViewBean, orderPack);
    }

    public double getItemOrderItemCountAndSize(ItemViewBean itemViewBean, long sizeId) {
        return feastModel.getItemOrderItemCountAndSize(itemViewBean.getBean().getId(), sizeId, orderPack);
    }

    /**
     * Sets the count, lets the model update the line, and recomputes the price; category counts
     * and the order list view are not refreshed here.
     */
    public void refreshOrderItem(FeastOrderItem item, double count) {
        item.setCount(count);
        feastModel.refreshOrderItem(item);
        countPrice();
    }

    /**
     * Removes the line from the list and from its item and size bucket; the price is not
     * recomputed here.
     */
    public void removeOrderItem(FeastOrderItem item) {
        orderPack.orderList.remove(item);
        String key = feastModel.getItemKey(item.getItemBean().getId(), item.getSizeBean() == null ? -1 : item.getSizeBean().getId());
        if (item.getItemBean() != null && orderPack.itemIdMap.get(key) != null) {
            orderPack.itemIdMap.get(key).remove(item);
        }
    }

    /**
     * Adds a temporary dish with a count of 1; neither the price nor the category counts are
     * recomputed.
     */
    public void addTempItem(TempItem tempItem) {
        feastModel.addToOrder(tempItem, 1, orderPack)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Boolean>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Boolean bool) {
                        view.showOrders(orderPack.orderList);
                        view.notifyItemRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });

    }

    public void setUserId(Long userId) {
        this.mUserId = userId;
    }

    //套餐支持撤时，查询相关菜品
    public List<MinusItem> collectMinusItems(long id) {
        List<MinusItem> list = new ArrayList<>();
        if (orderPack.orderList != null) {
            for (FeastOrderItem feastOrderItem : orderPack.orderList) {
                if (feastOrderItem.getItemBean() != null && feastOrderItem.getItemBean().getId() == id) {
                    MinusItem<FeastOrderItem> minusItem = new MinusItem<>();
                    minusItem.setItem(feastOrderItem);
                    minusItem.setName(feastOrderItem.getName());
                    minusItem.setMethod(MemoryOrder.getInstance().parseMethodText(feastOrderItem.getMethodList(), feastOrderItem.getPubMethodList(), feastOrderItem.getTempMethodBean()));
                    minusItem.setPrice(FormatUtil.formatSmallPrice(feastOrderItem.getItemPrice().getPresentPrice()));
                    minusItem.setNumber(FormatUtil.formatNumber(feastOrderItem.getCount()));
                    list.add(minusItem);
                }
            }
        }
        return list;
    }

    /**
     * Re-reads the price and count after the line changed.
     */
    public void refreshMinusItem(MinusItem<FeastOrderItem> minusItem) {
        minusItem.setPrice(FormatUtil.formatSmallPrice(minusItem.getItem().getItemPrice().getPresentPrice()));
        minusItem.setNumber(FormatUtil.formatNumber(minusItem.getItem().getCount()));
    }

    /**
     * -1 stands for no size, matching the key convention used elsewhere.
     */
    private long getSizeIdFrom(ItemViewBean viewBean) {
        if (viewBean.getSizeBean() == null) {
            return -1;
        } else {
            return viewBean.getSizeBean().getId();
        }
    }

    /**
     * Online beans always take their default size and reload the price for it, or for size -1.
     * Local beans take the dialog's size and reload the price only when the size id changed: -1 to
     * 7 reloads, 7 to 7 keeps the current price. confirmData's temp method bean must be non-null,
     * because getUniqueKey reads it.
     */
    public void checkConfirmData(ItemViewBean viewBean, ConfirmData confirmData) {
        //If it is an online data, no size data is required
        if (viewBean.isFeastDetailOnlineData()) {
            if (viewBean.getDefSizeBean() != null) {
                viewBean.setSizeBean(viewBean.getDefSizeBean());
                ItemPrice itemPrice1 = itemModel.loadItemPrice(viewBean.getBean().getId(), viewBean.getDefSizeBean().getId(), priceFlg);
                viewBean.setItemPrice(itemPrice1);
            } else {
                ItemPrice itemPrice1 = itemModel.loadItemPrice(viewBean.getBean().getId(), -1, priceFlg);
                viewBean.setItemPrice(itemPrice1);
            }
        } else {
            //valid size
            long oldSizeId = getSizeIdFrom(viewBean);
            viewBean.setSizeBean(confirmData.getSize());
            long newSizeId = getSizeIdFrom(viewBean);
            if (newSizeId != oldSizeId) {
                //(size)price has change
                ItemPrice price = itemModel.loadItemPrice(viewBean.getBean().getId(), newSizeId, priceFlg);
                viewBean.setItemPrice(price);
            }
        }

        // Built after the size is final, so the key includes the chosen size.
        viewBean.setOrderUniqueKey(getUniqueKey(viewBean, confirmData));

        //valid pub method
        viewBean.setSelectedPubMethodList(confirmData.getPubMethodList());

        //valid special method
        viewBean.setSelectedMethodList(confirmData.getSpecialMethodList());

        //valid temp methods
        viewBean.setTempMethodBean(confirmData.getTempMethodBean());

        //valid count changed tag
        viewBean.setShowChangeCountTag(confirmData.isShowTag());

        //valid assist unit
        viewBean.setAssistUnitBean(confirmData.getAssistUnitBean());

        //valid serve way
        viewBean.setSelectedServeWay(confirmData.getSelectedServeWay());

        confirmData.setConfirmResult(true);
    }

    private String getUniqueKey(ItemViewBean itemViewBean, ConfirmData data) {
        long sizeId = itemViewBean.getSizeBean() == null ? -1 : itemViewBean.getSizeBean().getId();
        // The key combines item id, size id (-1 for none), special methods, public methods and the
        // custom temporary method.
        return UniqueKeyProvider.createUniqueKey(itemViewBean.getBean().getId(), sizeId, new UniqueKeyProvider.MethodPart(data.getSpecialMethodList(), data.getPubMethodList(), data.getTempMethodBean().getCustomMethod()));
    }

    public void setItemViewBean(ItemViewBean itemViewBean) {
        itemsRepository.setItemViewBean(itemViewBean);
    }

    public void setItemViewBeanOnline(ItemViewBean itemViewBean) {
        itemsRepository.setItemViewBeanOnline(itemViewBean);
    }

    public void loadBackgroundImage() {
        // Reads the local background on io and passes the resulting string to the view on the main
        // thread.
        backgroundRepository.localPics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<String>(compositeDisposable) {
                    @Override
                    public void onNext(String s) {
                        view.loadBackgroundImage(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * A half portion starts at 0.5, anything else at 1.
     */
    public double getAddStartNumber(ItemViewBean model, boolean isHalf) {
        double step = 1;
        return isHalf ? 0.5 : step;
    }
}
