/*
 * Callbacks through which a member-card presenter returns refreshed member info and the list of
 * the member's card details.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmMemberInfo;
import cn.com.pelribex.pad7.model.http.bean.response.vip.MemberCardDetail;

import java.util.List;

public interface ICardsView extends BaseView {
    void refreshSuccess(CrmMemberInfo result);

    void queryCardSuccess(List<MemberCardDetail> list);
}
