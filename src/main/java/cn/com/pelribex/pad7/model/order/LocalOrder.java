/*
 * Keeps a process-wide cached copy of an in-progress order in a lazily created singleton.
 * saveLocalOrder copies the pack's containers into a new OrderPack. filterLocalOrder later replays
 * it through an Observable, dropping entries whose dish, size or package sub-items no longer exist
 * in the local database. clear and destroyInstance discard the cache. filterLocalOrder reads
 * savedOrderPack when subscribed, so a pack must have been saved first, which isLocalOrderExist
 * reports.
 */
package cn.com.pelribex.pad7.model.order;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.SetMealItemDao;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 本地缓存的订单
 */

public class LocalOrder {
    private static LocalOrder instance;
    /**
     * Null until a non-empty save succeeds, and set back to null by clear().
     */
    private OrderPack savedOrderPack;

    public static LocalOrder getInstance() {
        if (instance == null) {
            instance = new LocalOrder();
        }
        return instance;
    }

    public static void destroyInstance() {
        instance = null;
    }

    public boolean isLocalOrderExist() {
        return savedOrderPack != null;
    }

    /**
     * 保存本地点菜缓存
     */
    public boolean saveLocalOrder(OrderPack order) {
        //如果点菜正式和临时列表都为空 说明啥点也没点 不保存点单状态缓存
        if (ListUtil.isEmpty(order.orderList) && ListUtil.isEmpty(order.tempOrderList)) {
            // Returns false without touching savedOrderPack, so an earlier saved pack stays in
            // place.
            return false;
        }
        // The new pack gets new lists and a new map, but holds the same item objects and the same
        // per-key lists. Later changes to the caller's containers don't reach it, while changes to
        // the items themselves do.
        savedOrderPack = new OrderPack();
        // A null orderList, orderMap or tempOrderList stays null in the saved pack.
        if (order.orderList != null) {
            savedOrderPack.orderList = new ArrayList<>();
            for (MemoryOrderItem memoryOrderItem : order.orderList) {
                savedOrderPack.orderList.add(memoryOrderItem);
            }
        }
        if (order.orderMap != null) {
            savedOrderPack.orderMap = new HashMap<>();
            for (String key : order.orderMap.keySet()) {
                List<MemoryOrderItem> item = order.orderMap.get(key);
                savedOrderPack.orderMap.put(key, item);
            }
        }
        if (order.tempOrderList!=null){
            savedOrderPack.tempOrderList=new ArrayList<>();
            for (TempOrderItem item : order.tempOrderList) {
                savedOrderPack.tempOrderList.add(item);
            }
        }
        return true;
    }

    public Observable<OrderPack> filterLocalOrder() {
        return Observable.create(e -> {
            OrderPack pack = new OrderPack();
            // Temporary order items are passed through as they are, with no database check.
            pack.tempOrderList = savedOrderPack.tempOrderList;
            // When the saved orderList is null or empty, orderList and orderMap in the emitted
            // pack stay null.
            if (!ListUtil.isEmpty(savedOrderPack.orderList)) {
                pack.orderList = new ArrayList<>();
                pack.orderMap = new HashMap<>();
                for (MemoryOrderItem item : savedOrderPack.orderList) {
                    boolean check = true;
                    // Entries carrying a temp item are dropped from the result entirely.
                    if (item.getTempItem() != null) {
                        continue;
                    }
                    long itemId = item.getItemBean().getId();
                    ItemBeanDao itemBeanDao = PadApplication.getInstance().getDaoSession().getItemBeanDao();
                    SizeRelationsDao sizeRelationsDao = PadApplication.getInstance().getDaoSession().getSizeRelationsDao();
                    SetMealItemDao setMealItemDao = PadApplication.getInstance().getDaoSession().getSetMealItemDao();

                    // Without a size, the dish must exist in the item table by id. With a size, a
                    // size-relation row must match both the item id and the size id.
                    if (item.getSizeBean() == null) {
                        //查找菜品
                        long count = itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(itemId)).buildCount().count();
                        if (count == 0) {
                            check = false;
                        }
                    } else {
                        long sizeId = item.getSizeBean().getId();
                        long count = sizeRelationsDao.queryBuilder()
                                .where(SizeRelationsDao.Properties.ItemId.eq(itemId))
                                .where(SizeRelationsDao.Properties.Id.eq(sizeId))
                                .buildCount().count();
                        if (count == 0) {
                            check = false;
                        }
                    }

                    // Entries with a parent are sub-items. They are skipped here and re-added only
                    // after their parent passes its checks.
                    if (item.getParent() != null) {
                        //一级项 不应该有父级规格
                        continue;
                    }
                    List<MemoryOrderItem> subItemList = item.getSubItemList();
                    if (!ListUtil.isEmpty(subItemList)) {
                        for (MemoryOrderItem subItem : item.getSubItemList()) {
                            // Sub-items without an item bean are temporary ones; they are not
                            // checked and never make the package invalid.
                            if (subItem.getItemBean() == null) {
                                //查找临时项
                                subItem.getTempItem();
                                //todo 套餐临时项如何判断是否有效
                                continue;
                            } else {
                                long count;
                                long subItemId = subItem.getItemBean().getId();
                                // For feast packages a sub-item only has to exist as a dish.
                                // Otherwise a set-meal row must link that sub-item to this
                                // package's id.
                                if (item.getPkgType() == Constants.PKG_TYPE_FEAST) {
                                    count = itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(subItemId)).buildCount().count();
                                } else {
                                    count = setMealItemDao.queryBuilder()
                                            .where(SetMealItemDao.Properties.ItemId.eq(subItemId))
                                            .where(SetMealItemDao.Properties.PkgId.eq(itemId))
                                            .buildCount().count();
                                }
                                // One missing sub-item invalidates the whole package, so the
                                // remaining sub-items are not checked.
                                if (count == 0) {
                                    check = false;
                                    break;
                                }

                            }
                        }
                    }
                    if (!check) {
                        continue;
                    }

                    // The parent is followed directly by its sub-items, e.g. package 12 with
                    // sub-items A and B adds [12, A, B].
                    pack.orderList.add(item);
                    if (!ListUtil.isEmpty(subItemList)) {
                        pack.orderList.addAll(subItemList);
                    }
                    // The map key is the item id as a string, e.g. 12 becomes "12". The value is
                    // the saved list for that key, which is null if the saved map has no such key.
                    pack.orderMap.put(String.valueOf(itemId), savedOrderPack.orderMap.get(String.valueOf(itemId)));
                }
            }
            e.onNext(pack);
        });
    }

    /**
     * Drops only the cached pack; the singleton itself stays.
     */
    public void clear() {
        savedOrderPack = null;
    }
}
