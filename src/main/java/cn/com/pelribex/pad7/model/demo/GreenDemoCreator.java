/*
 * Loads demo data into the local greenDAO database. createData first empties every table through
 * the DaoSession held by PadApplication, then runs one step per table group. Each step reads a
 * named JSON asset with FileUtil, parses it with Gson into a BaseResponse wrapper of the matching
 * response type, and bulk-inserts the lists found in its data. Serve ways are the one group built
 * in code instead of read from an asset. Every step writes through the same application-wide
 * session.
 */
package cn.com.pelribex.pad7.model.demo;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.http.bean.response.AreaResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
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
import cn.com.pelribex.pad7.model.http.bean.response.SizeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.StaffDutyResponse;
import cn.com.pelribex.pad7.model.http.bean.response.StaffResponse;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FileUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;

/**
 * @desc 创建环境
 */

public class GreenDemoCreator {

    /**
     * Wipes and refills the whole database in a fixed sequence. Each insertInTx commits its own
     * transaction, so an exception in one step leaves the earlier groups stored and the later
     * groups empty; nothing here catches it.
     */
    public static void createData() {
        //先清空所有表，再生成演示数据
        for (AbstractDao dao : PadApplication.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }

        // Each step reads only its own asset and writes only its own DAOs, so none depends on rows
        // inserted by an earlier step.
        createStaff();
        createStaffDuty();
        createAreas();
        createPoints();
        createItemClasses();

        // Items come before their relation, size, method and set-meal tables in this sequence,
        // though none of these steps reads back what another inserted.
        createItems();
        createItemRelations();
        createSizes();
        createPublicMethods();
        createMethods();
        createFullmarks();
        createSetmeals();
        createPayways();
        createReasons();
        createServeWays();
        createMenus();
    }

    /**
     * One asset carries two lists: gift reasons go to ReasonGiftDao and cancel reasons go to
     * ReasonCancelDao.
     */
    private static void createReasons() {
        String reason_json = FileUtil.getAssetsJson("reasonlist");
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // ReasonResponse objects for data instead of the generic maps a raw BaseResponse class
        // would give.
        Type type = new TypeToken<BaseResponse<ReasonResponse>>() {}.getType();
        Gson gson = new Gson();
        BaseResponse<ReasonResponse> reasons = gson.fromJson(reason_json, type);
        // If the parsed response or its data is null, the chained getter throws a
        // NullPointerException before anything from this asset is inserted.
        PadApplication.getInstance().getDaoSession().getReasonGiftDao().insertInTx(reasons.getData().getFreeReasonList());
        PadApplication.getInstance().getDaoSession().getReasonCancelDao().insertInTx(reasons.getData().getCancelReasonList());
    }

    /**
     * Same read, parse and insert pattern as the other asset steps, applied to the pay way list.
     */
    private static void createPayways() {
        String payway_json = FileUtil.getAssetsJson("paywaylist");
        Type type = new TypeToken<BaseResponse<PayWayReponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<PayWayReponse> payways = gson.fromJson(payway_json, type);
        PadApplication.getInstance().getDaoSession().getPayWayDao().insertInTx(payways.getData().getPayWays());
    }


    /**
     * Public, so it can be called on its own, but then it adds staff rows without the wipe that
     * createData performs first.
     */
    public static void createStaff() {
        String staff_json = FileUtil.getAssetsJson("emplist");
        Type type = new TypeToken<BaseResponse<StaffResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<StaffResponse> staffs = gson.fromJson(staff_json, type);
        PadApplication.getInstance().getDaoSession().getStaffDao().insertInTx(staffs.getData().getEmpList());
    }


    /**
     * The duty list comes from its own asset and goes into StaffDutyDao, independent of the staff
     * rows.
     */
    public static void createStaffDuty() {
        String staffDutyJson = FileUtil.getAssetsJson("dutylist");
        Type type = new TypeToken<BaseResponse<StaffDutyResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<StaffDutyResponse> staffs = gson.fromJson(staffDutyJson, type);

        PadApplication.getInstance().getDaoSession().getStaffDutyDao()
                .insertInTx(staffs.getData().getDutyList());
    }


