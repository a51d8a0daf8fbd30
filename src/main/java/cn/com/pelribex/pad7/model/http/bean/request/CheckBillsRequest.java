/*
 * Request body holding only bsId, which is 0 until set.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 盘点单据基础信息查询 请求体
 */
public class CheckBillsRequest {

    /**
     * bsId : 0
     */

    private long bsId;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }
}
