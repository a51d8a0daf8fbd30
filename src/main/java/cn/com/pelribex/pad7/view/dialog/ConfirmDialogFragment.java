package cn.com.pelribex.pad7.view.dialog;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

/**
 * 提示确认对话框：一条消息和一个确定按钮，按确定关闭并回调
 */
public class ConfirmDialogFragment extends BaseDialogFragment {

    TextView tvMessage;

    TextView tvConfirm;

    private String message;
    private boolean isTextBig;
    private OnConfirmListener onConfirmListener;
    /**
     * Set between a confirm tap and the next show, while the removal may still be pending.
     */
    private boolean isDismissing;
    /**
     * Set from a show until the fragment is detached, covering an add that has not run yet.
     */
    private boolean isAddPending;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void onInitView() {
        updateMessage();
    }

    private void updateMessage() {
        if (tvMessage == null) return;
        tvMessage.setText(message);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                isTextBig ? R.dimen.dlg_text_big : R.dimen.dlg_text));
    }

    /**
     * A dialog that is already showing keeps showing and takes the new message.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if ((isAdded() || isAddPending) && !isDismissing) {
            updateMessage();
            return;
        }
        isDismissing = false;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
        isAddPending = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAddPending = false;
    }

    /**
     * The dismiss callback of the window from an earlier show can arrive after this dialog was
     * shown again; only the current window's callback counts.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog != getDialog()) return;
        super.onDismiss(dialog);
    }

    public void onClick(View view) {
        isDismissing = true;
        dismissAllowingStateLoss();
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }

    public void setMessage(String message) {
        this.message = message;
        updateMessage();
    }

    public void setTextBig(boolean textBig) {
        this.isTextBig = textBig;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
