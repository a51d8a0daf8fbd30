/*
 * Top-level body of the add-to-order request: it names the point and token, then carries remarks
 * and dish lines. Data runs down from here through AddOrderItem, its pkgList of
 * AddOrderSetMealItem, and each line's methodList of AddOrderMethod.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

import java.util.List;

/**
 * 功    能：点单加菜接口
 */
public class AddOrderParams {
    private long pointId;
    private long tokenId;
    private List<AddOrderFullmark> remarkList;
    private List<AddOrderItem> itemList;
    /**
     * Primitive, so an unset source goes out as 0.
     */
    private int orderSource;

    public long getTokenId() {
        return tokenId;
    }

    public void setTokenId(long tokenId) {
        this.tokenId = tokenId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public List<AddOrderFullmark> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<AddOrderFullmark> remarkList) {
        this.remarkList = remarkList;
    }

    public List<AddOrderItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<AddOrderItem> itemList) {
        this.itemList = itemList;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }
}
