/*
 * Builds the data a pad shows for its menu: class lists, per-class item pages packed into a
 * row-by-column MenuDataHelper, and the view beans, prices and self-service flags that each item
 * carries. The three getRowColItems variants run one greenDAO query per class and pass the rows
 * through convertToItemViewBeans. Each variant adds one group per non-empty class and removes
 * empty classes from the caller's list, so classes and groups stay in step. convertToItemViewBeans
 * applies the group, sold-out, hide, assign and promotion filters, using id sets that the getSelf
 * helpers load once per call. Observable-returning methods query the database only when
 * subscribed, and again on each subscription.
 */
package cn.com.pelribex.pad7.model.repository;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.ItemFilter;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeAssignBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeAssignBeanDao;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBeanDao;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeHideBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeHideBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.model.db.entity.SystemClass;
import cn.com.pelribex.pad7.model.db.entity.SystemClassDao;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import com.dalvalio.view.dragonmenu.tool.MenuDataHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

//商品汇总数据
public class ItemsRepository extends BaseRepository {

    /**
     * Shared helper that answers the size, price, method and group lookups used by every
     * conversion below.
     */
    private ItemModel itemModel = new ItemModel();
    /**
     * Read once when the repository is created, so later changes to the protocol version or
     * preferences are not seen by this instance. It gates the single-item hide filtering in
     * convertToItemViewBeans.
     */
    private boolean isFilterSelfOrder = ProtocalVersion.isBeyond38() && SettingPreference.isNewBuffetPlanEnable()
            && SettingPreference.getBuffetPageType() == 2;//新自助点餐启用且自助页面类型为2时才进行单品隐藏过滤
    /**
     * Read once at construction. When true, getSystemClasses skips classes whose getIsPartClass()
     * is true.
     */
    private boolean isYueCaiEnable = SettingPreference.isEnableNewMoreEat();


    /**
     * Lists every pad class as view beans sorted by sort order, and emits an empty list when the
     * table has no rows.
     */
    public Observable<List<ItemClassViewBean>> getPadClasses() {
        return Observable.create(e -> {
            QueryBuilder<ItemClassBean> classBeanQueryBuilder = getDaoSession().getItemClassBeanDao().queryBuilder();
            List<ItemClassBean> itemClassBeans = classBeanQueryBuilder.build().list();
            List<ItemClassViewBean> list = new ArrayList<>();
            if (!ListUtil.isEmpty(itemClassBeans)) {
                ItemClassViewBean temp;
                for (ItemClassBean itemClassBean : itemClassBeans) {
                    temp = new ItemClassViewBean();
                    temp.setId(itemClassBean.getId());
                    temp.setName(itemClassBean.getName());
                    temp.setCode(itemClassBean.getCode());
                    temp.setSortOrder(itemClassBean.getSortOrder());
                    list.add(temp);
                }
            }
            // When either side lacks a sort order, the pair falls back to comparing codes. For
            // example, classes with sort orders 2 and 5 order by number, while a class with sort
            // order 2 and one with null compare by code alone. Codes must therefore be non-null
            // whenever a sort order is missing.
            Collections.sort(list, (o1, o2) -> {
                if (o1.getSortOrder() == null || o2.getSortOrder() == null) {
                    return o1.getCode().compareTo(o2.getCode());
                } else {
                    return o1.getSortOrder().compareTo(o2.getSortOrder());
                }
            });

            // Emits exactly one list and then completes. Anything thrown by the queries inside
            // Observable.create reaches the subscriber as an error.
            e.onNext(list);
            e.onComplete();
        });
    }

    /**
     * Emits system classes in ascending code order, straight from the query, with no further
     * sorting.
     */
    public Observable<List<ItemClassViewBean>> getSystemClasses() {
        return Observable.create(e -> {
            QueryBuilder<SystemClass> classBeanQueryBuilder = PadApplication.getInstance().getDaoSession().getSystemClassDao().queryBuilder();
            classBeanQueryBuilder.orderAsc(SystemClassDao.Properties.Code);
            List<SystemClass> classBeans = classBeanQueryBuilder.build().list();
            List<ItemClassViewBean> list = new ArrayList<>();
            if (!ListUtil.isEmpty(classBeans)) {
                ItemClassViewBean temp;
                for (SystemClass classBean : classBeans) {
                    // Both branches build the same view bean; the flag only decides whether part
                    // classes are skipped.
                    if (isYueCaiEnable) {//部分点餐方式
                        if (!classBean.getIsPartClass()) {
                            temp = new ItemClassViewBean();
                            temp.setId(classBean.getId());
                            temp.setName(classBean.getName());
                            temp.setCode(classBean.getCode());
                            list.add(temp);
                        }
                    } else {
                        temp = new ItemClassViewBean();
                        temp.setId(classBean.getId());
                        temp.setName(classBean.getName());
                        temp.setCode(classBean.getCode());
                        list.add(temp);
                    }
                }
            }
            e.onNext(list);
            e.onComplete();
        });
    }

    /**
     * Emits visible feast packages (PkgType 1) that have at least one ItemRelationsPad row,
     * because the join is an inner join on item id.
     */
    public Observable<List<ItemBean>> getAllFeastItems() {
        return Observable.create(e -> {
            QueryBuilder<ItemBean> itemBeanQueryBuilder = getDaoSession().getItemBeanDao().queryBuilder();
            itemBeanQueryBuilder.where(ItemBeanDao.Properties.IsShow.eq(1));
            itemBeanQueryBuilder.where(ItemBeanDao.Properties.PkgType.eq(1));//宴席
            itemBeanQueryBuilder.join(ItemRelationsPad.class, ItemRelationsPadDao.Properties.ItemId);
            itemBeanQueryBuilder.build();
            List<ItemBean> list = itemBeanQueryBuilder.list();
            e.onNext(list);
            e.onComplete();
        });
    }

