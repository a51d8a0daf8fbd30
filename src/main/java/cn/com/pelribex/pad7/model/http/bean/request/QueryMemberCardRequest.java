/*
 * Carries only the member id whose cards are to be listed; it is null until setMemberId is called.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 查询会员所有卡
 */
public class QueryMemberCardRequest {

    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
