/*
 * Base for the app's dialog fragments. It strips the window title, sizes and centers the window,
 * inflates a subclass layout, binds its views with ButterKnife and then hands over to onInitView.
 * It also implements the BaseView messaging calls: Tip messages, a single lazily created loading
 * dialog and a reusable confirm dialog. Both dialogs are shown through the child fragment manager,
 * so they belong to this dialog.
 */
package cn.com.pelribex.pad7.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.Tip;

/**
 * 对话框基类
 *
 */
public abstract class BaseDialogFragment extends DialogFragment implements BaseView {
    private LoadingDialog mLoading;
    private ConfirmDialogFragment confirmDialogFragment;


    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflating because requestWindowFeature must be called before the window gets
        // content. It also needs getDialog() to exist already, which is the case when the fragment
        // is shown as a dialog.
        initDialog();
        // Back presses and outside touches no longer close the dialog; it closes only through
        // explicit dismiss calls.
        setCancelable(false);

        View view = inflater.inflate(getContentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);

        // Called after binding, so subclasses can use the bound fields.
        onInitView();
        return view;
    }

    protected abstract int getContentLayout();


    protected void initDialog() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setWindowAnimations(R.style.anim_dialog_right_right);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // This later call replaces the animation set above, so NullAnimation is the one in effect.
        getDialog().getWindow().setWindowAnimations(R.style.NullAnimation);
        initDialogSize();
    }

    protected void initDialogSize() {
        // Both sizes come from overridable hooks. The defaults are the common dialog width from
        // resources and a WRAP_CONTENT height.
        getDialog().getWindow().setLayout(getCustomWidth(), getCustomHeight());
    }

    protected abstract void onInitView();

    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateView never ran.
        if (null != unbinder) unbinder.unbind();

        super.onDestroyView();
    }


    protected int getCustomWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dlg_common_width);
    }

    protected int getCustomHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected void showMessageLong(String msg) {
        Tip.showLong(msg);
    }

    protected void showMessageShort(String msg) {
        Tip.showShort(msg);
    }

    @Override
    public void postMessage(String msg) {
        // Lets callers on any thread post a message, since showMessage itself has to run on the UI
        // thread.
        getActivity().runOnUiThread(() -> showMessage(msg));
    }

    @Override
    public void showMessage(String msg) {
        showMessageShort(msg);
    }

    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingDialog();
        }

        // The isAdded check prevents a second show of the same instance when showLoading is called
        // twice in a row; the fragment manager would reject adding an already-added fragment.
        if (!mLoading.isAdded() && !mLoading.isVisible()) {
            mLoading.show(getChildFragmentManager(), "LoadingDialog");
        }
    }

    @Override
    public void dismissLoading() {
        if (mLoading != null) {
            // Dismissal allows state loss, so dismissing after the host has saved its state does
            // not throw.
            mLoading.dismissAllowingStateLoss();
        }
    }

    @Override
    public void confirmMessage(String msg) {
        showConfirm(msg);
    }

    public void showConfirm(String message) {
        showConfirm(message, null);
    }

    public void showConfirm(String message, ConfirmDialogFragment.OnConfirmListener confirmListener) {
        // One instance is reused, and each call overwrites its message and listener;
        // confirmMessage passes a null listener.
        if (confirmDialogFragment == null) {
            confirmDialogFragment = new ConfirmDialogFragment();
        }
        confirmDialogFragment.setMessage(message);
        confirmDialogFragment.setOnConfirmListener(confirmListener);
        confirmDialogFragment.show(getChildFragmentManager(), "ConfirmDialogFragment");
    }
}
