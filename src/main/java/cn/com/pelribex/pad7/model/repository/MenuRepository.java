/*
 * Builds the menu pages shown for each item class from the local database. getMenuPages returns
 * the stored pages of one class, while filterMenuPages walks every class in code order and
 * renumbers their stored pages into one running sequence. In mixed-template mode it also appends
 * generated pages holding the class's items that no stored page lists. Those items pass through
 * filterItems and are laid out by createNewPage, with one PageInfo counter carried across all
 * classes so order numbers and generated page ids keep rising through a single call.
 */
package cn.com.pelribex.pad7.model.repository;

import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.MenuDetail;
import cn.com.pelribex.pad7.model.db.entity.MenuDetailDao;
import cn.com.pelribex.pad7.model.db.entity.MenuPage;
import cn.com.pelribex.pad7.model.db.entity.MenuPageDao;
import cn.com.pelribex.pad7.model.db.entity.SystemClass;
import cn.com.pelribex.pad7.model.db.entity.SystemClassDao;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.helper.MenuDefineModel;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.menu.MenuConstants;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MenuRepository extends BaseRepository {

    private ItemsRepository itemsRepository;
    private ItemModel itemModel;
    private PointModel pointModel;

    public MenuRepository() {
        itemsRepository = new ItemsRepository();
        itemModel = new ItemModel();
        pointModel = new PointModel();
    }

    public List<MenuPage> getMenuPages(long classId) {
        List<MenuPage> menuList = getDaoSession().getMenuPageDao().queryBuilder()
                .where(MenuPageDao.Properties.ClassId.eq(classId)).orderAsc(MenuPageDao.Properties.OrderNo).build().list();
        for (MenuPage menuPage : menuList) {
            // 触发详情的懒加载
            menuPage.getDetails();
        }
        return menuList;
    }

    /**
     * The returned pages are freshly renumbered: stored pages get their order numbers overwritten
     * as 1, 2, 3 and so on across all classes, and each class's generated pages follow right after
     * its stored ones.
     */
    public List<MenuPage> filterMenuPages(boolean needAuthenticate, boolean checkOverTime, long currentModeId,
                                          BuffetPoint selectedPoint, List<Long> pointItems, List<Long> excludeItemList,
                                          Set<Long> timeHitItemIds) {
        List<MenuPage> currentMenuList = new ArrayList<>();

        // Generated pages are added only when the menu-page mode and the mixed-template setting
        // are both on.
        boolean isMixtemplate = new MenuDefineModel().isMenuPage() && SettingPreference.isMixTemplate();
        List<Long> groupIds = pointModel.getGroupList(selectedPoint);

        List<ItemClassBean> psList = getDaoSession().getItemClassBeanDao().queryBuilder().orderAsc(ItemClassBeanDao.Properties.Code).build().list();
        PageInfo info = new PageInfo();
        info.index = 1;
        // Generated page ids start at the negated current time in milliseconds and count up, so at
        // time T the generated pages get -T, -T+1 and so on.
        info.createId = -System.currentTimeMillis();
        // Every item is loaded once into a map by id so that details can be linked to their item
        // without a query per detail; a detail whose item id is not in the map gets a null item
        // bean.
        List<ItemBean> itemBeans = getDaoSession().getItemBeanDao().queryBuilder().build().list();
        Map<Long, ItemBean> itemMap = new HashMap<>();
        for (ItemBean itemBean : itemBeans) {
            itemMap.put(itemBean.getId(), itemBean);
        }
        for (ItemClassBean ps : psList) {
            List<MenuPage> menuList = getDaoSession().getMenuPageDao().queryBuilder().where(MenuPageDao.Properties.ClassId.eq(ps.getId())).orderAsc(MenuPageDao.Properties.OrderNo).build().list();
            for (MenuPage menuPage : menuList) {
                menuPage.setOrderNo(info.index++);
                // Details are re-queried by page id, and each one is then linked to its page and
                // to its item bean.
                menuPage.setDetails(getDaoSession().getMenuDetailDao().queryBuilder().where(MenuDetailDao.Properties.PageId.eq(menuPage.getPageId())).build().list());
                for (MenuDetail menuDetail : menuPage.getDetails()) {
                    menuDetail.setItemId(menuDetail.getItemId());
                    menuDetail.setPageId(menuPage.getPageId());
                    menuDetail.setItemBean(itemMap.get(menuDetail.getItemId()));
                }
                currentMenuList.add(menuPage);
            }
            // 开启混合模板的话, 把该分类下没有配置到模板的菜品, 依次排到新建的页面上
            if (isMixtemplate) {
                // The raw query selects this class's items that do not appear on any stored page
                // of the same class; the class id is bound to both placeholders.
                List<ItemRelationsPad> itemList = getDaoSession().getItemRelationsPadDao().queryRaw(" JOIN items_pad ip ON T.ITEM_ID=ip._id WHERE CLASS_CUSTOM_ID=? AND T.ITEM_ID NOT IN (SELECT md.ITEM_ID FROM menu_page mp JOIN menu_detail md ON mp._id = md.PAGE_ID WHERE mp.CLASS_ID=? )", String.valueOf(ps.getId()), String.valueOf(ps.getId()));
                List<ItemRelationsPad> filteredItemList = new ArrayList<>();
                filteredItemList.addAll(filterItems(pointItems, excludeItemList, timeHitItemIds, itemList, groupIds, needAuthenticate, checkOverTime));
                // The size check matters because createNewPage always makes at least one page: for
                // an empty list, (0 - 1) / 8 + 1 is 0 + 1 in Java integer division, which would
                // add one empty page.
                if (filteredItemList.size() > 0) {
                    currentMenuList.addAll(createNewPage(ps.getId(), filteredItemList, info, currentModeId));
                }
            }
        }
        return currentMenuList;
    }

    /**
     * Drops hidden items and items outside the point's groups. With no point items, every
     * remaining item is kept. When authentication is needed, an item is kept if it is a point item
     * or is not excluded. Otherwise it is kept only if it is a point item, or if overtime checking
     * is on and the item is in the time-hit set.
     */
    private List<ItemRelationsPad> filterItems(List<Long> pointItems, List<Long> excludeItemList, Set<Long> timeHitItemIds, List<ItemRelationsPad> itemList, List<Long> groupIds, boolean needAuthenticate, boolean checkOverTime) {
        List<ItemRelationsPad> existItems = new ArrayList<>();
        for (ItemRelationsPad item : itemList) {
            if (item.getItemBean().getIsShow() == 0) {
                continue;
            }
            if (!isItemInGroup(item.getItemBean(), groupIds)) {
                continue;
            }
            if (ListUtil.isEmpty(pointItems)) {
                existItems.add(item);
            } else {
                if (needAuthenticate) {
                    if (pointItems.contains(item.getItemId())) {
                        existItems.add(item);
                    } else {
                        if (!excludeItemList.contains(item.getItemId())) {
                            existItems.add(item);
                        }
                    }
                } else {
                    if (checkOverTime && timeHitItemIds.contains(item.getItemId())) {
                        existItems.add(item);
                    } else if (pointItems.contains(item.getItemId())) {
                        existItems.add(item);
                    }
                }
            }
        }
        return existItems;
    }


    /**
     * An empty group list means no group restriction, so every item passes.
     */
    protected boolean isItemInGroup(ItemBean item, List<Long> groupIds) {
        if (!ListUtil.isEmpty(groupIds)) {
            return itemModel.isItemInGroup(item, groupIds);
        }
        return true;
    }

    /**
     * Splits the items into pages in list order: with 13 items and 8 per page it makes 2 pages,
     * and the second page holds items 8 to 12 with detail order numbers 0 to 4.
     */
    private List<MenuPage> createNewPage(long psId, List<ItemRelationsPad> filteredItemList, PageInfo info, long currentModeId) {
        int onePageItemNum = currentModeId == MenuConstants.TYPE_6 ? 6 : 8; // 每页item数量
        int sz = (filteredItemList.size() - 1) / onePageItemNum + 1; // 页数
        List<MenuPage> pageList = new ArrayList<>();
        for (int i = 0; i < sz; i++) {
            MenuPage newPage = new MenuPage();
            newPage.setOrderNo(info.index++);
            newPage.setClassId(psId);
            newPage.setModeId(currentModeId);
            newPage.setPageId(info.createId++);
            pageList.add(newPage);
            int pos = i * onePageItemNum;
            List<MenuDetail> details = new ArrayList<>();
            for (int j = pos; j < pos + onePageItemNum; j++) {
                if (j < filteredItemList.size()) {
                    MenuDetail newItem = new MenuDetail();
                    newItem.setOrderNo(j % onePageItemNum);
                    newItem.setItemId(filteredItemList.get(j).getItemId());
                    newItem.setPageId(newPage.getPageId());
                    newItem.setItemBean(filteredItemList.get(j).getItemBean());
                    details.add(newItem);
                }
            }
            newPage.setDetails(details);
        }
        return pageList;
    }

    /**
     * greenDAO's unique() returns null when no level-1 class matches and throws when more than one
     * does.
     */
    public SystemClass getSystemClassByNameAndCode(String name, String code) {
        SystemClass mRealClass = getDaoSession().getSystemClassDao().queryBuilder()
                .where(SystemClassDao.Properties.Name.eq(name))
                .where(SystemClassDao.Properties.Code.eq(code))
                .where(SystemClassDao.Properties.Level.eq(1)).build().unique();
        return mRealClass;
    }

    public SystemClass getBigSystemClass(long classesId) {
        SystemClass bigClass = getDaoSession().getSystemClassDao().queryBuilder()
                .where(SystemClassDao.Properties.Id.eq(classesId)).build().unique();
        return bigClass;
    }

    /**
     * Mutable counters shared by filterMenuPages and createNewPage: index is the next page order
     * number, and createId is the next generated page id.
     */
    private class PageInfo {
        long createId;
        int index;
    }
}
