package cn.com.pelribex.pad7.model.bean;

import cn.com.pelribex.pad7.model.db.entity.Point;

/**
 * A table in the table-management list and whether it is checked.
 */
public class PointControl {
    private Point point;
    private boolean check;

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
