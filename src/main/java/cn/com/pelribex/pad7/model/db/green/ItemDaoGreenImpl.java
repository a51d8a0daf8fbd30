/*
 * Applies server-sent sell-out and quantity-limit updates to the local greenDAO item and size
 * tables, and answers item and pad-class lookups. Each update method first resets the flag or
 * limit on every row of both tables, then writes the new value onto each listed entry, so the list
 * acts as a full snapshot: anything not in it ends up reset. An entry with itemSizeId -1 targets
 * the item row by itemId; any other value targets the size row matching both ids. Both update
 * paths end by detaching cached entities from the two DAOs.
 */
package cn.com.pelribex.pad7.model.db.green;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.model.db.rxdao.ItemDaoRx;
import cn.com.pelribex.pad7.model.http.bean.response.data.ItemUpdate;
import cn.com.pelribex.pad7.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * @desc 菜品dao实现类
 */
public class ItemDaoGreenImpl implements ItemDaoRx {

    /**
     * 清空缓存项之后加上修改的尺码或菜品的缓清标识为1
     *
     * @param items 缓清项
     */
    @Override
    public void updateClear(List<ItemUpdate> items) {
        updateClearWithGreen(items);
        DebugLog.e();
    }

    /**
     * The bulk resets use updateInTx, but the per-entry writes below each run as their own update,
     * so a failure partway through leaves every row reset and only the earlier entries applied.
     */
    private void updateClearWithGreen(List<ItemUpdate> items) {
        ItemBeanDao itemBeanDao = PadApplication.getInstance().getDaoSession().getItemBeanDao();
        // Only rows currently flagged 1 are loaded and reset, so the transaction writes just the
        // rows whose value actually changes.
        List<ItemBean> selloutList = itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.SelloutFlg.eq(1)).build().list();
        //将所有的selloutFlg改为0
        if (selloutList.size() > 0) {
            for (ItemBean selloutBean : selloutList) {
                selloutBean.setSelloutFlg(0);
            }
            itemBeanDao.updateInTx(selloutList);
        }

        SizeRelationsDao sizeRelationsDao = PadApplication.getInstance().getDaoSession().getSizeRelationsDao();
        List<SizeRelations> sizeSelloutList = sizeRelationsDao.queryBuilder().where(SizeRelationsDao.Properties.SelloutFlg.eq(1)).build().list();
        //将所有的selloutFlg改为0
        if (sizeSelloutList.size() > 0) {
            for (SizeRelations sizeSelloutBean : sizeSelloutList) {
                sizeSelloutBean.setSelloutFlg(0);
            }
            sizeRelationsDao.updateInTx(sizeSelloutList);
        }