    public static void createAreas() {
        String area_json = FileUtil.getAssetsJson("arealist");
        Type type = new TypeToken<BaseResponse<AreaResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<AreaResponse> areas = gson.fromJson(area_json, type);
        PadApplication.getInstance().getDaoSession().getAreaDao().insertInTx(areas.getData().getAreaList());
    }

    /**
     * Builds four fixed serve ways with ids 1 to 4. Each has a code string equal to its id, a
     * display name and its romanized spelling. The fixed ids mean a second call without clearing
     * the table reuses the same keys.
     */
    public static void createServeWays() {
        List<ServeWay> serveWays = new ArrayList<>();
        serveWays.add(new ServeWay(1L, "1", "即起", "ji qi"));
        serveWays.add(new ServeWay(2L, "2", "叫起", "jiao qi"));
        serveWays.add(new ServeWay(3L, "3", "慢起", "man qi"));
        serveWays.add(new ServeWay(4L, "4", "加急", "jia ji"));
        PadApplication.getInstance().getDaoSession().getServeWayDao().insertInTx(serveWays);
    }

    public static void createPoints() {
        String point_json = FileUtil.getAssetsJson("pointlist");
        Type type = new TypeToken<BaseResponse<PointResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<PointResponse> points = gson.fromJson(point_json, type);
        PadApplication.getInstance().getDaoSession().getPointDao().insertInTx(points.getData()
                .getPoints());
    }

    /**
     * One package asset feeds two tables, set-meal groups into SetMealGroupDao and set-meal items
     * into SetMealItemDao, each in its own transaction.
     */
    private static void createSetmeals() {
        String setmealgruop_json = FileUtil.getAssetsJson("pkglist");
        Type type = new TypeToken<BaseResponse<PackageResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<PackageResponse> packageResponse = gson.fromJson(setmealgruop_json, type);
        PadApplication.getInstance().getDaoSession().getSetMealGroupDao().insertInTx(packageResponse
                .getData().getSetMealGroups());
        PadApplication.getInstance().getDaoSession().getSetMealItemDao().insertInTx(packageResponse
                .getData().getSetMealItems());
    }

    private static void createItemClasses() {
        String padcustomclass_json = FileUtil.getAssetsJson("padcustomclasslist");
        Type type = new TypeToken<BaseResponse<PadCustomClassResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<PadCustomClassResponse> padCustomClassResponse = gson.fromJson
                (padcustomclass_json, type);
        PadApplication.getInstance().getDaoSession().getItemClassBeanDao().insertInTx(padCustomClassResponse
                .getData().getItemClassBeans());
    }

    /**
     * Relation rows come from the custom item asset and are stored through ItemRelationsPadDao.
     */
    private static void createItemRelations() {
        String padcustomitem_json = FileUtil.getAssetsJson("padcustomitemlist");
        Type type = new TypeToken<BaseResponse<PadCustomItemResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<PadCustomItemResponse> padCustomItemResponse = gson.fromJson(padcustomitem_json,
                type);
        PadApplication.getInstance().getDaoSession().getItemRelationsPadDao().insertInTx(padCustomItemResponse
                .getData().getmItemCustoms());
    }

    /**
     * Fills three menu tables in order (model, page, detail), each from its own asset. One Gson
     * instance is reused, while a new TypeToken is built for each response type.
     */
    private static void createMenus() {
        String json = FileUtil.getAssetsJson("menumodelist");
        Type type = new TypeToken<BaseResponse<MenuModelResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<MenuModelResponse> data = gson.fromJson(json, type);
        PadApplication.getInstance().getDaoSession().getMenuModelDao().insertInTx(data.getData()
                .getMenuModeList());

        json = FileUtil.getAssetsJson("menupagelist");
        type = new TypeToken<BaseResponse<MenuPageResponse>>() {
        }.getType();
        BaseResponse<MenuPageResponse> menuPageResponse = gson.fromJson(json, type);
        PadApplication.getInstance().getDaoSession().getMenuPageDao().insertInTx(menuPageResponse.getData()
                .getMenuPageList());

        json = FileUtil.getAssetsJson("menudetaillist");
        type = new TypeToken<BaseResponse<MenuDetailResponse>>() {
        }.getType();
        BaseResponse<MenuDetailResponse> menuDetailResponse = gson.fromJson(json, type);
        PadApplication.getInstance().getDaoSession().getMenuDetailDao().insertInTx(menuDetailResponse.getData()
                .getMenuDetailList());
    }

