/*
 * Shows a success or failure icon, a main and an optional sub message, and a confirm button. With
 * auto-exit on, onInitView starts a one-second countdown on a main-thread handler; each tick
 * lowers remainTime and relabels the button, and at zero it calls confirm just as a tap does.
 * confirm is guarded by isConfirmed, so a tap and the countdown together dismiss and call the
 * listener once per view.
 */
package cn.com.pelribex.pad7.view.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

/**
 * 结果对话框：成功或失败图标、主消息、副消息和确定按钮。
 * 自动退出时按钮上倒数秒数，到0时和按确定一样：关闭并回调onConfirm（只回调一次）。
 */
public class PayResultDialogFragment extends BaseDialogFragment {

    ImageView ivResult;

    TextView tvMessageMain;

    TextView tvMessageSub;

    TextView tvConfirm;

    private boolean isSuccess;
    private String messageMain;
    private String messageSub;
    private boolean isAutoExit;
    /**
     * 自动退出的秒数
     */
    private int exitTime = 3;
    /**
     * Seconds left on the countdown, reset from exitTime each time the view is built.
     */
    private int remainTime;
    /**
     * Stops a tap and the final tick from both dismissing and calling back; reset in onInitView so
     * a re-shown dialog can confirm again.
     */
    private boolean isConfirmed;
    private OnConfirmListener onConfirmListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // With exitTime 3 the button reads 确定(3s), then 2s after one second and 1s after two;
            // at three seconds remainTime reaches 0 and confirm runs instead of a relabel.
            remainTime--;
            if (remainTime <= 0) {
                confirm();
            } else {
                updateConfirmText();
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_pay_result;
    }

    @Override
    protected void onInitView() {
        ivResult.setImageResource(isSuccess ? R.drawable.ic_pay_success : R.drawable.ic_pay_fail);
        tvMessageMain.setText(messageMain);
        tvMessageSub.setText(messageSub);
        // A null or empty sub message hides its line entirely.
        tvMessageSub.setVisibility(TextUtils.isEmpty(messageSub) ? View.GONE : View.VISIBLE);
        isConfirmed = false;
        remainTime = exitTime;
        updateConfirmText();
        if (isAutoExit) {
            handler.postDelayed(countDown, 1000);
        }
    }

    private void updateConfirmText() {
        // Skips when no button is bound.
        if (tvConfirm == null) return;
        tvConfirm.setText(isAutoExit ? "确定(" + remainTime + "s)" : "确定");
    }

    public void onClick(View view) {
        confirm();
    }

    private void confirm() {
        if (isConfirmed) return;
        isConfirmed = true;
        // Pending ticks are removed before dismissing, so a tap mid-countdown leaves no tick to
        // run later.
        handler.removeCallbacks(countDown);
        dismissAllowingStateLoss();
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the tick before the view goes, so no countdown runs against a destroyed view; a
        // re-shown dialog starts afresh in onInitView.
        handler.removeCallbacks(countDown);
        super.onDestroyView();
    }

    public void setSuccess(boolean success) {
        this.isSuccess = success;
    }

    public void setMessageMain(String messageMain) {
        this.messageMain = messageMain;
    }

    public void setMessageSub(String messageSub) {
        this.messageSub = messageSub;
    }

    public void setAutoExit(boolean autoExit) {
        this.isAutoExit = autoExit;
    }

    /**
     * @param exitTime 自动退出前的秒数
     */
    public void setExitTime(int exitTime) {
        // 0 or less makes the first tick, one second after the view is built, confirm at once.
        this.exitTime = exitTime;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
