/*
 * Base fragment that pairs a data-binding layout with a presenter and gives subclasses shared tip,
 * loading and confirm-dialog helpers. onCreateView builds the binding first, then the presenter,
 * and registers this fragment with the presenter as its view and lifecycle owner. Only after that
 * does it call onInitView, so subclasses can use both fields there. The presenter's resume, stop
 * and destroy calls follow the fragment's lifecycle. UI subscriptions collected in uiComposite are
 * cleared when the view is destroyed.
 */
package cn.com.pelribex.pad7.binding;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.dialog.LoadingDialog;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.widget.Tip;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BindingFragment<V extends ViewDataBinding, P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Created anew in every onCreateView; it stays null if createPresenter returns null, and every
     * lifecycle forwarder checks for that.
     */
    protected P presenter;
    /**
     * Its root becomes the fragment's view, so getBinding must not return null.
     */
    protected V mBinding;
    /**
     * Called after mBinding is set; returning null turns off all presenter forwarding.
     */
    protected abstract P createPresenter();

    protected abstract V getBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Can run twice for one fragment: with the activity from onAttach, and again with the parent
     * fragment from onCreateView when both are holders.
     */
    protected abstract void onBindFragmentHolder(IFragmentHolder holder);

    /**
     * Runs last in onCreateView, after mBinding and presenter are in place.
     */
    protected abstract void onInitView();

    /**
     * One dialog is reused across showConfirm calls, so each call replaces the previous message
     * and listener.
     */
    private ConfirmDialogFragment confirmDialogFragment;
    /**
     * Created lazily on the first showLoading and then reused.
     */
    private LoadingDialog mLoading;


    //ui请求管理
    private CompositeDisposable uiComposite = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement IFragmentHolder are ignored.
        if (context instanceof IFragmentHolder) {
            onBindFragmentHolder((IFragmentHolder) context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs after onAttach's activity binding, so when both are holders the parent
        // fragment is the last one passed in.
        if (getParentFragment() != null && getParentFragment() instanceof IFragmentHolder) {
            onBindFragmentHolder((IFragmentHolder) getParentFragment());
        }

        // The binding comes first so that createPresenter and onInitView can already reach
        // mBinding.
        mBinding = getBinding(inflater, container);
        presenter = createPresenter();
        if (presenter != null && this instanceof BaseView) {
            presenter.onCreate((BaseView) this);
            presenter.setLifecycleOwner(this);
        }

        onInitView();

        return mBinding.getRoot();
    }


    @Override
    public void onResume() {
        // The presenter is told before the fragment's own resume work; onStop below uses the same
        // order.
        if (presenter != null) presenter.onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        if (presenter != null) presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // This is tied to the view, not the fragment: a fragment whose view is torn down gets
        // onDestroy here and a fresh presenter on its next onCreateView.
        if (presenter != null) presenter.onDestroy();
        if (uiComposite != null) uiComposite.clear();
        super.onDestroyView();
    }

    /**
     * Subscriptions that touch views belong here, so they end in onDestroyView.
     */
    protected void addUiDisposable(Disposable disposable) {
        uiComposite.add(disposable);
    }

    public CompositeDisposable getUiComposite() {
        return uiComposite;
    }

    protected void showMessageLong(String message) {
        Tip.showLong(message);
    }

    protected void showMessageShort(String message) {
        Tip.showShort(message);
    }

    /**
     * 子线程Toast
     */
    @Override
    public void postMessage(String msg) {
        // Lets a worker thread show a short tip by moving to the UI thread; it goes through
        // getActivity, so the fragment must be attached.
        getActivity().runOnUiThread(() -> showMessage(msg));
    }

    @Override
    public void showMessage(String message) {
        showMessageShort(message);
    }

    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingDialog();
        }
        // Showing a fragment that is already added throws, so repeated calls while the dialog is
        // up do nothing.
        if (!mLoading.isAdded() && !mLoading.isVisible()) {
            mLoading.show(getChildFragmentManager(), "LoadingDialog");
        }
    }

    @Override
    public void dismissLoading() {
        if (mLoading != null) {
            // Allowing state loss lets this run after the host has saved its state.
            mLoading.dismissAllowingStateLoss();
        }
    }

    @Override
    public void confirmMessage(String message) {
        showConfirm(message);
    }

    public void showConfirm(String message) {
        // Passes a null listener, which replaces any listener set by an earlier call.
        showConfirm(message, null);
    }

    public void showConfirm(String message, ConfirmDialogFragment.OnConfirmListener listener) {
        if (confirmDialogFragment == null) {
            confirmDialogFragment = new ConfirmDialogFragment();
        }
        confirmDialogFragment.setMessage(message);
        confirmDialogFragment.setOnConfirmListener(listener);
        confirmDialogFragment.show(getChildFragmentManager(), "ConfirmDialogFragment");
    }

    public void showConfirmCancel(String message, ConfirmCancelFragment.OnConfirmCancelListener listener, boolean focusOnConfirm) {
        // Unlike showConfirm, this builds new fragments on every call, so no earlier listener
        // carries over.
        ConfirmCancelFragment confirmCancelFragment = new ConfirmCancelFragment();
        confirmCancelFragment.setMessage(message);
        confirmCancelFragment.setFocusOnConfirm(focusOnConfirm);
        confirmCancelFragment.setOnConfirmCancelListener(listener);
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setContentFragment(confirmCancelFragment);
        dialog.setTitle("提示");
        dialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_confirm_cancel_width));
        // Both outer flags are off, which leaves the content fragment's listener as the only
        // callback set here.
        dialog.setShowConfirm(false);
        dialog.setShowClose(false);
        dialog.show(getChildFragmentManager(), "ConfirmCancelFragment");
    }
}
