/*
 * Callbacks the table-management presenter uses to show the loaded areas and the area-filtered
 * table list.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.bean.PointControl;
import cn.com.pelribex.pad7.model.db.entity.Area;

import java.util.List;

public interface TableManageView extends BaseView {
    void showAreas(List<Area> areas);

    void showPoints(List<PointControl> points);
}
