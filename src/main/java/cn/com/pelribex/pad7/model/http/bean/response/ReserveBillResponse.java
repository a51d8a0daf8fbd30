/*
 * Holds the reservation table-opening result, a long bsId and a String bsCode. It has the same
 * fields as OpenTableResponse and OpenPointResponse.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 预订开台结果
 */
public class ReserveBillResponse {

    private long bsId;

    private String bsCode;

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
}