    /**
     * Lays out each pad class's items as one group of a row-by-col menu. __promoteId is used only
     * for pricing, while the self-service detail lists come from filter.getPromoteId(), and the
     * two can differ. The caller's itemClassViewBeans list is modified: classes that end with no
     * items are removed from it.
     */
    public Observable<MenuDataHelper<ItemViewBean>> getRowColItems(List<ItemClassViewBean> itemClassViewBeans
            , int row, int col, List<Long> validGroupList, long __promoteId, ItemFilter filter) {
        return Observable.create(e -> {
            MenuDataHelper<ItemViewBean> menuDataHelper = new MenuDataHelper<>();
            // Sets the page shape on the helper before any group is added.
            menuDataHelper.start(row, col);

            ItemBeanDao itemBeanDao = getDaoSession().getItemBeanDao();
            List<ItemClassViewBean> emptyClassList = new ArrayList<>();
            // These four lookups are made once before the loop and shared by every class, rather
            // than queried per item. The two detail lists are null when the promotion has no
            // detail rows.
            List<Long> selfDetailIdList = getSelfDetailIdList(filter.getPromoteId());
            List<Long> allSelfDetailIdList = getAllSelfDetailIdList(filter.getPromoteId());
            Set<Long> selfDetailHideInSingleList = getSelfDetailHideInSingleList();
            Set<Long> selfAssignOrderList = getSelfAssignOrderList();


            for (ItemClassViewBean bean : itemClassViewBeans) {
                long classId = bean.getId();
                QueryBuilder<ItemBean> itemBeanQueryBuilder = itemBeanDao.queryBuilder();
                itemBeanQueryBuilder.where(ItemBeanDao.Properties.IsShow.eq(1));

                // Only one of the three package filters applies, in this order of precedence.
                // excludeNormalPkg keeps plain items and feast packages (PkgType 1) but drops
                // every other package.
                if (filter.isExcludePkg()) {
                    itemBeanQueryBuilder.where(ItemBeanDao.Properties.IsPackage.eq(0));//套餐过滤
                } else if (filter.isExcludeNormalPkg()) {
                    itemBeanQueryBuilder.where(itemBeanQueryBuilder.or(ItemBeanDao.Properties.IsPackage.eq(0), ItemBeanDao.Properties.PkgType.eq(1)));//非宴席套餐过滤
                } else if (filter.isExcludeFeast()) {
                    itemBeanQueryBuilder.where(ItemBeanDao.Properties.PkgType.notEq(1));
                }

                if (filter.isPkgState()) {
                    itemBeanQueryBuilder.where(ItemBeanDao.Properties.SaleTypePackageDetailFlg.eq(1));
                }

                // Limits the query to items linked to this pad class through the relation table.
                itemBeanQueryBuilder.join(ItemRelationsPad.class, ItemRelationsPadDao.Properties.ItemId)
                        .where(ItemRelationsPadDao.Properties.ClassCustomId.eq(classId));
                // greenDAO aliases the first joined table as J1, so this orders items by the
                // relation row's sort order rather than by any column of ItemBean.
                itemBeanQueryBuilder.orderRaw("J1." + ItemRelationsPadDao.Properties.SortOrder.columnName);
                itemBeanQueryBuilder.build();
                List<ItemBean> list = itemBeanQueryBuilder.list();

                List<ItemViewBean> itemViewBeans = convertToItemViewBeans(list, classId, validGroupList,
                        __promoteId, selfDetailIdList, allSelfDetailIdList, selfDetailHideInSingleList, selfAssignOrderList, filter);
                // Sorting runs after filtering, so only the items that were kept get reordered.
                if (filter.isSelfOrderFirst()) {
                    selfOrderSortFirst(itemViewBeans);
                }
                // Empty classes add no group. As a result, group positions in menuDataHelper match
                // the positions of the classes left in the list after the removal below.
                if (itemViewBeans.size() == 0) {
                    emptyClassList.add(bean);
                    continue;
                }
                menuDataHelper.addGroup(itemViewBeans);
            }

            // Removal waits until after the loop because removing from the list being walked by
            // for-each would throw ConcurrentModificationException.
            for (ItemClassViewBean classViewBean : emptyClassList) {
                itemClassViewBeans.remove(classViewBean);//商品数量为0时，移除类别
            }

            e.onNext(menuDataHelper);
            e.onComplete();
        });
    }

