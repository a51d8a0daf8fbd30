/*
 * Asks for a self-service bill, adding to the inherited device fields the bill id, bill code and
 * point id that identify it.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 自助点餐查询账单
 */
public class BillRequest extends BaseRequest {

    private long bsId;

    private String bsCode;

    private long pointId;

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
}
