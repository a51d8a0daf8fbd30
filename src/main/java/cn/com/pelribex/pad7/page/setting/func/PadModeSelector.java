/*
 * Dialog content for choosing one of two use modes, buffet or waiter. Each tap saves the choice to
 * SettingPreference at once and swaps which check image is selected. onConfirm compares the stored
 * mode with the one read when the view was built and tells the listener only when they differ.
 */
package cn.com.pelribex.pad7.page.setting.func;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

/**
 * 平板模式选择
 */
public class PadModeSelector extends CommonDialogFragment.ContentFragment {

    @BindView(R.id.iv_check_self)
    ImageView ivCheckSelf;
    @BindView(R.id.iv_check_waiter)
    ImageView ivCheckWaiter;

    /**
     * Mode read in onInitView; onConfirm compares against it, so the view must be initialised
     * before confirming.
     */
    private int mInitMode;

    public interface OnPadModeChangedListener {
        void onModeChanged(int newMode);
    }
    /**
     * Optional. When it is null, confirm still closes the dialog, just without a callback.
     */
    private OnPadModeChangedListener onPadModeChangedListener;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_pad_mode;
    }

    @Override
    protected void onInitView() {
        // Any stored value other than the buffet mode shows the waiter option as selected.
        mInitMode = SettingPreference.getUseMode();
        if (mInitMode == Constants.USE_MODE_BUFFET) {
            ivCheckSelf.setSelected(true);
        } else {
            ivCheckWaiter.setSelected(true);
        }
    }
    @Override
    public boolean onConfirm() {
        int currentMode = SettingPreference.getUseMode();
        // The preference already holds the last tap. For example, buffet at open, then a tap on
        // waiter and another on buffet gives no callback, because the stored mode equals
        // mInitMode.
        if(onPadModeChangedListener!=null && mInitMode != currentMode){
            onPadModeChangedListener.onModeChanged(currentMode);
        }
        return true;//同意消失弹窗
    }

    @OnClick({R.id.group_self, R.id.group_waiter})
    public void onViewClicked(View view) {
        // Both images are set explicitly, so exactly one shows as selected after any tap.
        switch (view.getId()) {
            case R.id.group_self:
                ivCheckWaiter.setSelected(false);
                ivCheckSelf.setSelected(true);
                SettingPreference.setUseMode(Constants.USE_MODE_BUFFET);
                break;
            case R.id.group_waiter:
                ivCheckSelf.setSelected(false);
                ivCheckWaiter.setSelected(true);
                SettingPreference.setUseMode(Constants.USE_MODE_WAITER);
                break;
        }
    }

    public void setOnPadModeChangedListener(OnPadModeChangedListener onPadModeChangedListener) {
        this.onPadModeChangedListener = onPadModeChangedListener;
    }
}
