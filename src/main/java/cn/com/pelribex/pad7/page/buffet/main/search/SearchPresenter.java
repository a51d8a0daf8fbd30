/*
 * Searches dishes by keyword and turns the hits into paged view beans for the search page. A local
 * search runs queryItems, then filterItems, toViewItems and toSetOperateData on the io thread; the
 * result goes to view.buildPages on the main thread and is kept in menuDataHelper. An online
 * search scans the FeastDetailManager detail list instead and only removes duplicates. The setters
 * (filter flags, operate mode, promotion id, system plan, buffet point) must be called before a
 * search, because every step of the chain reads those fields. setBuffetPoint also fills
 * groupIdList and priceFlg, which convertToItemViewBeans uses for prices.
 */
package cn.com.pelribex.pad7.page.buffet.main.search;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ItemOperateBean;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.bean.PointControlData;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao;
import cn.com.pelribex.pad7.model.db.entity.MenuDetail;
import cn.com.pelribex.pad7.model.db.entity.MenuDetailDao;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.helper.MenuDefineModel;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.helper.TimePriceInstance;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.repository.BackgroundRepository;
import cn.com.pelribex.pad7.model.repository.ItemsRepository;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.feast.FeastDetailManager;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import com.dalvalio.view.dragonmenu.tool.MenuDataHelper;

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
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchPresenter extends BasePresenter<ISearchView> {

    /**
     * Package, feast and normal filters form an else-if chain in queryItems, so only the first
     * flag that is true in that order applies.
     */
    private boolean isFilterPkg;

    private boolean isFilterFeast;

    private boolean isFilterNormal;

    /**
     * Read by getSelfErrorText and getSelfOrderLimitCount; while it is null they return null or
     * 999999999 instead of asking itemModel.
     */
    private QueryOrderAllResponse waiterBillResponse; // 当前整单

    /**
     * Zero means no promotion, and toViewItems then skips the promotion self-order filters.
     */
    private long promoteId;

    /**
     * Read by toSetOperateData only when operateOrder is true, so it must be set before a search
     * in that mode.
     */
    private List<ItemOperateBean> itemOperateList;

    /**
     * Operate mode drops the group filter in filterItems, expands multi-size items in toViewItems
     * and marks beans in toSetOperateData.
     */
    private boolean operateOrder;
    /**
     * Value 1 copies limit and quantity fields onto the bean; any other value marks the bean as
     * sold out instead.
     */
    private int operateIndex;

    private BackgroundRepository backgroundRepository = new BackgroundRepository();

    /**
     * These four flags are read once in the instance initializer, so preference changes after
     * construction are not seen by this presenter.
     */
    private boolean isNeedToFilterSelfOrder;

    private boolean isShowSelfOrderOutSide;

    private boolean isShowSelfAssignOrder;

    private boolean isNewBuffetEnable;

    /**
     * Also decides page size, whether queryItems joins a relation table, and where loadClassId
     * takes the class id from.
     */
    private boolean isSystemPlan; // 是否是系统方案

    private ItemModel itemModel = new ItemModel();
    private PointModel pointModel = new PointModel();
    private ItemsRepository itemsRepository = new ItemsRepository();
    /**
     * Stays 0 until setBuffetPoint runs loadPriceFlg, which sets -1 when no point applies.
     */
    private long priceFlg; // 价格标识
    private BuffetPoint buffetPoint;
    /**
     * Filled by setBuffetPoint and only exposed by getGroupIdList; filterItems computes its own
     * list through getGroupList.
     */
    protected List<Long> groupIdList;

    /**
     * Holds the last result delivered to the view; the helpers built inside toViewItems are locals
     * that shadow it.
     */
    private MenuDataHelper<ItemViewBean> menuDataHelper;


    {
        // All three conditions must hold for toViewItems to hide self-order items on a
        // non-promotion search.
        isNeedToFilterSelfOrder = ProtocalVersion.isBeyond38()
                && SettingPreference.isNewBuffetPlanEnable()
                && SettingPreference.getBuffetPageType() == 2;

        isShowSelfOrderOutSide = SettingPreference.isNewBuffetPlanOutSide();
        isShowSelfAssignOrder = SettingPreference.isNewBuffetPlanOutSideAssignOrder();
        isNewBuffetEnable = SettingPreference.isNewBuffetPlanEnable();
    }

    /**
     * Row and column counts come from Constants and depend on isSystemPlan, so setSystemPlan must
     * run before a search.
     */
    public int getPageRow(){
        return Constants.getSearchPageRow(isSystemPlan);
    }

    public int getPageCol(){
        return Constants.getSearchPageCol(isSystemPlan);
    }

    public void setFilterPkg(boolean filterPkg) {
        isFilterPkg = filterPkg;
    }

    public void setFilterFeast(boolean filterFeast) {
        isFilterFeast = filterFeast;
    }

    public void setFilterNormal(boolean filterNormal) {
        isFilterNormal = filterNormal;
    }

    public void setWaiterBillResponse(QueryOrderAllResponse waiterBillResponse) {
        this.waiterBillResponse = waiterBillResponse;
    }

    public QueryOrderAllResponse getWaiterBillResponse() {
        return waiterBillResponse;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    public void setOperateOrder(boolean operateOrder) {
        this.operateOrder = operateOrder;
    }

    public void setOperateIndex(int operateIndex) {
        this.operateIndex = operateIndex;
    }

    public void setItemOperateList(List<ItemOperateBean> itemOperateList) {
        this.itemOperateList = itemOperateList;
    }

    public boolean isMix() {
        // A new MenuDefineModel is built on every call, and queryItems calls this once per search.
        return new MenuDefineModel().isMenuPage() && SettingPreference.isMixTemplate();
    }

    /**
     * 按拼音、名称、编码或英文名搜索本地菜品
     *
     * @param text
     */
    public void onSearchChanged(String text) {

        // Blank input returns before anything is cleared, so the previous pages stay on screen; a
        // null text would throw on trim.
        if (TextUtils.isEmpty(text.trim())) return;

        // Disposes the previous search so a slower earlier query cannot overwrite newer results;
        // it also disposes anything else in the composite, such as a pending background image
        // load.
        compositeDisposable.clear();

        // subscribeOn places the database query and all the flatMap work on the io thread, and
        // observeOn moves only the results to the main thread. No source calls onComplete, so the
        // onComplete below never runs.
        queryItems(text)
                    .flatMap(this::filterItems)
                    .flatMap(itemBeans -> toViewItems(itemBeans))
                    .flatMap(helper -> toSetOperateData(helper))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<MenuDataHelper<ItemViewBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the disposable lets the next search's clear cancel this
                            // chain.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(MenuDataHelper<ItemViewBean> pagerListHelper) {
                            menuDataHelper = pagerListHelper;

                            view.buildPages(pagerListHelper.getPageList(), pagerListHelper.getPageCount());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Exceptions thrown inside the create blocks, such as database errors,
                            // reach the view here as a message.
                            e.printStackTrace();
                            view.showMessage(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

    }

    /**
     * Unlike onSearchChanged, this path skips filterItems, the self-order rules and
     * toSetOperateData; its pages hold the feast detail beans themselves.
     */
    public void onSearchChangedByOnline(String text) {
        if (TextUtils.isEmpty(text.trim())) return;

        compositeDisposable.clear();

        queryItemsOnline(text)
                .flatMap(itemBeans -> toViewItemsOnline(itemBeans))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<MenuDataHelper<ItemViewBean>>(getCompositeDisposable()) {

                    @Override
                    public void onNext(MenuDataHelper<ItemViewBean> pagerListHelper) {
                        menuDataHelper = pagerListHelper;

                        view.buildPages(pagerListHelper.getPageList(), pagerListHelper.getPageCount());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Conditions added with where are ANDed, so the result is shown items, matching the type
     * filter, matching the keyword and, when joined, present in the relation table.
     */
    private Observable<List<ItemBean>> queryItems(String keyword) {
        return Observable.create(observer -> {
            QueryBuilder<ItemBean> builder = getDaoSession().getItemBeanDao().queryBuilder()
                    .where(ItemBeanDao.Properties.IsShow.eq(1));

            // Only one branch applies even if several filter flags are set.
            if (isFilterPkg) {
                builder.where(ItemBeanDao.Properties.IsPackage.eq(0));
            } else if (isFilterFeast) {
                builder.where(ItemBeanDao.Properties.PkgType.notEq(1));
            } else if (isFilterNormal) {
                builder.where(builder.or(ItemBeanDao.Properties.IsPackage.eq(0), ItemBeanDao.Properties.PkgType.eq(1)));
            }

            // whereOr adds a single OR group, ANDed with the earlier conditions. Keyword "ab"
            // becomes "%ab%", so it matches anywhere in pinyin, name, code or English name; a % or
            // _ typed by the user also acts as a wildcard.
            builder.whereOr(ItemBeanDao.Properties.Pinyin.like("%" + keyword + "%"),
                    ItemBeanDao.Properties.Name.like("%" + keyword + "%"),
                    ItemBeanDao.Properties.Code.like("%" + keyword + "%"),
                    ItemBeanDao.Properties.EnglishName.like("%" + keyword + "%")
            );

            // The join keeps only items that have a row in the joined table. If one item has
            // several rows it can come back more than once, and toViewItems keeps only the first
            // copy of each id.
            if (!isSystemPlan) {
                // isMenuPage counts MenuPage rows on every search, so a change to the menu tables
                // is seen by the next query.
                if(isMenuPage()){
                    if(isMix()){
                        builder.join(ItemRelationsPad.class, ItemRelationsPadDao.Properties.ItemId);
                    } else {
                        builder.join(MenuDetail.class, MenuDetailDao.Properties.ItemId);
                    }
                } else {
                    builder.join(ItemRelationsPad.class, ItemRelationsPadDao.Properties.ItemId);
                }
            }

            // Only onNext is emitted; the list may be empty, and the later steps then build empty
            // pages.
            observer.onNext(builder.build().list());
        });
    }

    /**
     * 搜索产品（线上点）
     *
     * @param keyword
     * @return
     */
    private Observable<List<ItemViewBean>> queryItemsOnline(String keyword) {
        // The three checks are independent, so an item whose name and pinyin both match is added
        // twice; toViewItemsOnline removes the repeats by order unique key. Name and code matches
        // are case-sensitive, while pinyin compares both sides in lower case, so "AB" matches
        // pinyin "kabo".
        return Observable.create(observer -> {
            List<ItemViewBean> searchList = new ArrayList<>();
            // A null or empty detail list emits an empty result instead of failing.
            List<ItemViewBean> list = FeastDetailManager.getInstance().getDetailList();
            if (!ListUtil.isEmpty(list)) {
                for (ItemViewBean detailItem : list) {
                    if (detailItem.getBean().getName().contains(keyword)) {
                        searchList.add(detailItem);
                    }

                    if (detailItem.getBean().getPinyin().toLowerCase().contains(keyword.toLowerCase())) {
                        searchList.add(detailItem);
                    }

                    if (detailItem.getBean().getCode().contains(keyword)) {
                        searchList.add(detailItem);
                    }
                }
            }
            observer.onNext(searchList);
        });
    }

    /**
     * The returned source emits on subscription, on the io thread that the caller's chain runs on.
     */
    private ObservableSource<List<ItemBean>> filterItems(final List<ItemBean> list) {
        return observer -> {
            // In operate mode only part-class items are removed; the group restriction is skipped
            // so every matching item can be operated on.
            if (operateOrder) {
                List<ItemBean> result = new ArrayList<>();
                for (ItemBean bean : list) {
                    if (!itemModel.isPartClassOrder(bean))
                        result.add(bean);
                }
                observer.onNext(result);
            } else { //过滤部类菜
                // An empty group list means no group restriction, so only part-class items are
                // removed.
                List<Long> groupList = getGroupList();
                List<ItemBean> itemList = new ArrayList<>();
                if (!ListUtil.isEmpty(groupList)) {
                    for (ItemBean itemBean : list) {
                        if (itemModel.isItemInGroup(itemBean, groupList) && !itemModel.isPartClassOrder(itemBean)) {
                            itemList.add(itemBean);
                        }

                    }
                } else {
                    for (ItemBean itemBean : list) {
                        if (!itemModel.isPartClassOrder(itemBean)) {
                            itemList.add(itemBean);
                        }
                    }
                }
                observer.onNext(itemList);
            }
        };
    }

    private boolean isMenuPage() {
        // Counts rows on every call instead of caching, so each search sees the current table.
        return getDaoSession().getMenuPageDao().count() > 0;
    }

    /**
     * Builds one paging helper per search: it removes duplicate ids, converts the items to view
     * beans, applies the self-order rules and then adds everything as one group.
     */
    private ObservableSource<MenuDataHelper<ItemViewBean>> toViewItems(List<ItemBean> itemBeans) {

        return observer -> {
            MenuDataHelper<ItemViewBean> menuDataHelper = new MenuDataHelper<>();
            // Page dimensions must be set before addGroup so the helper splits items into pages of
            // rows times columns.
            menuDataHelper.start(getPageRow(), getPageCol());//每页多少个

            List<ItemViewBean> originItems = new ArrayList<>();

            // 去重
            Map<Long, Boolean> linkMap = new HashMap<>();
            for (ItemBean item : itemBeans) {
                if (linkMap.get(item.getId()) == null) {
                    linkMap.put(item.getId(), true);
                } else {
                    continue;
                }

                if (operateOrder) {
                    //转换沽清和暂停菜
                    if (item.getEnableMutiSize() == 1 && item.getSizeList().size() > 0) {
                        originItems.addAll(itemsRepository.convertToOperateViewBean(item, item.getSmallClassId()));
                    } else {
                        originItems.add(convertToItemViewBeans(item));
                    }
                } else {
                    originItems.add(convertToItemViewBeans(item));
                }
            }

            //过滤自选菜
            if (isNewBuffetEnable && promoteId != 0L) {
                if (isShowSelfOrderOutSide) {
                    //单点可以看到自选菜
                    originItems = filterAllSelfOrderRule(originItems);
                } else {
                    originItems = filterSelfOrderRule(originItems);
                }
            } else if (isNeedToFilterSelfOrder) {
                originItems = filterHideSelfOrderRule(originItems);
            }

            // All items go in as a single group, which the helper then spreads across pages.
            menuDataHelper.addGroup(originItems);

            observer.onNext(menuDataHelper);
        };
    }

    /**
     * Keeps the first bean for each order unique key, which removes the repeats added by
     * queryItemsOnline's separate name, pinyin and code checks.
     */
    private ObservableSource<MenuDataHelper<ItemViewBean>> toViewItemsOnline(List<ItemViewBean> itemBeans) {

        return observer -> {
            MenuDataHelper<ItemViewBean> menuDataHelper = new MenuDataHelper<>();
            menuDataHelper.start(getPageRow(), getPageCol());//每页多少个

            List<ItemViewBean> originItems = new ArrayList<>();

            // 去重
            Map<String, Boolean> linkMap = new HashMap<>();
            for (ItemViewBean item : itemBeans) {
                String key = item.getOrderUniqueKey();
                if (linkMap.get(key) == null) {
                    linkMap.put(key, true);
                } else {
                    continue;
                }

                originItems.add(item);
            }

            menuDataHelper.addGroup(originItems);

            observer.onNext(menuDataHelper);
        };
    }

    /**
     * Outside operate mode the helper passes through unchanged. Inside it, every operation is
     * compared with every bean on every page, so the work grows with operations times page
     * entries.
     */
    private ObservableSource<MenuDataHelper<ItemViewBean>> toSetOperateData(final MenuDataHelper<ItemViewBean> helper) {
        return Observable.create(observer -> {

            if (operateOrder) {
                for (ItemOperateBean item : itemOperateList) {
                    for (Object pageItem : helper.getPageList()) {
                        // 分页列表中可能含有非菜品对象
                        if (!(pageItem instanceof ItemViewBean)) {
                            continue;
                        }
                        ItemViewBean bean = (ItemViewBean) pageItem;

                        // The key has the form itemId_sizeId, with -1 when there is no default
                        // size: item 12 with default size 5 gives "12_5", and without a size
                        // "12_-1". This is the same form that createCancelSellOutItemOperate
                        // builds.
                        long defaultSizeId = bean.getDefSizeBean() == null ? -1L : bean.getDefSizeBean().getId();
                        String key = bean.getBean().getId() + "_" + defaultSizeId;
                        if(item.getUniqueKey().equals(key)){
                            // This matches the branch in notifySelectedOrder, so a bean marked
                            // here and one marked later by a user selection end up in the same
                            // state.
                            if(operateIndex == 1){
                                bean.getOperateBean().setOperateLimitQty(item.getRestQuantity());
                                bean.getOperateBean().setOperateShowName(item.getShowName());
                                bean.getOperateBean().setAutoRestore(item.isAutoRestore());
                                bean.getOperateBean().setLimitQuantity(item.getLimitQuantity());
                                bean.getOperateBean().setSalesQuantity(item.getSalesQuantity());
                                bean.getOperateBean().setType(item.getType());
                                bean.getOperateBean().setOperateSelected(true);
                            } else {
                                bean.getOperateBean().setOperateSellOut(true);
                                bean.getOperateBean().setSellOutType(item.getSellOutType());
                            }
                        }
                    }
                }
            }

            observer.onNext(helper);
        });
    }

    /**
     * Items in the satisfied self-detail list are tagged with the promotion and kept, other
     * self-detail items are dropped, and items outside both lists are kept. Example: satisfied
     * {1}, all {1,2}, items 1, 2, 3 give 1 (tagged) and 3.
     */
    private List<ItemViewBean> filterAllSelfOrderRule(List<ItemViewBean> allItems) {
        List<ItemViewBean> result = new ArrayList<>();
        List<Long> selfDetailIdList = itemsRepository.getSelfDetailIdList(promoteId);//满足自选子项
        List<Long> allSelfDetailIdList = itemsRepository.getAllSelfDetailIdList(promoteId);//全部可以自选子项
        for (ItemViewBean item : allItems) {
            if (selfDetailIdList.contains(item.getBean().getId())) {
                itemsRepository.setSelfOrderBean(item, promoteId);
                item.setPromoteId(promoteId); //设置活动id
                result.add(item);
            } else {
                if (!allSelfDetailIdList.contains(item.getBean().getId())) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    /**
     * Only items in the satisfied self-detail list are kept and tagged; every other item is
     * dropped, except custom items that are appended at the end when isShowSelfAssignOrder is set.
     */
    private List<ItemViewBean> filterSelfOrderRule(List<ItemViewBean> allItems) {

        List<ItemViewBean> result = new ArrayList<>();

        List<Long> selfDetailIdList = itemsRepository.getSelfDetailIdList(promoteId);
        // This list is computed from the full input whether or not it will be appended.
        List<ItemViewBean> selfAssignOrderList = filterSelfAssignOrderRule(allItems);

        for (ItemViewBean item : allItems) {

            if (selfDetailIdList.contains(item.getBean().getId())) {
                itemsRepository.setSelfOrderBean(item, promoteId);
                item.setPromoteId(promoteId); //设置活动id
                result.add(item);
            }
        }

        if (isShowSelfAssignOrder) {
            result.addAll(selfAssignOrderList);
        }

        return result;
    }

    /**
     * 定制菜
     *
     * @param allItems
     * @return
     */
    private List<ItemViewBean> filterSelfAssignOrderRule(List<ItemViewBean> allItems) {
        List<ItemViewBean> result = new ArrayList<>();
        Set<Long> selfAssignItemList = itemsRepository.getSelfAssignOrderList();

        for (ItemViewBean item : allItems) {
            if (selfAssignItemList.contains(item.getBean().getId())) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * 过滤单点中需隐藏的自选菜
     *
     * @param originItems
     * @return
     */
    private List<ItemViewBean> filterHideSelfOrderRule(List<ItemViewBean> originItems) {
        List<ItemViewBean> result = new ArrayList<>();
        Set<Long> itemDetailList = itemsRepository.getSelfDetailHideInSingleList();

        for (ItemViewBean item : originItems) {
            if (item.getBean().getEnableMutiSize() == 1) {
                //多品规菜品
                if (itemDetailList.contains(item.getBean().getId()) && (!itemDetailList.contains(item.getBean().getId()) || itemsRepository.isHideFullSize(item.getBean().getId()))) {
                    continue;
                } else {
                    result.add(item);
                }
            } else {
                if (!itemDetailList.contains(item.getBean().getId())) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    /**
     * 将菜品转换为显示对象
     *
     * @param bean
     * @return
     */
    private ItemViewBean convertToItemViewBeans(ItemBean bean) {

        ItemViewBean viewBean = new ItemViewBean();
        viewBean.setBean(bean);
        viewBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
        // The file signature is derived from the image path just stored, so the order of these two
        // lines matters.
        viewBean.setFileSignatureKey(GlideOptions.getFileSignature(viewBean.getImageUrl()));

        boolean hasSize = itemModel.hasSize(bean);
        SizeRelations defSizeBean = itemModel.getDefaultSize(bean, false);//默认品规
        viewBean.setDefSizeBean(defSizeBean);

        boolean hasMethod = itemModel.isItemHasMethod(bean == null ? -1 : bean.getId());//是否有做法

        boolean isContainAssist = itemModel.isHasAssistUnit(bean == null ? -1 : bean.getId()) && ProtocalVersion.isBeyond27();//辅助单位
        boolean isRelatedMoreEat = itemModel.isHasMoreEat(bean == null ? -1 : bean.getId(), hasSize);
        boolean isNewMoreEat = itemModel.isNewMoreEatItem(bean == null ? -1 : bean.getId());
        boolean hasShopMenuMethod = itemModel.isHasShopMenuMethod(bean == null ? -1 : bean.getId());

        viewBean.setContainAssist(isContainAssist);

        // Assist units and the shop menu method do not count toward hasSelection; they have their
        // own flags.
        boolean hasSelection = hasSize || hasMethod
                || isRelatedMoreEat || isNewMoreEat;
        viewBean.setHasSelection(hasSelection);
        viewBean.setHasSize(hasSize);
        viewBean.setRelatedMoreEat(isRelatedMoreEat);
        viewBean.setNewMoreEat(isNewMoreEat);
        viewBean.setHasShopMenuMethod(hasShopMenuMethod);

        // Without a default size the price is loaded for size id -1.
        long defSizeId = defSizeBean != null ? defSizeBean.getId() : -1L;
        ItemPrice itemPrice = itemModel.loadItemPrice(bean.getId(), defSizeId, priceFlg);
        viewBean.setItemPrice(itemPrice);

        // The display price is formatted before the time-price flag is set on the same ItemPrice.
        FormatUtil.formatDisplayPrice(viewBean, bean);
        updateTimePriceFlag(viewBean, itemPrice);

        return viewBean;
    }

    /**
     * When the time-price list is null the flag is left unchanged. Otherwise the map is rebuilt
     * from the list on each call and looked up with the key itemId_sizeId.
     */
    private void updateTimePriceFlag(ItemViewBean bean, ItemPrice price) {
        if (TimePriceInstance.INSTANCE.getList() != null) {
            Map<String, TimeItem> timeMap = TimePriceInstance.INSTANCE.toTimePriceMap(TimePriceInstance.INSTANCE.getList());
            String key = String.valueOf(bean.getBean().getId());
            long defSizeId = bean.getDefSizeBean() != null ? bean.getDefSizeBean().getId() : -1L;
            key = key.concat("_").concat(String.valueOf(defSizeId));
            TimeItem item = timeMap.get(key);
            // The flag is set only when a time entry exists and the plan's price type is not 3;
            // otherwise it is cleared.
            if (item != null && price.getPlan().getPriceType() != 3) {
                price.setTimeFlg(true);
            } else {
                price.setTimeFlg(false);
            }
        }
    }

    /**
     * Returns null until the first search result arrives on the main thread.
     */
    public List<ItemViewBean> getOriginIndexList() {
        if (menuDataHelper != null) {
            return menuDataHelper.getOriginIndexList();
        }

        return null;
    }

    /**
     * Group ids and the price flag are derived here, so this call must come before a search for
     * prices to use the point's flag.
     */
    public void setBuffetPoint(BuffetPoint buffetPoint) {
        this.buffetPoint = buffetPoint;
        groupIdList = pointModel.getGroupList(buffetPoint);
        loadPriceFlg();
    }

    /**
     * With no buffet point, page type 1 with a bound table and at least one managed point uses the
     * first point's price flag; every other case sets -1.
     */
    private void loadPriceFlg() {
        if (buffetPoint == null) {
            PointControlData controlData = SettingPreference.getManagePoints();
            if (SettingPreference.getBuffetPageType() == 1 &&
                    controlData.isBindTable() && !ListUtil.isEmpty(controlData.getPointIdList())) {
                long pointId = controlData.getPointIdList().get(0);
                priceFlg = pointModel.loadPriceFlag(pointId);
            } else {
                priceFlg = -1L;
            }
        } else {
            priceFlg = buffetPoint.getPriceFlag();
        }
    }

    public long getPriceFlg() {
        return priceFlg;
    }

    /**
     * Page type 1 uses the managed points only when a table is bound; other page types use the
     * buffet point if one is set. Every remaining case returns an empty list, which filterItems
     * treats as no restriction.
     */
    private List<Long> getGroupList() {
        List<Long> groupList = new ArrayList<>();
        if (SettingPreference.getBuffetPageType() == 1) {
            PointControlData controlData = SettingPreference.getManagePoints();
            if (controlData.isBindTable()) {
                groupList = new PointModel().getPointGroupIdList(controlData.getPointIdList());
            }
        } else {
            if (buffetPoint != null) {
                List<Long> pointList = new ArrayList<>();
                pointList.add(buffetPoint.getPointId());
                groupList = new PointModel().getPointGroupIdList(pointList);
            }
        }

        return groupList;
    }

    public void setSystemPlan(boolean isSystemPlan) {
        this.isSystemPlan = isSystemPlan;
    }

    /**
     * System-plan items use their small class id. Otherwise the first matching relation row
     * supplies the custom class id, and with no row the class id is left unchanged.
     */
    public void loadClassId(ItemViewBean item) {
        if (isSystemPlan) {
            item.setClassId(item.getBean().getSmallClassId());
            return;
        }

        List<ItemRelationsPad> list = getDaoSession().getItemRelationsPadDao().queryBuilder().where(ItemRelationsPadDao.Properties.ItemId.eq(item.getBean().getId())).build().list();
        if (list.size() > 0) {
            item.setClassId(list.get(0).getClassCustomId());
        }
    }

    public double getOrderCount() {
        return MemoryOrder.getInstance().getTotalCount();
    }

    /**
     * Delegates to itemModel with the bill's head count and item list, so the result depends on
     * what is already ordered.
     */
    public String getSelfErrorText(ItemViewBean itemViewBean) {
        if (waiterBillResponse != null) {
            return itemModel.getSelfErrorText(itemViewBean, waiterBillResponse.getPeopleQty(), waiterBillResponse.getItemList());
        } else {
            return null;
        }
    }

    /**
     * Without a bill this returns the fixed value 999999999 instead of a limit computed from the
     * order.
     */
    public double getSelfOrderLimitCount(ItemViewBean item) {
        if (waiterBillResponse != null) {
            return itemModel.getSelfOrderLimitCount(item, waiterBillResponse.getPeopleQty(), waiterBillResponse.getItemList());
        } else {
            return 999999999;
        }
    }

    public List<Long> getGroupIdList() {
        return groupIdList;
    }

    /**
     * Every entry with the same unique key is updated in place with five fields; the show name and
     * sell-out type are not copied.
     */
    public void modifySelectedOperate(ItemOperateBean operateBean, List<ItemOperateBean> itemOperateBeanList) {
        for (ItemOperateBean currentOperate : itemOperateBeanList) {
            if (currentOperate.getUniqueKey().equals(operateBean.getUniqueKey())) {
                currentOperate.setAutoRestore(operateBean.isAutoRestore());
                currentOperate.setType(operateBean.getType());
                currentOperate.setSalesQuantity(operateBean.getSalesQuantity());
                currentOperate.setRestQuantity(operateBean.getRestQuantity());
                currentOperate.setLimitQuantity(operateBean.getLimitQuantity());
            }
        }
    }

    /**
     * For a single bean this applies the same two branches as toSetOperateData, with restQuantity
     * stored as the operate limit quantity.
     */
    public void notifySelectedOrder(ItemViewBean itemViewBean, ItemOperateBean operateBean) {
        if (operateIndex == 1) {
            itemViewBean.getOperateBean().setAutoRestore(operateBean.isAutoRestore());
            itemViewBean.getOperateBean().setType(operateBean.getType());
            itemViewBean.getOperateBean().setSalesQuantity(operateBean.getSalesQuantity());
            itemViewBean.getOperateBean().setOperateLimitQty(operateBean.getRestQuantity());
            itemViewBean.getOperateBean().setLimitQuantity(operateBean.getLimitQuantity());
            itemViewBean.getOperateBean().setOperateSelected(true);
        } else {
            itemViewBean.getOperateBean().setOperateSellOut(true);
            itemViewBean.getOperateBean().setSellOutType(operateBean.getSellOutType());
        }
    }

    /**
     * The show name falls back to the item name when none was set. The key is built as
     * itemId_sizeId, with -1 for no default size, and sell-out type 0 is stored.
     */
    public ItemOperateBean createCancelSellOutItemOperate(ItemViewBean itemViewBean) {
        ItemOperateBean cancelItem = new ItemOperateBean();
        cancelItem.setShowName(itemViewBean.getOperateBean().getOperateShowName() == null ? itemViewBean.getName() : itemViewBean.getOperateBean().getOperateShowName());
        cancelItem.setItemId(itemViewBean.getBean().getId());
        cancelItem.setItemSizeId(itemViewBean.getDefSizeBean() == null ? -1L : itemViewBean.getDefSizeBean().getId());
        cancelItem.setUniqueKey(cancelItem.getItemId() + "_" + cancelItem.getItemSizeId());
        cancelItem.setSellOutType(0);
        return cancelItem;
    }

    /**
     * The list is cleared and rebuilt in the map's iteration order, so any order the caller had in
     * the list is replaced by the map's. Removing an absent key still rebuilds the list.
     */
    public void removeOperate(ItemOperateBean itemOperateBean, Map<String, ItemOperateBean> linkedHashMap, List<ItemOperateBean> itemOperateBeanList) {
        linkedHashMap.remove(itemOperateBean.getUniqueKey());
        itemOperateBeanList.clear();
        for (String key : linkedHashMap.keySet()) {
            ItemOperateBean currnet = linkedHashMap.get(key);
            itemOperateBeanList.add(currnet);
        }
    }

    public void setItemViewBeanOnline(ItemViewBean viewBean) {
        itemsRepository.setItemViewBeanOnline(viewBean);
    }

    /**
     * The subscription is added to compositeDisposable, so a search that starts before the image
     * loads disposes it and the background is never set.
     */
    public void loadBackgroundImage() {
        backgroundRepository.localPics().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleObserver<String>(compositeDisposable) {
                    @Override
                    public void onNext(String path) {
                        view.loadBackgroundImage(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }
}
