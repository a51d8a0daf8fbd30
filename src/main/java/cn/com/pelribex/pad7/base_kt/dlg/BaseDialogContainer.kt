/*
 * Builds a dialog from chained setup calls, then shows a title bar and places a content fragment
 * in the fl_ft frame. In initView it reads that setup once, attaches the content fragment through
 * the child fragment manager, and gives the fragment a back reference so it can close the dialog.
 * After the first layout pass, a one-shot listener measures the frame and title bar. It then
 * clamps the frame and window to the max/min limits or to the content fragment's size hooks. Fixed
 * sizes bypass that listener.
 */
package cn.com.pelribex.pad7.base_kt.dlg

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.databinding.DialogBaseUpgradeBinding
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.ScreenUtils

/**
 * 1、若要采用[contentFragment]，最好自定义标题栏，使用[customTopBar]
 */
open class BaseDialogContainer : BindingDialogFragment<DialogBaseUpgradeBinding>(), ContentHolder {

    private var title: String? = null


    private var subTitle: String? = null

    private var isCenterTitle: Boolean = false

    private var isCustomTopBar: Boolean = false

    var contentFragment: BaseContentFragment<*>? = null

    private var backgroundColor: Int = 0

    /**
     * 内容布局的最大高度
     */
    var maxHeight = ScreenUtils.getScreenHeight() * 4 / 5

    /**
     * 内容布局的最小高度
     */
    var minHeight = 0

    /**
     * 内容布局的最大宽度
     */
    var maxWidth = ScreenUtils.getScreenWidth() * 4 / 5

    /**
     * 内容布局的最小宽度
     */
    var minWidth = 0

    /**
     * 固定的宽度尺寸，当fixedWidth和fixedHeight>0时，以及使用fixWidthAsMaxWidth和fixHeightAsMaxHeight时会生效
     */
    private var fixedWidth = 0

    /**
     * 固定的高度尺寸，当fixedWidth和fixedHeight>0时，以及使用fixWidthAsMaxWidth和fixHeightAsMaxHeight时会生效
     */
    private var fixedHeight = 0

    var dismissListener: DialogInterface.OnDismissListener? = null



    override fun getBinding(inflater: LayoutInflater): DialogBaseUpgradeBinding {
        return DialogBaseUpgradeBinding.inflate(inflater)
    }


    /**
     * The window starts at three quarters of the screen width with wrap-content height. The layout
     * listener later replaces these values with measured ones.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.apply {
            this.width = ScreenUtils.getScreenWidth() * 3 / 4
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return dialog
    }

    fun title(title: String?): BaseDialogContainer {
        this.title = title
        return this
    }

    fun subTitle(title: String?): BaseDialogContainer {
        this.subTitle = title
        return this
    }

    fun centerTitle(): BaseDialogContainer {
        this.isCenterTitle = true
        return this
    }

    fun content(fragment: BaseContentFragment<*>): BaseDialogContainer {
        this.contentFragment = fragment
        return this
    }

    fun customTopBar(): BaseDialogContainer {
        this.isCustomTopBar = true
        return this
    }

    /**
     * Builder state is read only here, so title, subTitle, centerTitle, customTopBar, content and
     * the fix methods must be called before the view is created.
     */
    override fun initView(view: View) {
        if (isCustomTopBar) {
            mBinding.groupTopBar.visibility = View.GONE
        } else {
            mBinding.groupTopBar.visibility = View.VISIBLE
            title?.let {
                mBinding.tvTitle.text = it
            }
            if (subTitle == null) {
                mBinding.tvSubtitle.visibility = View.GONE
            } else {
                mBinding.tvSubtitle.visibility = View.VISIBLE
                mBinding.tvSubtitle.text = subTitle
                val params = mBinding.bgTitle.layoutParams
                // With a subtitle, the title background switches to a taller dimension resource so
                // both lines fit.
                params.height = resources.getDimensionPixelSize(R.dimen.dlg_common_title_with_sub_height)
                mBinding.bgTitle.layoutParams = params
            }
            if (isCenterTitle) {
                // Constraining the title group's end to the parent, together with centered
                // gravity, centers the text across the full width.
                val params = mBinding.groupTitle.layoutParams as ConstraintLayout.LayoutParams
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.groupTitle.gravity = Gravity.CENTER
            }
            // Uses dismissAllowingStateLoss so tapping close after the state has been saved does
            // not throw.
            mBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        }
        contentFragment?.apply {
            // The back reference lets the content fragment close this dialog through
            // ContentHolder.
            dialogHolder = this@BaseDialogContainer
            replaceContentFragment(this, "ContentView")
        }
        // With a fixed size, the frame is sized directly and no layout listener is added, so the
        // max/min limits and the content hooks are never consulted.
        if (fixedWidth > 0 || fixedHeight > 0) {//如果固定，则先限制宽高
            limitFixedSize()
        } else {
            mBinding.flFt.viewTreeObserver.addOnGlobalLayoutListener(treeObserver)
        }
    }

