/*
 * Holds a member's card count and member id, with counts reading 0 when unset. The id is a String
 * here, whereas CrmMemberInfo keeps its memberId as a long.
 */
package cn.com.pelribex.pad7.model.http.bean.response.vip;

/**
 * 获取会员卡数量
 */
public class MemberCardInfo {

    private int cardCount;
    private String memberId;

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