        // A null list, like an empty one, leaves every row reset with nothing re-flagged.
        if (items != null) {
            // For example, {itemId 12, itemSizeId 3} flags the size row with id 3 and itemId 12,
            // while {itemId 12, itemSizeId -1} flags item row 12 instead.
            for (ItemUpdate item : items) {
                //获取修改成1的条目
                if (item.getItemSizeId() != -1) {//尺码缓清
                    //获取修改项目
                    SizeRelations sizeRelations = sizeRelationsDao.queryBuilder().where(
                            SizeRelationsDao.Properties.Id.eq(item.getItemSizeId()),
                            SizeRelationsDao.Properties.ItemId.eq(item.getItemId())
                    ).build().unique();
                    // unique() gives null when no size row matches both ids, so such entries are
                    // skipped; more than one match makes greenDAO throw.
                    if (sizeRelations != null) {
                        sizeRelations.setSelloutFlg(Constants.FLAG_SELL_OUT);
                        sizeRelationsDao.update(sizeRelations);
                    }
                } else {//菜品缓清
                    ItemBean sizeSelloutBean = itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(item.getItemId())).build().unique();
                    if (sizeSelloutBean != null) {
                        sizeSelloutBean.setSelloutFlg(Constants.FLAG_SELL_OUT);
                        itemBeanDao.update(sizeSelloutBean);
                    }
                }
            }
        }
        // Detaching clears each DAO's identity scope, so later queries build fresh entities from
        // the updated rows instead of handing back cached objects.
        itemBeanDao.detachAll();
        sizeRelationsDao.detachAll();
    }

    /**
     * Same reset-then-apply scheme as the sell-out path, but for limit quantities: every row with
     * a limit above -1 is set back to -1 before the listed entries get their qty.
     */
    private void updateLimitWithGreen(List<ItemUpdate> items) {
        //similar to `updateClearWithGreen()`
        ItemBeanDao beanDao = PadApplication.getInstance().getDaoSession().getItemBeanDao();
        List<ItemBean> limitList = beanDao.queryBuilder().where(ItemBeanDao.Properties.LimitQuantity.gt(-1)).build().list();
        if (limitList.size() > 0) {
            for (ItemBean item : limitList) {
                item.setLimitQuantity(-1);
            }
            beanDao.updateInTx(limitList);
        }

        SizeRelationsDao sizeRelationsDao = PadApplication.getInstance().getDaoSession().getSizeRelationsDao();
        List<SizeRelations> sizeLimitList = sizeRelationsDao.queryBuilder().where(SizeRelationsDao.Properties.LimitQuantity.gt(-1)).build().list();
        if (sizeLimitList.size() > 0) {
            for (SizeRelations item : sizeLimitList) {
                item.setLimitQuantity(-1);
            }
            sizeRelationsDao.updateInTx(sizeLimitList);
        }

        // With a null list every limit simply stays at -1.
        if (items != null) {
            for (ItemUpdate item : items) {
                // The entry's qty becomes the new limit; e.g. {itemId 7, itemSizeId -1, qty 5}
                // sets item row 7's limit to 5, and a size entry sets the limit only on the size
                // row matching both ids.
                if (item.getItemSizeId() != -1) {
                    SizeRelations sizeRelations = sizeRelationsDao.queryBuilder().where(
                            SizeRelationsDao.Properties.Id.eq(item.getItemSizeId()),
                            SizeRelationsDao.Properties.ItemId.eq(item.getItemId())
                    ).build().unique();
                    if (sizeRelations != null) {
                        sizeRelations.setLimitQuantity(item.getQty());
                        sizeRelationsDao.update(sizeRelations);
                    }
                } else {
                    ItemBean sizeLimitBean = beanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(item.getItemId())).build().unique();
                    if (sizeLimitBean != null) {
                        sizeLimitBean.setLimitQuantity(item.getQty());
                        beanDao.update(sizeLimitBean);
                    }
                }
            }
        }
        beanDao.detachAll();
        sizeRelationsDao.detachAll();
    }

    /**
     * 重置所有限量之后，将修改的尺码或菜品的限量设为对应数量
     *
     * @param items 限量项
     */
    @Override
    public void updateLimit(List<ItemUpdate> items) {
        updateLimitWithGreen(items);
        DebugLog.e();
    }

    @Deprecated
    private void updateClearWithSql(List<ItemUpdate> items) {
        String itemSelloutColName = ItemBeanDao.Properties.SelloutFlg.columnName;
        Database db = PadApplication.getInstance().getDatabase();
        db.beginTransaction();
        //将所有的selloutFlg改为0
        String SQL = String.format("UPDATE %s SET %s=0 WHERE %s=1", "items_pad", itemSelloutColName, itemSelloutColName);
        db.execSQL(SQL);

        String sizeSelloutColName = SizeRelationsDao.Properties.SelloutFlg.columnName;
        String SQL2 = String.format("UPDATE %s SET %s=0 WHERE %s=1", "size_relations", sizeSelloutColName, sizeSelloutColName);
        db.execSQL(SQL2);

        if (items != null) {
            for (ItemUpdate item : items) {
                //获取修改成1的条目
                String sqlSizeId = "UPDATE size_relations SET " + sizeSelloutColName + "=" +
                        "1" + " WHERE " + SizeRelationsDao.Properties.ItemId.columnName +
                        "=" + item.getItemId() + " AND " + SizeRelationsDao.Properties.Id.columnName + "=" + item.getItemSizeId();
                db.execSQL(sqlSizeId);

                if (item.getItemSizeId() == -1) {
                    String sqlitemBean = "UPDATE items_pad SET " + sizeSelloutColName + "=" +
                            "1" + " WHERE " + ItemBeanDao.Properties.Id.columnName +
                            "=" + item.getItemId();
                    db.execSQL(sqlitemBean);
                }
            }
        }
    }

    @Deprecated
    private void updateLimitWithSql(List<ItemUpdate> items) {
        String itemLimitColName = ItemBeanDao.Properties.LimitQuantity.columnName;
        Database db = PadApplication.getInstance().getDatabase();
        //将所有的限量改为-1
        String SQL = String.format("UPDATE %s SET %s=-1 WHERE %s!=-1", "items_pad", itemLimitColName, itemLimitColName);
        db.execSQL(SQL);

        String sizeSelloutColName = SizeRelationsDao.Properties.LimitQuantity.columnName;
        String SQL2 = String.format("UPDATE %s SET %s=-1 WHERE %s!=-1", "size_relations", sizeSelloutColName, sizeSelloutColName);
        db.execSQL(SQL2);

        if (items != null) {
            for (ItemUpdate item : items) {
                //将修改的条目设为对应数量
                String sqlSizeId = "UPDATE size_relations SET " + sizeSelloutColName + "=" +
                        item.getQty() + " WHERE " + SizeRelationsDao.Properties.ItemId.columnName +
                        "=" + item.getItemId() + " AND " + SizeRelationsDao.Properties.Id.columnName + "=" + item.getItemSizeId();
                db.execSQL(sqlSizeId);

                if (item.getItemSizeId() == -1) {
                    String sqlitemBean = "UPDATE items_pad SET " + sizeSelloutColName + "=" +
                            item.getQty() + " WHERE " + ItemBeanDao.Properties.Id.columnName +
                            "=" + item.getItemId();
                    db.execSQL(sqlitemBean);
                }
            }
        }
    }

    @Override
    public List<ItemClassBean> getPadClassByItemId(long itemId) {
        // Collects the pad classes linked to the item; with no relation rows the empty list is
        // returned.
        List<ItemClassBean> result = new ArrayList<>();

        // Each relation row contributes the class rows whose id equals its classCustomId, appended
        // in relation order, so a class linked twice appears twice in the result.
        List<ItemRelationsPad> list = PadApplication.getInstance().getDaoSession().getItemRelationsPadDao().queryBuilder().where(ItemRelationsPadDao.Properties.ItemId.eq(itemId)).build().list();
        ItemClassBeanDao dao = PadApplication.getInstance().getDaoSession().getItemClassBeanDao();
        for (ItemRelationsPad entity : list) {
            result.addAll(dao.queryBuilder().where(ItemClassBeanDao.Properties.Id.eq(Long.valueOf(entity.getClassCustomId()))).build().list());
        }

        return result;
    }

    @Override
    public ItemBean getItemById(long itemId) {
        ItemBeanDao itemDao = PadApplication.getInstance().getDaoSession().getItemBeanDao();
        // load() fetches by primary key, serving a cached entity from the identity scope when
        // present, and returns null when no row has that id.
        return itemDao.load(itemId);
    }

}
