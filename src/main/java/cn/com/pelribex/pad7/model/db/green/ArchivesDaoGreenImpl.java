/*
 * Replaces the locally stored base data (shops, areas, points, item classes, items, sizes, cooking
 * methods, bill remarks, payment ways, set meals, staff, reasons, serve ways and menus) with
 * entity lists taken from server responses. It works through a greenDAO DaoSession taken from the
 * application singleton. deleteAll clears the entity tables one by one. saveBaseInfo then walks a
 * mixed list of response objects, picks each element's type with an instanceof chain, and hands
 * the entity list it carries to a private helper that inserts the whole list in one transaction.
 * The helpers use plain inserts rather than insert-or-replace, so saveBaseInfo is meant to follow
 * deleteAll; rows whose keys are already stored could otherwise conflict.
 */
package cn.com.pelribex.pad7.model.db.green;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.Area;
import cn.com.pelribex.pad7.model.db.entity.DaoSession;
import cn.com.pelribex.pad7.model.db.entity.FullmarkBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemSizeBean;
import cn.com.pelribex.pad7.model.db.entity.MenuDetail;
import cn.com.pelribex.pad7.model.db.entity.MenuModel;
import cn.com.pelribex.pad7.model.db.entity.MenuPage;
import cn.com.pelribex.pad7.model.db.entity.MethodClass;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.db.entity.PointType;
import cn.com.pelribex.pad7.model.db.entity.ReasonCancel;
import cn.com.pelribex.pad7.model.db.entity.ReasonGift;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.SetMealGroup;
import cn.com.pelribex.pad7.model.db.entity.SetMealItem;
import cn.com.pelribex.pad7.model.db.entity.Shop;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.model.db.entity.StaffDuty;
import cn.com.pelribex.pad7.model.db.rxdao.ArchivesDao;
import cn.com.pelribex.pad7.model.http.bean.response.AreaResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BillRemarkResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemMethodResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ItemSizeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MenuDetailResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MenuModelResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MenuPageResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MethodClassResponse;
import cn.com.pelribex.pad7.model.http.bean.response.MethodPublicResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PackageResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PadCustomClassResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PadCustomItemResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PayWayReponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReasonResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ServeWayResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ShopResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SizeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.StaffDutyResponse;
import cn.com.pelribex.pad7.model.http.bean.response.StaffResponse;

import java.util.List;

public class ArchivesDaoGreenImpl implements ArchivesDao {

    /**
     * Set when the object is constructed, so the application's DaoSession must already exist by
     * then; every method here shares this one session.
     */
    private DaoSession mDaoSession = PadApplication.getInstance().getDaoSession();

    @Override
    public void deleteAll() {
        // Each table is cleared by its own call with no surrounding transaction, so a failure
        // partway leaves the earlier tables already empty. PointType is cleared here even though
        // saveBaseInfo inserts no PointType rows.
        mDaoSession.deleteAll(Shop.class);
        mDaoSession.deleteAll(PointType.class);
        mDaoSession.deleteAll(Point.class);
        mDaoSession.deleteAll(ItemClassBean.class);
        mDaoSession.deleteAll(ItemBean.class);
        mDaoSession.deleteAll(ItemRelationsPad.class);
        mDaoSession.deleteAll(ItemSizeBean.class);
        mDaoSession.deleteAll(SizeRelations.class);
        mDaoSession.deleteAll(ItemMethod.class);
        mDaoSession.deleteAll(MethodClass.class);
        mDaoSession.deleteAll(MethodPublic.class);
        mDaoSession.deleteAll(FullmarkBean.class);
        mDaoSession.deleteAll(PayWay.class);
        mDaoSession.deleteAll(SetMealGroup.class);
        mDaoSession.deleteAll(SetMealItem.class);
        mDaoSession.deleteAll(Area.class);
        mDaoSession.deleteAll(Staff.class);
        mDaoSession.deleteAll(ReasonGift.class);
        mDaoSession.deleteAll(ReasonCancel.class);
        mDaoSession.deleteAll(ServeWay.class);
        mDaoSession.deleteAll(MenuModel.class);
        mDaoSession.deleteAll(MenuPage.class);
        mDaoSession.deleteAll(MenuDetail.class);
        mDaoSession.deleteAll(StaffDuty.class);
    }

