/*
 * Member login screen. The user types or scans a phone or card number, and the presenter logs in;
 * the result is passed to the holder. On setup the fragment gives the presenter the holder's bsId
 * and pointId and loads staff. It shows a register link only when the presenter allows it, and it
 * starts an automatic login when a card number was passed in. A scan result fills the input field
 * but does not log in by itself.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmMemberInfo;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.pay.scan.ScanActivity;
import cn.com.pelribex.pad7.utils.DebugLog;

public class LoginFragment extends AbsVipChildFragment<LoginPresenter> implements LoginView {
    TextView tvRegister;
    TextView btnOk;
    EditText etInput;
    ImageView imgScan;
    View vCover;
    /**
     * Keys written by newInstance and read by getCardNo and isShowRegister. A fragment created
     * without these arguments makes getArguments return null there.
     */
    private static final String ARG_CARD_NO = "card_no";
    private static final String ARG_IS_SHOW_REGISTER = "is_show_register";


    private String getCardNo() {
        return getArguments().getString(ARG_CARD_NO);
    }

    private boolean isShowRegister() {
        return getArguments().getBoolean(ARG_IS_SHOW_REGISTER);
    }


    /**
     * A non-empty cardNo triggers an automatic login in onInitView. showRegister true opens
     * registration at once, but only when registering is allowed.
     */
    public static LoginFragment newInstance(String cardNo, boolean showRegister) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(new Bundle());
        fragment.getArguments().putString(ARG_CARD_NO, cardNo);
        fragment.getArguments().putBoolean(ARG_IS_SHOW_REGISTER, showRegister);
        return fragment;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onInitView() {
        btnOk.setOnClickListener(v -> {
            String input = etInput.getText().toString();
            // Only an empty field is refused; text made only of spaces still goes to login.
            if (TextUtils.isEmpty(input)) {
                showMessage("手机号或卡号不能为空");
                return;
            }
            presenter.login(input);
        });
        // Set first so they are in place for the loadStaff and login calls that follow.
        presenter.setBsId(getHolder().getBsId());
        presenter.setPointId(getHolder().getPointId());
        presenter.loadStaff();
        boolean registerable = presenter.isRegisterable();
        if(registerable){
            tvRegister.setVisibility(View.VISIBLE);
            tvRegister.setOnClickListener(vv -> {
                presenter.getRegisterUrl();
            });
            if(isShowRegister()){
                // Runs the listener just set, so the register URL is requested right away.
                tvRegister.performClick();
            }
        }else{
            tvRegister.setVisibility(View.GONE);
        }
        String cardNo = getCardNo();
        if(!TextUtils.isEmpty(cardNo)){
            // The cover stays up during the automatic login; only loginFailed hides it again.
            vCover.setVisibility(View.VISIBLE);
            etInput.setText(cardNo);
            // needVerify is cleared before this call, so the login with a passed-in card number
            // runs without it.
            presenter.setNeedVerify(false);
            presenter.login(cardNo);
        }
        // Editable unless both hold: the protocol version is beyond 26 and the pad setting forbids
        // input.
        etInput.setEnabled(!ProtocalVersion.isBeyond26() || !SettingPreference.isPadNotAllowInput());
        imgScan.setOnClickListener(v -> {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getActivity(), ScanActivity.class);
                    // Request code 1 matches the check in onActivityResult.
                    startActivityForResult(intent, 1);
                }
            });
        });
    }



    @Override
    public void loginResult(CrmMemberInfo data) {
        // A null result counts as failure: the cover is hidden and the holder gets false with no
        // data.
        if(data == null){
            loginFailed();
        }else {
            getHolder().loginResult(true,data);
        }
    }

    private void loginFailed(){
        vCover.setVisibility(View.GONE);
        getHolder().loginResult(false,null);
    }

    @Override
    public void showRegisterUrl(String url) {
        getHolder().showRegisterPage(url);
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_vip_login;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.e(requestCode+","+resultCode);
        // On RESULT_OK the scanned code only fills the field; the user still has to press OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String scanCode = data.getStringExtra("scan_code");
            etInput.setText(scanCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer disposable may never have been created, hence the null check.
        if(presenter.getTimerDisable() != null){
            presenter.getTimerDisable().dispose();
        }
    }

}
