/*
 * Base for dialog fragments with a presenter. onCreateView inflates the layout from getContentRes,
 * binds its views with ButterKnife, asks the subclass for a presenter and attaches itself as that
 * presenter's view and lifecycle owner, then runs onInitView. The presenter is forwarded resume
 * and stop. In onDestroyView the views are unbound, the presenter is destroyed and UI
 * subscriptions are cleared, so the presenter lives with the view rather than the fragment. Toasts
 * and a single reusable loading dialog implement BaseView.
 */
package cn.com.pelribex.pad7;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelribex.pad7.view.dialog.LoadingDialog;
import cn.com.pelribex.pad7.view.widget.Tip;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment implements BaseView {
    protected P presenter;
    private Unbinder unbinder;
    private CompositeDisposable uiComposite = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(getContentRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // createPresenter may return null, and every presenter call below is guarded for that.
        // Binding happens before onInitView, so subclass setup can already use the presenter.
        presenter = createPresenter();
        if (presenter != null && this instanceof BaseView) {
            presenter.onCreate(this);
            presenter.setLifecycleOwner(this);
        }
        onInitView();
        return view;
    }

    protected abstract P createPresenter();

    protected abstract void onInitView();

    /**
     * 返回布局资源ID
     */
    protected abstract int getContentRes();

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
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (uiComposite != null) {
            // clear, unlike dispose, leaves the composite usable, so a later onCreateView can add
            // subscriptions again.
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
        // Hops to the main thread so callers on background threads can show a message; the
        // fragment must be attached to an activity.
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
        // One LoadingDialog is reused, and the isAdded check keeps a second call from adding that
        // same fragment while it is still up.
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
    }
}
