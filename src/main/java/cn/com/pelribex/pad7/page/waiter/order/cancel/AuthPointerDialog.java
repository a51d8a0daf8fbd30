/*
 * Shows a small prompt that says the user lacks cancel or gift permission and must enter an
 * authorization code, and closes when the user taps it. The caller sets the type with setAuthType
 * before showing the dialog. The type is saved in the instance state so it survives recreation.
 * onInitView picks the message from the type, and initDialogSize pins a fixed 292×95 dp window
 * near the lower-right of the screen.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.BaseDialogFragment;

/**
 * 【授权提示弹窗，点击弹窗区域关闭】
 */
public class AuthPointerDialog extends BaseDialogFragment {
    /**
     * Values for setAuthType; any value other than TYPE_GIFT gets the cancel message.
     */
    public static int TYPE_CANCEL = 0;
    public static int TYPE_GIFT = 1;

    @BindView(R.id.group_dialog)
    RelativeLayout groupDialog;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    private static final String KEY_AUTH_TYPE = "auth_type";

    private int authType;//授权类型，退单-0，赠单-1

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to the current value when the key is absent.
            authType = savedInstanceState.getInt(KEY_AUTH_TYPE, authType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_AUTH_TYPE, authType);
    }

    @Override
    protected void onInitView() {
        setCancelable(true);
        if (authType == TYPE_GIFT) {
            tvMsg.setText("您没有赠单权限，请输入授权码完成赠单");
        } else {
            tvMsg.setText("您没有退单权限，请输入授权码完成退单");
        }
        // The listener covers the whole dialog group. Allowing state loss lets the dismissal go
        // through even after the host's state has been saved.
        groupDialog.setOnClickListener(view -> dismissAllowingStateLoss());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_auth_pointer;
    }

    @Override
    protected void initDialogSize() {
        getDialog().getWindow().setLayout(ScreenUtils.dip2px(292), ScreenUtils.dip2px(95));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // Gravity is top-left, so x is the left edge; with a 292 dp width, subtracting 332 dp
        // leaves a 40 dp gap on the right.
        params.x = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(292 + 40);//获取手机屏幕宽度
        // With a 95 dp height, subtracting 249 dp leaves 154 dp between the dialog's bottom edge
        // and the screen bottom.
        params.y = ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(95 + 154);//获取手机屏幕高度('补偿')
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Call this before show; onInitView reads the value when the view is built.
     */
    public void setAuthType(int authType) {
        this.authType = authType;
    }
}
