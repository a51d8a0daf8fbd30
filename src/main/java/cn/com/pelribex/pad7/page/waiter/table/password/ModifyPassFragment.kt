/*
 * Dialog content for changing the password, backed by ModifyPassViewModel. It reads three text
 * fields, checks them locally and passes them to commitPWD only when every check passes. It
 * observes the view model's loading flag, messages and changeState, and it closes itself when
 * changeState emits. A switch toggles the three fields between masked and plain text.
 */
package cn.com.pelribex.pad7.page.waiter.table.password

import android.arch.lifecycle.Observer
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogModifyPassBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.isContainChinese
import cn.com.pelribex.pad7.ext.showMessage
import kotlinx.android.synthetic.main.fragment_dialog_modify_pass.*

class ModifyPassFragment : BaseContentFragment<FragmentDialogModifyPassBinding>() {
    override fun getBinding(inflater: LayoutInflater): FragmentDialogModifyPassBinding = FragmentDialogModifyPassBinding.inflate(inflater)

    val mModel: ModifyPassViewModel by lazy {
        generateViewModel(ModifyPassViewModel::class.java)
    }

    override fun initData() {


        val loadingObserver = this@ModifyPassFragment.mModel.loadingObserver
        // A true value shows the loading state and false dismisses it.
        loadingObserver.observe(this,
                Observer { aBoolean ->
                    if (aBoolean!!) {
                        showLoading()
                    } else {
                        dismissLoading()
                    }
                })
        // Null messages are skipped.
        mModel.messageObserver.observe(this, Observer { s ->
            s?.let { showMessage(it) }
        })

        // normalType shows plain text and passwordType masks it; passwordShow picks between them.
        normalType = InputType.TYPE_CLASS_TEXT

        passwordType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD



        // The current text is read before passwordShow, which writes the text back after it
        // changes each field's inputType.
        sw_show.setOnClickListener {
            isChecked = !isChecked
            reloadPass()
            passwordShow()
        }
        tv_ok.setOnClickListener {
            // Re-reads the fields first so the checks see the current text rather than values
            // captured at the last toggle.
            reloadPass()
            // The checks run in order: empty original, empty new, empty confirmation, new and
            // confirmation not matching, then Chinese characters in any field. The first failure
            // shows a message and stops.
            if (TextUtils.isEmpty(origin)) {
                var string = getString(R.string.please_input_origin_pass)
                string?.let { it1 -> showMessage(it1) }
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(newPass)) {
                var string = getString(R.string.please_input_new_pass)
                string?.let { it1 -> showMessage(it1) }
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(confirm)) {
                var string = getString(R.string.please_input_confirm_pass)
                string?.let { it1 -> showMessage(it1) }
                return@setOnClickListener
            }
            if (!newPass.equals(confirm)) {
                showMessage("新密码与确认密码不一致")
                return@setOnClickListener
            }

            if (isContainChinese(origin) || isContainChinese(newPass) || isContainChinese(confirm)) {
                showMessage("密码中不可有中文")
                return@setOnClickListener
            }
            // The confirmation is sent along with the new password, even though it has already
            // been checked locally.
            mModel.commitPWD(origin, newPass, confirm);

        }

        // Any emitted value closes the dialog; the view model sets it only in onNext.
        mModel.changeState.observe(this, Observer {
            dismissAllowingStateLoss()
        })

    }


    // False means the fields are masked.
    private var isChecked = false
    private var normalType: Int = 0
    private var passwordType: Int = 0;
    private var origin = ""
    private var newPass = ""
    private var confirm = ""

    // The dialog size is fixed by dimension resources rather than by the content.
    override fun overwriteContainerWidth(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dlg_modify_pass_width)
    }

    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dlg_modify_pass_height)
    }


    private fun reloadPass() {
        origin = tv_origin.text.toString()
        newPass = tv_new.text.toString()
        confirm = tv_confirm.text.toString()

    }

    // Only non-empty fields change type, and empty fields keep their current type. For example, if
    // only the original password is typed, turning the switch on shows it as plain text and leaves
    // the other two fields as they were.
    private fun passwordShow() {
        if (!TextUtils.isEmpty(origin)) {
            tv_origin.inputType = if (isChecked) normalType else passwordType
            tv_origin.setText(origin)

        }
        if (!TextUtils.isEmpty(newPass)) {
            tv_new.inputType = if (isChecked) normalType else passwordType
            tv_new.setText(newPass)

        }
        if (!TextUtils.isEmpty(confirm)) {
            tv_confirm.inputType = if (isChecked) normalType else passwordType
            tv_confirm.setText(confirm)

        }
    }

}