    private static void createItems() {
        String json = FileUtil.getAssetsJson("itemlist");
        Type type = new TypeToken<BaseResponse<ItemResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<ItemResponse> data = gson.fromJson(json, type);
        PadApplication.getInstance().getDaoSession().getItemBeanDao().insertInTx
                (data.getData().getItemBeans());
    }

    /**
     * Counts how often each item id occurs and logs each id seen more than once. For example, ids
     * 5, 7, 5 give counts {5=2, 7=1} and a single log line "id 5, count=2". It only reports and
     * leaves the list unchanged.
     */
    private static void checkRepeatId(List<ItemBean> list) {
        Map<Long, Integer> idMap = new HashMap<>();
        for(ItemBean itemBean: list) {
            Integer count = idMap.get(itemBean.getId());
            // The first sighting starts the count at 1; later sightings increment the boxed value
            // and put it back, since an Integer cannot be changed in place.
            if(count == null) {
                count = 1;
            }else {
                count++;
            }
            idMap.put(itemBean.getId(), count);
        }
        // HashMap iteration order is undefined, so duplicate ids may be logged in any order.
        for(long id: idMap.keySet()) {
            long repeatCount = idMap.get(id);
            if(repeatCount > 1) {
                DebugLog.e("id " + id + ", count=" + idMap.get(id));
            }
        }
    }

    /**
     * The size list goes into ItemSizeBeanDao, then the item size list from a second asset goes
     * into SizeRelationsDao.
     */
    private static void createSizes() {
        String json = FileUtil.getAssetsJson("sizelist");
        Type type = new TypeToken<BaseResponse<SizeResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<SizeResponse> data1 = gson.fromJson(json, type);
        PadApplication.getInstance().getDaoSession().getItemSizeBeanDao().insertInTx(data1.getData()
                .getItemSizeBeans());

        json = FileUtil.getAssetsJson("itemsizelist");
        type = new TypeToken<BaseResponse<ItemSizeResponse>>() {
        }.getType();
        BaseResponse<ItemSizeResponse> data2 = gson.fromJson(json, type);
        PadApplication.getInstance().getDaoSession().getSizeRelationsDao().insertInTx(data2.getData()
                .getmItemSizeBeans());
    }

    @SuppressWarnings("unchecked")
    private static void createPublicMethods() {
        String json = FileUtil.getAssetsJson("methodlist");
        Type type = new TypeToken<BaseResponse<MethodPublicResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<MethodPublicResponse> data = gson.fromJson(json, type);
        PadApplication.getInstance().getDaoSession().getMethodPublicDao().insertInTx(data.getData()
                .getMethods());
    }

    /**
     * Method classes are inserted first from one asset, then item methods from another, both
     * parsed with the same Gson instance.
     */
    @SuppressWarnings("unchecked")
    private static void createMethods() {
        String json = FileUtil.getAssetsJson("methodclasslist");
        Type type = new TypeToken<BaseResponse<MethodClassResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<MethodClassResponse> data = gson.fromJson(json, type);
        PadApplication.getInstance().getDaoSession().getMethodClassDao().insertInTx(data.getData()
                .getMethodClassList());

        json = FileUtil.getAssetsJson("itemmethodlist");
        type = new TypeToken<BaseResponse<ItemMethodResponse>>() {
        }.getType();
        BaseResponse<ItemMethodResponse> data1 = gson.fromJson(json, type);
        PadApplication.getInstance().getDaoSession().getItemMethodDao().insertInTx(data1.getData()
                .getItemMethods());
    }

    /**
     * Bill remarks parsed from their asset are stored through FullmarkBeanDao.
     */
    private static void createFullmarks() {
        String json = FileUtil.getAssetsJson("billremarklist");
        Type type = new TypeToken<BaseResponse<BillRemarkResponse>>() {
        }.getType();
        Gson gson = new Gson();
        BaseResponse<BillRemarkResponse> data = gson.fromJson(json, type);
        PadApplication.getInstance().getDaoSession().getFullmarkBeanDao().insertInTx(data.getData()
                .getBillFullMarks());
    }

}
