/*
 * Shows the extended item-ordering dialog: it builds a row of tag pages from the flags in
 * contract.data, then on confirm checks limits and gathers each page's choices into mConfirmData.
 * setTags registers a fragment and a click handler for each enabled flag and records the tag
 * headers in tvTagList. onConfirm then reads only the fragments that setTags created, since the
 * rest stay null. The result goes to the contract's confirm listener, which decides whether the
 * dialog closes. The remaining overrides hand the inherited keyboard logic the number and letter
 * key views found inside the drawer layout.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.databinding.DialogItemBinding
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean
import cn.com.pelribex.pad7.view.widget.MyDrawer

/**
 * 点单扩展弹窗
 */
class ItemExtendDialog : ItemDialog(), ItemExtendView, TagExtendHolder {

    /**
     * Assigned in onInitView, before the base initialization runs.
     */
    private lateinit var extendPresenter: ItemExtendPresenter

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after super.onResume(), so the window width comes from the
        // dlg_item_extend_width dimension and the height fills the parent each time the dialog
        // comes back.
        dialog!!.window!!.setLayout(activity!!.resources.getDimensionPixelOffset(R.dimen.dlg_item_extend_width), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onInitView() {
        // Set before super.onInitView() so the lateinit field is already assigned during base
        // initialization; reading it earlier would throw UninitializedPropertyAccessException.
        extendPresenter = ItemExtendPresenter(this)
        super.onInitView()
    }

    override fun getItemExtendPresenter(): ItemExtendPresenter {
        // Builds a new presenter bound to this view on each call rather than returning the
        // extendPresenter field.
        return ItemExtendPresenter(this)
    }

    /**
     * These stay null unless their flag is on in setTags; onConfirm relies on that null to skip
     * pages that were never shown.
     */
    private var ftMore: TagMoreEatFragment? = null
    private var ftSide: TagSideDishFragment? = null

    /**
     * Every header is hidden first, and then only the enabled ones are turned back on, so a
     * disabled flag leaves its tag invisible. The order of the if blocks below sets the order of
     * entries in tvTagList.
     */
    override fun setTags() {
        //不显示标签页
        mBinding.tvChangeCount.visibility = View.GONE
        mBinding.tvSize.visibility = View.GONE
        mBinding.tvMethod.visibility = View.GONE
        mBinding.tvChange.visibility = View.GONE
        mBinding.tvGift.visibility = View.GONE
        mBinding.tvSide.visibility = View.GONE
        mBinding.tvMore.visibility = View.GONE

        // The change-count flag adds no tag header. It only shows the assist-number group and
        // creates the fragment with the main and auxiliary unit names; onConfirm then attaches an
        // AssistUnitBean whenever ftChangeCount is non-null.
        if (contract.data.changeCount.show) {
            mBinding.assistGroupNum.visibility = View.VISIBLE
            ftChangeCount = TagChangeCountFragment()
            ftChangeCount.setUnit(presenter.getItemBean().unitName, presenter.getItemBean().auxiliaryUnitName)
        } else {
            mBinding.assistGroupNum.visibility = View.GONE
        }

        if (contract.data.size.show) {
            tvTagList.add(mBinding.tvSize)
            ftSize = TagSizeFragment()
            addFragment(ftSize!!)
            // The click handler shows this page's fragment and moves the tag focus to the clicked
            // header; the other tag blocks follow the same pattern.
            mBinding.tvSize.setOnSetTagListener {
                showFragment(ftSize!!)
                setFocusTag(it)
            }
        }

        if (contract.data.more.show) {
            tvTagList.add(mBinding.tvMore)
            ftMore = TagMoreEatFragment()
            addFragment(ftMore!!)
            mBinding.tvMore.setOnSetTagListener {
                showFragment(ftMore!!)
                setFocusTag(it)
            }
        }


        if (contract.data.side.show) {
            tvTagList.add(mBinding.tvSide)

            ftSide = TagSideDishFragment()
            addFragment(ftSide!!)
            mBinding.tvSide.setOnSetTagListener {
                showFragment(ftSide!!)
                setFocusTag(it)
            }
        }

        if (contract.data.method.show) {
            tvTagList.add(mBinding.tvMethod)
            ftMethod = TagMethodFragment()
            // The batch flag is passed before the fragment is added, so it is already set when the
            // fragment is registered.
            ftMethod!!.setBatchOperate(contract.data.method.isBatchOperate)
            addFragment(ftMethod!!)
            mBinding.tvMethod.setOnSetTagListener {
                showFragment(ftMethod!!)
                setFocusTag(it)
                // The search keyword is cleared each time the method tag is opened, so an earlier
                // search does not filter the list when the page is shown again.
                ftMethod!!.clearSearchKeyword()
            }
        }

        if (contract.data.changePrice.show) {
            tvTagList.add(mBinding.tvChange)
            ftChange = TagChangePriceFragment()
            addFragment(ftChange!!)
            mBinding.tvChange.setOnSetTagListener {
                showFragment(ftChange!!)
                setFocusTag(it)
            }
        }
        if (contract.data.gift.show) {
            tvTagList.add(mBinding.tvGift)
            ftGift = TagGiftOrderFragment()
            addFragment(ftGift!!)
            mBinding.tvGift.setOnSetTagListener {
                showFragment(ftGift!!)
                setFocusTag(it)
            }
        }

        if (contract.data.serve.show) {
            tvTagList.add(mBinding.tvServe)
            ftServe = TagServeFragment()
            addFragment(ftServe!!)
            mBinding.tvServe.setOnSetTagListener {
                showFragment(ftServe!!)
                setFocusTag(it)
            }
        }

        // Headers are made visible only after the list is complete, so only the enabled tags
        // appear.
        tvTagList.forEach {
            it.visibility = View.VISIBLE
        }

        // In batch mode only the method tag is shown and the assist-number group is hidden,
        // overriding the flags above. tvMethod is put at the front even when method.show was false,
        // so it is the tag selected first.
        if (contract.data.method.isBatchOperate) {
            tvTagList.forEach {
                it.visibility = View.GONE
            }
            mBinding.tvMethod.visibility = View.VISIBLE
            // tvMethod is inserted at index 0 regardless of whether it was already added, so
            // autoSelectFirst picks it in batch mode.
            tvTagList.add(0, mBinding.tvMethod)
            mBinding.assistGroupNum.visibility = View.GONE
        }
        // Runs last so it works on the final tvTagList, including the batch-mode reordering.
        autoSelectFirst()
    }

    /**
     * Checks run in a fixed order, and the first failure shows a message and returns, leaving the
     * dialog open. mConfirmData is filled only after every check has passed, except originPrice,
     * which is set once the promotion checks pass.
     */
    override fun onConfirm() {
        if (contract.data.basic.promoteId != 0L) { //限时特价校验限购数量
            // A focus size id of -1 means no size is selected, so the flat selfLimitNumber
            // applies. For example, with a limit of 2 and an entered number of 3, selfErrorText is
            // shown. With a size selected, the limit is computed per size from the item, the size
            // id, the bill's people count and its item list.
            if (presenter.getFocusSizeId() == -1L) {
                if (presenter.getEditNumber() > contract.data.basic.selfLimitNumber) { //剩余限购数量小于购买数量
                    showMessage(contract.data.basic.selfErrorText)
                    return
                }
            } else {
                if (presenter.getEditNumber() > presenter.getSelfSizeOrderLimitCount(contract.data.basic.itemViewBean, presenter.getFocusSizeId(), contract.data.basic.billData.peopleQty, contract.data.basic.billData.itemList)) {
                    showMessage(presenter.getSelfSizeErrorText(contract.data.basic.itemViewBean, presenter.getFocusSizeId(), contract.data.basic.billData.peopleQty, contract.data.basic.billData.itemList))
                    return
                }
            }
            mConfirmData.originPrice = contract.data.basic.originPrice
        }
        //如果是套餐子项
        if (contract.data.basic.subBean != null && !presenter.checkSubIncreaseItem(contract.data.basic.subBean, contract.data.basic.subGroup, contract.data.basic.subGroupOrderCount, presenter.getEditNumber())) {
            return
        }
        // A limitQuantity of -1.0 means unlimited. For example, with a limit of 2.0 and an entered
        // number of 3, the message shows the name followed by the formatted limit.
        if (contract.data.basic.feastSubBean != null && contract.data.basic.feastSubBean.itemBean.limitQuantity != -1.0 && contract.data.basic.feastSubBean.itemBean.limitQuantity < presenter.getEditNumber()) {
            showMessage("${contract.data.basic.feastSubBean.name}限量${FormatUtil.formatNumber(contract.data.basic.feastSubBean.itemBean.limitQuantity)}")
            return
        }

        // A zero auxiliary quantity is rejected only while the auxiliary number row is visible and
        // the setting does not allow it to default to zero.
        if (mBinding.tvNumAssist.visibility == View.VISIBLE && getAssistUnitQty() == 0.toDouble() && !SettingPreference.isAuxiliaryDefaultZero()) {
            showMessage("辅助数量不可为0")
            return
        }

        ftSize?.apply {
            //尺寸
            mConfirmData.size = selectedSize
        }
        //口味做法
        ftMethod?.apply {
            mConfirmData.specialMethodList = selectedSpecialList
            // The special list is assigned first because the public methods are filtered against
            // it, dropping repeats.
            mConfirmData.pubMethodList = presenter.filterRepeatPubMethods(mConfirmData.specialMethodList, selectedPubList)
            //做法=私有做法+普通做法    临时做法
            mConfirmData.tempMethodBean = finalTempMethod
            mConfirmData.tempMethodList = finalTempMethodList
        }
        //改价
        ftChange?.apply {
            mConfirmData.changePrice = changedPrice
        }
        //配菜
        ftSide?.apply {
            // Inside apply the receiver is the fragment, so the dialog's field is named
            // explicitly. The side-dish temp method is attached only when the method block above
            // produced a non-null tempMethodBean, so these two blocks must stay in this order.
            mConfirmData.sideDishList = this@ItemExtendDialog.ftSide!!.getSelectedSideDishList()
            mConfirmData.tempMethodBean?.let {
                it.moreEatMethodBean = this@ItemExtendDialog.ftSide!!.getFinalTempMethod()
            }
            // busiType is 0 when no side dish is chosen and 3 otherwise. The more-eat block below
            // runs later and overwrites it whenever ftMore exists. For example, with side dishes
            // chosen and an empty more-eat list, the final value is 0.
            mConfirmData.busiType =
                if (ListUtil.isEmpty(getSelectedSideDishList()))
                    0
                else
                    3
        }
        ftMore?.apply {
            mConfirmData.moreEatList = this@ItemExtendDialog.ftMore!!.getSelectedMoreEatList()
            // 送吃方式
            mConfirmData.busiType =
                if (ListUtil.isEmpty(getSelectedMoreEatList()))
                    0
                else
                    4
        }
        // The number is read after the page results are collected and before the gift block, which
        // can also use the entered number.
        mConfirmData.number = presenter.getEditNumber()

        ftGift?.apply {
            // A whole-order gift takes its reason from the contract and uses the entered number as
            // the count. Otherwise the fragment's selected reason and its count, converted to
            // Double, are used.
            if (isOrderGift) {//整单赠送
                mConfirmData.giftReasonId = contract.data.gift.giftReasonId
                mConfirmData.giftCount = itemPresenter.getEditNumber()
            } else {
                mConfirmData.giftReasonId = selectedId
                mConfirmData.giftCount = selectedCount.toDouble()
            }
        }
        // When the change-count page exists, the item is flagged to show its tag and carries the
        // auxiliary unit id, the current assist quantity and the unit name.
        if (ftChangeCount != null) {
            mConfirmData.isShowTag = true
            mConfirmData.assistUnitBean = AssistUnitBean(presenter.getItemBean().auxiliaryUnitId, getAssistUnitQty(), presenter.getItemBean().auxiliaryUnitName)
        }
        // When the setting is on but no serve page was created, selectedServeWay is left as it
        // was. When the setting is off, the way is looked up from the contract's serveWayId.
        if (SettingPreference.isShowServeWayInEdit()) {
            ftServe?.apply {
                mConfirmData.selectedServeWay = getSelectedServeWay()
            }
        } else {
            mConfirmData.selectedServeWay = presenter.getServeWay(contract.data.serve.serveWayId)
        }

        // With no listener nothing happens and the dialog stays open. The listener reports success
        // through confirmResult; on failure the number in mConfirmData, possibly changed by the
        // listener, is written back to the presenter and the display.
        contract.data.basic.onConfirmListener?.apply {
            onConfirm(mConfirmData)

            if (mConfirmData.confirmResult) {
                dismissAllowingStateLoss()
            } else {//未确认成功时回写数量
                presenter.setEditNumber(mConfirmData.number)
                setFormatNumber(mConfirmData.number)
            }
        }
    }


    ////////////////////////////////键盘控件////////////////////////////////////

    override fun getDrawerLayout(): MyDrawer {
        // The keyboard getters below look up their views under the drawer layout with findViewById
        // on each call; nothing is cached.
        return mBinding.drawerLayout
    }

    override fun getFlKeyboard(): FrameLayout {
        return mBinding.flKeyboard
    }

    override fun getLinearGroup(): LinearLayout {
        return mBinding.llGroup
    }

    override fun getButtonOne(): TextView {
        // Each key is found by its own id inside the drawer, so a layout missing that id makes the
        // non-null return fail.
        return mBinding.drawerLayout.findViewById(R.id.tv1)
    }

    override fun getButtonTwo(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv2)
    }