    /**
     * Same flow as getRowColItems, but it groups items by their SmallClassId column instead of the
     * pad relation table and orders each class by item code. Here promoteId prices the items, and
     * filter.getPromoteId() drives the self-service lists.
     */
    public Observable<MenuDataHelper<ItemViewBean>> getRowColItemsBySystemClass(List<ItemClassViewBean> itemClassViewBeans
            , int row, int col, List<Long> validGroupList, long promoteId, ItemFilter filter) {

        return Observable.create(e -> {
            MenuDataHelper<ItemViewBean> menuDataHelper = new MenuDataHelper<>();
            menuDataHelper.start(row, col);

            ItemBeanDao itemBeanDao = getDaoSession().getItemBeanDao();
            List<Long> selfDetailIdList = getSelfDetailIdList(filter.getPromoteId());
            List<Long> allSelfDetailIdList = getAllSelfDetailIdList(filter.getPromoteId());
            Set<Long> selfDetailHideInSingleList = getSelfDetailHideInSingleList();
            Set<Long> selfAssignOrderList = getSelfAssignOrderList();

            List<ItemClassViewBean> emptyClassList = new ArrayList<>();
            for (ItemClassViewBean bean : itemClassViewBeans) {
                long classId = bean.getId();
                QueryBuilder<ItemBean> itemBeanQueryBuilder = itemBeanDao.queryBuilder();
                // Each item carries a single SmallClassId, so it matches at most one system class
                // here, unlike the pad relation table.
                itemBeanQueryBuilder.where(ItemBeanDao.Properties.SmallClassId.eq(classId));
                itemBeanQueryBuilder.where(ItemBeanDao.Properties.IsShow.eq(1));

                if (filter.isExcludePkg()) {
                    itemBeanQueryBuilder.where(ItemBeanDao.Properties.IsPackage.eq(0));//套餐过滤
                } else if (filter.isExcludeNormalPkg()) {
                    itemBeanQueryBuilder.where(itemBeanQueryBuilder.or(ItemBeanDao.Properties.IsPackage.eq(0), ItemBeanDao.Properties.PkgType.eq(1)));//非宴席套餐过滤
                } else if (filter.isExcludeFeast()) {
                    itemBeanQueryBuilder.where(ItemBeanDao.Properties.PkgType.notEq(1));//宴席
                }

                if (filter.isPkgState()) {
                    itemBeanQueryBuilder.where(ItemBeanDao.Properties.SaleTypePackageDetailFlg.eq(1));
                }

                // There is no join in this query, so the code column is named without a table
                // alias.
                itemBeanQueryBuilder.orderRaw(ItemBeanDao.Properties.Code.columnName);
                itemBeanQueryBuilder.build();
                List<ItemBean> list = itemBeanQueryBuilder.list();

                List<ItemViewBean> itemViewBeans = convertToItemViewBeans(list, classId, validGroupList,
                        promoteId, selfDetailIdList, allSelfDetailIdList, selfDetailHideInSingleList, selfAssignOrderList, filter);

                if (filter.isSelfOrderFirst()) {
                    selfOrderSortFirst(itemViewBeans);
                }
                if (itemViewBeans.size() == 0) {
                    emptyClassList.add(bean);
                    continue;
                }
                menuDataHelper.addGroup(itemViewBeans);
            }
            for (ItemClassViewBean classViewBean : emptyClassList) {
                itemClassViewBeans.remove(classViewBean);//商品数量为0时，移除类别
            }
            e.onNext(menuDataHelper);
            e.onComplete();
        });
    }

    //根据ID进行过滤
    public Observable<MenuDataHelper<ItemViewBean>> getRowColItemsByItemId(List<ItemClassViewBean> itemClassViewBeans,
                                                                           int row, int col, boolean isSystemClass, ItemFilter filter) {
        // Keeps only items whose id, written as a decimal string, appears in
        // filter.getFilterSizeList(); for example, item 42 survives when the list holds "42".
        // isSystemClass chooses between SmallClassId grouping and pad-relation grouping.
        return Observable.create(e -> {
            MenuDataHelper<ItemViewBean> menuDataHelper = new MenuDataHelper<>();
            menuDataHelper.start(row, col);

            ItemBeanDao itemBeanDao = getDaoSession().getItemBeanDao();
            List<ItemClassViewBean> emptyClassList = new ArrayList<>();
            for (ItemClassViewBean bean : itemClassViewBeans) {
                long classId = bean.getId();
                QueryBuilder<ItemBean> itemBeanQueryBuilder = itemBeanDao.queryBuilder();
                if (isSystemClass) {
                    itemBeanQueryBuilder.where(ItemBeanDao.Properties.SmallClassId.eq(classId));
                } else {
                    itemBeanQueryBuilder.join(ItemRelationsPad.class, ItemRelationsPadDao.Properties.ItemId)
                            .where(ItemRelationsPadDao.Properties.ClassCustomId.eq(classId));
                    // For pad classes, the relation sort order comes first and the code ordering
                    // added below only breaks ties.
                    itemBeanQueryBuilder.orderRaw("J1." + ItemRelationsPadDao.Properties.SortOrder.columnName);
                }
                itemBeanQueryBuilder.where(ItemBeanDao.Properties.IsShow.eq(1));

                itemBeanQueryBuilder.orderRaw(ItemBeanDao.Properties.Code.columnName);
                itemBeanQueryBuilder.build();
                List<ItemBean> items = itemBeanQueryBuilder.list();
                List<ItemBean> list = new ArrayList<>();

                for (ItemBean itemBean : items) {
                    //用itemID来判断
                    if (filter.getFilterSizeList().contains(String.valueOf(itemBean.getId()))) {
                        list.add(itemBean);
                    }
                }
                // Passes no group list, promotion id -1 and no self-service lists. Group filtering
                // is therefore skipped, and prices are loaded without a promotion.
                List<ItemViewBean> itemViewBeans = convertToItemViewBeans(list, classId, null, -1, null, null, null, null, filter);

                if (itemViewBeans.size() == 0) {
                    emptyClassList.add(bean);
                    continue;
                }
                menuDataHelper.addGroup(itemViewBeans);
            }
            for (ItemClassViewBean classViewBean : emptyClassList) {
                itemClassViewBeans.remove(classViewBean);//商品数量为0时，移除类别
            }

            e.onNext(menuDataHelper);
            e.onComplete();
        });
    }




