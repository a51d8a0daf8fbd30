/*
 * A member login dialog with two modes: a phone number and SMS code typed on an on-screen numeric
 * keyboard, or a QR code to scan. onInitView wires the handlers, shows login mode first, and
 * switches straight to QR mode when the presenter reports that registration is possible. Input is
 * checked here; the presenter sends codes, verifies them and fetches the QR URL, then answers
 * through the VipLoginView callbacks. After a code is sent, a countdown blocks the send button.
 * The countdown and the presenter's timer are both disposed in onDestroy, and every outcome is
 * reported to the ActionListener.
 */
package cn.com.pelribex.pad7.page.vip;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseDialogFragment;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.QrCodeUtil;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VipLoginDialog extends BaseDialogFragment<VipLoginPresenter> implements VipLoginView {

    TextView tvLogin;
    TextView tvRegister;
    ImageView imgLogin;
    ImageView imgRegister;
    NumKeyDisplayView etPhone;
    NumKeyDisplayView etCode;
    NumKeyboardView keyboard;
    TextView tvWarn;
    Button btnTime;
    TextView tvOk;
    ImageView imgCode;
    TextView tvPlease;
    TextView tvJump;
    ImageView imgClose;

    private Disposable time;
    /**
     * Length of the countdown in seconds, and also the first number shown on the button.
     */
    private int count = 60;
    private boolean isSupportRegister;

    /**
     * pointId stays -1 unless setData is called. Both ids are passed unchanged to smsVerify.
     */
    private long pointId = -1, bsId;
    /**
     * Called without a null check on skip, close and login success, so it must be set before the
     * dialog is shown.
     */
    private ActionListener actionListener;

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // With cancel disabled, only the skip and close buttons or a successful login dismiss
            // the dialog.
            dialog.setCancelable(false);//屏蔽掉触屏关闭和返回键监听
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//Transparent
        }
    }

    @Override
    protected VipLoginPresenter createPresenter() {
        return new VipLoginPresenter();
    }

    public void setSupportRegister(boolean isSupportRegister) {
        this.isSupportRegister = isSupportRegister;
    }

    @Override
    protected int getContentRes() {
        return R.layout.dialog_vip_login;
    }

    public void setData(long pointId, long bsId) {
        this.pointId = pointId;
        this.bsId = bsId;
    }

    @Override
    protected void onInitView() {
        // Sets every field's visibility to the login state first, so the register branch below
        // starts from a known state.
        showLogin();

        tvLogin.setOnClickListener(v -> {
            showLogin();
        });

        tvJump.setOnClickListener(v -> {
            actionListener.onJumpToNext();
            dismissAllowingStateLoss();
        });

        imgClose.setOnClickListener(v -> {
            actionListener.onClose();
            dismissAllowingStateLoss();
        });

        // Keys go to the phone field at first. Both display views are registered so input can move
        // between phone and code.
        keyboard.setFocusDisplayView(etPhone);
        keyboard.setDisplayViews(new NumKeyDisplayView[]{etPhone, etCode});

        if (presenter.isRegisterable()) {
            tvRegister.setVisibility(View.VISIBLE);
            tvRegister.setOnClickListener(v -> {
                showRegister();
            });
            // Runs the listener just set, so the dialog opens in QR mode and the QR URL is
            // requested at once.
            tvRegister.performClick();
        } else {
            tvRegister.setVisibility(View.GONE);
        }

        // When login is mandatory, skip is hidden with INVISIBLE, which keeps its layout space,
        // and the close button appears instead. Otherwise it is the other way round.
        if (SettingPreference.getIsMustVipLogin()) {
            tvJump.setVisibility(View.INVISIBLE);
            imgClose.setVisibility(View.VISIBLE);
        } else {
            tvJump.setVisibility(View.VISIBLE);
            imgClose.setVisibility(View.GONE);
        }

        btnTime.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            // The empty check comes first so it gives its own message before the format check
            // runs.
            if (TextUtils.isEmpty(phone)) {
                showMessage("手机号不能为空");
                return;
            }
            if (!FormatUtil.isPhone(phone)) {
                showMessage("请输入正确的手机号码");
                return;
            }
            presenter.sendSmsCode(phone);
        });

        tvOk.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            String code = etCode.getText().toString();
            // Only emptiness is checked here. Whether the code is correct is left to the
            // presenter's smsVerify.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                showMessage("手机号或验证码不能为空");
                return;
            }
            presenter.smsVerify(phone, code, pointId, bsId);
        });

        //手机号
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The warning is visible exactly while the phone field is empty.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    tvWarn.setVisibility(View.VISIBLE);
                } else {
                    tvWarn.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showLogin() {
        tvLogin.setSelected(true);
        tvRegister.setSelected(false);
        imgLogin.setVisibility(View.VISIBLE);
        imgRegister.setVisibility(View.GONE);

        etPhone.setVisibility(View.VISIBLE);
        etCode.setVisibility(View.VISIBLE);
        keyboard.setVisibility(View.VISIBLE);
        btnTime.setVisibility(View.VISIBLE);
        tvOk.setVisibility(View.VISIBLE);

        imgCode.setVisibility(View.GONE);
        tvPlease.setVisibility(View.GONE);

    }

    private void showRegister() {
        tvRegister.setSelected(true);
        tvLogin.setSelected(false);
        imgRegister.setVisibility(View.VISIBLE);
        imgLogin.setVisibility(View.GONE);

        etPhone.setVisibility(View.GONE);
        etCode.setVisibility(View.GONE);
        // The warning is hidden as well, since the phone field it refers to is hidden.
        tvWarn.setVisibility(View.GONE);
        keyboard.setVisibility(View.GONE);
        btnTime.setVisibility(View.GONE);
        tvOk.setVisibility(View.GONE);
        imgCode.setVisibility(View.VISIBLE);
        tvPlease.setVisibility(View.VISIBLE);

        // Each switch into QR mode requests a fresh URL, so the code is regenerated every time.
        presenter.getCodeUrl();
    }

    @Override
    public void getCodeUrlSuccess(String url) {
        tvPlease.setText(getString(R.string.please_scan));
        //保证有斜杠结尾，加上时间戳去重复
        if (!url.endsWith("/")) {
            url = url.concat("/");
        }
        url = url.concat(String.valueOf(System.currentTimeMillis()));

        DebugLog.e("url: " + url);

        // The same dimension is used for width and height, so the QR bitmap is square.
        int PixelSize = getResources().getDimensionPixelSize(R.dimen.member_qrcode_size);
        try {
            Bitmap codeBitmap = QrCodeUtil.generateBitmap(url, PixelSize, PixelSize);
            imgCode.setImageBitmap(codeBitmap);
        } catch (Exception e) {
            // If generation fails, the placeholder is set as the background and no bitmap is set.
            imgCode.setBackgroundResource(R.drawable.no_code);
            e.printStackTrace();
        }
    }

    @Override
    public void getCodeUrlFailure() {
        tvPlease.setText(getString(R.string.get_qr_code_error));
        imgCode.setBackgroundResource(R.drawable.no_code);
    }

    @Override
    public void sendSmsSuccess() {
        // Ends any running countdown so that two timers never write to the button at once.
        if (time != null && !time.isDisposed()) {
            time.dispose();
        }

        // Ticks start at once and repeat every second. take(60) keeps ticks 0 to 59, and map turns
        // them into 60 down to 1. The stream then completes, and results are moved to the main
        // thread for the UI.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count)
                .map(aLong -> count - aLong)
                .doOnSubscribe(disposable -> {
                    // The button is disabled at subscription, before the first tick, so a second
                    // send cannot be triggered during the countdown.
                    btnTime.setClickable(false);
                    btnTime.setEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable e) {
                        // Kept so that the next sendSmsSuccess or onDestroy can dispose it.
                        time = e;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        btnTime.setText(String.valueOf(aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the tick that shows 1: it restores the label and re-enables
                        // the button.
                        btnTime.setText(getString(R.string.get_code));
                        btnTime.setClickable(true);
                        btnTime.setEnabled(true);
                    }
                });
    }

    @Override
    public void loginSuccess(String cardNo) {
        // The listener is told first and the dialog is dismissed afterwards.
        actionListener.onLoginSuccess(cardNo);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating the button after destruction.
        if (time != null) {
            time.dispose();
        }
        // The presenter's timer may never have started, hence the null check.
        if (presenter.getTimerDisable() != null) {
            presenter.getTimerDisable().dispose();
        }
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public interface ActionListener {
        void onJumpToNext();

        void onLoginSuccess(String cardNo);

        void onClose();
    }
}
