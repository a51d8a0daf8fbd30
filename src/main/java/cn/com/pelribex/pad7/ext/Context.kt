/*
 * Extension functions that give activities and fragments shared shortcuts: short messages through
 * Tip.showShort, confirm dialogs, view models built by ViewModelFactory from the application
 * instance, and linear RecyclerView layouts. The post variants move the call onto the UI thread,
 * while the show variants call Tip directly on the calling thread. Dialogs are shown under fixed
 * tags, through the activity's supportFragmentManager or the fragment's childFragmentManager.
 */
package cn.com.pelribex.pad7.ext

import android.app.Activity
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.ViewModelProvider
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.ViewModelFactory
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment
import cn.com.pelribex.pad7.view.widget.Tip

/**
 * 扩展方法
 */

fun Activity.showMessage(msg: String) = Tip.showShort(msg)

/**
 * runOnUiThread lets worker threads call this; on the UI thread the message is shown at once.
 */
fun Activity.postMessage(msg: String) {
    runOnUiThread {
        Tip.showShort(msg)
    }
}

/**
 * Scoped to this activity's ViewModelStore, so repeated calls with the same class return the same
 * instance while that store lives.
 */
fun <VM : AndroidViewModel> FragmentActivity.generateViewModel(vm: Class<VM>): VM =
    ViewModelProvider(
        this,
        ViewModelFactory(PadApplication.getInstance())
    ).get(vm)

/**
 * A null listener gives a message-only dialog, which is how confirmMessage uses it.
 */
fun FragmentActivity.showConfirm(message: String, listener: ConfirmDialogFragment.OnConfirmListener?) {
    val dialog = ConfirmDialogFragment()
    dialog.setMessage(message)
    dialog.setOnConfirmListener(listener)
    dialog.show(supportFragmentManager, "ConfirmDialogFragment")
}

fun FragmentActivity.confirmMessage(message: String) = showConfirm(message, null)

fun Fragment.showMessage(msg: String) = Tip.showShort(msg)

/**
 * The fragment's view once created, as Fragment.requireView() of later support libraries.
 */
fun Fragment.requireView(): View = view!!

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so a late call
 * fails before anything is posted.
 */
fun Fragment.postMessage(msg: String) {
    requireActivity().runOnUiThread {
        Tip.showShort(msg)
    }
}

fun Fragment.showConfirm(
    message: String,
    listener: ConfirmDialogFragment.OnConfirmListener?
) {
    val dialog = ConfirmDialogFragment()
    dialog.setMessage(message)
    dialog.setOnConfirmListener(listener)
    // childFragmentManager makes the dialog belong to this fragment rather than to the activity.
    dialog.show(childFragmentManager, "ConfirmDialogFragment")
}

fun FragmentActivity.yesOrNo(
    message: String?, listener: ConfirmCancelFragment.OnConfirmCancelListener?
) {
    // Button texts come from the yes and no string resources, and focus starts on the confirm
    // button.
    val yes = getString(R.string.yes)
    val no = getString(R.string.no)
    showConfirmCancel(message, listener, true, yes, no)
}

fun FragmentActivity.showConfirmCancel(
    message: String?,
    listener: ConfirmCancelFragment.OnConfirmCancelListener?,
    focusOnConfirm: Boolean,
    confirm: String,
    cancel: String
) {
    // The confirm and cancel texts go on the content fragment, which is then hosted by a
    // CommonDialogFragment.
    val content = ConfirmCancelFragment()
    content.setMessage(message)
    content.setTextContent(confirm, cancel)
    content.setFocusOnConfirm(focusOnConfirm)
    content.setOnConfirmCancelListener(listener)

    val dialog = CommonDialogFragment()
    dialog.setContentFragment(content)
    dialog.setTitle("提示")
    // The host's own confirm and close controls are hidden, leaving the content's confirm and
    // cancel texts.
    dialog.setShowConfirm(false)
    dialog.setShowClose(false)
    dialog.setWidth(resources.getDimensionPixelSize(R.dimen.dlg_confirm_cancel_width))
    dialog.show(supportFragmentManager, "ConfirmCancelFragment")
}

fun Fragment.confirmMessage(message: String) = showConfirm(message, null)

fun <VM : AndroidViewModel> Fragment.generateViewModel(vm: Class<VM>): VM =
    ViewModelProvider(this, ViewModelFactory(PadApplication.getInstance())).get(vm)

/**
 * Using the activity's viewModelStore means fragments of one activity asking for the same class
 * share one instance.
 */
fun <VM : AndroidViewModel> Fragment.getActivityViewModel(vm: Class<VM>): VM =
    ViewModelProvider(
        requireActivity().viewModelStore,
        ViewModelFactory(PadApplication.getInstance())
    ).get(vm)


//水平RV
fun Activity.horizontalRecyclerView(recyclerView: RecyclerView): LinearLayoutManager =
    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false).also {
        // also sets the manager on the RecyclerView and still returns it, so the caller can
        // configure it further.
        recyclerView.layoutManager = it
    }


//垂直RV
fun Activity.verticalRecyclerView(recyclerView: RecyclerView): LinearLayoutManager =
    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).also {
        recyclerView.layoutManager = it
    }
