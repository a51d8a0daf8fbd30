/*
 * Describes one table in a shared-table arrangement: the open-table serial id and transaction
 * code, the table id and its display name.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 拼台台位信息
 */
public class ShareTableResponse {

    /**
     * 开台流水id
     */
    private long bsId;

    /**
     * 开台交易id
     */
    private String bsCode;

    /**
     * 台号id
     */
    private long pointId;

    /**
     * 台号名
     */
    private String pointDisplayName;

    /**
     * The two ids are primitive longs reading 0 when unset, while bsCode and pointDisplayName are
     * Strings that stay null.
     */
    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public String getBsCode() {
        return bsCode;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getPointDisplayName() {
        return pointDisplayName;
    }

    public void setPointDisplayName(String pointDisplayName) {
        this.pointDisplayName = pointDisplayName;
    }
}