    override fun getButtonThree(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv3)
    }

    override fun getButtonFour(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv4)
    }

    override fun getButtonFive(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv5)
    }

    override fun getButtonSix(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv6)
    }

    override fun getButtonSeven(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv7)
    }

    override fun getButtonEight(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv8)
    }

    override fun getButtonNine(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv9)
    }

    override fun getButtonZero(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv0)
    }

    override fun getButtonA(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_a)
    }

    override fun getButtonB(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_b)
    }

    override fun getButtonC(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_c)
    }

    override fun getButtonD(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_d)
    }

    override fun getButtonE(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_e)
    }

    override fun getButtonF(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_f)
    }

    override fun getButtonG(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_g)
    }

    override fun getButtonH(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_h)
    }

    override fun getButtonI(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_i)
    }

    override fun getButtonJ(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_j)
    }

    override fun getButtonK(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_k)
    }

    override fun getButtonL(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_l)
    }

    override fun getButtonM(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_m)
    }

    override fun getButtonN(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_n)
    }

    override fun getButtonO(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_o)
    }

    override fun getButtonP(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_p)
    }

    override fun getButtonQ(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_q)
    }

    override fun getButtonR(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_r)
    }

    override fun getButtonS(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_s)
    }

    override fun getButtonT(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_t)
    }

    override fun getButtonU(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_u)
    }

    override fun getButtonV(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_v)
    }

    override fun getButtonW(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_w)
    }

    override fun getButtonX(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_x)
    }

    override fun getButtonY(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_y)
    }

    override fun getButtonZ(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_z)
    }

    override fun getButtonChange(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_change)
    }

    override fun getButtonClose(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_close)
    }

    override fun getButtonDel(): ImageButton {
        return mBinding.drawerLayout.findViewById(R.id.tv_del)
    }


    /**
     * A second set of change, close and delete keys with their own ids, separate from the first
     * set above.
     */
    override fun getButtonChange2(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_change2)
    }

    override fun getButtonClose2(): TextView {
        return mBinding.drawerLayout.findViewById(R.id.tv_close2)
    }

    override fun getButtonDel2(): ImageButton {
        return mBinding.drawerLayout.findViewById(R.id.tv_del2)
    }

    /**
     * The number and letter keyboards are separate containers, and the inherited keyboard logic
     * reaches them through these two getters.
     */
    override fun getNumberKeyboard(): ConstraintLayout {
        return mBinding.drawerLayout.findViewById(R.id.cl_number)
    }

    override fun getLetterKeyboard(): ConstraintLayout {
        return mBinding.drawerLayout.findViewById(R.id.cl_letter)
    }
}
