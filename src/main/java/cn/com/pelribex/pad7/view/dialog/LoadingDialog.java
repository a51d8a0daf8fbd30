package cn.com.pelribex.pad7.view.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.com.pelribex.pad7.R;

/**
 * 加载中对话框：转圈，不能取消，由调用方关闭
 */
public class LoadingDialog extends DialogFragment {

    /**
     * True from a dismiss until the next show, while the removal may still be pending.
     */
    private boolean isDismissing;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setWindowAnimations(R.style.NullAnimation);
        }
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    /**
     * A dialog already added, or waiting to be added, is not added again. After a dismiss it is
     * added again behind the pending removal.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (getFragmentManager() != null && !isDismissing) {
            return;
        }
        isDismissing = false;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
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

    /**
     * Does nothing for a dialog that was never shown.
     */
    @Override
    public void dismissAllowingStateLoss() {
        if (getFragmentManager() == null) {
            return;
        }
        isDismissing = true;
        super.dismissAllowingStateLoss();
    }
}
