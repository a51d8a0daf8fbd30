/*
 * Base for content shown inside CommonDialogFragmentKt. Subclasses supply a view model, which is
 * created before the view is inflated, and override onConfirm and onClose to control the dialog's
 * buttons. Results go into a single Bundle, exposed as resultData and getBundle, which the dialog
 * hands to its dismiss listener.
 */
package cn.com.pelribex.pad7.view.dialog.kt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.base_kt.BaseFragmentKt
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.view.dialog.content.DialogHolder
import android.databinding.ViewDataBinding

abstract class ContentFragmentKt<T : ViewDataBinding, VM : BaseViewModel> : BaseFragmentKt<T>() {
    lateinit var mModel: VM
    private val bundle = Bundle()
    var holder: DialogHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mModel = createViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    protected abstract fun createViewModel(): VM

    /**
     * Returning false by default keeps the dialog open on confirm.
     */
    open fun onConfirm(): Boolean {
        return false
    }

    /**
     * Returning false by default lets the dialog run its own close handling.
     */
    open fun onClose(): Boolean {
        return false
    }

    fun dismiss() {
        holder?.dismissAllowingStateLoss()
    }

    fun doOnClose() {
        holder?.doOnClose()
    }

    val resultData: Bundle
        get() = bundle

    open fun getBundle(): Bundle {
        return bundle
    }
}