    //将ItemBean转成ItemViewBean
    private List<ItemViewBean> convertToItemViewBeans(List<ItemBean> data, long itemClassId
            , List<Long> validGroupList, long promoteId, List<Long> selfDetailIdList, List<Long> allSelfDetailIdList,
                                                      Set<Long> selfDetailHideInSingleList, Set<Long> selfAssignOrderList, ItemFilter filter) {
        // Each item goes through a fixed chain, and the first step that decides its fate ends its
        // handling with continue. The steps are group membership, order-operate size expansion,
        // sold-out exclusion, and then the self-service rules. Every kept bean also gets its small
        // image path, its gif flag and a signature key derived from that path. Empty input returns
        // an empty list.
        List<ItemViewBean> list = new ArrayList<>();
        if (!ListUtil.isEmpty(data)) {
            for (ItemBean bean : data) {
                // An empty group list means there is no group restriction.
                if (!ListUtil.isEmpty(validGroupList)) {
                    if (!isItemInGroup(bean, validGroupList)) {
                        continue;
                    }
                }
                ItemViewBean viewBean;
                if (filter.isOrderOperate()) {
                    // In order-operate mode, a multi-size item with sizes becomes one bean per
                    // size and skips every later filter, including the sold-out check.
                    if (bean.getEnableMutiSize() == Constants.ITEM_ENABLE_MULTI_SIZE && bean.getSizeList().size() > 0) {//多规格商品
                        List<ItemViewBean> sizeViewList = convertToOperateViewBean(bean, itemClassId);
                        for (ItemViewBean sizeBean : sizeViewList) {
                            if (!ListUtil.isEmpty(filter.getFilterSizeList())) {
                                // Keys have the form itemId_sizeId, the same format
                                // convertHideMapToList and convertAssignMapToList produce; item 12
                                // with size 3 gives "12_3". An empty filter list keeps every size.
                                if (filter.getFilterSizeList().contains(sizeBean.getBean().getId() + "_" + sizeBean.getDefSizeBean().getId())) {
                                    list.add(sizeBean);

                                    sizeBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
                                    sizeBean.setGif(bean.getIsHasGifPic());
                                    sizeBean.setFileSignatureKey(GlideOptions.getFileSignature(sizeBean.getImageUrl()));
                                }
                            } else {
                                list.add(sizeBean);

                                sizeBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
                                sizeBean.setGif(bean.getIsHasGifPic());
                                sizeBean.setFileSignatureKey(GlideOptions.getFileSignature(sizeBean.getImageUrl()));
                            }
                        }
                        continue;
                    } else {
                        // Single-size beans in order-operate mode are priced with promotion id -1,
                        // so no promotion price is requested.
                        viewBean = convertToViewBean(bean, itemClassId, -1);//转为默认单位
                    }
                } else {
                    viewBean = convertToViewBean(bean, itemClassId, promoteId);//转为默认单位
                }
                //已清空的商品不显示
                if (filter.isExcludeClear() && viewBean.isSoldOut()) {
                    // Sold-out beans are dropped only when the filter asks for it; otherwise they
                    // continue through the rules below.
                    continue;
                }

                //过滤时，只展示该促销中的商品
                if (ListUtil.isEmpty(selfDetailIdList)) {
                    // When the promotion has no visible detail rows, items show as ordinary menu
                    // items. The only filter left is single-item hiding, which applies when
                    // isFilterSelfOrder holds and the hide table has rows.
                    if (isFilterSelfOrder && !ListUtil.isEmpty(selfDetailHideInSingleList)) {//单品隐藏
                        // A single-size item listed in the hide table is dropped outright.
                        if (viewBean.getBean().getEnableMutiSize() == 0) {
                            if (!selfDetailHideInSingleList.contains(viewBean.getBean().getId())) {
                                list.add(viewBean);
                                viewBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
                                viewBean.setGif(bean.getIsHasGifPic());
                                viewBean.setFileSignatureKey(GlideOptions.getFileSignature(viewBean.getImageUrl()));
                            }
                        } else {//单品存在隐藏规格
                            // A multi-size item in the hide table stays visible while at least one
                            // of its sizes is not hidden. For example, 2 of 3 sizes hidden keeps
                            // it, and 3 of 3 drops it.
                            if (selfDetailHideInSingleList.contains(viewBean.getBean().getId())) {
                                if (selfDetailHideInSingleList.contains(viewBean.getBean().getId()) && !isHideFullSize(viewBean.getBean().getId())) {
                                    list.add(viewBean);
                                    viewBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
                                    viewBean.setGif(bean.getIsHasGifPic());
                                    viewBean.setFileSignatureKey(GlideOptions.getFileSignature(viewBean.getImageUrl()));
                                }
                            } else {
                                list.add(viewBean);
                                viewBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
                                viewBean.setGif(bean.getIsHasGifPic());
                                viewBean.setFileSignatureKey(GlideOptions.getFileSignature(viewBean.getImageUrl()));
                            }
                        }
                    } else {
                        // When hiding does not apply, every remaining item passes.
                        list.add(viewBean);
                        viewBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
                        viewBean.setGif(bean.getIsHasGifPic());
                        viewBean.setFileSignatureKey(GlideOptions.getFileSignature(viewBean.getImageUrl()));
                    }
                    continue;
                }
                // Feast mode shows every remaining item tagged with the filter's promotion id,
                // without setting any self-service beans.
                if (filter.isFeast()) {
                    list.add(viewBean);
                    viewBean.setPromoteId(filter.getPromoteId());
                    viewBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
                    viewBean.setGif(bean.getIsHasGifPic());
                    viewBean.setFileSignatureKey(GlideOptions.getFileSignature(viewBean.getImageUrl()));
                    continue;
                }
                //外面加菜
                if (filter.isShowSelfOutsideOrder()) {
                    //2.1 存在该Item
                    if (selfDetailIdList.contains(viewBean.getBean().getId())) {
                        //2.2.a 设置ViewBean中的是否免费，免费数量及免费状态
                        setSelfOrderBean(viewBean, filter.getPromoteId());

                        // By this point setSelfOrderBean has filled the free-item detail beans and
                        // reset the price, before the bean is added.
                        list.add(viewBean);
                        viewBean.setPromoteId(filter.getPromoteId());
                        viewBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
                        viewBean.setGif(bean.getIsHasGifPic());
                        viewBean.setFileSignatureKey(GlideOptions.getFileSignature(viewBean.getImageUrl()));

                    } else {//2.3 不存在
                        // Items missing from the visible list but present in the full list are
                        // promotion items hidden from the buffet, so they are dropped. Items with
                        // no detail row at all show as normal. For example, with visible {1,2} and
                        // all {1,2,3}, item 3 is dropped and item 4 is shown.
                        if (!allSelfDetailIdList.contains(viewBean.getBean().getId())) {
                            //2.3.1 若不是自助餐商品，则正常显示
                            list.add(viewBean);
                            viewBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
                            viewBean.setGif(bean.getIsHasGifPic());
                            viewBean.setFileSignatureKey(GlideOptions.getFileSignature(viewBean.getImageUrl()));
                        }
                    }
                    continue;
                }

                //外面指定加菜
                if (filter.isShowSelfOutsideAssignOrder()) {
                    // When the assign table is empty, this mode shows nothing.
                    if (!ListUtil.isEmpty(selfAssignOrderList)) {
                        if (viewBean.getBean().getEnableMutiSize() == 0) {//单品且无规格
                            if (selfAssignOrderList.contains(viewBean.getBean().getId())) {
                                list.add(viewBean);
                                viewBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
                                viewBean.setGif(bean.getIsHasGifPic());
                                viewBean.setFileSignatureKey(GlideOptions.getFileSignature(viewBean.getImageUrl()));
                            }
                        } else {//多规格
                            // Assigned multi-size items are also dropped when every size sits in
                            // the hide table; this check reads the hide table, not the assign
                            // table.
                            if (selfAssignOrderList.contains(viewBean.getBean().getId()) && !isHideFullSize(viewBean.getBean().getId())) {
                                list.add(viewBean);
                                viewBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
                                viewBean.setGif(bean.getIsHasGifPic());
                                viewBean.setFileSignatureKey(GlideOptions.getFileSignature(viewBean.getImageUrl()));
                            }
                        }
                    }
                    continue;
                }


                //1.1 存在该ItemID
                if (selfDetailIdList.contains(viewBean.getBean().getId())) {
                    //1.2.a 设置ViewBean中的是否免费，免费数量及免费状态
                    setSelfOrderBean(viewBean, filter.getPromoteId());

                    // In the default mode, only items with a visible detail row for the promotion
                    // are shown, and all others fall through without being added.
                    list.add(viewBean);
                    viewBean.setPromoteId(filter.getPromoteId());
                    viewBean.setImageUrl(GlideOptions.getSmallImagePath(bean, null));
                    viewBean.setGif(bean.getIsHasGifPic());
                    viewBean.setFileSignatureKey(GlideOptions.getFileSignature(viewBean.getImageUrl()));

                }

            }
        }
        return list;
    }

