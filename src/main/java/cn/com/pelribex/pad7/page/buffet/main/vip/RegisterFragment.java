/*
 * Shows a sign-up QR code for the URL passed to newInstance and redraws it with a fresh timestamp
 * suffix on each tap. It also lets the user go back to login, and it has no presenter.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.QrCodeUtil;

public class RegisterFragment extends AbsVipChildFragment {
    /**
     * Bundle key under which newInstance stores the URL that showUrl reads.
     */
    private static final String ARG_URL = "url";

    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_url)
    ImageView ivUrl;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_num_register)
    TextView tvNumRegister;

    /**
     * The only place the url argument is set; showUrl needs it to be non-null.
     */
    public static RegisterFragment newInstance(String url) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitView() {
        // An empty listener makes the root clickable, so taps on blank space are consumed instead
        // of reaching views behind it.
        clRoot.setOnClickListener(view ->{});
        imgBack.setVisibility(View.GONE);
        // Goes back to the login page through the holder.
        tvNumRegister.setOnClickListener((view) -> getHolder().backToLogin(false));
        ivUrl.setOnClickListener(view -> showUrl());
        showUrl();
    }

    /**
     * Builds prefix, then "/" only if missing, then the current milliseconds: prefix "p" or "p/"
     * with time 123 both give "p/123", so each call yields a new URL. It draws that URL as a
     * square QR code of member_qrcode_size pixels, and if drawing fails it sets the no_code image
     * as background instead.
     */
    private void showUrl(){
        String prefix = getArguments().getString(ARG_URL);
        String join = String.valueOf(System.currentTimeMillis());
        String url = (prefix.endsWith("/") ? prefix : prefix + "/") + join;
        DebugLog.e("url: " + url);
        int size = getResources().getDimensionPixelSize(R.dimen.member_qrcode_size);
        Bitmap bitmap;
        try {
            bitmap = QrCodeUtil.generateBitmap(url, size, size);
            ivUrl.setImageBitmap(bitmap);
        } catch (Exception e) {
            ivUrl.setBackgroundResource(R.drawable.no_code);
            e.printStackTrace();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This page has no presenter.
        return null;
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_vip_register;
    }
}
