/*
 * Answers ordering questions about menu items from the local database: whether an item or size
 * belongs to point groups, its default size, whether it has cooking methods, a hotpot entry or an
 * auxiliary unit, the more-eat add-on rules, its price for a price level, and the limit text for
 * free-order promotions. Queries go through the application's DaoSession query builders, or
 * through raw SQL on its database where method groups are joined. The constructor reads feature
 * flags from SettingPreference once, so an instance keeps the settings that were current when it
 * was created. For free-order limits, the public text methods pick the SelfFreeDetailBean whose
 * "itemId_sizeId" key matches, getSelfLimitErrorText builds the message (using getSelectedCount
 * for whole-order limits), and the limit-count methods parse the number back out of that message.
 */
package cn.com.pelribex.pad7.model.helper;

import android.database.Cursor;
import android.text.TextUtils;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.DaoSession;
import cn.com.pelribex.pad7.model.db.entity.HotpotItemDao;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemMethodDao;
import cn.com.pelribex.pad7.model.db.entity.ItemMoreEat;
import cn.com.pelribex.pad7.model.db.entity.ItemMoreEatDao;
import cn.com.pelribex.pad7.model.db.entity.ItemPlan;
import cn.com.pelribex.pad7.model.db.entity.ItemPlanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemSizeBean;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMenu;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMenuDao;
import cn.com.pelribex.pad7.model.db.entity.MethodMenu;
import cn.com.pelribex.pad7.model.db.entity.MethodMenuDao;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao;
import cn.com.pelribex.pad7.model.db.entity.PointGroupItem;
import cn.com.pelribex.pad7.model.db.entity.PointGroupItemDao;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.model.db.entity.SystemClass;
import cn.com.pelribex.pad7.model.db.entity.SystemClassDao;
import cn.com.pelribex.pad7.model.http.bean.response.SystemAuthReponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.PkgDetail;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no database state, only the four flags below; each query method opens its own lookup, so
 * instances can be created wherever needed.
 */
public class ItemModel {
    private boolean isHasMoreEatAuth; // 单品是否设定了加量加价
    private boolean isWaiterLogin;// 是否服务员登录
    private boolean isHasNewMoreEatIncrement; // 是否开启新加量加价功能
    private boolean isSystemClassPlan; //是否开启销售方案

    /**
     * Snapshot of settings: the more-eat permission counts only when a system auth object exists
     * and its item-more-eat value is 1, and waiter login means buffet page type 2.
     */
    public ItemModel() {
        SystemAuthReponse systemAuth = SettingPreference.getSystemAuth();
        this.isHasMoreEatAuth = systemAuth != null && SettingPreference.getSystemAuth().getItemMoreEatAuth() == 1;
        this.isWaiterLogin = SettingPreference.getBuffetPageType() == 2;
        isHasNewMoreEatIncrement = SettingPreference.isEnableNewMoreEat();
        this.isSystemClassPlan = SettingPreference.isEnableSalesPlan();
    }

    /**
     * 判断指定单品规格是否属于指定分组
     *
     * @param itemId
     * @param itemSizeId
     * @param localGroupIdList
     * @return
     */
    public boolean isItemSizeInGroup(long itemId, long itemSizeId, List<Long> localGroupIdList) {
        // A null or empty group filter means no restriction, so every item/size passes.
        if (ListUtil.isEmpty(localGroupIdList)) {
            return true;
        }
        // Looks up the point-group rows for this exact itemId/itemSizeId pair; callers pass -1 as
        // the size for an item without sizes.
        List<PointGroupItem> localPGItemList = PadApplication.getInstance().getDaoSession().getPointGroupItemDao()
                .queryBuilder().where(PointGroupItemDao.Properties.ItemId.eq(itemId))
                .where(PointGroupItemDao.Properties.ItemSizeId.eq(itemSizeId)).build().list();
        // A pair that has no point-group rows is treated as belonging to every group.
        if (localPGItemList.size() == 0) {
            return true;
        }
        boolean isItemOrItemSizeInGroup = false;
        // Succeeds as soon as one of the pair's group ids is in the filter; e.g. rows in groups 3
        // and 7 with filter [7] give true on the second row.
        for (PointGroupItem pgItem : localPGItemList) {
            isItemOrItemSizeInGroup = localGroupIdList.contains(pgItem.getGroupId());
            if (isItemOrItemSizeInGroup) {
                break;
            }
        }
        return isItemOrItemSizeInGroup;
    }