    /**
     * Sorts the list in place, ascending by getSortOrder().
     */
    private void selfOrderSortFirst(List<ItemViewBean> itemViewBeans) {
        Collections.sort(itemViewBeans, (o1, o2) ->
                o1.getSortOrder() - o2.getSortOrder()
        );
    }


    /**
     * 设置桌面SelfBean
     */
    public void setSelfOrderBean(ItemViewBean viewBean, long selectedPromoteId) {
        // For multi-size items, one detail row is looked up per size, and rows flagged
        // IsBuffetHide are skipped. unique() expects at most one row per promotion, item and size.
        if (viewBean.getBean().getEnableMutiSize() == Constants.ITEM_ENABLE_MULTI_SIZE) {
            List<SizeRelations> sizeRelationsList = getDaoSession().getSizeRelationsDao().queryBuilder()
                    .where(SizeRelationsDao.Properties.ItemId.eq(viewBean.getBean().getId())).list();
            for (SizeRelations sizeRelations : sizeRelationsList) {
                SelfFreeDetailBean selfBean = getDaoSession().getSelfFreeDetailBeanDao().queryBuilder()
                        .where(SelfFreeDetailBeanDao.Properties.PromoteId.eq(selectedPromoteId))
                        .where(SelfFreeDetailBeanDao.Properties.ItemId.eq(viewBean.getBean().getId()))
                        .where(SelfFreeDetailBeanDao.Properties.ItemSizeId.eq(sizeRelations.getId()))
                        .unique();
                if (selfBean != null && !selfBean.getIsBuffetHide()) {
                    viewBean.getSelfBeanList().add(selfBean);

                }
            }
        } else {
            SelfFreeDetailBean selfBean = getDaoSession().getSelfFreeDetailBeanDao().queryBuilder()
                    .where(SelfFreeDetailBeanDao.Properties.PromoteId.eq(selectedPromoteId))
                    .where(SelfFreeDetailBeanDao.Properties.ItemId.eq(viewBean.getBean().getId()))
                    .unique();
            // For single-size items, the detail row is added without the IsBuffetHide check that
            // sized items get.
            viewBean.getSelfBeanList().add(selfBean);
        }

        // Replaces any price loaded earlier with one built from the item's standard price.
        convertToViewBean(viewBean);//处理价格
    }

