/*
 * Non-cancelable dialog that shows image download progress driven by ImageUpgradePresenter, which
 * begins checking items when the view is initialized. The presenter reports through
 * ImageUpgradeView. startDownload resets the display, updateProgress shows a percentage, and
 * postDismiss records the failure count and closes the dialog two seconds later. On dismissal the
 * registered listener receives failCount, which stays 0 unless postDismiss has set it.
 */
package cn.com.pelribex.pad7.page.update;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.BaseDialogFragment;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;

public class ImageUpgradeDialog extends BaseDialogFragment<ImageUpgradePresenter> implements ImageUpgradeView {

    @BindView(R.id.progress_text)
    TextView mProgress;
    @BindView(R.id.tv_update_msg)
    TextView mUpdateMsg;
    @BindView(R.id.image_loading)
    ImageView mLoading;

    private OnDismissUpdateListener onDismissListener;

    /**
     * Passed to the dismiss listener; DataUpdateActivity starts a silent retry only when it is
     * above 0.
     */
    private int failCount = 0;

    @Override
    protected ImageUpgradePresenter createPresenter() {
        return new ImageUpgradePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading image's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) mLoading.getBackground();
        animationDrawable.start();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    protected void onInitView() {
        getDialog().setCancelable(false);
        presenter.checkItems();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(failCount);
        }
    }

    public void setOnDismissListener(OnDismissUpdateListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void startDownload() {
        mUpdateMsg.setText("正在更新图片...");
        mProgress.setText("0%");
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void postDismiss(String message, int failCount) {
        // Progress is forced to 100% before the final message is shown.
        updateProgress(100);
        mUpdateMsg.setText(message);
        // Stored before the delayed dismissal so that onDismiss hands this value to the listener.
        this.failCount = failCount;
        SettingPreference.setIpChanged(false);
        new Handler().postDelayed(() -> ImageUpgradeDialog.this.dismissAllowingStateLoss(), 2000);
    }

    @Override
    public void updateProgress(int progress) {
        // Shown as a percentage, so 42 becomes "42%".
        mProgress.setText(progress + "%");
    }

    @Override
    public void close() {
        this.dismissAllowingStateLoss();
    }

    public interface OnDismissUpdateListener {
        void onDismiss(int failCount);
    }

    @Override
    protected int getContentRes() {
        return R.layout.dialog_update;
    }
}
