/*
 * Base for fragment content hosted in a dialog: a holder set from outside receives the dismiss
 * requests, and both calls do nothing while it is null.
 */
package cn.com.pelribex.pad7.view.dialog.kt

import android.databinding.ViewDataBinding
import cn.com.pelribex.pad7.base_kt.BaseFragmentKt
import cn.com.pelribex.pad7.view.dialog.content.DialogHolder

abstract class CommonContentKt<T : ViewDataBinding> : BaseFragmentKt<T>() {

    var dialogHolder: DialogHolder? = null

    protected fun dismiss() {
        dialogHolder?.dismiss()
    }

    protected fun dismissAllowingStateLoss() {
        dialogHolder?.dismissAllowingStateLoss()
    }

}
