/*
 * Holds, in one lazily created singleton, the point, bill, target point, item strings, selected
 * card id and point status list, for code that shares them through plain getters and setters.
 * destroy clears the static reference, so the next getInstance starts with every field null.
 * Callers already holding the old object keep its values.
 */
package cn.com.pelribex.pad7.model.helper;

import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;

import java.util.List;

public class PointBillInstance {

    private static PointBillInstance instance;

    public static PointBillInstance getInstance() {
        if (instance == null) {
            instance = new PointBillInstance();
        }
        return instance;
    }

    private PointBillInstance() {
    }

    /**
     * An instance method that resets the static field. It does not null this object's fields.
     */
    public void destroy() {
        instance = null;
    }

    private PointStatus point;
    private QueryOrderAllResponse bill;
    /**
     * A stored Point entity, separate from point, which holds a PointStatus from the response data
     * types.
     */
    private Point toPoint;

    private String itemList;
    private String itemClassList;

    private String cardKindTypeId; //刷卡选中的会员卡id
    private List<PointStatus> pointStatusList;

    public PointStatus getPoint() {
        return point;
    }

    public void setPoint(PointStatus point) {
        this.point = point;
    }

    public QueryOrderAllResponse getBill() {
        return bill;
    }

    public void setBill(QueryOrderAllResponse bill) {
        this.bill = bill;
    }

    public Point getToPoint() {
        return toPoint;
    }

    public void setToPoint(Point toPoint) {
        this.toPoint = toPoint;
    }

    public String getItemList() {
        return itemList;
    }

    public void setItemList(String itemList) {
        this.itemList = itemList;
    }

    public String getItemClassList() {
        return itemClassList;
    }

    public void setItemClassList(String itemClassList) {
        this.itemClassList = itemClassList;
    }

    public String getCardKindTypeId() {
        return cardKindTypeId;
    }

    public void setCardKindTypeId(String cardKindTypeId) {
        this.cardKindTypeId = cardKindTypeId;
    }

    public List<PointStatus> getPointStatusList() {
        return pointStatusList;
    }

    public void setPointStatusList(List<PointStatus> pointStatusList) {
        this.pointStatusList = pointStatusList;
    }
}
