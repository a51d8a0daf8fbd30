/*
 * Carries the options of one menu item query as a mutable bean: a promotion id, ten boolean
 * switches and a list of strings to filter sizes by. Every field is read and written through a
 * plain getter and setter with no checks. A filter that is never set therefore has promoteId 0,
 * every flag false and filterSizeList null.
 */
package cn.com.pelribex.pad7.model.bean;

import java.util.List;

/**
 * Which items a menu query leaves out or puts first.
 */
public class ItemFilter {
    /**
     * Stays 0 unless setPromoteId is called.
     */
    private long promoteId;
    private boolean feast;
    /**
     * Public, unlike the other fields, so code can assign it directly as well as through
     * setExcludeClear. Both routes reach the same field.
     */
    public boolean excludeClear;
    private boolean excludeFeast;
    private boolean excludePkg;
    private boolean excludeNormalPkg;
    private boolean pkgState;
    private boolean selfOrderFirst;
    private boolean showSelfOutsideOrder;
    private boolean showSelfOutsideAssignOrder;
    private boolean orderOperate;
    /**
     * Null until set, and the getter returns the field as is, so readers must handle null.
     */
    private List<String> filterSizeList;

    public long getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    public boolean isFeast() {
        return feast;
    }

    public void setFeast(boolean feast) {
        this.feast = feast;
    }

    public boolean isExcludeClear() {
        return excludeClear;
    }

    public void setExcludeClear(boolean excludeClear) {
        this.excludeClear = excludeClear;
    }

    public boolean isExcludeFeast() {
        return excludeFeast;
    }

    public void setExcludeFeast(boolean excludeFeast) {
        this.excludeFeast = excludeFeast;
    }

    public boolean isExcludePkg() {
        return excludePkg;
    }

    public void setExcludePkg(boolean excludePkg) {
        this.excludePkg = excludePkg;
    }

    public boolean isExcludeNormalPkg() {
        return excludeNormalPkg;
    }

    public void setExcludeNormalPkg(boolean excludeNormalPkg) {
        this.excludeNormalPkg = excludeNormalPkg;
    }

    public boolean isPkgState() {
        return pkgState;
    }

    public void setPkgState(boolean pkgState) {
        this.pkgState = pkgState;
    }

    public boolean isSelfOrderFirst() {
        return selfOrderFirst;
    }

    public void setSelfOrderFirst(boolean selfOrderFirst) {
        this.selfOrderFirst = selfOrderFirst;
    }

    public boolean isShowSelfOutsideOrder() {
        return showSelfOutsideOrder;
    }

    public void setShowSelfOutsideOrder(boolean showSelfOutsideOrder) {
        this.showSelfOutsideOrder = showSelfOutsideOrder;
    }

    public boolean isShowSelfOutsideAssignOrder() {
        return showSelfOutsideAssignOrder;
    }

    public void setShowSelfOutsideAssignOrder(boolean showSelfOutsideAssignOrder) {
        this.showSelfOutsideAssignOrder = showSelfOutsideAssignOrder;
    }

    public boolean isOrderOperate() {
        return orderOperate;
    }

    public void setOrderOperate(boolean orderOperate) {
        this.orderOperate = orderOperate;
    }

    public List<String> getFilterSizeList() {
        return filterSizeList;
    }

    public void setFilterSizeList(List<String> filterSizeList) {
        // Keeps the caller's list reference, so later changes to that list show through this
        // filter.
        this.filterSizeList = filterSizeList;
    }
}
