/*
 * Wraps the member-card lookup reply as a single MemberAllCardsInfo.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.vip.MemberAllCardsInfo;

/**
 * 查询会员卡详情的返回对象
 */
public class QueryMemberCardResponse {

    /**
     * 会员卡详情，包括会员卡的账户信息
     */
    private MemberAllCardsInfo memberAllCards;

    /**
     * Null until a value is set, so callers should check it before reading account data.
     */
    public MemberAllCardsInfo getMemberAllCards() {
        return memberAllCards;
    }

    public void setMemberAllCards(MemberAllCardsInfo memberAllCards) {
        this.memberAllCards = memberAllCards;
    }
}
