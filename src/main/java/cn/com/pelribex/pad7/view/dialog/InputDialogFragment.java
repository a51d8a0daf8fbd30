/*
 * Shows a prompt and a text field with confirm and cancel buttons, set up through setters before
 * it is shown. onInitView copies the message, input type and initial text into the views. onClick
 * reads the typed text: confirm asks the listener's checkInput and only on true dismisses and
 * calls onConfirm, while cancel always dismisses and then calls onCancel. Without a listener both
 * buttons just dismiss.
 */
package cn.com.pelribex.pad7.view.dialog;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

/**
 * 输入对话框：一条提示、一个输入框、确定和取消。确定时先由checkInput检查输入，通过才关闭并回调onConfirm。
 */
public class InputDialogFragment extends BaseDialogFragment {

    TextView tvMessage;

    EditText etInput;

    private String message;
    /**
     * Defaults to plain text; a caller can pass other InputType flags to change the keyboard.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private String initText;
    private OnConfirmListener onConfirmListener;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_input;
    }

    @Override
    protected void onInitView() {
        tvMessage.setText(message);
        etInput.setInputType(inputType);
        if (initText != null) {
            etInput.setText(initText);
            // Puts the cursor after the initial text, e.g. initText "12" leaves it at index 2.
            etInput.setSelection(initText.length());
        }
        // Selecting all on focus lets the user replace the initial text by typing, and
        // requestFocus gives the field focus when the dialog opens.
        etInput.setSelectAllOnFocus(true);
        etInput.requestFocus();
    }

    public void onClick(View view) {
        String text = etInput.getText().toString();
        switch (view.getId()) {
            case R.id.tv_confirm:
                // With no listener there is nothing to check, so confirm just closes.
                if (onConfirmListener == null) {
                    dismissAllowingStateLoss();
                } else if (onConfirmListener.checkInput(text)) {
                    dismissAllowingStateLoss();
                    onConfirmListener.onConfirm(text);
                }
                break;
            // Cancel does not consult checkInput; the typed text is read but not passed on.
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                if (onConfirmListener != null) {
                    onConfirmListener.onCancel();
                }
                break;
        }
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getInitText() {
        return initText;
    }

    public void setInitText(String initText) {
        this.initText = initText;
    }

    public OnConfirmListener getOnConfirmListener() {
        return onConfirmListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        /**
         * @return true when the input is accepted; the dialog then closes and onConfirm follows
         */
        boolean checkInput(String text);

        void onConfirm(String text);

        void onCancel();
    }
}
