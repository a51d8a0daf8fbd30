/*
 * Hosts a member card detail page inside a dialog and swaps in a label editor when asked.
 * newInstance stores the member, card number and card ids as arguments, and the getters read them
 * back on each access. The dialog acts as VipParentHolder for its child fragments. showLabel adds
 * the label editor to the fl_ft container. refreshLabel removes the editor and asks the detail
 * page to reload labels. backToHome closes the dialog.
 */
package cn.com.pelribex.pad7.page.waiter.table.crm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseDialogFragmentKt
import cn.com.pelribex.pad7.databinding.DialogCrmMoreInfoBinding
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmMemberInfo
import cn.com.pelribex.pad7.page.buffet.main.vip.EditLabelFragment
import cn.com.pelribex.pad7.page.buffet.main.vip.VipCardInfoDetailFragment
import cn.com.pelribex.pad7.page.buffet.main.vip.VipParentHolder

class CrmMoreInfoDialog : BaseDialogFragmentKt<DialogCrmMoreInfoBinding>(), VipParentHolder {

    override fun getBinding(inflater: LayoutInflater): DialogCrmMoreInfoBinding {
        return DialogCrmMoreInfoBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // Width comes from the dlg_crm_operate_width dimension, and height fills the screen.
        dialog.window.setLayout(
                activity!!.resources.getDimensionPixelOffset(R.dimen.dlg_crm_operate_width),
                WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * Each getter reads the arguments bundle again and falls back to an empty string when the key
     * is absent.
     */
    private val cardNo: String get() = arguments!!.getString("card_no", "")
    private val memberId: String get() = arguments!!.getString("member_id", "")
    private val cardId: String get() = arguments!!.getString("card_id", "")

    companion object {
        fun newInstance(memberId: String, cardNo: String, cardId: String): CrmMoreInfoDialog {
            val fragment = CrmMoreInfoDialog()
            fragment.arguments = Bundle()
            fragment.arguments!!.putString("member_id", memberId)
            fragment.arguments!!.putString("card_no", cardNo)
            fragment.arguments!!.putString("card_id", cardId)
            return fragment
        }
    }

    override fun initView(view: View) {
        showCardInfoPage()
    }

    private lateinit var vipCardInfoDetailFragment: VipCardInfoDetailFragment
    private lateinit var editLabelFragment: EditLabelFragment;

    private fun showCardInfoPage() {
        // Each call builds a new detail fragment, adds it to fl_ft and replaces the reference held
        // in the field.
        vipCardInfoDetailFragment = VipCardInfoDetailFragment.newInstance(memberId, cardNo, cardId)
        childFragmentManager.beginTransaction()
                .add(R.id.fl_ft, vipCardInfoDetailFragment, "VipCardInfoDetailFragment")
                .commit()
    }

    private fun showLabelPage() {
        // member_id must hold a decimal number, because an empty or non-numeric id makes toLong
        // throw.
        editLabelFragment = EditLabelFragment.newInstance(memberId.toLong())
        childFragmentManager.beginTransaction()
                .add(R.id.fl_ft, editLabelFragment, "EditLabelFragment")
                .commit()
    }

    override fun showVipCardInfoDetail() {
        showCardInfoPage()
    }

    override fun refreshLabel() {
        // Needs showLabel to have run first, since editLabelFragment is lateinit and unset until
        // then.
        childFragmentManager.beginTransaction().remove(editLabelFragment).commit()
        childFragmentManager.beginTransaction().show(vipCardInfoDetailFragment).commit()
        vipCardInfoDetailFragment.refreshLabel()
    }

    override fun showLabel() {
        showLabelPage()
    }

    /**
     * Child fragments that ask get -1 for both ids and an empty CrmMemberInfo from this dialog.
     */
    override fun getBsId(): Long {
        return -1L
    }

    override fun getPointId(): Long {
        return -1L
    }

    override fun getCrmMemberInfo(): CrmMemberInfo {
        return CrmMemberInfo()
    }

    /**
     * The login, logout, cards and register callbacks do nothing in this dialog.
     */
    override fun loginResult(success: Boolean, crmMemberInfo: CrmMemberInfo?) {
    }

    override fun logoutSuccess() {
    }

    override fun showCardsInfo() {
    }

    override fun showRegisterPage(qrCodeUrl: String?) {
    }

    override fun backToLogin(isShowRegiter: Boolean) {
    }

    override fun backToHome() {
        dismissAllowingStateLoss()
    }
}
