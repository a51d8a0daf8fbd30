/*
 * Wraps one MemberCardInfo held in the field memberAllCards.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.vip.MemberCardInfo;

public class VipRuleResponse {

    private MemberCardInfo memberAllCards;

    /**
     * The accessors make the bean property crmRuleMemberInfo while the field is memberAllCards, so
     * field-based and property-based mapping see different names.
     */
    public MemberCardInfo getCrmRuleMemberInfo() {
        return memberAllCards;
    }

    public void setCrmRuleMemberInfo(MemberCardInfo memberAllCards) {
        this.memberAllCards = memberAllCards;
    }
}
