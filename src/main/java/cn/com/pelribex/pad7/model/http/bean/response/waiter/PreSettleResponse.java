/*
 * Holds a page serial number and a pay-way id from a pre-settle call.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

public class PreSettleResponse {
    private String pageSerialNo;
    /**
     * This is a boxed Long, so it is null when absent rather than 0, and unboxing it without a
     * check throws.
     */
    private Long tsPaywayId;

    public Long getTsPaywayId() {
        return tsPaywayId;
    }

    public void setTsPaywayId(Long tsPaywayId) {
        this.tsPaywayId = tsPaywayId;
    }

    public String getPageSerialNo() {
        return pageSerialNo;
    }

    public void setPageSerialNo(String pageSerialNo) {
        this.pageSerialNo = pageSerialNo;
    }
}
