/*
 * Older dialog that frames a CommonContentKt fragment under a title, an optional subtitle and a
 * close icon, configured by chained builder calls before it is shown. initView applies the stored
 * settings once, links the content back through dialogHolder and swaps it into the content group.
 * Content size comes from fixedWidth and fixedHeight; when no fixed height is given, the height is
 * capped at maxHeight after layout. Closing by the icon or by doOnClose dismisses with state loss
 * allowed, and dismissListener is told afterwards.
 */
package cn.com.pelribex.pad7.view.dialog.kt

import android.content.DialogInterface
import android.support.constraint.ConstraintLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseDialogFragmentKt
import cn.com.pelribex.pad7.databinding.DialogBaseBinding
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.dialog.content.DialogHolder
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

@kotlin.Deprecated(message = "弃用", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("BaseDialogContainer"))
open class CommonDialogKt : BaseDialogFragmentKt<DialogBaseBinding>(), DialogHolder {

    private var title: String? = null
    private var subTitle: String? = null
    private var isCenterTitle: Boolean = false
    private var fixedWidth: Int = 0
    private var fixedHeight: Int = 0
    private var contentFragment: CommonContentKt<*>? = null
    private var topMarginExist = true

    // Defaults to three fifths of the screen height when not set
    var maxHeight: Int = 0
        get() {
            // Multiplying before dividing keeps integer precision: a 1920 px screen gives 5760 / 5
            // = 1152.
            return if (field == 0) ScreenUtils.getScreenHeight() * 3 / 5 else field
        }

    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun getBinding(inflater: LayoutInflater): DialogBaseBinding {
        return DialogBaseBinding.inflate(inflater)
    }

    override fun initView(view: View) {
        if (title != null) mBinding.tvTitle.text = title
        if (subTitle == null) {
            mBinding.tvSubtitle.visibility = View.GONE
        } else {
            mBinding.tvSubtitle.visibility = View.VISIBLE
            mBinding.tvSubtitle.text = subTitle
            // A subtitle needs a taller title background, so its height switches to the
            // with-subtitle dimension.
            val layoutParams = mBinding.bgTitle.layoutParams
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.dlg_common_title_with_sub_height)
            mBinding.bgTitle.layoutParams = layoutParams
        }
        if (isCenterTitle) {
            val layoutParams = mBinding.groupTitle.layoutParams as ConstraintLayout.LayoutParams
            // Constraining the end to the parent and using CENTER gravity centres the title
            // group's children.
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            mBinding.groupTitle.gravity = Gravity.CENTER
        }
        if (contentFragment != null) {
            // Set before the transaction so the content can dismiss the dialog through its holder.
            contentFragment!!.dialogHolder = this
            replaceContentFragment(contentFragment, "ContentView")
        }
        limitFixedSize()
        // Posted so the content group has been measured first; reading its height directly in
        // initView would give 0 before layout.
        mBinding.groupContent.post {
            DebugLog.e("groupFtContent height=" + mBinding.groupContent.height)
            limitMaxHeight()
        }
        mBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        mBinding.viewMargin.visibility = if (topMarginExist) View.VISIBLE else View.GONE
    }

    protected fun replaceContentFragment(target: CommonContentKt<*>?, tag: String?) {
        target?.let {
            val manager = childFragmentManager
            val transaction = manager.beginTransaction()
            transaction.replace(R.id.group_content, target, tag)
            transaction.commit()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissListener != null) dismissListener!!.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun limitFixedSize() {
        // Only positive values apply and 0 leaves that side as laid out; for example, fixedHeight
        // 400 with fixedWidth 0 changes only the height.
        if (fixedHeight > 0 || fixedWidth > 0) {
            val layoutParams = mBinding.groupContent.layoutParams
            if (fixedHeight > 0) layoutParams.height = fixedHeight
            if (fixedWidth > 0) layoutParams.width = fixedWidth
            mBinding.groupContent.layoutParams = layoutParams
            mBinding.groupContent.invalidate()
            mBinding.groupContent.requestLayout()
        }
    }

    private fun limitMaxHeight() {
        // A fixed height takes precedence. Otherwise a group taller than maxHeight, such as 1500
        // against 1152, is cut to 1152, while a shorter group keeps its height.
        if (fixedHeight == 0) {
            val height = maxHeight
            val view = mBinding.groupContent
            if (view.height > height) {
                val params = view.layoutParams
                params.height = height
                view.layoutParams = params
            }
        }
    }

    /**
     * Returns the raw fixed value, 0 when unset, unlike CommonDialogFragmentKt, which falls back
     * to the base size.
     */
    override fun getCustomHeight(): Int {
        return fixedHeight
    }

    override fun getCustomWidth(): Int {
        return fixedWidth
    }

    override fun doOnClose() {
        dismissAllowingStateLoss()
    }

    /**
     * The builder setters only store values, which take effect when initView runs, so they must be
     * called before the view is created.
     */
    fun title(title: String?): CommonDialogKt {
        this.title = title
        return this
    }

    fun subTitle(title: String?): CommonDialogKt {
        this.subTitle = title
        return this
    }

    fun centerTitle(): CommonDialogKt {
        this.isCenterTitle = true
        return this
    }

    fun fixedWidth(value: Int): CommonDialogKt {
        fixedWidth = value
        return this
    }

    fun fixedHeight(value: Int): CommonDialogKt {
        fixedHeight = value
        return this
    }

    fun content(fragment: CommonContentKt<*>): CommonDialogKt {
        this.contentFragment = fragment
        return this
    }

    /**
     * Passing false hides the top margin view.
     */
    fun marginExist(value: Boolean): CommonDialogKt {
        this.topMarginExist = value
        return this
    }
}
