/*
 * Builds the view model for choosing what goes into a set-meal package. queryDeal returns an
 * Observable that does all its database work only when subscribed. It loads the package ItemBean
 * and its price, then each SetMealGroup of the package and that group's SetMealItem rows. Each
 * sub-item with a linked item is wrapped in a SetmealItemExtend carrying its image key, serve way,
 * size, promotion detail and price. Group choice limits and item quantity limits are multiplied by
 * the package's minimum add quantity when the package quantity follows the main item. The
 * sale-plan setting decides whether size relations limit and hide items. The shared ItemModel
 * field supplies all prices. The three private helpers run the smaller lookups.
 */
package cn.com.pelribex.pad7.model.db.green;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemSizeBean;
import cn.com.pelribex.pad7.model.db.entity.ItemSizeBeanDao;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.db.entity.SetMealGroup;
import cn.com.pelribex.pad7.model.db.entity.SetMealGroupDao;
import cn.com.pelribex.pad7.model.db.entity.SetMealItem;
import cn.com.pelribex.pad7.model.db.entity.SetMealItemDao;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.model.db.rxdao.DealDaoRx;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

import com.bumptech.glide.load.Key;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DealDaoGreenImpl implements DealDaoRx {
    /**
     * Shared by every subscription for price lookups; it is called with size id -1 for the package
     * itself and with each sub-item's size id.
     */
    private ItemModel itemModel = new ItemModel();

    @Override
    public Observable<DealViewBean> queryDeal(final long itemId, final boolean isSupportAssist, final long promoteId, final long priceFlg) {
        // Observable.create defers every query until subscription and runs it on whatever
        // scheduler the subscriber picks. Any exception thrown inside subscribe, such as get(0) on
        // an empty result, is delivered as onError.
        return Observable.create(new ObservableOnSubscribe<DealViewBean>() {
            @Override
            public void subscribe(ObservableEmitter<DealViewBean> emitter) throws Exception {
                List<ItemBean> beans = PadApplication.getInstance().getDaoSession().getItemBeanDao().queryBuilder()
                        .where(ItemBeanDao.Properties.Id.eq(itemId))
                        .build().list();
                DealViewBean viewBean = new DealViewBean();
                List<Long> selfIdList = new ArrayList<>();
                // Assumes an item with itemId exists; an empty result throws and reaches the
                // subscriber as an error.
                viewBean.setBean(beans.get(0));
                viewBean.setPromoteId(promoteId);
                // Size id -1 asks for the package's own price, not the price of one of its sizes.
                viewBean.setItemPrice(itemModel.loadItemPrice(itemId, -1, priceFlg));
                List<SetMealGroup> groups = PadApplication.getInstance().getDaoSession().getSetMealGroupDao()
                        .queryBuilder()
                        .where(SetMealGroupDao.Properties.PkgId.eq(itemId))
                        .build().list();
                viewBean.setGroupList(groups);

                // -1 means no promotion. Otherwise the package's own self-free detail is loaded;
                // unique() yields null when no row matches and throws when several match.
                if (promoteId != -1) {
                    SelfFreeDetailBean selfBean = PadApplication.getInstance().getDaoSession().getSelfFreeDetailBeanDao()
                            .queryBuilder()
                            .where(SelfFreeDetailBeanDao.Properties.PromoteId.eq(promoteId))
                            .where(SelfFreeDetailBeanDao.Properties.ItemId.eq(itemId))
                            .unique();
                    viewBean.setSelfBean(selfBean);
                    // May become null when the promotion has no detail rows. With no promotion it
                    // stays the empty list created above.
                    selfIdList = getSelfDetailIdList(promoteId);
                }
                // Fresh containers on each subscription, so two subscriptions never share groups,
                // maps or checked quantities.
                viewBean.setUnavailableList(new ArrayList<>());
                viewBean.setAllSubItemList(new ArrayList<>());
                viewBean.setGroupCheckMap(new HashMap<>());
                viewBean.setItemMap(new HashMap<>());
                viewBean.setItemMapExtend(new HashMap<>());
                ItemSizeBeanDao itemSizeBeanDao = PadApplication.getInstance().getDaoSession().getItemSizeBeanDao();
                SizeRelationsDao sizeRelationsDao = PadApplication.getInstance().getDaoSession().getSizeRelationsDao();
                SetMealItemDao setMealItemDao = PadApplication.getInstance().getDaoSession().getSetMealItemDao();
                ServeWayDao serveWayDao = PadApplication.getInstance().getDaoSession().getServeWayDao();
                List<Long> finalSelfIdList = selfIdList;
                for (SetMealGroup group : groups) {
                    //请注意如果当动态设置了最小份量时，选择项选择的最大最小值都需要乘上其比例
                    if (viewBean.getBean().getIsQtyFollowMainPkg()) {
                        //动态设置最小份量了
                        if (viewBean.getBean().getMinAddQty() > 0) {
                            // Example: ChoiceMinQty 1, ChoiceQty 2 and MinAddQty 3 give a
                            // selectable range of 3 to 6. With MinAddQty at 0 or below, the
                            // unscaled limits are kept.
                            group.setSelectedMinQty(group.getChoiceMinQty() * viewBean.getBean().getMinAddQty());
                            group.setSelectedMaxQty(group.getChoiceQty() * viewBean.getBean().getMinAddQty());
                        } else {
                            group.setSelectedMinQty(group.getChoiceMinQty());
                            group.setSelectedMaxQty(group.getChoiceQty());
                        }
                    } else {
                        group.setSelectedMinQty(group.getChoiceMinQty());
                        group.setSelectedMaxQty(group.getChoiceQty());
                    }
                    // Sub-items are matched on both the group's class id and the package id, so a
                    // class id reused by another package does not pull in its items.
                    List<SetMealItem> subItems = setMealItemDao.queryBuilder()
                            .where(SetMealItemDao.Properties.PkgClassId.eq(group.getPkgClassId()),
                                    SetMealItemDao.Properties.PkgId.eq(itemId))
                            .build().list();
                    List<SetmealItemExtend> finalList = new ArrayList<>();
                    List<SetmealItemExtend> finalListExtend = new ArrayList<>();
                    // The lists are placed in the maps before they are filled, so the maps see
                    // every later add. A group with no usable items still gets two empty lists.
                    viewBean.getItemMap().put(group.getPkgClassId(), finalList);
                    viewBean.getItemMapExtend().put(group.getPkgClassId(), finalListExtend);
                    for (SetMealItem item : subItems) {
                        // Sub-items whose linked item is missing are parked in the unavailable
                        // list. They skip everything below, including the preselection map.
                        if (item.getItemBean() == null) {
                            viewBean.getUnavailableList().add(item);
                            continue;
                        }
                        viewBean.getAllSubItemList().add(item);
                        if (viewBean.getBean().getIsQtyFollowMainPkg()) {
                            if (viewBean.getBean().getMinAddQty() > 0) {
                                // Same scaling as the group limits: LimitedQty 2 with MinAddQty 3
                                // gives 6.
                                item.setChangeLimitedQty(item.getLimitedQty() * viewBean.getBean().getMinAddQty());
                            } else {
                                item.setChangeLimitedQty(item.getLimitedQty());
                            }
                        } else {
                            item.setChangeLimitedQty(item.getLimitedQty());
                        }
                        // Yields null when no serve way row has the item's serve way id.
                        ServeWay serveWay = serveWayDao.queryBuilder().where(ServeWayDao.Properties.Id.eq(item.getItemBean().getServeWayId()))
                                .build().unique();
                        String imageUrl = GlideOptions.getSmallImagePath(item.getItemBean(), null);
                        Key fileSignature = GlideOptions.getFileSignature(imageUrl);
                        SetmealItemExtend setmealItemExtend = new SetmealItemExtend();
                        setmealItemExtend.setImageUrl(imageUrl);
                        setmealItemExtend.setFileSignatureKey(fileSignature);
                        setmealItemExtend.setSetMealItem(item);
                        setmealItemExtend.setServeWay(serveWay);

                        setmealItemExtend.setOrderNeedShow(true);

                        // An assist unit with quantity 1 is attached only when the protocol is
                        // beyond 27, the caller allows it, and the item has an auxiliary unit
                        // name.
                        if (ProtocalVersion.isBeyond27() && isSupportAssist && item.getItemBean().getAuxiliaryUnitName() != null) {
                            setmealItemExtend.setAssistUnitBean(new AssistUnitBean(item.getItemBean().getAuxiliaryUnitId(), 1, item.getItemBean().getAuxiliaryUnitName()));
                        }
                        if (SettingPreference.isDealOnlyShowSalePlan()) {
                            // Size id -1 means the sub-item has no size, so no size bean is set.
                            if (item.getItemSizeId() != -1) {
                                try {
                                    SizeRelations relations = sizeRelationsDao.queryBuilder()
                                            .where(SizeRelationsDao.Properties.Id.eq(item.getItemSizeId()))
                                            .where(SizeRelationsDao.Properties.ItemId.eq(item.getItemId()))
                                            .build().unique();
                                    // In sale-plan mode a required item with no matching size
                                    // relation has its limits cleared (0 and -1). It gets a size
                                    // built from ItemSizeBean and is hidden from the ordering
                                    // list. An optional item gets the relation, which may be null.
                                    if (relations == null && item.getIsRequired() == Constants.SETMEAL_ITEM_IS_REQUIRED) {
                                        item.setChangeLimitedQty(0);
                                        item.setLimitedQty(-1);
                                        setmealItemExtend.setSizeBean(getSizeRelation(itemSizeBeanDao, item));
                                        setmealItemExtend.setOrderNeedShow(false);
                                    } else {
                                        setmealItemExtend.setSizeBean(relations);
                                    }
                                } catch (Exception e) {
                                    throw e;
                                }
                            }
                        } else {
                            if (item.getItemSizeId() != -1) {
                                // Without sale plans the size is always built from ItemSizeBean,
                                // using the item's raise price.
                                setmealItemExtend.setSizeBean(getSizeRelation(itemSizeBeanDao, item));
                            }
                            //不走销售计划的话不限制数量
                            item.setChangeLimitedQty(0);
                            item.setLimitedQty(-1);
                        }

                        // promoteId -1 leaves an empty id list and a null list matches nothing, so
                        // only promotions with detail rows attach data here. promoteId 0 skips
                        // this block, though the earlier lookup still ran for it.
                        if (promoteId != 0) {
                            if (finalSelfIdList != null && finalSelfIdList.contains(setmealItemExtend.getSetMealItem().getItemId())) {
                                setmealItemExtend.setPromoteId(promoteId);
                                // Matched on promotion, item and size together; this may be null
                                // when only other sizes of the item have detail rows.
                                SelfFreeDetailBean newBean = getSelfFreeBean(promoteId, setmealItemExtend.getSetMealItem().getItemId(), setmealItemExtend.getSetMealItem().getItemSizeId());
                                setmealItemExtend.setSelfBean(newBean);
                            }
                        }
                        setmealItemExtend.setItemPrice(itemModel.loadItemPrice(item.getItemId(), item.getItemSizeId(), priceFlg));
                        // In sale-plan mode the ordering list keeps items that are both
                        // order-visible and have isShow 1, while the extend list keeps every item
                        // with isShow 1. Without sale plans both lists take every item.
                        if (SettingPreference.isDealOnlyShowSalePlan()) {
                            if (setmealItemExtend.isOrderNeedShow()&&setmealItemExtend.getSetMealItem().getItemBean().getIsShow()==1) {
                                finalList.add(setmealItemExtend);
                            }
                            if(setmealItemExtend.getSetMealItem().getItemBean().getIsShow()==1){
                                finalListExtend.add(setmealItemExtend);
                            }
                        } else {
                            finalList.add(setmealItemExtend);
                            finalListExtend.add(setmealItemExtend);
                        }
                        // Required items and items with a default quantity are preselected under
                        // their key with that default. A required item with default 0 is stored as
                        // 0, and hidden items are still recorded.
                        if (item.getIsRequired() == Constants.SETMEAL_ITEM_IS_REQUIRED || item.getDefaultQty() > 0) {
                            viewBean.getGroupCheckMap().put(setmealItemExtend.getStringKey(), item.getDefaultQty());
                        }
                    }
                    // Only the ordering list is sorted, ascending by sortOrder. The extend list
                    // keeps the query order.
                    Collections.sort(finalList, (o1, o2) -> o1.getSetMealItem().getSortOrder() - o2.getSetMealItem().getSortOrder());
                }
                // The view bean is emitted once, after every group has been processed.
                emitter.onNext(viewBean);
            }
        });
    }

    /**
     * Builds an unsaved SizeRelations from the ItemSizeBean row with the item's size id. The raise
     * price becomes the standard price and -1 marks no quantity limit. A size row with that id
     * must exist, or sizeBean.getId() fails.
     */
    private SizeRelations getSizeRelation(ItemSizeBeanDao itemSizeBeanDao, SetMealItem item) {
        SizeRelations sizeRelations = new SizeRelations();
        ItemSizeBean sizeBean = itemSizeBeanDao.queryBuilder()
                .where(ItemSizeBeanDao.Properties.Id.eq(item.getItemSizeId()))
                .build().unique();
        sizeRelations.setSizeBean(sizeBean);
        sizeRelations.setId(sizeBean.getId());
        sizeRelations.setItemId(item.getItemId());
        sizeRelations.setStdPrice(item.getRaisePrice());
        sizeRelations.setLimitQuantity(-1);
        return sizeRelations;
    }

    /**
     * Returns the item ids listed for a promotion, keeping duplicates. It returns null, not an
     * empty list, when the promotion has no detail rows.
     */
    private List<Long> getSelfDetailIdList(long promoteId) {
        List<SelfFreeDetailBean> list = PadApplication.getInstance().getDaoSession().getSelfFreeDetailBeanDao()
                .queryBuilder()
                .where(SelfFreeDetailBeanDao.Properties.PromoteId.eq(promoteId))
                .list();
        List<Long> returnList = new ArrayList<>();
        if (!ListUtil.isEmpty(list)) {
            for (SelfFreeDetailBean bean : list) {
                returnList.add(bean.getItemId());
            }
        } else {
            return null;
        }
        return returnList;
    }

    /**
     * Finds the self-free detail for one promotion, item and size. It is null when none matches,
     * and unique() throws if several rows match.
     */
    private SelfFreeDetailBean getSelfFreeBean(long promoteId, long itemId, long itemSizeId) {
        return PadApplication.getInstance().getDaoSession().getSelfFreeDetailBeanDao()
                .queryBuilder().where(SelfFreeDetailBeanDao.Properties.PromoteId.eq(promoteId))
                .where(SelfFreeDetailBeanDao.Properties.ItemId.eq(itemId))
                .where(SelfFreeDetailBeanDao.Properties.ItemSizeId.eq(itemSizeId))
                .unique();
    }
}