    /**
     * A null target is ignored. commit only schedules the replacement, so the fragment is attached
     * on a later main-thread pass.
     */
    protected fun replaceContentFragment(target: BaseContentFragment<*>?, tag: String) {
        target ?: return
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_ft, target, tag)
        transaction.commit()

    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    /**
     * The listener is notified after the base class has finished its own dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /**
     * 固定dialog宽高
     */
    private fun limitFixedSize() {
        mBinding.flFt.layoutParams = mBinding.flFt.layoutParams.apply {
            if (fixedHeight > 0) {
                this.height = fixedHeight
            }
            if (fixedWidth > 0) {
                this.width = fixedWidth
            }
        }
        mBinding.flFt.invalidate()
        mBinding.flFt.requestLayout()
    }

    /**
     * 限制高度
     */
    private fun limitMaxMinHeight(params: ViewGroup.LayoutParams) {
        // The title bar height is added because the limits apply to the whole dialog. For example,
        // with maxHeight 800, a title of 100 and a frame of 900, contentHeight is 1000, which is
        // over the max, so the frame gets 700 and the window 800.
        val titleHeight = mBinding.groupTopBar.height
        val contentHeight = mBinding.flFt.height + titleHeight
        DebugLog.e("contentHeight=$contentHeight")
        val outOfMaxHeight = 1 <= maxHeight && maxHeight < contentHeight
        val overwriteHeight = contentFragment?.overwriteContainerHeight() ?: 0
        val contentForce = contentFragment?.fixHeightAsMaxHeight() ?: false
        // An override wins first, then natural size with minHeight as a floor, then the max minus
        // the title. For example, with contentHeight 400 and minHeight 500, the frame gets 500 and
        // the window 600.
        var limitHeight = if (overwriteHeight > 0) {
            overwriteHeight
        } else if (!outOfMaxHeight && !contentForce) {
            Math.max(contentHeight, minHeight)
        } else {
            maxHeight - titleHeight
        }
        // When the limit equals the measured height, nothing is changed.
        if (limitHeight != contentHeight) {
            params.height = limitHeight
            dialog.window?.attributes?.apply {
                this.height = limitHeight + titleHeight
            }
            // Changes to the attributes object take effect only when they are passed back to the
            // window.
            dialog.window?.attributes = dialog.window?.attributes
        }
    }

    private fun limitMaxMinWidth() {
        // The content's fixWidthAsMaxWidth hook is checked first, then overwriteContainerWidth;
        // only when neither applies is the measured width clamped.
        if (contentFragment?.fixWidthAsMaxWidth() == true) {
            DebugLog.e("match_parent")
            mBinding.flFt.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.flFt.layoutParams = mBinding.flFt.layoutParams
            return
        }
        val overwriteWidth = contentFragment?.overwriteContainerWidth() ?: 0
        if (overwriteWidth > 0) {
            DebugLog.e("overwriteWidth: $overwriteWidth")
            dialog.window?.attributes?.apply {
                this.width = overwriteWidth
            }
            dialog.window?.attributes = dialog.window?.attributes
            mBinding.flFt.layoutParams.width = overwriteWidth
            mBinding.flFt.layoutParams = mBinding.flFt.layoutParams
            return
        }
        var contentWidth = mBinding.flFt.width
        DebugLog.e("contentWidth=$contentWidth")
        // A maxWidth below 1 disables the upper bound. For example, with maxWidth 800 and a frame
        // of 900, the window becomes 800; with a frame of 200 and minWidth 300, it becomes 300.
        if (1 <= maxWidth && maxWidth < contentWidth) {
            contentWidth = maxWidth
        } else {
            if (contentWidth < minWidth) {
                contentWidth = minWidth
            }
        }
        //设置dialogContainer宽度即可
        dialog.window?.attributes?.apply {
            this.width = contentWidth
        }
        dialog.window?.attributes = dialog.window?.attributes

    }

    /**
     * Runs after the first layout, when real sizes are known. It removes itself at the end so the
     * relayout its own changes cause does not call it again.
     */
    private val treeObserver = ViewTreeObserver.OnGlobalLayoutListener {
        val params = mBinding.flFt.layoutParams
        limitMaxMinHeight(params)
        mBinding.flFt.layoutParams = params
        limitMaxMinWidth()
        removeTreeObserver()
    }

    /**
     * Unlike the content fragment's hook of the same name, this copies the current maxWidth, so
     * later changes to maxWidth do not affect it. It must be called before initView.
     */
    fun fixWidthAsMaxWidth() {
        fixedWidth = maxWidth
    }

    fun fixHeightAsMaxHeight() {
        fixedHeight = maxHeight
    }

    private fun removeTreeObserver() {
        mBinding.flFt.viewTreeObserver.removeOnGlobalLayoutListener(treeObserver)
    }
}
