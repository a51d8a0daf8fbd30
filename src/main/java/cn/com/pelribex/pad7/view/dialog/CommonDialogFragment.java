/*
 * Generic dialog with a title, an OK button, a close icon and a content area filled by a
 * ContentFragment. Setters or the Builder store options in fields before the dialog is shown.
 * onInitView applies them once CommonDialogFragment_ViewBinding has bound the views. Button clicks
 * go first to the content fragment, which can accept OK or consume close; otherwise close goes
 * through the OnCloseListener. On dismiss, the content fragment's result Bundle is passed to the
 * OnExtendDismissListener.
 */
package cn.com.pelribex.pad7.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseFragment;
import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.view.dialog.content.DialogHolder;

/**
 * 通用对话框
 *
 */
public class CommonDialogFragment extends BaseDialogFragment implements DialogHolder {

    /**
     * Package-private so that the binding class can assign it; it is null before binding and after
     * unbind.
     */
    ViewGroup groupDialog;

    TextView tvTitle;

    TextView tvOk;

    ImageView ivClose;


    /**
     * Zero or a negative value means the base class size is used.
     */
    private int mWidth;
    private int mHeight;
    private String title;
    private boolean isShowConfirm = true;
    private boolean isShowClose = true;
    private OnCloseListener onCloseListner;
    private ContentFragment contentFragment;
    private String mConfirmText;

    public void setOnExtendDismissListener(OnExtendDismissListener onExtendDismissListener) {
        this.onExtendDismissListener = onExtendDismissListener;
    }

