/*
 * Base for fragments shown inside a dialog container: the container sets dialogHolder so the
 * fragment can close it, and reads the four open hooks when it sizes itself after the first
 * layout.
 */
package cn.com.pelribex.pad7.base_kt.dlg

import android.databinding.ViewDataBinding
import cn.com.pelribex.pad7.base_kt.BaseFragmentKt

/**
 * 方便在内容加载时处理dialog
 */
abstract class BaseContentFragment<T : ViewDataBinding> : BaseFragmentKt<T>() {

    /**
     * Stays null until a container attaches this fragment, and while it is null both dismiss
     * methods do nothing.
     */
    var dialogHolder: ContentHolder? = null


    protected fun dismiss() {
        dialogHolder?.dismiss()
    }

    protected fun dismissAllowingStateLoss() {
        dialogHolder?.dismissAllowingStateLoss()
    }

    /**
     * 是否固定dialog的宽度
     */
    open fun fixWidthAsMaxWidth(): Boolean {
        return false
    }

    /**
     * 是否固定dialog的高度
     */
    open fun fixHeightAsMaxHeight(): Boolean {
        return false
    }


    /**
     * 外部重写内容布局的宽度
     * 如果设备小于dialog容器最大宽度，每次都一样，则可以自定义foregroundView大小，用于固定dialog宽高
     * @return 返回内容区域的宽度
     */
    open fun overwriteContainerWidth(): Int {
        // A result of zero or less means no override; a positive value becomes both the dialog
        // window width and the content frame width.
        return 0
    }

    /**
     * 外部重写内容布局的高度
     * 如果设备小于dialog容器最大高度，每次都一样，则可以自定义foregroundView大小，用于固定dialog宽高
     * @return 返回内容区域的高度
     */
    open fun overwriteContainerHeight(): Int {
        return 0
    }

}
