package cn.com.pelribex.pad7.model.bean;

import java.util.List;

/**
 * The tables this device manages (ids) and whether they are bound as its own tables.
 */
public class PointControlData {
    private boolean bindTable;
    private List<Long> pointIdList;

    public boolean isBindTable() {
        return bindTable;
    }

    public void setBindTable(boolean bindTable) {
        this.bindTable = bindTable;
    }

    public List<Long> getPointIdList() {
        return pointIdList;
    }

    public void setPointIdList(List<Long> pointIdList) {
        this.pointIdList = pointIdList;
    }
}
