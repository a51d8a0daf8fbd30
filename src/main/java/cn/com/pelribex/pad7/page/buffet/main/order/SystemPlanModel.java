/*
 * Finds the system category an item belongs to by querying the local database through the
 * application's DaoSession. getItemSystemClassByItemId first looks up the item's small class id,
 * then a class linked to the item as a temp item, and finally falls back to the shared "other"
 * group from Constants. The overrides give BasePlanModel class ids for local, temp and server
 * items, and build an AbsClass from a SystemClass row.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.SystemClass;
import cn.com.pelribex.pad7.model.db.entity.SystemClassDao;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;

/**
 * 系统分类点单
 */
public class SystemPlanModel extends BasePlanModel {

    /**
     * Loads the item by primary key and returns 0 when no row exists. getItemSystemClassByItemId
     * then queries class id 0.
     */
    public static long getItemSystemClassId(long itemId) {
        ItemBean item = PadApplication.getInstance().getDaoSession().getItemBeanDao()
                .load(itemId);
        if (item != null) {
            return item.getSmallClassId();
        } else  {
            return 0;
        }
    }

    /**
     * Returns null when no SystemClass has this id.
     */
    public static SystemClass getItemSystemClass(long classId) {
        return PadApplication.getInstance().getDaoSession().getSystemClassDao()
                .queryBuilder().where(SystemClassDao.Properties.Id.eq(classId)).build().unique();
    }

    public static SystemClass getTempItemSystemClass(long itemId) {
        return PadApplication.getInstance().getDaoSession().getSystemClassDao()
                .queryBuilder().where(SystemClassDao.Properties.TempItemID.eq(itemId)).build().unique();
    }

    /**
     * If neither query finds a class, the item is grouped under the generic "other" group, so the
     * result is never null here.
     */
    public static ClassGroupBean getItemSystemClassByItemId(long itemId) {
        long classId = getItemSystemClassId(itemId);
        SystemClass systemClass = getItemSystemClass(classId);
        if (systemClass == null) {
            systemClass = getTempItemSystemClass(itemId);
        }
        if (systemClass == null) {
            return Constants.createOtherClassForGroup();
        } else {
            ClassGroupBean bean = new ClassGroupBean();
            bean.setItemCode(systemClass.getCode());
            bean.setItemClassId(systemClass.getId());
            bean.setItemClassName(systemClass.getName());
            return bean;
        }
    }

    @Override
    protected long getItemClassId(long itemId) {
        return getItemSystemClassId(itemId);
    }

    @Override
    protected long getTempItemClassId(TempItem item) {
        return item.getClassId();
    }

    @Override
    protected long getServerItemClassId(OrderSideItem item) {
        return item.getItemClassId();
    }

    @Override
    protected AbsClass getItemClass(long classId) {
        SystemClass systemClass = getItemSystemClass(classId);
        if (systemClass != null) {
            // Code and name are copied in the argument order AbsClass expects, and the last
            // argument is left null.
            return new AbsClass(systemClass.getId(), systemClass.getCode(), systemClass.getName(), null);
        } else {
            return null;
        }
    }
}
