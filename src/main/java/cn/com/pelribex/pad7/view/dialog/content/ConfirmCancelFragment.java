/*
 * Content for a CommonDialogFragment: a message with confirm and cancel buttons. Setters store the
 * message, button texts, text size, line limit and which button is marked selected, and onInitView
 * applies them once when the view is built. Either tap dismisses first and then calls the matching
 * listener method; with no listener the tap only dismisses.
 */
package cn.com.pelribex.pad7.view.dialog.content;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

/**
 * 确认/取消对话框的内容：一条消息和确认、取消两个按钮。默认焦点（selected）在确认或取消上，
 * 按任一按钮都关闭对话框并回调对应方法。
 */
public class ConfirmCancelFragment extends CommonDialogFragment.ContentFragment {

    TextView tvMessage;

    TextView tvConfirm;

    TextView tvCancel;

    /**
     * A CharSequence, so a SpannableString from setSpannableString keeps its styling while
     * setMessage stores a plain String.
     */
    private CharSequence message;
    private String confirmText;
    private String cancelText;
    private boolean isFocusOnConfirm = true;
    private boolean isTextBig;
    /**
     * 0, the default, means no limit is set here; see onInitView.
     */
    private int maxLines;
    private OnConfirmCancelListener onConfirmCancelListener;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_confirm_cancel;
    }

    @Override
    protected void onInitView() {
        tvMessage.setText(message);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                isTextBig ? R.dimen.dlg_text_big : R.dimen.dlg_text));
        // Only a positive count is applied, e.g. setMsgMore(2) limits the message to two lines,
        // while 0 or a negative count keeps the layout's own limit.
        if (maxLines > 0) {
            tvMessage.setMaxLines(maxLines);
        }
        // A null or empty text keeps the label from the layout.
        if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
        if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
        // Exactly one of the two buttons is marked selected, showing which one is the default.
        tvConfirm.setSelected(isFocusOnConfirm);
        tvCancel.setSelected(!isFocusOnConfirm);
    }

    public void onClick(View view) {
        dismissAllowingStateLoss();
        if (onConfirmCancelListener == null) return;
        // Any view other than tv_confirm counts as cancel.
        if (view.getId() == R.id.tv_confirm) {
            onConfirmCancelListener.onConfirm();
        } else {
            onConfirmCancelListener.onCancel();
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSpannableString(SpannableString message) {
        this.message = message;
    }

    /**
     * @param lines 消息最多显示的行数
     */
    public void setMsgMore(int lines) {
        this.maxLines = lines;
    }

    /**
     * 按钮文字，空的保持默认的"确定"/"取消"
     */
    public void setTextContent(String confirmText, String cancelText) {
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    /**
     * @param focusOnConfirm true: 焦点在确认，false: 焦点在取消
     */
    public void setFocusOnConfirm(boolean focusOnConfirm) {
        this.isFocusOnConfirm = focusOnConfirm;
    }

    public void setTextBig(boolean textBig) {
        this.isTextBig = textBig;
    }

    public void setOnConfirmCancelListener(OnConfirmCancelListener onConfirmCancelListener) {
        this.onConfirmCancelListener = onConfirmCancelListener;
    }

    public interface OnConfirmCancelListener {
        void onConfirm();

        void onCancel();
    }
}