    /**
     * 判断指定单品或其规格是否属于指定分组
     *
     * @param itemBean
     * @param localGroupIdList
     * @return
     */
    public boolean isItemInGroup(ItemBean itemBean, List<Long> localGroupIdList) {
        // An item with no size rows is checked as the pair (itemId, -1); otherwise each size is
        // checked in turn.
        List<SizeRelations> localSizeRelationList = PadApplication.getInstance().getDaoSession().getSizeRelationsDao().queryBuilder().where(SizeRelationsDao.Properties.ItemId.eq(itemBean.getId())).build().list();
        boolean isItemOrItemSizeInGroup = false;
        if (localSizeRelationList.size() == 0) {
            isItemOrItemSizeInGroup = isItemSizeInGroup(itemBean.getId(), -1, localGroupIdList);
        } else {
            // The item counts as in the group if any size does, and because an ungrouped size
            // returns true, one size without group rows is enough.
            for (SizeRelations size : localSizeRelationList) {
                isItemOrItemSizeInGroup = isItemSizeInGroup(itemBean.getId(), size.getId(), localGroupIdList);
                if (isItemOrItemSizeInGroup) {
                    break;
                }
            }
        }
        return isItemOrItemSizeInGroup;
    }

    /**
     * 判断单品是否有规格
     *
     * @param itemBean
     * @return
     */
    public boolean hasSize(ItemBean itemBean) {
        if (itemBean == null) {
            return false;
        }
        // Requires both the multi-size flag and at least one size entry; a multi-size item with an
        // empty size list has no sizes here.
        return itemBean.getEnableMutiSize() == Constants.ITEM_ENABLE_MULTI_SIZE && itemBean.getSizeList().size() > 0;
    }

    /**
     * 获取单品默认规格
     *
     * @param itemBean
     * @return
     */
    public SizeRelations getDefaultSize(ItemBean itemBean, boolean isExcludeNotSale) {
        if (itemBean == null) {
            return null;
        }
        // Items not flagged multi-size have no default size and get null.
        if (itemBean.getEnableMutiSize() == Constants.ITEM_ENABLE_MULTI_SIZE) {
            SizeRelations def = null;
            for (SizeRelations size : itemBean.getSizeList()) {
                // Sold-out sizes are skipped; the first remaining size is taken, and a later
                // remaining size flagged default replaces it. E.g. A (sold out, default), B, C
                // (default) gives B, then C.
                if (isExcludeNotSale) {
                    if (size.getSelloutFlg() == Constants.FLAG_SELL_OUT) {
                        continue;//规格沽清
                    }
                    if (size.getIsDefault() == 1) {
                        def = size;
                    }
                    if (def == null) {
                        def = size;
                    }
                } else {
                    if (size.getIsDefault() == 1) {
                        def = size;
                    }
                }
            }
            return def;
        }
        return null;
    }

    /**
     * 获取单品规格
     *
     * @param itemId
     * @return
     */
    public SizeRelations getItemSize(long itemId, long sizeId) {
        // Matches on both item id and size id, and returns null when no row matches.
        return getDaoSession().getSizeRelationsDao().queryBuilder().where(SizeRelationsDao.Properties.ItemId.eq(itemId)).where(SizeRelationsDao.Properties.Id.eq(sizeId)).unique();
    }

    /**
     * 构造虚拟SizeRelations
     *
     * @param itemId
     * @param itemPrice
     * @param sizeId
     * @param sizeName
     * @param sizeCode
     * @param sizePinyin
     * @return
     */
    public SizeRelations getFakeItemSize(long itemId, double itemPrice, long sizeId, String sizeName, String sizeCode, String sizePinyin) {
        // Builds an in-memory size carrying only ids, price and name fields; nothing is inserted
        // into the database here.
        SizeRelations sizeRelations = new SizeRelations();
        sizeRelations.setItemId(itemId);
        sizeRelations.setId(sizeId);
        sizeRelations.setStdPrice(itemPrice);

        ItemSizeBean itemSizeBean = new ItemSizeBean();
        itemSizeBean.setId(sizeId);
        itemSizeBean.setName(sizeName);
        itemSizeBean.setCode(sizeCode);
        itemSizeBean.setPinyin(sizePinyin);

        sizeRelations.setSizeBean(itemSizeBean);
        return sizeRelations;
    }

