/*
 * Base for data-binding fragments. onCreateView inflates the binding through getBinding, and
 * onViewCreated creates a fresh loading dialog before calling initData. The other helpers show
 * dialogs on childFragmentManager: two confirm/cancel prompts wrapped in CommonDialogFragment and
 * an authorization-code input. attachViewModel links a BaseViewModel's loading and message streams
 * to the loading dialog and to showMessage.
 */
package cn.com.pelribex.pad7.base_kt

import android.arch.lifecycle.Observer
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment.OnInputListener
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment
import cn.com.pelribex.pad7.view.dialog.LoadingDialog
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment.OnConfirmCancelListener

abstract class BaseFragmentKt<T : ViewDataBinding>: Fragment(){

    lateinit var mBinding:T
    /**
     * Because this is lateinit, calling showLoading or dismissLoading before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLoading: LoadingDialog

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = getBinding(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mLoading is assigned before initData runs, so initData may call showLoading
        // or dismissLoading.
        mLoading = LoadingDialog()
        initData()
    }

    abstract fun initData()

    protected abstract fun getBinding(inflater: LayoutInflater):T

    fun showLoading(){
        // The show is skipped while the current dialog is visible, so a second copy is not added
        // under the same tag.
        if (!mLoading.isVisible)
            mLoading.show(childFragmentManager, "LoadingDialogKT")
    }

    fun dismissLoading(){
        mLoading.dismissAllowingStateLoss()
    }

    /**
     * Builds the content fragment with the button texts, message, initial focus and listener, then
     * hosts it in a CommonDialogFragment with a fixed title and the confirm-cancel width. The
     * host's own confirm and close controls are turned off, so the result reaches the caller only
     * through listener.
     */
    open fun showConfirmCancel(message: String?, listener: OnConfirmCancelListener?, focusOnConfirm:Boolean, confirm:String?, cancel:String?){
        val confirmCancelFragment = ConfirmCancelFragment()
        confirmCancelFragment.setTextContent(confirm,cancel)
        confirmCancelFragment.setMessage(message)
        confirmCancelFragment.setFocusOnConfirm(focusOnConfirm)
        confirmCancelFragment.setOnConfirmCancelListener(listener)
        val dialogFragment = CommonDialogFragment()
        dialogFragment.setContentFragment(confirmCancelFragment)
        dialogFragment.setTitle("提示")
        dialogFragment.setWidth(resources.getDimensionPixelSize(R.dimen.dlg_confirm_cancel_width))
        dialogFragment.setShowConfirm(false)
        dialogFragment.setShowClose(false)
        dialogFragment.show(childFragmentManager,"ConfirmCancelFragment")
    }

    /**
     * Works like showConfirmCancel but takes styled text and also sets a fixed, taller height from
     * a dimension. Both variants use the tag ConfirmCancelFragment.
     */
    open fun showConfirmCancelBig(message: SpannableString?, listener: OnConfirmCancelListener?, focusOnConfirm: Boolean, confirm:String?, cancel:String?){
        val confirmCancelFragment = ConfirmCancelFragment()
        confirmCancelFragment.setTextContent(confirm,cancel)
        confirmCancelFragment.setSpannableString(message)
        confirmCancelFragment.setMsgMore(8)
        confirmCancelFragment.setFocusOnConfirm(focusOnConfirm)
        confirmCancelFragment.setOnConfirmCancelListener(listener)
        val dialogFragment = CommonDialogFragment()
        dialogFragment.setContentFragment(confirmCancelFragment)
        dialogFragment.setTitle("提示")
        dialogFragment.setWidth(resources.getDimensionPixelSize(R.dimen.dlg_confirm_cancel_width))
        dialogFragment.setHeight(resources.getDimensionPixelSize(R.dimen.dlg_confirm_cancel_height_more))
        dialogFragment.setShowConfirm(false)
        dialogFragment.setShowClose(false)
        dialogFragment.show(childFragmentManager,"ConfirmCancelFragment")
    }

    fun attachViewModel(viewModel:BaseViewModel){
        // The fragment is the lifecycle owner. Null values are ignored, true shows the loading
        // dialog and false dismisses it. Each call adds another pair of observers.
        viewModel.getLoadingObserver().observe(this, Observer {
            if (it!=null){
                if (it) showLoading()
                else dismissLoading()
            }
        })
        viewModel.getMessageObserver().observe(this, Observer {
            if (it!=null){
                showMessage(it)
            }
        })
    }

    /**
     * Unlike the confirm prompts, only the host's confirm control is turned off and a longer width
     * dimension is used. The entered code reaches listener.
     */
    fun inputAuthCodeFragment(listener: OnInputListener){
        val inputAuthFragment = InputAuthFragment()
        inputAuthFragment.setOnInputListener(listener)
        val dialogFragment = CommonDialogFragment()
        dialogFragment.setTitle("授权号")
        dialogFragment.setContentFragment(inputAuthFragment)
        dialogFragment.setShowConfirm(false)
        dialogFragment.setWidth(resources.getDimensionPixelSize(R.dimen.dlg_common_width_long))
        dialogFragment.show(childFragmentManager, "InputAuthFragment")
    }

}
