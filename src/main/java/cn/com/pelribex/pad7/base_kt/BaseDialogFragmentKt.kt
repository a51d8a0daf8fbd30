/*
 * Base for data-binding dialog fragments that the user cannot cancel. onCreateView styles the
 * dialog window, inflates the binding through getBinding, creates a loading dialog and hands the
 * root view to initView. Each onResume sizes the window from the getCustomWidth and
 * getCustomHeight hooks, which default to a width dimension and wrap-content height.
 * generateViewModel gives models scoped to this fragment, and uiComposite is cleared when the view
 * is destroyed.
 */
package cn.com.pelribex.pad7.base_kt

import android.arch.lifecycle.ViewModelProvider
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.view.dialog.LoadingDialog
import io.reactivex.disposables.CompositeDisposable

abstract class BaseDialogFragmentKt<T : ViewDataBinding> :DialogFragment(){

    protected lateinit var mBinding:T
    private var mLoading: LoadingDialog?=null
    private var windowParams: WindowManager.LayoutParams? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs before the binding is inflated because requestWindowFeature must come before
        // the dialog's content is set.
        initDialog()
        isCancelable = false
        windowParams = dialog.window.attributes
        mBinding = getBinding(inflater)
        mLoading = LoadingDialog()
        initView(mBinding.root)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The size is reapplied on every resume from the subclass size hooks.
        initDialogSize()
    }

    private fun initDialog() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) //去除标题栏
        dialog.window.decorView.setPadding(0, 0, 0, 0) //去除自带边框
        dialog.window.setWindowAnimations(R.style.anim_dialog_right_right) //设置动画
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window.setGravity(Gravity.CENTER)
    }

    private fun initDialogSize() {
        dialog.window.setLayout(getCustomWidth(), getCustomHeight())
    }

    fun showLoading(){
        mLoading?.let {
            if (!it.isVisible)
                // Shown on childFragmentManager, so the loading dialog is nested under this dialog
                // fragment.
                it.show(childFragmentManager,"LoadingDialogBase")
        }
    }

    fun dismissLoading(){
        mLoading?.dismissAllowingStateLoss()
    }

    protected abstract fun getBinding(inflater: LayoutInflater): T

    protected abstract fun initView(view: View)

    open fun getCustomWidth():Int{
        return resources.getDimensionPixelSize(R.dimen.dlg_common_width)
    }

    open fun getCustomHeight():Int{
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onDestroyView() {
        // clear disposes everything added to the composite but leaves it usable for a recreated
        // view.
        uiComposite.clear()
        super.onDestroyView()
    }

    private val uiComposite = CompositeDisposable()
    fun <VM : BaseViewModel> generateViewModel(vm:Class<VM>):VM{
        val factory = ViewModelFactory(PadApplication.getInstance())
        // The provider is owned by this fragment, so repeated calls for one class return the same
        // instance while the fragment lives.
        return ViewModelProvider(this,factory).get(vm)
    }

}
