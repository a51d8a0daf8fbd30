/*
 * Resolves point-related lookups against the local greenDAO tables and settings: point group ids,
 * price flags through a point's area, and whether a service fee applies when ordering. The buffet
 * page type in SettingPreference picks the source of points. Type 1 uses the bound point ids in
 * the managed-point settings, and other types use the single BuffetPoint passed in.
 * verifyBuffetPoint and queryPointStatus return Observables: the first checks the locally bound
 * point code, and the second wraps a server call.
 */
package cn.com.pelribex.pad7.model.helper;

import android.text.TextUtils;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.PointControlData;
import cn.com.pelribex.pad7.model.db.entity.Area;
import cn.com.pelribex.pad7.model.db.entity.AreaDao;
import cn.com.pelribex.pad7.model.db.entity.DaoSession;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.db.entity.PointDao;
import cn.com.pelribex.pad7.model.db.entity.PointGroup;
import cn.com.pelribex.pad7.model.db.entity.PointGroupDao;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.PointQueryParams;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointQueryResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PointModel {

    /**
     * Returns an empty list for type 1 when no table is bound, and for other types when
     * buffetPoint is null.
     */
    public List<Long> getGroupList(BuffetPoint buffetPoint) {
        List<Long> list = new ArrayList<>();

        if (SettingPreference.getBuffetPageType() == 1) {
            PointControlData managePoints = SettingPreference.getManagePoints();

            if (managePoints.isBindTable()) {
                list = getPointGroupIdList(managePoints.getPointIdList());
            }

        } else {
            List<Long> pointIdList = new ArrayList<>();
            if (buffetPoint != null) {
                pointIdList.add(buffetPoint.getPointId());
            }
            list = getPointGroupIdList(pointIdList);
        }

        return list;
    }


    /**
     * -1 is the no-value marker both as input and as output. greenDAO unique returns null when no
     * row matches and throws if more than one row matches the point id.
     */
    public long getPointGroupId(long pointId) {
        if (pointId != -1) {
            PointGroup pointGroup = PadApplication.getInstance().getDaoSession()
                                               .getPointGroupDao()
                                               .queryBuilder()
                                               .where(PointGroupDao.Properties.PointId.eq(pointId))
                                               .build().unique();
            if (pointGroup != null) {
                return pointGroup.getGroupId();
            }
        }

        return -1;
    }

    /**
     * Points with no group row are skipped, so the result can be shorter than the input and
     * positions need not line up. For example, ids [3, 8] with only 8 grouped give one group id.
     */
    public List<Long> getPointGroupIdList(List<Long> pointIdList) {
        List<Long> groupIdList = new ArrayList<>();
        if (!ListUtil.isEmpty(pointIdList)) {
            for (long pointId : pointIdList) {
                PointGroup pointGroup = PadApplication.getInstance().getDaoSession()
                                                   .getPointGroupDao()
                                                   .queryBuilder()
                                                   .where(PointGroupDao.Properties.PointId.eq(pointId))
                                                   .build().unique();
                if (pointGroup != null) {
                    groupIdList.add(pointGroup.getGroupId());
                }
            }

        }

        return groupIdList;
    }

    /**
     * Runs on the subscribing thread, since no scheduler is set. It emits the first point whose
     * code equals the bound code and then completes. It errors with PointNotAvailableException
     * when no code is bound or no point matches.
     */
    public Observable<Point> verifyBuffetPoint() {
        return Observable.create(emitter -> {
            String pointCode = SettingPreference.getPointCode();
            if (TextUtils.isEmpty(pointCode)) {
                emitter.onError(new PadException.PointNotAvailableException("未绑定客位"));
                return;
            }

            List<Point> pointList = PadApplication.getInstance()
                    .getDaoSession()
                    .getPointDao()
                    .queryBuilder()
                    .where(PointDao.Properties.Code.eq(SettingPreference.getPointCode()))
                    .build()
                    .list();

            if (!ListUtil.isEmpty(pointList) && pointList.get(0).getCode().equals(pointCode)) {
                emitter.onNext(pointList.get(0));
                emitter.onComplete();
            } else {
                emitter.onError(new PadException.PointNotAvailableException("客位不存在，请检查绑定的客位是否正确"));
            }
        });
    }

    /**
     * Cases: a given point returns its own price flag. With a null point and a page type other
     * than 1, the result is -1. With a null point and type 1, it is the area flag of the first
     * bound point id, or -1 when no table is bound or the list is empty.
     */
    public long getPointPriceFlg(BuffetPoint mPoint) {

        long priceFlag = -1;
        if (mPoint == null) {
            PointControlData pointControlData = SettingPreference.getManagePoints();
            if (SettingPreference.getBuffetPageType() != 1) {
                return priceFlag;
            } else {
                if (pointControlData.isBindTable() && !ListUtil.isEmpty(pointControlData.getPointIdList())) {
                    return loadPriceFlag(pointControlData.getPointIdList().get(0));
                }
            }
        } else {
            priceFlag = mPoint.getPriceFlag();
        }

        return priceFlag;
    }

    /**
     * Walks from the point id to its point row, then from the point's area id to the area row. It
     * returns -1 when the id is -1 or either row is missing.
     */
    public int loadPriceFlag(long curPointId) {
        if (curPointId != -1) {
            DaoSession daoSession = PadApplication.getInstance().getDaoSession();
            Point point = daoSession.getPointDao()
                    .queryBuilder()
                    .where(PointDao.Properties.Id.eq(curPointId))
                    .build()
                    .unique();
            if (point != null) {
                Area area = daoSession.getAreaDao()
                        .queryBuilder()
                        .where(AreaDao.Properties.Id.eq(point.getAreaId()))
                        .build()
                        .unique();
                if (area != null) {
                    return area.getPriceFlag();
                }
            }

        }
        return -1;
    }

    public Observable<PointQueryResponse> queryPointStatus(long pointId) {
        BaseParamsRequest<PointQueryParams> request = new BaseParamsRequest<>();
        request.setParams(new PointQueryParams());
        request.getParams().setPointId(pointId);
        request.getParams().setAppVersion("6.3.0");
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());

        // The raw response goes through ResponseFlatMap.result, so subscribers receive whatever
        // Observable it builds from the wrapper rather than the wrapper itself.
        return BuffetClient.getInstance()
                .getBuffetService()
                .queryPointStatus(request)
                .flatMap(new Function<BaseResponse<PointQueryResponse>, ObservableSource<PointQueryResponse>>() {
                    @Override
                    public ObservableSource<PointQueryResponse> apply(BaseResponse<PointQueryResponse> response) throws Exception {
                        return ResponseFlatMap.result(response);
                    }
                });
    }

    /**
     * Example: with auto-show on and service by point, a point flag of false with an area flag of
     * true gives true. With auto-show off the result is false whatever the point holds.
     */
    public boolean getCurrentPointOrAreaServeWayState(BuffetPoint mPoint) {
        //客位或区域设置了下单时增加服务费
        boolean isAddServiceWhenAddorder = false;

        if (SettingPreference.isAutoShowDefaultServeWay()) {
            //无客位或不按客位判断时直接增加服务费
            if (mPoint == null || !SettingPreference.isServiceByPoint()) {
                return true;
            }
            // A pointId of -1 or a missing point row keeps the result false, even when auto-show
            // is on.
            if (mPoint.getPointId() != -1) {
                Point point = PadApplication.getInstance().getDaoSession().getPointDao().queryBuilder()
                        .where(PointDao.Properties.Id.eq(mPoint.getPointId())).build().unique();
                if (point != null) {
                    Area area = PadApplication.getInstance().getDaoSession().getAreaDao().queryBuilder()
                            .where(AreaDao.Properties.Id.eq(point.getAreaId())).build().unique();
                    isAddServiceWhenAddorder = point.getIsAddServiceWhenAddorder() || (area != null && area.getIsAddServiceWhenAddorder());
                }
            }
        }

        return isAddServiceWhenAddorder;
    }
}