    private OnExtendDismissListener onExtendDismissListener;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_common;
    }

    @Override
    protected void onInitView() {
        tvTitle.setText(title);
        // The button is hidden only when confirm is switched off and no confirm text is set. For
        // example, setShowConfirm(false) followed by setShowConfirm("OK") still shows a button
        // reading "OK".
        tvOk.setVisibility(!isShowConfirm && TextUtils.isEmpty(mConfirmText) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mConfirmText)) tvOk.setText(mConfirmText);
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        ivClose.setVisibility(isShowClose ? View.VISIBLE : View.INVISIBLE);
        initContentFragment();
    }

    @Override
    protected int getCustomWidth() {
        // Example: with setWidth(0), or without any setWidth call, this returns the
        // dlg_common_width dimension; setWidth(600) returns 600 pixels.
        if (mWidth <= 0) {
            return super.getCustomWidth();
        }
        return mWidth;
    }

    @Override
    protected int getCustomHeight() {
        if (mHeight <= 0) {
            return super.getCustomHeight();
        }
        return mHeight;
    }

    private void initContentFragment() {
        if (null != contentFragment) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // replace removes any fragment already in group_content, so recreating the view does
            // not stack a second copy.
            ft.replace(R.id.group_content, contentFragment, "ContentFragment");
            ft.commit();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An instance that is already added is only shown again, avoiding a duplicate add. The
        // commit allows state loss, so a call made after the host saved its state does not throw.
        FragmentTransaction ft = manager.beginTransaction();
        if (isAdded()) {
            ft.show(this);
        } else {
            ft.add(this, tag);
        }

        ft.commitAllowingStateLoss();
    }


    public void setWidth(int width) {
        this.mWidth = width;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    @Override
    public void doOnClose() {
        // With no listener the dialog closes. With a listener it closes only when
        // onCloseWithResult returns true, so false keeps it open.
        if (null == onCloseListner) {
            dismiss();
        } else if (onCloseListner.onCloseWithResult()) {
            dismiss();
        }
    }

    public void onClick(View view) {
        // Returns early unless ClickUtil.isSingleClick() lets the click through; this is on top of
        // the binding's own debouncing.
        if (!ClickUtil.isSingleClick()) return;

        switch (view.getId()) {
            case R.id.iv_close:
                // If ContentFragment.onClose returns true, the content has handled the close and
                // the dialog stays open. If it returns false, or there is no content, control
                // falls through to doOnClose and the close listener.
                if (null == contentFragment || !contentFragment.onClose()) {
                    doOnClose();
                }
                break;
            case R.id.tv_ok:
                if (null != contentFragment) {
                    // The default onConfirm returns false, so OK does nothing for a content
                    // fragment that does not override it. With no content at all, OK just
                    // dismisses.
                    if (contentFragment.onConfirm()) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
        }
    }


    /**
     * builder
     */
    public static class Builder {
        private String title;
        private CommonDialogFragment.ContentFragment contentFragment;
        private boolean isShowConfirm = true;
        private OnCloseListener onCloseListener;

        public CommonDialogFragment.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonDialogFragment.Builder setContentFragment(CommonDialogFragment.ContentFragment fragment) {
            this.contentFragment = fragment;
            return this;
        }

        public CommonDialogFragment.Builder setOnCloseListener(OnCloseListener onCloseListener) {
            this.onCloseListener = onCloseListener;
            return this;
        }

        public CommonDialogFragment.Builder setShowConfirm(boolean isShowConfirm) {
            this.isShowConfirm = isShowConfirm;
            return this;
        }

        /**
         * Copies only the title, content, confirm flag and close listener; width, height, close
         * icon, confirm text and the dismiss listener must be set on the returned fragment. Going
         * through setContentFragment also links the content back to the new dialog.
         */
        public CommonDialogFragment build() {
            CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.setTitle(this.title);
            fragment.setContentFragment(this.contentFragment);
            fragment.setShowConfirm(isShowConfirm);
            fragment.setOnCloseListner(this.onCloseListener);

            return fragment;
        }
    }


    /**
     * 关闭事件监听器
     */
    public interface OnCloseListener {
        /**
         * 点击关闭时回调
         *
         * @return 是否关闭窗口
         */
        boolean onCloseWithResult();
    }

    public interface OnExtendDismissListener {
        /**
         * 扩展关闭时监听
         */
        void onDismiss(Bundle bundle);
    }

    /**
     * content框架基类
     */
    public static abstract class ContentFragment<P extends BasePresenter> extends BaseFragment<P> {
        /**
         * Set by CommonDialogFragment.setContentFragment; while it is null, dismiss,
         * dismissAllowingStateLoss and doOnClose do nothing.
         */
        private DialogHolder holder;
        /**
         * One Bundle per instance, and getBundle and getResultData return the same object. Values
         * written through getBundle therefore reach OnExtendDismissListener when the dialog is
         * dismissed.
         */
        private Bundle bundle = new Bundle();

        public void setDialogHolder(DialogHolder holder) {
            this.holder = holder;
        }

        /**
         * 获取bundle
         */
        public Bundle getResultData() {
            return bundle;
        }

        @Override
        protected P createPresenter() {
            // Content fragments have no presenter by default; a subclass that needs one overrides
            // this method.
            return null;
        }

        protected Bundle getBundle() {
            return bundle;
        }

        public void dismiss() {
            if (null != holder) holder.dismiss();
        }

        public void dismissAllowingStateLoss() {
            if (null != holder) holder.dismissAllowingStateLoss();
        }

        public void doOnClose() {
            if (null != holder) holder.doOnClose();
        }

        @Override
        protected void onBindFragmentHolder(IFragmentHolder holder) {

        }

        /**
         * 点击确定按钮
         *
         * @return true关闭对话窗口
         */
        public boolean onConfirm() {
            return false;
        }

        /**
         * 点击关闭按钮
         *
         * @return true代表处理完毕不关闭窗口
         */
        public boolean onClose() {
            return false;
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentFragment(ContentFragment fragment) {
        this.contentFragment = fragment;
        // Links the content back, so its dismiss and doOnClose calls reach this dialog.
        if (null != contentFragment) contentFragment.setDialogHolder(this);
    }

    public void setShowConfirm(boolean isShowConfirm) {
        this.isShowConfirm = isShowConfirm;
    }

    public void setShowConfirm(String confirmText) {
        // Sets the OK text without touching isShowConfirm; a non-empty text makes the button
        // visible in onInitView.
        this.mConfirmText = confirmText;
    }

    public void setShowClose(boolean isShowClose) {
        this.isShowClose = isShowClose;
    }

    public void setOnCloseListner(OnCloseListener onCloseListner) {
        this.onCloseListner = onCloseListner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // data stays null when there is no content fragment, so the listener must accept null.
        Bundle data = null;
        if (contentFragment != null) {
            data = contentFragment.getResultData();
        }
        if (onExtendDismissListener != null) {
            onExtendDismissListener.onDismiss(data);
        }
    }
}
