/*
 * Wraps the list of all of a member's cards. The list starts as an empty ArrayList, so it is
 * non-null unless setCardList is passed null.
 */
package cn.com.pelribex.pad7.model.http.bean.response.vip;

import java.util.ArrayList;
import java.util.List;

/**
 *查询会员所有会员卡信息
 */
public class MemberAllCardsInfo {
    private List<MemberCardDetail> cardList = new ArrayList<>();

    public List<MemberCardDetail> getCardList() {
        return cardList;
    }

    public void setCardList(List<MemberCardDetail> cardList) {
        this.cardList = cardList;
    }
}
