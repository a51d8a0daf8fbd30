/*
 * Dialog built on BaseDialogFragment with the dialog_code_confirm layout. The generated
 * CodeToSettleDialog_ViewBinding assigns tvMsgSub and llSettle, and onInitView sets the message
 * and counts taps. The show override adds the fragment once and re-shows it after that, committing
 * with state loss allowed.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.dialog.BaseDialogFragment;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;

/**
 * description: 点击3次去结账dialog
 */
public class CodeToSettleDialog extends BaseDialogFragment {
    /**
     * Dialog that closes, and calls its confirm listener, only after llSettle has been tapped
     * closeCount times.
     */
    TextView tvMsgSub;

    LinearLayout llSettle;

    /**
     * Taps so far. It is compared by equality, so only the tap that brings it to closeCount (3)
     * closes the dialog.
     */
    private int index;
    private int closeCount = 3;


    private ConfirmDialogFragment.OnConfirmListener onConfirmListener;

    @Override
    protected void onInitView() {
        tvMsgSub.setText(getString(R.string.code_to_settle));
        llSettle.setOnClickListener(v -> {
            index++;
            // 到达指定次数 关闭界面
            if (index == closeCount){
                // Dismissing with state loss allowed avoids an exception when the tap arrives
                // after the host saved its state. The listener fires after the dismiss call.
                dismissAllowingStateLoss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
    }

    public void setOnConfirmListener(ConfirmDialogFragment.OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_code_confirm;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (this.isAdded()) {
            transaction.show(this);
        } else {
            transaction.add(this, tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
