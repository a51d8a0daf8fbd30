/*
 * Carries one table-status reply: the database server's current time as a string, plus two
 * separate PointStatus lists, one for ordinary tables and one for merged-bill tables. Each piece
 * has its own plain getter and setter, and neither list is created here, so both stay null until
 * set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;

import java.util.List;

public class PointStatusListResponse {
    /**
     * 数据库服务当前时间
     */
    private String systemDatetime;
    /**
     * 正常的台位状态
     */
    private List<PointStatus> pointList;
    /**
     * 并单台的台位状态
     */
    private List<PointStatus> virtualPointList;

    /**
     * Returned exactly as stored; no parsing into a date or time happens here.
     */
    public String getSystemDatetime() {
        return systemDatetime;
    }

    public void setSystemDatetime(String systemDatetime) {
        this.systemDatetime = systemDatetime;
    }

    public List<PointStatus> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointStatus> pointList) {
        this.pointList = pointList;
    }

    public List<PointStatus> getVirtualPointList() {
        return virtualPointList;
    }

    public void setVirtualPointList(List<PointStatus> virtualPointList) {
        this.virtualPointList = virtualPointList;
    }
}
