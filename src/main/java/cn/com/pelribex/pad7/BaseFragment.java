/*
 * Base for fragments with the same presenter wiring as the dialog base: the layout comes from
 * getContentRes and is bound with ButterKnife, the presenter is created and attached in
 * onCreateView and destroyed in onDestroyView, and resume and stop are forwarded. It also hands
 * the host to subclasses when the host implements IFragmentHolder and exposes its UI subscription
 * composite. For prompts it keeps one reused ConfirmDialogFragment for plain confirms and builds a
 * fresh CommonDialogFragment around a ConfirmCancelFragment for two-button prompts. Every dialog
 * goes through the child fragment manager, so it is tied to this fragment.
 */
package cn.com.pelribex.pad7;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.dialog.LoadingDialog;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.widget.Tip;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    private Unbinder unbinder;
    private CompositeDisposable uiComposite = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onBindFragmentHolder runs only when the host context implements IFragmentHolder; with
        // any other host, subclasses get no call.
        if (context instanceof IFragmentHolder) {
            onBindFragmentHolder((IFragmentHolder) context);
        }
    }

    protected abstract void onBindFragmentHolder(IFragmentHolder fragmentHolder);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(getContentRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter may be null, and it is bound before onInitView so subclass setup can use
        // it.
        presenter = createPresenter();
        if (presenter != null && this instanceof BaseView) {
            presenter.onCreate(this);
            presenter.setLifecycleOwner(this);
        }

        onInitView();
        return view;
    }

    /**
     * 返回布局资源ID
     */
    protected abstract int getContentRes();

    protected abstract P createPresenter();

    protected abstract void onInitView();

    @Override
    public void onResume() {
        if (presenter != null) {
            presenter.onResume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Teardown order: the views are unbound, the presenter drops its view and disposes its own
        // subscriptions, and then the UI composite is cleared but kept reusable for the next view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (uiComposite != null) {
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

    /**
     * Lets outside code attach subscriptions that end when this fragment's view is destroyed.
     */
    public CompositeDisposable getUiComposite() {
        return uiComposite;
    }

    protected void showMessageLong(String message){
        Tip.showLong(message);
    }

    protected void showMessageShort(String message){
        Tip.showShort(message);
    }

    @Override
    public void postMessage(String message) {
        // Posts through the host activity so background callers can show a message; the fragment
        // must be attached.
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
        // The single LoadingDialog is shown only when it is not already added, so repeated calls
        // before dismissLoading show it once. dismissAllowingStateLoss still works after state has
        // been saved.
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
        // A presenter's confirm request opens the shared confirmation dialog with no listener.
        showConfirm(message);
    }

    /**
     * Hook run before every showConfirm with the shared dialog, so subclasses can restyle it; it
     * does nothing by default.
     */
    protected void overrideConfirmTextSize(ConfirmDialogFragment confirmDialogFragment) {

    }

    private ConfirmDialogFragment confirmDialogFragment;

    public void showConfirm(String message) {
        showConfirm(message,null);
    }

    public void showConfirm(String message, ConfirmDialogFragment.OnConfirmListener listener) {
        // One ConfirmDialogFragment is kept and reused. Each call overwrites its message and
        // listener, so a null listener replaces one set by an earlier call.
        if (confirmDialogFragment == null) {
            confirmDialogFragment = new ConfirmDialogFragment();
        }
        overrideConfirmTextSize(confirmDialogFragment);
        confirmDialogFragment.setMessage(message);
        confirmDialogFragment.setOnConfirmListener(listener);
        confirmDialogFragment.show(getChildFragmentManager(), "ConfirmDialogFragment");
    }


    public void showConfirmCancel(String message, ConfirmCancelFragment.OnConfirmCancelListener listener,
                                  boolean focusOnConfirm) {
        // Each call builds its own content fragment and wrapper, so prompts share no state.
        // focusOnConfirm and the listener go to the content fragment, and the wrapper's width
        // comes from the dlg_confirm_cancel_width dimension.
        ConfirmCancelFragment confirmCancelFragment = new ConfirmCancelFragment();
        confirmCancelFragment.setMessage(message);
        confirmCancelFragment.setFocusOnConfirm(focusOnConfirm);
        confirmCancelFragment.setOnConfirmCancelListener(listener);

        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setContentFragment(confirmCancelFragment);
        dialogFragment.setTitle("提示");
        dialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_confirm_cancel_width));
        dialogFragment.setShowConfirm(false);
        dialogFragment.setShowClose(false);
        dialogFragment.show(getChildFragmentManager(), "ConfirmCancelFragment");
    }


    public void showConfirmCancel(String message, ConfirmCancelFragment.OnConfirmCancelListener listener,
                                  boolean focusOnConfirm, String confirmTextContent, String cancelTextContent) {
        ConfirmCancelFragment confirmCancelFragment = new ConfirmCancelFragment();
        // Same as the three-argument overload, except that the confirm and cancel texts are handed
        // to the content fragment first.
        confirmCancelFragment.setTextContent(confirmTextContent,cancelTextContent);
        confirmCancelFragment.setMessage(message);
        confirmCancelFragment.setFocusOnConfirm(focusOnConfirm);
        confirmCancelFragment.setOnConfirmCancelListener(listener);

        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setContentFragment(confirmCancelFragment);
        dialogFragment.setTitle("提示");
        dialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_confirm_cancel_width));
        dialogFragment.setShowConfirm(false);
        dialogFragment.setShowClose(false);
        dialogFragment.show(getChildFragmentManager(), "ConfirmCancelFragment");
    }
}
