/*
 * Shows a dialog with a title bar, a close icon and a confirm button around a ContentFragmentKt,
 * which is attached as a child fragment when the view is built. Callers set the public fields and
 * call setShowFragment before show, because initView reads them only once. Confirm and close
 * clicks go to the content first, and close can also be vetoed by onCloseListener. On dismiss, the
 * content's result bundle is passed to onExtendDismissListener.
 */
package cn.com.pelribex.pad7.view.dialog.kt

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseDialogFragmentKt
import cn.com.pelribex.pad7.databinding.DialogCommonBinding
import cn.com.pelribex.pad7.view.dialog.content.DialogHolder

class CommonDialogFragmentKt : BaseDialogFragmentKt<DialogCommonBinding>(), DialogHolder {

    var contentFragment: ContentFragmentKt<*, *>? = null

    var onCloseListener: OnCloseListener? = null
    var onExtendDismissListener: OnExtendDismissListener? = null
    var width: Int = 0
    var height: Int = 0

    var isShowConfirm = true
    var mConfirmText: String? = null
    var title: String? = null
    var isShowClose: Boolean = true
    var isShowTitle: Boolean = true

    /**
     * Links both ways, so the content's dismiss and doOnClose calls reach this dialog.
     */
    fun setShowFragment(contentFragmentKt: ContentFragmentKt<*, *>) {
        this.contentFragment = contentFragmentKt
        contentFragmentKt.holder = this
    }

    interface OnCloseListener {
        fun onCloseWithResult(): Boolean
    }

    interface OnExtendDismissListener {
        fun onDismiss(data: Bundle?)
    }

    override fun getBinding(inflater: LayoutInflater): DialogCommonBinding {
        return DialogCommonBinding.inflate(inflater)
    }

    override fun initView(view: View) {
        mBinding.llTitle.visibility = if (isShowTitle) View.VISIBLE else View.GONE
        mBinding.tvTitle.text = title
        // Shown when isShowConfirm is true or a non-empty text is set, so a custom text overrides
        // isShowConfirm = false.
        mBinding.tvOk.visibility = if (isShowConfirm || !TextUtils.isEmpty(mConfirmText)) View.VISIBLE else View.GONE
        if (mConfirmText != null)
            mBinding.tvOk.text = mConfirmText
        mBinding.ivClose.visibility = if (!isShowClose) View.INVISIBLE else View.VISIBLE
        mBinding.ivClose.setOnClickListener {
            // Content that returns true from onClose has handled the click itself, and the dialog
            // stays open.
            if (contentFragment?.onClose() == true) return@setOnClickListener
            doOnClose()
        }
        mBinding.tvOk.setOnClickListener {
            // Without content, confirm always dismisses; with content, it dismisses only when
            // onConfirm returns true.
            if (contentFragment != null) {
                if (contentFragment!!.onConfirm()) dismiss()
            } else {
                dismiss()
            }
        }
        initContentFragment()
    }

    private fun initContentFragment() {
        contentFragment?.let {
            val manager = childFragmentManager
            val transaction = manager.beginTransaction()
            transaction.replace(R.id.group_content, it, "ContentFragment")
            transaction.commit()
        }
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        manager?.let {
            val transaction = manager.beginTransaction()
            // An already added dialog is only made visible again rather than added twice;
            // commitAllowingStateLoss lets this run after state was saved.
            if (isAdded) {
                transaction.show(this)
            } else {
                transaction.add(this, tag)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    override fun doOnClose() {
        if (onCloseListener == null) {
            dismissAllowingStateLoss()
        } else {
            val commit = onCloseListener!!.onCloseWithResult()
            if (commit) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getCustomWidth(): Int {
        // Zero or negative falls back to the base size; for example, width 0 uses super and 600
        // uses 600.
        return if (width <= 0) super.getCustomWidth() else width
    }

    override fun getCustomHeight(): Int {
        return if (height <= 0) super.getCustomHeight() else height
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Null when no content was set; otherwise the content's own bundle.
        onExtendDismissListener?.onDismiss(contentFragment?.resultData)
    }

}