    /**
     * 判断单品是否有作法
     *
     * @param itemId
     * @return
     */
    public boolean isItemHasMethod(long itemId) {
        // A size id of -1 drops the size filter, and false limits the method-group branch to
        // required groups.
        return isItemSizeHasMethod(itemId, -1, false);
    }

    /**
     * 判断单品规格是否有作法
     *
     * @param itemId
     * @param sizeId
     * @return
     */
    public boolean isItemSizeHasMethod(long itemId, long sizeId) {
        return isItemSizeHasMethod(itemId, sizeId, false);
    }

    /**
     * 判断单品规格是否有作法, -1 则查是否单品有作法
     *
     * @param itemId
     * @param sizeId
     * @return
     */
    public boolean isItemSizeHasMethod(long itemId, long sizeId, boolean isIncludeFreeMethod) {
        boolean isHasMethod;
        // Chooses the data source from settings. With the shop menu off, protocol beyond 22 and
        // method groups applied, it counts method-group rows. With the shop menu on and method
        // groups applied, it counts required rows in method_group_menu. Otherwise any ItemMethod
        // row for the item counts, and sizeId is ignored.
        if (!SettingPreference.isEnableShopMenu() && ProtocalVersion.isBeyond22() && SettingPreference.isApplyMethodGroup()) {
            if (isIncludeFreeMethod) {
                // Counts methods with fee 0 reachable through any group linked to the item. The
                // is_need flag is not checked here, so optional groups also count.
                String sql = "select count(*) from method_group_item mgi join method_group_method mgm on mgi.group_id=mgm.group_id" +
                        " join methods_pub mp on mgm.method_id=mp._id and mp.fee = 0 where mgi.item_id=?";
                String[] selectionArgs = new String[]{String.valueOf(itemId)};
                // The selection array is rebuilt with a second argument only when the extra
                // placeholder is appended, so placeholders and arguments stay in step.
                if (sizeId != -1) {
                    sql += " and mgi.item_size_id=?";
                    selectionArgs = new String[]{String.valueOf(itemId), String.valueOf(sizeId)};
                }

                Cursor c = PadApplication.getInstance().getDatabase().rawQuery(sql, selectionArgs);
                // count(*) yields one row; a count above zero means at least one matching method.
                // The cursor is closed before returning.
                if (c.moveToNext()) {
                    int count = c.getInt(0);
                    isHasMethod = count > 0;
                } else {
                    isHasMethod = false;
                }
                c.close();
            } else {
                // Without free methods, only groups marked required (is_need=1) count, so an item
                // with only optional groups returns false.
                String sql = "select count(*) from method_group_item mgi join method_group mg on mgi.group_id=mg.group_id" +
                        " and mg.is_need=1 where mgi.item_id=?";
                String[] selectionArgs = new String[]{String.valueOf(itemId)};
                if (sizeId != -1) {
                    sql += " and mgi.item_size_id=?";
                    selectionArgs = new String[]{String.valueOf(itemId), String.valueOf(sizeId)};
                }

                Cursor c = PadApplication.getInstance().getDatabase().rawQuery(sql, selectionArgs);
                if (c.moveToNext()) {
                    int count = c.getInt(0);
                    isHasMethod = count > 0;
                } else {
                    isHasMethod = false;
                }
                c.close();
            }
        } else if ((SettingPreference.isEnableShopMenu() && SettingPreference.isApplyMethodGroup())) {
            // Shop-menu variant: required rows are stored per item and size directly in
            // method_group_menu, with no join.
            String sql = "select count(*) from method_group_menu where is_need=1 and item_id=?";
            String[] selectionArgs = new String[]{String.valueOf(itemId)};
            if (sizeId != -1) {
                sql += " and item_size_id=?";
                selectionArgs = new String[]{String.valueOf(itemId), String.valueOf(sizeId)};
            }
            Cursor c = PadApplication.getInstance().getDatabase().rawQuery(sql, selectionArgs);
            if (c.moveToNext()) {
                int count = c.getInt(0);
                isHasMethod = count > 0;
            } else {
                isHasMethod = false;
            }
            c.close();
        } else {
            long count = PadApplication.getInstance().getDaoSession().getItemMethodDao().queryBuilder().where(ItemMethodDao.Properties.ItemId.eq(itemId)).buildCount().count();
            isHasMethod = count > 0;
        }
        return isHasMethod;
    }