    /**
     * 判断所有尺寸是否都已经被隐藏
     */
    public boolean isHideFullSize(long itemId) {
        // Decides by comparing row counts only. An item with 3 size rows and 3 hide rows counts as
        // fully hidden, while 2 hide rows do not, so it assumes one hide row per distinct size. No
        // hide rows, or no size rows, gives false.
        List<SelfFreeHideBean> selfHideList = getDaoSession().getSelfFreeHideBeanDao().queryBuilder()
                .where(SelfFreeHideBeanDao.Properties.ItemId.eq(itemId)).list();
        List<SizeRelations> sizeRelations = getDaoSession().getSizeRelationsDao().queryBuilder()
                .where(SizeRelationsDao.Properties.ItemId.eq(itemId)).list();

        if (!ListUtil.isEmpty(selfHideList) && !ListUtil.isEmpty(sizeRelations) && selfHideList.size() == sizeRelations.size()) {
            return true;
        }
        return false;
    }


    /**
     * Returns the item ids of the promotion's detail rows that are not buffet-hidden. The result
     * is null, not an empty list, when the promotion has no detail rows at all, and an empty list
     * when every row is hidden. An item with several rows appears once per row.
     */
    public List<Long> getSelfDetailIdList(long promoteId) {
        List<SelfFreeDetailBean> selfDetailBeanList = getDaoSession().getSelfFreeDetailBeanDao().queryBuilder()
                .where(SelfFreeDetailBeanDao.Properties.PromoteId.eq(promoteId)).list();
        List<Long> selfDetailIdList = new ArrayList<>();
        if (!ListUtil.isEmpty(selfDetailBeanList)) {
            for (SelfFreeDetailBean selfDetailBean : selfDetailBeanList) {
                if (!selfDetailBean.getIsBuffetHide()) {
                    selfDetailIdList.add(selfDetailBean.getItemId());
                }
            }
            return selfDetailIdList;
        }
        return null;
    }

    /**
     * 获取所有的促销Item
     */
    public List<Long> getAllSelfDetailIdList(long promoteId) {
        // Runs the same query as getSelfDetailIdList but keeps hidden rows too, so for the same
        // promotion it holds every id that list holds. It is null when there are no rows.
        List<SelfFreeDetailBean> selfDetailBeanList = getDaoSession().getSelfFreeDetailBeanDao().queryBuilder()
                .where(SelfFreeDetailBeanDao.Properties.PromoteId.eq(promoteId)).list();
        List<Long> selfDetailIdList = new ArrayList<>();
        if (!ListUtil.isEmpty(selfDetailBeanList)) {
            for (SelfFreeDetailBean selfDetailBean : selfDetailBeanList) {
                selfDetailIdList.add(selfDetailBean.getItemId());
            }
            return selfDetailIdList;
        }
        return null;
    }

    //获取所有单品隐藏的商品ID（库表为空，则返回空Set）
    public Set<Long> getSelfDetailHideInSingleList() {
        // Reads the whole hide table. An item with several hidden sizes appears once because
        // results go into a set.
        List<SelfFreeHideBean> list = getDaoSession().getSelfFreeHideBeanDao().queryBuilder().list();
        Set<Long> result = new HashSet<>();
        if (!ListUtil.isEmpty(list)) {
            for (SelfFreeHideBean bean : list) {
                result.add(bean.getItemId());
            }
        }
        return result;
    }

    //获取所有指定下单商品ID（库表为空，则返回空Set）
    public Set<Long> getSelfAssignOrderList() {
        // Reads the whole assign table into a set, so an item assigned in several sizes appears
        // once.
        List<SelfFreeAssignBean> list = getDaoSession().getSelfFreeAssignBeanDao().queryBuilder().list();
        Set<Long> result = new HashSet<>();
        if (!ListUtil.isEmpty(list)) {
            for (SelfFreeAssignBean bean : list) {
                result.add(bean.getItemId());
            }
        }
        return result;
    }

    //将隐藏list 转成list，用于 ItemFilter条件
    public List<String> convertHideMapToList() {
        // Produces an itemId_sizeId key for every hide row, in the format matched against filter
        // size lists in convertToItemViewBeans. It runs one extra query per distinct hidden item.
        List<String> result = new ArrayList<>();
        Set<Long> itemHideInSingleSet = getSelfDetailHideInSingleList();

        if (!ListUtil.isEmpty(itemHideInSingleSet)) {
            for (Long itemId : itemHideInSingleSet) {
                List<SelfFreeHideBean> list = getDaoSession().getSelfFreeHideBeanDao().queryBuilder()
                        .where(SelfFreeHideBeanDao.Properties.ItemId.eq(itemId)).list();
                for (SelfFreeHideBean bean : list) {
                    result.add(bean.getItemId() + "_" + bean.getItemSizeId());
                }

            }
        }
        return result;
    }

    //将指定list 转成list，用于ItemFilter条件
    public List<String> convertAssignMapToList() {
        // Produces itemId_sizeId keys for every assign row in the same way, with one query per
        // distinct assigned item.
        List<String> result = new ArrayList<>();
        Set<Long> itemAssignInSingleSet = getSelfAssignOrderList();

        if (!ListUtil.isEmpty(itemAssignInSingleSet)) {
            for (Long itemId : itemAssignInSingleSet) {
                List<SelfFreeAssignBean> list = getDaoSession().getSelfFreeAssignBeanDao().queryBuilder()
                        .where(SelfFreeAssignBeanDao.Properties.ItemId.eq(itemId)).list();
                for (SelfFreeAssignBean bean : list) {
                    result.add(bean.getItemId() + "_" + bean.getItemSizeId());
                }

            }
        }
        return result;
    }


