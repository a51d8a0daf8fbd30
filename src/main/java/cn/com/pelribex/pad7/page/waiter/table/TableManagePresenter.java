/*
 * Loads areas and tables from the local database for a screen that either manages or binds tables,
 * filters the tables by the chosen area, and saves the checked table ids to preferences. loadAreas
 * sets the mode and picks the starting area, then chains into loadTables, which builds allPoints
 * once, filters it by mAreaId and hands the result to the view. The filtered lists hold the same
 * PointControl objects as allPoints, so check flags changed on them are what savePointControl and
 * the two selection checks read. In bind mode, isPointSelectable and isSelectAllEffect keep all
 * checked tables inside one area.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.PointControl;
import cn.com.pelribex.pad7.model.bean.PointControlData;
import cn.com.pelribex.pad7.model.db.entity.Area;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TableManagePresenter extends BasePresenter<TableManageView> {
    /**
     * Built on the first getPoints call and reused after that, so database changes made later are
     * not picked up and check state survives area switches.
     */
    private List<PointControl> allPoints;
    /**
     * Set by loadAreas; queryAreas, getPoints, savePointControl and the selection checks all read
     * it, so loadAreas must run first.
     */
    private boolean isBindTable;

    public void loadAreas(boolean bindTable) {
        this.isBindTable = bindTable;
        // subscribeOn applies wherever it sits in the chain, so the database read runs on the io
        // scheduler and results arrive on the main thread.
        queryAreas()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Area>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Area> areas) {
                        view.showAreas(areas);
                        // Tables load only after the areas arrive, because queryAreas is what sets
                        // mAreaId for the first filter.
                        loadTables();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Observable<List<Area>> queryAreas() {
        return Observable.create(emitter -> {
            List<Area> areas = new ArrayList<>();
            List<Area> dbAreas = PadApplication.getInstance().getDaoSession().getAreaDao().loadAll();
            // Bind mode lists only real areas and starts on the first one; with no areas mAreaId
            // keeps its previous value. Otherwise a synthetic "全部" entry with AREA_ID_ALL is put
            // in front and selected.
            if (isBindTable) {//如果是绑定客位对话框
                if (dbAreas.size() > 0) {
                    mAreaId = dbAreas.get(0).getId();
                }
                areas = dbAreas;
            } else {
                Area area = new Area();
                area.setId(Constants.AREA_ID_ALL);
                area.setName("全部");
                areas.add(area);
                areas.addAll(dbAreas);
                mAreaId = Constants.AREA_ID_ALL;
            }
            emitter.onNext(areas);
        });
    }

    private long mAreaId;

    public void changeArea(long areaId) {
        // Choosing the area already shown does not reload.
        if (mAreaId != areaId) {
            mAreaId = areaId;
            loadTables();
        }
    }

    public void loadTables() {
        // The loading indicator is dismissed in both onNext and onError.
        view.showLoading();
        getPoints()
                .flatMap(pointStatuses -> filterPoints(pointStatuses))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<PointControl>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<PointControl> pointStatusBeans) {
                        view.dismissLoading();
                        view.showPoints(pointStatusBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Observable<List<PointControl>> getPoints() {
        return Observable.create(emitter -> {
            if (allPoints == null) {
                allPoints = new ArrayList<>();
                List<Point> dbPoints = getDaoSession().getPointDao().loadAll();
                PointControlData pointControlData = SettingPreference.getManagePoints();
                // True when the saved selection belongs to the other mode. For example, ids saved
                // in bind mode and opened in manage mode are dropped, so every table starts
                // unchecked.
                boolean isPointBind = pointControlData.isBindTable() != isBindTable;
                if (isPointBind) {//页面和管理点不一致
                    //页面和存储不一致，则清空之前选中
                    pointControlData.setPointIdList(new ArrayList<>());
                }
                Map<Long, Boolean> pointIdMap = ListUtil.toBooleanMap(pointControlData.getPointIdList());
                for (Point point : dbPoints) {
                    PointControl pointControl = new PointControl();
                    pointControl.setPoint(point);
                    // A table counts as checked when its id is a key in the map; the Boolean value
                    // itself is not read.
                    pointControl.setCheck(pointIdMap.get(point.getId()) != null);
                    allPoints.add(pointControl);
                }
            }
            emitter.onNext(allPoints);
        });
    }

    protected ObservableSource<List<PointControl>> filterPoints(List<PointControl> pointStatuses) {
        // Emits one filtered list and completes. For example, with mAreaId 5 and tables in areas
        // 5, 5 and 7, two tables pass; AREA_ID_ALL passes all three.
        return observer -> {
            List<PointControl> pointStatusBeans = new ArrayList<>();
            for (PointControl status : pointStatuses) {
                //-111 表示全部区域
                if (mAreaId == Constants.AREA_ID_ALL || mAreaId == status.getPoint().getAreaId()) {
                    pointStatusBeans.add(status);
                }
            }
            observer.onNext(pointStatusBeans);
            observer.onComplete();
        };
    }

    public void savePointControl() {
        PointControlData oldControlData = SettingPreference.getManagePoints();
        // The skip rule uses the mode stored from the last save, but the saved record takes the
        // current isBindTable. If the stored mode is manage and nothing is checked, nothing is
        // written; if it is bind, an empty id list is written.
        boolean bindTable = oldControlData.isBindTable();
        // If tables were never loaded there is no selection to save, so the stored data is left as
        // it is.
        if (allPoints != null) {
            List<Long> checkedIds = new ArrayList<>();
            for (PointControl pointControl : allPoints) {
                if (pointControl.isCheck()) {
                    checkedIds.add(pointControl.getPoint().getId());
                }
            }
            if (!bindTable && checkedIds.size() == 0) {//如果为管理桌台
                return;
            }
            PointControlData pointControlData = new PointControlData();
            pointControlData.setBindTable(isBindTable);
            pointControlData.setPointIdList(checkedIds);
            SettingPreference.setManagePoints(pointControlData);
        }
    }

    public boolean isSelectAllEffect(boolean selectAll) {
        // Only selecting all in bind mode is checked. If any table already checked lies outside
        // the current area, the user is shown a message and false is returned. For example, a
        // checked table in area 4 blocks select-all while area 3 is shown.
        if (isBindTable && selectAll) {
            if (allPoints != null) {
                for (PointControl pointControl : allPoints) {
                    if (pointControl.isCheck() && pointControl.getPoint().getAreaId() != mAreaId) {
                        view.confirmMessage("绑定客位不能跨区域绑定客位");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public boolean isPointSelectable(PointControl pointControl) {
        // Unchecking is always allowed, and so is anything in manage mode. Checking a table in
        // area 3 is refused with a message while a table in area 4 is checked, and allowed if only
        // area-3 tables are checked.
        if (isBindTable && !pointControl.isCheck()) {
            if (allPoints != null) {
                for (PointControl control : allPoints) {
                    if (control.isCheck() && control.getPoint().getAreaId() != pointControl.getPoint().getAreaId()) {
                        view.confirmMessage("绑定客位不能跨区域绑定客位");
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