    /**
     * Same required-group count as the method-group branch above, but it runs regardless of the
     * shop-menu, protocol or method-group settings.
     */
    public boolean isFeastSubHasRequestedMethod(long itemId, long sizeId) {
        String sql = "select count(*) from method_group_item mgi join method_group mg on mgi.group_id=mg.group_id" +
                " and mg.is_need=1 where mgi.item_id=?";
        String[] selectionArgs = new String[]{String.valueOf(itemId)};
        if (sizeId != -1) {
            sql += " and mgi.item_size_id=?";
            selectionArgs = new String[]{String.valueOf(itemId), String.valueOf(sizeId)};
        }
        boolean isHasMethod;
        Cursor c = PadApplication.getInstance().getDatabase().rawQuery(sql, selectionArgs);
        if (c.moveToNext()) {
            int count = c.getInt(0);
            isHasMethod = count > 0;
        } else {
            isHasMethod = false;
        }
        c.close();
        return isHasMethod;
    }

    /**
     * 判断是否是火锅设备单品
     *
     * @param itemId
     * @return
     */
    public boolean isHotPotItem(long itemId) {
        // Any hotpot row for the item id makes it a hotpot item.
        Long count = PadApplication.getInstance().getDaoSession().getHotpotItemDao().queryBuilder()
                .where(HotpotItemDao.Properties.Itemid.eq(itemId)).buildCount().count();
        return count > 0;
    }

    /**
     * 判断单品是否有辅助单位
     *
     * @param itemId
     * @return
     */
    public boolean isHasAssistUnit(long itemId) {
        ItemBean item = getDaoSession().getItemBeanDao().queryBuilder().where(ItemBeanDao.Properties.Id.eq(itemId)).build().unique();
        if (item == null) {
            return false;
        }
        // Needs both a non-null auxiliary unit name and a non-zero auxiliary unit id; a missing
        // item row gives false.
        return !(item.getAuxiliaryUnitName() == null || item.getAuxiliaryUnitId() == 0);
    }

    /**
     * 判断单品是否有加量加价
     *
     * @param itemId
     * @return
     */
    public boolean isHasMoreEat(long itemId, boolean isPkgChild) {
        //全局是否设置加量加价
        if (!isHasMoreEatAuth) {
            // Three gates come before any query: the more-eat permission, a waiter login, and the
            // item not being a package child.
            return false;
        } else {
            //是否服务员登录
            if (!isWaiterLogin) {
                return false;
            } else if (isPkgChild) {
                return false;
            }
        }
        // Only more-eat links whose target item still exists in the item table count, so links to
        // deleted items give false.
        List<ItemBean> moreEatList = new ArrayList<>();
        List<ItemMoreEat> listMore = getDaoSession().getItemMoreEatDao().queryBuilder().where(ItemMoreEatDao.Properties.ItemId.eq(itemId)).build().list();
        for (ItemMoreEat item : listMore) {
            ItemBean itemBean = getDaoSession().getItemBeanDao().queryBuilder().where(ItemBeanDao.Properties.Id.eq(item.getMoreEatId())).build().unique();
            if (itemBean != null) {
                moreEatList.add(itemBean);
            }
        }
        return moreEatList.size() > 0;
    }

