/*
 * Base for data-binding dialogs that the back key or an outside touch cannot dismiss. onCreateView
 * styles the dialog window, inflates the subclass binding and runs onInitView. The width comes
 * from initDialogSize and getCustomWidth, which subclasses can override, and the height wraps the
 * content. No presenter is involved: toasts, a reusable loading dialog and a reusable confirm
 * dialog implement BaseView, and UI subscriptions are cleared when the view goes.
 */
package cn.com.pelribex.pad7.binding;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.dialog.LoadingDialog;
import cn.com.pelribex.pad7.view.widget.Tip;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BindingDialogFragment<V extends ViewDataBinding> extends DialogFragment implements BaseView {
    protected V mBinding;
    private CompositeDisposable uiComposite = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup runs first because requestWindowFeature only takes effect before the dialog
        // is given its content view.
        initDialog();
        setCancelable(false);
        mBinding = getBinding(inflater, container);
        onInitView();
        return mBinding.getRoot();
    }

    protected void initDialog() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getDialog().getWindow().setWindowAnimations(R.style.anim_dialog_right_right);
        // A transparent window background and zero decor padding leave the binding's layout as the
        // only visible frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // ADJUST_PAN shifts the window instead of resizing it when the soft keyboard opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initDialogSize();
    }

    protected void initDialogSize() {
        //子类可重写此方法调整宽高
        getDialog().getWindow().setLayout(getCustomWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The default width is the dlg_common_width dimension in pixels; subclasses override this to
     * change only the width.
     */
    protected int getCustomWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dlg_common_width);
    }

    protected abstract void onInitView();

    /**
     * 创建Binding对象
     */
    protected abstract V getBinding(LayoutInflater inflater, ViewGroup container);


    @Override
    public void onDestroyView() {
        if (uiComposite != null) {
            // clear keeps the composite usable if the view is created again.
            uiComposite.clear();
        }
        super.onDestroyView();
    }

    /**
     * 绑定销毁事件
     * 在UI销毁的时候防止内存泄露
     */
    protected void addUiDisposable(Disposable disposable) {
        uiComposite.add(disposable);
    }

    protected void showMessageLong(String message) {
        Tip.showLong(message);
    }

    protected void showMessageShort(String message) {
        Tip.showShort(message);
    }

    @Override
    public void postMessage(String message) {
        // Hops to the main thread through the host activity; the fragment must be attached.
        getActivity().runOnUiThread(() -> showMessage(message));
    }

    @Override
    public void showMessage(String message) {
        showMessageShort(message);
    }

    private LoadingDialog mLoading;

    /**
     * 显示加载中，显示后需要dismiss
     */
    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingDialog();
        }
        // Shows the single LoadingDialog only if it is not already added, so repeated calls show
        // it once.
        if (!mLoading.isAdded() && !mLoading.isVisible()) {
            mLoading.show(getChildFragmentManager(), "LoadingDialog");
        }
    }

    /**
     * 关闭显示加载中
     */
    @Override
    public void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismissAllowingStateLoss();
        }
    }

    @Override
    public void confirmMessage(String message) {
        showConfirm(message);
    }

    private ConfirmDialogFragment confirmDialogFragment;

    public void showConfirm(String message) {
        showConfirm(message,null);
    }

    public void showConfirm(String message, ConfirmDialogFragment.OnConfirmListener listener) {
        // One confirm dialog is reused, and each call overwrites its message and listener, so a
        // null listener replaces any earlier one.
        if (confirmDialogFragment == null) {
            confirmDialogFragment = new ConfirmDialogFragment();
        }
        confirmDialogFragment.setMessage(message);
        confirmDialogFragment.setOnConfirmListener(listener);
        confirmDialogFragment.show(getChildFragmentManager(), "ConfirmDialogFragment");
    }
}
