/*
 * Pairs a bsId with a pageSerialNo for a payment status query. Both are set through the
 * constructor, and both may be null, since bsId is a boxed Long.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

/**
 * describe:支付查询参数
 */
public class QueryBsStateRequest {
    private Long bsId;//订单ID
    private String pageSerialNo;//支付界面流水号

    /**
     * The only constructor takes both values, so the class cannot be built without naming them.
     */
    public QueryBsStateRequest(Long bsId, String pageSerialNo) {
        this.bsId = bsId;
        this.pageSerialNo = pageSerialNo;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public String getPageSerialNo() {
        return pageSerialNo;
    }

    public void setPageSerialNo(String pageSerialNo) {
        this.pageSerialNo = pageSerialNo;
    }
}