    @Override
    public void saveBaseInfo(List list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof List) {
                if (list.get(i) == null) {

                } else if (((List) list.get(i)).isEmpty()) {

                }
            } else if (list.get(i) instanceof PackageResponse) {
                // One package response fills two tables, the set-meal groups first and then their
                // items.
                PackageResponse packageResponse = (PackageResponse) list.get(i);
                insertSetMealGroup(packageResponse.getSetMealGroups());
                insertSetMealItem(packageResponse.getSetMealItems());
            } else if (list.get(i) instanceof ShopResponse) {
                insertShop(((ShopResponse) list.get(i)).getShopList());
            } else if (list.get(i) instanceof AreaResponse) {
                insertAreas(((AreaResponse) list.get(i)).getAreaList());
            } else if (list.get(i) instanceof PointResponse) {
                insertPoint(((PointResponse) list.get(i)).getPoints());
            } else if (list.get(i) instanceof PadCustomClassResponse) {
                insertItemClassBean(((PadCustomClassResponse) list.get(i)).getItemClassBeans());
            } else if (list.get(i) instanceof PadCustomItemResponse) {
                // Custom pad items are stored as ItemRelationsPad rows, not as ItemBean rows.
                insertItemPad(((PadCustomItemResponse) list.get(i)).getmItemCustoms());
            } else if (list.get(i) instanceof ItemResponse) {
                insertItemBean(((ItemResponse) list.get(i)).getItemBeans());
            } else if (list.get(i) instanceof SizeResponse) {
                // Here SizeResponse fills the ItemSizeBean table, while ItemSizeResponse below
                // fills SizeRelations; the two names cross over.
                insertItemSizeBean(((SizeResponse) list.get(i)).getItemSizeBeans());
            } else if (list.get(i) instanceof ItemSizeResponse) {
                insertSizeRelations(((ItemSizeResponse) list.get(i)).getmItemSizeBeans());
            } else if (list.get(i) instanceof ItemMethodResponse) {
                insertItemMethod(((ItemMethodResponse) list.get(i)).getItemMethods());
            } else if (list.get(i) instanceof MethodPublicResponse) {
                insertMethodPublic(((MethodPublicResponse) list.get(i)).getMethods());
            } else if (list.get(i) instanceof MethodClassResponse) {
                insertMethodClass(((MethodClassResponse) list.get(i)).getMethodClassList());
            } else if (list.get(i) instanceof BillRemarkResponse) {
                // Bill remarks are stored in the FullmarkBean table.
                insertFullmarkBean(((BillRemarkResponse) list.get(i)).getBillFullMarks());
            } else if (list.get(i) instanceof PayWayReponse) {
                insertPayWay(((PayWayReponse) list.get(i)).getPayWays());
            } else if (list.get(i) instanceof StaffResponse) {
                insertStaff(((StaffResponse) list.get(i)).getEmpList());
            } else if (list.get(i) instanceof StaffDutyResponse) {
                insertStaffDuty(((StaffDutyResponse) list.get(i)).getDutyList());
            } else if (list.get(i) instanceof ReasonResponse) {
                // One reason response fills two tables, cancel reasons first and then gift (free)
                // reasons.
                insertCancelReasons(((ReasonResponse) list.get(i)).getCancelReasonList());
                insertGiftReasons(((ReasonResponse) list.get(i)).getFreeReasonList());
            } else if (list.get(i) instanceof ServeWayResponse) {
                insertServeWays(((ServeWayResponse) list.get(i)).getServeWayList());
            } else if(list.get(i) instanceof MenuModelResponse) {
                insertMenuModels(((MenuModelResponse) list.get(i)).getMenuModeList());
            } else if(list.get(i) instanceof MenuPageResponse) {
                insertMenuPages(((MenuPageResponse) list.get(i)).getMenuPageList());
            } else if(list.get(i) instanceof MenuDetailResponse) {
                insertMenuDetails(((MenuDetailResponse) list.get(i)).getMenuDetailList());
            }
        }
    }

    /**
     * Each insert helper passes its list to the matching generated DAO's insertInTx, which writes
     * all rows in a single database transaction. Either the whole list is stored or, on failure,
     * none of it is.
     */
    private void insertMenuModels(List<MenuModel> menuModeList) {
        mDaoSession.getMenuModelDao().insertInTx(menuModeList);
    }

    private void insertMenuPages(List<MenuPage> menuModelList) {
        mDaoSession.getMenuPageDao().insertInTx(menuModelList);
    }

    private void insertMenuDetails(List<MenuDetail> menuDetailList) {
        mDaoSession.getMenuDetailDao().insertInTx(menuDetailList);
    }

    private void insertServeWays(List<ServeWay> serveWayList) {
        mDaoSession.getServeWayDao().insertInTx(serveWayList);
    }

    private void insertGiftReasons(List<ReasonGift> freeReasonList) {
        mDaoSession.getReasonGiftDao().insertInTx(freeReasonList);
    }

    private void insertCancelReasons(List<ReasonCancel> cancelReasonList) {
        mDaoSession.getReasonCancelDao().insertInTx(cancelReasonList);
    }

    private void insertStaff(List<Staff> empList) {
        mDaoSession.getStaffDao().insertInTx(empList);
    }

    private void insertStaffDuty(List<StaffDuty> dutyList) {
        mDaoSession.getStaffDutyDao().insertInTx(dutyList);
    }

    private void insertShop(List<Shop> shopList) {
        mDaoSession.getShopDao().insertInTx(shopList);
    }

    private void insertAreas(List<Area> areas) {
        mDaoSession.getAreaDao().insertInTx(areas);
    }

    private void insertPoint(List<Point> points) {
        mDaoSession.getPointDao().insertInTx(points);
    }

    private void insertItemClassBean(List<ItemClassBean> itemClassBeans) {
        mDaoSession.getItemClassBeanDao().insertInTx(itemClassBeans);
    }

    /**
     * Stores the custom pad item list under its own DAO, kept apart from the ItemBean list that
     * insertItemBean writes.
     */
    private void insertItemPad(List<ItemRelationsPad> mItemCustoms) {
        mDaoSession.getItemRelationsPadDao().insertInTx(mItemCustoms);
    }

    private void insertItemBean(List<ItemBean> mItemBeans) {
        mDaoSession.getItemBeanDao().insertInTx(mItemBeans);
    }

    private void insertItemSizeBean(List<ItemSizeBean> itemSizeBeans) {
        mDaoSession.getItemSizeBeanDao().insertInTx(itemSizeBeans);
    }

    /**
     * Stores size relations, the per-item size rows that DealDaoGreenImpl looks up by size id and
     * item id.
     */
    private void insertSizeRelations(List<SizeRelations> mItemSizeBeans) {
        mDaoSession.getSizeRelationsDao().insertInTx(mItemSizeBeans);
    }

    private void insertItemMethod(List<ItemMethod> itemMethods) {
        mDaoSession.getItemMethodDao().insertInTx(itemMethods);
    }

    private void insertMethodPublic(List<MethodPublic> methods) {
        mDaoSession.getMethodPublicDao().insertInTx(methods);
    }

    private void insertMethodClass(List<MethodClass> methodClassList) {
        mDaoSession.getMethodClassDao().insertInTx(methodClassList);
    }

    private void insertFullmarkBean(List<FullmarkBean> billFullMarks) {
        mDaoSession.getFullmarkBeanDao().insertInTx(billFullMarks);
    }

    private void insertPayWay(List<PayWay> payWays) {
        mDaoSession.getPayWayDao().insertInTx(payWays);
    }

    /**
     * Stores the package groups that queryDeal later reads back by package id.
     */
    private void insertSetMealGroup(List<SetMealGroup> setMealGroups) {
        mDaoSession.getSetMealGroupDao().insertInTx(setMealGroups);
    }

    private void insertSetMealItem(List<SetMealItem> setMealItems) {
        mDaoSession.getSetMealItemDao().insertInTx(setMealItems);
    }
}
