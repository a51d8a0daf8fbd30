/*
 * Collects an authorization code on an on-screen number keyboard and hands it to a listener. The
 * error message only shows if set before onInitView copies it into tvError. The listener is read
 * when the confirm view is tapped.
 */
package cn.com.pelribex.pad7.page.waiter.order.popup;

import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class InputAuthFragment extends CommonDialogFragment.ContentFragment {

    /**
     * Filled by InputAuthFragment_ViewBinding before onInitView uses them.
     */
    NumKeyDisplayView etAuth;
    NumKeyboardView keyboard;
    TextView tvError;
    private OnInputListener onInputListener;
    private String errorMessage;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_auth;
    }

    @Override
    protected void onInitView() {
        // The keyboard types into the single code display.
        keyboard.setFocusDisplayView(etAuth);
        keyboard.setDisplayViews(new NumKeyDisplayView[]{etAuth});
        if (errorMessage != null) {
            tvError.setText(errorMessage);
        }
    }

    /**
     * Passes the typed code to the listener, if any, then closes the dialog. Allowing state loss
     * lets the dismissal go through even after the host's state has been saved.
     */
    public void onViewClicked() {
        if (onInputListener != null) {
            onInputListener.onInputAuthCode(etAuth.getText().toString());
        }
        dismissAllowingStateLoss();
    }

    @Override
    public boolean onConfirm() {
        return false;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public interface OnInputListener {
        void onInputAuthCode(String authCode);
    }
}
