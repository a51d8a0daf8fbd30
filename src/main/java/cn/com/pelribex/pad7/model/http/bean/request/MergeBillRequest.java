/*
 * Request body that moves items into a bill. It names the source point, the destination point, the
 * bill and an authCode. Each MergeItem pairs a source line id with an amount, as the sample above
 * shows. The long ids default to 0, and items stays null until set.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

import cn.com.pelribex.pad7.model.http.bean.request.data.MergeItem;

import java.util.List;

public class MergeBillRequest {


    /**
     * fromPointId : 0
     * pointId : 0
     * bsId : 0
     * authCode : string
     * items : [{"sourceBbId":0,"itemAmt":0}]
     */

    private long fromPointId;
    private long pointId;
    private long bsId;
    private String authCode;
    private List<MergeItem> items;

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

    public List<MergeItem> getItems() {
        return items;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this request.
     */
    public void setItems(List<MergeItem> items) {
        this.items = items;
    }
}
