/*
 * Maps a dish to its pad category using the local database: the first ItemRelationsPad row for the
 * item gives a class id, and that id is then looked up among ItemClassBean rows. The static
 * helpers do these lookups and build a ClassGroupBean header, falling back to the group from
 * Constants.createOtherClassForGroup when no class is found, while the overrides plug the same
 * lookups into BasePlanModel.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;

import java.util.List;

public class PadPlanModel extends BasePlanModel {

    public static long getItemPadClassId(long itemId) {
        List<ItemRelationsPad> itemRelationsPadList = PadApplication.getInstance()
                .getDaoSession().getItemRelationsPadDao().queryBuilder()
                .where(ItemRelationsPadDao.Properties.ItemId.eq(itemId)).build().list();
        // With several relation rows only the first one returned is used, and with none the id is
        // 0.
        if (itemRelationsPadList != null && itemRelationsPadList.size() != 0) {
            ItemRelationsPad itemRelationsPad = itemRelationsPadList.get(0);
            return itemRelationsPad.getClassCustomId();
        }
        return 0;
    }

    public static ItemClassBean getItemPadClass(long itemClassId) {
        // greenDAO's unique returns null when no class has this id and throws if more than one row
        // matches.
        return PadApplication.getInstance().getDaoSession().getItemClassBeanDao().queryBuilder()
                .where(ItemClassBeanDao.Properties.Id.eq(itemClassId)).build().unique();
    }

    public static ClassGroupBean getItemPadClassByItemId(long itemId) {
        long itemClassId = getItemPadClassId(itemId);
        ItemClassBean itemClass = getItemPadClass(itemClassId);
        // This also covers items with no relation row, as long as no class row has id 0.
        if (itemClass == null) {
            return Constants.createOtherClassForGroup();
        }
        ClassGroupBean group = new ClassGroupBean();
        group.setItemCode(itemClass.getCode());
        group.setItemClassId(itemClass.getId());
        group.setItemClassName(itemClass.getName());
        group.setSortOrder(itemClass.getSortOrder());
        return group;
    }

    @Override
    protected long getItemClassId(long itemId) {
        return getItemPadClassId(itemId);
    }

    @Override
    protected long getServerItemClassId(OrderSideItem orderSideItem) {
        // Server-side items are classed the same way as local ones, by their item id.
        return getItemClassId(orderSideItem.getItemId());
    }

    @Override
    protected AbsClass getItemClass(long itemClassId) {
        ItemClassBean itemClass = getItemPadClass(itemClassId);
        if (itemClass != null) {
            // The class fields are copied into an AbsClass in the order id, code, name, sort
            // order.
            return new AbsClass(itemClass.getId(),
                    itemClass.getCode(), itemClass.getName(), itemClass.getSortOrder());
        }
        return null;
    }

    @Override
    protected long getTempItemClassId(TempItem tempItem) {
        // Temporary items get class id 0 regardless of their content.
        return 0;
    }
}