    /**
     * 判断单品是否【分量计价】单品
     *
     * @param itemId
     * @return
     */
    public boolean isNewMoreEatItem(long itemId) {
        // Needs the new more-eat feature, sales plans and a waiter login all enabled. The item's
        // small class must then exist and be marked associated-part.
        if (isHasNewMoreEatIncrement && isSystemClassPlan && isWaiterLogin) {
            ItemBean itemBean = getDaoSession().getItemBeanDao().queryBuilder().where(ItemBeanDao.Properties.Id.eq(itemId)).build().unique();
            if (itemBean != null) {
                long classId = itemBean.getSmallClassId();
                SystemClass systemClass = getDaoSession().getSystemClassDao().queryBuilder().where(SystemClassDao.Properties.Id.eq(classId)).build().unique();
                return systemClass != null && systemClass.getIsAssociatedPart();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 单品是否有公共口味
     *
     * @param itemId
     * @return
     */
    public boolean isHasShopMenuMethod(long itemId) {
        // Walks from the item's menu method groups to their menu methods, then to the public
        // method table, and returns true at the first method id found there. Groups without menu
        // methods are skipped.
        List<MethodGroupMenu> methodGroupMenuList = getDaoSession()
                .getMethodGroupMenuDao().queryBuilder()
                .where(MethodGroupMenuDao.Properties.ItemId.eq(itemId))
                .build().list();
        if (!ListUtil.isEmpty(methodGroupMenuList)) {
            for (MethodGroupMenu methodGroupMenu : methodGroupMenuList) {
                List<MethodMenu> methodMenus = getDaoSession()
                        .getMethodMenuDao().queryBuilder()
                        .where(MethodMenuDao.Properties.ItemId.eq(methodGroupMenu.getItemId()))
                        .where(MethodMenuDao.Properties.GroupId.eq(methodGroupMenu.getGroupId()))
                        .build().list();
                if (ListUtil.isEmpty(methodMenus)) {
                    continue;
                }
                for (MethodMenu methodMenu : methodMenus) {
                    List<MethodPublic> methodPublicList = getDaoSession()
                            .getMethodPublicDao().queryBuilder()
                            .where(MethodPublicDao.Properties.Id.eq(methodMenu.getMethodId()))
                            .build().list();
                    if (!ListUtil.isEmpty(methodPublicList)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 该单品是否参与部分分类加量加价
     *
     * @param itemBean
     * @return
     */
    public boolean isPartClassOrder(ItemBean itemBean) {
        // itemBean must be non-null. The class is looked up even when the new more-eat feature is
        // off, but the result is then false.
        SystemClass class2 = getDaoSession().getSystemClassDao().queryBuilder().where(SystemClassDao.Properties.Id.eq(itemBean.getSmallClassId())).build().unique();
        return isHasNewMoreEatIncrement && class2 != null && class2.getIsPartClass();
    }

    private DaoSession getDaoSession() {
        return PadApplication.getInstance().getDaoSession();
    }

    /**
     * 查询某个单品对应价格体系的Price
     *
     * @param itemId
     * @param sizeId
     * @param priceLevel
     * @return
     */
    public ItemPrice loadItemPrice(long itemId, long sizeId, long priceLevel) {
        //优先查询分量计价的Price
        List<ItemPlan> list = getDaoSession().getItemPlanDao().queryBuilder().where(ItemPlanDao.Properties.ItemId.eq(itemId)).where(ItemPlanDao.Properties.ItemSizeId.eq(sizeId)).build().list();
        // A sales-plan row for the item/size takes precedence over standard prices; when several
        // exist, the first returned is used.
        ItemPlan plan = list.size() > 0 ? list.get(0) : null;
        ItemPrice price = new ItemPrice(0.0, plan, false);
        if (plan != null) {
            // Price levels 1 to 3 pick the matching plan column, and any other level, including 0,
            // uses the plan's base price. E.g. level 2 uses getPriceTwo().
            switch ((int) priceLevel) {
                case 1:
                    price.setPresentPrice(plan.getPriceOne());
                    break;
                case 2:
                    price.setPresentPrice(plan.getPriceTwo());
                    break;
                case 3:
                    price.setPresentPrice(plan.getPriceThree());
                    break;
                default:
                    price.setPresentPrice(plan.getPrice());
                    break;
            }
            price.setPriceType(plan.getPriceType());
        } else {
            // Without a plan, a size id other than -1 reads the size's standard price, otherwise
            // the item's. If no row is found, setPresentPrice is never called.
            try {
                if (sizeId != -1) {
                    SizeRelations size = getDaoSession().getSizeRelationsDao().queryBuilder().where(SizeRelationsDao.Properties.ItemId.eq(itemId)).where(SizeRelationsDao.Properties.Id.eq(sizeId)).build().unique();
                    if (size != null) {
                        price.setPresentPrice(size.getStdPrice());
                    }
                } else {
                    ItemBean item = getDaoSession().getItemBeanDao().queryBuilder().where(ItemBeanDao.Properties.Id.eq(itemId)).build().unique();
                    if (item != null) {
                        price.setPresentPrice(item.getStdPrice());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return price;
    }

    /**
     * Builds a price with no plan, setting only the origin price passed in.
     */
    public ItemPrice loadItemPrice(double originPrice) {
        ItemPrice price = new ItemPrice(0.0, null, false);
        price.setOriginPrice(originPrice);
        return price;
    }

    /**
     * 自由点单超量错误提示
     */
    public String isSelfOrderOverLimit(MemoryOrderItem orderItem, int menuCount, List<QueryOrderItem> orderList) {
        // Picks the free-order detail from the order line according to its view type. A set main
        // uses its own or its deal's detail, a set sub uses its extended set-meal detail or its
        // own list, and other lines use their item view bean. A promote id of 0 means no promotion
        // and no message.
        String errorText = "";
        if (orderItem.getType() == Constants.ITEM_VIEW_TYPE_SET_MAIN) {
            if (orderItem.getDealBean() == null) {
                errorText = getSelfLimitErrorText(orderItem.getSelfBean(), orderItem.getCount(), orderItem.getName(), menuCount, orderList);
            } else {
                if (orderItem.getDealBean().getPromoteId() != 0) {
                    errorText = getSelfLimitErrorText(orderItem.getDealBean().getSelfBean(), orderItem.getCount(), orderItem.getName(), menuCount, orderList);
                }
            }
        } else if (orderItem.getType() == Constants.ITEM_VIEW_TYPE_SET_SUB) {
            if (orderItem.getSetmealItemExtend() != null) {
                if (orderItem.getSetmealItemExtend().getPromoteId() != 0) {
                    errorText = getSelfLimitErrorText(orderItem.getSetmealItemExtend().getSelfBean(), orderItem.getCount(), orderItem.getName(), menuCount, orderList);
                }
            } else if (orderItem.getPromoteId() != 0) {
                // With several details, the one whose "itemId_sizeId" key matches the line's size
                // is used. If several match, the last wins; if none match, the result is null.
                if (orderItem.getSelfBeanList().size() > 1) {
                    String key = orderItem.getSizeBean().getItemId() + "_" + orderItem.getSizeBean().getId();
                    for (SelfFreeDetailBean selfFreeDetailBean : orderItem.getSelfBeanList()) {
                        String detailKey = selfFreeDetailBean.getItemId() + "_" + selfFreeDetailBean.getItemSizeId();
                        if (key.equals(detailKey)) {
                            errorText = getSelfLimitErrorText(selfFreeDetailBean, orderItem.getCount(), orderItem.getName(), menuCount, orderList);
                        }
                    }
                } else {
                    // A single detail is used without checking its key; an empty list would throw
                    // here.
                    errorText = getSelfLimitErrorText(orderItem.getSelfBeanList().get(0), orderItem.getCount(), orderItem.getName(), menuCount, orderList);
                }
            }
        } else {
            if (orderItem.getItemViewBean().getPromoteId() != 0) {
                // The key match needs a size bean; if getSizeBean() is null, the first detail is
                // used even when there are several.
                if (orderItem.getItemViewBean().getSelfBeanList().size() > 1 && orderItem.getItemViewBean().getSizeBean() != null) {
                    String key = orderItem.getItemViewBean().getSizeBean().getItemId() + "_" + orderItem.getItemViewBean().getSizeBean().getId();
                    for (SelfFreeDetailBean selfFreeDetailBean : orderItem.getItemViewBean().getSelfBeanList()) {
                        String detailKey = selfFreeDetailBean.getItemId() + "_" + selfFreeDetailBean.getItemSizeId();
                        if (key.equals(detailKey)) {
                            errorText = getSelfLimitErrorText(selfFreeDetailBean, orderItem.getCount(), orderItem.getName(), menuCount, orderList);
                        }
                    }
                } else {
                    errorText = getSelfLimitErrorText(orderItem.getItemViewBean().getSelfBeanList().get(0), orderItem.getCount(), orderItem.getName(), menuCount, orderList);
                }
            }
        }
        // An empty text becomes null, so callers test for null rather than emptiness.
        if (!TextUtils.isEmpty(errorText)) {
            return errorText;
        } else {
            return null;
        }
    }

    /**
     * 自由点单超量错误提示
     */
    public String getSelfNormalOrderErrorText(ItemViewBean itemViewBean, int menuCount, List<QueryOrderItem> orderList) {
        // Same selection as the normal-item branch above, but driven by an ItemViewBean and its
        // default size.
        String errorText = "";
        if (itemViewBean.getPromoteId() != 0) {
            if (itemViewBean.getSelfBeanList().size() > 1) {
                // Only the entry of the size the menu shows is used: the default size, or -1 when
                // the item has none flagged default.
                String key = itemViewBean.getBean().getId() + "_" + (itemViewBean.getDefSizeBean() == null ? -1 : itemViewBean.getDefSizeBean().getId());
                for (SelfFreeDetailBean selfFreeDetailBean : itemViewBean.getSelfBeanList()) {
                    String detailKey = selfFreeDetailBean.getItemId() + "_" + selfFreeDetailBean.getItemSizeId();
                    if (key.equals(detailKey)) {
                        errorText = getSelfLimitErrorText(selfFreeDetailBean, itemViewBean.getCount(), itemViewBean.getName(), menuCount, orderList);
                    }
                }
            } else {
                errorText = getSelfLimitErrorText(itemViewBean.getSelfBeanList().get(0), itemViewBean.getCount(), itemViewBean.getName(), menuCount, orderList);
            }
        }
        if (!TextUtils.isEmpty(errorText)) {
            return errorText;
        } else {
            return null;
        }
    }

    /**
     * 自由点单超量错误提示（按规格）
     */
    public String getSizeSelfNormalOrderErrorText(ItemViewBean itemViewBean, long defSizeId, int menuCount, List<QueryOrderItem> orderList) {
        // Like getSelfNormalOrderErrorText, but the size comes from the caller's defSizeId. The
        // item id is read from getDefSizeBean(), which must be non-null when the bean has more
        // than one detail.
        String errorText = "";
        if (itemViewBean.getPromoteId() != 0) {
            if (itemViewBean.getSelfBeanList().size() > 1) {
                String key = itemViewBean.getDefSizeBean().getItemId() + "_" + defSizeId;
                for (SelfFreeDetailBean selfFreeDetailBean : itemViewBean.getSelfBeanList()) {
                    String detailKey = selfFreeDetailBean.getItemId() + "_" + selfFreeDetailBean.getItemSizeId();
                    if (key.equals(detailKey)) {
                        errorText = getSelfLimitErrorText(selfFreeDetailBean, itemViewBean.getCount(), itemViewBean.getName(), menuCount, orderList);
                    }
                }
            } else {
                errorText = getSelfLimitErrorText(itemViewBean.getSelfBeanList().get(0), itemViewBean.getCount(), itemViewBean.getName(), menuCount, orderList);
            }
        }
        if (!TextUtils.isEmpty(errorText)) {
            return errorText;
        } else {
            return null;
        }
    }

    /**
     * 获取自由点单超量错误提示文本
     */
    private String getSelfLimitErrorText(SelfFreeDetailBean selfFreeDetailBean, double orderCount, String name, int currentCount, List<QueryOrderItem> orderList) {
        // Limit type 1 is per order: limitQty × currentCount. Type 2 is whole order scaled by
        // currentCount minus the quantity already ordered. Type 3 is whole order minus the
        // quantity already ordered. E.g. limitQty 2, currentCount 3 and 4 already ordered give 6,
        // 2 and -2.
        String errorText;
        if (selfFreeDetailBean != null) {
            if (selfFreeDetailBean.getLimitType() == 1) {
                // A message is produced whenever the limit is above FLAG_NO_LIMIT. The orderCount
                // parameter does not enter the result, and other limit types return null.
                if (selfFreeDetailBean.getLimitQty() > Constants.FLAG_NO_LIMIT) {
                    errorText = "您当前所点的品项【" + name + "】\n" + "已超过每单最大点单数量" + FormatUtil.formatNumber(selfFreeDetailBean.getLimitQty() * currentCount);
                    return errorText;
                }
            } else if (selfFreeDetailBean.getLimitType() == 2) {
                double count = getSelectedCount(selfFreeDetailBean.getItemId() + "_" + selfFreeDetailBean.getItemSizeId(), orderList);
                if (selfFreeDetailBean.getLimitQty() > Constants.FLAG_NO_LIMIT) {
                    errorText = "您当前所点的品项【" + name + "】\n" + "已超过全单最大点单数量" + FormatUtil.formatNumber(selfFreeDetailBean.getLimitQty() * currentCount - count);
                    return errorText;
                }
            } else if (selfFreeDetailBean.getLimitType() == 3) {
                double count = getSelectedCount(selfFreeDetailBean.getItemId() + "_" + selfFreeDetailBean.getItemSizeId(), orderList);
                if (selfFreeDetailBean.getLimitQty() > Constants.FLAG_NO_LIMIT) {
                    errorText = "您当前所点的品项【" + name + "】\n" + "已超过全单最大点单数量" + FormatUtil.formatNumber(selfFreeDetailBean.getLimitQty() - count);
                    return errorText;
                }
            }
        }
        return null;
    }

    /**
     * 返回已点的某个单品或者规格已点的数量
     *
     * @param targetId 对应id--单品或者规格
     * @param orderList
     * @return
     */
    private double getSelectedCount(String targetId, List<QueryOrderItem> orderList) {
        // Sums quantities of earlier order lines whose "itemId_sizeId" key equals targetId. A line
        // with a package list contributes only its matching package children, never its own key.
        double alreadyCount = 0;
        for (QueryOrderItem orderItem : orderList) {
            if (ListUtil.isEmpty(orderItem.getPkgList())) {
                String key = orderItem.getItemId() + "_" + orderItem.getItemSizeId();
                if (targetId.equals(key)) {
                    alreadyCount += orderItem.getQuantity();
                }
            } else {
                for (PkgDetail pkgDetail : orderItem.getPkgList()) {
                    String pkgKey = pkgDetail.getId() + "_" + pkgDetail.getSizeId();
                    if (targetId.equals(pkgKey)) {
                        double pkgCount = pkgDetail.getQuantity();
                        alreadyCount += pkgCount;
                    }
                }
            }
        }
        return alreadyCount;
    }

    /**
     * Delegates unchanged; it exists as a second entry point to the same message.
     */
    public String getSelfErrorText(ItemViewBean itemViewBean, int menuCount, List<QueryOrderItem> orderList) {
        return  getSelfNormalOrderErrorText(itemViewBean, menuCount, orderList);

    }

    /**
     * Delegates unchanged to the size-specific variant with the caller's defSizeId.
     */
    public String getSizeSelfErrorText(ItemViewBean itemViewBean, long defSizeId, int menuCount, List<QueryOrderItem> orderList) {
        return getSizeSelfNormalOrderErrorText(itemViewBean, defSizeId, menuCount, orderList);
    }

    public double getSelfOrderLimitCount(ItemViewBean itemViewBean, int menuCount, List<QueryOrderItem> orderList) {
        String errorText = getSelfErrorText(itemViewBean, menuCount, orderList);
        // The limit is recovered from the message: the text after the last "量" is parsed as a
        // number. E.g. "...最大点单数量6" gives 6.0, so this relies on FormatUtil.formatNumber producing
        // text that Double.parseDouble accepts.
        if (!TextUtils.isEmpty(errorText)) {
            // 取提示文本末尾的数量
            int splitIndex = errorText.lastIndexOf("量");
            String countText = errorText.substring(splitIndex + 1);
            return Double.parseDouble(countText);
        } else {
            // 999999999 is the value returned when no limit applies.
            return 999999999;
        }
    }

    public double getSizeSelfOrderLimitCount(ItemViewBean itemViewBean, long defSizeId, int menuCount, List<QueryOrderItem> orderList) {
        String errorText = getSizeSelfErrorText(itemViewBean, defSizeId, menuCount, orderList);
        if (!TextUtils.isEmpty(errorText)) {
            // 取提示文本末尾的数量
            int splitIndex = errorText.lastIndexOf("量");
            String countText = errorText.substring(splitIndex + 1);
            // Same parsing as getSelfOrderLimitCount, applied to the size-specific message.
            return Double.parseDouble(countText);
        } else {
            return 999999999;
        }
    }

    /**
     * 找到主品
     * @param parentOrderId
     * @param orderList
     * @return
     */
    public QueryOrderItem findMainItem(final String parentOrderId, List<QueryOrderItem> orderList) {
        // Linear scan returning the first line whose scId equals parentOrderId, or null; each
        // line's scId must be non-null for equals to be called.
        for (QueryOrderItem mainOrderItem: orderList) {
            if (mainOrderItem.getScId().equals(parentOrderId)) {
                return mainOrderItem;
            }
        }
        return null;
    }
}
