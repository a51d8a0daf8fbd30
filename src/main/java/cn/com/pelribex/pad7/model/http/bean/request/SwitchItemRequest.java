/*
 * Describes a dish transfer. fromPointId, together with pointId and bsId, names the two points
 * involved, authCode carries an authorization code, and items lists the SwitchItem entries with
 * their own quantities.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

import cn.com.pelribex.pad7.model.http.bean.request.data.SwitchItem;

import java.util.List;

/**
 * 转菜
 */
public class SwitchItemRequest {

    private long fromPointId;

    private long pointId;

    private long bsId;

    private String authCode;

    /**
     * The list is stored by reference and starts null; an empty list sends no items.
     */
    private List<SwitchItem> items;

    public long getFromPointId() {
        return fromPointId;
    }

    public void setFromPointId(long fromPointId) {
        this.fromPointId = fromPointId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public List<SwitchItem> getItems() {
        return items;
    }

    public void setItems(List<SwitchItem> items) {
        this.items = items;
    }
}
