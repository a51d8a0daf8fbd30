/*
 * Base DialogFragment that inflates a data binding in onCreateView and passes its root to
 * initView, so mBinding is usable from initView onward. It also wires a view model's loading and
 * message LiveData to a child loading dialog and a message display.
 */
package cn.com.pelribex.pad7.base_kt.dlg

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.view.dialog.LoadingDialog

/**
 * baseDialog
 */
abstract class BindingDialogFragment<T : ViewDataBinding> : DialogFragment() {

    protected abstract fun initView(view: View)

    protected lateinit var mBinding: T

    lateinit var mLoading: LoadingDialog

    protected abstract fun getBinding(inflater: LayoutInflater): T

    open var windowParams: WindowManager.LayoutParams? = null

    /**
     * The dialog is not cancelable unless a subclass overrides overwriteCancelable. The style is
     * set here because it must be applied before onCreateDialog builds the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = overwriteCancelable()
        mLoading =LoadingDialog()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialogFragment)
    }

    /**
     * 默认为不可关闭
     * 可以重写此方法改变为可取消
     * @return
     */
    open fun overwriteCancelable(): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = getBinding(inflater)
        initView(mBinding.root)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Has an effect only if windowParams was set; the edited params are then pushed to the dialog
     * window.
     */
    fun setWidth(w: Int) {
        windowParams?.apply {
            this.width = w
            dialog?.window?.attributes = this
        }
    }

    fun setHeight(h: Int) {
        windowParams?.apply {
            this.height = h
            dialog?.window?.attributes = this
        }
    }

    /**
     * Scoped to this fragment, so the same instance is returned for as long as the fragment lives.
     */
    fun <VM : BaseViewModel> generateViewModel(vm: Class<VM>): VM {
        return ViewModelProviders.of(this).get(vm)
    }

    fun attachViewModel(viewModel: BaseViewModel) {
        // Null values are ignored; true shows the loading dialog and false hides it.
        viewModel.loadingObserver.observe(this, Observer {
            it?.let { show ->
                if (show) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }
        })
        viewModel.messageObserver.observe(this, Observer {
            it?.let { msg ->
                showMessage(msg)
            }
        })
    }

    fun showLoading() {
        // The visibility check avoids adding the loading dialog a second time while it is already
        // shown.
        if (!mLoading.isVisible) {
            mLoading.show(childFragmentManager, "LoadingDialogKT")
        }
    }

    fun dismissLoading() {
        mLoading.dismissAllowingStateLoss()
    }
}
