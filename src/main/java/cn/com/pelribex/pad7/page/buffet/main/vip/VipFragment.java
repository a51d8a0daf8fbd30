/*
 * Shows the logged-in member's home page, reads all data from the holder's CrmMemberInfo and fills
 * the bound views once in onInitView. The same layout also serves as the ticket view and the
 * consumption-history view. Tapping a row changes the title, hides logout, shows the back arrow
 * and reveals one RecyclerView, and the back arrow restores the home state through showHome.
 * Logout and history loading go through VipPresenter, which calls back queryConsumeSuccess or
 * logoutSuccess.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.VipConsumeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmMemberInfo;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;

/**
 * 会员首页
 */
public class VipFragment extends AbsVipChildFragment<VipPresenter> implements IVipView {

    private static final String ARG_CARD_NO = "card_no";
    /**
     * Package-private so VipFragment_ViewBinding can assign them; they are null before binding and
     * after unbind.
     */
    ImageView imgBack;
    TextView tvTitle;
    TextView tvLogout;
    ImageView imgUser;
    TextView tvNickname;
    TextView tvInfo;
    TextView tvType;
    TextView tvNumber;
    TextView tvTime;
    RelativeLayout rlCard;
    TextView tvBalance;
    RelativeLayout rlBalance;
    TextView tvPoint;
    RelativeLayout rlPoint;
    ImageView imgRight;
    TextView tvTicket;
    RelativeLayout rlTicket;
    TextView tvHistory;
    RelativeLayout rlHistory;
    RecyclerView rvTicket;
    RecyclerView rvHistory;
    TextView tvChange;
    TextView tvMore;

    private ConsumeAdapter consumeAdapter;
    private VipTicketAdapter ticketAdapter;

    /**
     * The card number is kept in the arguments and sent with every history query.
     */
    public static VipFragment newInstance(String cardNo) {
        VipFragment fragment = new VipFragment();
        fragment.setArguments(new Bundle());
        fragment.getArguments().putString(ARG_CARD_NO, cardNo);
        return fragment;
    }

    @Override
    protected VipPresenter createPresenter() {
        return new VipPresenter();
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_vip_home;
    }

    private String getCardNo() {
        return getArguments().getString(ARG_CARD_NO);
    }

    @Override
    protected void onInitView() {
        imgBack.setVisibility(View.GONE);
        // Copies the dialog's ids into the presenter before any click can start a request.
        presenter.setBsId(getHolder().getBsId());
        presenter.setPointId(getHolder().getPointId());
        rvTicket.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvHistory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        rlTicket.setOnClickListener(view -> showTickets());
        // Each tap on the history row fetches again; results arrive in queryConsumeSuccess.
        rlHistory.setOnClickListener(view -> presenter.getConsumeInfo(getCardNo()));
        imgBack.setOnClickListener(view -> showHome());
        tvLogout.setOnClickListener(view -> presenter.vipLogout(getHolder().getPointId()));

        // The holder's member must be non-null here; VipDialog stores it in loginResult before it
        // opens this page.
        tvNickname.setText(getCrmMemberInfo().getMemberName());
        tvNumber.setText(getCrmMemberInfo().getCardNo());
        tvTime.setText("有效期：" + getCrmMemberInfo().getValidateEndTime());
        tvType.setText(getCrmMemberInfo().getCardKindName());
        tvBalance.setText("¥" + FormatUtil.formatNumber(getCrmMemberInfo().getCardLeftMoney()));
        tvPoint.setText(FormatUtil.formatNumber(getCrmMemberInfo().getCardLeftIntegral()));
        tvTicket.setText(getCrmMemberInfo().getCouponCount() + "");
        tvHistory.setText(getCrmMemberInfo().getMemberConsumeCount() + "");

        // The switch-card button shows only when isBeyond24 holds and the member has more than one
        // card; otherwise it stays hidden.
        if (ProtocalVersion.isBeyond24()) {
            if (getCrmMemberInfo().getMemberCardInfo().getCardCount() > 1) {
                tvChange.setVisibility(View.VISIBLE);
                // Alpha 100 out of 255 dims the button's background.
                tvChange.getBackground().setAlpha(100);
                tvChange.setOnClickListener(view -> getHolder().showCardsInfo());
            } else {
                tvChange.setVisibility(View.GONE);
            }
        } else {
            tvChange.setVisibility(View.GONE);
        }
        // When the setting asks to hide digits, the mobile number goes through
        // FormatUtil.phoneFormat, and otherwise it is shown raw; the nation name from getNation
        // follows it.
        if (SettingPreference.isHidePhone4Digit()) {
            tvInfo.setText(FormatUtil.phoneFormat(getCrmMemberInfo().getMobile()) + " | " + presenter.getNation(getCrmMemberInfo().getNation()));
        } else {
            tvInfo.setText(getCrmMemberInfo().getMobile() + " | " + presenter.getNation(getCrmMemberInfo().getNation()));
        }

        // Shown only with member-detail permission and buffet page type 2; the listener is set
        // either way, but a GONE view takes no clicks.
        tvMore.setVisibility(SettingPreference.isHaveMemberDetailAuth() && SettingPreference.getBuffetPageType() == 2 ? View.VISIBLE : View.GONE);
        tvMore.setOnClickListener(view -> getHolder().showVipCardInfoDetail());
    }

    private CrmMemberInfo getCrmMemberInfo() {
        return getHolder().getCrmMemberInfo();
    }

    /**
     * The back arrow's target. It hides both lists, which the ticket and history views rely on
     * because each reveals only its own list.
     */
    private void showHome() {
        tvTitle.setText("会员信息");
        tvLogout.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.GONE);
        rvHistory.setVisibility(View.GONE);
        rvTicket.setVisibility(View.GONE);
    }

    private void showHistories() {
        tvTitle.setText(R.string.vip_history_title);
        tvLogout.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.VISIBLE);
    }

    private void showTickets() {
        tvTitle.setText("券");
        tvLogout.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        rvTicket.setVisibility(View.VISIBLE);
        // The adapter is built once, so the ticket list is read from the member only on the first
        // tap; isBeyond20 chooses the merged list over the plain one.
        if (null == ticketAdapter) {
            ticketAdapter = new VipTicketAdapter();
            if (ProtocalVersion.isBeyond20()) {
                ticketAdapter.setList(getCrmMemberInfo().getTicketMergeList());
            } else {
                ticketAdapter.setList(getCrmMemberInfo().getTicketList());
            }
            rvTicket.setAdapter(ticketAdapter);
        }
    }

    @Override
    public void queryConsumeSuccess(VipConsumeResponse response) {
        // The first result creates and attaches the adapter; later results replace its list and
        // refresh it.
        if (null == consumeAdapter) {
            consumeAdapter = new ConsumeAdapter();
            consumeAdapter.setList(response.getConsumeList());
            rvHistory.setAdapter(consumeAdapter);
        } else {
            consumeAdapter.setList(response.getConsumeList());
            consumeAdapter.notifyDataSetChanged();
        }
        showHistories();
    }

    @Override
    public void logoutSuccess() {
        // Hands off to the holder, which returns to the login page and notifies the logout
        // listener.
        getHolder().logoutSuccess();
    }
}
