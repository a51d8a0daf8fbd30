/*
 * Mutable record for one pause entry: an id, a sort value, a bsId, begin and end times as strings,
 * the pause start and end split into separate date and time strings, and four Date bounds. None of
 * its methods parse, compare or validate these values against each other. For example,
 * pauseStartTime may fall outside startTopLimit and startBottomLimit without any error. Every
 * field starts at its default, 0 or null, until its setter runs.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

import java.util.Date;

public class PauseTimeInfo {

    private long id;
    private int sort;
    private long bsId;
    /**
     * beginTime and endTime are kept apart from the four pause date and time strings, and no
     * method here derives one from the other.
     */
    private String beginTime;
    private String endTime;

    /**
     * Date and time are stored in separate string fields, so a caller must set both halves to
     * describe one moment.
     */
    private String pauseStartDate; //暂停开始日期
    private String pauseStartTime; //暂停开始时间
    private String pauseEndDate; //暂停结束日期
    private String pauseEndTime;  //暂停结束时间

    //暂停开始时间的最顶端限制
    private Date startTopLimit;

    //暂停开始时间的最底端限制
    private Date startBottomLimit;

    //暂停结束时间的最顶端限制
    private Date endTopLimit;

    //暂停结束时间的最底端限制
    private Date endBottomLimit;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPauseStartDate() {
        return pauseStartDate;
    }

    public String getPauseStartTime() {
        return pauseStartTime;
    }

    public String getPauseEndDate() {
        return pauseEndDate;
    }

    public String getPauseEndTime() {
        return pauseEndTime;
    }

    public void setPauseStartDate(String pauseStartDate) {
        this.pauseStartDate = pauseStartDate;
    }

    public void setPauseStartTime(String pauseStartTime) {
        this.pauseStartTime = pauseStartTime;
    }

    public void setPauseEndDate(String pauseEndDate) {
        this.pauseEndDate = pauseEndDate;
    }

    public void setPauseEndTime(String pauseEndTime) {
        this.pauseEndTime = pauseEndTime;
    }

    /**
     * The getter returns the same mutable Date object held in the field. Calling setTime on the
     * result therefore changes this instance's limit as well.
     */
    public Date getStartTopLimit() {
        return startTopLimit;
    }

    /**
     * The setter keeps the caller's Date reference rather than a copy. The same sharing applies to
     * the other three limit setters.
     */
    public void setStartTopLimit(Date startTopLimit) {
        this.startTopLimit = startTopLimit;
    }

    public Date getStartBottomLimit() {
        return startBottomLimit;
    }

    public void setStartBottomLimit(Date startBottomLimit) {
        this.startBottomLimit = startBottomLimit;
    }

    public Date getEndTopLimit() {
        return endTopLimit;
    }

    public void setEndTopLimit(Date endTopLimit) {
        this.endTopLimit = endTopLimit;
    }

    public Date getEndBottomLimit() {
        return endBottomLimit;
    }

    public void setEndBottomLimit(Date endBottomLimit) {
        this.endBottomLimit = endBottomLimit;
    }
}