    private boolean isItemInGroup(ItemBean item, List<Long> groupIdList) {
        // Delegates group membership to ItemModel.
        return itemModel.isItemInGroup(item, groupIdList);
    }

    public ItemBean queryItemBean(long itemId) {
        // Returns null when no item has this id; greenDAO's unique() fails if several rows match.
        return getDaoSession().getItemBeanDao().queryBuilder().where(ItemBeanDao.Properties.Id.eq(itemId)).unique();
    }

    /**
     * Builds a bean for the item's default size, or for the item itself when getDefaultSize
     * returns null. A missing item or size is passed to the price lookup as -1. Display price text
     * is formatted from the size when there is one, otherwise from the item.
     */
    public ItemViewBean convertToViewBean(ItemBean pad, long itemClassId, long __promoteId) {
        ItemViewBean bean = new ItemViewBean();
        bean.setClassId(itemClassId);
        bean.setBean(pad);
        // The size returned here also selects the price row loaded below.
        SizeRelations defSizeRelation = itemModel.getDefaultSize(pad, false);
        bean.setDefSizeBean(defSizeRelation);
        bean.setHasSize(itemModel.hasSize(pad));
        ItemPrice price = itemModel.loadItemPrice(pad != null ? pad.getId() : -1,
                defSizeRelation != null ? defSizeRelation.getId() : -1, __promoteId);
        bean.setItemPrice(price);

        if (defSizeRelation == null) {
            FormatUtil.formatDisplayPrice(bean, pad);
        } else {
            FormatUtil.formatDisplayPrice(bean, defSizeRelation);
        }

        return bean;
    }

    /**
     * Fills the selection flags of a bean that already has its item and hasSize set. Each lookup
     * uses -1 as the item id when the item is null.
     */
    public void setItemViewBean(ItemViewBean bean) {

        ItemBean item = bean.getBean();
        boolean hasSize = bean.isHasSize();
        if (hasSize) {
            boolean isAllSizeSelloutFlg = true;
            List<SizeRelations> sizeRelations = item.getSizeList();
            // The flag stays true only when every size is sold out; the first size not flagged
            // sold out ends the scan with false. An empty size list leaves it true.
            for (SizeRelations sizeRelation : sizeRelations) {
                if (sizeRelation.getSelloutFlg() == Constants.FLAG_SELL_OUT)
                    continue;
                isAllSizeSelloutFlg = false;
                break;
            }
            bean.setAllSizeSoldOut(isAllSizeSelloutFlg);
        }

        //itemId以-1为异常Item
        boolean hasMethod = itemModel.isItemHasMethod(item == null ? -1 : item.getId());
        // Assist units count only when ProtocalVersion.isBeyond27() also holds.
        boolean hasAssistUnit = itemModel.isHasAssistUnit(item == null ? -1 : item.getId()) && ProtocalVersion.isBeyond27();

        boolean isRelatedToAnother = itemModel.isHasMoreEat(item == null ? -1 : item.getId(), hasSize);

        boolean isNewRelatedToAnother = itemModel.isNewMoreEatItem(item == null ? -1 : item.getId());
        boolean isHasShopMenuMethod = itemModel.isHasShopMenuMethod(item == null ? -1 : item.getId());
        bean.setContainAssist(hasAssistUnit);
        // Any size, cooking method or more-eat link marks the item as needing a selection step.
        bean.setHasSelection(isRelatedToAnother || isNewRelatedToAnother || hasMethod || hasSize);
        bean.setRelatedMoreEat(isRelatedToAnother);
        bean.setNewMoreEat(isNewRelatedToAnother);
        bean.setHasShopMenuMethod(isHasShopMenuMethod);
    }

    /**
     * Same as setItemViewBean, except that hasSelection ignores hasSize, so sizes alone do not
     * mark the item as needing a selection.
     */
    public void setItemViewBeanOnline(ItemViewBean bean) {

        ItemBean item = bean.getBean();
        boolean hasSize = bean.isHasSize();
        if (hasSize) {
            boolean allSizeSelloutFlg = true;
            List<SizeRelations> sizeRelations = item.getSizeList();
            for (SizeRelations sizeRelation : sizeRelations) {
                if (sizeRelation.getSelloutFlg() == Constants.FLAG_SELL_OUT)
                    continue;
                allSizeSelloutFlg = false;
                break;
            }
            bean.setAllSizeSoldOut(allSizeSelloutFlg);
        }

        //itemId以-1为异常Item
        boolean hasMethod = itemModel.isItemHasMethod(item == null ? -1 : item.getId());
        boolean hasAssistUnit = itemModel.isHasAssistUnit(item == null ? -1 : item.getId()) && ProtocalVersion.isBeyond27();

        boolean isRelatedToAnother = itemModel.isHasMoreEat(item == null ? -1 : item.getId(), hasSize);

        boolean isNewRelatedToAnother = itemModel.isNewMoreEatItem(item == null ? -1 : item.getId());
        boolean isHasShopMenuMethod = itemModel.isHasShopMenuMethod(item == null ? -1 : item.getId());
        bean.setContainAssist(hasAssistUnit);
        bean.setHasSelection(isRelatedToAnother || isNewRelatedToAnother || hasMethod );
        bean.setRelatedMoreEat(isRelatedToAnother);
        bean.setNewMoreEat(isNewRelatedToAnother);
        bean.setHasShopMenuMethod(isHasShopMenuMethod);
    }

