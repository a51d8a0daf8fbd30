/*
 * Lists every card of the current member so the user can switch cards. On start it passes the
 * holder's bs and point ids to the presenter, asks for the member's cards, and shows them in a
 * vertical list with the current card preselected. Picking another card makes the presenter reload
 * member info, and the result goes back to the holder as a successful login.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmMemberInfo;
import cn.com.pelribex.pad7.model.http.bean.response.vip.MemberCardDetail;

import java.util.List;

public class CardsFragment extends AbsVipChildFragment<CardsPresenter> implements ICardsView {

    @BindView(R.id.rv_change)
    RecyclerView rvChange;
    @BindView(R.id.img_back)
    ImageView imgBack;

    private ChangeCardAdapter cardAdapter;

    @Override
    protected CardsPresenter createPresenter() {
        return new CardsPresenter();
    }

    @Override
    protected void onInitView() {
        // The ids are set before any request because refreshHome and verifyVip read them from the
        // presenter.
        presenter.setBsId(getHolder().getBsId());
        presenter.setPointId(getHolder().getPointId());
        presenter.queryOtherCardInfo(getCrmMemberInfo().getMemberCardInfo().getMemberId());
        rvChange.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        imgBack.setOnClickListener(v -> getHolder().backToHome());
    }

    private CrmMemberInfo getCrmMemberInfo() {
        return getHolder().getCrmMemberInfo();
    }

    @Override
    public void queryCardSuccess(List<MemberCardDetail> cards) {
        cardAdapter = new ChangeCardAdapter();
        cardAdapter.setList(cards);
        rvChange.setAdapter(cardAdapter);
        cardAdapter.setOnCardSelectedListener(card -> presenter.refreshHome(card.getCardNo()));

        // Preselects the row whose card number matches the current member's. With no match the
        // adapter keeps its default selection of 0, so the first card is highlighted.
        for (int i = 0; i < cards.size(); i++) {
            if (getCrmMemberInfo().getCardNo().equals(cards.get(i).getCardNo())) {
                cardAdapter.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void refreshSuccess(CrmMemberInfo crmMemberInfo) {
        getHolder().loginResult(true, crmMemberInfo);
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_cards_info;
    }
}
