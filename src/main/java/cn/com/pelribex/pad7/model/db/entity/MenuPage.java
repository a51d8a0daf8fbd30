/*
 * Holds a menu page: its own pageId, the modeId and classId it refers to, its orderNo, and a list
 * of MenuDetail entries. MenuPageDao stores only the four numeric fields in menu_page. The details
 * list lives only in memory and is filled through setDetails.
 */
package cn.com.pelribex.pad7.model.db.entity;

import java.util.List;

/**
 * 菜谱页
 */
public class MenuPage {

    /**
     * 菜谱页id
     */
    private long pageId;

    /**
     * 模板id
     */
    private long modeId;

    /**
     * 分类id
     */
    private long classId;

    /**
     * 排序号
     */
    private int orderNo;

    /**
     * 页内菜品
     */
    private List<MenuDetail> details;

    /**
     * Leaves details null; MenuPageDao.readEntity builds pages with this constructor.
     */
    public MenuPage(long pageId, long modeId, long classId, int orderNo) {
        this.pageId = pageId;
        this.modeId = modeId;
        this.classId = classId;
        this.orderNo = orderNo;
    }

    public MenuPage() {
    }

    public long getPageId() {
        return this.pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public long getModeId() {
        return this.modeId;
    }

    public void setModeId(long modeId) {
        this.modeId = modeId;
    }

    public long getClassId() {
        return this.classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public int getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public List<MenuDetail> getDetails() {
        return this.details;
    }

    public void setDetails(List<MenuDetail> details) {
        this.details = details;
    }
}