    /**
     * Builds a fully populated bean for one chosen size. It fills the selection flags as
     * setItemViewBean does, then prices and formats the bean for priceSize. When that size id is
     * not found, it falls back to item-level formatting and price id -1.
     */
    public ItemViewBean convertToViewBean(ItemBean pad, long itemClassId, long priceSizeId, long __promoteId) {
        ItemViewBean bean = new ItemViewBean();
        bean.setClassId(itemClassId);
        bean.setBean(pad);
        boolean hasSize = itemModel.hasSize(pad);

        // priceSize becomes both the default size and the selected size of the bean.
        SizeRelations priceSize = itemModel.getItemSize(pad.getId(), priceSizeId);
        bean.setDefSizeBean(priceSize);
        bean.setSizeBean(priceSize);
        //所有尺寸均停售时，标记为全部售罄
        if (hasSize) {
            boolean isAllSizeSelloutFlg = true;
            List<SizeRelations> sizeRelations = pad.getSizeList();
            for (SizeRelations sizeRelation : sizeRelations) {
                if (sizeRelation.getSelloutFlg() == Constants.FLAG_SELL_OUT)
                    continue;
                isAllSizeSelloutFlg = false;
                break;
            }
            bean.setAllSizeSoldOut(isAllSizeSelloutFlg);
        }

        boolean hasMethod = itemModel.isItemHasMethod(pad == null ? -1 : pad.getId());
        boolean hasAssistUnit = itemModel.isHasAssistUnit(pad == null ? -1 : pad.getId()) && ProtocalVersion.isBeyond27();

        boolean isRelatedToAnother = itemModel.isHasMoreEat(pad == null ? -1 : pad.getId(), hasSize);

        boolean isNewRelatedToAnother = itemModel.isNewMoreEatItem(pad == null ? -1 : pad.getId());
        boolean isHasShopMenuMethod = itemModel.isHasShopMenuMethod(pad == null ? -1 : pad.getId());
        bean.setContainAssist(hasAssistUnit);
        bean.setHasSelection(isRelatedToAnother || isNewRelatedToAnother || hasMethod || hasSize);
        bean.setRelatedMoreEat(isRelatedToAnother);
        bean.setNewMoreEat(isNewRelatedToAnother);
        bean.setHasShopMenuMethod(isHasShopMenuMethod);

        long sizeId = priceSize != null ? priceSize.getId() : -1;
        ItemPrice price = itemModel.loadItemPrice(pad != null ? pad.getId() : -1, sizeId, __promoteId);
        bean.setItemPrice(price);


        if (priceSize == null) {
            FormatUtil.formatDisplayPrice(bean, pad);
        } else {
            FormatUtil.formatDisplayPrice(bean, priceSize);
        }
        return bean;
    }

    /**
     * Expands a multi-size item into one bean per size, named with the size in brackets before the
     * item name, for example "(Large)Noodles". The name is left unset when the size has no size
     * bean.
     */
    public List<ItemViewBean> convertToOperateViewBean(ItemBean pad, long itemClassId) {
        List<ItemViewBean> list = new ArrayList<>();

        for (SizeRelations size : pad.getSizeList()) {
            ItemViewBean bean = new ItemViewBean();
            bean.setClassId(itemClassId);
            bean.setBean(pad);
            bean.setDefSizeBean(size);
            if (size.getSizeBean() != null) {
                bean.getOperateBean().setOperateShowName("(" + size.getSizeBean().getName() + ")" + pad.getName());
            }
            // Every size bean shares the same item object and is priced with promotion id -1; only
            // the size, name and price differ between them.
            ItemPrice price = itemModel.loadItemPrice(pad == null ? -1 : pad.getId(), size.getId(), -1);
            bean.setItemPrice(price);
            FormatUtil.formatDisplayPrice(bean, size);

            list.add(bean);
        }

        return list;
    }

    /**
     * Prices from the item's stored standard price only, with no size or promotion lookup. It
     * still formats the display text from the default size when there is one.
     */
    public void convertToViewBean(ItemViewBean bean) {
        ItemPrice price = itemModel.loadItemPrice(bean.getBean().getStdPrice());
        ItemBean item = bean.getBean();
        bean.setItemPrice(price);
        SizeRelations defSizeRelation = itemModel.getDefaultSize(item, false);
        if (defSizeRelation == null) {
            FormatUtil.formatDisplayPrice(bean, bean.getBean());
        } else {
            FormatUtil.formatDisplayPrice(bean, defSizeRelation);
        }

    }

    /***
     * 获取ItemPrice
     * @param itemId
     * @param sizeId
     * @return
     */
    public ItemPrice loadItemPrice(long itemId, long sizeId, long __promoteId) {
        // Thin pass-through to ItemModel for callers that hold only the repository.
        return itemModel.loadItemPrice(itemId, sizeId, __promoteId);
    }

    /**
     * Looks up the serve way by id and, when none matches, falls back to the first row that the
     * unordered table query returns.
     */
    public ServeWay getDefaultServeWay(long serveWayId) {
        ServeWayDao serveWayDao = PadApplication.getInstance().getDaoSession().getServeWayDao();
        ServeWay serveWay = serveWayDao.queryBuilder().where(ServeWayDao.Properties.Id.eq(serveWayId)).unique();
        if (serveWay == null) {
            List<ServeWay> serveWays = serveWayDao.queryBuilder().build().list();
            serveWay = serveWays.get(0);
        }

        return serveWay;
    }
}
