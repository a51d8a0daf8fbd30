/*
 * Describes one top-level dish line in an add-to-order request: it inherits every field of
 * AddOrderSetMealItem and adds a business type, two index strings and a list of package component
 * lines, and AddOrderParams holds a list of these.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

import java.util.List;

/**
 * 功    能：点单加菜接口
 */
public class AddOrderItem extends AddOrderSetMealItem {
    private int busiType;
    /**
     * Components are plain AddOrderSetMealItem objects with no pkgList of their own, so nesting
     * stops at one level.
     */
    private List<AddOrderSetMealItem> pkgList;
    private String itemIndex;
    private String mergeItemIndex;

    public List<AddOrderSetMealItem> getPkgList() {
        return pkgList;
    }

    public void setPkgList(List<AddOrderSetMealItem> pkgList) {
        this.pkgList = pkgList;
    }

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public String getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(String itemIndex) {
        this.itemIndex = itemIndex;
    }

    public String getMergeItemIndex() {
        return mergeItemIndex;
    }

    public void setMergeItemIndex(String mergeItemIndex) {
        this.mergeItemIndex = mergeItemIndex;
    }
}
