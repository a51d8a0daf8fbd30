/*
 * Hosts the member screens as a right-side dialog with one container, R.id.fl_ft, that swaps child
 * fragments. A login page comes first and the member home page follows a successful login; the
 * card list, card detail, label editing and registration pages open through the VipParentHolder
 * calls that the children make. The dialog keeps the card number it was given and the logged-in
 * CrmMemberInfo, which children read back through getCrmMemberInfo, and backToLogin clears both.
 * Outside code hears of login and logout through the listeners set by setVipSuccess and
 * setLogOutListener.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import cn.com.pelribex.pad7.BaseDialogFragment;
import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmMemberInfo;

/**
 * 会员弹框页
 */
public class VipDialog extends BaseDialogFragment implements VipParentHolder {

    protected static final String ARG_POINT_ID = "pointId";
    protected static final String ARG_BS_ID = "bsId";
    protected static final String ARG_CARD_NO = "cardNo";

    /**
     * Card number handed in at creation; null or empty opens the login page with isNewCard true,
     * and backToLogin resets it to null.
     */
    private String mVipNumber;
    private VipFragment vipFragment;
    private VipCardInfoDetailFragment vipCardInfoDetailFragment;
    private EditLabelFragment editLabelFragment;
    /**
     * Member from the last loginResult; null before login and after backToLogin. The home, card
     * detail and label pages all read from it.
     */
    private CrmMemberInfo crmMemberInfo;

    private LogInListener logInListener;
    private LogOutListener logOutListener;

    public static VipDialog newInstance(long pointId, long bsId, String cardNo) {
        VipDialog dialog = new VipDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_BS_ID, bsId);
        bundle.putLong(ARG_POINT_ID, pointId);
        bundle.putString(ARG_CARD_NO, cardNo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentRes() {
        return R.layout.dialog_vip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies a style only if it is set before its dialog is created, so this
        // call belongs in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    protected void onInitView() {
        mVipNumber = getArguments().getString(ARG_CARD_NO);
        initDialog();
        // A missing or empty card number opens login in new-card mode; newInstance(1, 2, null)
        // gives isNewCard true.
        showLoginPage(TextUtils.isEmpty(mVipNumber));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Width comes from R.dimen.vip_width and height fills the screen; with the right
            // gravity set in initDialog, this pins the panel to the right edge.
            dialog.getWindow().setLayout(getResources().getDimensionPixelOffset(R.dimen.vip_width), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public long getPointId() {
        return getArguments().getLong(ARG_POINT_ID, -1L);
    }

    @Override
    public long getBsId() {
        return getArguments().getLong(ARG_BS_ID, -1L);
    }

    private void initDialog() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setWindowAnimations(R.style.anim_dialog_right_side);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        getDialog().getWindow().setGravity(Gravity.RIGHT);
    }

    private void showLoginPage(boolean isNewCard) {
        // replace drops whatever page sits in fl_ft, so the login, home and cards pages never
        // stack on each other.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_ft, LoginFragment.newInstance(mVipNumber, isNewCard), "LoginFragment").commit();
    }

    private void showHomePage() {
        // Uses the card number passed in when there is one, and otherwise the logged-in member's
        // number, so crmMemberInfo must be set before an empty-number dialog reaches this line.
        vipFragment = VipFragment.newInstance(TextUtils.isEmpty(mVipNumber) ? crmMemberInfo.getCardNo() : mVipNumber);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_ft, vipFragment, "VipFragment").commit();
    }

    private void showCardsPage() {
        getChildFragmentManager().beginTransaction().replace(R.id.fl_ft, new CardsFragment(), "CardsFragment").commit();
    }

    private void showCardInfoPage() {
        vipCardInfoDetailFragment = VipCardInfoDetailFragment.newInstance(
                String.valueOf(crmMemberInfo.getMemberId()),
                crmMemberInfo.getCardNo(),
                crmMemberInfo.getCardId()
        );
        // add, not replace, so the home page stays underneath; refreshLabel later reaches this
        // page through the field kept here.
        getChildFragmentManager().beginTransaction().add(R.id.fl_ft, vipCardInfoDetailFragment, "VipCardInfoDetailFragment").commit();
    }

    private void showLabelPage() {
        editLabelFragment = EditLabelFragment.newInstance(crmMemberInfo.getMemberId());
        // Also added on top; this field and vipCardInfoDetailFragment must both be set before
        // refreshLabel runs.
        getChildFragmentManager().beginTransaction().add(R.id.fl_ft, editLabelFragment, "EditLabelFragment").commit();
    }

    @Override
    public void showRegisterPage(String url) {
        getChildFragmentManager().beginTransaction().add(R.id.fl_ft, RegisterFragment.newInstance(url), "RegisterFragment").commit();
    }

    @Override
    public void showCardsInfo() {
        showCardsPage();
    }

    @Override
    public void showVipCardInfoDetail() {
        showCardInfoPage();
    }

    @Override
    public void refreshLabel() {
        // Removes the label editor, shows the detail page again and asks it to reload labels; both
        // fields come from earlier showCardInfoPage and showLabelPage calls.
        getChildFragmentManager().beginTransaction().remove(editLabelFragment).commit();
        getChildFragmentManager().beginTransaction().show(vipCardInfoDetailFragment).commit();
        vipCardInfoDetailFragment.refreshLabel();
    }

    @Override
    public void showLabel() {
        showLabelPage();
    }

    @Override
    public void backToHome() {
        showHomePage();
    }

    @Override
    public void loginResult(boolean success, CrmMemberInfo crmMemberInfo) {
        // Stored before the listener runs, so getCrmMemberInfo already returns the new member
        // during the callback and while the home page builds.
        this.crmMemberInfo = crmMemberInfo;
        if (null != logInListener) {
            String cardNo = null;
            String name = "";
            // The listener gets a null card number and an empty name unless the login succeeded
            // with a non-null member.
            if (success && null != crmMemberInfo) {
                cardNo = crmMemberInfo.getCardNo();
                name = crmMemberInfo.getCardKindName();
            }
            logInListener.loginResult(success, cardNo, name);
        }
        if (success) {
            showHomePage();
        }
    }

    @Override
    public CrmMemberInfo getCrmMemberInfo() {
        return crmMemberInfo;
    }

    @Override
    public void logoutSuccess() {
        // Clears the member and reopens login in new-card mode before the outside listener is
        // told.
        backToLogin(true);
        if (null != logOutListener) {
            logOutListener.onLogOut();
        }
    }

    @Override
    public void backToLogin(boolean isNewCard) {
        clearMember();
        showLoginPage(isNewCard);
    }

    private void clearMember() {
        mVipNumber = null;
        crmMemberInfo = null;
    }

    public void setVipSuccess(LogInListener logInListener) {
        this.logInListener = logInListener;
    }

    public void setLogOutListener(LogOutListener logOutListener) {
        this.logOutListener = logOutListener;
    }

    /**
     * 会员登录监听
     */
    public interface LogInListener {
        void loginResult(boolean success, String cardNo, String cardName);
    }

    /**
     * 会员登出监听
     */
    public interface LogOutListener {
        void onLogOut();
    }
}
